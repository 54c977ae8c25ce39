// Stand-in for the EJS runtime (org.colos.ejs.library), written for this project.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * A DrawingPanel2D whose world box is minimumX to maximumX and minimumY to maximumY.
 */
public class ControlDrawingPanel extends ControlElement {
	protected Object create() { return new DrawingPanel2D(); }
}
