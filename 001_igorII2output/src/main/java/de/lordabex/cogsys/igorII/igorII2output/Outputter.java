/*
 * Declares one rendering callback per element of the hypothesis grammar. Each callback receives
 * the element's parts as a list, or one value for leaf elements, and returns an Object, so an
 * implementation can build strings or other structures.
 */
package de.lordabex.cogsys.igorII.igorII2output;

import java.util.List;

public interface Outputter {
	
	public Object outputHypotheses(List<Object> sl);

	public Object outputHypothese(List<Object> sl);

	public Object outputEquation(List<Object> sl);
	
	public Object outputConditionalEquation(List<Object> sl);

	public Object outputFunction(List<Object> sl);

	public Object outputVariable(List<Object> sl);
	
	public Object outputConstant(List<Object> sl);
	
	public Object outputIfExpression(List<Object> sl);
	
	public Object outputCond(List<Object> sl);
	
	public Object outputFunbody(List<Object> sl);
	
	/**
	 * These single-value methods take one token value instead of a list.
	 */
	public Object outputVartype(Object s);
	
	public Object outputConsttype(Object s);
	
	public Object outputArgs(List<Object> sl);
	
	public Object outputBool(Object s);
	
	public Object outputID(Object i);

}
