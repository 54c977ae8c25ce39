// Stand-in for the EJS runtime (org.colos.ejs.library), written for this project.
package org.colos.ejs.library.control.drawing2d;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;

import javax.accessibility.AccessibleContext;
import javax.swing.JComponent;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementText;

/**
 * An ElementText: its text centred on (x, y), and its accessible name.
 */
public class ControlText2D extends ControlElement {
	protected Object create() {
		return new ElementText() {
			protected void paintComponent(Graphics g) { draw((Graphics2D) g); }
		};
	}

	protected void apply(String property, Object value) {
		AccessibleContext context = ((JComponent) getObject()).getAccessibleContext();
		if ("text".equals(property) && context!=null) context.setAccessibleName(value.toString());
		super.apply(property, value);
	}

	/** Draws each text; a String[] text gives one to each element of a set. */
	void draw(Graphics2D g) {
		Object text = value("text");
		int count = (int) number("numberOfElements", 1);
		FontMetrics metrics = g.getFontMetrics();
		g.setColor(Color.BLACK);
		for (int i=0; text!=null && i<count; i++) {
			String label = text instanceof String[] ? ((String[]) text)[i] : text.toString();
			Point2D.Double at = pixel(at(value("x"), i, 0), at(value("y"), i, 0));
			g.drawString(label, (float) (at.x-metrics.stringWidth(label)/2.0), (float) (at.y+(metrics.getAscent()-metrics.getDescent())/2.0));
		}
	}
}
