/*
 * Shows a vertical scrollbar and a bar that fills to match its value: each adjustment copies the
 * value into elValor and repaints, and paint draws the outline and then the filled part.
 */
import java.applet.Applet;
import java.awt.Graphics;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

public class BarraApplet extends Applet implements AdjustmentListener {
    private Scrollbar laBarra;
    private int elValor;

    public void init(){
        //Crear la barra
        laBarra = new Scrollbar(Scrollbar.VERTICAL,0,1,0,100);
        this.add(laBarra);

        //Registrar ajuste
        laBarra.addAdjustmentListener(this);
    }

    @Override
    public void adjustmentValueChanged(AdjustmentEvent e) {
        elValor = laBarra.getValue();
        repaint();
    }

    public void paint(Graphics g){
        g.drawRect(40,80,60,100);
        // The value runs from 0 to 99 (the maximum 100 minus the visible amount 1), so the fill
        // never grows past the 100-pixel outline.
        g.fillRect(40,80,60,elValor);
    }
}
