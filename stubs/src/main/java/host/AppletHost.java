// Stand-in for a browser's part in running an applet, written for this project: Java 17 has no applet viewer.
package host;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Runs an applet in a JFrame, as a page would: java host.AppletHost AppletClass [name=value ...].
 * The code base and the document base are the current folder; width and height size the frame.
 */
public class AppletHost implements AppletStub {
	private final Map<String,String> parameters = new HashMap<String,String>();
	private final URL base;

	/** A stub with the parameters given as name=value. */
	public AppletHost(String[] nameValues) throws MalformedURLException {
		for (String nameValue : nameValues) {
			int equals = nameValue.indexOf('=');
			if (equals>0) parameters.put(nameValue.substring(0, equals), nameValue.substring(equals+1));
		}
		base = new File(".").getAbsoluteFile().toURI().toURL();
	}

	public boolean isActive() { return true; }
	public URL getDocumentBase() { return base; }
	public URL getCodeBase() { return base; }
	public String getParameter(String name) { return parameters.get(name); }
	public AppletContext getAppletContext() { return null; }
	public void appletResize(int width, int height) {}

	/** Shows the applet in a frame: init() and start(), then stop() and destroy() when it closes. */
	public static void main(String[] args) throws Exception {
		Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
		AppletHost stub = new AppletHost(args);
		applet.setStub(stub);
		SwingUtilities.invokeAndWait(() -> {
			JFrame frame = new JFrame(args[0]);
			frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			frame.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent event) {
					applet.stop();
					applet.destroy();
				}
			});
			frame.add(applet);
			frame.setSize(Integer.parseInt(stub.parameters.getOrDefault("width", "588")), Integer.parseInt(stub.parameters.getOrDefault("height", "524")));
			frame.setVisible(true);
			applet.init();
			applet.start();
			frame.validate();
		});
	}
}
