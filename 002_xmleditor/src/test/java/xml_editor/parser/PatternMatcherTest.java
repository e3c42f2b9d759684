/*
 * Runs an XSLT 2.0 stylesheet through Saxon that includes the plugin bundle's patternmatcher.xsl
 * and calls igor:separate and igor:match-pattern on fixed inputs. It then compares the text
 * output. It needs a running platform in which the "XML_Editor" bundle is installed.
 */
package xml_editor.parser;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Platform;
import org.junit.Test;

import net.sf.saxon.TransformerFactoryImpl;

public class PatternMatcherTest {
	@Test
	public void separateAndMatchPattern() throws Exception {
		// The bundle entry is turned into a file URL, so the stylesheet's xsl:include href can
		// load it.
		String patternMatcher = FileLocator.toFileURL(Platform.getBundle("XML_Editor").getEntry("patternmatcher.xsl")).toString();
		String xsl = "<xsl:stylesheet version='2.0' xmlns:xsl='http://www.w3.org/1999/XSL/Transform'"
				+ " xmlns:igor='http://www.cogsys.wiai.uni-bamberg.de'>"
				+ "<xsl:include href='" + patternMatcher + "'/>"
				+ "<xsl:output method='text'/>"
				+ "<xsl:template match='t'>"
				+ "<xsl:value-of select=\"count(igor:separate(text(), (',', ';', ',,', '.'))), igor:separate(text(), (',', ';', ',,', '.'))\" separator='|'/>"
				+ "<xsl:text>&#10;</xsl:text>"
				+ "</xsl:template>"
				+ "<xsl:template match='/'>"
				+ "<xsl:apply-templates select='//t'/>"
				+ "<xsl:value-of select=\"igor:match-pattern((), ()), igor:match-pattern((), 'a'),"
				+ " igor:match-pattern(('X', 'E'), 'a'), igor:match-pattern('X', ()), igor:match-pattern('X', ('a', 'b')),"
				+ " igor:match-pattern((',', 'Xs'), ','), igor:match-pattern((',', 'Xs'), (',', 'a', ';')),"
				+ " igor:match-pattern((',', 'Xs'), ('a', ','))\"/>"
				+ "</xsl:template>"
				+ "</xsl:stylesheet>";
		// The first t gives 8 tokens with ",," kept as one separator token. The second has a
		// comment between two text runs and comes out as the single token "xy". The empty t gives
		// 0.
		String xml = "<r><t>a,b,,c;d.</t><t>x<!-- joined -->y</t><t/></r>";

		StringWriter out = new StringWriter();
		new TransformerFactoryImpl().newTransformer(new StreamSource(new StringReader(xsl)))
				.transform(new StreamSource(new StringReader(xml)), new StreamResult(out));
		// The match-pattern results in order show that an empty pattern matches only the empty
		// sequence and "E" matches nothing. They also show that "X" needs exactly one item, so
		// ('a','b') fails, and that (',', 'Xs') needs the sequence to start with ",".
		assertEquals("8|a|,|b|,,|c|;|d|.\n"
				+ "1|xy\n"
				+ "0\n"
				+ "true false true false false true true false", out.toString());
	}
}
