package xml_editor.global.controller;

import java.util.List;

import xml_editor.datatype.IgorSpec;

/**
 * Interface for IgorController
 *
 */
public interface IgorControllerIF 
{
	/**
	 * Returns <code>true</code>, if igor returned result
	 * @return
	 */
	public boolean isFinished();
	
	/**
	 * Sets the IgorSpec to be run by igor
	 */
	public void setIgorSpec(IgorSpec spec);
	
	/**
	 * Returns the result after igor finished. If igor called at igorSpec
	 * is not finished -> returns empty list
	 * @return
	 */
	public List<String[]> getResult();
}
