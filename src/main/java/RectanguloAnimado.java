/*
 * Moves two rectangles around the applet from a thread that updates their positions, repaints and
 * sleeps, turning a rectangle back once it passes an edge. start launches the thread, run loops
 * while that thread is still elThread, and stop ends the loop by clearing the field. paint draws
 * straight to the screen and relies on the default update to clear the old frame.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;

public class RectanguloAnimado extends Applet implements Runnable {
    private int locX1;
    private int locY1;
    private int locX2;
    private int locY2;

    /**
     * Applet size, read once in init; it sets the edges the rectangles bounce off.
     */
    private int elAncho;
    private int elLargo;

    private int direccionR1x;
    private int direccionR1y;
    private int direccionR2x;
    private int direccionR2y;

    /**
     * Sleep between frames, in milliseconds.
     */
    private int retardo;

    //El thread en marcha; stop lo quita
    private volatile Thread elThread;

    public RectanguloAnimado(){
        direccionR1x = 1;
        direccionR1y = 1;
        direccionR2x = 1; //-1 si desea ir a la izquierda
        direccionR2y = 1;
        retardo = 5;
    }

    @Override
    public void init() {
        this.elAncho = super.getBounds().width;
        this.elLargo = super.getBounds().height;

        this.locX1 = 80;
        this.locY1 = 100;
        this.locX2 = 160;
        this.locY2 = 200;
    }

    public void paint(Graphics g){
        //Marco
        g.setColor(Color.yellow);
        g.fillRect(80,10,90,90);

        g.setColor(Color.blue);
        //particula 1 y 2
        g.fillRect(locX1,locY1,60,40);
        g.setColor(Color.orange);
        g.fillRect(locX2,locY2,40,60);
    }

    @Override
    public void start() {
        elThread = new Thread(this);
        elThread.start();
    }

    public void stop(){
        elThread = null;
    }

    @Override
    public void run() {
        //ejecución
        while(elThread == Thread.currentThread()){
            //Cambio de coordenadas
            actualizarRectangulo();
            repaint();
            try{
                Thread.sleep(retardo);
            }
            catch(Exception ignored){
            }
        }
    }
        public void actualizarRectangulo(){
        //cambios en posicion
        int pasoR1x = 20;
        int pasoR2x = 30;
        int pasoR1y = 50;
        int pasoR2y = 40;

        // Only the top-left corner is tested, and only after it passes the edge. For example, with
        // a width of 300, locX1 at 300 is not greater, so it moves to 320; the next call turns it
        // and it moves back to 300.
        if(locX1 > this.elAncho) this.direccionR1x = -1;
        if(locX2 > this.elAncho) this.direccionR2x = -1;
        if(locY1 > this.elLargo) this.direccionR1y = -1;
        if(locY2 > this.elLargo) this.direccionR2y = -1;

        if(locX1 < 0) this.direccionR1x = 1;
        if(locX2 < 0) this.direccionR2x = 1;
        if(locY1 < 0) this.direccionR1y = 1;
        if(locY2 < 0) this.direccionR2y = 1;

        // Each direction is +1 or -1, so every axis moves by its full step each frame; for
        // example, rectangle 2 moves 30 pixels in x and 40 in y.
        int deltaR1x = pasoR1x * direccionR1x;
        int deltaR2x = pasoR2x * direccionR2x;
        int deltaR1y = pasoR1y * direccionR1y;
        int deltaR2y = pasoR2y * direccionR2y;


        this.locX1 += deltaR1x;
        this.locX2 += deltaR2x;
        this.locY1 += deltaR1y;
        this.locY2 += deltaR2y;
    }
}
