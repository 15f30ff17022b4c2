/*
 * Fills a rectangle with the color chosen from a list of three names. The constructor sets the
 * starting color to RGB (127, 30, 60).
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.List;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ListaColorApplet extends Applet implements ActionListener {
    private List laLista;
    private Color colorActual;

     public ListaColorApplet(){
         colorActual = new Color(127,30,60);
     }

    public void init(){
         laLista = new List();
         laLista.add("Rojo");
         laLista.add("Verde");
         laLista.add("Azul");
         add(laLista);

         //Registrar la lista
        laLista.addActionListener(this);

    }

    /**
     * A List sends an action event when an item is double-clicked or Enter is pressed, not on a
     * single click. With no selection getSelectedItem returns null, which matches no branch.
     */
    public void actionPerformed(ActionEvent ae){
         String c = laLista.getSelectedItem();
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
         g.fillRect(100,100,50,80);
    }
}
