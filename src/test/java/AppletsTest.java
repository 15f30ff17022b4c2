/*
 * Drives each applet through VisorApplets.arrancar, which leaves it initialized, started and shown
 * in a Frame, then works its components with hand-built AWT events and checks what paint draws.
 * pintar renders paint into a white BufferedImage on the event thread, so color, caja and largos
 * can test pixel colors and bounding boxes, while textos keeps only the strings paint draws.
 * Threaded applets are checked by polling with esperar, by counting paint events, and by
 * pararYSeguir, which finds live threads by their stack frames. elApplet holds the current applet
 * from arrancar until the @After cerrar.
 */
import static org.junit.Assert.*;

import java.applet.Applet;
import java.awt.*;
import java.awt.event.*;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import javax.swing.DebugGraphics;
import org.junit.After;
import org.junit.Test;

/**
 * Cada applet arranca por el visor sustituto; la prueba usa sus componentes y lee lo que pinta.
 */
public class AppletsTest {
    /**
     * Set by arrancar and used by every helper, so a test that starts a second applet must close
     * the first itself, as rectangulosRebotanEnLosCuatroBordes does.
     */
    private Applet elApplet;

    /**
     * Calls stop before destroy, then disposes the Frame that VisorApplets made the applet's
     * parent, so the window does not outlive the test.
     */
    @After
    public void cerrar() {
        //Como el visor al cerrar la ventana
        elApplet.stop();
        elApplet.destroy();
        ((Window) elApplet.getParent()).dispose();
    }

    @Test
    public void barraLlenaTantasFilasComoSuValor() throws Exception {
        arrancar("BarraApplet", 200, 200);
        Scrollbar laBarra = componente(Scrollbar.class, 0);
        // setValue fires no listener, so the AdjustmentEvent carrying the same value 60 is
        // dispatched by hand for the applet to react as if dragged.
        laBarra.setValue(60);
        laBarra.dispatchEvent(new AdjustmentEvent(laBarra, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, 60));
        BufferedImage imagen = pintar();
        // With value 60, row 139 at x=70 must be black and row 140 white, so the fill ends exactly
        // at that boundary.
        assertEquals(Color.black, color(imagen, 70, 139));
        assertEquals(Color.white, color(imagen, 70, 140));
    }

    @Test
    public void barrasRectangularesCambianConSusHilos() throws Exception {
        arrancar("BarraRectangularApplet", 300, 300);
        // Bar lengths at the start; esperar repaints until any of the six rows differs, which
        // shows the threads are changing the bars.
        int[] antes = largos(pintar());
        esperar(() -> !Arrays.equals(antes, largos(pintar())));
        repintaSinDetenerse();
        // After restart, six threads running run in BarraRectangular or the applet class are
        // expected.
        pararYSeguir("BarraRectangular", 6);
    }

    @Test
    public void botonDibujaElOvalo() throws Exception {
        arrancar("BotonApplet", 300, 300);
        // caja returns null when no pixel has the color, so nothing black is drawn before the
        // button.
        assertNull(caja(pintar(), Color.black));
        pulsar(componente(Button.class, 0));
        Rectangle elOvalo = caja(pintar(), Color.black);
        // The oval must fit inside the 50x80 box at 160,200 and cover its center 185,240.
        assertTrue(new Rectangle(160, 200, 50, 80).contains(elOvalo));
        assertTrue(elOvalo.contains(185, 240));
    }

    @Test
    public void cargadorDibujaElCuadroDondeEstaElRaton() throws Exception {
        arrancar("CargadorImagenesApplet", 400, 300);
        raton(MouseEvent.MOUSE_MOVED, 30, 40);
        // The white 40x20 box is expected with its corner at the mouse point, e.g. a move to 30,40
        // gives Rectangle(30,40,40,20).
        esperar(() -> new Rectangle(30, 40, 40, 20).equals(caja(pintar(), Color.white)));
        raton(MouseEvent.MOUSE_PRESSED, 200, 150);
        esperar(() -> new Rectangle(200, 150, 40, 20).equals(caja(pintar(), Color.white)));
        // Black pixels must reach all four edges of the 400x300 area.
        assertEquals(new Rectangle(0, 0, 400, 300), caja(pintar(), Color.black));
    }

