/*
 * Models one edit example: an old and a new text, the character spans that differ between them,
 * and the strings derived from those spans. calculateDiff runs Diff on the two texts, builds the
 * span maps in the resulting Difference and turns them into marking lists. processStrings then
 * reads those spans to cut out the removed and inserted substrings and pair them in the separators
 * map, so it needs a Difference already in place. The pair also carries a chosen flag, a node
 * trace string, a constants list and its own list of sample pairs.
 */
package xml_editor.datatype;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

import xml_editor.algorithm.Diff;

public class InputOutputPair {
	private String textOld; // old text
	private String textNew; // new text
	private boolean chosen;
	private Difference difference;
	private List<Pair> markings_old; // markings in the old text
	private List<Pair> markings_new; // markings in the new text
	private String delStrings[];
	private String addStrings[];
	private String nodeTrace;
	private String variables;
	private HashMap<String, String> separators;
	private List<String> constants;
	private SamplePairList samples;

	public InputOutputPair() {
		textOld = "[old text]";
		textNew = "[new text]";
		chosen = false;
		markings_old = new ArrayList<Pair>();
		markings_new = new ArrayList<Pair>();
		separators = new HashMap<String, String>();
		constants = new ArrayList<String>();
		samples = new SamplePairList();
		nodeTrace = "";
	}

	public String getTextOld() {
		return textOld;
	}

	public void setTextOld(String textOld) {
		this.textOld = textOld;
	}

	public String getTextNew() {
		return textNew;
	}

	public void setTextNew(String textNew) {
		this.textNew = textNew;
	}

	public boolean isChosen() {
		return chosen;
	}

	public void setChosen(boolean chosen) {
		this.chosen = chosen;
	}

	public Difference getDifference() {
		return difference;
	}

	public SamplePairList getSamples() {
		return samples;
	}

	public String getNodeTrace() {
		return nodeTrace;
	}

	public void setNodeTrace(String nodeTrace) {
		this.nodeTrace = nodeTrace;
	}

	public HashMap<String, String> getSeparators() {
		return separators;
	}

	public List<String> getConstants() {
		return constants;
	}

	public void setDifference(Difference difference) {
		this.difference = difference;
	}

	public List<Pair> getMarkings_old() {
		return markings_old;
	}

	public List<Pair> getMarkings_new() {
		return markings_new;
	}

	public void addNewMarking(Pair p) {
		if (!markings_new.contains(p)) {
			markings_new.add(p);
		}
	}

	public void addOldMarking(Pair p) {
		if (!markings_old.contains(p)) {
			markings_old.add(p);
		}
	}

	public void setMarkings(List<Pair> m_old, List<Pair> m_new) {
		this.markings_new = m_new;
		this.markings_old = m_old;
	}

	/**
	 * Markings are rebuilt from scratch on every call, so marks added earlier through
	 * addOldMarking or addNewMarking are dropped.
	 */
	public void calculateDiff() {
		markings_old = new ArrayList<Pair>();
		markings_new = new ArrayList<Pair>();
		Diff diff = new Diff();
		difference = diff.diff(textOld, textNew);
		difference.makeDiffSpan();

		// create pairs and add them to the markings arraylists
		for (Integer key : difference.getDelSpan().keySet()) {
			Pair tmp = new Pair(difference.getDelSpan().get(key), key);
			if (!markings_old.contains(tmp))
				markings_old.add(tmp);
		}
		for (Integer key : difference.getAddSpan().keySet()) {
			Pair tmp = new Pair(difference.getAddSpan().get(key), key);
			if (!markings_new.contains(tmp))
				markings_new.add(tmp);
		}
	}

	public void makeConstants() {
	}

	/**
	 * Spans are visited in ascending start order through a TreeSet and cut with substring(start,
	 * end), where end is exclusive. The i-th deleted string therefore lines up with the i-th added
	 * string by position in the text. Earlier separators are cleared first, so the map reflects
	 * only the current Difference.
	 */
	public void processStrings() {
		separators.clear();
		addStrings = new String[difference.getAddSpan().size()];
		delStrings = new String[difference.getDelSpan().size()];

		int c = 0;
		for (Integer i : new TreeSet<Integer>(difference.getAddSpan().keySet())) {
			String s = getTextNew().substring(i, difference.getAddSpan().get(i));
			addStrings[c] = s;
			c++;
		}
		c = 0;
		for (Integer i : new TreeSet<Integer>(difference.getDelSpan().keySet())) {
			String s = getTextOld().substring(i, difference.getDelSpan().get(i));
			delStrings[c] = s;
			c++;
		}

		// pair up deleted and added strings by index; missing partners become ""
		if (delStrings.length >= addStrings.length) {
			// For example, deleted ["ab", "h"] and added ["xy"] give {"ab"→"xy", "h"→""}. The
			// second addStrings access throws, and the catch leaves a as "".
			for (int i = 0; i < delStrings.length; i++) {
				// A deleted string that is already a key keeps its first partner, and later
				// repeats of it are not paired again.
				if (!separators.containsKey(delStrings[i])) {
					String d = "";
					String a = "";
					try {
						d = delStrings[i];
					} catch (ArrayIndexOutOfBoundsException e) {
					}
					try {
						a = addStrings[i];
					} catch (ArrayIndexOutOfBoundsException e) {
					}
					separators.put(d, a);
				}
			}
		} else {
			for (int i = 0; i < addStrings.length; i++) {
				// In this branch delStrings can run out first, and the guard checks "" for those
				// indices. Once one add-only string is stored under the key "", any further
				// add-only strings are skipped.
				if (!separators.containsKey(i < delStrings.length ? delStrings[i] : "")) {
					String d = "";
					String a = "";
					try {
						d = delStrings[i];
					} catch (ArrayIndexOutOfBoundsException e) {
					}
					try {
						a = addStrings[i];
					} catch (ArrayIndexOutOfBoundsException e) {
					}
					separators.put(d, a);
				}
			}
		}
	}

	@Override
	public String toString() {
		return "IOPair (" + textOld + " --> " + textNew + ")";
	}

	@Override
	public InputOutputPair clone() {
		// Only the separators map is duplicated. The Difference, the string arrays, the constants,
		// the marking lists and the sample list are shared with the original, so edits made
		// through either object show in both.
		InputOutputPair pair = new InputOutputPair();
		pair.textNew = this.textNew;
		pair.textOld = this.textOld;
		pair.difference = this.difference;
		pair.separators = new HashMap<String, String>(this.separators);
		pair.addStrings = this.addStrings;
		pair.delStrings = this.delStrings;
		pair.constants = this.constants;
		pair.variables = this.variables;
		pair.markings_new = this.markings_new;
		pair.markings_old = this.markings_old;
		pair.nodeTrace = this.nodeTrace;
		pair.chosen = this.chosen;
		pair.samples = this.samples;

		return pair;
	}

	public void clearSamples() {
		// Replaces the sample list with a new empty one instead of clearing it, so a clone made
		// earlier keeps the old samples.
		samples = new SamplePairList();
	}

}
