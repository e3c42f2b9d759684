/*
 * Runs Igor on a specification in a background thread and hands the outcome to an
 * InOutPairListView. run calls runIgor, which gives the spec's Maude text to an InteropCenter,
 * polls until the runner is done, joins the result lines and passes them to runDOMBuilder.
 * runDOMBuilder builds a JDOM template, pretty-prints it and posts a ResultWriter to the view's
 * display thread. Caught errors are also posted as a ResultWriter carrying the message. finished
 * is set once runIgor returns, so callers poll isFinished before reading getResult.
 */
package xml_editor.global.controller;

import de.uniba.cogsys.app2igor.args.MaudeArgs;
import de.uniba.cogsys.app2igor.core.InteropCenter;
import de.uniba.cogsys.app2igor.core.Runner;
import de.uniba.cogsys.app2igor.iface.App2IgorInterop;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.antlr.runtime.RecognitionException;
import org.jdom.Document;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

import xml_editor.Activator;
import xml_editor.datatype.IgorSpec;
import xml_editor.parser.DOMDocumentBuilder;
import xml_editor.preferences.PreferenceConstants;
import xml_editor.views.InOutPairListView;

/**
 * This class is responsible for invoking Igor on a given input-output example.
 *
 */
public class IgorController implements IgorControllerIF,Runnable
{
	/**
	 * Volatile because the worker thread writes it and another thread polls it through isFinished.
	 */
	private volatile boolean finished;
	private List<String[]> result;
	private IgorSpec spec;
	private InOutPairListView parentView;
	private InteropCenter ioCenter;
	/**
	 * The three preference values are read once when the controller is built, so later preference
	 * changes do not reach this instance.
	 */
	private String maudeHome = Activator.getDefault().getPreferenceStore().getString(PreferenceConstants.MAUDE_HOME)+"/";
	private String igorHome = Activator.getDefault().getPreferenceStore().getString(PreferenceConstants.IGOR_HOME)+"/";
	private String igorVersion = Activator.getDefault().getPreferenceStore().getString(PreferenceConstants.IGOR_VERSION);
	
	public IgorController(IgorSpec spec, InOutPairListView parentView)
	{
		this.spec = spec;
		this.parentView = parentView;
	}
	
	@Override
	public boolean isFinished() 
	{
		return this.finished;
	}
	
	@Override
	public void setIgorSpec(IgorSpec spec)
	{
		this.spec = spec;
	}

	@Override
	public List<String[]> getResult() 
	{
		if(result != null)
		{
			return this.result;
		}
		else
		{
			// Before a result exists, callers get a fresh empty list rather than null.
			return new ArrayList<String[]>();
		}    
	}
	
	private void runIgor()
	{
	    // Init interop center and pass the maude spec
	    this.ioCenter = new InteropCenter(igorHome, maudeHome, "", this.spec.toMaudeString());
	    ioCenter.setIgorVersion(igorVersion);
		// Start Igor Interoperability Thread
		App2IgorInterop interop = ioCenter.getInteropThread();
		// Modules for Igor
		List<String> mods = new ArrayList<String>();
		mods.add(this.spec.getModName());		
		// Params
		List<MaudeArgs> arg = new ArrayList<MaudeArgs>();
		arg.add(MaudeArgs.NO_BANNER); 
		arg.add(MaudeArgs.NO_WRAP);
		try 
		{
			Runner igor = interop.startIgor(mods, arg, false);
			// Polls every 200 ms. An interrupt aborts Igor, but the loop keeps waiting until the
			// runner reports finished.
			while (!igor.hasFinished())
			{
				try 
				{
					Thread.sleep(200);
				} 
				catch (InterruptedException ie) 
				{
					interop.abortIgor();
				}
			}
			this.result = igor.getIgorResult().getResult();
			StringBuilder sb = new StringBuilder();
			// Every value of every row is preceded by a line break, so rows {a, b} and {c} give a,
			// b and c each on its own line after a leading break.
			for(String[] values : this.result)
			{
				for(String s : values)
				{
					sb.append("\n"+s);
				}
			}
			runDOMBuilder(sb.toString());
			}
		catch ( IOException ioEx ) 
		{
			this.parentView.getParent().getDisplay().asyncExec(new ResultWriter(parentView, ioEx.getLocalizedMessage(),ioEx.getLocalizedMessage()));
		}
		catch ( NullPointerException npEx )
		{
			this.parentView.getParent().getDisplay().asyncExec(new ResultWriter(parentView, npEx.toString(),npEx.toString()));
			
		}
	}

	@Override
	public void run()
	{
		runIgor();
		this.finished = true;
	}
	
	private void runDOMBuilder(String result)
	{
		DOMDocumentBuilder db = new DOMDocumentBuilder(this.spec, result, this.parentView);
		try
		{
			Document d = db.makeTemplate();
			XMLOutputter outputter = new XMLOutputter(Format.getPrettyFormat());
			StringWriter sw = new StringWriter();
			try 
			{
				outputter.output(d, sw);
			} 
			catch (IOException ioExc) 
			{			
				ioExc.printStackTrace();
			}
			// The pretty-printed XML goes to the view as the XSL text, and the joined Igor output
			// goes as the raw text.
			ResultWriter resWriter = new ResultWriter(this.parentView,sw.toString(),result);
			this.parentView.getParent().getDisplay().asyncExec(resWriter);
			// Spins until the display thread has run the writer, so run sets finished only after
			// the view has received the result.
			while(!resWriter.finished)
			{
				
			}
		} 
		catch (IOException ioExc)
		{
			this.parentView.getParent().getDisplay().asyncExec(new ResultWriter(parentView, ioExc.getLocalizedMessage(),ioExc.getLocalizedMessage()));
			ioExc.printStackTrace();				
		}
		catch (RecognitionException e) 
		{
			this.parentView.getParent().getDisplay().asyncExec(new ResultWriter(parentView, e.getLocalizedMessage(),e.getLocalizedMessage()));
		}
	}

}
