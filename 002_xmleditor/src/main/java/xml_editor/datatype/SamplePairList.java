/*
 * Ordered collection of sample pairs that compares entries by the concatenated text of their two
 * sides.
 */
package xml_editor.datatype;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SamplePairList implements Iterable<SamplePair> {
	List<SamplePair> pairs;

	public SamplePairList() {
		pairs = new ArrayList<SamplePair>();
	}

	/**
	 * The duplicate check ignores the use flag, so a pair that differs only in use is not added.
	 */
	public void addPair(SamplePair p) {
		if (!containsPair(p)) {
			pairs.add(p);
		}
	}

	/**
	 * Removes every entry with equal side texts and the same use flag, using the iterator so
	 * removal during the scan is allowed.
	 */
	public void removePair(SamplePair p) {
		Iterator<SamplePair> iterator = pairs.iterator();
		while (iterator.hasNext()) {
			SamplePair pair = iterator.next();
			if (p.getLHS().equals(pair.getLHS()) && p.getRHS().equals(pair.getRHS()) && p.use == pair.use) {
				iterator.remove();
			}
		}
	}

	public Object[] toArray() {
		return pairs.toArray();
	}

	@Override
	public Iterator<SamplePair> iterator() {
		return pairs.iterator();
	}

	public boolean containsPair(SamplePair p) {
		boolean retVal = false;
		for (SamplePair pair : pairs) {
			if (p.getLHS().equals(pair.getLHS()) && pair.getRHS().equals(p.getRHS())) {
				retVal = true;
			}
		}
		return retVal;
	}
}
