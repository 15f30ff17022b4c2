/*
 * Draws a message under the controls. Pressing the button sets the message to the field's text in
 * upper case, followed by the button's action command, and repaints.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class TextoApplet extends Applet implements ActionListener {
    private String elMensaje;
    private TextField elTexto;
    
    public void init(){
        elMensaje = "Escribir algo";

        //crear boton y etiqueta
        Label laEtiqueta = new Label("Texto");
        elTexto = new TextField(15);
        Button elBoton = new Button("Mayusculas");

        //Añadir componentes
        add(laEtiqueta);
        add(elTexto);
        add(elBoton);

        //Registrar el botón
        elBoton.addActionListener(this);
    }

    public void paint(Graphics g){
        g.drawString(elMensaje,160,240);
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        elMensaje = elTexto.getText().toUpperCase();
        // A Button's action command defaults to its label, so typing hola shows HOLA Mayusculas.
        elMensaje = elMensaje + " " + ae.getActionCommand();
        repaint();
    }
}
