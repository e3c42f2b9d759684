/*
 * Shows the input/output pairs held in PluginCache in an editable, sortable table, with Add,
 * Delete and Generate buttons below it. Generate builds a PairGeneratorController from the
 * selected pairs and a depth, then opens a dialog listing the generated pairs with Flip, start and
 * stop buttons. The view itself is the Listener for those dialog buttons and for the hypothesis
 * dialog's OK button, and handleEvent tells them apart by widget. Start runs an IgorController on
 * its own thread. setResult writes the XSL and Igor text into the active MultiPageEditor, runs the
 * transform, resets the buttons and closes the dialog.
 */
package xml_editor.views;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.part.ViewPart;
import org.xml.sax.SAXException;

import xml_editor.Activator;
import xml_editor.datatype.IgorSpec;
import xml_editor.datatype.InputOutputPair;
import xml_editor.editors.MultiPageEditor;
import xml_editor.global.PluginCache;
import xml_editor.global.controller.IgorController;
import xml_editor.global.controller.PairGeneratorController;
import xml_editor.global.controller.PairGeneratorControllerIF;
import xml_editor.parser.XSLTransformer;
import xml_editor.views.content.IOPairCellModifier;
import xml_editor.views.content.IOPairContentProvider;
import xml_editor.views.content.IOPairSorter;
import xml_editor.views.content.TableViewLabelProvider;
import xml_editor.views.ui.SamplePairTableViewer;

public class InOutPairListView extends ViewPart implements Listener{
	Shell dialog, dialogH;
	Composite parent;
	TableViewer viewer;
	Table table;
	Button flipButton, startIgor, stopIgor, selectHypo;
	Text hypoNoSelect, dText; 
	String hypoSelection;
	SamplePairTableViewer tv;
	Thread igorThread;
	Shell sh;
	/**
	 * Passed to generatePairs and then inverted, so successive Flip clicks pass true, false, true
	 * and so on.
	 */
	boolean flipped= true;
	
	/**
	 * Stays null until the first Generate and is replaced on each Generate; the start and Flip
	 * handlers read it.
	 */
	private PairGeneratorControllerIF pgController;
	
	private final String CHOSEN_COLUMN="chosen";
	private final String TEXT_OLD_COLUMN="old text";
	private final String TEXT_NEW_COLUMN="new text";
	
	/**
	 * The order here matches the cell editor indices in createTableViewer: index 0 is the checkbox
	 * and indices 1 and 2 are the two text columns.
	 */
	private String[] columnNames= new String[] {
			CHOSEN_COLUMN,
			TEXT_OLD_COLUMN,
			TEXT_NEW_COLUMN
			};
	
	public PairGeneratorControllerIF getPgController() {
		return pgController;
	}

	public void setFocus() {
		viewer.getControl().setFocus();
	}

	/**
	 * Builds a new list on each call, so callers can change it without touching columnNames.
	 */
	public List<String> getColumnNames(){
		List<String> retVal= new ArrayList<String>();
		for(String s:columnNames){
			retVal.add(s);
		}
		return retVal;
	}

	/**
	 * The cast assumes the active editor is a MultiPageEditor. The transform uses the given XSL
	 * and the name of the XML editor's input, and its output goes to the result viewer.
	 */
	public void setResult(String xslText, String igorText){
		MultiPageEditor editor = (MultiPageEditor)getViewSite().getWorkbenchWindow().getActivePage().getActiveEditor();
		editor.setIgorViewerText(igorText);
		editor.setXSLViewerText(xslText);
		XSLTransformer transformer = new XSLTransformer(xslText, editor.getXMLEditor().getEditorInput().getName());
		try {
			editor.setXMLResultViewerText(transformer.transform());
		} catch (TransformerException e) {
			// On any of the four failures the message replaces both the XSL text just set and the
			// Igor text, so the generated XSL is no longer shown.
			editor.setXSLViewerText(e.getLocalizedMessage());
			editor.setIgorViewerText(e.getLocalizedMessage());
			e.printStackTrace();
		} catch (IOException e) {
			editor.setXSLViewerText(e.getLocalizedMessage());
			editor.setIgorViewerText(e.getLocalizedMessage());
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			editor.setXSLViewerText(e.getLocalizedMessage());
			editor.setIgorViewerText(e.getLocalizedMessage());
			e.printStackTrace();
		} catch (SAXException e) {
			editor.setXSLViewerText(e.getLocalizedMessage());
			editor.setIgorViewerText(e.getLocalizedMessage());
			e.printStackTrace();
		}
		startIgor.setEnabled(true);
		stopIgor.setEnabled(false);
		// Closing the dialog ends the event loop in openDlg, which then interrupts igorThread.
		dialog.close();
	}
	
