/*
 * Builds the window for a simulation of heating a block and links its drawings and controls to the
 * model's variables. The constructor ties view and model together, resets the model, builds every
 * element on the Swing event thread and registers twelve variable names. read copies one named
 * value into the model's field. propagateValues sends model fields back to the view unless
 * blockVariable has switched that name off. reset restores the fixed element properties and
 * switches every name back on. The three per-name methods must list the same names as the
 * addListener calls.
 */
package PSC.TD_I19dot1.AEV_Det_Cap_Term_Massica_v2_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.automaticcontrol.ControlTank;
import org.colos.ejs.library.control.drawing2d.ControlImage2D;
import org.colos.ejs.library.control.drawing2d.ControlSegment2D;
import org.colos.ejs.library.control.drawing2d.ControlSegmentSet2D;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.drawing2d.ControlText2D;
import org.colos.ejs.library.control.drawing2d.ControlTextSet2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlRadioButton;
import org.colos.ejs.library.control.swing.ControlSeparator;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.automaticcontrol.Tank;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementImage;
import org.opensourcephysics.drawing2d.ElementSegment;
import org.opensourcephysics.drawing2d.ElementShape;
import org.opensourcephysics.drawing2d.ElementText;
import org.opensourcephysics.drawing2d.Set;

/**
 * Acts both as the control that owns every named element and as the View the model reaches through
 * its _view field; element names given to addElement are the keys that getElement and parent
 * properties use later.
 */
class AEV_Det_Cap_Term_Massica_v2View extends EjsControl implements View {
	/**
	 * Simulation whose play and pause state is copied to the view on every propagateValues call.
	 */
	private AEV_Det_Cap_Term_Massica_v2Simulation    _simulation;
	/**
	 * Model taken from the simulation by cast; read writes straight into its public fields.
	 */
	private AEV_Det_Cap_Term_Massica_v2 _model;

	/**
	 * Each public element field from here down is null until createControl runs, which the
	 * constructor arranges before it returns; each holds the object returned by getObject() of the
	 * control added under the same name.
	 */
	public Component drawingFrame;
	public DrawingPanel2D drawingPanel;
	/**
	 * Thermometer picture; its visibility follows the show_thermometer variable.
	 */
	public ElementImage thermometer;
	/**
	 * Tank whose level follows thetta_prime and serves as the thermometer column; it is hidden
	 * together with the picture.
	 */
	public Tank tank;
	/**
	 * Nine short tick segments at fixed heights beside the thermometer column.
	 */
	public Set escala;
	/**
	 * Nine labels at the same heights as the ticks; their text comes from a model method.
	 */
	public Set scale_text;
	public ElementShape oven;
	public ElementShape oven_panel;
	public ElementShape block;
	/**
	 * Second tank whose level is computed by a model method rather than bound to a variable.
	 */
	public Tank tank2;
	public ElementShape ball;
	public ElementShape power_source;
	public ElementText power;
	public ElementSegment segment1;
	public ElementSegment segment2;
	public ElementImage time_icon;
	public ElementShape box_time;
	public ElementText time;
	/**
	 * Label whose height and text are both computed by model methods.
	 */
	public ElementText moving_thetta;
	public JPanel buttonsPanel;
	public JButton playPauseButton;
	public JButton step_f;
	public JButton resetButton;
	public JButton restart;
	public JButton Descricao;
	public JSeparator separator1;
	/**
	 * Two radio buttons whose selection calls model methods; the 400W one starts selected.
	 */
	public JRadioButton P400W;
	public JRadioButton P800W;
	public JSeparator separator2;
	public JLabel m_kg___;
	/**
	 * Number field bound to m_kg; the label before it states a 1 kg minimum.
	 */
	public JTextField mass;

