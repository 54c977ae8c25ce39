// Stand-in for the EJS runtime (org.colos.ejs.library), written for this project.
package org.colos.ejs.library.control.drawing2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RectangularShape;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementShape;

/**
 * An ElementShape: a RECTANGLE, else an ellipse, sizeX by sizeY, centred on (x, y) or with the
 * corner that elementposition names (NORTH_WEST, SOUTH_WEST) there.
 */
public class ControlShape2D extends ControlElement {
	protected Object create() {
		return new ElementShape() {
			protected void paintComponent(Graphics g) { draw((Graphics2D) g); }
		};
	}

	private void draw(Graphics2D g) {
		double x = number("x", 0), y = number("y", 0), sizeX = number("sizeX", 0.1), sizeY = number("sizeY", 0.1);
		if ("NORTH_WEST".equals(value("elementposition"))) { x += sizeX/2; y -= sizeY/2; }
		else if ("SOUTH_WEST".equals(value("elementposition"))) { x += sizeX/2; y += sizeY/2; }
		RectangularShape shape = "RECTANGLE".equals(value("style")) ? new Rectangle2D.Double() : new Ellipse2D.Double();
		shape.setFrameFromDiagonal(pixel(x-sizeX/2, y+sizeY/2), pixel(x+sizeX/2, y-sizeY/2));
		if (flag("drawingFill", true)) {
			g.setColor(color(value("fillColor"), Color.BLUE));
			g.fill(shape);
		}
		if (flag("drawingLines", true)) {
			g.setColor(color(value("lineColor"), Color.BLACK));
			g.setStroke(new BasicStroke((float) number("lineWidth", 1)));
			g.draw(shape);
		}
	}
}
