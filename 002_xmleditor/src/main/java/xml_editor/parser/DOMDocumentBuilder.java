/*
 * Builds an XSLT 2.0 stylesheet as a JDOM Document from an IgorSpec and the text of an Igor
 * result. makeTemplate drives three steps in a fixed order. makeRoot creates doc and root with the
 * output settings, the include, the separators variable and a copy-everything template.
 * makeEntranceNode adds one matching template per input/output pair. makeContents parses the Igor
 * result through IgorII2Output with an XSLOutputter and appends the function templates of one
 * hypothesis. When there are several hypotheses, the user picks one through InOutPairListView on
 * the display thread.
 */
package xml_editor.parser;

import de.lordabex.cogsys.igorII.igorII2output.IgorII2Output;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.antlr.runtime.RecognitionException;
import org.jdom.Comment;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.Namespace;
import org.jdom.Text;

import xml_editor.Activator;
import xml_editor.datatype.IgorSpec;
import xml_editor.datatype.InputOutputPair;
import xml_editor.datatype.InputOutputPairList;
import xml_editor.preferences.PreferenceConstants;
import xml_editor.views.InOutPairListView;

public class DOMDocumentBuilder
{
	Document doc;
	Element root;
	
	String modName;
	String funName;
	
	IgorSpec spec;
	
	String igorResult;
	
	InOutPairListView parentView;
	
	/**
	 * Read once per builder from the preference store; the resulting path becomes the href of the
	 * xsl:include written by makeRoot.
	 */
	String patternMatcherHome = Activator.getDefault().getPreferenceStore().getString(PreferenceConstants.PATTERNMATCHER_HOME) + "/patternmatcher.xsl";
	
	public DOMDocumentBuilder(IgorSpec passedSpec, String passedIgorResult, InOutPairListView passedParentView)
	{
		spec = passedSpec;
		modName = spec.getModName();
		funName = spec.getFunName();		
		igorResult = passedIgorResult;		
		parentView = passedParentView;
	}
	
	/**
	 * Call once per builder: every later step appends to root, which only makeRoot creates, so the
	 * order root, entrance templates, function templates must hold.
	 */
	public Document makeTemplate() throws IOException, RecognitionException
	{		
		makeRoot();
		
		InputOutputPairList pairList = spec.getIoPairs();
		for (InputOutputPair inputOutputPair : pairList)
		{
			makeEntranceNode(inputOutputPair.getNodeTrace());			
		}
		
		makeContents();
		
		return doc;
	}	
	
	private void makeRoot()
	{
		root = new Element("stylesheet", "xsl", "http://www.w3.org/1999/XSL/Transform");
		root.setAttribute("version", "2.0");
		
		Namespace igorNS = Namespace.getNamespace("igor", "http://www.cogsys.wiai.uni-bamberg.de");		
		root.addNamespaceDeclaration(igorNS);
		
		Namespace xsNS = Namespace.getNamespace("xs", "http://www.w3.org/2001/XMLSchema");		
		root.addNamespaceDeclaration(xsNS);
		
		doc = new Document(root);
		
		Element output = new Element("output", "xsl", "http://www.w3.org/1999/XSL/Transform");
		output.setAttribute("method", "xml");
		output.setAttribute("indent", "yes");
		output.setAttribute("encoding", "UTF-8");
		root.addContent(output);
		
		Element incl = new Element("include", "xsl", "http://www.w3.org/1999/XSL/Transform");
		incl.setAttribute("href", patternMatcherHome);
		root.addContent(incl);
		
		// Builds an XPath sequence of each map key followed by its value. For entries a→b and c→d
		// the result is "('a', 'b','c', 'd')", since the comma is dropped only after the last
		// entry. An empty map gives "()".
		StringBuilder separatorString = new StringBuilder("(");
		
		int count = 1;
		String add = ",";
		for(String str : spec.getSeparators().keySet())
		{
			if(count == spec.getSeparators().size())
				add = "";
			separatorString.append("'" + str + "', '" + spec.getSeparators().get(str) + "'" + add);
			++count;
		}
		
		separatorString.append(")");
		
		Element seps = new Element("variable", "xsl", "http://www.w3.org/1999/XSL/Transform");
		seps.setAttribute("name", "separators");
		seps.setAttribute("select", separatorString.toString());
		
		root.addContent(new Text("\n\n"));
		root.addContent(new Comment("Definition of used substringlist functional characters"));
		root.addContent(seps);
		
		root.addContent(new Text("\n\n"));
		root.addContent(new Comment("Copy non-target nodes"));
		
		// make copy template
		Element copyTmpl = new Element("template", "xsl", "http://www.w3.org/1999/XSL/Transform");
		copyTmpl.setAttribute("match", "/|*|@*|text()");
		
		Element copy = new Element("copy", "xsl", "http://www.w3.org/1999/XSL/Transform");
		Element apply = new Element("apply-templates", "xsl", "http://www.w3.org/1999/XSL/Transform");
		apply.setAttribute("select", "*|@*|text()");
		copy.addContent(apply);
		copyTmpl.addContent(copy);
		
		root.addContent(copyTmpl);
	}
	
