/*
 * Builds an applet HTML tag from three text fields when the button is pressed and shows it in a
 * text area. The default flow layout places components in the order they are added, so all three
 * labels come before the fields they name.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class EtiquetaApplet extends Applet implements ActionListener {
    private TextField nombreApplet;
    private TextField anchoApplet;
    private TextField largoApplet;
    private TextArea resultado;
    
    public void init(){
        //Crear componentes
        Label laEtiqueta0 = new Label("Nombre de Applet");
        add(laEtiqueta0);
        nombreApplet = new TextField(20);
        Label laEtiqueta1 = new Label("Ancho");
        add(laEtiqueta1);
        anchoApplet = new TextField(4);
        Label laEtiqueta2 = new Label("Largo");
        add(laEtiqueta2);
        largoApplet = new TextField(4);

        Button elBoton = new Button("Generar Tag");

        resultado = new TextArea(10,30);

        //Añadir componentes
        add(nombreApplet);
        add(anchoApplet);
        add(largoApplet);

        add(elBoton);

        add(resultado);

        //Registrar evento de boton
        elBoton.addActionListener(this);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        String str = "";
        // The field texts go in exactly as typed, with no check. For example, name A, width 100
        // and height 50 give <applet code="A" width="100" height="50">, and the closing tag goes
        // on the next line.
        str += "<applet code=\"" + nombreApplet.getText() +  "\"";
        str += " width=\"" + anchoApplet.getText() + "\"";
        str += " height=\"" + largoApplet.getText() + "\">\n";
        str += "</applet>";
        resultado.setText(str);
    }
}
