/*
 * Callbacks for adding, removing or updating a single input/output pair, implemented by
 * IOPairContentProvider.
 */
package xml_editor.views.content;

import xml_editor.datatype.InputOutputPair;

public interface IIOPairViewer {
	
    public void addPair(InputOutputPair pair);
    public void removePair(InputOutputPair pair);
    public void updatePair(InputOutputPair pair);
    
}
