/*
 * Holds two marker panels side by side and passes text, marking colour and line drawing to the
 * left or the right one. The fill layout gives each panel half the space.
 */
package xml_editor.views.ui;

import java.util.ArrayList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

import xml_editor.datatype.XPoint;
import xml_editor.views.EditPairView;

/**
 * Class to display pairs for pair markup.
 * 
 */
public class PairDisplayPanel extends Composite {

	/**
	 * Sizes looked up by index in getFontSize.
	 */
	private int[] fontSize = { 8, 12, 20, 24 };
	private MarkerPanel leftMPanel;
	private MarkerPanel rightMPanel;
	private EditPairView parentView;

	public PairDisplayPanel(Composite parent, int style, EditPairView parentView) {
		super(parent, style);
		this.parentView = parentView;
		init();
	}

	private void init() {
		setLayout(new FillLayout());
		// The numbers 1 and 2 reach each panel's MarkSelectionListener, so marking calls say which
		// side the selection came from.
		leftMPanel = new MarkerPanel(this, SWT.H_SCROLL | SWT.V_SCROLL
				| SWT.BORDER, 1, parentView);
		rightMPanel = new MarkerPanel(this, SWT.H_SCROLL | SWT.V_SCROLL
				| SWT.BORDER, 2, parentView);
	}

	public void setMarkedLeft() {
		leftMPanel.setMarked();
	}

	public void setMarkedRight() {
		rightMPanel.setMarked();
	}

	public void setUnmarkedLeft() {
		leftMPanel.setUnmarked();
	}

	public void setUnmarkedRight() {
		rightMPanel.setUnmarked();
	}

	public void setTextLeft(String s) {
		leftMPanel.setText(s);
	}

	public void setTextRight(String s) {
		rightMPanel.setText(s);
	}

	public void drawLineLeft(ArrayList<XPoint> points) {
		leftMPanel.drawLineOnCanvas(points);
	}

	public void drawLineRight(ArrayList<XPoint> points) {
		rightMPanel.drawLineOnCanvas(points);
	}

	public int getFontSize(int i) {
		// An index outside 0 to 3 falls back to 20. For example, 1 gives 12 and 7 gives 20.
		if (i >= 0 && i < fontSize.length)
			return fontSize[i];
		else
			return 20;
	}
}