	/**
	 * The order of steps matters: the model must be linked and reset before controls are built,
	 * and listeners come last, after the second update.
	 */
	public AEV_Det_Cap_Term_Massica_v2View(AEV_Det_Cap_Term_Massica_v2Simulation   simulation, String  _name, Frame  _frame) {
		super(simulation, _name, _frame);
		_simulation = simulation;
		// Storing this view in the model lets model code reach the view; the cast assumes the
		// simulation holds this exact model type.
		_model = (AEV_Det_Cap_Term_Massica_v2) simulation.getModel();
		_model._view = this;
		// The target names match the _model. prefix used in the action and % property strings in
		// createControl.
		addTarget("_simulation",_simulation);
		addTarget("_model", _model);
		// Resetting here, before initialize() and the first update(), means the first values
		// pushed come from a freshly reset model.
		_model._resetModel();
		initialize();
		// Simulation updates are held off during setup and switched back on once the controls
		// exist and have been filled.
		setUpdateSimulation(false);
		try {
			// When jnlp.codebase is unset, getProperty returns null, new URL(null) throws
			// MalformedURLException, and the empty catch leaves the codebase unchanged.
			setUserCodebase(new URL( System.getProperty("jnlp.codebase") ));
		} catch (Exception ignored) {
		}
		// The first update runs before any element has been created.
		update();
		// Swing components must be built on the event thread; invokeAndWait blocks until
		// createControl finishes, so the element fields are set before the constructor goes on.
		if (SwingUtilities.isEventDispatchThread()) {
			createControl();
		}
		else {
			try {
				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() { createControl();
					}
				});
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		// Menu entries are added only after createControl has made the elements they refer to.
		addElementsMenuEntries();
		// This update reaches the newly created elements, so they show the model's reset values.
		update();
		setUpdateSimulation(true);
		// Twelve names are registered; each also has a branch in read, propagateValues and
		// blockVariable, and a name added here without those branches would have no effect on the
		// model.
		addListener("c");
		addListener("m");
		addListener("m_kg");
		addListener("dT");
		addListener("thetta");
		addListener("P");
		addListener("t");
		addListener("t_seg");
		addListener("dt");
		addListener("thetta_prime");
		addListener("show_thermometer");
		addListener("r");
	}

	/**
	 * The no-argument form does nothing; values move one name at a time through read(String).
	 */
	public void read() {}
	/**
	 * Each branch is a separate if, so a name matching none of the twelve does nothing. For
	 * example, read("m_kg") sets _model.m_kg from the view's m_kg value and clears any block that
	 * blockVariable("m_kg") set, so the next propagateValues sends m_kg again.
	 */
	public void read(String _name) {
		if("c".equals(_name)) {
			_model.c = getDouble("c"); __c_canBeChanged__ = true;
		}
		if("m".equals(_name)) {
			_model.m = getDouble("m"); __m_canBeChanged__ = true;
		}
		if("m_kg".equals(_name)) {
			_model.m_kg = getDouble("m_kg"); __m_kg_canBeChanged__ = true;
		}
		if("dT".equals(_name)) {
			_model.dT = getDouble("dT"); __dT_canBeChanged__ = true;
		}
		if("thetta".equals(_name)) {
			_model.thetta = getDouble("thetta"); __thetta_canBeChanged__ = true;
		}
		if("P".equals(_name)) {
			_model.P = getDouble("P"); __P_canBeChanged__ = true;
		}
		if("t".equals(_name)) {
			_model.t = getDouble("t"); __t_canBeChanged__ = true;
		}
		if("t_seg".equals(_name)) {
			_model.t_seg = getDouble("t_seg"); __t_seg_canBeChanged__ = true;
		}
		if("dt".equals(_name)) {
			_model.dt = getDouble("dt"); __dt_canBeChanged__ = true;
		}
		if("thetta_prime".equals(_name)) {
			_model.thetta_prime = getDouble("thetta_prime"); __thetta_prime_canBeChanged__ = true;
		}
		if("show_thermometer".equals(_name)) {
			// show_thermometer is the one boolean; the other eleven are read with getDouble.
			_model.show_thermometer = getBoolean("show_thermometer"); __show_thermometer_canBeChanged__ = true;
		}
		if("r".equals(_name)) {
			_model.r = getDouble("r"); __r_canBeChanged__ = true;
		}
	}

	/**
	 * _isPlaying and _isPaused are sent on every call without any flag; playPauseButton is bound
	 * to _isPaused, so its two states follow the simulation.
	 */
	public void propagateValues() {
		setValue("_isPlaying", _simulation.isPlaying());
		setValue("_isPaused", _simulation.isPaused());
		// Each model field is sent only while its flag is true, so a name passed to blockVariable
		// stops being overwritten from the model until read or reset sets the flag again.
		if(__c_canBeChanged__) {
			setValue("c",_model.c);
		}
		if(__m_canBeChanged__) {
			setValue("m",_model.m);
		}
		if(__m_kg_canBeChanged__) {
			setValue("m_kg",_model.m_kg);
		}
		if(__dT_canBeChanged__) {
			setValue("dT",_model.dT);
		}
		if(__thetta_canBeChanged__) {
			setValue("thetta",_model.thetta);
		}
		if(__P_canBeChanged__) {
			setValue("P",_model.P);
		}
		if(__t_canBeChanged__) {
			setValue("t",_model.t);
		}
		if(__t_seg_canBeChanged__) {
			setValue("t_seg",_model.t_seg);
		}
		if(__dt_canBeChanged__) {
			setValue("dt",_model.dt);
		}
		if(__thetta_prime_canBeChanged__) {
			setValue("thetta_prime",_model.thetta_prime);
		}
		if(__show_thermometer_canBeChanged__) {
			setValue("show_thermometer",_model.show_thermometer);
		}
		if(__r_canBeChanged__) {
			setValue("r",_model.r);
		}
	}

