package xml_editor.parser;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import org.jdom.Element;
import org.junit.Test;

import de.lordabex.cogsys.igorII.igorII2output.IgorII2Output;
import xml_editor.views.IgorRunTest;

public class XSLOutputterTest {
	@Test
	public void conditionalEquationsOfTwoHypotheses() throws Exception {
		// As DOMDocumentBuilder hands it on, without its newlines.
		List<Object> hypos = parse(IgorRunTest.TWO_HYPOTHESES.replace("\n", ""));

		assertEquals(2, hypos.size());
		// The second ceq of the pattern joins the when of the first, after the base case's when.
		assertEquals(List.of("igor:match-pattern(('E'), $input)= true()",
				"igor:match-pattern(('X','Xs'), $input)= true()", "($cond_arg_0=$cond_arg_1)", "not($cond_arg_2=$cond_arg_3)"),
				values(hypos.get(0), "test"));
		assertEquals(List.of("''",
				"$input[1]", "subsequence($input,2)", "$X1_Subs", "','", "';'", "$X2_SubsList", "$autoFUN_arg",
				"$input[1]", "subsequence($input,2)", "$X1_Subs", "','", "$X1_Subs", "$X2_SubsList", "$autoFUN_arg"),
				values(hypos.get(0), "select"));
		assertEquals(List.of("igor:match-pattern(('Xs'), $input)= true()"), values(hypos.get(1), "test"));
		assertEquals(List.of("subsequence($input,1)", "$X2_SubsList"), values(hypos.get(1), "select"));
	}

	@Test
	public void placeholderConstant() throws Exception {
		// A condition on the placeholder binds var to the item and negates the condition before it;
		// in a pattern the placeholder stays as it is.
		List<Object> hypos = parse("hypo(true, 1, "
				+ "ceq 'autoFUN['__['X1:Subs,'X2:SubsList]] = '__['#x003b.Subs,'autoFUN['X2:SubsList]] if '_==_['X1:Subs,'#x002c.Subs] = 'true.Bool [none] ."
				+ "ceq 'autoFUN['__['X1:Subs,'X2:SubsList]] = '#x003a8.Subs if '_==_['X1:Subs,'#x003a8.Subs] = 'true.Bool [none] ."
				+ "eq 'autoFUN['__['#x002c.Subs,'__['#x003a8.Subs,'<>.SubsList]]] = '__['#x003b.Subs,'__['#x003a8.Subs,'<>.SubsList]] [none] .)");

		assertEquals(List.of("igor:match-pattern(('X','Xs'), $input)= true()", "($cond_arg_0=$cond_arg_1)",
				"not(($cond_arg_0=$cond_arg_1))", "igor:match-pattern((',','#x003a8','E'), $input)= true()"),
				values(hypos.get(0), "test"));
		assertEquals(List.of("autoFUN", "input", "X1_Subs", "X2_SubsList", "cond_arg_0", "cond_arg_1", "autoFUN_arg",
				"autoFUN", "input", "X1_Subs", "X2_SubsList", "var"), values(hypos.get(0), "name"));
		assertEquals(List.of("$input[1]", "subsequence($input,2)", "$X1_Subs", "','", "';'", "$X2_SubsList", "$autoFUN_arg",
				"$input[1]", "subsequence($input,2)", "$X1_Subs", "$var",
				"';'", "'#x003a8'", "''"), values(hypos.get(0), "select"));
	}

	@Test
	public void aDefaultAfterAConditionAndAComparisonAfterThePlaceholder() throws Exception {
		// The eq of the ceq's pattern applies where the condition fails, not beside it.
		List<Object> defaulted = parse("hypo(true, 1, "
				+ "ceq 'autoFUN['__['X1:Subs,'X2:SubsList]] = '__['#x003b.Subs,'autoFUN['X2:SubsList]] if '_==_['X1:Subs,'#x002c.Subs] = 'true.Bool [none] ."
				+ "eq 'autoFUN['__['X1:Subs,'X2:SubsList]] = '__['X1:Subs,'autoFUN['X2:SubsList]] [none] .)");
		assertEquals(List.of("igor:match-pattern(('X','Xs'), $input)= true()", "($cond_arg_0=$cond_arg_1)",
				"not(($cond_arg_0=$cond_arg_1))"), values(defaulted.get(0), "test"));

		// The placeholder's comparison adds no clause, so the next one starts the test.
		List<Object> joined = parse("hypo(true, 1, "
				+ "ceq 'autoFUN['__['X1:Subs,'X2:SubsList]] = '#x003a8.Subs if '_==_['X1:Subs,'#x003a8.Subs] = 'true.Bool /\\ '_==_['X1:Subs,'#x002c.Subs] = 'true.Bool [none] .)");
		assertEquals(List.of("igor:match-pattern(('X','Xs'), $input)= true()", "($cond_arg_2=$cond_arg_3)"),
				values(joined.get(0), "test"));
	}

	@SuppressWarnings("unchecked")
	private static List<Object> parse(String igorResult) throws Exception {
		return (List<Object>) new IgorII2Output().parseAndOutput(new ByteArrayInputStream(igorResult.getBytes()), new XSLOutputter());
	}

	/**
	 * The values of the attribute in the templates of the hypothesis, in document order.
	 */
	@SuppressWarnings("unchecked")
	private static List<String> values(Object hypo, String attribute) {
		List<String> values = new ArrayList<String>();
		for (Element template : (List<Element>) hypo) {
			collect(template, attribute, values);
		}
		return values;
	}

	private static void collect(Element element, String attribute, List<String> values) {
		if (element.getAttributeValue(attribute) != null) {
			values.add(element.getAttributeValue(attribute));
		}
		for (Object child : element.getChildren()) {
			collect((Element) child, attribute, values);
		}
	}
}
