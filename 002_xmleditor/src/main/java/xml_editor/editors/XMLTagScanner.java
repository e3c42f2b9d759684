package xml_editor.editors;

import org.eclipse.jface.text.TextAttribute;
import org.eclipse.jface.text.rules.IRule;
import org.eclipse.jface.text.rules.IToken;
import org.eclipse.jface.text.rules.RuleBasedScanner;
import org.eclipse.jface.text.rules.SingleLineRule;
import org.eclipse.jface.text.rules.Token;
import org.eclipse.jface.text.rules.WhitespaceRule;

/**
 * This class holds some rules for scanning XML tags.
 *
 */
public class XMLTagScanner extends RuleBasedScanner {

	public XMLTagScanner(ColorManager manager) {			
		IToken string =	new Token(new TextAttribute(manager.getColor(IXMLColorConstants.STRING)));
		
		// Both quote rules end at the matching quote on the same line, and a backslash escapes the
		// closing quote.
		IRule[] rules = new IRule[3];

		//Add rule for double quotes
		rules[0] = new SingleLineRule("\"", "\"", string, '\\');
		//Add rule for single quotes
		rules[1] = new SingleLineRule("'", "'", string, '\\');
		// Add generic whitespace rule.
		rules[2] = new WhitespaceRule(new XMLWhitespaceDetector());

		// The rules are tried in array order, with quoted strings before whitespace.
		setRules(rules);
	}
}
