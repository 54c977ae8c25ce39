// Stand-in for the EJS runtime (org.colos.ejs.library), written for this project.
package org.colos.ejs.library.control.swing;

import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import org.colos.ejs.library.control.ControlElement;

/**
 * A JSeparator, HORIZONTAL or VERTICAL.
 */
public class ControlSeparator extends ControlElement {
	protected Object create() { return new JSeparator(); }

	protected void apply(String property, Object value) {
		if ("orientation".equals(property)) ((JSeparator) getObject()).setOrientation("VERTICAL".equals(value) ? SwingConstants.VERTICAL : SwingConstants.HORIZONTAL);
		else super.apply(property, value);
	}
}
