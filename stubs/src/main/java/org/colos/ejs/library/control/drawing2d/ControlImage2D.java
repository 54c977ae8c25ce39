// Stand-in for the EJS runtime (org.colos.ejs.library), written for this project.
package org.colos.ejs.library.control.drawing2d;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;

import javax.swing.ImageIcon;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementImage;

/**
 * An ElementImage: the image of imageFile centred on (x, y), scaled to sizeX by sizeY, or in its
 * own pixel size when trueSize.
 */
public class ControlImage2D extends ControlElement {
	private ImageIcon image;

	protected Object create() {
		return new ElementImage() {
			protected void paintComponent(Graphics g) { draw((Graphics2D) g); }
		};
	}

	protected void apply(String property, Object value) {
		if ("imageFile".equals(property)) image = icon(value);
		super.apply(property, value);
	}

	private void draw(Graphics2D g) {
		if (image==null) return;
		double x = number("x", 0), y = number("y", 0), sizeX = number("sizeX", 0.1), sizeY = number("sizeY", 0.1);
		Point2D.Double corner = pixel(x-sizeX/2, y+sizeY/2), opposite = pixel(x+sizeX/2, y-sizeY/2);
		if (flag("trueSize", false)) {
			Point2D.Double centre = pixel(x, y);
			g.drawImage(image.getImage(), (int) (centre.x-image.getIconWidth()/2.0), (int) (centre.y-image.getIconHeight()/2.0), null);
		}
		else g.drawImage(image.getImage(), (int) corner.x, (int) corner.y, (int) (opposite.x-corner.x), (int) (opposite.y-corner.y), null);
	}
}
