package xml_editor.algorithm;

import xml_editor.datatype.Difference;

/**
 * Character diff of two texts by their longest common subsequence.
 */
public class Diff {

	/**
	 * Deleted characters are keyed by their index in the old text, inserted ones by their index in
	 * the new text.
	 */
	public Difference diff(String textOld, String textNew) {
		int n = textOld.length();
		int m = textNew.length();
		// lcs[i][j] is the length of the longest common subsequence of the suffixes from i and j
		int[][] lcs = new int[n + 1][m + 1];
		for (int i = n - 1; i >= 0; i--) {
			for (int j = m - 1; j >= 0; j--) {
				lcs[i][j] = textOld.charAt(i) == textNew.charAt(j) ? lcs[i + 1][j + 1] + 1
						: Math.max(lcs[i + 1][j], lcs[i][j + 1]);
			}
		}
		Difference difference = new Difference();
		int i = 0;
		int j = 0;
		while (i < n || j < m) {
			if (i < n && j < m && textOld.charAt(i) == textNew.charAt(j)) {
				i++;
				j++;
			} else if (j < m && (i == n || lcs[i][j + 1] > lcs[i + 1][j])) {
				difference.getAdd().put(j, String.valueOf(textNew.charAt(j)));
				j++;
			} else {
				difference.getDel().put(i, String.valueOf(textOld.charAt(i)));
				i++;
			}
		}
		return difference;
	}
}
