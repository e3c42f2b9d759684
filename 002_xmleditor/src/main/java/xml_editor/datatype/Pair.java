package xml_editor.datatype;

import org.eclipse.swt.graphics.Point;

/**
 * The Class Pair.
 */
public class Pair {

	/** The span. */
	private Point span;

	/**
	 * Creates and initializes a new Pair for a given span.
	 * 
	 * @param from
	 *            the from
	 * @param to
	 *            the to
	 */
	public Pair(Integer from, Integer to) {
		// SWT Point stores ints, so a null from or to throws NullPointerException on unboxing.
		span = new Point(from, to);
	}

	/**
	 * Returns from.
	 * 
	 * @return from
	 */
	public Integer getFrom() {
		return this.span.x;
	}

	/**
	 * Sets from.
	 * 
	 * @param from
	 *            new value of from
	 */
	public void setFrom(Integer from) {
		this.span.x = from;
	}

	/**
	 * Returns to.
	 * 
	 * @return to
	 */
	public Integer getTo() {
		return this.span.y;
	}

	/**
	 * Sets to.
	 * 
	 * @param to
	 *            new value of to
	 */
	public void setTo(Integer to) {
		this.span.y = to;
	}

}
