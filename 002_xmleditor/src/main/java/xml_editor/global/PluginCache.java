/*
 * Keeps the one shared list of input-output pairs that views and controllers read and change,
 * reached through getInstance, together with a key_event flag.
 */
package xml_editor.global;

import xml_editor.datatype.InputOutputPair;
import xml_editor.datatype.InputOutputPairList;

/**
 * This is the centralized data storage for IO pairs.  
 *
 */
public class PluginCache
{
	private static PluginCache instance = new PluginCache();
	private InputOutputPairList inOutPairs;
	
	private boolean key_event = false;
	
	private PluginCache()
	{
		inOutPairs = new InputOutputPairList();	
	}
	
	/**
	 * The instance is created when the class loads, so callers get that shared object.
	 */
	public static PluginCache getInstance()
	{
		if(instance == null)
		{
			return new PluginCache();
		}
		else
		{
			return PluginCache.instance;
		}
	}
	
	/**
	 * Returns all pairs.
	 * @return
	 */
	public synchronized InputOutputPairList getInOutPairs() 
	{
		// Returns the shared list itself, so changes made through it, such as changePairNoDiff,
		// alter the cache.
		return inOutPairs;
	}
	
	/**
	 * Builds a new list of the pairs whose isChosen is true, leaving the cached list as it was.
	 */
	public synchronized InputOutputPairList getSelectedPairs()
	{
		InputOutputPairList retVal = new InputOutputPairList();
		for(InputOutputPair iopair : inOutPairs)
		{
			if(iopair.isChosen())
			{
				retVal.addNoDiff(iopair);
			}
		}
		
		return retVal;
	}

	public boolean isKey_event() {
		return key_event;
	}

	public synchronized void setKey_event(boolean key_event) {
		this.key_event = key_event;
	}
}
