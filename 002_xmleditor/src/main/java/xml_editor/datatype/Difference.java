package xml_editor.datatype;

import java.util.HashMap;
import java.util.TreeSet;

/**
 * Holds the text changes by position. The span maps map a start position to an end value, and the
 * substring calls in InputOutputPair read them in that order.
 */
public class Difference {
	private HashMap<Integer, String> add;
	private HashMap<Integer, String> del;
	private HashMap<Integer, Integer> delSpan;
	private HashMap<Integer, Integer> addSpan;

	public Difference() {
		this.add = new HashMap<Integer, String>();
		this.del = new HashMap<Integer, String>();
		delSpan = new HashMap<Integer, Integer>();
		addSpan = new HashMap<Integer, Integer>();
	}

	public HashMap<Integer, String> getAdd() {
		return add;
	}

	public HashMap<Integer, Integer> getDelSpan() {
		return delSpan;
	}

	public HashMap<Integer, Integer> getAddSpan() {
		return addSpan;
	}

	public HashMap<Integer, String> getDel() {
		return del;
	}

	/**
	 * Adds to the existing span maps without clearing them first. Use clear() before filling the
	 * maps again.
	 */
	public void makeDiffSpan() {
		// Each run of consecutive positions becomes one span [first, last + 1).
		int lastPos = -2;
		int start = 0;
		// Delete Span:
		for (Integer i : new TreeSet<Integer>(del.keySet())) {
			if (i == lastPos + 1) {
				// ...to increment the last span if true
				delSpan.put(start, i + 1);
			} else { // ...to create a new span if false
				start = i;
				delSpan.put(i, i + 1);
			}
			lastPos = i;
		}
		// Addition Span:
		lastPos = -2;
		for (Integer i : new TreeSet<Integer>(add.keySet())) {
			if (i == lastPos + 1) {
				// ...to increment the last span if true
				addSpan.put(start, i + 1);
			} else { // ...to create a new span if false
				start = i;
				addSpan.put(i, i + 1);
			}
			lastPos = i;
		}
	}

	@Override
	public String toString() {
		String retVal = "[DIFF]:\n";
		// Printing rebuilds the span maps as a side effect.
		makeDiffSpan();
		for (Integer i : delSpan.keySet()) {
			retVal += "Delete Span from position " + i + " to " + delSpan.get(i);
		}
		for (Integer i : addSpan.keySet()) {
			retVal += "Addition Span from position " + i + " to " + addSpan.get(i);
		}
		for (Integer i : del.keySet()) {
			retVal += "< " + del.get(i) + ": " + i + "\n";
		}
		for (Integer i : add.keySet()) {
			retVal += "> " + add.get(i) + ": " + i + "\n";
		}
		return retVal;
	}

	public void clear() {
		add.clear();
		del.clear();
		addSpan.clear();
		delSpan.clear();
	}
}
