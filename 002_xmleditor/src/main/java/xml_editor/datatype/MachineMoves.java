package xml_editor.datatype;

/**
 * chOLD and chNEW step through characters of the old and new text.
 */
public enum MachineMoves {
	chOLD, // characters old
	chNEW, // characters new
	eOld, eNew, next, write
}
