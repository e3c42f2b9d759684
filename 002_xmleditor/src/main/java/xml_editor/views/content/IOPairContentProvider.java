/*
 * Supplies the pair table's rows from the shared pair list in PluginCache, and subscribes itself
 * as a change listener to whichever pair list becomes the viewer's input. Its add and remove
 * callbacks forward to that shared list, and updatePair does nothing.
 */
package xml_editor.views.content;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

import xml_editor.datatype.InputOutputPair;
import xml_editor.datatype.InputOutputPairList;
import xml_editor.global.PluginCache;

public class IOPairContentProvider implements IStructuredContentProvider, IIOPairViewer  {

	public IOPairContentProvider()
	{
	}
	
	@Override
	public Object[] getElements(Object inputElement) {
		// inputElement is ignored; the rows always come from the cache.
		return PluginCache.getInstance().getInOutPairs().toArray();
	}

	@Override
	public void dispose() {


	}

	@Override
	//Register viewers as a change listener of the cache
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		if (newInput != null)
		{
			((InputOutputPairList) newInput).addChangeListener(this);
		}
		if (oldInput != null)
		{
			((InputOutputPairList) oldInput).removeChangeListener(this);
		}
	}

	@Override
	public void updatePair(InputOutputPair pair) {
	}

	@Override
	public void removePair(InputOutputPair pair) {
		PluginCache.getInstance().getInOutPairs().delete(pair);
	}
	@Override
	public void addPair(InputOutputPair pair) {
		PluginCache.getInstance().getInOutPairs().add(pair);
	}
}
