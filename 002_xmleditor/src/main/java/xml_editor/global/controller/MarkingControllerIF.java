/*
 * Operations a view uses to drive span marking for one pair: switching marking on or off, loading
 * a pair, adding marks by side, grouping them, saving, clearing and restoring the computed
 * difference.
 */
package xml_editor.global.controller;

import org.eclipse.swt.graphics.Point;

import xml_editor.datatype.InputOutputPair;

/**
 * Interface for MarkingController
 *
 */
public interface MarkingControllerIF
{
	public boolean isActive();
	
	public void setActive(boolean active);
	
	public InputOutputPair getInitial_pair();
	
	public void setInitial_pair(InputOutputPair initialPair);
	
	public void writePair();
	
	public void clearPairs();

	public void processMarking(Point point, int side);
	
	public void recoverDiff();

	public void nextPair();
}
