// Stand-in for the EJS runtime (org.colos.ejs.library), written for this project.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/**
 * A JButton bound to a boolean: true shows imageOn and a click runs actionOn; false shows
 * imageOff and a click runs actionOff.
 */
public class ControlTwoStateButton extends ControlElement {
	protected Object create() {
		JButton button = new JButton();
		button.addActionListener(event -> act(flag("variable", true) ? "actionOn" : "actionOff"));
		return button;
	}

	protected void apply(String property, Object value) {
		super.apply(property, value);
		((JButton) getObject()).setIcon(icon(value(flag("variable", true) ? "imageOn" : "imageOff")));
	}
}
