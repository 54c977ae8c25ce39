// Stand-in for the Open Source Physics library (org.opensourcephysics), written for this project.
package org.opensourcephysics.drawing2d;

import javax.swing.JComponent;

/**
 * A set of drawables of one kind in a DrawingPanel2D; the element that makes it paints them.
 */
public class Set extends JComponent {
}
