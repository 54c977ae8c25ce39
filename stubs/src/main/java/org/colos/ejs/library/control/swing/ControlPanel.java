// Stand-in for the EJS runtime (org.colos.ejs.library), written for this project.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;

import org.colos.ejs.library.control.ControlElement;

/**
 * A JPanel: layout "border" or "FLOW:left,hgap,vgap", borderType RAISED_BEVEL.
 */
public class ControlPanel extends ControlElement {
	protected Object create() { return new JPanel(); }

	protected void apply(String property, Object value) {
		JPanel panel = (JPanel) getObject();
		if ("layout".equals(property) && "border".equals(value)) panel.setLayout(new BorderLayout());
		else if ("layout".equals(property) && value.toString().startsWith("FLOW:")) {
			String[] flow = value.toString().substring(5).split(",");
			panel.setLayout(new FlowLayout("left".equals(flow[0]) ? FlowLayout.LEFT : FlowLayout.CENTER, Integer.parseInt(flow[1]), Integer.parseInt(flow[2])));
		}
		else if ("borderType".equals(property) && "RAISED_BEVEL".equals(value)) panel.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		else super.apply(property, value);
	}
}
