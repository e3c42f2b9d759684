/*
 * A scrollable pane showing one read-only line of text above a canvas, where lines are drawn under
 * the text. setText fills the text box and sizes both children, and drawLineOnCanvas installs a
 * paint listener that draws the given points. Mouse-up on the text goes to a MarkSelectionListener
 * tagged with this panel's number. The graphics context and font made here are released when the
 * panel is disposed.
 */
package xml_editor.views.ui;

import java.util.ArrayList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

import xml_editor.datatype.XPoint;
import xml_editor.views.EditPairViewIF;
import xml_editor.views.ui.listener.MarkSelectionListener;

public class MarkerPanel extends ScrolledComposite {
	private EditPairViewIF parentView;
	private Text txtBox;
	private Canvas canvas;
	private Composite childComposite;
	private Composite parent;
	private int no;
	private GC gc;
	private ArrayList<XPoint> points;
	private PaintListener painter;

	public MarkerPanel(Composite parent, int style, int no,
			EditPairViewIF parentView) {
		super(parent, style);
		this.parentView = parentView;
		this.parent = parent;
		this.no = no;
		initComponents();
	}

	private void initComponents() {

		// The scrolled composite shows this single child, which holds the text above the canvas in
		// one column.
		childComposite = new Composite(this, SWT.NONE);
		this.setContent(childComposite);

		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		childComposite.setLayout(layout);

		txtBox = new Text(childComposite, SWT.READ_ONLY);
		// Created here, so it is disposed together with the graphics context in the dispose
		// listener below.
		final Font font = new Font(null, "courier", 16, SWT.NORMAL);
		txtBox.setFont(font);
		txtBox.setBackground(parent.getDisplay().getSystemColor(
				SWT.COLOR_WIDGET_BACKGROUND));
		txtBox.addListener(SWT.MouseUp, new MarkSelectionListener(no,
				parentView));
		canvas = new Canvas(childComposite, SWT.NONE);
		// This context is only used to measure string widths in the painter; drawing itself goes
		// through each paint event's own context.
		gc = new GC(canvas);
		addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				gc.dispose();
				font.dispose();
			}
		});
		// A scrolled composite does not size its content on its own, so the child must be resized
		// after every change to its contents.
		childComposite.setSize(childComposite.computeSize(SWT.DEFAULT,
				SWT.DEFAULT));
	}

	public void setUnmarked() {
		txtBox.setForeground(parent.getDisplay().getSystemColor(SWT.COLOR_RED));
	}

	public void setMarked() {
		txtBox.setForeground(parent.getDisplay().getSystemColor(
				SWT.COLOR_BLACK));
	}

	public void setText(String s) {
		txtBox.setText(s);
		GridData gd = new GridData();
		// Each character is given 22 pixels, so "abcd" gets a text box and canvas 88 pixels wide;
		// the canvas is 100 pixels high.
		gd.widthHint = s.length() * 22;
		gd.heightHint = 20;
		txtBox.setLayoutData(gd);
		gd = new GridData();
		gd.widthHint = s.length() * 22;
		gd.heightHint = 100;
		canvas.setLayoutData(gd);
		childComposite.setSize(childComposite.computeSize(SWT.DEFAULT,
				SWT.DEFAULT));
	}
	
	public String getText() {
		return txtBox.getText();
	}

	public void drawLineOnCanvas(final ArrayList<XPoint> p) {
		points = p;
		// With an empty list the canvas is repainted, and the new painter, which has nothing to
		// draw, is still installed below.
		if (points.size() < 1) {
			canvas.redraw();
			canvas.update();
			canvas.layout();
		}
		// The listener drawing the earlier points gives way to the new one.
		if (painter != null)
			canvas.removePaintListener(painter);
		painter = new PaintListener() {
			public void paintControl(PaintEvent e) {
				for (XPoint point : points) {
					// Per-character width is the measured string width divided by its length, plus
					// 6. For example, a 4-character string measuring 40 pixels gives 16, so x1 = 3
					// starts at pixel 48.
					int sizeChar = gc.stringExtent(point.s).x / point.s.length() + 6;
					int number = point.x2;
					int offset = point.x1;
					int paintOffset = offset * sizeChar;
					int paintSpan = number * sizeChar;
					// Different x1 and x2 draw a black line from column x1 to column x2. Equal
					// values draw two short red strokes meeting at column x1, marking a single
					// position.
					if (point.x1 != point.x2) {
						e.gc.setForeground(parent.getDisplay().getSystemColor(
								SWT.COLOR_BLACK));
						e.gc.drawLine(paintOffset, point.y1, paintSpan,
								point.y2);
					} else {
						e.gc.setForeground(parent.getDisplay().getSystemColor(
								SWT.COLOR_RED));
						e.gc.drawLine(paintOffset - 3, point.y1 + 3,
								paintOffset, point.y2);
						e.gc.drawLine(paintOffset, point.y1, paintOffset + 3,
								point.y2 + 3);
					}
				}
			}
		};
		canvas.addPaintListener(painter);
		canvas.redraw();
	}
}
