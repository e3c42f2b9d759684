/*
 * Tests the Igor result reader in two ways. One runs IgorII2OutputTest.main with System.out
 * swapped for a buffer. The other calls IgorII2Output.parseAndOutput directly on in-memory text,
 * either with the default renderer or with a given Outputter. The expectations fix the text
 * format: a "HYPOTHESE<n>:" header, then one tab-indented "EQUATION:" line per equation, and a
 * blank line after each hypothesis. They also fix the conditions joined by "/\", the message for a
 * missing file argument, and "null" where a part cannot be read.
 */
package de.lordabex.cogsys.igorII.igorII2output;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class ReaderTest {

	/**
	 * The old System.out is restored in finally, so a failing main cannot leave later tests
	 * printing into this buffer. The PrintStream autoflushes and is decoded with the same UTF-8
	 * charset it encodes with.
	 */
	private static String readerOutput(String... args) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
		try {
			IgorII2OutputTest.main(args);
		} finally {
			System.setOut(out);
		}
		return buffer.toString("UTF-8");
	}

	private static String parse(String result) throws Exception {
		return new IgorII2Output().parseAndOutput(new ByteArrayInputStream(result.getBytes(StandardCharsets.UTF_8)));
	}

	@Test
	public void readerPrintsEachHypothesisWithItsEquations() throws Exception {
		// getPath only yields a usable file path while the test resource is a plain file on disk.
		String file = getClass().getResource("/igor-two-hypotheses.txt").getPath();
		// This expectation ends with one more newline than the parse results at 61, so main prints
		// an extra newline after the rendered text.
		assertEquals("HYPOTHESE1:\n"
				+ "\tEQUATION: autoFUN(<>:SUBSLIST) -> <>:SUBSLIST\n"
				+ "\tEQUATION: IF [ X1:SUBS == #x002c:SUBS is_TRUE ] THEN autoFUN(__(X1:SUBS,X2:SUBSLIST)) -> __(#x003b:SUBS,autoFUN(X2:SUBSLIST))\n"
				+ "\tEQUATION: IF [ X1:SUBS == #x002c:SUBS is_FALSE ] THEN autoFUN(__(X1:SUBS,X2:SUBSLIST)) -> __(X1:SUBS,autoFUN(X2:SUBSLIST))\n"
				+ "\n"
				+ "HYPOTHESE2:\n"
				+ "\tEQUATION: autoFUN(X2:SUBSLIST) -> X2:SUBSLIST\n"
				+ "\n\n", readerOutput(file));
	}

	@Test
	public void readerWithoutArgumentAsksForTheFile() throws Exception {
		assertEquals("Missing Path to File!\n", readerOutput());
	}

	@Test
	public void libraryCallRendersThroughTheGivenOutputter() throws Exception {
		// Only outputHypotheses is overridden, to return the list size. The assertion of 2
		// therefore shows that parseAndOutput returns whatever the outputter's outputHypotheses
		// returns.
		Outputter counting = new DefaultStringOutputter() {
			@Override
			public Object outputHypotheses(java.util.List<Object> sl) {
				return sl.size();
			}
		};
		// "nextHypo" separates the two hypo(...) terms, which become HYPOTHESE1 and HYPOTHESE2 in
		// input order.
		String twoHypotheses = "hypo(true, 1, eq 'autoFUN['<>.SubsList] = '<>.SubsList [none] .)"
				+ " nextHypo hypo(true, 2, eq 'autoFUN['X2:SubsList] = 'X2:SubsList [none] .)";
		assertEquals(2, new IgorII2Output().parseAndOutput(
				new ByteArrayInputStream(twoHypotheses.getBytes(StandardCharsets.UTF_8)), counting));
		assertEquals("HYPOTHESE1:\n\tEQUATION: autoFUN(<>:SUBSLIST) -> <>:SUBSLIST\n\n"
				+ "HYPOTHESE2:\n\tEQUATION: autoFUN(X2:SUBSLIST) -> X2:SUBSLIST\n\n", parse(twoHypotheses));
	}

	@Test
	public void conditionsOfOneEquationAreJoinedByWedge() throws Exception {
		assertEquals("HYPOTHESE1:\n\tEQUATION: IF [ X1:SUBS == #x002c:SUBS is_TRUE ]/\\[ X2:SUBSLIST == <>:SUBSLIST is_FALSE ]"
				+ " THEN autoFUN(__(X1:SUBS,X2:SUBSLIST)) -> X2:SUBSLIST\n\n",
				parse("hypo(true, 1, ceq 'autoFUN['__['X1:Subs,'X2:SubsList]] = 'X2:SubsList"
						+ " if '_==_['X1:Subs,'#x002c.Subs] = 'true.Bool /\\ '_==_['X2:SubsList,'<>.SubsList] = 'false.Bool [none] .)"));
	}

	@Test
	public void malformedInputIsRecoveredAsNull() throws Exception {
		// The eq has no right-hand side before "[none]", so only that side renders as null and the
		// rest of the equation survives.
		assertEquals("HYPOTHESE1:\n\tEQUATION: autoFUN(<>:SUBSLIST) -> null\n\n",
				parse("hypo(true, 1, eq 'autoFUN['<>.SubsList] = [none] .)"));
		// Input with no hypo term still yields one hypothesis, whose body renders as a bare "null"
		// line.
		assertEquals("HYPOTHESE1:\nnull\n", parse("garbage"));
	}
}
