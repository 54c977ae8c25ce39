/*
 * Tests drive the program's Swing view as a user would, by clicking buttons, typing in the mass
 * field and closing windows, then check the model's fields and the texts the view shows. Most
 * tests call start, which applies the options and builds the model as main does and keeps its
 * view; end exits the simulation after each test so that its windows don't reach the next one. Any
 * work on components goes through edt, which waits for the event thread, and waitFor polls a
 * condition with a time limit. Texts drawn by the view are read through their accessible names.
 */
package PSC.TD_I19dot1.AEV_Det_Cap_Term_Massica_v2_pkg;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.display.OSPRuntime;

import host.AppletHost;

/**
 * One test a job of the program, run under a display (Xvfb), with the model built as main builds it.
 */
class JobsTest {
	/**
	 * Set only by start; JUnit makes a new instance for each test, so in tests that never call
	 * start this stays null and end skips onExit.
	 */
	private AEV_Det_Cap_Term_Massica_v2 model;
	private AEV_Det_Cap_Term_Massica_v2View view;

	/** Builds the model as main does, and keeps its view. */
	private AEV_Det_Cap_Term_Massica_v2 start(String... args) {
		// The static options step runs before the model is made, as in main; it can change static
		// state that outlives the test, which is why job9 restores _sSwingView in a finally.
		AEV_Det_Cap_Term_Massica_v2._common_initialization(args);
		model = new AEV_Det_Cap_Term_Massica_v2(args);
		view = model._view;
		return model;
	}

	@AfterEach
	void end() throws Exception {
		// onExit frees the model and disposes the windows of its view and its description dialog;
		// the empty task that follows flushes events still queued, so the next test starts with
		// none pending.
		if (model!=null) model._simulation.onExit();
		edt(() -> {});
	}

	/**
	 * Must be called off the event thread, since invokeAndWait throws there; an exception in the
	 * task comes back wrapped and fails the test.
	 */
	private static void edt(Runnable task) throws Exception { SwingUtilities.invokeAndWait(task); }

	private static void waitFor(BooleanSupplier condition) throws Exception {
		// At most 300 polls of 50 ms, about 15 s; the empty event-thread task then lets pending
		// updates land before the final check, so a timeout fails the test instead of hanging it.
		for (int i=0; i<300 && !condition.getAsBoolean(); i++) Thread.sleep(50);
		edt(() -> {});
		assertTrue(condition.getAsBoolean());
	}

	/**
	 * The view's element texts expose what they draw as their accessible name, so "0.0  s" here is
	 * exactly what the user sees.
	 */
	private static String shown(JComponent text) { return text.getAccessibleContext().getAccessibleName(); }

	/**
	 * Assumes an ImageIcon; its description holds the image source, so callers check only its
	 * ending, such as "play.gif".
	 */
	private static String icon(JButton button) { return ((ImageIcon) button.getIcon()).getDescription(); }

	/** Types into the mass field and presses Enter; the program may answer with a modal alert. */
	private void enterMass(String text) throws Exception {
		// invokeLater rather than invokeAndWait: the action may open a modal alert, which would
		// block invokeAndWait until the alert closed. The empty edt task still runs while a modal
		// dialog pumps events, so it returns in both cases.
		SwingUtilities.invokeLater(() -> { view.mass.setText(text); view.mass.postActionEvent(); });
		edt(() -> {});
	}

	/** Waits for the modal "Erro" alert, closes it, and returns its message. */
	private static String closeAlert() throws Exception {
		List<JDialog> alerts = new ArrayList<>();
		// Polls every window for a showing dialog titled "Erro"; if several match, only the first
		// is used.
		waitFor(() -> {
			for (Window window : Window.getWindows())
				if (window instanceof JDialog && window.isShowing() && "Erro".equals(((JDialog) window).getTitle())) alerts.add((JDialog) window);
			return !alerts.isEmpty();
		});
		// Assumes the alert was built by JOptionPane, whose option pane is the content pane's
		// first child, with a String message.
		String message = (String) ((JOptionPane) alerts.get(0).getContentPane().getComponent(0)).getMessage();
		edt(() -> alerts.get(0).dispose());
		// The second flush lets the modal loop end and the action that opened the alert finish,
		// such as putting the old value back in the field.
		edt(() -> {});
		return message;
	}

