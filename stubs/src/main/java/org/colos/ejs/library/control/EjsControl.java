// Stand-in for the EJS runtime (org.colos.ejs.library), written for this project.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.JOptionPane;

import org.colos.ejs.library.Simulation;

/**
 * Holds a view's elements and the variables they are bound to, and calls the targets that their
 * actions and expressions name.
 */
public class EjsControl {
	private static int defaultScreen;
	private final Object simulation;
	final String replaceName;
	private final Frame replaceOwner;
	private final Map<String,Object> targets = new HashMap<String,Object>();
	private final Map<String,Object> variables = new ConcurrentHashMap<String,Object>();
	private final Set<String> listeners = ConcurrentHashMap.newKeySet();
	private final Map<String,ControlElement> elements = new LinkedHashMap<String,ControlElement>();
	private boolean updateSimulation;
	private URL userCodebase;

	/**
	 * When replaceName names a window element, that element is built as a panel, and the view's
	 * dialogs are owned by replaceOwner.
	 */
	public EjsControl(Object simulation, String replaceName, Frame replaceOwner) {
		this.simulation = simulation;
		this.replaceName = replaceName;
		this.replaceOwner = replaceOwner;
	}

	public static void setDefaultScreen(int screen) { defaultScreen = screen; }

	/** Names an object that actions and expressions may call, as "name.method()". */
	public void addTarget(String name, Object target) { targets.put(name, target); }

	/** Nothing to prepare here: the variables come with the first update(). */
	public void initialize() {}

	/** Whether a value the user changes goes on to the simulation through read(name). */
	public void setUpdateSimulation(boolean update) { updateSimulation = update; }
	public void setUserCodebase(URL codebase) { userCodebase = codebase; }
	public void addListener(String name) { listeners.add(name); }

	public void setValue(String name, double value) { variables.put(name, value); }
	public void setValue(String name, boolean value) { variables.put(name, value); }
	public double getDouble(String name) { return ((Number) variables.getOrDefault(name, 0.0)).doubleValue(); }
	public boolean getBoolean(String name) { return Boolean.TRUE.equals(variables.get(name)); }

	public ControlElement addElement(ControlElement element, String name) {
		element.attach(this, name);
		elements.put(name, element);
		return element;
	}
	public ControlElement getElement(String name) { return elements.get(name); }
	public ControlElement getConfigurableElement(String name) { return getElement(name); }

	/** The component of the named element, or null. */
	public Component getComponent(String name) {
		ControlElement element = elements.get(name);
		return element!=null && element.getObject() instanceof Component ? (Component) element.getObject() : null;
	}

	/** Takes the model's values, then shows them in every bound or expression property. */
	public void update() {
		propagateValues();
		ControlElement.onEventThread(() -> {
			for (ControlElement element : elements.values()) element.refresh();
		});
	}

	public void reset() {
		resetTraces();
		update();
	}

	/** Nothing in this view keeps a trace. */
	public void resetTraces() {}

	/** The stand-in has no elements menu. */
	public void addElementsMenuEntries() {}

	/** A modal message dialog over the named element ("" is the main window). */
	public void alert(String elementName, String title, String message) {
		Component over = elementName.isEmpty() ? getComponent(((Simulation) simulation).getMainWindow()) : getComponent(elementName);
		ControlElement.onEventThread(() -> JOptionPane.showMessageDialog(replaceOwner!=null ? replaceOwner : over, message, title, JOptionPane.ERROR_MESSAGE));
	}

	public void showDescription(boolean show) { ((Simulation) simulation).showDescription(show); }

	// Overridden by the view

	public void read() {}
	public void read(String name) {}
	public void propagateValues() {}
	public void blockVariable(String name) {}

	// Used by the elements

	boolean hasVariable(String name) { return variables.containsKey(name); }

	/** The value of a variable, or the result of "target.method()". */
	Object resolve(String source) {
		return source.endsWith(")") ? call(source) : variables.get(source);
	}

	/** Calls "target.method()", or "method()" on the simulation. */
	Object call(String expression) {
		int dot = expression.indexOf('.'), open = expression.indexOf('(');
		boolean bare = dot<0 || dot>open;
		Object target = bare ? simulation : targets.get(expression.substring(0, dot));
		try { return target.getClass().getMethod(expression.substring(bare ? 0 : dot+1, open)).invoke(target); }
		catch (InvocationTargetException exc) { throw new IllegalStateException(expression, exc.getCause()); }
		catch (ReflectiveOperationException exc) { throw new IllegalStateException(expression, exc); }
	}

	/** The user changed a variable: kept here, and read by the view when it listens to it. */
	void write(String name, Object value) {
		variables.put(name, value);
		if (updateSimulation && listeners.contains(name)) read(name);
	}
}
