// Stand-in for the EJS runtime (org.colos.ejs.library), written for this project.
package org.colos.ejs.library.control.swing;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/**
 * A JButton bound to a boolean: true shows imageOn and a click runs actionOn; false shows
 * imageOff and a click runs actionOff.
 */
public class ControlTwoStateButton extends ControlElement {
	private ImageIcon imageOn;
	private ImageIcon imageOff;

	protected Object create() {
		JButton button = new JButton();
		button.addActionListener(event -> act(flag("variable", true) ? "actionOn" : "actionOff"));
		return button;
	}

	/** The two images are loaded when set; each update only picks the one its state shows. */
	protected void apply(String property, Object value) {
		if ("imageOn".equals(property)) imageOn = icon(value);
		else if ("imageOff".equals(property)) imageOff = icon(value);
		else super.apply(property, value);
		((JButton) getObject()).setIcon(flag("variable", true) ? imageOn : imageOff);
	}
}
