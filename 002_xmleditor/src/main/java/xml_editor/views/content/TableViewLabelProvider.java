/*
 * Labels the input/output pair table. Column 0 is a checkbox image from the pair's chosen flag
 * with empty text, columns 1 and 2 show the old and new text, and any other column is blank.
 */
package xml_editor.views.content;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

import xml_editor.Activator;
import xml_editor.datatype.InputOutputPair;

public class TableViewLabelProvider extends LabelProvider implements ITableLabelProvider{

	//ImageKey
	private Image getImage(boolean isSelected)
	{
		String key = isSelected ? Activator.CHECKED_IMAGE : Activator.UNCHECKED_IMAGE;
		return Activator.getImage(key);
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {
		String result = "";
		InputOutputPair pair = (InputOutputPair) element;
		switch (columnIndex)
		{
		case 0:
			result = "";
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
		return result;
	}
	
	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		if(columnIndex==0){
			// Only column 0 gets an image, and the chosen flag picks the checked or the unchecked
			// key.
			return getImage(((InputOutputPair)element).isChosen());
		}
			else
				return null;
	}
	

}
