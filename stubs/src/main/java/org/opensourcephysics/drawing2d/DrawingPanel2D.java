// Stand-in for the Open Source Physics library (org.opensourcephysics), written for this project.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JPanel;

/**
 * A white panel whose drawables each cover it whole; the last one added paints on top.
 */
public class DrawingPanel2D extends JPanel {
	public DrawingPanel2D() {
		super(null);
		setBackground(Color.WHITE);
	}

	public void doLayout() {
		for (Component drawable : getComponents()) drawable.setBounds(0, 0, getWidth(), getHeight());
	}
}
