/*
 * Models a block of mass m heated at power P, on top of the EJS library. Each step raises the
 * temperature thetta by P*dt/(c*m) with random relative noise. _stepModel runs _evolution1 to
 * advance time and temperature. _updateModel runs _constraints1 to derive m from m_kg, copy the
 * time for display, rescale thetta for the view and pause or reset at the limits. Static state
 * holds launch options and help pages keyed by class name, which _common_initialization fills. The
 * _method_for_ methods give view elements computed values and pass button actions to model calls.
 */
package PSC.TD_I19dot1.AEV_Det_Cap_Term_Massica_v2_pkg;

import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class AEV_Det_Cap_Term_Massica_v2 extends Model {
	
	static {
		_sSwingView = true;
		_sServerPort = -1;
	}
	/**
	 * Cleared by -_noSwingView; while false, the constructor leaves ControlWindow windows hidden.
	 */
	public static boolean _sSwingView;
	
	/**
	 * Port given by -_serverPort, or -1 when the flag is absent or its value does not parse.
	 */
	public static int _sServerPort;
	public static int _getServerPort() { return _sServerPort; }
	
	public AEV_Det_Cap_Term_Massica_v2Simulation _simulation = null;
	public AEV_Det_Cap_Term_Massica_v2View _view = null;
	public AEV_Det_Cap_Term_Massica_v2 _model = this;
	/**
	 * Help pages keyed by page class name, each set holding entries per locale; shared by every
	 * instance and filled only through _addHtmlPageInfo.
	 */
	private static Map<String,Set<HtmlPageInfo>> __htmlPagesMap = new HashMap<String,Set<HtmlPageInfo>>();
	
	/**
	 * The set for className is created on first use even when the locale string yields no item, so
	 * a name can map to an empty set.
	 */
	public static void _addHtmlPageInfo(String className, String localeString, String title, String path) {
		Set<HtmlPageInfo> classInfo = __htmlPagesMap.get(className);
		if (classInfo==null) {
			classInfo = new HashSet<HtmlPageInfo>();
			__htmlPagesMap.put(className, classInfo);
		}
		LocaleItem item = LocaleItem.getLocaleItem(localeString);
		if (item!=null) 
			classInfo.add(new HtmlPageInfo(item,title,path));
	}

	/**
	 * Returns the entry whose locale equals locale, else the one marked default, else null when
	 * the name is unknown or neither exists. With several default entries the last one iterated
	 * wins, and HashSet order is not fixed.
	 */
	public static HtmlPageInfo _getHtmlPageClassInfo(String className,LocaleItem locale) {
		Set<HtmlPageInfo> classInfo = __htmlPagesMap.get(className);
		if (classInfo==null) return null;
		HtmlPageInfo anyLocaleInfo = null;
		for (HtmlPageInfo it : classInfo) {
			if (it.getLocaleItem().isDefaultItem()) anyLocaleInfo = it;
			if (it.getLocaleItem().equals(locale))
				return it;
		}
		return anyLocaleInfo; // This may be null
	}
	
	public HtmlPageInfo _getHtmlPageInfo(String className,LocaleItem locale) {
		return _getHtmlPageClassInfo(className,locale);
	}
	
	public static String _getEjsModel() { return "/PSC/TD_I19dot1/AEV_Det_Cap_Term_Massica_v2.ejs"; }

	public static String _getModelDirectory() { return "PSC/TD_I19dot1/"; }

	public static Dimension _getEjsAppletDimension() { return new Dimension(588,524); }
	public static Set<String> _getEjsResources() {
		Set<String> resources = new HashSet<String>();
		resources.add("/PSC/TD_I19dot1/Creative_Commons_logo.png");
		resources.add("/PSC/TD_I19dot1/IFIMUP_IN.png");
		resources.add("/PSC/TD_I19dot1/logo_aprovacao.jpg");
		resources.add("/PSC/TD_I19dot1/logo_FCup_Banred.jpg");
		resources.add("/PSC/TD_I19dot1/thermometer_png_final.png");
		resources.add("/PSC/TD_I19dot1/ejs.jpg");
		resources.add("/PSC/TD_I19dot1/clock-icon.png");
		return resources;
	}

	/**
	 * Parses launcher flags, then sets look and feel, the resource search path, the library path
	 * and the screen, and registers the four help pages. Flags -_lookAndFeel and -_serverPort read
	 * the next argument as their value and advance i past it.
	 */
	public static boolean _common_initialization(String[] arguments) {
		String lookAndFeelClassName = null;
		boolean decorateFrames = true;
		if (arguments!=null)
			for (int i=0; i<arguments.length; i++) {
				if (arguments[i].equals("-_lookAndFeel")) lookAndFeelClassName = arguments[++i];
				else if (arguments[i].equals("-_decorateWindows")) decorateFrames = true;
				else if (arguments[i].equals("-_doNotDecorateWindows")) decorateFrames = false;
				else if (arguments[i].equals("-_noSwingView")) _sSwingView = false;
				else if (arguments[i].equals("-_serverPort")) try { _sServerPort = Integer.parseInt(arguments[++i]); } catch (Exception exc) { _sServerPort = -1; exc.printStackTrace(); }
				}
		if (lookAndFeelClassName!=null)
			OSPRuntime.setLookAndFeel(decorateFrames,lookAndFeelClassName) ;
		ResourceLoader.addSearchPath("PSC/TD_I19dot1/");
		boolean isDistribution = false;
		try { if ("true".equals(System.getProperty("org.osp.launcher"))) OSPRuntime.setLauncherMode(true); }
			catch(Exception exc) {}
		try { if (System.getProperty("osp_ejs")!=null) { 
			isDistribution = true;
			Simulation.setPathToLibrary("/Applications/EjsS_5.3/bin/config/");
		} 
		} catch(Exception exc) { isDistribution = false; }
		// A missing or non-numeric screen property makes parseInt throw, which is ignored, so the
		// default screen stays.
		try { EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); } catch(Exception exc) {}
		if (!isDistribution){
			Simulation.setPathToLibrary("/Applications/EjsS_5.3/bin/config/");
		}
		_addHtmlPageInfo("Apresentação", "_default_", "Apresentação", "./AEV_Det_Cap_Term_Massica_v2_Intro_1.html");
		_addHtmlPageInfo("Descrição", "_default_", "Descrição", "./AEV_Det_Cap_Term_Massica_v2_Intro_2.html");
		_addHtmlPageInfo("Exploração", "_default_", "Exploração", "./AEV_Det_Cap_Term_Massica_v2_Intro_3.html");
		_addHtmlPageInfo("Ajuda", "_default_", "Ajuda", "./AEV_Det_Cap_Term_Massica_v2_Intro_4.html");
		return true;
	}
	
	public static void main(String[] args) {
		if (!_common_initialization(args)) { 
			if (OSPRuntime.isLauncherMode()) return;
			System.exit(-1);
		}
		new AEV_Det_Cap_Term_Massica_v2(args); }

	/**
	 * Builds a model whose view sits in theFrame and returns its drawingFrame component, or null
	 * if initialization reports failure.
	 */
	public static JComponent getModelPane(String[] args,JFrame theFrame) {
		if (!_common_initialization(args)) return null;
		return (JComponent) (new AEV_Det_Cap_Term_Massica_v2("drawingFrame",theFrame,null,null,args,true))._getView().getComponent("drawingFrame");
    }

	public AEV_Det_Cap_Term_Massica_v2() {
		this(null,null,null,null,null,false);
	}

	public AEV_Det_Cap_Term_Massica_v2(String[] args) {
		this(null,null,null,null,args,true); 
	}

	/**
	 * resetFirst is handed to the Simulation, where it decides whether autoplay is turned off
	 * before or after the first reset.
	 */
	public AEV_Det_Cap_Term_Massica_v2(String viewName,Frame frame,URL codeBase,LauncherApplet applet,String[] args,boolean resetFirst) {
		// Windows stay hidden while the simulation and view are assembled, and are released
		// afterwards only when the Swing view is enabled.
		ControlWindow.setKeepHidden(true);
		__theArguments  = args;
		__theApplet = applet;
		NumberFormat numberFormatter = NumberFormat.getInstance();
		if (numberFormatter instanceof DecimalFormat) {
			DecimalFormatSymbols symbols = ((DecimalFormat) numberFormatter).getDecimalFormatSymbols();
			symbols.setDecimalSeparator('.');
			((DecimalFormat) numberFormatter).setDecimalFormatSymbols(symbols);
		}
		// The Simulation constructor assigns _simulation and _view on this model itself, so both
		// are set once it returns.
		_simulation = new AEV_Det_Cap_Term_Massica_v2Simulation(this,viewName,frame,codeBase,resetFirst);
		_simulation.processArguments(args);
		if (_sSwingView) ControlWindow.setKeepHidden(false);
	}

	// Methods to make this work as an ordinary model
	
	public String _getClassEjsModel() { return _getEjsModel(); }
	public Set<String> _getClassEjsResources() { return _getEjsResources(); }
	public String _getClassModelDirectory() { return _getModelDirectory(); }
	public View _getView() { return _view; }
	public Simulation _getSimulation() { return _simulation; }

	public int _getPreferredStepsPerDisplay() { return 25; }

	// Methods for the solvers
	
	public void _resetModel() { 
		 // Restores each model variable to its declared start value and re-enables both pages; dT
		 // and r are left alone because _evolution1 overwrites them on every step.
		 _isEnabled_evolution1 = true;
		 _isEnabled_constraints1 = true;
		c = 3.5;
		m = 2000.0;
		m_kg = 1.0;
		thetta = 20.0;
		P = 400.0;
		t = 0.0;
		t_seg = 0.0;
		dt = 0.1;
		thetta_prime = 0.0;
		show_thermometer = true;
	}
	public void _initializeSolvers() {
	}
	public void _initializeModel() { __shouldBreak = false;
		_initializeSolvers();
	}
	public void _automaticResetSolvers() { 
	}
	public void _resetSolvers() { 
	}
	/**
	 * Runs one evolution step only while "Evol Page" is enabled; clearing __shouldBreak first
	 * keeps a break from an earlier call from carrying over.
	 */
	public void _stepModel() {
		__shouldBreak = false;
		if (_isEnabled_evolution1)
			_evolution1(); // remember to call condition in case of a break
		if (__shouldBreak) return;
		__shouldBreak = false;
	}
	/**
	 * Recomputes derived values only while "FixRel Page" is enabled.
	 */
	public void _updateModel() {
		__shouldBreak = false;
		if (_isEnabled_constraints1)
			_constraints1(); // remember to call condition in case of a break
		if (__shouldBreak) return;
		__shouldBreak = false;
	}
	public void _readFromViewAfterUpdate() { 
	}

	/**
	 * Ends the simulation thread before asking for garbage collection, so the thread can be
	 * collected.
	 */
	public void _freeMemory() {
		getSimulation().setEnded(); // signals the EjsS thread to finish
	    System.gc(); // to gc the simulation thread
	}

	// Variables for the model

	public double c = 3.5;;
	/**
	 * Overwritten by _constraints1 as m_kg*1000 on each update, so only m_kg sets the mass.
	 */
	public double m = 2000.0;;
	public double m_kg = 1;;
	public double dT;
	/**
	 * Temperature; starts at 20 and returns to 20 on restart.
	 */
	public double thetta = 20.0;;
	public double P = 400.0;;
	public double t = 0.0;;
	public double t_seg = 0.0;;
	public double dt = 0.1;;
	/**
	 * thetta rescaled by _constraints1 for placing view elements.
	 */
	public double thetta_prime = 0.0;;
	public boolean show_thermometer = true;;
	/**
	 * Noise factor of the latest step, from -0.4 up to just under 0.4.
	 */
	public double r;
	
	// Internal initialization of the translator
	
	static {
		__translatorUtil = new TranslatorUtil();
	}

	/**
	 * Compares pageName with both page names; an unknown name only prints a warning.
	 */
	public void _setPageEnabled(String pageName,boolean enable) {
		boolean pageFound = false;
		if ("Evol Page".equals(pageName)) { pageFound = true; _isEnabled_evolution1 = enable; }
		if ("FixRel Page".equals(pageName)) { pageFound = true; _isEnabled_constraints1 = enable; }
		if (!pageFound) System.out.println("_setPageEnabled() warning. Page not found: "+pageName);
	}

	// ******************* START OF THE PROTECTED ZONE -- EJS_m_4 *************************************

	// These are the pages for the model
	
	private boolean _isEnabled_evolution1 = true;
	
	/**
	 * With the defaults P=400, dt=0.1, c=3.5 and m=2000, the base rise is 40/7000, about 0.0057
	 * per step. Noise of up to 40% either way gives about 0.0034 to 0.0080.
	 */
	public void _evolution1() { 
		double kt = 0.4;
		t = t+dt;
		dT = P*dt/c/m;
		// random relative noise in [-kt, kt)
		r = Math.random();
		// Maps Math.random's [0,1) onto [-kt, kt): r=0.75 gives 0.75*0.8-0.4 = 0.2, a 20% boost to
		// dT.
		r = r*kt*2-kt;
		dT = dT + r*dT;
		thetta = thetta + dT;
	}

	private boolean _isEnabled_constraints1 = true;
	
	public void _constraints1() { 
		m = m_kg*1000;
		t_seg = t;
		// Linear map sending thetta 20 to 0 and thetta 100 to 1; thetta 60 gives 0.75-0.25 = 0.5.
		thetta_prime = 0.0125 * thetta - 0.25;
		// Comparing with 300-dt still stops a t that falls just short of 300 after repeated
		// additions of dt; with dt 0.1 the pause comes at about 299.9.
		if (t >= 300-dt) { _pause(); }
		// m below 1000 means m_kg below 1, and above 3000 means m_kg above 3; either shows an
		// alert, pauses and resets.
		if (m < 1000) {_view.alert("", "Erro", "A massa deve ser maior ou igual a 1 kg."); 
		_pause(); _reset(); }
		if (m > 3000) { _view.alert("", "Erro", "A massa deve ser menor ou igual a 3 kg.");
		_pause(); _reset(); }
	}
	
	
	// ******************* END OF THE PROTECTED ZONE -- EJS_m_4
	
	// Methods for the view
	
	// ******************* START OF THE PROTECTED ZONE -- EJS_m_5 *************************************

	public void restart() {
		// Returns only time and temperature to their start values and clears the traces, keeping P
		// and the mass, then pauses; _resetSolvers has an empty body here.
		_view.resetTraces(); t=0; _resetSolvers(); thetta = 20; t = 0; _pause();
	}
	
	// ******************* END OF THE PROTECTED ZONE -- EJS_m_5
	
	// Methods for programmable links
	
	public String[] _method_for_scale_text_text() { 
		// value is "20", "30", "40", "50", "60", "70", "80", "90", "100"
		return new String[] {"20", "30", "40", "50", "60", "70", "80", "90", "100"}; 
	}

	/**
	 * Fill level runs from 0.05 at thetta 20 to 0.15 at thetta 100.
	 */
	public double _method_for_tank2_level() { 
		// value is "thetta_prime/10.0+0.05"
		return thetta_prime/10.0 + 0.05; 
	}

	public String _method_for_power_text() { 
		// value is """+_format(P,"000")+"W""
		return ""+_format(P,"000")+"W"; 
	}

	public String _method_for_time_text() { 
		// value is """+_format(t_seg,"0.0")+"  s""
		return ""+_format(t_seg,"0.0")+"  s"; 
	}

	/**
	 * Vertical position runs from -0.5 at thetta 20 to 0.5 at thetta 100.
	 */
	public double _method_for_moving_thetta_y() { 
		// value is "thetta_prime-0.5"
		return thetta_prime-0.5; 
	}

	public String _method_for_moving_thetta_text() { 
		// value is """+_format(thetta,"0.0")"
		return ""+_format(thetta,"0.0"); 
	}

	public void _method_for_playPauseButton_actionOn() { 
		// action is "_play()" 
		_play(); 
	}

	public void _method_for_playPauseButton_actionOff() { 
		// action is "_pause()" 
		_pause(); 
	}

	public void _method_for_step_f_action() { 
		// action is "_step()" 
		_step(); 
	}

	public void _method_for_resetButton_action() { 
		// action is "_reset()" 
		_reset(); 
	}

	public void _method_for_restart_action() { 
		// action is "restart();" 
		restart();; 
	}

	public void _method_for_Descricao_action() { 
		// action is "_view.showDescription(true);" 
		_view.showDescription(true);; 
	}

	/**
	 * Only P changes, so the next step's base rise uses it; 800 doubles it to about 0.0114.
	 */
	public void _method_for_P400W_actionon() { 
		// action is "P = 400;" 
		P = 400;; 
	}

	public void _method_for_P800W_actionon() { 
		// action is "P = 800;" 
		P = 800;; 
	}



}
