/*
 * Loads one image from the code base in init and draws it scaled to 80 by 80 pixels at (50, 60).
 */
import java.applet.Applet;
import java.awt.Graphics;
import java.awt.Image;

public class ImagenApplet extends Applet {
    private Image laImagen;

    @Override
    public void init() {
        //Cargar imagen
        laImagen = super.getImage(getCodeBase(),"imagen.gif");
    }

    @Override
    public void paint(Graphics g) {
        //Dibujar imagen
        g.drawImage(this.laImagen,50,60,80,80,this);
    }
}
