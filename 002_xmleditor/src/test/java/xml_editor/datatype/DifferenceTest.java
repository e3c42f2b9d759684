/*
 * Tests three things: Diff.diff's maps of single-character deletions and insertions,
 * Difference.makeDiffSpan's merging of positions into spans, and InputOutputPair's pairing of
 * changed blocks into separators.
 */
package xml_editor.datatype;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import xml_editor.algorithm.Diff;

public class DifferenceTest {

	/**
	 * Takes alternating keys and values; an odd count fails with an index error on the missing
	 * value.
	 */
	private static Map<Integer, String> map(Object... keysAndValues) {
		Map<Integer, String> map = new HashMap<Integer, String>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			map.put((Integer) keysAndValues[i], (String) keysAndValues[i + 1]);
		}
		return map;
	}

	private static void assertDiff(String textOld, String textNew, Map<Integer, String> del, Map<Integer, String> add) {
		Difference d = new Diff().diff(textOld, textNew);
		assertEquals(textOld + " -> " + textNew, del, d.getDel());
		assertEquals(textOld + " -> " + textNew, add, d.getAdd());
	}

	@Test
	public void diffKeysDeletionsByOldAndInsertionsByNewIndex() {
		assertDiff("abc", "abc", map(), map());
		assertDiff("bc", "abc", map(), map(0, "a"));
		assertDiff("ac", "abc", map(), map(1, "b"));
		assertDiff("ab", "abc", map(), map(2, "c"));
		assertDiff("abc", "bc", map(0, "a"), map());
		assertDiff("abc", "ac", map(1, "b"), map());
		assertDiff("abc", "ab", map(2, "c"), map());
		// Worked case: at (0,0) 'a' and 'x' differ, and lcs[0][1] and lcs[1][0] are both 2. Since
		// insertion needs strictly greater, 'a' is deleted first, then lcs[1][1]=2 exceeds
		// lcs[2][0]=1, so 'x' is added at new index 0.
		assertDiff("abc", "xbc", map(0, "a"), map(0, "x"));
		assertDiff("abc", "axyc", map(1, "b"), map(1, "x", 2, "y"));
		assertDiff("abc", "abx", map(2, "c"), map(2, "x"));
		assertDiff("", "ab", map(), map(0, "a", 1, "b"));
	}

	@Test
	public void eachRunOfPositionsBecomesOneSpan() {
		Difference d = new Difference();
		// Positions go in out of order (30 before 17, 18), and each run still becomes one span
		// keyed by its start, with an exclusive end: 0,1,2 gives 0→3 and the lone 30 gives 30→31.
		for (int i : new int[] { 0, 1, 2, 4, 5, 6, 7, 30, 17, 18 }) {
			d.getDel().put(i, "-");
		}
		d.getAdd().put(3, "+");
		d.makeDiffSpan();
		Map<Integer, Integer> expected = new HashMap<Integer, Integer>();
		expected.put(0, 3);
		expected.put(4, 8);
		expected.put(17, 19);
		expected.put(30, 31);
		assertEquals(expected, d.getDelSpan());
		assertEquals(Map.of(3, 4), d.getAddSpan());
	}

	@Test
	public void separatorsPairTheChangedBlocksInTextOrder() {
		InputOutputPair pair = new InputOutputPair();
		pair.setTextOld("x and y");
		pair.setTextNew("x or y");
		pair.calculateDiff();
		pair.processStrings();
		// The only changed block is "and" against "or", so it becomes the single separator pair.
		assertEquals(Map.of("and", "or"), pair.getSeparators());

		pair.setTextOld("ab,defghijklmnopq;rs");
		pair.setTextNew("ab;;defghijklmnopq:rs");
		pair.calculateDiff();
		pair.processStrings();
		// Two separate changed blocks give two entries, each old block paired with the new block
		// at the same place in text order.
		assertEquals(Map.of(",", ";;", ";", ":"), pair.getSeparators());

		pair.setTextOld("a-b");
		pair.setTextNew("ab");
		pair.calculateDiff();
		pair.processStrings();
		// A pure deletion pairs the removed block with the empty string.
		assertEquals(Map.of("-", ""), pair.getSeparators());
	}
}
