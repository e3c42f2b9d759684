// Stand-in for the App2Igor library (a small working replacement), written from its callers only.
package de.uniba.cogsys.app2igor.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Maude's result term as one array of its lines; empty when Maude gave no result.
 */
public class IgorResult {
	private List<String[]> result = new ArrayList<String[]>();

	public List<String[]> getResult() {
		return result;
	}
}
