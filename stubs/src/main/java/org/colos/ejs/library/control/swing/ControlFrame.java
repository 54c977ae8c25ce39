// Stand-in for the EJS runtime (org.colos.ejs.library), written for this project.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;

import org.opensourcephysics.display.OSPRuntime;

/**
 * A JFrame, or a panel when the view replaces it. With exit true, closing it ends the simulation
 * and, out of launcher mode, the program.
 */
public class ControlFrame extends ControlWindow {
	protected Object create() {
		if (isReplaced()) return new JPanel(new BorderLayout());
		JFrame frame = new JFrame() {
			public void dispose() {
				windows.remove(ControlFrame.this);
				super.dispose();
			}
		};
		frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent event) { close(); }
		});
		windows.add(this);
		return frame;
	}

	private void close() {
		if (!flag("exit", false)) {
			((JFrame) getObject()).setVisible(false);
			return;
		}
		invoke("onExit()");
		if (!OSPRuntime.isLauncherMode()) System.exit(0);
	}

	protected void apply(String property, Object value) {
		if (!(getObject() instanceof JFrame)) {
			super.apply(property, value);
			return;
		}
		JFrame frame = (JFrame) getObject();
		if ("title".equals(property)) frame.setTitle(value.toString());
		else if ("visible".equals(property)) showIfVisible();
		else if ("location".equals(property)) frame.setLocation(dimension(value).width, dimension(value).height);
		else if ("size".equals(property)) frame.setSize(dimension(value));
		else if ("resizable".equals(property)) frame.setResizable(bool(value));
		else if ("background".equals(property)) frame.getContentPane().setBackground(color(value, null));
	}
}
