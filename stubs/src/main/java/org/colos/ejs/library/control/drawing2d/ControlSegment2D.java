// Stand-in for the EJS runtime (org.colos.ejs.library), written for this project.
package org.colos.ejs.library.control.drawing2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementSegment;

/**
 * An ElementSegment from (x, y) to (x+sizeX, y+sizeY).
 */
public class ControlSegment2D extends ControlElement {
	protected Object create() {
		return new ElementSegment() {
			protected void paintComponent(Graphics g) { draw((Graphics2D) g); }
		};
	}

	/** Draws each segment; a list gives one value to each element of a set. */
	void draw(Graphics2D g) {
		g.setColor(color(value("lineColor"), Color.BLACK));
		g.setStroke(new BasicStroke((float) number("lineWidth", 1)));
		for (int i=0; i<(int) number("numberOfElements", 1); i++) {
			double x = at(value("x"), i, 0), y = at(value("y"), i, 0);
			g.draw(new Line2D.Double(pixel(x, y), pixel(x+at(value("sizeX"), i, 0.1), y+at(value("sizeY"), i, 0.1))));
		}
	}
}
