// Stand-in for the EJS runtime (org.colos.ejs.library), written for this project.
package org.colos.ejs.library;

import java.awt.Component;

/**
 * What a simulation asks of its view.
 */
public interface View {
	/** Shows the current values of the model. */
	void update();
	/** Brings the view back to its start. */
	void reset();
	/** The component of the named element, or null. */
	Component getComponent(String name);
}
