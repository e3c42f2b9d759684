package xml_editor.editors;

import org.eclipse.jface.text.rules.ICharacterScanner;
import org.eclipse.jface.text.rules.IPredicateRule;
import org.eclipse.jface.text.rules.MultiLineRule;
import org.eclipse.jface.text.rules.RuleBasedPartitionScanner;
import org.eclipse.jface.text.rules.Token;

/**
 * Puts tags into XML_TAG partitions, which the outline reads as elements. Comments get their own
 * partition, and processing instructions such as <?xml ...?> stay in the default one.
 */
public class XMLPartitionScanner extends RuleBasedPartitionScanner {
	public final static String XML_TAG = "__xml_tag";
	public final static String XML_COMMENT = "__xml_comment";

	public XMLPartitionScanner() {
		IPredicateRule tagRule = new MultiLineRule("<", ">", new Token(XML_TAG)) {
			@Override
			protected boolean sequenceDetected(ICharacterScanner scanner, char[] sequence, boolean eofAllowed) {
				if (sequence[0] == '<') {
					int next = scanner.read();
					scanner.unread();
					if (next == '?' || next == '!') {
						return false;
					}
				}
				return super.sequenceDetected(scanner, sequence, eofAllowed);
			}
		};
		setPredicateRules(new IPredicateRule[] { new MultiLineRule("<!--", "-->", new Token(XML_COMMENT)), tagRule });
	}
}
