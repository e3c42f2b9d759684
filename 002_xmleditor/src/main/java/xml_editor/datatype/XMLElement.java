/*
 * Holds one node of a tree built from XML: a name, a text value, SAX attributes, a document
 * Position and an occurrence count, plus a parent link and an ordered child list. addChild and
 * removeChild keep both directions of the link in step by setting or clearing the child's parent.
 * A node built with txtNode true is flagged as a text node, and toString returns only the name, so
 * a tree label shows just that.
 */
package xml_editor.datatype;

import java.util.Vector;

import org.eclipse.jface.text.Position;
import org.xml.sax.Attributes;

/**
 * The class is used to present a node in the XML Tree View,
 * needs sophisticated refactoring.
 *
 */
public class XMLElement 
{
	private String name = "";
	private String value;
	private XMLElement parent;
	/**
	 * This is the list getChildren hands out, so adding to it directly skips the parent link that
	 * addChild sets.
	 */
	private Vector<XMLElement> children = new Vector<XMLElement>();
	private Attributes attlist;
	private Position pos;
	private int occurrence;
	private boolean isTxtNode;

	public XMLElement(String name)
	{
		this.name = name;
		value = "";
		isTxtNode = false;
		// The position starts at offset 0 and spans the name, so a node named item gets
		// Position(0, 4).
		pos = new Position(0, this.name.length());
	}
	
	public XMLElement(String name, boolean txtNode)
	{
		this.name = name;
		value = "";
		isTxtNode = txtNode;
		// The value was just set to empty, so a text node starts with a zero-length position at
		// offset 0.
		pos = new Position(0, (this.value.length()));
	}
	
	public String getName() {
		return name;
	}

	public void setParent(XMLElement parent) {
		this.parent = parent;
	}

	public XMLElement getParent() {
		return parent;
	}
	
	public String toString() {
		return getName();
	}
	
	public void setName(String name)
	{
		this.name = name;
	}
	
	public Object getAdapter(Class key) {
		return null;
	}

	public void addChild(XMLElement child) {
		children.add(child);
		child.setParent(this);
	}

	public void removeChild(XMLElement child) {
		children.remove(child);
		child.setParent(null);
	}

	public Vector<XMLElement> getChildren() {
		return children;
	}

	public boolean hasChildren() {
		if(children.size() >0)
			return true;
		return false;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
	
	public Attributes getAttlist() {
		return attlist;
	}

	public void setAttlist(Attributes attlist) {
		this.attlist = attlist;
	}
	
	public boolean isTxtNode() {
		return isTxtNode;
	}

	public void setTxtNode(boolean isTxtNode) {
		this.isTxtNode = isTxtNode;
	}

	public Position getPosition()
	{
		return pos;
	}
	
	public void setPosition(Position pos)
	{
		this.pos = pos;
	}
	
	public int getOccurrence() {
		return occurrence;
	}

	public void setOccurrence(int occurrence) {
		this.occurrence = occurrence;
	}
}
