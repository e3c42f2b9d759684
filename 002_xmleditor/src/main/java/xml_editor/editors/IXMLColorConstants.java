/*
 * RGB values for syntax colours; STRING colours quoted attribute values.
 */
package xml_editor.editors;

import org.eclipse.swt.graphics.RGB;

public interface IXMLColorConstants {
	RGB STRING = new RGB(0, 128, 0);
}
