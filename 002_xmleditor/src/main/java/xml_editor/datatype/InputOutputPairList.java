/*
 * Keeps an ordered list of input/output pairs and treats two pairs as the same when both their old
 * and new texts are equal. It notifies every registered IIOPairViewer when a pair is added or
 * removed. add computes the pair's diff and separator strings before storing it, while addNoDiff
 * only recomputes the strings from a Difference the pair already holds. changePair and
 * changePairNoDiff overwrite matching stored pairs in place without notifying viewers.
 */
package xml_editor.datatype;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import xml_editor.views.content.IIOPairViewer;

public class InputOutputPairList implements Iterable<InputOutputPair> {

	private List<InputOutputPair> myPairs;

	/**
	 * Raw set whose entries are cast to IIOPairViewer on notification; only addChangeListener
	 * fills it.
	 */
	private Set changeListeners = new HashSet();

	public InputOutputPairList() {
		myPairs = new ArrayList<InputOutputPair>();
	}

	public void add(InputOutputPair pair) {
		// A pair whose texts match a stored one is dropped silently, with no diff run and no
		// notification.
		if (!contains(pair)) {
			pair.calculateDiff();
			pair.processStrings();
			myPairs.add(pair);

			Iterator iterator = changeListeners.iterator();
			while (iterator.hasNext()) {
				((IIOPairViewer) iterator.next()).addPair(pair);
			}
		}
	}

	public void addNoDiff(InputOutputPair pair) {
		if (!contains(pair)) {
			pair.processStrings();
			myPairs.add(pair);

			Iterator iterator = changeListeners.iterator();
			while (iterator.hasNext()) {
				((IIOPairViewer) iterator.next()).addPair(pair);
			}
		}
	}

	public void delete(InputOutputPair pair) {
		if (contains(pair)) {
			myPairs.remove(pair);

			Iterator iterator = changeListeners.iterator();
			while (iterator.hasNext()) {
				((IIOPairViewer) iterator.next()).removePair(pair);
			}
		}
	}

	public boolean contains(InputOutputPair pair) {
		boolean retVal = false;
		// Scans the whole list without stopping early, so a lookup always costs one pass over
		// every stored pair.
		for (InputOutputPair p : myPairs) {
			if (p.getTextOld().equals(pair.getTextOld()) && p.getTextNew().equals(pair.getTextNew())) {
				retVal = true;
			}
		}
		return retVal;
	}

	public void changePair(InputOutputPair pair_old, InputOutputPair pair_new) {
		// Recomputing pair_new's diff also rebuilds its markings, but only the Difference, the
		// texts, the chosen flag and the node trace are copied to each match. The stored markings
		// and separators stay as they were.
		pair_new.calculateDiff();
		for (InputOutputPair p : myPairs) {
			if (p.getTextOld().equals(pair_old.getTextOld()) && p.getTextNew().equals(pair_old.getTextNew())) {
				p.setChosen(pair_new.isChosen());
				p.setTextOld(pair_new.getTextOld());
				p.setTextNew(pair_new.getTextNew());
				p.setDifference(pair_new.getDifference());
				p.setNodeTrace(pair_new.getNodeTrace());
			}
		}
	}

	public void changePairNoDiff(InputOutputPair pair_old, InputOutputPair pair_new) {
		for (InputOutputPair p : myPairs) {
			if (p.getTextOld().equals(pair_old.getTextOld()) && p.getTextNew().equals(pair_old.getTextNew())) {
				p.setChosen(pair_new.isChosen());
				p.setTextOld(pair_new.getTextOld());
				p.setTextNew(pair_new.getTextNew());
				p.setDifference(pair_new.getDifference());
				p.setNodeTrace(pair_new.getNodeTrace());
				// The marking lists are assigned by reference, so the stored pair shares them with
				// pair_new.
				p.setMarkings(pair_new.getMarkings_old(), pair_new.getMarkings_new());
			}
		}
	}

	public Object[] toArray() {
		return myPairs.toArray();
	}

	public void removeChangeListener(IIOPairViewer viewer) {
		changeListeners.remove(viewer);
	}

	public void addChangeListener(IIOPairViewer viewer) {
		changeListeners.add(viewer);
	}

	@Override
	public Iterator<InputOutputPair> iterator() {
		return myPairs.iterator();
	}
}
