// Stand-in for the EJS runtime (org.colos.ejs.library), written for this project.
package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.geom.Point2D;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;

import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * An element of a view: it makes its object (a component or a drawable) and sets it up from
 * properties. A property is an action, a %expression%, a variable of the control it is bound to,
 * or a constant.
 */
public abstract class ControlElement {
	private static final java.util.Set<String> ACTIONS = java.util.Set.of("action", "actionOn", "actionOff", "actionon", "_ejs_SecondAction_");
	private static final Map<String,Color> COLORS = Map.of("GRAY", Color.GRAY, "WHITE", Color.WHITE, "LIGHTGRAY", Color.LIGHT_GRAY, "BLACK", Color.BLACK, "GREEN", Color.GREEN);

	EjsControl control;
	private String name;
	private Object object;
	private final Map<String,String> actions = new HashMap<String,String>();
	private final Map<String,String> bindings = new LinkedHashMap<String,String>();
	private final Map<String,Object> values = new HashMap<String,Object>();

	/** Makes the element's object, once its control and name are known. */
	protected abstract Object create();

	void attach(EjsControl control, String name) {
		this.control = control;
		this.name = name;
		object = create();
	}

	public ControlElement setProperty(String property, String value) {
		bindings.remove(property);
		if (ACTIONS.contains(property)) actions.put(property, value);
		else if (value.length()>1 && value.startsWith("%") && value.endsWith("%")) bind(property, value.substring(1, value.length()-1));
		else if (control.hasVariable(value)) bind(property, value);
		else set(property, parse(value));
		return this;
	}

	/** The component, or the drawable, that the element made. */
	public Object getObject() { return object; }

	private void bind(String property, String source) {
		bindings.put(property, source);
		set(property, control.resolve(source));
	}

	/** Reads every bound and expression property again. On the event thread. */
	void refresh() {
		for (Map.Entry<String,String> binding : bindings.entrySet()) set(binding.getKey(), control.resolve(binding.getValue()));
	}

	private void set(String property, Object value) {
		onEventThread(() -> {
			values.put(property, value);
			apply(property, value);
		});
	}

	/**
	 * Numbers, booleans and lists of numbers ("a, b", "new double[]{a,b}") are parsed; anything
	 * else stays the text it is.
	 */
	private static Object parse(String value) {
		String text = value.trim();
		if (text.equals("true") || text.equals("false")) return Boolean.valueOf(text);
		if (text.startsWith("new double[]{")) text = text.substring(13, text.length()-1);
		try {
			String[] parts = text.split(",");
			double[] numbers = new double[parts.length];
			for (int i=0; i<parts.length; i++) numbers[i] = Double.parseDouble(parts[i].trim());
			return numbers.length==1 ? (Object) numbers[0] : numbers;
		} catch (NumberFormatException exc) { return value; }
	}

	/**
	 * Sets a property of the object; each kind of element adds its own. Here: parent, position,
	 * tooltip, visible, size and text.
	 */
	protected void apply(String property, Object value) {
		Component component = (Component) object;
		if ("parent".equals(property)) {
			Object parent = control.getElement(value.toString()).getObject();
			Container container = parent instanceof RootPaneContainer ? ((RootPaneContainer) parent).getContentPane() : (Container) parent;
			String position = (String) values.get("position");
			if (position!=null) container.add(component, Character.toUpperCase(position.charAt(0))+position.substring(1));
			else if (parent instanceof DrawingPanel2D) container.add(component, 0);
			else container.add(component);
			container.revalidate();
		}
		else if ("tooltip".equals(property)) ((JComponent) component).setToolTipText(value.toString());
		else if ("visible".equals(property)) component.setVisible(bool(value));
		else if ("size".equals(property)) component.setPreferredSize(dimension(value));
		else if ("text".equals(property) && component instanceof JLabel) ((JLabel) component).setText(value.toString());
		else if ("text".equals(property) && component instanceof AbstractButton) ((AbstractButton) component).setText(value.toString());
		component.repaint();
	}

	/** The current value of a property, or null. */
	protected Object value(String property) { return values.get(property); }

	/** The current value of a property as a number, or the fallback. */
	protected double number(String property, double fallback) {
		Object value = values.get(property);
		return value==null ? fallback : number(value);
	}

	/** Whether a property is true, or the fallback when it is not set. */
	protected boolean flag(String property, boolean fallback) {
		Object value = values.get(property);
		return value==null ? fallback : bool(value);
	}

	/** Runs the action of the property, then the element's second action. */
	protected void act(String property) {
		invoke(actions.get(property));
		invoke(actions.get("_ejs_SecondAction_"));
	}

	/** Calls "target.method()", or "method()" on the simulation. */
	protected void invoke(String action) {
		if (action!=null) control.call(action);
	}

	/**
	 * The user changed the value of a bound property: it goes to the control's variable, then
	 * the second action runs.
	 */
	protected void write(String property, Object value) {
		control.write(bindings.get(property), value);
		invoke(actions.get("_ejs_SecondAction_"));
	}

	/** Whether the view builds this window element as a panel. */
	protected boolean isReplaced() { return name.equals(control.replaceName); }

	/** Maps a point of the parent drawing panel's world onto its pixels (y upwards). */
	protected Point2D.Double pixel(double x, double y) {
		ControlElement panel = control.getElement((String) values.get("parent"));
		Component component = (Component) panel.object;
		double minX = panel.number("minimumX", -1), maxX = panel.number("maximumX", 1);
		double minY = panel.number("minimumY", -1), maxY = panel.number("maximumY", 1);
		return new Point2D.Double((x-minX)/(maxX-minX)*component.getWidth(), (maxY-y)/(maxY-minY)*component.getHeight());
	}

	protected static double number(Object value) {
		return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
	}

	protected static boolean bool(Object value) {
		return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString().trim());
	}

	/** The value for the element of that index of a set: one of a list, or a single value. */
	protected static double at(Object value, int index, double fallback) {
		if (value instanceof double[]) return ((double[]) value)[Math.min(index, ((double[]) value).length-1)];
		return value==null ? fallback : number(value);
	}

	/** A colour by name (GRAY, WHITE, LIGHTGRAY, BLACK, green) or "r,g,b,a"; else the fallback. */
	protected static Color color(Object value, Color fallback) {
		if (value instanceof double[]) {
			double[] c = (double[]) value;
			return new Color((int) c[0], (int) c[1], (int) c[2], c.length>3 ? (int) c[3] : 255);
		}
		return value==null ? fallback : COLORS.getOrDefault(value.toString().toUpperCase(), fallback);
	}

	protected static Dimension dimension(Object value) {
		double[] size = (double[]) value;
		return new Dimension((int) size[0], (int) size[1]);
	}

	/** The image of a resource that ResourceLoader finds, or null. */
	protected static ImageIcon icon(Object value) {
		URL url = value==null ? null : ResourceLoader.find(value.toString());
		return url==null ? null : new ImageIcon(url);
	}

	/** Runs the task on the event thread and waits for it. */
	protected static void onEventThread(Runnable task) {
		if (SwingUtilities.isEventDispatchThread()) { task.run(); return; }
		try { SwingUtilities.invokeAndWait(task); }
		catch (InterruptedException | InvocationTargetException exc) { throw new IllegalStateException(exc); }
	}
}
