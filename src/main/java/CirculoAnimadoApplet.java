import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class CirculoAnimadoApplet extends Applet implements ActionListener, Runnable {
    private Button arrancar, parar;
    private boolean animado = false;
    private int x,y;
    //El thread en marcha; stop lo quita
    private volatile Thread elThread;

    @Override
    public void run() {
        // The thread runs until stop; while stopped by Parar it only sleeps, and x and y keep their
        // place for the next start.
        while(elThread == Thread.currentThread()){
            if(animado){
                // Moves the circle one pixel right and down every 500 ms.
                x++;
                y++;
                //Pintar
                repaint();
            }
            try{
                Thread.sleep(500);
            }
            catch(Exception ignored){

            }
        }
    }

    public void start(){
        System.out.println("start");
        //Animar
        elThread = new Thread(this);
        elThread.start();
    }

    public void stop(){
        elThread = null;
    }

    public void init(){
        System.out.println("init");
        //Crear elementos
        arrancar = new Button("Arrancar");
        parar = new Button("Parar");
        this.add(arrancar);
        this.add(parar);

        //Registrar
        arrancar.addActionListener(this);
        parar.addActionListener(this);
    }
    @Override
    public void actionPerformed(ActionEvent e) {
        if(e.getSource() == arrancar){
            animado = true;
        }else if(e.getSource() == parar){
            animado = false;
        }
        repaint();
    }

    public void paint(Graphics g){
        // Pressing Parar hides the circle, since the cleared background is not drawn over.
        if(animado){
            g.setColor(Color.blue);
            g.fillOval(x,y,50,50);
        }
    }
}