	public Composite getParent() {
		return parent;
	}

	/**
	 * Blocks the caller in its own event loop until dialogH is disposed by the OK handler or
	 * closed. For no=3 the title reads "Select from 0 to 2". Input "1" returns 1; "5", "-1" or
	 * non-numeric text returns 0.
	 */
	public int getUserHypoSelection(int no){
		int retVal= 0;
		hypoSelection= null;
		dialogH = new Shell(parent.getDisplay());
		dialogH.setText("Multiple Hypotheses Found - Select from 0 to "+(no-1));
		dialogH.setImage(Activator.getImage(Activator.APP_ICON));
		dialogH.setLayout(new FillLayout(SWT.VERTICAL));
		dialogH.setSize(350, 100);
		Composite c = new Composite(dialogH, SWT.NONE);
		c.setLayout(new FillLayout());
		Composite bc = new Composite(dialogH, SWT.NONE);
		GridLayout gl = new GridLayout();
		gl.numColumns = 2;
		bc.setLayout(gl);
		hypoNoSelect = new Text(bc, SWT.BORDER);
		selectHypo = new Button(bc, SWT.NONE);
		selectHypo.setText("OK");
		// handleEvent reads the typed text into hypoSelection before disposing dialogH, which ends
		// the loop below.
		selectHypo.addListener(SWT.Selection, this);
		dialogH.open();
		// set up the event loop
		while(!dialogH.isDisposed()) {
			if(!parent.getDisplay().readAndDispatch())
				parent.getDisplay().sleep();
		}			
		try{
			// If the window is closed without OK, hypoSelection stays null, so the parse fails
			// and falls back to 0.
			retVal= Integer.parseInt(hypoSelection);
			if(retVal<0 || retVal>=no) retVal= 0;
		}catch (Exception e){
			retVal= 0;
		}
		// return selected hypo
		return retVal;		
	}
	
	@Override
	public void dispose() {
		// Disposes the extra shell created in createPartControl together with the view.
		sh.dispose();
		super.dispose();
	}
	
	public void handleDispose() {
		getSite().getPage().hideView(this);
	}
	
	
	/**
	 * The table must exist before the viewer wraps it. The content and label providers are set
	 * before any input is given.
	 */
	public void createPartControl(Composite parent) {
		this.parent= parent;
		sh= new Shell(parent.getDisplay());
		GridData gridData = new GridData(GridData.FILL_BOTH);
		parent.setLayoutData(gridData);

		GridLayout layout = new GridLayout(2, false);
		layout.marginWidth= 0;
		parent.setLayout(layout);

		createTable(parent);
		createTableViewer(table);
		viewer.setContentProvider(new IOPairContentProvider());
		viewer.setLabelProvider(new TableViewLabelProvider());
		// Register the viewer as selection provider
		this.getSite().setSelectionProvider(viewer);
		
		// If the cache holds no pair list, the table stays empty until update sets the input.
		if (PluginCache.getInstance().getInOutPairs() != null)
			viewer.setInput(PluginCache.getInstance().getInOutPairs());

		createButtons(parent);
	}

