/*
 * Fills a rectangle with the color picked from a drop-down of three names, gray until the first
 * pick; itemStateChanged maps the chosen name to a Color and repaints.
 */
import java.applet.Applet;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class ColoresApplet extends Applet implements ItemListener {
    private Choice laEleccionColor;
    private Color colorActual = Color.gray;
    
    public void init(){
        laEleccionColor = new Choice();
        laEleccionColor.add("Rojo");
        laEleccionColor.add("Verde");
        laEleccionColor.add("Azul");
        add(laEleccionColor);

        //Registro
        laEleccionColor.addItemListener(this);
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        String c = laEleccionColor.getSelectedItem();
        // The literal sits on the left of equals, so a null selection matches no branch and the
        // color stays as it was.
        if("Rojo".equals(c)){
            colorActual = Color.red;
        }else if("Verde".equals(c)){
            colorActual = Color.green;
        }else if("Azul".equals(c)){
            colorActual = Color.blue;
        }
        repaint();
    }

    public void paint(Graphics g){
        g.setColor(colorActual);
        g.fillRect(10,50,100,120);
    }
}