    @Test
    public void cargadorVuelveDelUltimoCuadroAlPrimero() throws Exception {
        arrancar("CargadorImagenesApplet", 400, 300);
        // Waits for the last index 5, then for any change; the next index must be 0, so the
        // sequence wraps to the first frame.
        esperar(() -> campo("elIndiceActual") == 5);
        esperar(() -> campo("elIndiceActual") != 5);
        assertEquals(0, campo("elIndiceActual"));
        pararYSeguir("CargadorImagenesApplet", 1);
    }

    @Test
    public void circuloSeMueveYParaSinPerderSuLugar() throws Exception {
        arrancar("CirculoAnimadoApplet", 300, 300);
        pulsar(componente(Button.class, 0));
        esperar(() -> caja(pintar(), Color.blue) != null);
        Rectangle antes = caja(pintar(), Color.blue);
        // Waits until the circle has moved right; it must also have moved down by then.
        esperar(() -> caja(pintar(), Color.blue).x > antes.x);
        assertTrue(caja(pintar(), Color.blue).y > antes.y);

        pulsar(componente(Button.class, 1));
        // After the second button paint draws no blue circle.
        assertNull(caja(pintar(), Color.blue));
        // x must not change over 1100 ms, so movement has stopped, and it must stay past its
        // start, so the position is kept.
        int x = campo("x");
        Thread.sleep(1100);
        assertEquals(x, campo("x"));
        assertTrue(x > antes.x);
        pararYSeguir("CirculoAnimadoApplet", 1);
    }

    @Test
    public void coloresPintaElColorElegido() throws Exception {
        arrancar("ColoresApplet", 200, 200);
        // Gray is expected before any choice is made.
        assertEquals(Color.gray, color(pintar(), 20, 60));
        Choice laEleccion = componente(Choice.class, 0);
        elegir(laEleccion, "Verde");
        assertEquals(Color.green, color(pintar(), 20, 60));
        elegir(laEleccion, "Azul");
        assertEquals(Color.blue, color(pintar(), 20, 60));
    }

    @Test
    public void eleccion2CuentaCadaEleccion() throws Exception {
        arrancar("Eleccion2Applet", 300, 220);
        marcar(componente(Checkbox.class, 0), true);
        marcar(componente(Checkbox.class, 1), true);
        marcar(componente(Checkbox.class, 0), true);
        // Box 0 is marked twice and box 1 once, giving PRI:2 and PRD:1.
        assertEquals(Arrays.asList("PRI:2", "PRD:1", "Otro:0"), textos());
    }

    @Test
    public void eleccionCuentaSoloLasMarcas() throws Exception {
        arrancar("EleccionApplet", 300, 220);
        Checkbox madrazo = componente(Checkbox.class, 0);
        marcar(madrazo, true);
        // The DESELECTED event must not count, so true, false, true leaves PRI at 2.
        marcar(madrazo, false);
        marcar(madrazo, true);
        marcar(componente(Checkbox.class, 1), true);
        assertEquals(Arrays.asList("PRI:2", "PRD:1", "Otro:0"), textos());
    }

    @Test
    public void etiquetaGeneraElTag() throws Exception {
        arrancar("EtiquetaApplet", 500, 300);
        componente(TextField.class, 0).setText("Hola.class");
        componente(TextField.class, 1).setText("200");
        componente(TextField.class, 2).setText("100");
        pulsar(componente(Button.class, 0));
        assertEquals("<applet code=\"Hola.class\" width=\"200\" height=\"100\">\n</applet>",
                componente(TextArea.class, 0).getText());
    }

    @Test
    public void imagenLlenaSuCuadro() throws Exception {
        arrancar("ImagenApplet", 200, 200);
        // Image loading is asynchronous, so the gray 80x80 square at 50,60 is polled for.
        esperar(() -> new Rectangle(50, 60, 80, 80).equals(caja(pintar(), Color.gray)));
    }

    @Test
    public void listaCambiaDeColorConSuAccion() throws Exception {
        arrancar("ListaColorApplet", 200, 200);
        java.awt.List laLista = componente(java.awt.List.class, 0);
        // select fires no event, so the color stays at the starting value until the ActionEvent
        // arrives.
        laLista.select(2);
        assertEquals(new Color(127, 30, 60), color(pintar(), 110, 110));
        laLista.dispatchEvent(new ActionEvent(laLista, ActionEvent.ACTION_PERFORMED, laLista.getSelectedItem()));
        assertEquals(Color.blue, color(pintar(), 110, 110));
        // With nothing selected and a null command, the color must stay blue.
        laLista.deselect(2);
        laLista.dispatchEvent(new ActionEvent(laLista, ActionEvent.ACTION_PERFORMED, null));
        assertEquals(Color.blue, color(pintar(), 110, 110));
    }

