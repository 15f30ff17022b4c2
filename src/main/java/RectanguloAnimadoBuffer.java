/*
 * Runs the same two bouncing rectangles as a thread-driven animation, but draws each frame into an
 * off-screen image and copies it in one drawImage call. init sizes the buffer from the applet
 * bounds and must run before paint. run updates positions, repaints and sleeps, and stop clears
 * elThread so the loop ends. update calls paint directly, so the screen is not cleared between
 * frames and the buffer covers it fully each time.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

public class RectanguloAnimadoBuffer extends Applet implements Runnable {
    private int locX1;
    private int locY1;
    private int locX2;
    private int locY2;

    private int elAncho;
    private int elLargo;

    private int direccionR1x;
    private int direccionR1y;
    private int direccionR2x;
    private int direccionR2y;

    private int retardo;

    //El thread en marcha; stop lo quita
    private volatile Thread elThread;

    /**
     * Graphics of laImagenBuffer, reused for every frame.
     */
    private Graphics elBuffer;
    private Image laImagenBuffer;

    public RectanguloAnimadoBuffer(){
        this.direccionR1x = 1;
        this.direccionR1y = 1;
        this.direccionR2x = 1; //-1 si desea ir a la izquierda
        this.direccionR2y = 1;
        this.retardo = 5;
    }

    @Override
    public void init() {
        this.elAncho = super.getBounds().width;
        this.elLargo = super.getBounds().height;

        this.locX1 = 80;
        this.locY1 = 100;
        this.locX2 = 160;
        this.locY2 = 200;

        this.laImagenBuffer = super.createImage(elAncho,elLargo);
        //objeto Grafico buffer
        elBuffer = laImagenBuffer.getGraphics();
    }

    @Override
    public void paint(Graphics g){
        //Color de fondo
        elBuffer.setColor(Color.white);
        // Clearing the whole buffer first erases the old positions; without it the rectangles
        // would leave trails, because update no longer clears the screen.
        elBuffer.fillRect(0,0,elAncho,elLargo);
        //Marco
        elBuffer.setColor(Color.yellow);
        elBuffer.fillRect(80,10,90,90);

        elBuffer.setColor(Color.blue);
        //particula 1 y 2
        elBuffer.fillRect(locX1,locY1,60,40);
        elBuffer.setColor(Color.orange);
        elBuffer.fillRect(locX2,locY2,40,60);

        //Copiar el buffer
        g.drawImage(laImagenBuffer,0,0,this);
    }

    public void update(Graphics g){
        paint(g);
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
                // With retardo at 5, a repaint is requested about every 5 ms, and AWT may merge
                // pending requests, so paint can run less often than positions change.
                Thread.sleep(this.retardo);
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

        // A rectangle turns only after its corner passes the width or height. For example, with a
        // height of 300, locY1 goes 250, 300, 350, then turns and goes back to 300.
        if(locX1 > this.elAncho) this.direccionR1x = -1;
        if(locX2 > this.elAncho) this.direccionR2x = -1;
        if(locY1 > this.elLargo) this.direccionR1y = -1;
        if(locY2 > this.elLargo) this.direccionR2y = -1;

        if(locX1 < 0) this.direccionR1x = 1;
        if(locX2 < 0) this.direccionR2x = 1;
        if(locY1 < 0) this.direccionR1y = 1;
        if(locY2 < 0) this.direccionR2y = 1;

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
