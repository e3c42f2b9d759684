package xml_editor.outline;

import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.Position;
import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import xml_editor.datatype.XMLElement;

/**
 * SAX handler that builds an XMLElement tree. currentNode is the element still open, and root is
 * the first element started.
 */
public class OutlineContentHandler extends DefaultHandler {

    private XMLElement root;
    private XMLElement currentNode;
    private Locator locator;

    public OutlineContentHandler(IDocument doc) {
        super();
    }

    /**
     * Das Root-Element zurueckgeben
     */
    public XMLElement getRoot() {
        return root;
    }

    @Override
    public void setDocumentLocator(final Locator locator) {
        this.locator = locator; // Save the locator, so that it can be used later for line tracking when traversing nodes.
    }

    @Override
    public void startElement(String namespaceURI, String lName, String qName, Attributes attrs) throws SAXException {
        String eName = qName; // element name

        XMLElement newNode = new XMLElement(eName);
        newNode.setAttlist(attrs);

        // Only the first startElement sees no open element, so it becomes root. Every later
        // element is attached to the element that is currently open.
        if (currentNode == null) { // Wenn der aktuelle Knoten null ist, dann ist es der Knoten mit dem RootElement
            root = newNode;
        } else {
            currentNode.addChild(newNode);
        }

        String location = "";
        if (locator != null) {
            location = locator.getSystemId();
            location += " line " + locator.getLineNumber();
            location += ", column " + locator.getColumnNumber();
            location += ": ";

            newNode.setPosition(new Position(locator.getColumnNumber(), eName.length()));
        }

        System.out.println(location + eName);

        // The new node becomes the target for the elements and text that follow, until its
        // endElement.
        currentNode = newNode;
    }

    @Override
    public void endElement(String namespaceURI, String sName, String qName) throws SAXException {
        // Climbs one level so that following siblings attach to the enclosing element.
        currentNode = currentNode.getParent();
    }

    /**
     * Gets the characters between start-/end tag
     *
     * Note: the chararcter method may be called several times in a row while working through one text block.
     */
    @Override
    public void characters(char buf[], int offset, int len) throws SAXException {
        String s = new String(buf, offset, len);

        // Whitespace-only chunks are dropped. Because characters may arrive in several calls for
        // one text block, that block can yield several text nodes.
        if (!s.trim().equals("")) { // Eigentlich wäre \t oder \n nicht wichtig, aber i. A. ist man besser dran, wenn die Tiefe des DOM Baumes ohne diese ist.

            XMLElement txtNode = new XMLElement("", true);
            txtNode.setValue(s);

            String location = "";
            if (locator != null) {
                location = locator.getSystemId();
                location += " line " + locator.getLineNumber();
                location += ", column " + locator.getColumnNumber();
                location += ": ";
            }

            txtNode.setPosition(new Position(offset, len));

            System.out.println(location + s);

            currentNode.addChild(txtNode);
        }
    }
}
