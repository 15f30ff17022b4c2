/*
 * Lays out a booking form in three panels under BorderLayout: the name field and sex choice at the
 * top, the origin and destination choices in the center, and a button with a ticket text area at
 * the bottom. No listener is added to the button, so pressing Reservar does nothing.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;

public class PanelesApplet extends Applet {
    private TextField tfNombre;
    private Choice chSexo;
    private Choice chCiudadOrigen;
    private Choice chCiudadDestino;
    private TextArea taTicket;

    @Override
    public void init() {
        //componentes
        Label laNombre = new Label("Nombre");
        tfNombre = new TextField(10);
        chSexo = new Choice();
        chSexo.add("Femenino");
        chSexo.add("Masculino");

        // Each Panel keeps its own default flow layout, so its components sit in a row in the
        // order they are added.
        Panel p1 = new Panel();
        p1.add(laNombre);
        p1.add(tfNombre);
        p1.add(chSexo);

        Label laOrigen = new Label("Ciudad Origen");
        chCiudadOrigen = new Choice();
        chCiudadOrigen.add("D.F.");
        chCiudadOrigen.add("Pachuca");
        chCiudadOrigen.add("Monterrey");

        Label laDestino = new Label("Ciudad Destino");
        chCiudadDestino = new Choice();
        chCiudadDestino.add("Cancun");
        chCiudadDestino.add("Acapulco");
        chCiudadDestino.add("Zacatecas");

        Panel p2 = new Panel();
        p2.add(laOrigen);
        p2.add(chCiudadOrigen);
        p2.add(laDestino);
        p2.add(chCiudadDestino);

        //Reservar
        Button elBoton = new Button("Reservar");
        taTicket = new TextArea(10,10);

        //Áreas
        Panel p3 = new Panel();
        p3.add(elBoton);
        p3.add(taTicket);

        //Arreglo de componentes
        this.setLayout(new BorderLayout());
        this.add(BorderLayout.NORTH,p1);
        this.add(BorderLayout.CENTER,p2);
        this.add(BorderLayout.SOUTH,p3);
    }
}