	/**
	 * One flag per registered name; all start true, blockVariable sets one false, and read or
	 * reset sets it true again.
	 */
	private boolean __c_canBeChanged__ = true;
	private boolean __m_canBeChanged__ = true;
	private boolean __m_kg_canBeChanged__ = true;
	private boolean __dT_canBeChanged__ = true;
	private boolean __thetta_canBeChanged__ = true;
	private boolean __P_canBeChanged__ = true;
	private boolean __t_canBeChanged__ = true;
	private boolean __t_seg_canBeChanged__ = true;
	private boolean __dt_canBeChanged__ = true;
	private boolean __thetta_prime_canBeChanged__ = true;
	private boolean __show_thermometer_canBeChanged__ = true;
	private boolean __r_canBeChanged__ = true;

	/**
	 * Switches off propagation for a single name; unknown names are ignored and repeated calls
	 * leave the flag false.
	 */
	public void blockVariable(String _name) {
		if("c".equals(_name)) {
			__c_canBeChanged__ = false;
		}
		if("m".equals(_name)) {
			__m_canBeChanged__ = false;
		}
		if("m_kg".equals(_name)) {
			__m_kg_canBeChanged__ = false;
		}
		if("dT".equals(_name)) {
			__dT_canBeChanged__ = false;
		}
		if("thetta".equals(_name)) {
			__thetta_canBeChanged__ = false;
		}
		if("P".equals(_name)) {
			__P_canBeChanged__ = false;
		}
		if("t".equals(_name)) {
			__t_canBeChanged__ = false;
		}
		if("t_seg".equals(_name)) {
			__t_seg_canBeChanged__ = false;
		}
		if("dt".equals(_name)) {
			__dt_canBeChanged__ = false;
		}
		if("thetta_prime".equals(_name)) {
			__thetta_prime_canBeChanged__ = false;
		}
		if("show_thermometer".equals(_name)) {
			__show_thermometer_canBeChanged__ = false;
		}
		if("r".equals(_name)) {
			__r_canBeChanged__ = false;
		}
	}

