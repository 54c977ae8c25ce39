// Stand-in for the EJS runtime (org.colos.ejs.library), written for this project.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/**
 * A JButton with a text or an image; a click runs its action.
 */
public class ControlButton extends ControlElement {
	protected Object create() {
		JButton button = new JButton();
		button.addActionListener(event -> act("action"));
		return button;
	}

	protected void apply(String property, Object value) {
		if ("image".equals(property)) ((JButton) getObject()).setIcon(icon(value));
		else super.apply(property, value);
	}
}
