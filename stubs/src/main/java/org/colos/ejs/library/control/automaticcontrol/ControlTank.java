// Stand-in for the EJS runtime (org.colos.ejs.library), written for this project.
package org.colos.ejs.library.control.automaticcontrol;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.automaticcontrol.Tank;

/**
 * A Tank: a column width wide and height tall standing on (x, y), open on top unless
 * closedOnTop, with liquid from the bottom up to level.
 */
public class ControlTank extends ControlElement {
	protected Object create() {
		return new Tank() {
			protected void paintComponent(Graphics g) { draw((Graphics2D) g); }
		};
	}

	private void draw(Graphics2D g) {
		double x = number("x", 0), y = number("y", 0), width = number("width", 0.1), height = number("height", 0.1);
		double level = Math.max(0, Math.min(number("level", 0), height));
		Point2D.Double top = pixel(x-width/2, y+height), bottom = pixel(x+width/2, y), liquid = pixel(x, y+level);
		g.setColor(color(value("fillColor"), Color.BLUE));
		g.fill(new Rectangle2D.Double(top.x, liquid.y, bottom.x-top.x, bottom.y-liquid.y));
		Path2D.Double outline = new Path2D.Double();
		outline.moveTo(top.x, top.y);
		outline.lineTo(top.x, bottom.y);
		outline.lineTo(bottom.x, bottom.y);
		outline.lineTo(bottom.x, top.y);
		if (flag("closedOnTop", false)) outline.closePath();
		g.setColor(color(value("lineColor"), Color.BLACK));
		g.draw(outline);
	}
}
