package xml_editor.views.ui.listener;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

import xml_editor.views.EditPairViewIF;

/**
 * Switches marking mode when the Ctrl key is reported. keyDown picks the direction: true turns
 * marking on with the green image, false turns it off with the red one. All other keys are ignored.
 */
public class CTRLListener implements Listener {
	private boolean keyDown;
	private EditPairViewIF view;
	
	public CTRLListener(boolean keyDown, EditPairViewIF view) {
		this.view = view;
		this.keyDown = keyDown;
	}
		
	@Override
	public void handleEvent(Event e) {
		if (e.keyCode == SWT.CTRL) {
			if (keyDown) {
				view.getTbPanel().setActive();
				view.setMarkingMode(true);
			} else {
				view.getTbPanel().setInActive();
				view.setMarkingMode(false);
			}
		}
	}

}
