/*
 * Forwards a mouse-up in a text box to the marking controller, along with the selected character
 * range and the number of the panel it came from, but only while the view is in marking mode.
 */
package xml_editor.views.ui.listener;

import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

import xml_editor.views.EditPairViewIF;

public class MarkSelectionListener implements Listener {
	private EditPairViewIF parentView;
	private int no;
	
	public MarkSelectionListener(int no, EditPairViewIF parentView) {
		this.no = no;
		this.parentView = parentView;
	}
	public void handleEvent(Event event) {
		// Events from widgets other than Text, or any event outside marking mode, are ignored.
		if(event.widget instanceof Text && parentView.getMarkingMode()) {
			Text txt = (Text) event.widget;
			// The point holds the selection's start offset in x and its end offset in y.
			Point p = txt.getSelection();
			parentView.getMarkingCtrl().processMarking(p, no);
		}
	}

}
