/*
 * Runs the heating model as an applet. init registers the resource search paths and the four help
 * pages itself, because _common_initialization is not called on this path. It then builds the
 * model and keeps its simulation and view for the overridden controls.
 */
package PSC.TD_I19dot1.AEV_Det_Cap_Term_Massica_v2_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class AEV_Det_Cap_Term_Massica_v2Applet extends LauncherApplet {
	static {
		// Turns off loading of optional tools before any applet instance exists.
		OSPRuntime.loadTranslatorTool = false; OSPRuntime.loadVideoTool = false;
		OSPRuntime.loadDataTool = false; OSPRuntime.loadExportTool = false;
	}

	public void init() {
		super.init();
		ResourceLoader.addAppletSearchPath("/PSC/TD_I19dot1/");
		ResourceLoader.addSearchPath(getCodeBase()+"PSC/TD_I19dot1/");
		ResourceLoader.addSearchPath("PSC/TD_I19dot1/");
		AEV_Det_Cap_Term_Massica_v2._addHtmlPageInfo("Apresentação", "_default_", "Apresentação", "./AEV_Det_Cap_Term_Massica_v2_Intro_1.html");
		AEV_Det_Cap_Term_Massica_v2._addHtmlPageInfo("Descrição", "_default_", "Descrição", "./AEV_Det_Cap_Term_Massica_v2_Intro_2.html");
		AEV_Det_Cap_Term_Massica_v2._addHtmlPageInfo("Exploração", "_default_", "Exploração", "./AEV_Det_Cap_Term_Massica_v2_Intro_3.html");
		AEV_Det_Cap_Term_Massica_v2._addHtmlPageInfo("Ajuda", "_default_", "Ajuda", "./AEV_Det_Cap_Term_Massica_v2_Intro_4.html");
		// With a parent frame the view is built under the name drawingFrame for that frame;
		// otherwise no view name is given.
		if (getParentFrame()!=null) {
			_model = new AEV_Det_Cap_Term_Massica_v2("drawingFrame",getParentFrame(),getCodeBase(),this,null,true);
			_simulation = _model._getSimulation();
			_view = _model._getView();
		}
		else {
			_model = new AEV_Det_Cap_Term_Massica_v2(null,null,getCodeBase(),this,null,true);
			_simulation = _model._getSimulation();
			_view = _model._getView();
		}
		_simulation.initMoodle();
	}
	
	public void _reset(){ _model._reset(); }
	public void _initialize(){ _model._initialize(); }
	/**
	 * Lets the simulation run its exit handling when the applet is stopped.
	 */
	public void stop() { _model.getSimulation().onExit(); }

}
