/*
 * Counts how many times each of three separate checkboxes is turned on and draws the totals. With
 * no group, several boxes can be on at once. itemStateChanged finds the box that sent the event
 * and adds to its counter only when that box is now checked.
 */
import java.applet.Applet;
import java.awt.Checkbox;
import java.awt.Graphics;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class EleccionApplet extends Applet implements ItemListener {
    private Checkbox laEleccionPRI;
    private Checkbox laEleccionPRD;
    private Checkbox laEleccionOtra;

    private int contadorPRI;
    private int contadorPRD;
    private int contadorOtra;

    public void init(){
        laEleccionPRI = new Checkbox("Madrazo");
        laEleccionPRD = new Checkbox("El Peje");
        laEleccionOtra = new Checkbox("Brozo");

        this.add(laEleccionPRI);
        this.add(laEleccionPRD);
        this.add(laEleccionOtra);

        //registrar
        laEleccionPRI.addItemListener(this);
        laEleccionPRD.addItemListener(this);
        laEleccionOtra.addItemListener(this);
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        if(e.getSource() == laEleccionPRI){
            // Unchecking adds nothing; for example, check, uncheck and check the first box again
            // gives a count of 2.
            if(laEleccionPRI.getState()){
                contadorPRI++;
            }
        }else if(e.getSource() == laEleccionPRD){
            if(laEleccionPRD.getState()){
                contadorPRD++;
            }
        }else if(e.getSource() == laEleccionOtra){
            if(laEleccionOtra.getState()){
                contadorOtra++;
            }
        }
        repaint();
    }

    public void paint(Graphics g){
        // Totals are drawn at y 100, 150 and 200.
        g.drawString("PRI:" + contadorPRI,10,100);
        g.drawString("PRD:" + contadorPRD,10,150);
        g.drawString("Otro:" + contadorOtra,10,200);
    }
}
