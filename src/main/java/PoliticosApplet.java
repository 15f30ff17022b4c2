import java.applet.Applet;
import java.awt.Graphics;

public class PoliticosApplet extends Applet implements Runnable {

    Politico[] politicos;
    Thread[]losThreads;
    //Thread que repinta; stop lo quita
    private volatile Thread elThread;

    /**
     * Each start builds five new speakers and threads and one that repaints; stop only flags the
     * current ones.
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

        //Repintar desde su propio thread, no desde paint
        elThread = new Thread(this);
        elThread.start();
    }

    @Override
    public void paint(Graphics g) {
        //Recuperar el mensaje de cada politico
        for (int i = 0; i < politicos.length; i++) {
            politicos[i].paint(g);
        }
    }

    @Override
    public void run() {
        while(elThread == Thread.currentThread()){
            // A new repaint every 500 ms keeps the messages refreshing.
            //Repetir
            repaint();
            //Pausa del Thread
            try{
                Thread.sleep(500);
            }
            catch(Exception ignored){
            }
        }
    }

    public void stop(){
        elThread = null;
        for (int i = 0; i < politicos.length; i++) {
            // Each thread ends on its own once its current pause is over.
            politicos[i].setParar(true);
        }
    }
}
