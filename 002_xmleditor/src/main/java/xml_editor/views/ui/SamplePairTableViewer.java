/*
 * A two-column table of generated sample pairs, with a checkbox column and a text column. The
 * constructor builds the table, wraps it in a JFace viewer with cell editors and a cell modifier,
 * and then loads the controller's generated examples as an array. update reloads that array into
 * the viewer. The cell modifier receives this object, and getColumnNames exposes the property
 * names.
 */
package xml_editor.views.ui;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

import xml_editor.views.InOutPairListView;
import xml_editor.views.content.SamplePairCellModifier;
import xml_editor.views.content.SamplePairLabelProvider;

public class SamplePairTableViewer {

	private TableViewer viewer;

	private Table table;

	private Composite parent;

	private InOutPairListView parentView;

	/**
	 * These are the column property names used for cell editing; they differ from the visible
	 * header texts set in createTable.
	 */
	private final String SELECTED_COLUMN = "Select";
	private final String PAIR_COLUMN = "Pair";

	private String[] columnNames = new String[] { SELECTED_COLUMN, PAIR_COLUMN };

	public SamplePairTableViewer(Composite parent, InOutPairListView parentView) {
		this.parent = parent;
		this.parentView = parentView;
		createTable();
		createViewer();

		viewer.setContentProvider(new ArrayContentProvider());
		viewer.setLabelProvider(new SamplePairLabelProvider());
		// The content provider must be set before the input; the input is a snapshot array, so
		// later changes show only after update.
		viewer.setInput(this.parentView.getPgController().getGeneratedExamples()
				.toArray());
	}

	private void createTable() {
		int style = SWT.SINGLE | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL
				| SWT.FULL_SELECTION | SWT.HIDE_SELECTION;
		table = new Table(parent, style);
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		GridData gridData = new GridData(GridData.FILL_BOTH);
		gridData.grabExcessVerticalSpace = true;
		// The table spans two columns of the parent's grid layout and fills the space it gets.
		gridData.horizontalSpan = 2;
		table.setLayoutData(gridData);
		TableColumn tc = new TableColumn(table, SWT.LEFT);
		tc.setText("Select");
		tc.setWidth(50);
		tc = new TableColumn(table, SWT.LEFT);
		tc.setText("Sample Pair");
		tc.setWidth(150);
	}

	private void createViewer() {
		viewer = new TableViewer(table);

		// Hash lookup matches elements by equals and hashCode when the viewer maps them to table
		// items.
		viewer.setUseHashlookup(true);
		viewer.setColumnProperties(columnNames);

		// The editor array is indexed in column order, so index 0 belongs to "Select" and index 1
		// to "Pair".
		CellEditor[] editors = new CellEditor[columnNames.length];

		/* Column 1 : Select (Checkbox) */
		editors[0] = new CheckboxCellEditor(table);

		/* Column 2 : Pair (Text) */
		TextCellEditor textEditor = new TextCellEditor(table);
		((Text) textEditor.getControl()).setTextLimit(60);
		editors[1] = textEditor;

		/* Assign the cell editors to the viewer */
		viewer.setCellEditors(editors);
		viewer.setCellModifier(new SamplePairCellModifier(this));
	}

	public List<String> getColumnNames() {
		// A copy is returned, so callers can't change the viewer's column properties.
		List<String> retVal = new ArrayList<String>();
		for (String s : columnNames) {
			retVal.add(s);
		}
		return retVal;
	}

	public void update() {
		if (viewer != null) {
			Control tableAtual = viewer.getControl();
			// Skipped once the table is disposed. Redraw is switched off while the input is
			// replaced, so the table is repainted once rather than during the reload.
			if (tableAtual != null && !tableAtual.isDisposed()) {
				tableAtual.setRedraw(false);
				viewer.setInput(parentView.getPgController()
						.getGeneratedExamples().toArray());
				tableAtual.setRedraw(true);
			}
		}
	}
}
