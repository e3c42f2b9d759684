/*
 * Represents one sample rewrite as a left and a right sequence of string tokens, with a public use
 * flag that starts true.
 */
package xml_editor.datatype;

import java.util.ArrayList;
import java.util.List;

import xml_editor.toolbox.HexWriter;

public class SamplePair {
	private String[] lhs;
	private String[] rhs;
	public boolean use;

	public SamplePair(String[] lhs, String[] rhs) {
		this.lhs = lhs;
		this.rhs = rhs;
		use = true;
	}

	@Override
	public String toString() {
		return this.getLHS() + " -> " + this.getRHS();
	}

	/**
	 * The first escaped marker character maps to <>, the second to X, and any other token to its
	 * HexWriter value. Tokens are joined with no separator and the two sides with =, so one marker
	 * on each side gives <>=X.
	 */
	public String toMaudeString() {
		String retVal = "";
		String l = "";
		String r = "";
		for (String c : lhs) {
			String add = "";
			if ("\u03f5".equals(c)) {
				add = "<>";
			} else if ("\u03a8".equals(c)) {
				add = "X";
			} else
				add = HexWriter.getHexValue(c + "");
			l += add;
		}
		for (String c : rhs) {
			String add = "";
			if ("\u03f5".equals(c)) {
				add = "<>";
			} else if ("\u03a8".equals(c)) {
				add = "X";
			} else
				add = HexWriter.getHexValue(c + "");
			r += add;
		}
		retVal = l + "=" + r;
		return retVal;
	}

	public String[] getLhs() {
		return lhs;
	}

	public void setLhs(String[] lhs) {
		this.lhs = lhs;
	}

	public String[] getRhs() {
		return rhs;
	}

	public void setRhs(String[] rhs) {
		this.rhs = rhs;
	}

	public String getRHS() {
		String retVal = "";
		for (String str : rhs) {
			retVal += str;
		}
		return retVal;
	}

	/**
	 * Concatenation loses token boundaries, so ["a","b"] and ["ab"] yield the same text, and
	 * SamplePairList compares pairs by this text.
	 */
	public String getLHS() {
		String retVal = "";
		for (String str : lhs) {
			retVal += str;
		}
		return retVal;
	}

	public List<String> getRHSList() {
		List<String> retVal = new ArrayList<String>();
		for (String str : rhs) {
			retVal.add(str);
		}
		return retVal;
	}

	/**
	 * Returns a fresh list on each call, so callers may modify it without affecting the stored
	 * array.
	 */
	public List<String> getLHSList() {
		List<String> retVal = new ArrayList<String>();
		for (String str : lhs) {
			retVal.add(str);
		}
		return retVal;
	}

}
