// Stand-in for the EJS runtime (org.colos.ejs.library), written for this project.
package org.colos.ejs.library.control.swing;

import javax.swing.JLabel;

import org.colos.ejs.library.control.ControlElement;

/**
 * A JLabel.
 */
public class ControlLabel extends ControlElement {
	protected Object create() { return new JLabel(); }
}
