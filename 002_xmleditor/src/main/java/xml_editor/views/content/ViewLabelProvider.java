/*
 * Labels XML tree nodes. A text node shows its value with the shared file icon, any other
 * XMLElement shows its name with the element icon, and an object that is not an XMLElement gets
 * empty text and the default view icon.
 */
package xml_editor.views.content;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

import xml_editor.datatype.XMLElement;

public class ViewLabelProvider extends LabelProvider {
	
	public String getText(Object obj){
		String retVal = "";
		if (obj != null && obj instanceof XMLElement) {
				XMLElement tmp = (XMLElement) obj;
				retVal = tmp.getName();
				// Text nodes show their content rather than their name, so a text node holding
				// "abc" is labelled abc.
				if(tmp.isTxtNode())
					retVal = tmp.getValue();
		}
		return retVal;
	}
	
	public Image getImage(Object obj){
	    String imageKey = ISharedImages.IMG_DEF_VIEW;
	    if (obj != null && obj instanceof XMLElement){
	    	XMLElement tmp = (XMLElement) obj;
	      if (tmp != null){
	        if (!tmp.isTxtNode())
	          imageKey = ISharedImages.IMG_OBJ_ELEMENT;
	        else 
	          imageKey = ISharedImages.IMG_OBJ_FILE;	        
	      }
	    }
	    return PlatformUI.getWorkbench().getSharedImages().getImage(imageKey);
	}
	
}
