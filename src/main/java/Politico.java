/*
 * Runnable that keeps replacing its message with one of two phrases at random gaps of 0 to 499 ms
 * until setParar(true), and draws the current message on a row chosen by its index.
 */
import java.awt.Graphics;

public class Politico implements Runnable {
    private int indice;
    //Mensaje individual
    private String mensaje = "";
    /**
     * volatile, so the loop sees a stop request made from another thread.
     */
    private volatile boolean parar = false;

    public Politico(int indice){
        this.indice = indice;
    }

    @Override
    public void run() {
        while(!parar){
            //generar el retardo
            int retardo = (int)(500 * Math.random());

            //Generar la frase
            if(Math.random()<=0.5){
                this.mensaje = "bla bla bla bla";
            }else{
                this.mensaje = "abusando de la nacion";
            }

            try{
                Thread.sleep(retardo);
            }
            catch(Exception ignored){

            }
        }
        System.out.println("Fin");
    }

    public void paint(Graphics g){
        // Rows are 30 pixels apart: index 0 draws at y 30 and index 4 at y 150.
        g.drawString(mensaje,20,30 * (indice+1));
    }

    public void setParar(boolean parar) {
        this.parar = parar;
    }
}
