import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;

public class BarraRectangularApplet extends Applet implements Runnable {
    BarraRectangular[] lasBarras;
    //Thread que repinta; stop lo quita
    private volatile Thread elThread;
    @Override
    public void start() {
        lasBarras = new BarraRectangular[5];

        // Makes one bar and one thread per slot. Each color channel is 0 to 254, since Math.random
        // never reaches 1.
        for (int i = 0; i < lasBarras.length; i++) {
            //Definir valor RGB
            int rojo = (int)(255 * Math.random());
            int verde = (int)(255 * Math.random());
            int azul = (int)(255 * Math.random());
            Color elColor = new Color(rojo,verde,azul);

            //Crear el threads
            lasBarras[i] = new BarraRectangular(i,elColor);
            Thread elThreadBarra = new Thread(lasBarras[i]);
            elThreadBarra.start();
        }

        //Repintar desde su propio thread, no desde paint
        elThread = new Thread(this);
        elThread.start();
    }

    public void paint(Graphics g){
        for (int i = 0; i < lasBarras.length; i++) {
            lasBarras[i].dibujar(g);
        }
    }

    @Override
    public void run() {
        while(elThread == Thread.currentThread()){
            // Requests the next paint, so the bars are redrawn about every 500 ms while the applet
            // shows.
            repaint();
            //puede lanzar error si se ejecuta y se cierra
            try{
                Thread.sleep(500);
            }
            catch(Exception ignored){
            }
        }
    }

    public void stop(){
        elThread = null;
        for (int i = 0; i < lasBarras.length; i++) {
            lasBarras[i].setParar(true);
        }
    }
}
