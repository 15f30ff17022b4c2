import java.awt.Color;
import java.awt.Graphics;

public class BarraRectangular implements Runnable {
    private int indice;
    private int valor;
    private Color elColor;
    private volatile boolean parar = false;

    public BarraRectangular(int indice, Color elColor) {
        this.indice = indice;
        this.elColor = elColor;
    }

    @Override
    public void run() {
        // Picks a new length from 0 to 249 every half second until setParar(true); dibujar reads it
        // from the painting thread.
        while(!parar){
            //Rango de longitud de la barra
            valor = (int)(250 * Math.random());
            try{
                Thread.sleep(500);
            }
            catch(Exception ignored){

            }
        }
    }

    public void dibujar(Graphics g){
        System.out.println(" " + indice + ":" + valor + ":" + elColor.toString());
        g.setColor(elColor);
        // Rows are 50 apart and 25 high, so indice 0 to 4 sits at y 0 to 200 with a gap between
        // bars.
        g.fillRect(0,50 * indice, valor,25);
    }

    public void setParar(boolean parar) {
        this.parar = parar;
    }
}