    @Test
    public void panelesEnNorteCentroYSur() throws Exception {
        arrancar("PanelesApplet", 500, 300);
        BorderLayout elArreglo = (BorderLayout) elApplet.getLayout();
        assertEquals(Arrays.asList("Nombre", "TextField", "Femenino"), contenido(elArreglo.getLayoutComponent(BorderLayout.NORTH)));
        assertEquals(Arrays.asList("Ciudad Origen", "D.F.", "Ciudad Destino", "Cancun"),
                contenido(elArreglo.getLayoutComponent(BorderLayout.CENTER)));
        assertEquals(Arrays.asList("Reservar", "TextArea"), contenido(elArreglo.getLayoutComponent(BorderLayout.SOUTH)));
    }

    @Test
    public void politicosHablanHastaStop() throws Exception {
        // The cast gives access to losThreads for the join checks.
        PoliticosApplet losPoliticos = (PoliticosApplet) arrancar("PoliticosApplet", 250, 180);
        List<String> frases = Arrays.asList("bla bla bla bla", "abusando de la nacion");
        // containsAll holds on an empty list as well, so the size check after it is what requires
        // five strings.
        esperar(() -> frases.containsAll(textos()));
        assertEquals(5, textos().size());
        repintaSinDetenerse();
        losPoliticos.stop();
        // Each thread gets up to one second to end after stop.
        for (Thread elThread : losPoliticos.losThreads) {
            elThread.join(1000);
            assertFalse(elThread.isAlive());
        }
        pararYSeguir("Politico", 6);
    }

    @Test
    public void rectangulosSeMuevenSobreElMarco() throws Exception {
        moverSobreElMarco("RectanguloAnimado");
    }

    @Test
    public void rectangulosConBufferSeMuevenSobreElMarco() throws Exception {
        moverSobreElMarco("RectanguloAnimadoBuffer");
    }

    @Test
    public void rectangulosRebotanEnLosCuatroBordes() throws Exception {
        rebotar("RectanguloAnimado");
        // @After closes only the last applet, so the first is closed here.
        cerrar();
        rebotar("RectanguloAnimadoBuffer");
    }

    @Test
    public void textoPasaAMayusculas() throws Exception {
        arrancar("TextoApplet", 400, 260);
        TextField elTexto = componente(TextField.class, 0);
        elTexto.setText("hola");
        pulsar(componente(Button.class, 0));
        assertEquals(Arrays.asList("HOLA Mayusculas"), textos());
        elTexto.setText("");
        pulsar(componente(Button.class, 0));
        // Empty input still yields the leading space before Mayusculas.
        assertEquals(Arrays.asList(" Mayusculas"), textos());
    }

    private void moverSobreElMarco(String clase) throws Exception {
        arrancar(clase, 300, 300);
        // The yellow shape must be drawn from the first paint.
        assertNotNull(caja(pintar(), Color.yellow));
        //Dos lugares distintos del rectangulo azul entero, 60x40
        List<Rectangle> lugares = new ArrayList<>();
        esperar(() -> {
            Rectangle azul = caja(pintar(), Color.blue);
            // Only a full 60x40 blue rectangle counts, so a shape cut off at an edge is ignored;
            // two different positions prove it moved.
            if (azul != null && azul.width == 60 && azul.height == 40 && !lugares.contains(azul)) {
                lugares.add(azul);
            }
            return lugares.size() == 2;
        });
        pararYSeguir(clase, 1);
    }

    //paint vuelve pronto al hilo de eventos y el applet se repinta solo, cada medio segundo
    private void repintaSinDetenerse() throws Exception {
        // paint must return in under 400 ms, then at least two paint events whose source is the
        // applet must arrive within 1200 ms.
        long antes = System.currentTimeMillis();
        pintar();
        assertTrue(System.currentTimeMillis() - antes < 400);
        int[] pintadas = {0};
        AWTEventListener contar = e -> pintadas[0] += e.getSource() == elApplet ? 1 : 0;
        Toolkit.getDefaultToolkit().addAWTEventListener(contar, AWTEvent.PAINT_EVENT_MASK);
        Thread.sleep(1200);
        Toolkit.getDefaultToolkit().removeAWTEventListener(contar);
        assertTrue(pintadas[0] >= 2);
    }

