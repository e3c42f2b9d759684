package xml_editor.views;

import xml_editor.global.controller.MarkingControllerIF;
import xml_editor.views.ui.ButtonPanel;
import xml_editor.views.ui.PairDisplayPanel;
import xml_editor.views.ui.ToolboxPanel;

/**
 * 
 *  kapselt alles was die views brauchen, damit bei triggerevents die
 *  ansichten entsprechende Änderungen durchführen können
 *
 */
public interface EditPairViewIF {

	/**
	 * Access to the panels lets controllers update the view when trigger events occur.
	 */
	ToolboxPanel getTbPanel();

	PairDisplayPanel getPdp();

	ButtonPanel getBtnPanel();

	/**
	 * EditPairView returns null here until a pair has been selected.
	 */
	MarkingControllerIF getMarkingCtrl();

	void setMarkingMode(boolean marking);

	boolean getMarkingMode();
	
}
