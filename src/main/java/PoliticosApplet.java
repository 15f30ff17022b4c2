import java.applet.Applet;
import java.awt.Graphics;

public class PoliticosApplet extends Applet {

    Politico[] politicos;
    Thread[]losThreads;

    /**
     * Each start builds five new speakers and threads; stop only flags the current ones.
     */
    public void start(){
        //Crear arreglos
        politicos = new Politico[5];
        losThreads = new Thread[politicos.length];

        //Crear un thread por politico
        for (int i = 0; i < politicos.length; i++) {
            //Crear los politicos
            politicos[i] = new Politico(i);

            //Crear Threads

            losThreads[i] = new Thread(politicos[i]);

            //Arrancar el thread

            losThreads[i].start();

        }
    }

    @Override
    public void paint(Graphics g) {
        //Recuperar el mensaje de cada politico
        for (int i = 0; i < politicos.length; i++) {
            // After drawing, a new repaint is requested so the messages keep refreshing.
            politicos[i].paint(g);
        }
        //Repetir
        repaint();
        //Pausa del Thread
        try{
            long t = 500;
            Thread.sleep(t);
        }
        catch(Exception ignored){
        }
    }

    public void stop(){
        for (int i = 0; i < politicos.length; i++) {
            // Each thread ends on its own once its current pause is over.
            politicos[i].setParar(true);
        }
    }
}
