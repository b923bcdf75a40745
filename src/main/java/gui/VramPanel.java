/*
 * Draws a Beta simulator's memory as a black-on-white bitmap in a Swing panel. Link attaches a
 * machine's memory and repaints. paintComponent then reads that memory line by line through
 * ReadLine, turns each set bit into one black pixel, and clears the memory's anyDirty flag once
 * the bitmap is drawn. frameit wraps the panel in a hidden window, while main shows an unlinked
 * panel alone.
 */
package gui;

import bsim.Beta;
import bsim.Memory;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class VramPanel extends JPanel implements MouseListener, ActionListener {
	/**
	 * One row holds 8 words of 32 bits each, so 8 × 32 gives 256 pixels.
	 */
	public static final int CANVAS_WIDTH = 256;
	public static final int CANVAS_HEIGHT = CANVAS_WIDTH/2;

	public static final String TITLE = ".V.R.A.M.";

	// memory that is drawn as a bitmap
	Memory ram;
	public static final int VRAM_OFFSET = 0;
	public void Link(Beta beta) {ram = beta.memory; System.err.println("vram "+this+" linked to M"+beta.memory.uid); repaint();}
    public void actionPerformed(ActionEvent e) {repaint();}
    boolean autorefresh=false;
    /**
     * Each click repaints the panel and flips autorefresh.
     */
    public void mouseClicked(MouseEvent e) {System.err.println("CLICK"+autorefresh);repaint();autorefresh=!autorefresh;}
	public void mousePressed(MouseEvent e) {}
	public void mouseReleased(MouseEvent e) {}
	public void mouseEntered(MouseEvent e) {System.err.println("ENTER");}
	public void mouseExited(MouseEvent e) {System.err.println("LEAVE");}

	public VramPanel() {
		setPreferredSize(new Dimension(CANVAS_WIDTH,CANVAS_HEIGHT));
		addMouseListener(this);
	}

	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);

		// With no linked memory there is nothing to read, so the panel turns blue and draws
		// nothing.
		if (ram==null) {System.err.println("no ram linked to "+this); setBackground(Color.BLUE);return;}
		else setBackground(Color.WHITE);
		int x=0;int y=0;
		g.setColor(Color.BLACK);
		// each line of 8 words becomes one row of pixels
		int[] data = new int[8];
		// ReadLine fills data and returns the next address to read, so the loop advances by that
		// return value and stops at 4096.
		for (int addr=0;addr<4096;) {
			addr=ram.ReadLine(data, addr);
			for (int j=0;j<8;j++){
				//go up the bits, lowest bit first
				for (int bit=0x01;bit!=0;bit<<=1) {
					// The loop runs 32 times, until the shift leaves 0. The lowest bit is
					// leftmost, and a one-pixel line plots a single point.
					if ((data[j]&bit) != 0) g.drawLine(x,y,x,y);
					x+=1;
				}
			}
			x=0;
			y+=1;
		}
		ram.anyDirty = false;
	}

	public JFrame frameit() {
		JFrame window = new JFrame(TITLE);
		window.setContentPane(this);
		// The frame starts hidden and ignores the close button.
		window.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		window.pack();
		window.setVisible(false);
		return window;
	}

	public static void main(final String[] args) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				JFrame window = new JFrame(TITLE);
				window.setContentPane(new VramPanel());
				window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				window.pack();
				window.setLocationRelativeTo(null);
				window.setVisible(true);
			}
		});
	}

}
