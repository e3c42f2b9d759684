/*
 * Lets the pair table edit a pair in place. The column is found from its property name, getValue
 * fills the cell editor, and modify writes the edited value back, reports the change to the shared
 * pair list and refreshes the view.
 */
package xml_editor.views.content;

import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;

import xml_editor.datatype.InputOutputPair;
import xml_editor.global.PluginCache;
import xml_editor.views.InOutPairListView;

public class IOPairCellModifier implements ICellModifier {
	private InOutPairListView viewer;
	
	public IOPairCellModifier(InOutPairListView viewer)
	{
		this.viewer = viewer;
	}
	
	@Override
	public boolean canModify(Object element, String property) {
		return true;
	}

	@Override
	public Object getValue(Object element, String property) {
		// indexOf gives -1 for an unknown property, which falls through to default and returns
		// null.
		int columnIndex = viewer.getColumnNames().indexOf(property);

		Object result = null;
		InputOutputPair pair = (InputOutputPair) element;
			
		switch (columnIndex)
		{
		case 0:
			result = new Boolean(pair.isChosen());
			break;
		case 1:
			result = pair.getTextOld();
			break;
		case 2:
			result = pair.getTextNew();
			break;
		default:
			break;
		}
		return result;	}

	@Override
	public void modify(Object element, String property, Object value) {
		int columnIndex = viewer.getColumnNames().indexOf(property);

		// JFace passes the TableItem here rather than the pair, so the pair is taken from the
		// item's data.
		TableItem item = (TableItem) element;
		InputOutputPair pair = (InputOutputPair) item.getData();
		// A snapshot of the pair before the edit; it is passed to the list as the old version and
		// used to tell what changed.
		InputOutputPair pair_old = new InputOutputPair();
		pair_old.setChosen(pair.isChosen());
		pair_old.setTextOld(pair.getTextOld());
		pair_old.setTextNew(pair.getTextNew());
		pair_old.setNodeTrace(pair.getNodeTrace());

		switch (columnIndex)
		{
		case 0:
			pair.setChosen((Boolean) value);
			break;
		case 1:
			// The text is trimmed, so typing "abc " over "abc" changes nothing and no list update
			// follows.
			pair.setTextOld(((String) value).trim());
			break;
		case 2:
			pair.setTextNew(((String) value).trim());
			break;
		default:
			break;
		}
		
			// A change to the chosen flag goes through changePairNoDiff and a text change goes
			// through changePair. Each edit touches one column, so at most one branch runs.
			if (pair_old.isChosen() != pair.isChosen()){
				PluginCache.getInstance().getInOutPairs().changePairNoDiff(pair_old, pair);
				viewer.update(); }
			if (!pair_old.getTextNew().equals(pair.getTextNew()) || !pair_old.getTextOld().equals(pair.getTextOld())){
				PluginCache.getInstance().getInOutPairs().changePair(pair_old, pair);
				viewer.update();
			}
	}

}
