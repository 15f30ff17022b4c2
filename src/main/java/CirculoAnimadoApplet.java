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

    @Override
    public void run() {
        // The thread runs for good; while stopped it only sleeps, and x and y keep their place for
        // the next start.
        while(true){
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
        new Thread(this).start();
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
