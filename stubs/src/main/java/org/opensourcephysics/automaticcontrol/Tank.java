// Stand-in for the Open Source Physics library (org.opensourcephysics), written for this project.
package org.opensourcephysics.automaticcontrol;

import javax.swing.JComponent;

/**
 * A tank drawn in a DrawingPanel2D; the element that makes it paints it.
 */
public class Tank extends JComponent {
}
