/*
 * Workbench view that shows one input/output pair for editing. It listens to the page's selection,
 * puts the selected pair's old and new text into the display panel, and creates a fresh marking
 * controller bound to that pair. The view hands itself as EditPairViewIF to its three panels and
 * to its two key listeners, which can then reach the panels, the current controller and the
 * marking-mode flag through it.
 */
package xml_editor.views;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

import xml_editor.datatype.InputOutputPair;
import xml_editor.global.controller.MarkingController;
import xml_editor.global.controller.MarkingControllerIF;
import xml_editor.views.ui.ButtonPanel;
import xml_editor.views.ui.PairDisplayPanel;
import xml_editor.views.ui.ToolboxPanel;
import xml_editor.views.ui.listener.CTRLListener;

public class EditPairView extends ViewPart implements ISelectionListener, EditPairViewIF {
	
	private PairDisplayPanel pdPanel;
	private ButtonPanel btnPanel;
	private ToolboxPanel tbPanel;
	
	/**
	 * Starts as false; within this class it is only stored by setMarkingMode and returned by
	 * getMarkingMode.
	 */
	private boolean marking_mode;
	/**
	 * Stays null until the first InputOutputPair is selected, so getMarkingCtrl returns null
	 * before that.
	 */
	private MarkingController markingCtrl;
	private CTRLListener ctrlDown;
	private CTRLListener ctrlUp;
	
	@Override
	public void createPartControl(Composite parent) {
		getViewSite().getPage().addSelectionListener(this);
		
		// The vertical fill layout stacks the display, button and toolbox panels in the order they
		// are created, each getting an equal share of the height.
		FillLayout fl = new FillLayout(SWT.VERTICAL);
		parent.setLayout(fl);
		pdPanel = new PairDisplayPanel(parent, SWT.NONE,this);
		
		btnPanel = new ButtonPanel(parent, SWT.NONE,this);
		
		tbPanel = new ToolboxPanel(parent, SWT.BOTTOM | SWT.LEFT, this);
		
		// Display filters see key events from every widget. The flag tells the listener whether a
		// key went down or up. dispose removes both.
		ctrlDown = new CTRLListener(true, this);
		ctrlUp = new CTRLListener(false,this);
		parent.getDisplay().addFilter(SWT.KeyDown, ctrlDown);
		parent.getDisplay().addFilter(SWT.KeyUp, ctrlUp);
		
		
	}
	
	@Override
	public void dispose() {
		getViewSite().getPage().removeSelectionListener(this);
		// Removes the same listener objects that createPartControl added, so the key filters stop
		// once the view is closed.
		PlatformUI.getWorkbench().getDisplay().removeFilter(SWT.KeyDown, ctrlDown);
		PlatformUI.getWorkbench().getDisplay().removeFilter(SWT.KeyUp, ctrlUp);
		super.dispose();
	}
	
	@Override
	public ToolboxPanel getTbPanel(){
		return tbPanel;
	}
	
	@Override
	public PairDisplayPanel getPdp(){
		return pdPanel;
	}
	
	@Override
	public ButtonPanel getBtnPanel(){
		return btnPanel;
	}
	
	@Override
	public MarkingControllerIF getMarkingCtrl(){
		return markingCtrl;
	}
	
	@Override
	public void setFocus() {
		pdPanel.setFocus();
	}
	
	@Override
	public boolean getMarkingMode(){
		return marking_mode;
	}
	
	@Override
	public void setMarkingMode(boolean marking){
		this.marking_mode = marking;
	}

	@Override
	public void selectionChanged(IWorkbenchPart part, ISelection selection) {
		// Any other selection is ignored, including a structured one whose first element is not an
		// InputOutputPair, and the pair and controller already shown stay in place.
		if(selection instanceof IStructuredSelection){
			Object first = ((IStructuredSelection)selection).getFirstElement();
			if(first instanceof InputOutputPair){
				InputOutputPair tmp = (InputOutputPair) first;
				pdPanel.setTextLeft(tmp.getTextOld());
				pdPanel.setTextRight(tmp.getTextNew());

				//get new markingController for every pair
				markingCtrl = new MarkingController(this);
				markingCtrl.setInitial_pair(tmp);
				
			}
		}
    
	}

}
