/*
 * Connects the model to its view and playback settings. The constructor creates the view, stores
 * the simulation and view back into the model, sets the frame rate and steps per display, resets
 * once, adds four description pages and applies a locale. setViewLocale gives named view elements
 * their labels, tooltips, sizes and images. initMoodle opens a Moodle connection only when the
 * applet supplies every required parameter.
 */
package PSC.TD_I19dot1.AEV_Det_Cap_Term_Massica_v2_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

class AEV_Det_Cap_Term_Massica_v2Simulation extends Simulation {
	private AEV_Det_Cap_Term_Massica_v2View mMainView;
	
	/**
	 * _model._simulation is set before the view is built, so the model already refers to this
	 * simulation while its view is created.
	 */
	public AEV_Det_Cap_Term_Massica_v2Simulation(AEV_Det_Cap_Term_Massica_v2 _model,String _viewName,Frame _frame,URL _codeBase,boolean _resetFirst) {
		videoUtil = new VideoUtil();
		try { setUnderEjs("true".equals(System.getProperty("osp_ejs"))); } catch(Exception exc) { setUnderEjs(false); }
		setCodebase(_codeBase);
		setModel(_model);
		_model._simulation = this;
		mMainView = new AEV_Det_Cap_Term_Massica_v2View(this,_viewName,_frame);
		_model._view = mMainView;
		setView(mMainView);
		// In applet mode the applet captures the drawingFrame window.
		if (_model._isApplet()) _model._getApplet().captureWindow(_model,"drawingFrame");
		setFPS(20);
		// 25 steps per display at 20 frames per second asks for 500 steps per second, which at dt
		// 0.1 is 50 time units per second.
		setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
		// Both branches turn autoplay off and reset; they differ only in which happens first.
		if (_resetFirst) {
			setAutoplay(false);
			reset(); 
		}
		else {
			reset(); 
			setAutoplay(false);
		}
		addDescriptionPage("Apresentação",  693, 326, true);  
		addDescriptionPage("Descrição",  693, 326, true);  
		addDescriptionPage("Exploração",  693, 326, true);  
		addDescriptionPage("Ajuda",  693, 326, true);  
		recreateDescriptionPanel();
		// An applet locale parameter takes precedence over the current locale item.
		if ((_model._getApplet()!=null)&&(_model._getApplet().getParameter("locale")!=null)) 
			setLocaleItem(LocaleItem.getLocaleItem(_model._getApplet().getParameter("locale")),false);
		else setLocaleItem(getLocaleItem(),false);
	}

	/**
	 * Lists the single window of the view.
	 */
	public List<String> getWindowsList() { 
		List<String> resul = new ArrayList<String>();
		resul.add("drawingFrame"); 
		return resul;
	}
	public String getMainWindow() { return "drawingFrame"; }
	
    protected void setViewLocale() {
	    // Each line looks up an element by name; lookups followed by setProperty set text,
	    // tooltips, size or images, and the base method runs last.
	    mMainView.getConfigurableElement("drawingFrame").setProperty("title","Frame").setProperty("size","588,524");
	    mMainView.getConfigurableElement("drawingPanel");
	    mMainView.getConfigurableElement("thermometer").setProperty("imageFile","./thermometer_png_final.png");
	    mMainView.getConfigurableElement("tank");
	    mMainView.getConfigurableElement("escala");
	    mMainView.getConfigurableElement("scale_text");
	    mMainView.getConfigurableElement("oven");
	    mMainView.getConfigurableElement("oven_panel");
	    mMainView.getConfigurableElement("block");
	    mMainView.getConfigurableElement("tank2");
	    mMainView.getConfigurableElement("ball");
	    mMainView.getConfigurableElement("power_source");
	    mMainView.getConfigurableElement("power");
	    mMainView.getConfigurableElement("segment1");
	    mMainView.getConfigurableElement("segment2");
	    mMainView.getConfigurableElement("time_icon").setProperty("imageFile","./clock-icon.png");
	    mMainView.getConfigurableElement("box_time");
	    mMainView.getConfigurableElement("time");
	    mMainView.getConfigurableElement("moving_thetta");
	    mMainView.getConfigurableElement("buttonsPanel");
	    mMainView.getConfigurableElement("playPauseButton").setProperty("tooltip","Iniciar/pausar a simulação").setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif").setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif");
	    mMainView.getConfigurableElement("step_f").setProperty("image","/org/opensourcephysics/resources/controls/images/stepforward.gif").setProperty("tooltip","Avançar um passo");
	    mMainView.getConfigurableElement("resetButton").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif").setProperty("tooltip","Reiniciar a simulação");
	    mMainView.getConfigurableElement("restart").setProperty("text","").setProperty("image","/org/opensourcephysics/resources/controls/images/reset2.gif").setProperty("tooltip","Recomeçar a simulação SEM reiniciar");
	    mMainView.getConfigurableElement("Descricao").setProperty("text","Descrição").setProperty("tooltip","Descrição da simulação");
	    mMainView.getConfigurableElement("separator1").setProperty("size","15,0");
	    mMainView.getConfigurableElement("P400W").setProperty("text","400W").setProperty("tooltip","Baixa potência");
	    mMainView.getConfigurableElement("P800W").setProperty("text","800W").setProperty("tooltip","Alta potência");
	    mMainView.getConfigurableElement("separator2").setProperty("size","15,0");
	    mMainView.getConfigurableElement("m_kg___").setProperty("text"," m (kg) = ").setProperty("tooltip","Massa do bloco (mínimo: 1 kg)");
	    mMainView.getConfigurableElement("mass");
    	super.setViewLocale();
    }

    public LauncherApplet initMoodle() {
    	LauncherApplet theApplet = super.initMoodle();
    	// All six parameters must be present; if any is missing no connection is made and the
    	// applet is returned unchanged.
    	if (theApplet!=null && theApplet.getParameter("moodle_upload_file")!=null
    			&& theApplet.getParameter("ejsapp_id")!=null
    			&& theApplet.getParameter("user_id")!=null
    			&& theApplet.getParameter("context_id")!=null
    			&& theApplet.getParameter("language")!=null
    			&& theApplet.getParameter("username")!=null)
    		moodle = new MoodleConnection(theApplet,this);
    	return theApplet;
    }
}
