/*
 * Parses the document's text with a JAXP SAX parser and sends the events to an
 * OutlineContentHandler built on the same document.
 */
package xml_editor.xml.parser;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.eclipse.jface.text.IDocument;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import xml_editor.outline.OutlineContentHandler;

/**
 * Parses the document's text with SAX; a SAXException tells that it is not well-formed.
 */
public class XMLParser {
	private IDocument document;

	public XMLParser(IDocument document) {
		this.document = document;
	}

	public void parseSAX() throws IOException, ParserConfigurationException, SAXException {
		// document.get() is read at call time, so each call parses the current text. IO,
		// configuration and SAX errors go to the caller.
		SAXParserFactory.newInstance().newSAXParser().parse(new InputSource(new StringReader(document.get())),
				new OutlineContentHandler(document));
	}
}