	private void createTable(Composite parent) {
		int style = SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER | SWT.HIDE_SELECTION;
		table = new Table(parent, style);
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		GridData gridData = new GridData(GridData.FILL_BOTH);
		gridData.grabExcessVerticalSpace = true;
		gridData.horizontalSpan = 3;
		table.setLayoutData(gridData);
		// first column is for checked and unchecked image
		TableColumn column = new TableColumn(table, SWT.CENTER, 0);
		column.setText("!");
		column.setWidth(20);
		// second column is for old text
		column = new TableColumn(table, SWT.LEFT, 1);
		column.setText("Text Old");
		column.setWidth(100);
		// Clicking a column header replaces the sorter; there is no toggle between ascending and
		// descending.
		column.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				viewer.setSorter(new IOPairSorter(IOPairSorter.TEXT_OLD));
			}
		});
		// third column is for new text
		column = new TableColumn(table, SWT.LEFT, 2);
		column.setText("Text New");
		column.setWidth(100);
		column.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				viewer.setSorter(new IOPairSorter(IOPairSorter.TEXT_NEW));
			}
		});
	}
	
	private void createTableViewer(Table table) {
		viewer = new TableViewer(table);
		viewer.setUseHashlookup(true);

		viewer.setColumnProperties(columnNames);

		// Create the cell editors
		CellEditor[] editors = new CellEditor[columnNames.length];
		editors[0] = new CheckboxCellEditor(table);
		TextCellEditor textEditor = new TextCellEditor(table);
		((Text) textEditor.getControl()).setTextLimit(60);
		editors[1] = textEditor;
		
		textEditor = new TextCellEditor(table);
		((Text) textEditor.getControl()).setTextLimit(60);
		editors[2] = textEditor;
		// Assign the cell editors to the viewer 
		viewer.setCellEditors(editors);
		// Set the cell modifier for the viewer
		viewer.setCellModifier(new IOPairCellModifier(this));
		// Sort the pairs by old text
		viewer.setSorter(new IOPairSorter(IOPairSorter.TEXT_OLD));
	}
		
	private void createButtons(Composite parent) {
		Button add = new Button(parent, SWT.PUSH | SWT.CENTER);
		add.setText("Add");
		GridData gridData = new GridData(SWT.HORIZONTAL);
		gridData.widthHint = 80;
		add.setLayoutData(gridData);
		add.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Appends an empty pair to the cached list; update then re-sets the input so the
				// new row appears.
				PluginCache.getInstance().getInOutPairs().add(new InputOutputPair());
				update();
			}
		});

		Button delete = new Button(parent, SWT.PUSH | SWT.CENTER);
		delete.setText("Delete");
		gridData = new GridData(SWT.HORIZONTAL);
		gridData.widthHint = 80;
		delete.setLayoutData(gridData);
		delete.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// With SWT.SINGLE at most one row is selected; with none selected getFirstElement
				// gives null and nothing is deleted.
				InputOutputPair pair = (InputOutputPair) 
				((IStructuredSelection) viewer.getSelection()).getFirstElement();
				if (pair != null) {
					PluginCache.getInstance().getInOutPairs().delete(pair);
					update();
				}
			}
		});
		
		// Holds the generation depth, "1" by default, which Generate parses.
		dText= new Text(parent, SWT.READ_ONLY);
		dText.setText("1");
		dText.setEditable(true);
		gridData = new GridData(SWT.HORIZONTAL);
		dText.setLayoutData(gridData);
		dText.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
		
		Button generate = new Button(parent, SWT.PUSH | SWT.CENTER);
		generate.setText("Generate");
		gridData = new GridData(SWT.HORIZONTAL);
		gridData.widthHint = 80;
		generate.setLayoutData(gridData);
		generate.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Text that is not an integer makes parseInt throw, so no controller is built and
				// no dialog opens.
				int depth= Integer.parseInt(dText.getText());
				// Only the pairs PluginCache reports as selected feed the generator.
				pgController= new PairGeneratorController(PluginCache.getInstance().getSelectedPairs(), depth);
				openDlg();
			}
		});	
	}
	/**
	 * Runs a nested event loop, so the Generate handler does not return until the dialog is
	 * disposed.
	 */
	private void openDlg(){
		dialog = new Shell(parent.getDisplay());
		dialog.setText("Pair Selection");
		dialog.setImage(Activator.getImage(Activator.APP_ICON));
		dialog.setLayout(new FillLayout(SWT.VERTICAL));
		Composite c = new Composite(dialog, SWT.NONE);
		c.setLayout(new FillLayout());
		tv= new SamplePairTableViewer(c,this);
		Composite bc = new Composite(dialog, SWT.NONE);
		GridLayout gl = new GridLayout();
		gl.numColumns = 3;
		bc.setLayout(gl);
		flipButton = new Button(bc, SWT.NONE);
		flipButton.setText("Flip");
		// All three buttons go to handleEvent.
		flipButton.addListener(SWT.Selection, this);
		startIgor = new Button(bc, SWT.NONE);
		startIgor.setText("start Igor");
		startIgor.addListener(SWT.Selection, this);
		stopIgor = new Button(bc, SWT.NONE);
		stopIgor.setText("stop Igor");
		stopIgor.addListener(SWT.Selection, this);
		// Stop is enabled only after start, so handleEvent never interrupts a null igorThread from
		// this button.
		stopIgor.setEnabled(false);
		dialog.open();
		// set up the event loop
		while(!dialog.isDisposed()) 
			if(!parent.getDisplay().readAndDispatch())
				parent.getDisplay().sleep();
		
		// igorThread holds the last thread started, which may already have finished; interrupting
		// a finished thread has no effect.
		if(igorThread != null)
			igorThread.interrupt();
	}
	
	/**
	 * Redraw is switched off while the input is replaced, so the table repaints once. The disposal
	 * check covers calls made after the view's widgets are gone.
	 */
	public void update() {
		if (viewer != null) {
			Control control = viewer.getControl();
			if (control != null && !control.isDisposed()) {
				control.setRedraw(false);
				viewer.setInput(PluginCache.getInstance().getInOutPairs());

				control.setRedraw(true);
			}
		}
	}
	/**
	 * The checks are separate ifs on widget identity; each event matches at most one button.
	 */
	public void handleEvent(Event e) {
		if(e.widget== flipButton){
			flipExamples();
		}
		if(e.widget== startIgor){
			// The spec takes the controller's constants, separators, generated examples and
			// working set. Its Maude form is shown before the thread starts.
			IgorSpec spec = new IgorSpec(pgController.getConstants(), pgController.getSeparators(),pgController.getGeneratedExamples(), pgController.getWorkingSet());
			igorThread = new Thread(new IgorController(spec, this));
			MultiPageEditor editor = (MultiPageEditor)getViewSite().getWorkbenchWindow().getActivePage().getActiveEditor();
			editor.setMaudeViewerText(spec.toMaudeString());
			// clear result viewers
			editor.setIgorViewerText("");
			editor.setXSLViewerText("");
			editor.setXMLResultViewerText("");
			igorThread.start();
			stopIgor.setEnabled(true);
			startIgor.setEnabled(false);
		}
		if(e.widget== stopIgor){
			// Requests interruption and swaps the button states at once, without waiting for the
			// thread to end.
			igorThread.interrupt();
			stopIgor.setEnabled(false);
			startIgor.setEnabled(true);
		}
		if(e.widget== selectHypo)
		{
			// The text is read before dispose, because the Text widget is disposed with dialogH.
			hypoSelection= hypoNoSelect.getText();
			dialogH.close();
			dialogH.dispose();
		}
	}
	private void flipExamples() {
		// Regenerates with the current flag and refreshes the dialog table before inverting the
		// flag.
		pgController.generatePairs(flipped);
		tv.update();
		if(flipped){
			flipped = false;
		}
		else{
			flipped = true;
		}
	}
}
