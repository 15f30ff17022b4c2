/*
 * Animates six GIF frames loaded from the code base, each drawn at the last mouse position through
 * an off-screen image. A thread launched in start repaints every PAUSA milliseconds and moves to
 * the next frame, while mouse moves and presses change where the frame is drawn. stop clears
 * elThread so the loop ends. init must run before paint, because paint uses the images and the
 * buffer that init creates.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

public class CargadorImagenesApplet extends Applet implements Runnable, MouseListener, MouseMotionListener {
    //Vector de imagenes
    private Image[] lasImagenes;
    //Buffer virtual
    private Image laImagenBuffer;
    /**
     * Graphics of laImagenBuffer; paint draws each frame here and then copies the whole image to
     * the screen.
     */
    private Graphics elBuffer;

    private int elAncho;
    private int elLargo;
    /**
     * The frame paint draws; run moves it forward after each repaint request.
     */
    private int elIndiceActual = 0;
    //El thread en marcha; stop lo quita
    private volatile Thread elThread;
    /**
     * Milliseconds between frames.
     */
    public static final int PAUSA = 500;

    private int locX = 120;
    private int locY = 100;

    @Override
    public void mouseDragged(MouseEvent e) {

    }

    @Override
    public void mouseMoved(MouseEvent e) {
        locX = e.getX();
        locY = e.getY();
        repaint();
    }

    @Override
    public void mouseClicked(MouseEvent e) {

    }

    @Override
    public void mousePressed(MouseEvent e) {
        locX = e.getX();
        locY = e.getY();
        repaint();
    }

    @Override
    public void mouseReleased(MouseEvent e) {

    }

    @Override
    public void mouseEntered(MouseEvent e) {

    }

    @Override
    public void mouseExited(MouseEvent e) {

    }

    public void init(){
        //Recuperar todas las imagenes
        lasImagenes = new Image[6];
        for (int i = 0; i < lasImagenes.length; i++) {
            lasImagenes[i] = super.getImage(this.getCodeBase(), "image/ufo" + i + ".gif");
        }

        //Crear imagen virtual
        elAncho = this.getBounds().width;
        elLargo = this.getBounds().height;
        laImagenBuffer = super.createImage(elAncho,elLargo);
        elBuffer = laImagenBuffer.getGraphics();

        super.addMouseListener(this);
        super.addMouseMotionListener(this);
    }

    @Override
    public void paint(Graphics g) {
        //Dibujar en buffer
        elBuffer.setColor(Color.black);
        elBuffer.fillRect(0,0,elAncho,elLargo);
        // Passing this as the observer lets the applet repaint while a GIF is still loading, since
        // getImage returns before the image data arrives.
        elBuffer.drawImage(lasImagenes[elIndiceActual],locX,locY,this);

        //Pasar lo del buffer al applet
        g.drawImage(laImagenBuffer,0,0,this);
    }

    @Override
    public void update(Graphics g) {
        // Calling paint directly skips the default clear to the background color, and with the
        // buffer this stops the frames from flickering.
        paint(g);
    }

    public void start(){
        elThread = new Thread(this);
        elThread.start();
    }

    public void stop(){
        elThread = null;
    }

    @Override
    public void run() {
        // The loop ends when stop sets elThread to null or when a later start replaces it with a
        // new thread.
        while(elThread == Thread.currentThread()){
            repaint();
            // Wraps the index in one step, e.g. 5 + 1 becomes 0 with six images.
            elIndiceActual = (elIndiceActual + 1) % lasImagenes.length;
            try{
                Thread.sleep(PAUSA);
            }
            catch(Exception ignored){

            }
        }
    }
}
