// Stand-in for the EJS runtime (org.colos.ejs.library), written for this project.
package org.colos.ejs.library;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Window;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Runs a model: plays its steps on a timer, steps, resets it and keeps its view up to date.
 * Every step runs on the event thread, as the view's actions do.
 */
public abstract class Simulation {
	private static String pathToLibrary;

	protected VideoUtil videoUtil;
	protected MoodleConnection moodle;

	private Model model;
	private View view;
	private boolean underEjs;
	private URL codebase;
	private String[] arguments;
	private final Timer timer = new Timer(100, event -> runSteps());
	private int stepsPerDisplay = 1;
	private volatile boolean playing;
	private boolean ended;
	private boolean autoplay;
	private boolean busy;
	private final Map<String,Dimension> pages = new LinkedHashMap<String,Dimension>();
	private LocaleItem localeItem = LocaleItem.getLocaleItem("_default_");
	private JDialog description;

	public static void setPathToLibrary(String path) { pathToLibrary = path; }

	public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }
	public void setCodebase(URL codebase) { this.codebase = codebase; }
	/** No option here is the simulation's; the arguments are only kept. */
	public void processArguments(String[] arguments) { this.arguments = arguments; }

	public void setModel(Model model) { this.model = model; }
	public Model getModel() { return model; }
	public void setView(View view) { this.view = view; }

	public abstract List<String> getWindowsList();
	/** The window that owns the dialogs. */
	public abstract String getMainWindow();

	// Running

	public void setFPS(int fps) {
		timer.setDelay(1000/fps);
		timer.setInitialDelay(1000/fps);
	}
	public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
	public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

	public void play() {
		if (ended) return;
		playing = true;
		timer.start();
	}
	public void pause() {
		playing = false;
		timer.stop();
	}
	public boolean isPlaying() { return playing; }
	public boolean isPaused() { return !playing; }

	/** Pauses, then runs one step and shows it. */
	public void step() {
		pause();
		onEventThread(() -> {
			model._stepModel();
			model._updateModel();
			view.update();
		});
	}

	public void reset() {
		pause();
		onEventThread(() -> {
			model._resetModel();
			model._initializeModel();
			view.reset();
			model._updateModel();
			view.update();
		});
		if (autoplay) play();
	}

	public void initialize() {
		onEventThread(() -> {
			model._initializeModel();
			model._updateModel();
			view.update();
		});
	}

	/** Brings the model up to date after the user changed it, and shows it. */
	public void updateAfterModelAction() {
		boolean wasBusy = busy;
		busy = true;
		try {
			model._updateModel();
			view.update();
		} finally { busy = wasBusy; }
	}

	/** Stops for good: no more steps. */
	public void setEnded() {
		ended = true;
		pause();
	}

	/** Ends the simulation and disposes its windows. */
	public void onExit() {
		model._freeMemory();
		onEventThread(() -> {
			for (String name : getWindowsList()) {
				Component window = view.getComponent(name);
				if (window instanceof Window) ((Window) window).dispose();
			}
			if (description!=null) description.dispose();
		});
	}

	/**
	 * Runs the steps of one display, unless a step or a user's change is still running under a
	 * modal alert.
	 */
	private void runSteps() {
		if (busy || !playing) return;
		busy = true;
		try {
			for (int i=0; i<stepsPerDisplay && playing; i++) {
				model._stepModel();
				model._updateModel();
			}
			view.update();
		} finally { busy = false; }
	}

	// Description and locale

	public void addDescriptionPage(String name, int width, int height, boolean visible) {
		if (visible) pages.put(name, new Dimension(width, height));
	}

	/**
	 * Builds the description window: a tab for each page, titled and linked as the model's page
	 * info for the current locale says.
	 */
	public void recreateDescriptionPanel() {
		onEventThread(() -> {
			if (description!=null) description.dispose();
			Component main = view.getComponent(getMainWindow());
			description = new JDialog(main instanceof Window ? (Window) main : SwingUtilities.getWindowAncestor(main));
			JTabbedPane tabs = new JTabbedPane();
			for (Map.Entry<String,Dimension> page : pages.entrySet()) {
				HtmlPageInfo info = model._getHtmlPageInfo(page.getKey(), localeItem);
				if (info==null) continue;
				JEditorPane html = new JEditorPane("text/html", "");
				html.setEditable(false);
				URL url = ResourceLoader.find(info.getLink());
				if (url!=null) try (InputStream in = url.openStream()) {
					html.setText(new String(in.readAllBytes(), StandardCharsets.UTF_8));
				} catch (IOException exc) { exc.printStackTrace(); }
				tabs.addTab(info.getTitle(), new JScrollPane(html));
				description.setSize(page.getValue());
			}
			description.add(tabs);
		});
	}

	public void showDescription(boolean show) {
		onEventThread(() -> description.setVisible(show));
	}

	public LocaleItem getLocaleItem() { return localeItem; }
	public void setLocaleItem(LocaleItem item, boolean force) {
		localeItem = item;
		setViewLocale();
	}
	/** Applies the locale to what the simulation shows: the description pages. */
	protected void setViewLocale() { recreateDescriptionPanel(); }

	/** The model's applet, or null. */
	public LauncherApplet initMoodle() { return model._getApplet(); }

	/** Runs the task on the event thread and waits for it. */
	static void onEventThread(Runnable task) {
		if (SwingUtilities.isEventDispatchThread()) { task.run(); return; }
		try { SwingUtilities.invokeAndWait(task); }
		catch (InterruptedException | InvocationTargetException exc) { throw new IllegalStateException(exc); }
	}
}