	/**
	 * The template matches the node trace exactly as given and copies the matched node. It
	 * replaces the node's text with the result of calling the template named funName on that text
	 * split by $separators.
	 */
	private void makeEntranceNode(String nodeTrace)
	{
		Element template = new Element("template", "xsl", "http://www.w3.org/1999/XSL/Transform");
		template.setAttribute("match", nodeTrace);
		
		Element copy = new Element("copy", "xsl", "http://www.w3.org/1999/XSL/Transform");
		
		Element call = new Element("call-template","xsl", "http://www.w3.org/1999/XSL/Transform"); 				
		call.setAttribute("name", funName);
		
		Element param = new Element("with-param", "xsl", "http://www.w3.org/1999/XSL/Transform");
		param.setAttribute("name", "input");
		param.setAttribute("select", "igor:separate(text(),($separators))");
		call.addContent(param);
		
		root.addContent(new Text("\n\n"));
		root.addContent(new Comment("Entrance function for target node"));
		root.addContent(template);
		template.addContent(new Text("\n\n"));
		template.addContent(new Comment("Copy everything else but text"));
		template.addContent(copy);
		copy.addContent(new Text("\n\n"));
		copy.addContent(new Comment("Pass text of target node tokenized by separators to function template"));
		// The strings that the function returns are joined without the space that XSLT puts between them.
		Element join = new Element("value-of", "xsl", "http://www.w3.org/1999/XSL/Transform");
		join.setAttribute("separator", "");
		join.addContent(call);
		copy.addContent(join);
	}
	
	/**
	 * Must run off the display thread: asyncExec only runs HypoSelector once that thread is free,
	 * and this method waits for its result.
	 */
	private void makeContents() throws IOException, RecognitionException
	{		
		IgorII2Output igorOutput = new IgorII2Output();
		XSLOutputter xslOutputter = new XSLOutputter();
		
		// Line breaks are stripped before parsing; getBytes encodes with the platform default
		// charset.
		igorResult = igorResult.replace("\n", "");	   
		InputStream stream = new ByteArrayInputStream(igorResult.getBytes());
		        		            
		// Read as one entry per hypothesis, each a list of elements that are appended to root in
		// their list order.
		List<Object> hypos = (List<Object>)igorOutput.parseAndOutput(stream, xslOutputter);
		
		if(hypos.size() > 0)
		{	
			int sel = 0;
			
			// Index 0 is used without asking when there is exactly one hypothesis. Otherwise this
			// thread loops until the volatile result set on the display thread is no longer -1.
			if(hypos.size() != 1)
			{
				HypoSelector hs = new HypoSelector(parentView, hypos.size());
				parentView.getParent().getDisplay().asyncExec(hs);
				
				// wait until the user has picked a hypothesis in the UI thread
				while(hs.getResult() == -1)
				{
					
				}
				sel = hs.getResult();
			}
			
			List<Element> elements = (List<Element>)hypos.get(sel);
			for (Element element : elements)
			{
				root.addContent(element);
			}
			
			return;
		}
		else
		{
			return;
		}
	}
}
