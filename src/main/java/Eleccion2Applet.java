/*
 * Counts how many times each of three radio-style checkboxes is picked and draws the three totals.
 * The boxes share one CheckboxGroup, so picking one deselects the others. itemStateChanged counts
 * only the box that was just turned on.
 */
import java.applet.Applet;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Graphics;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class Eleccion2Applet extends Applet implements ItemListener {
    private Checkbox laEleccionPRI;
    private Checkbox laEleccionPRD;
    private Checkbox laEleccionOtra;

    private int contadorPRI;
    private int contadorPRD;
    private int contadorOtra;

    public void init(){
        //Identificar un grupo
        CheckboxGroup cbg = new CheckboxGroup();

        laEleccionPRI = new Checkbox("Madrazo",cbg,false);
        laEleccionPRD = new Checkbox("El Peje",cbg,false);
        // The third box starts selected, so its count stays 0 until another box is picked and then
        // this one is picked again.
        laEleccionOtra = new Checkbox("Brozo",cbg,true);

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
        // The getState check skips any event for a box that has just turned off, so only a
        // selection adds to a count.
        if(e.getSource() == laEleccionPRI){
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
        // Totals are drawn 50 pixels apart, starting at y 100.
        g.drawString("PRI:" + contadorPRI,10,100);
        g.drawString("PRD:" + contadorPRD,10,150);
        g.drawString("Otro:" + contadorOtra,10,200);
    }
}
