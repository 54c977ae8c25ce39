// Stand-in for the Open Source Physics library (org.opensourcephysics), written for this project.
package org.opensourcephysics.drawing2d;

import javax.accessibility.AccessibleContext;
import javax.swing.JComponent;

/**
 * A text of a DrawingPanel2D; the element that makes it paints it and names it for screen readers.
 */
public class ElementText extends JComponent {
	public AccessibleContext getAccessibleContext() {
		if (accessibleContext==null) accessibleContext = new AccessibleJComponent() {};
		return accessibleContext;
	}
}
