// Stand-in for the EJS runtime (org.colos.ejs.library), written for this project.
package org.colos.ejs.library.control.drawing2d;

import java.awt.Graphics;
import java.awt.Graphics2D;

import org.opensourcephysics.drawing2d.Set;

/**
 * A Set of numberOfElements texts.
 */
public class ControlTextSet2D extends ControlText2D {
	protected Object create() {
		return new Set() {
			protected void paintComponent(Graphics g) { draw((Graphics2D) g); }
		};
	}
}
