/*
 * Draws a filled oval once the button has been pressed: actionPerformed sets the flag and
 * repaints, and paint checks the flag.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class BotonApplet extends Applet  implements ActionListener {
    private Button elBoton;
    //Bandera
    private boolean dibujar = false;
    
    public void init(){
        //Crear el boton
        elBoton = new Button("Boton");
        super.add(elBoton);

        //Registrar evento
        elBoton.addActionListener(this);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dibujar = true;
        repaint();
    }

    public void paint(Graphics g){
        // Only actionPerformed writes the flag, and only to true, so after the first press every
        // repaint draws the oval.
        if(dibujar){
            g.fillOval(160,200,50,80);
        }
    }
}
