package xml_editor.views.content;

import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;

import xml_editor.datatype.SamplePair;
import xml_editor.views.ui.SamplePairTableViewer;

/**
 * Edits the use flag and the "lhs->rhs" text of sample pair rows.
 */
public class SamplePairCellModifier implements ICellModifier {
	private SamplePairTableViewer viewer;
	
	public SamplePairCellModifier(SamplePairTableViewer viewer)
	{
		this.viewer = viewer;
	}
	
	@Override
	public boolean canModify(Object element, String property) {
		int columnIndex = viewer.getColumnNames().indexOf(property);
		switch(columnIndex)
		{
		case 0:
			//column1 = usage of example
			return true;
		case 1:
			//column2 = example editable
			return true;
		default:
			return false;
		}
	}

	@Override
	public Object getValue(Object element, String property) {
		int columnIndex = viewer.getColumnNames().indexOf(property);

		Object result = null;
		SamplePair pair = (SamplePair) element;
			
		switch (columnIndex)
		{
		case 0:
			result = new Boolean(pair.use);
			break;
		case 1:
			//neutral schreibweise, zum wiedererkennen beim modify
			result = new String(pair.getLHS()+"->"+pair.getRHS());
			break;
		default:
			break;
		}
		return result;
	}

	@Override
	public void modify(Object element, String property, Object value) {
		int columnIndex = viewer.getColumnNames().indexOf(property);

		TableItem item = (TableItem) element;
		SamplePair pair = (SamplePair) item.getData();
		//für vergleich beim modify
		SamplePair pair_old = new SamplePair(pair.getLhs(),pair.getRhs());
		pair_old.use=pair.use;

		switch (columnIndex)
		{
		case 0: 
			pair.use = (Boolean) value;
			break;
		case 1:
			// The text must contain "->"; without it the pair stays as it is. Only the first two
			// parts are kept, each as a single-element side.
			String[] parts = ((String) value).split("->");
			if (parts.length < 2)
				break;
			pair.setLhs(new String[]{parts[0]});
			pair.setRhs(new String[]{parts[1]});
			break;
		default:
			break;
		}
		
		if(pair_old.use != pair.use || pair_old.getLHS() != pair.getLHS() || pair_old.getRHS() != pair.getRHS())
			viewer.update();
			
	}

}
