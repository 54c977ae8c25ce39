// Stand-in for the EJS runtime (org.colos.ejs.library), written for this project.
package org.colos.ejs.library;

/**
 * The link to a Moodle server, which can't be had here: it only keeps the applet and the
 * simulation it was made for.
 */
public class MoodleConnection {
	private final LauncherApplet applet;
	private final Simulation simulation;

	public MoodleConnection(LauncherApplet applet, Simulation simulation) {
		this.applet = applet;
		this.simulation = simulation;
	}
}
