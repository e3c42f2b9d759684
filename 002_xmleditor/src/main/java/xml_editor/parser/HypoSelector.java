package xml_editor.parser;

import xml_editor.views.InOutPairListView;

/**
 * Runs on the UI thread; -1 means the user has not answered yet.
 */
class HypoSelector implements Runnable
{
	InOutPairListView parentView;
	int no;
	// set by the UI thread, polled by the waiting thread
	volatile int res = -1;
	
	public HypoSelector(InOutPairListView passedParentView, int hypoNo)
	{
		parentView = passedParentView;
		no = hypoNo;
	}
	
	public void run() 
	{
		res = parentView.getUserHypoSelection(no);
	}
	
	public int getResult()
	{
		return res;
	}
}
