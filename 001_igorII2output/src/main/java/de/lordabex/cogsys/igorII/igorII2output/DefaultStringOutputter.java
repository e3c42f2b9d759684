/*
 * Renders parsed hypothesis elements as plain text. Each method receives the parts of one element
 * in a list and joins them, via their toString, with fixed keywords and separators. The strings
 * these methods return can then be appended as list entries by other methods, which builds up the
 * final text. Most methods return a String, but outputID returns its argument unchanged.
 */
package de.lordabex.cogsys.igorII.igorII2output;

import java.util.Iterator;
import java.util.List;

public class DefaultStringOutputter implements Outputter {
	 

	public Object outputHypotheses(List<Object> sl) {
		StringBuffer sb = new StringBuffer();
		int i = 0; 
		// Numbering starts at 1 because i is incremented before its first use, so two entries
		// produce the headers HYPOTHESE1: and HYPOTHESE2:, each followed by its entry and a
		// newline.
		for (Object string : sl) {
			i++;
			sb.append("HYPOTHESE"+i+":\n");
			
			sb.append(string);
			sb.append("\n");
		}
		return sb.toString();
	}

	public Object outputHypothese(List<Object> sl) {
		StringBuffer sb = new StringBuffer();
		
		// Each entry becomes one tab-indented line, and an empty list yields an empty string.
		for (Object string : sl) {
			sb.append("\tEQUATION: ");
			sb.append(string);
			sb.append("\n");
			
		}
		
		return sb.toString();
	}

	public Object outputEquation(List<Object> sl) {
		StringBuffer sb = new StringBuffer();
		// At least two entries are required; for example, [f(x), x] renders as f(x) -> x.
		sb.append(sl.get(0));
		sb.append(" -> ");
		sb.append(sl.get(1));
		
		return sb.toString();
	}

	public Object outputConditionalEquation(List<Object> sl) {	
		StringBuffer sb = new StringBuffer();
		sb.append("IF ");
		// The third entry is printed before the first two, so [a, b, c] renders as IF c THEN a ->
		// b.
		sb.append(sl.get(2));
		sb.append(" THEN ");
		sb.append(sl.get(0));
		sb.append(" -> ");
		sb.append(sl.get(1));
		
		return sb.toString();
	}

	public Object outputFunction(List<Object> sl) {
		StringBuffer sb = new StringBuffer();
		Iterator<Object> iter = sl.iterator();
		
		//First set first char of name to lowercase
		String fun = (String) iter.next();
		// The first entry must be a non-empty String, or the cast or substring fails; for example,
		// "Rev" followed by "(xs)" gives rev(xs).
		sb.append(fun.substring(0, 1).toLowerCase());
		sb.append(fun.substring(1));
		
		while(iter.hasNext()){
			sb.append(iter.next());
		}
		
		return sb.toString();
	}

	public Object outputVariable(List<Object> sl) {
		StringBuffer sb = new StringBuffer();
		sb.append(sl.get(0));
		sb.append(":");
		sb.append(sl.get(1));
		
		return sb.toString();
	}

	public Object outputConstant(List<Object> sl) {
		// Uses the same name:type format as variables.
		return outputVariable(sl);
	}

	public Object outputIfExpression(List<Object> sl) {
		StringBuffer sb = new StringBuffer();
		Iterator<Object> iter = sl.iterator();
		// At least one entry is needed because next() on an empty list throws
		// NoSuchElementException; the escaped literal below places the two characters /\ between
		// entries.
		sb.append(iter.next());
		
		while (iter.hasNext()){
			sb.append("/\\");
			sb.append(iter.next());
		}
		
		return sb.toString();
	}

	public Object outputCond(List<Object> sl) {
		StringBuffer sb = new StringBuffer();
		// For example, [a, b, c] renders as [ a == b is_c ].
		sb.append("[ ");
		sb.append(sl.get(0));
		sb.append(" == ");
		sb.append(sl.get(1));
		sb.append(" is_");
		sb.append(sl.get(2));
		sb.append(" ]");
		
		return sb.toString();
	}

	public Object outputFunbody(List<Object> sl) {
		StringBuffer sb = new StringBuffer();
		sb.append("(");
		for (Object string : sl) {
			sb.append(string);
		}
		sb.append(")");
		
		return sb.toString();
	}

	public Object outputVartype(Object s) {
		return ((String) s).toUpperCase();
	}

	public Object outputConsttype(Object s) {
		return ((String) s).toUpperCase();
	}

	public Object outputArgs(List<Object> sl) {
		StringBuffer sb = new StringBuffer();
		Iterator<Object> iter = sl.iterator();
		
		// An empty list also fails here, and entries are joined with commas and no spaces.
		sb.append(iter.next());
		
		while(iter.hasNext()){
			sb.append(",");
			sb.append(iter.next());			
		}
		
		return sb.toString();
	}

	public Object outputBool(Object s) {
		return ((String) s).toUpperCase();
	}

	public Object outputID(Object i) {
		return i;
	}

}
