/*
 * Runnable posted to the display thread that gives the view both the XSL text and the raw Igor
 * text, then sets the volatile finished flag that IgorController waits on.
 */
package xml_editor.global.controller;

import xml_editor.views.InOutPairListView;

/**
 * This class is used to write results to the InOutPairListView 
 *
 */
class ResultWriter implements Runnable
{

	InOutPairListView parentView;
	String xslString;
	String igorString;
	volatile boolean finished;
	
	public ResultWriter(InOutPairListView parentView, String xsl, String igor)
	{
		this.parentView = parentView;
		this.xslString = xsl;
		this.igorString = igor;
		finished = false;
	}
	
	
	@Override
	public void run()
	{
		this.parentView.setResult(xslString,igorString);
		this.finished = true;
	}

}
