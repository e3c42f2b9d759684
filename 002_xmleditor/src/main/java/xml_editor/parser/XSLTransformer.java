/*
 * Runs an XSLT stylesheet held in a string against an XML file in the configured work folder,
 * writes the result next to it with an out_ prefix, then reads that file back and returns its
 * text. The folder is read from the preference store once, when the object is built, so a later
 * preference change does not reach an existing instance.
 */
package xml_editor.parser;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.xml.sax.SAXException;

import xml_editor.Activator;
import xml_editor.preferences.PreferenceConstants;

public class XSLTransformer {
	private String xslString;
	private String xmlFile;
	private String path;
	
	
	public XSLTransformer(String xsl, String xml){
		path = Activator.getDefault().getPreferenceStore().getString(PreferenceConstants.PATTERNMATCHER_HOME)+"/";
		xmlFile=xml;
		xslString = xsl;
	}

	public String transform() throws TransformerException, IOException, ParserConfigurationException, SAXException{
		String retVal = "";
		
		// This sets a JVM-wide system property, so this call and every later
		// TransformerFactory.newInstance call in the process pick the Saxon implementation.
		System.setProperty("javax.xml.transform.TransformerFactory", "net.sf.saxon.TransformerFactoryImpl");
        StreamSource xsl = new StreamSource(new StringReader(xslString));
        TransformerFactory tfactory = TransformerFactory.newInstance();
        Transformer transformer = tfactory.newTransformer(xsl);
        // The try block closes the output stream before the file is read back below, so the reader
        // sees the complete result. For xmlFile "a.xml" the output goes to path + "out_a.xml".
        try (FileOutputStream out = new FileOutputStream(path + "out_" + xmlFile)) {
        	transformer.transform(new StreamSource(path + xmlFile),  new StreamResult(out));
        }
        
        FileReader fReader = new FileReader(path + "out_" + xmlFile);
        try (BufferedReader bReader = new BufferedReader(fReader)) {
        	String line = bReader.readLine();
        	while (line != null){
        		// Each line gets a newline in front of it, so the result starts with one: lines
        		// "a" and "b" give "\na\nb", and an empty output file gives "".
        		retVal = retVal + "\n" + line;
        		line = bReader.readLine();
        	}
        }
        
        return retVal;
	}
}
