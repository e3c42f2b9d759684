/*
 * A strip holding one image label that works as a status lamp: red when built, green after
 * setActive and red again after setInActive.
 */
package xml_editor.views.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

import xml_editor.Activator;
import xml_editor.views.EditPairView;

public class ToolboxPanel extends Composite {

	private Label imgLbl;

	public ToolboxPanel(Composite parent, int style, EditPairView parentView) {
		super(parent, style);
		setSize(500, 20);
		initComponents();
	}

	private void initComponents() {
		setLayout(new FillLayout());
		imgLbl = new Label(this, SWT.SHADOW_OUT);
		imgLbl.setSize(10, 50);
		// Starts in the inactive, red state.
		imgLbl.setImage(Activator.getImage(Activator.RED_LAMP));
	}

	public void setActive() {
		imgLbl.setImage(Activator.getImage(Activator.GREEN_LAMP));
	}

	public void setInActive() {
		imgLbl.setImage(Activator.getImage(Activator.RED_LAMP));
	}

}