    //stop termina los hilos del applet y de la clase, y start arranca otros tantos
    private void pararYSeguir(String clase, int cuantos) throws Exception {
        // Stops, waits until no matching thread is left, restarts and waits for exactly cuantos
        // threads.
        elApplet.stop();
        esperar(() -> hilos(clase).isEmpty());
        elApplet.start();
        esperar(() -> hilos(clase).size() == cuantos);
    }

    //Hilos vivos dentro de run del applet o de la clase
    private Set<Thread> hilos(String clase) {
        Set<Thread> hilos = new HashSet<>();
        // Takes a snapshot of all live threads; a thread with several matching run frames is added
        // once, since the result is a Set.
        Thread.getAllStackTraces().forEach((hilo, pila) -> {
            for (StackTraceElement paso : pila) {
                if (paso.getMethodName().equals("run")
                        && (paso.getClassName().equals(clase) || paso.getClassName().equals(elApplet.getClass().getName()))) {
                    hilos.add(hilo);
                }
            }
        });
        return hilos;
    }

    //Con el hilo parado, la prueba da los pasos; cada esquina pasa su borde a lo mas un paso
    private void rebotar(String clase) throws Exception {
        arrancar(clase, 300, 200);
        // The applet is stopped and given 100 ms so its thread no longer moves the rectangle while
        // the test calls actualizarRectangulo itself.
        elApplet.stop();
        Thread.sleep(100);
        String[] campos = {"locX1", "locY1", "locX2", "locY2"};
        int[] pasos = {20, 50, 30, 40};
        int[] limites = {300, 200, 300, 200};
        // Both start at 0, so a coordinate that never goes negative leaves its minimum at 0 and
        // fails the check.
        int[] minimos = new int[4];
        int[] maximos = new int[4];
        for (int n = 0; n < 100; n++) {
            elApplet.getClass().getMethod("actualizarRectangulo").invoke(elApplet);
            for (int i = 0; i < campos.length; i++) {
                int valor = campo(campos[i]);
                minimos[i] = Math.min(minimos[i], valor);
                maximos[i] = Math.max(maximos[i], valor);
            }
        }
        for (int i = 0; i < campos.length; i++) {
            // Each coordinate must cross zero by at most its step; for locX1 with step 20 the
            // minimum must lie in -20..-1.
            assertTrue(clase + " " + campos[i], minimos[i] < 0 && minimos[i] >= -pasos[i]);
            // The maximum must pass the limit by at most the step; for locY1 that is 201..250.
            assertTrue(clase + " " + campos[i], maximos[i] > limites[i] && maximos[i] <= limites[i] + pasos[i]);
        }
    }

    private Applet arrancar(String clase, int ancho, int largo) throws Exception {
        elApplet = VisorApplets.arrancar(clase, ancho, largo);
        return elApplet;
    }

    private <T extends Component> T componente(Class<T> tipo, int n) {
        // Returns the n-th component of that type in add order; get throws NoSuchElementException
        // if there are fewer.
        return Arrays.stream(elApplet.getComponents()).filter(tipo::isInstance).map(tipo::cast).skip(n).findFirst().get();
    }

    private int campo(String nombre) throws Exception {
        // getDeclaredField sees only fields declared in the applet's own class, and setAccessible
        // lets private ones be read.
        Field elCampo = elApplet.getClass().getDeclaredField(nombre);
        elCampo.setAccessible(true);
        return elCampo.getInt(elApplet);
    }

    //Eventos como los del usuario
    private static void pulsar(Button elBoton) {
        // Component.dispatchEvent runs the listeners on the calling thread, so the assertions
        // right after already see their effect.
        elBoton.dispatchEvent(new ActionEvent(elBoton, ActionEvent.ACTION_PERFORMED, elBoton.getActionCommand()));
    }

