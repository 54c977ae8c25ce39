// Stand-in for the Open Source Physics library (org.opensourcephysics), written for this project.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

/**
 * Settings of the program as a whole.
 */
public class OSPRuntime {
	public static boolean loadTranslatorTool = true;
	public static boolean loadVideoTool = true;
	public static boolean loadDataTool = true;
	public static boolean loadExportTool = true;
	private static boolean launcherMode;

	/**
	 * Decorates frames and dialogs or not, then sets the look and feel of that class.
	 */
	public static void setLookAndFeel(boolean decorate, String className) {
		JFrame.setDefaultLookAndFeelDecorated(decorate);
		JDialog.setDefaultLookAndFeelDecorated(decorate);
		try { UIManager.setLookAndFeel(className); }
		catch (Exception exc) { exc.printStackTrace(); }
	}

	/** In launcher mode, closing the main window does not end the program. */
	public static void setLauncherMode(boolean mode) { launcherMode = mode; }
	public static boolean isLauncherMode() { return launcherMode; }
}
