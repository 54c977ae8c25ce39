// Stand-in for the EJS runtime (org.colos.ejs.library), written for this project.
package org.colos.ejs.library.control.swing;

import java.awt.Container;
import java.awt.event.ItemEvent;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

import org.colos.ejs.library.control.ControlElement;

/**
 * A JRadioButton; those with one parent form a group. Selecting one runs its actionon; setting
 * selected runs nothing, and a click on the selected one changes nothing.
 */
public class ControlRadioButton extends ControlElement {
	private static final Map<Container,ButtonGroup> groups = new WeakHashMap<Container,ButtonGroup>();
	private boolean applying;

	protected Object create() {
		JRadioButton button = new JRadioButton();
		button.addItemListener(event -> {
			if (event.getStateChange()==ItemEvent.SELECTED && !applying) act("actionon");
		});
		return button;
	}

	protected void apply(String property, Object value) {
		JRadioButton button = (JRadioButton) getObject();
		applying = true;
		if ("selected".equals(property)) button.setSelected(bool(value));
		else super.apply(property, value);
		applying = false;
		if ("parent".equals(property)) groups.computeIfAbsent(button.getParent(), parent -> new ButtonGroup()).add(button);
	}
}
