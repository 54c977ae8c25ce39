// Stand-in for the EJS runtime (org.colos.ejs.library), written for this project.
package org.colos.ejs.library.control.swing;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JFrame;

import org.colos.ejs.library.control.ControlElement;

/**
 * A window element. While windows are kept hidden none shows.
 */
public abstract class ControlWindow extends ControlElement {
	private static volatile boolean keepHidden;
	static final List<ControlWindow> windows = new CopyOnWriteArrayList<ControlWindow>();

	/**
	 * While true no window shows; set to false, each window whose visible is true and that was
	 * not captured shows.
	 */
	public static void setKeepHidden(boolean hidden) {
		keepHidden = hidden;
		if (!hidden) onEventThread(() -> {
			for (ControlWindow window : windows) window.showIfVisible();
		});
	}

	/** Shows the frame when its visible is true, unless kept hidden or captured by an applet. */
	void showIfVisible() {
		JFrame frame = (JFrame) getObject();
		boolean captured = frame.getContentPane().getParent()!=frame.getLayeredPane();
		frame.setVisible(flag("visible", false) && !keepHidden && !captured);
	}
}
