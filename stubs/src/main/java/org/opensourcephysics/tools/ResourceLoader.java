// Stand-in for the Open Source Physics library (org.opensourcephysics), written for this project.
package org.opensourcephysics.tools;

import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Finds the program's resources on the class path.
 */
public class ResourceLoader {
	private static final List<String> searchPaths = new CopyOnWriteArrayList<String>();

	public static void addSearchPath(String path) {
		if (!searchPaths.contains(path)) searchPaths.add(path);
	}
	public static void addAppletSearchPath(String path) { addSearchPath(path); }

	/**
	 * An absolute name ("/a/b.gif") as it is; a relative one ("./b.png") under each search path.
	 * Returns null when none is on the class path.
	 */
	public static URL find(String name) {
		ClassLoader loader = ResourceLoader.class.getClassLoader();
		if (name.startsWith("/")) return loader.getResource(name.substring(1));
		String relative = name.startsWith("./") ? name.substring(2) : name;
		for (String path : searchPaths) {
			URL url = loader.getResource((path.startsWith("/") ? path.substring(1) : path) + relative);
			if (url!=null) return url;
		}
		return null;
	}
}
