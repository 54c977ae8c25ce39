// Stand-in for the EJS runtime (org.colos.ejs.library), written for this project.
package org.colos.ejs.library;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;

/**
 * An applet that shows a model's view inside itself.
 */
public class LauncherApplet extends JApplet {
	public Model _model;
	public Simulation _simulation;
	public View _view;

	/** The Frame the applet sits in, or null. */
	public Frame getParentFrame() {
		return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this);
	}

	/**
	 * Puts the content of the named window of the model's view into the applet. The window keeps
	 * no content, so it no longer shows.
	 */
	public void captureWindow(Model model, String windowName) {
		Component window = model._getView().getComponent(windowName);
		if (window==null) return;
		Simulation.onEventThread(() -> {
			window.setVisible(false);
			setContentPane(window instanceof RootPaneContainer ? ((RootPaneContainer) window).getContentPane() : (Container) window);
			validate();
		});
	}
}
