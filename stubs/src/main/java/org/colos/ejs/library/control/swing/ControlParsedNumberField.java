// Stand-in for the EJS runtime (org.colos.ejs.library), written for this project.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.JTextField;

import org.colos.ejs.library.control.ControlElement;

/**
 * A JTextField bound to a double. On Enter a number is written back; any other text changes
 * nothing and the field shows the variable's value again.
 */
public class ControlParsedNumberField extends ControlElement {
	private final DecimalFormat format = new DecimalFormat("0.####", DecimalFormatSymbols.getInstance(Locale.ROOT));
	private double shown = Double.NaN;

	protected Object create() {
		JTextField field = new JTextField(5);
		field.addActionListener(event -> enter(field));
		return field;
	}

	private void enter(JTextField field) {
		try {
			shown = Double.parseDouble(field.getText().trim());
		} catch (NumberFormatException exc) {
			field.setText(format.format(shown));
			return;
		}
		write("variable", shown);
	}

	/** The text changes only when the variable does, so an edit in progress is kept. */
	protected void apply(String property, Object value) {
		if (!"variable".equals(property)) super.apply(property, value);
		else if (number(value)!=shown) {
			shown = number(value);
			((JTextField) getObject()).setText(format.format(shown));
		}
	}
}