    private static void marcar(Checkbox laCasilla, boolean estado) {
        // setState fires no ItemEvent, so the event is dispatched by hand with the matching
        // SELECTED or DESELECTED.
        laCasilla.setState(estado);
        laCasilla.dispatchEvent(new ItemEvent(laCasilla, ItemEvent.ITEM_STATE_CHANGED, laCasilla.getLabel(),
                estado ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
    }

    private static void elegir(Choice laEleccion, String item) {
        laEleccion.select(item);
        laEleccion.dispatchEvent(new ItemEvent(laEleccion, ItemEvent.ITEM_STATE_CHANGED, item, ItemEvent.SELECTED));
    }

    private void raton(int id, int x, int y) {
        // Modifiers 0, click count 1, not a popup trigger.
        elApplet.dispatchEvent(new MouseEvent(elApplet, id, System.currentTimeMillis(), 0, x, y, 1, false));
    }

    //Pinta sobre fondo blanco con color negro, como update; en el hilo de eventos, que no se cruce con
    //los repaint de los hilos sobre el mismo buffer
    private BufferedImage pintar() throws Exception {
        // Sized to the applet's current size, which pack set from the preferred size given to
        // arrancar.
        BufferedImage imagen = new BufferedImage(elApplet.getWidth(), elApplet.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics g = imagen.getGraphics();
        g.setColor(Color.white);
        g.fillRect(0, 0, imagen.getWidth(), imagen.getHeight());
        g.setColor(Color.black);
        // invokeAndWait blocks until paint has finished, so the image is complete when returned.
        EventQueue.invokeAndWait(() -> elApplet.paint(g));
        return imagen;
    }

    //Los textos que dibuja paint, en orden
    private List<String> textos() {
        List<String> textos = new ArrayList<>();
        // Only drawString(String,int,int) is recorded; all other drawing goes to a 1x1 image and
        // is discarded.
        elApplet.paint(new DebugGraphics(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics()) {
            @Override
            public void drawString(String texto, int x, int y) {
                textos.add(texto);
            }
        });
        return textos;
    }

    private static Color color(BufferedImage imagen, int x, int y) {
        return new Color(imagen.getRGB(x, y));
    }

    //Lo que ocupan los pixeles de un color; null si no hay ninguno
    private static Rectangle caja(BufferedImage imagen, Color elColor) {
        Rectangle caja = null;
        for (int x = 0; x < imagen.getWidth(); x++) {
            for (int y = 0; y < imagen.getHeight(); y++) {
                // Only exact color matches count; for pixels at (2,3) and (5,4) the union is
                // Rectangle(2,3,4,2).
                if (imagen.getRGB(x, y) == elColor.getRGB()) {
                    Rectangle punto = new Rectangle(x, y, 1, 1);
                    caja = caja == null ? punto : caja.union(punto);
                }
            }
        }
        return caja;
    }

    //Largo de cada barra en su fila, 50 aparte; vacios los huecos y una sexta fila
    private static int[] largos(BufferedImage imagen) {
        int[] largos = new int[6];
        for (int i = 0; i < largos.length; i++) {
            // Counts non-white pixels from x=0 to the first white one; row i is sampled at
            // y=50i+12 (12, 62, ..., 262) and its gap at 50i+37.
            while (imagen.getRGB(largos[i], 50 * i + 12) != Color.white.getRGB()) {
                largos[i]++;
            }
            assertTrue(largos[i] < 250);
            assertEquals(Color.white, color(imagen, 0, 50 * i + 37));
        }
        assertEquals(0, largos[5]);
        return largos;
    }

    private static List<String> contenido(Component elPanel) {
        List<String> contenido = new ArrayList<>();
        for (Component c : ((Container) elPanel).getComponents()) {
            // Labels give their text, buttons their label, choices their first item, and any other
            // component its simple class name.
            contenido.add(c instanceof Label ? ((Label) c).getText()
                    : c instanceof Button ? ((Button) c).getLabel()
                    : c instanceof Choice ? ((Choice) c).getItem(0) : c.getClass().getSimpleName());
        }
        return contenido;
    }

    /**
     * Unlike BooleanSupplier, the condition may throw checked exceptions such as those from
     * reflection.
     */
    interface Condicion {
        boolean cumple() throws Exception;
    }

    //Hilos y carga de imagenes: espera hasta 5 segundos
    private static void esperar(Condicion laCondicion) throws Exception {
        // Checks once, then up to 100 more times 50 ms apart, about five seconds in all, and fails
        // if the condition never holds.
        boolean cumple = laCondicion.cumple();
        //Se pregunta una vez por vuelta: la condicion puede guardar lo que ya vio
        for (int n = 0; n < 100 && !cumple; n++) {
            Thread.sleep(50);
            cumple = laCondicion.cumple();
        }
        assertTrue(cumple);
    }
}