	/**
	 * Depth-first and in add order, so the indexes tests use, such as buttons.get(4), follow the
	 * order in which the view added its components; the container itself is never included.
	 */
	private static void collect(Container container, Class<?> type, List<Component> found) {
		for (Component child : container.getComponents()) {
			if (type.isInstance(child)) found.add(child);
			if (child instanceof Container) collect((Container) child, type, found);
		}
	}

	@Test
	void job1_mainShowsOneWindowAndClosingItEndsTheProgram() throws Exception {
		AEV_Det_Cap_Term_Massica_v2.main(new String[0]);
		edt(() -> {});
		List<JFrame> shown = new ArrayList<>();
		// Casts every showing window to JFrame, so any other showing window, for example one left
		// by an earlier test, makes this throw.
		for (Window window : Window.getWindows()) if (window.isShowing()) shown.add((JFrame) window);
		assertEquals(1, shown.size());
		JFrame frame = shown.get(0);
		assertEquals("Frame", frame.getTitle());
		assertEquals(588, frame.getWidth());
		assertEquals(524, frame.getHeight());
		assertEquals(737, frame.getX());
		assertEquals(34, frame.getY());
		List<Component> texts = new ArrayList<>();
		collect(frame.getContentPane(), org.opensourcephysics.drawing2d.ElementText.class, texts);
		List<String> labels = new ArrayList<>();
		for (Component text : texts) labels.add(shown((JComponent) text));
		// Start values in tree order: the temperature text, then the time, then the power.
		assertEquals(List.of("20.0", "0.0  s", "400W"), labels);
		List<Component> buttons = new ArrayList<>();
		collect(frame.getContentPane(), javax.swing.AbstractButton.class, buttons);
		// Counts radio buttons too, as AbstractButton covers them; index 5 is a radio button
		// selected at start.
		assertEquals(7, buttons.size());
		assertEquals("Descrição", ((JButton) buttons.get(4)).getText());
		assertTrue(((javax.swing.JRadioButton) buttons.get(5)).isSelected());
		List<Component> fields = new ArrayList<>();
		collect(frame.getContentPane(), javax.swing.JTextField.class, fields);
		assertEquals("1", ((javax.swing.JTextField) fields.get(0)).getText());

		// Launcher mode is on only for the close and reset in the finally, so the static setting
		// doesn't reach later tests. The first button is then pressed on the closed frame, and the
		// time must stay at 0.0.
		OSPRuntime.setLauncherMode(true);
		try {
			edt(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
			assertFalse(frame.isDisplayable());
			edt(() -> ((JButton) buttons.get(0)).doClick());
			// Long enough for a few 100 ms timer ticks, had the click started play.
			Thread.sleep(300);
			assertEquals("0.0  s", shown((JComponent) texts.get(1)));
		} finally { OSPRuntime.setLauncherMode(false); }
	}

	@Test
	void job2_playRunsUntil300sAndPauseStops() throws Exception {
		start();
		assertTrue(icon(view.playPauseButton).endsWith("play.gif"));
		edt(() -> view.playPauseButton.doClick());
		assertTrue(model._simulation.isPlaying());
		assertTrue(icon(view.playPauseButton).endsWith("pause.gif"));
		// Lets the run go past 5 s of model time before pausing it.
		waitFor(() -> model.t>5);
		edt(() -> view.playPauseButton.doClick());
		double t = model.t;
		assertTrue(icon(view.playPauseButton).endsWith("play.gif"));
		assertEquals(model._format(t, "0.0")+"  s", shown(view.time));
		assertTrue(model.thetta>20);
		assertEquals(model._format(model.thetta, "0.0"), shown(view.moving_thetta));
		// If any step still ran after the pause, t would have moved during these 200 ms.
		Thread.sleep(200);
		assertEquals(t, model.t);

		// Plays again and waits for the program to stop by itself. The tolerance of 0.051 accepts
		// t from 299.9 to 300.0. The temperature matches 20 + 400*300/(3.5*1000) = 20 + 34.29 =
		// 54.3.
		edt(() -> view.playPauseButton.doClick());
		waitFor(() -> model._simulation.isPaused());
		assertEquals(299.95, model.t, 0.051);
		assertEquals(54.3, model.thetta, 1);
		assertTrue(icon(view.playPauseButton).endsWith("play.gif"));
	}

	@Test
	void job3_stepAddsOneStepOfHeat() throws Exception {
		start();
		edt(() -> view.step_f.doClick());
		assertEquals(0.1, model.t, 1e-9);
		// One step of 0.1 s at 400 W and 1 kg (1000 in the mass unit) adds 400*0.1/3500 = 0.0114
		// degrees; a 40% tolerance is allowed.
		assertEquals(400*0.1/(3.5*1000), model.thetta-20, 0.4*400*0.1/(3.5*1000));
		assertEquals("0.1  s", shown(view.time));
		assertTrue(model._simulation.isPaused());
	}

	@Test
	void job4_resetBringsBackEveryStartValue() throws Exception {
		start();
		edt(() -> view.P800W.doClick());
		enterMass("2");
		// Both clicks share one event-thread task, so the reset below is pressed while the
		// simulation plays.
		edt(() -> { view.step_f.doClick(); view.playPauseButton.doClick(); });
		edt(() -> view.resetButton.doClick());
		assertEquals(20, model.thetta);
		assertEquals(0, model.t);
		assertEquals(400, model.P);
		assertEquals(1, model.m_kg);
		assertTrue(view.P400W.isSelected());
		assertFalse(view.P800W.isSelected());
		assertEquals("1", view.mass.getText());
		assertEquals("0.0  s", shown(view.time));
		assertEquals("400W", shown(view.power));
		assertTrue(model._simulation.isPaused());
	}

	@Test
	void job5_restartKeepsPowerAndMass() throws Exception {
		start();
		edt(() -> view.P800W.doClick());
		enterMass("2");
		// Two steps and play, so restart meets a moved clock and a running simulation, unlike the
		// reset in job4, which brings back power and mass as well.
		edt(() -> { view.step_f.doClick(); view.step_f.doClick(); view.playPauseButton.doClick(); });
		edt(() -> view.restart.doClick());
		assertEquals(20, model.thetta);
		assertEquals(0, model.t);
		assertEquals("0.0  s", shown(view.time));
		assertEquals("20.0", shown(view.moving_thetta));
		assertEquals(800, model.P);
		assertEquals(2, model.m_kg);
		assertTrue(model._simulation.isPaused());
	}

	@Test
	void job6_powerButtonsSetTheRateAndTheSelectedOneChangesNothing() throws Exception {
		start();
		edt(() -> view.P800W.doClick());
		assertEquals(800, model.P);
		assertEquals("800W", shown(view.power));
		edt(() -> view.step_f.doClick());
		// At 800 W the same step adds 800*0.1/3500 = 0.0229 degrees, twice the 400 W rise.
		assertEquals(800*0.1/(3.5*1000), model.thetta-20, 0.4*800*0.1/(3.5*1000));
		// P is set by hand so that clicking the radio button that is already selected can be seen
		// to run no action: P stays 123.
		model.P = 123;
		edt(() -> view.P800W.doClick());
		assertEquals(123, model.P);
		edt(() -> view.P400W.doClick());
		assertEquals(400, model.P);
		assertEquals("400W", shown(view.power));
	}

	@Test
	void job7_massFieldSetsTheMassAndOutOfRangeAlertsAndResets() throws Exception {
		start();
		enterMass("2");
		assertEquals(2, model.m_kg);
		// m holds the mass as m_kg times 1000: 2 kg gives 2000.
		assertEquals(2000, model.m);
		edt(() -> view.step_f.doClick());
		// Doubling the mass halves the rise: 400*0.1/7000 = 0.0057 degrees.
		assertEquals(400*0.1/(3.5*2000), model.thetta-20, 0.4*400*0.1/(3.5*2000));
		// Text that is not a number leaves both the mass and the field as they were.
		enterMass("abc");
		assertEquals(2, model.m_kg);
		assertEquals("2", view.mass.getText());

		// Playing first shows that an out-of-range mass pauses the run, puts t back to 0 and sets
		// the mass back to 1 kg. The accepted range is 1 to 3 kg, so 0.5 and 4 each raise an
		// alert.
		edt(() -> view.playPauseButton.doClick());
		enterMass("0.5");
		assertEquals("A massa deve ser maior ou igual a 1 kg.", closeAlert());
		assertEquals(1, model.m_kg);
		assertEquals(0, model.t);
		assertEquals("1", view.mass.getText());
		assertTrue(model._simulation.isPaused());
		enterMass("4");
		assertEquals("A massa deve ser menor ou igual a 3 kg.", closeAlert());
		assertEquals(1, model.m_kg);
		assertEquals("1", view.mass.getText());
	}

	@Test
	void job8_descriptionShowsFourTabsWithTheirPages() throws Exception {
		start();
		edt(() -> view.Descricao.doClick());
		List<JDialog> shown = new ArrayList<>();
		// Exactly one dialog may show, the description, and its content pane holds the tab pane as
		// its first child.
		for (Window window : Window.getWindows()) if (window instanceof JDialog && window.isShowing()) shown.add((JDialog) window);
		assertEquals(1, shown.size());
		JTabbedPane tabs = (JTabbedPane) shown.get(0).getContentPane().getComponent(0);
		String[] titles = { "Apresentação", "Descrição", "Exploração", "Ajuda" };
		String[] headings = { "Determinação da capacidade", "Descrição", "Exploração", "Ajuda" };
		assertEquals(4, tabs.getTabCount());
		for (int i=0; i<4; i++) {
			assertEquals(titles[i], tabs.getTitleAt(i));
			List<Component> html = new ArrayList<>();
			collect((Container) tabs.getComponentAt(i), JEditorPane.class, html);
			// Reads the document's text rather than its markup, and gives it as the failure
			// message so a wrong page can be seen.
			String page = ((JEditorPane) html.get(0)).getDocument().getText(0, ((JEditorPane) html.get(0)).getDocument().getLength());
			assertTrue(page.contains(headings[i]), page);
		}
	}

	@Test
	void htmlPageInfoGivesTheExactLocaleElseTheDefaultElseNull() {
		// The lookup takes the exact locale's entry, falls back to the _default_ entry, and yields
		// null when a class has neither or is not registered at all; asking with the _default_
		// locale also finds nothing if only another locale was registered.
		LocaleItem pt = LocaleItem.getLocaleItem("pt"), en = LocaleItem.getLocaleItem("en_US");
		AEV_Det_Cap_Term_Massica_v2._addHtmlPageInfo("Both", "_default_", "Default", "./default.html");
		AEV_Det_Cap_Term_Massica_v2._addHtmlPageInfo("Both", "en_US", "English", "./en.html");
		assertEquals("English", AEV_Det_Cap_Term_Massica_v2._getHtmlPageClassInfo("Both", en).getTitle());
		assertEquals("Default", AEV_Det_Cap_Term_Massica_v2._getHtmlPageClassInfo("Both", pt).getTitle());
		AEV_Det_Cap_Term_Massica_v2._addHtmlPageInfo("EnglishOnly", "en_US", "English", "./en.html");
		assertNull(AEV_Det_Cap_Term_Massica_v2._getHtmlPageClassInfo("EnglishOnly", pt));
		assertNull(AEV_Det_Cap_Term_Massica_v2._getHtmlPageClassInfo("Missing", pt));
		AEV_Det_Cap_Term_Massica_v2._addHtmlPageInfo("Unknown", "xx_YY", "Unknown", "./xx.html");
		assertNull(AEV_Det_Cap_Term_Massica_v2._getHtmlPageClassInfo("Unknown", LocaleItem.getLocaleItem("_default_")));
	}

	@Test
	void job9_options() throws Exception {
		try {
			start("-_noSwingView");
			// Without the Swing view the frame stays hidden, yet a step still moves the clock by
			// 0.1 s.
			assertFalse(((JFrame) view.drawingFrame).isShowing());
			edt(() -> view.step_f.doClick());
			assertEquals(0.1, model.t, 1e-9);
		} finally { AEV_Det_Cap_Term_Massica_v2._sSwingView = true; }

		// The current look and feel is saved so the finally can put it back for later tests.
		String lookAndFeel = UIManager.getLookAndFeel().getClass().getName();
		try {
			AEV_Det_Cap_Term_Massica_v2._common_initialization(new String[] { "-_lookAndFeel", "javax.swing.plaf.nimbus.NimbusLookAndFeel", "-_decorateWindows" });
			assertEquals("javax.swing.plaf.nimbus.NimbusLookAndFeel", UIManager.getLookAndFeel().getClass().getName());
			assertTrue(JFrame.isDefaultLookAndFeelDecorated());
			AEV_Det_Cap_Term_Massica_v2._common_initialization(new String[] { "-_doNotDecorateWindows", "-_lookAndFeel", lookAndFeel });
			assertFalse(JFrame.isDefaultLookAndFeelDecorated());
		} finally { OSPRuntime.setLookAndFeel(false, lookAndFeel); }

		// A port number is parsed; one that is not a number gives -1.
		AEV_Det_Cap_Term_Massica_v2._common_initialization(new String[] { "-_serverPort", "8080" });
		assertEquals(8080, AEV_Det_Cap_Term_Massica_v2._getServerPort());
		AEV_Det_Cap_Term_Massica_v2._common_initialization(new String[] { "-_serverPort", "x" });
		assertEquals(-1, AEV_Det_Cap_Term_Massica_v2._getServerPort());
	}

	@Test
	void job10_appletShowsTheViewInsideWithAndWithoutAParentFrame() throws Exception {
		JFrame page = new JFrame();
		AEV_Det_Cap_Term_Massica_v2Applet applet = new AEV_Det_Cap_Term_Massica_v2Applet();
		// Parameters are given as name=value; with locale=pt and these Moodle values the
		// simulation should take the pt locale and make its Moodle link, which is read by
		// reflection since the field is protected.
		applet.setStub(new AppletHost(new String[] { "locale=pt", "moodle_upload_file=f", "ejsapp_id=1", "user_id=2", "context_id=3", "language=pt", "username=u" }));
		edt(() -> { page.add(applet); applet.init(); });
		AEV_Det_Cap_Term_Massica_v2View inside = ((AEV_Det_Cap_Term_Massica_v2) applet._model)._view;
		assertTrue(SwingUtilities.isDescendingFrom(inside.drawingPanel, applet));
		assertEquals(LocaleItem.getLocaleItem("pt"), applet._simulation.getLocaleItem());
		java.lang.reflect.Field moodle = Simulation.class.getDeclaredField("moodle");
		moodle.setAccessible(true);
		assertNotNull(moodle.get(applet._simulation));
		edt(applet::stop);
		// After stop, the test expects play to have no effect.
		applet._simulation.play();
		assertFalse(applet._simulation.isPlaying());
		page.dispose();

		// With no parameters and no page around it, the applet must show the view inside itself,
		// the drawing frame must stay hidden, and no Moodle link is made.
		AEV_Det_Cap_Term_Massica_v2Applet alone = new AEV_Det_Cap_Term_Massica_v2Applet();
		alone.setStub(new AppletHost(new String[0]));
		edt(alone::init);
		AEV_Det_Cap_Term_Massica_v2View captured = ((AEV_Det_Cap_Term_Massica_v2) alone._model)._view;
		assertTrue(SwingUtilities.isDescendingFrom(captured.drawingPanel, alone));
		assertFalse(captured.drawingFrame.isShowing());
		assertNull(moodle.get(alone._simulation));
		edt(alone::stop);
	}

	@Test
	void job11_modelPaneRunsInsideAnotherFrame() throws Exception {
		JFrame other = new JFrame("Other");
		// The model's view comes as a component to place in a frame the caller owns; its first
		// button plays and pauses.
		JComponent pane = AEV_Det_Cap_Term_Massica_v2.getModelPane(new String[0], other);
		edt(() -> { other.add(pane); other.pack(); other.setVisible(true); });
		List<Component> buttons = new ArrayList<>();
		collect(pane, JButton.class, buttons);
		List<Component> texts = new ArrayList<>();
		collect(pane, org.opensourcephysics.drawing2d.ElementText.class, texts);
		edt(() -> ((JButton) buttons.get(0)).doClick());
		waitFor(() -> !"0.0  s".equals(shown((JComponent) texts.get(1))));
		edt(() -> ((JButton) buttons.get(0)).doClick());
		// No window but the caller's frame may show: the model opens none of its own.
		for (Window window : Window.getWindows()) assertTrue(window==other || !window.isShowing());
		other.dispose();
	}

	@Test
	void job12_modelPagesSwitchOffAndOn() throws Exception {
		start();
		// With Evol Page off a step changes nothing. With FixRel Page off the clock still moves,
		// but the shown time stays at 0.0.
		model._setPageEnabled("Evol Page", false);
		edt(() -> view.step_f.doClick());
		assertEquals(20, model.thetta);
		assertEquals(0, model.t);
		model._setPageEnabled("Evol Page", true);
		model._setPageEnabled("FixRel Page", false);
		edt(() -> view.step_f.doClick());
		assertEquals(0.1, model.t, 1e-9);
		assertEquals("0.0  s", shown(view.time));
		model._setPageEnabled("FixRel Page", true);

		// System.out is swapped to catch the message for an unknown page name and is put back in a
		// finally, even if the call throws.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try { model._setPageEnabled("Other Page", false); } finally { System.setOut(out); }
		assertTrue(printed.toString().contains("Page not found: Other Page"));
	}
}
