/*
 * Labels the sample pair table. Column 0 shows only a checked or unchecked image taken from the
 * pair's use flag, and column 1 shows the pair's toString text; any other column gets no image and
 * empty text.
 */
package xml_editor.views.content;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

import xml_editor.Activator;
import xml_editor.datatype.SamplePair;

public class SamplePairLabelProvider extends LabelProvider implements ITableLabelProvider{

	public Image getColumnImage(Object element, int columnIndex) {
		if(columnIndex==0){
				return getImage(((SamplePair)element).use);
		}
		else
			return null;
	}
	
	private Image getImage(boolean isSelected)
	{
		// The image is looked up through Activator by key, using the same two keys as
		// TableViewLabelProvider.
		String key = isSelected ? Activator.CHECKED_IMAGE : Activator.UNCHECKED_IMAGE;
		return Activator.getImage(key);
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {
		SamplePair pair = (SamplePair) element;
		String retVal = "";
		switch (columnIndex)
		{
		  case 0:
			  //Auswahl, hier nur image
			  break;
		  case 1:
			  //Textdarstellung
			  retVal = pair.toString();
			  break;
		  default:
			  break;
		}
		return retVal;
	}

}
