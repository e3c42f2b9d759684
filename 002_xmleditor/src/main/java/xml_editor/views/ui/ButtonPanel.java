/*
 * A row of four equal-width push buttons that forwards each click to the marking controller of the
 * view it was built with. The constructor stores the view before building the buttons, and all
 * four buttons share this object as their selection listener. handleEvent then tells them apart by
 * comparing the event's widget with each button field.
 */
package xml_editor.views.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

import xml_editor.views.EditPairViewIF;

public class ButtonPanel extends Composite implements Listener {
	private EditPairViewIF parentView;
	Button clearDiffBlocks;
	Button writeBlocks;
	Button getDiff;
	Button nextBlock;
	
	
	
	public ButtonPanel(Composite parent, int style, EditPairViewIF view) {
		super(parent,style);
		this.parentView = view;
		initComponents();
	}

	public void initComponents(){
		GridLayout gridLayout = new GridLayout();
	    // Four columns hold the four buttons side by side in a single row; with equal column
	    // widths, a longer label widens every column.
	    gridLayout.numColumns = 4;
	    gridLayout.makeColumnsEqualWidth = true;
	    setLayout(gridLayout);
		clearDiffBlocks = new Button(this, SWT.PUSH);
		clearDiffBlocks.setText("Clear Blocks");
		clearDiffBlocks.setSize(50, 30);		
		clearDiffBlocks.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));
		// The panel itself is the listener, so every button's clicks end up in handleEvent below.
		clearDiffBlocks.addListener(SWT.Selection, this);
		writeBlocks = new Button(this, SWT.PUSH);
		writeBlocks.setText("Write Blocks");
		writeBlocks.setSize(50, 30);		
		writeBlocks.addListener(SWT.Selection, this);
		writeBlocks.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));
		getDiff = new Button(this, SWT.PUSH);
		getDiff.setText("DIFF");
		getDiff.setSize(50, 30);
		getDiff.addListener(SWT.Selection, this);
		getDiff.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));
		nextBlock = new Button(this, SWT.PUSH);
		nextBlock.setText("next");
		nextBlock.addListener(SWT.Selection, this);
		nextBlock.setSize(50, 30);
		nextBlock.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));
	}
	   
	@Override
	public void handleEvent(Event event) {
		// Each check compares by identity, so only the button that fired matches and exactly one
		// controller call is made per click.
		if (event.widget == clearDiffBlocks) {
			// Clearing turns the controller active first and then calls clearPairs.
			parentView.getMarkingCtrl().setActive(true);
			parentView.getMarkingCtrl().clearPairs();
		}
		if (event.widget == writeBlocks) {
			parentView.getMarkingCtrl().writePair();
		}
		if (event.widget == getDiff) {
			parentView.getMarkingCtrl().recoverDiff();
		}
		if (event.widget == nextBlock) {
			parentView.getMarkingCtrl().nextPair();
		}
	}
}
