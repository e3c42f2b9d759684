/*
 * Workbench view for rewriting the text of one XML node. Selecting an XMLElement copies its value
 * into the text box and remembers that value along with its parent's name. Pressing OK turns the
 * remembered value and the edited text into a new, unchosen InputOutputPair, adds it to the
 * plug-in's shared pair list, and brings the pair list view forward to refresh it.
 */
package xml_editor.views;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

import xml_editor.datatype.InputOutputPair;
import xml_editor.datatype.InputOutputPairList;
import xml_editor.datatype.XMLElement;
import xml_editor.global.PluginCache;

public class TextChangeView extends ViewPart implements ISelectionListener{
	
	private Button button;
	private Text textBox;
	
	/**
	 * Set only by selectionChanged, as is oldText; both stay null until an XMLElement is selected.
	 */
	private String nodeTrace;
	private String oldText;
	
	@Override
	public void createPartControl(Composite parent) {
		getViewSite().getPage().addSelectionListener(this);
		
		FormLayout layout = new FormLayout();
		parent.setLayout(layout);
		
		
		textBox = new Text(parent, SWT.BORDER);
		button = new Button(parent, SWT.PUSH);
		button.setText("OK");
		
		SelectionListener listener = new SelectionListener() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				
				//Oldpair
				InputOutputPairList cache = PluginCache.getInstance().getInOutPairs();
				// Each press creates a new pair, so pressing OK twice adds two entries for the
				// same node.
				InputOutputPair ioPair = new InputOutputPair();
				ioPair.setTextOld(oldText);
				ioPair.setTextNew(textBox.getText());
				ioPair.setChosen(false);
				ioPair.setNodeTrace(nodeTrace);
				cache.add(ioPair);
				
				try{
					// showView opens or activates the view with this id and returns it. On a
					// PartInitException the trace is printed, and the pair already added stays in
					// the cache without a refresh.
					InOutPairListView view = (InOutPairListView)PlatformUI.getWorkbench().getActiveWorkbenchWindow()
							.getActivePage().showView("XML Editor.InOutView");
					view.update();
				}
				catch(PartInitException e1){
					e1.printStackTrace();
				}
				
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		};
		
		button.addSelectionListener(listener);
		
		FormData data1 = new FormData();
		// The text box spans from 5 pixels inside the left edge to 70% of the width; the button
		// starts 5 pixels to the right of it and ends 5 pixels short of 90%.
		data1.left = new FormAttachment(0,5);
		data1.right = new FormAttachment(70,0);
		data1.top = new FormAttachment(1,1);
		textBox.setLayoutData(data1);
		
		FormData data2 = new FormData();
		data2.left = new FormAttachment(textBox,5);
		data2.right = new FormAttachment(90,-5);

		button.setLayoutData(data2);
	}

	@Override
	public void setFocus() {
	}
	
	@Override
	public void dispose() {
		getViewSite().getPage().removeSelectionListener(this);
		super.dispose();
	}

	@Override
	public void selectionChanged(IWorkbenchPart part, ISelection selection) {
		if(selection instanceof IStructuredSelection){
			Object first = ((IStructuredSelection)selection).getFirstElement();
			if(first instanceof XMLElement){
				XMLElement tmp =(XMLElement) first;
				textBox.setText(tmp.getValue());
				
				//altes Pair erzeugen
				oldText = tmp.getValue();
				// The trace kept is only the name of the parent element.
				nodeTrace = tmp.getParent().getName();
			}
		}
		
	}
	
}