	/**
	 * Elements are added in parent-before-child order, because each parent property names an
	 * element that must already exist. Quoted values that name a variable, such as level
	 * thetta_prime, bind to it, and values wrapped in % call the model method they name. Every
	 * element carries updateAfterModelAction() as its second action.
	 */
	private void createControl() {
		// A hidden 100 by 100 frame named _TOP_SECRET_ that no other element uses as a parent and
		// no field keeps.
		addElement(new ControlFrame(),"_TOP_SECRET_" ).setProperty("waitForReset","true" ).setProperty("visible","false" ).setProperty("background","green" ).setProperty("size","100,100");
		// Main window that holds the drawing panel in its centre and the button row in its south
		// edge.
		drawingFrame = (Component) addElement(new ControlFrame(),"drawingFrame" ).setProperty("_ejs_SecondAction_","updateAfterModelAction()" ).setProperty("exit","true" ).setProperty("waitForReset","true" ).setProperty("title","Frame" ).setProperty("layout","border" ).setProperty("visible","true" ).setProperty("location","737,34" ).setProperty("size","588,524" ).setProperty("resizable","true" ).getObject();
		// Both axes are fixed at -1 to 1 with autoscale off, so every coordinate below is in that
		// square.
		drawingPanel = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"drawingPanel" ).setProperty("_ejs_SecondAction_","updateAfterModelAction()" ).setProperty("position","center" ).setProperty("parent","drawingFrame" ).setProperty("autoscaleX","false" ).setProperty("autoscaleY","false" ).setProperty("minimumX","-1.0" ).setProperty("maximumX","1.0" ).setProperty("minimumY","-1.0" ).setProperty("maximumY","1.0" ).setProperty("square","false" ).setProperty("showCoordinates","false" ).getObject();
		thermometer = (ElementImage) addElement(new ControlImage2D(),"thermometer" ).setProperty("_ejs_SecondAction_","updateAfterModelAction()" ).setProperty("parent","drawingPanel" ).setProperty("x","-0.5" ).setProperty("y","-0.13" ).setProperty("sizeX","0.48" ).setProperty("sizeY","1.65" ).setProperty("visible","show_thermometer" ).setProperty("imageFile","./thermometer_png_final.png" ).getObject();
		// The profile array gives the column's outline; the closed top is off and the level is
		// bound to thetta_prime.
		tank = (Tank) addElement(new ControlTank(),"tank" ).setProperty("_ejs_SecondAction_","updateAfterModelAction()" ).setProperty("parent","drawingPanel" ).setProperty("level","thetta_prime" ).setProperty("x","-0.501" ).setProperty("y","-0.5" ).setProperty("height","1.0" ).setProperty("width","0.045" ).setProperty("profile","new double[]{1.0,0.25,0.25,0.25}" ).setProperty("visible","show_thermometer" ).setProperty("movable","true" ).setProperty("resizable","true" ).setProperty("closedOnTop","false" ).setProperty("lineColor","GRAY" ).setProperty("fillColor","236,47,19,255" ).getObject();
		// The nine y values are spaced 0.125 apart, from -0.499 to 0.501, matching the 1.0 height
		// of the tank whose bottom is at -0.5; the same list appears in scale_text and in reset.
		escala = (Set) addElement(new ControlSegmentSet2D(),"escala" ).setProperty("_ejs_SecondAction_","updateAfterModelAction()" ).setProperty("parent","drawingPanel" ).setProperty("numberOfElements","9" ).setProperty("x","-0.575" ).setProperty("y","-0.499, -0.374, -0.249, -0.124, 0.001, 0.126, 0.251, 0.376, 0.501" ).setProperty("sizeX","0.07" ).setProperty("sizeY","0" ).setProperty("visible","show_thermometer" ).getObject();
		// x is -0.6, slightly left of the tick segments at -0.575, so each label sits beside its
		// tick.
		scale_text = (Set) addElement(new ControlTextSet2D(),"scale_text" ).setProperty("_ejs_SecondAction_","updateAfterModelAction()" ).setProperty("parent","drawingPanel" ).setProperty("numberOfElements","9" ).setProperty("x","-0.6" ).setProperty("y","-0.499, -0.374, -0.249, -0.124, 0.001, 0.126, 0.251, 0.376, 0.501" ).setProperty("sizeX","0.06" ).setProperty("sizeY","0.05" ).setProperty("visible","show_thermometer" ).setProperty("text","%_model._method_for_scale_text_text()%" ).getObject();
		oven = (ElementShape) addElement(new ControlShape2D(),"oven" ).setProperty("_ejs_SecondAction_","updateAfterModelAction()" ).setProperty("parent","drawingPanel" ).setProperty("y","0.2" ).setProperty("sizeX","0.7" ).setProperty("sizeY","0.7" ).setProperty("style","RECTANGLE" ).setProperty("elementposition","NORTH_WEST" ).setProperty("fillColor","WHITE" ).setProperty("lineWidth","10" ).setProperty("drawingLines","true" ).setProperty("drawingFill","true" ).getObject();
		oven_panel = (ElementShape) addElement(new ControlShape2D(),"oven_panel" ).setProperty("_ejs_SecondAction_","updateAfterModelAction()" ).setProperty("parent","drawingPanel" ).setProperty("y","0.3" ).setProperty("sizeX","0.7" ).setProperty("sizeY","0.13" ).setProperty("style","RECTANGLE" ).setProperty("elementposition","SOUTH_WEST" ).setProperty("fillColor","WHITE" ).setProperty("lineWidth","5" ).getObject();
		block = (ElementShape) addElement(new ControlShape2D(),"block" ).setProperty("_ejs_SecondAction_","updateAfterModelAction()" ).setProperty("parent","drawingPanel" ).setProperty("x","0.35" ).setProperty("y","-0.334" ).setProperty("sizeX","0.4" ).setProperty("sizeY","0.3" ).setProperty("style","RECTANGLE" ).setProperty("fillColor","0,192,255,255" ).getObject();
		// The level comes from _method_for_tank2_level; the other properties are fixed.
		tank2 = (Tank) addElement(new ControlTank(),"tank2" ).setProperty("_ejs_SecondAction_","updateAfterModelAction()" ).setProperty("parent","drawingPanel" ).setProperty("level","%_model._method_for_tank2_level()%" ).setProperty("x","0.2" ).setProperty("y","-0.4" ).setProperty("height","0.3" ).setProperty("width","0.02" ).setProperty("movable","true" ).setProperty("resizable","true" ).setProperty("closedOnTop","true" ).setProperty("lineColor","GRAY" ).setProperty("fillColor","236,47,19,255" ).getObject();
		// Round shape at nearly the same x as tank2 and just below its base at -0.4.
		ball = (ElementShape) addElement(new ControlShape2D(),"ball" ).setProperty("_ejs_SecondAction_","updateAfterModelAction()" ).setProperty("parent","drawingPanel" ).setProperty("x","0.199" ).setProperty("y","-0.415" ).setProperty("sizeX","0.05" ).setProperty("sizeY","0.05" ).setProperty("fillColor","236,47,19,255" ).getObject();
		power_source = (ElementShape) addElement(new ControlShape2D(),"power_source" ).setProperty("_ejs_SecondAction_","updateAfterModelAction()" ).setProperty("parent","drawingPanel" ).setProperty("x","0.35" ).setProperty("y","-0.61" ).setProperty("sizeX","0.3" ).setProperty("sizeY","0.2" ).setProperty("style","RECTANGLE" ).setProperty("elementposition","CENTERED" ).setProperty("lineColor","BLACK" ).setProperty("fillColor","LIGHTGRAY" ).getObject();
		// Power reading placed over the power_source box at almost the same centre.
		power = (ElementText) addElement(new ControlText2D(),"power" ).setProperty("_ejs_SecondAction_","updateAfterModelAction()" ).setProperty("parent","drawingPanel" ).setProperty("x","0.35" ).setProperty("y","-0.6" ).setProperty("sizeX","0.2" ).setProperty("sizeY","0.06" ).setProperty("text","%_model._method_for_power_text()%" ).getObject();
		// The segment runs from (x, y) to (x + sizeX, y + sizeY): from (0.21, -0.1) to (-0.48,
		// 0.545).
		segment1 = (ElementSegment) addElement(new ControlSegment2D(),"segment1" ).setProperty("_ejs_SecondAction_","updateAfterModelAction()" ).setProperty("parent","drawingPanel" ).setProperty("x","0.21" ).setProperty("y","-0.1" ).setProperty("sizeX","-0.69" ).setProperty("sizeY","0.645" ).getObject();
		// Runs from (0.21, -0.44) to (-0.505, -0.94), still inside the -1 lower bound.
		segment2 = (ElementSegment) addElement(new ControlSegment2D(),"segment2" ).setProperty("_ejs_SecondAction_","updateAfterModelAction()" ).setProperty("parent","drawingPanel" ).setProperty("x","0.21" ).setProperty("y","-0.44" ).setProperty("sizeX","-0.715" ).setProperty("sizeY","-0.5" ).getObject();
		time_icon = (ElementImage) addElement(new ControlImage2D(),"time_icon" ).setProperty("_ejs_SecondAction_","updateAfterModelAction()" ).setProperty("parent","drawingPanel" ).setProperty("x","0.2" ).setProperty("y","0.364" ).setProperty("trueSize","true" ).setProperty("sizeX","0.0875" ).setProperty("sizeY","0.1" ).setProperty("imageFile","./clock-icon.png" ).getObject();
		box_time = (ElementShape) addElement(new ControlShape2D(),"box_time" ).setProperty("_ejs_SecondAction_","updateAfterModelAction()" ).setProperty("parent","drawingPanel" ).setProperty("x","0.36" ).setProperty("y","0.364" ).setProperty("sizeX","0.19" ).setProperty("sizeY","0.08" ).setProperty("style","RECTANGLE" ).setProperty("lineColor","GRAY" ).setProperty("fillColor","WHITE" ).setProperty("lineWidth","2" ).getObject();
		// Clock text sits inside box_time, whose centre is at x 0.36, and beside the clock icon at
		// x 0.2.
		time = (ElementText) addElement(new ControlText2D(),"time" ).setProperty("_ejs_SecondAction_","updateAfterModelAction()" ).setProperty("parent","drawingPanel" ).setProperty("x","0.4" ).setProperty("y","0.364" ).setProperty("sizeX","0.2" ).setProperty("sizeY","0.05" ).setProperty("text","%_model._method_for_time_text()%" ).getObject();
		// x stays fixed at -0.38 while y comes from a model method, so the label moves only up and
		// down next to the thermometer.
		moving_thetta = (ElementText) addElement(new ControlText2D(),"moving_thetta" ).setProperty("_ejs_SecondAction_","updateAfterModelAction()" ).setProperty("parent","drawingPanel" ).setProperty("x","-0.38" ).setProperty("y","%_model._method_for_moving_thetta_y()%" ).setProperty("sizeX","0.14" ).setProperty("sizeY","0.055" ).setProperty("text","%_model._method_for_moving_thetta_text()%" ).getObject();
		buttonsPanel = (JPanel) addElement(new ControlPanel(),"buttonsPanel" ).setProperty("_ejs_SecondAction_","updateAfterModelAction()" ).setProperty("position","south" ).setProperty("parent","drawingFrame" ).setProperty("layout","FLOW:left,0,0" ).setProperty("borderType","RAISED_BEVEL" ).setProperty("borderJustification","CENTER" ).getObject();
		// Bound to _isPaused, which propagateValues refreshes; the on state shows play and calls
		// actionOn, the off state shows pause and calls actionOff.
		playPauseButton = (JButton) addElement(new ControlTwoStateButton(),"playPauseButton" ).setProperty("_ejs_SecondAction_","updateAfterModelAction()" ).setProperty("parent","buttonsPanel" ).setProperty("variable","_isPaused" ).setProperty("tooltip","Iniciar/pausar a simulação" ).setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif" ).setProperty("actionOn","_model._method_for_playPauseButton_actionOn()" ).setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif" ).setProperty("actionOff","_model._method_for_playPauseButton_actionOff()" ).getObject();
		step_f = (JButton) addElement(new ControlButton(),"step_f" ).setProperty("_ejs_SecondAction_","updateAfterModelAction()" ).setProperty("parent","buttonsPanel" ).setProperty("image","/org/opensourcephysics/resources/controls/images/stepforward.gif" ).setProperty("action","_model._method_for_step_f_action()" ).setProperty("tooltip","Avançar um passo" ).getObject();
		resetButton = (JButton) addElement(new ControlButton(),"resetButton" ).setProperty("_ejs_SecondAction_","updateAfterModelAction()" ).setProperty("parent","buttonsPanel" ).setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif" ).setProperty("action","_model._method_for_resetButton_action()" ).setProperty("tooltip","Reiniciar a simulação" ).getObject();
		restart = (JButton) addElement(new ControlButton(),"restart" ).setProperty("_ejs_SecondAction_","updateAfterModelAction()" ).setProperty("parent","buttonsPanel" ).setProperty("text","" ).setProperty("image","/org/opensourcephysics/resources/controls/images/reset2.gif" ).setProperty("action","_model._method_for_restart_action()" ).setProperty("tooltip","Recomeçar a simulação SEM reiniciar" ).getObject();
		Descricao = (JButton) addElement(new ControlButton(),"Descricao" ).setProperty("_ejs_SecondAction_","updateAfterModelAction()" ).setProperty("parent","buttonsPanel" ).setProperty("text","Descrição" ).setProperty("action","_model._method_for_Descricao_action()" ).setProperty("tooltip","Descrição da simulação" ).getObject();
		separator1 = (JSeparator) addElement(new ControlSeparator(),"separator1" ).setProperty("_ejs_SecondAction_","updateAfterModelAction()" ).setProperty("parent","buttonsPanel" ).setProperty("orientation","HORIZONTAL" ).setProperty("size","15,0" ).getObject();
		// noUnselect is true on both radio buttons, and 400W starts selected while 800W does not.
		P400W = (JRadioButton) addElement(new ControlRadioButton(),"P400W" ).setProperty("_ejs_SecondAction_","updateAfterModelAction()" ).setProperty("parent","buttonsPanel" ).setProperty("selected","true" ).setProperty("text","400W" ).setProperty("noUnselect","true" ).setProperty("actionon","_model._method_for_P400W_actionon()" ).setProperty("tooltip","Baixa potência" ).getObject();
		P800W = (JRadioButton) addElement(new ControlRadioButton(),"P800W" ).setProperty("_ejs_SecondAction_","updateAfterModelAction()" ).setProperty("parent","buttonsPanel" ).setProperty("selected","false" ).setProperty("text","800W" ).setProperty("noUnselect","true" ).setProperty("actionon","_model._method_for_P800W_actionon()" ).setProperty("tooltip","Alta potência" ).getObject();
		separator2 = (JSeparator) addElement(new ControlSeparator(),"separator2" ).setProperty("_ejs_SecondAction_","updateAfterModelAction()" ).setProperty("parent","buttonsPanel" ).setProperty("size","15,0" ).getObject();
		m_kg___ = (JLabel) addElement(new ControlLabel(),"m_kg___" ).setProperty("_ejs_SecondAction_","updateAfterModelAction()" ).setProperty("parent","buttonsPanel" ).setProperty("text"," m (kg) = " ).setProperty("tooltip","Massa do bloco (mínimo: 1 kg)" ).getObject();
		// Parsed number field bound to m_kg, the same name read copies into _model.m_kg.
		mass = (JTextField) addElement(new ControlParsedNumberField(),"mass" ).setProperty("_ejs_SecondAction_","updateAfterModelAction()" ).setProperty("parent","buttonsPanel" ).setProperty("variable","m_kg" ).getObject();
	}

	/**
	 * Re-applies the fixed values from createControl. Properties bound to variables or model
	 * methods are left out: visible, level, text, y of moving_thetta, and every action. The
	 * frame's location, size, layout and exit properties are not re-applied either.
	 */
	public void reset() {
		getElement("drawingFrame" ).setProperty("title","Frame" ).setProperty("visible","true" ).setProperty("resizable","true");
		getElement("drawingPanel" ).setProperty("autoscaleX","false" ).setProperty("autoscaleY","false" ).setProperty("minimumX","-1.0" ).setProperty("maximumX","1.0" ).setProperty("minimumY","-1.0" ).setProperty("maximumY","1.0" ).setProperty("square","false" ).setProperty("showCoordinates","false");
		getElement("thermometer" ).setProperty("x","-0.5" ).setProperty("y","-0.13" ).setProperty("sizeX","0.48" ).setProperty("sizeY","1.65" ).setProperty("imageFile","./thermometer_png_final.png");
		getElement("tank" ).setProperty("x","-0.501" ).setProperty("y","-0.5" ).setProperty("height","1.0" ).setProperty("width","0.045" ).setProperty("profile","new double[]{1.0,0.25,0.25,0.25}" ).setProperty("movable","true" ).setProperty("resizable","true" ).setProperty("closedOnTop","false" ).setProperty("lineColor","GRAY" ).setProperty("fillColor","236,47,19,255");
		getElement("escala" ).setProperty("numberOfElements","9" ).setProperty("x","-0.575" ).setProperty("y","-0.499, -0.374, -0.249, -0.124, 0.001, 0.126, 0.251, 0.376, 0.501" ).setProperty("sizeX","0.07" ).setProperty("sizeY","0");
		getElement("scale_text" ).setProperty("numberOfElements","9" ).setProperty("x","-0.6" ).setProperty("y","-0.499, -0.374, -0.249, -0.124, 0.001, 0.126, 0.251, 0.376, 0.501" ).setProperty("sizeX","0.06" ).setProperty("sizeY","0.05");
		getElement("oven" ).setProperty("y","0.2" ).setProperty("sizeX","0.7" ).setProperty("sizeY","0.7" ).setProperty("style","RECTANGLE" ).setProperty("elementposition","NORTH_WEST" ).setProperty("fillColor","WHITE" ).setProperty("lineWidth","10" ).setProperty("drawingLines","true" ).setProperty("drawingFill","true");
		getElement("oven_panel" ).setProperty("y","0.3" ).setProperty("sizeX","0.7" ).setProperty("sizeY","0.13" ).setProperty("style","RECTANGLE" ).setProperty("elementposition","SOUTH_WEST" ).setProperty("fillColor","WHITE" ).setProperty("lineWidth","5");
		getElement("block" ).setProperty("x","0.35" ).setProperty("y","-0.334" ).setProperty("sizeX","0.4" ).setProperty("sizeY","0.3" ).setProperty("style","RECTANGLE" ).setProperty("fillColor","0,192,255,255");
		getElement("tank2" ).setProperty("x","0.2" ).setProperty("y","-0.4" ).setProperty("height","0.3" ).setProperty("width","0.02" ).setProperty("movable","true" ).setProperty("resizable","true" ).setProperty("closedOnTop","true" ).setProperty("lineColor","GRAY" ).setProperty("fillColor","236,47,19,255");
		getElement("ball" ).setProperty("x","0.199" ).setProperty("y","-0.415" ).setProperty("sizeX","0.05" ).setProperty("sizeY","0.05" ).setProperty("fillColor","236,47,19,255");
		getElement("power_source" ).setProperty("x","0.35" ).setProperty("y","-0.61" ).setProperty("sizeX","0.3" ).setProperty("sizeY","0.2" ).setProperty("style","RECTANGLE" ).setProperty("elementposition","CENTERED" ).setProperty("lineColor","BLACK" ).setProperty("fillColor","LIGHTGRAY");
		getElement("power" ).setProperty("x","0.35" ).setProperty("y","-0.6" ).setProperty("sizeX","0.2" ).setProperty("sizeY","0.06");
		getElement("segment1" ).setProperty("x","0.21" ).setProperty("y","-0.1" ).setProperty("sizeX","-0.69" ).setProperty("sizeY","0.645");
		getElement("segment2" ).setProperty("x","0.21" ).setProperty("y","-0.44" ).setProperty("sizeX","-0.715" ).setProperty("sizeY","-0.5");
		getElement("time_icon" ).setProperty("x","0.2" ).setProperty("y","0.364" ).setProperty("trueSize","true" ).setProperty("sizeX","0.0875" ).setProperty("sizeY","0.1" ).setProperty("imageFile","./clock-icon.png");
		getElement("box_time" ).setProperty("x","0.36" ).setProperty("y","0.364" ).setProperty("sizeX","0.19" ).setProperty("sizeY","0.08" ).setProperty("style","RECTANGLE" ).setProperty("lineColor","GRAY" ).setProperty("fillColor","WHITE" ).setProperty("lineWidth","2");
		getElement("time" ).setProperty("x","0.4" ).setProperty("y","0.364" ).setProperty("sizeX","0.2" ).setProperty("sizeY","0.05");
		getElement("moving_thetta" ).setProperty("x","-0.38" ).setProperty("sizeX","0.14" ).setProperty("sizeY","0.055");
		getElement("buttonsPanel" ).setProperty("borderType","RAISED_BEVEL" ).setProperty("borderJustification","CENTER");
		getElement("playPauseButton" ).setProperty("tooltip","Iniciar/pausar a simulação" ).setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif" ).setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif");
		getElement("step_f" ).setProperty("image","/org/opensourcephysics/resources/controls/images/stepforward.gif" ).setProperty("tooltip","Avançar um passo");
		getElement("resetButton" ).setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif" ).setProperty("tooltip","Reiniciar a simulação");
		getElement("restart" ).setProperty("text","" ).setProperty("image","/org/opensourcephysics/resources/controls/images/reset2.gif" ).setProperty("tooltip","Recomeçar a simulação SEM reiniciar");
		getElement("Descricao" ).setProperty("text","Descrição" ).setProperty("tooltip","Descrição da simulação");
		getElement("separator1" ).setProperty("orientation","HORIZONTAL" ).setProperty("size","15,0");
		getElement("P400W" ).setProperty("selected","true" ).setProperty("text","400W" ).setProperty("noUnselect","true" ).setProperty("tooltip","Baixa potência");
		getElement("P800W" ).setProperty("selected","false" ).setProperty("text","800W" ).setProperty("noUnselect","true" ).setProperty("tooltip","Alta potência");
		getElement("separator2" ).setProperty("size","15,0");
		getElement("m_kg___" ).setProperty("text"," m (kg) = " ).setProperty("tooltip","Massa do bloco (mínimo: 1 kg)");
		// Fetched with no properties, since mass's only property is its binding to m_kg.
		getElement("mass" );
		// Every flag is set back to true so that, after reset, propagateValues sends all twelve
		// model fields again.
		__c_canBeChanged__ = true;
		__m_canBeChanged__ = true;
		__m_kg_canBeChanged__ = true;
		__dT_canBeChanged__ = true;
		__thetta_canBeChanged__ = true;
		__P_canBeChanged__ = true;
		__t_canBeChanged__ = true;
		__t_seg_canBeChanged__ = true;
		__dt_canBeChanged__ = true;
		__thetta_prime_canBeChanged__ = true;
		__show_thermometer_canBeChanged__ = true;
		__r_canBeChanged__ = true;
		// The superclass reset runs last, after the element properties and flags have been
		// restored.
		super.reset();
	}

}
