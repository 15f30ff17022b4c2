import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Iterator;

/**
 * Stand-in for the applet viewer, the host program that loads these applets (JDK 17 ships none).
 * It does the host's part only: creates the applet, hands it an AppletStub and AppletContext,
 * puts it in a Frame, calls init() and start(), and stop() and destroy() when the window closes.
 * Uso: java VisorApplets BarraApplet 200 200
 */
public class VisorApplets implements AppletStub, AppletContext {
    private final URL laBase;

    private VisorApplets(URL laBase) {
        this.laBase = laBase;
    }

    public static void main(String[] args) throws Exception {
        arrancar(args[0], Integer.parseInt(args[1]), Integer.parseInt(args[2]));
    }

    /**
     * Starts the applet as the tag code, width and height would; code may end in .class.
     */
    public static Applet arrancar(String codigo, int ancho, int largo) throws Exception {
        String nombre = codigo.endsWith(".class") ? codigo.substring(0, codigo.length() - 6) : codigo;
        Applet elApplet = (Applet) Class.forName(nombre).getDeclaredConstructor().newInstance();
        //Code base: la carpeta de la que se cargo la clase
        elApplet.setStub(new VisorApplets(elApplet.getClass().getProtectionDomain().getCodeSource().getLocation()));

        //Ventana visualizable y con tamaño antes de init
        Frame laVentana = new Frame(nombre);
        elApplet.setPreferredSize(new Dimension(ancho, largo));
        laVentana.add(elApplet);
        laVentana.pack();

        laVentana.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                elApplet.stop();
                elApplet.destroy();
                System.exit(0);
            }
        });

        elApplet.init();
        elApplet.start();
        laVentana.setVisible(true);
        return elApplet;
    }

    //AppletStub
    public boolean isActive() { return true; }
    public URL getDocumentBase() { return laBase; }
    public URL getCodeBase() { return laBase; }
    public String getParameter(String name) { return null; }
    public AppletContext getAppletContext() { return this; }
    public void appletResize(int width, int height) { }

    //AppletContext
    public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }
    public AudioClip getAudioClip(URL url) { return null; }
    public Applet getApplet(String name) { return null; }
    public Enumeration<Applet> getApplets() { return null; }
    public void showDocument(URL url) { }
    public void showDocument(URL url, String target) { }
    public void showStatus(String status) { }
    public void setStream(String key, InputStream stream) { }
    public InputStream getStream(String key) { return null; }
    public Iterator<String> getStreamKeys() { return null; }
}
