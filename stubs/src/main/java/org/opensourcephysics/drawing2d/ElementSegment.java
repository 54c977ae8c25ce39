// Stand-in for the Open Source Physics library (org.opensourcephysics), written for this project.
package org.opensourcephysics.drawing2d;

import javax.swing.JComponent;

/**
 * A drawable of a DrawingPanel2D; the element that makes it paints it.
 */
public class ElementSegment extends JComponent {
}
