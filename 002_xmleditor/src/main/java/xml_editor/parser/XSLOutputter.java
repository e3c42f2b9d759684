/*
 * Turns the parts of a parsed Igor result into XSLT elements, one callback per grammar construct,
 * each returning a plain Object that the caller passes up to the next callback. Variables and
 * constants become xsl:sequence selects. Arguments and function calls become variable and
 * call-template pairs. Conditions become typed cond_arg variables plus a boolean test string. Each
 * equation becomes a name paired with an xsl:when holding a match-pattern test. outputHypothese
 * groups consecutive equations of one function into a named template with a single xsl:choose. The
 * counter i persists across calls, so one instance should serve one parse.
 */
package xml_editor.parser;

import de.lordabex.cogsys.igorII.igorII2output.Outputter;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.jdom.Attribute;
import org.jdom.Element;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

import xml_editor.toolbox.HexWriter;

public class XSLOutputter implements Outputter
{
	/**
	 * Next cond_arg number for outputIfExpression. It grows by two per comparison and is never
	 * reset, so names stay distinct across every equation handled by this instance.
	 */
	private int i = 1;
	private List<String> declaredFunctions = new ArrayList<String>();
	
	/**
	 * Keeps only the List entries, each being one hypothesis as built by outputHypothese; anything
	 * else is dropped.
	 */
	@Override
	public Object outputHypotheses(List<Object> l) 
	{
		List<Object> hypos = new ArrayList<Object>();
		
		for (Object object : l)
		{
			if(object instanceof List)
			{
				hypos.add(object);
			}
		}
		
		return hypos;
	}
	
	/**
	 * Expects each List entry to be [name, when] as returned by outputEquation or
	 * outputConditionalEquation; other entries are skipped. A run of equations with the same name
	 * shares one template. Only consecutive equations are merged, so a name that reappears after
	 * another one starts a second template of the same name.
	 */
	@Override
	public Object outputHypothese(List<Object> l) 
	{
		List<Element> hypo = new ArrayList<Element>();
		
		Element previousChoose = null;
		String previousFunName = "";
		
		for (Object object : l)
		{
			if(object instanceof List)
			{
				Element e = new Element("template", "xsl", "http://www.w3.org/1999/XSL/Transform");									
	
				Element param = new Element("param", "xsl", "http://www.w3.org/1999/XSL/Transform");
				List<Attribute> paramAttribs = new ArrayList<Attribute>();
				paramAttribs.add(new Attribute("name", "input"));
				paramAttribs.add(new Attribute("as", "xs:string*"));
				param.setAttributes(paramAttribs);
				
				Element choose = new Element("choose", "xsl", "http://www.w3.org/1999/XSL/Transform");							
				
				List<Object> tmpL = (List<Object>)object;
				
				String name = (String)tmpL.get(0);
				Element equation = (Element)tmpL.get(1);
				
				// prevWhen is always the last child of the previous choose, so a when added
				// through the else branch becomes the target for the next equation.
				if(previousChoose != null && name.equals(previousFunName))
				{
					// Merging targets the last when of the previous choose. An equation with the
					// same pattern test is folded into it; any other becomes a further when.
					Element prevWhen = (Element)previousChoose.getChildren().get(previousChoose.getChildren().size() - 1);
					
					List<Element> ifElements = getElement("if", prevWhen);
					String ifExp = "";
					
					if(ifElements.size() > 0)
					{
						Element ifEl = ifElements.get(0);
						ifExp = ifEl.getAttributeValue("test");
					}
					
					// Equal tests mean the same argument pattern, so the equation's content is
					// moved into the existing when instead of adding an unreachable second when.
					if(prevWhen.getAttributeValue("test").equals(equation.getAttributeValue("test")))
					{
						// An equation without a condition is the default of the conditional one
						// before it: its content goes into an if with an empty test, negated below.
						if(!ifExp.equals("") && getElement("if", equation).isEmpty())
						{
							Element otherwise = new Element("if", "xsl", "http://www.w3.org/1999/XSL/Transform");
							otherwise.setAttribute("test", "");
							otherwise.addContent(equation.removeContent());
							equation.addContent(otherwise);
						}
						List<Element> children = equation.removeContent();
						
						for (Element element2 : children)
						{						
							if(element2.getName().equals("if") && element2.getAttributeValue("test").equals(""))
							{
								// For example, if the previous when holds an if with test
								// "($cond_arg_0=$cond_arg_1)", the default branch gets the test
								// "not(($cond_arg_0=$cond_arg_1))".
								element2.setAttribute("test", "not("+ifExp+")");
							}
							prevWhen.addContent(element2);
						}						
					}
					else
					{
						previousChoose.addContent(equation);
					}											
				}
				else
				{
					// A new template takes a single parameter input as a string sequence, which is
					// what the entrance templates and generated calls pass in.
					e.addContent(param);				
				
					e.addContent(choose);
					e.setAttribute("name", name);
					declaredFunctions.add(name);				
					previousFunName = name;
					
					choose.addContent(equation);
					previousChoose = choose;
					
					hypo.add(e);
				}
			}
		}
		
		return hypo;
	}

	/**
	 * Expects l as [left-hand side list, right-hand side]. Returns [function name without "_arg",
	 * when element], the pair outputHypothese consumes.
	 */
	@Override
	public Object outputEquation(List<Object> l) 
	{
		List<Object> equation = new ArrayList<Object>();
		List<Element> lhs = (List<Element>)l.get(0);			
		String name = lhs.get(0).getAttributeValue("name");
		
		// For example, "rev_arg" becomes "rev", the template name that outputFunction calls for
		// identifier rev. Every occurrence of "_arg" is removed, not only a trailing one.
		name = name.replace("_arg", "");
		
		List<Element> variables = getElement("sequence", lhs.get(0));
		
		List <String> varNames = getAttributeValues("select", variables);
		
		// For selects "$X1_Subs", "''" and "$X2_SubsList", getPatternValue gives "'X'", "'E'" and
		// "'Xs'". The test is then "igor:match-pattern(('X','E','Xs'), $input)= true()".
		StringBuilder pattern = new StringBuilder("igor:match-pattern((");
		String sep = ",";
		
		int count = 1;
		for (String string : varNames)
		{
			if(count == varNames.size())
				sep = "";
			String pval = getPatternValue(string);
			
			pattern.append(pval+sep);
			++count;
		}
		
		pattern.append("), $input)= true()");
		
		Element when = new Element("when", "xsl", "http://www.w3.org/1999/XSL/Transform");
		when.setAttribute("test", pattern.toString());
		
		// Binds the pattern variables to positions of $input before the right-hand side uses them.
		List<Element> instantiatedVars = instantiateVars(varNames);
		for (Element element : instantiatedVars)
		{
			when.addContent(element);
		}
		
		Object rhs = l.get(1);
		
		// A list comes from outputArgs or outputFunction; a single element is a variable or
		// constant sequence and is added as is.
		if(rhs instanceof List)
		{
			
			List<Element> tmpL = (List<Element>)rhs;
			for (Element element : tmpL)
			{
				when.addContent(element);	
			}
		}			
		else
		{
			Element tmpE = (Element)rhs;
			when.addContent(tmpE);
		}
		
		equation.add(name);
		equation.add(when);
		
		return equation;
	}
	
	/*
	 * The returned function name is without the "_arg" suffix!
	 */
	@Override
	public Object outputConditionalEquation(List<Object> l) 
	{
		List<Object> condEq = new ArrayList<Object>();
		List<Element> lhs = (List<Element>)l.get(0);			
		String name = lhs.get(0).getAttributeValue("name");
		
		name = name.replace("_arg", "");
		
		Object rhs = l.get(1);
		
		List<Object> conditional = (List<Object>)l.get(2);
		
		List<Element> condVars = (List<Element>)conditional.get(0);
		String ifExpr = (String)conditional.get(1);
		
		List<Element> variables = getElement("sequence", lhs.get(0));
		
		List <String> varNames = getAttributeValues("select", variables);
		
		StringBuilder pattern = new StringBuilder("igor:match-pattern((");
		String sep = ",";
		
		int count = 1;
		for (String string : varNames)
		{
			if(count == varNames.size())
				sep = "";
			String pval = getPatternValue(string);
			
			pattern.append(pval+sep);
			++count;
		}
		
		pattern.append("), $input)= true()");
		
		Element when = new Element("when", "xsl", "http://www.w3.org/1999/XSL/Transform");
		when.setAttribute("test", pattern.toString());
		
		List<Element> instantiatedVars = instantiateVars(varNames);
		for (Element element : instantiatedVars)
		{
			when.addContent(element);
		}
		
		for (Element element : condVars)
		{
			when.addContent(element);
		}
		
		Element ifEl = new Element("if", "xsl", "http://www.w3.org/1999/XSL/Transform");
		ifEl.setAttribute("test",ifExpr);
		
		if(rhs instanceof List)
		{
			List<Element> tmpL = (List<Element>)rhs;
			for (Element element : tmpL)
			{
				ifEl.addContent(element);	
			}
		}			
		else
		{
			Element tmpE = (Element)rhs;
			// A single right-hand element is wrapped in value-of. The special constant becomes
			// $var, the variable outputIfExpression declares for a comparison with that constant.
			ifEl.addContent(makeValueOfSelect(tmpE));
		}
		
		when.addContent(ifEl);
		
		condEq.add(name);
		condEq.add(when);

		return condEq;
	}

	/**
	 * Expects each List entry as outputCond output. Returns [variable elements, test string]. With
	 * i at 1, the first comparison declares cond_arg_0 and cond_arg_1 and tests
	 * "($cond_arg_0=$cond_arg_1)", or "not(...)" when the bool is "false". The next comparison
	 * uses cond_arg_2 and cond_arg_3.
	 */
	@Override
	public Object outputIfExpression(List<Object> l) 
	{
		List<Object> ifExp = new ArrayList<Object>();
		StringBuilder boolExps = new StringBuilder();
		List<Element> initVars = new ArrayList<Element>();
		
		String connector = "";
		
		for (Object object : l)
		{
			if(object instanceof List)
			{
				// A comparison with the special constant adds no clause, so only a written one
				// needs the connector.
				if(boolExps.length() > 0)
					connector = " and ";
				
				List<Object> tmpL =  (List<Object>)object;
				for (Object object2 : tmpL)
				{
					List<Object> tmpL2 = (List<Object>)object2;
					
					Element left = (Element)tmpL2.get(0);
					// Removing from the live child list detaches the element, which JDOM requires
					// before it can be added to another parent.
					Element varVal1 = (Element)left.getChildren().remove(0);
					Element right = (Element)tmpL2.get(1);
					Element varVal2 = (Element)right.getChildren().remove(0);
					String bool = (String)tmpL2.get(2);
					
					boolean variable = false;
					
					Element var2 = new Element("variable", "xsl", "http://www.w3.org/1999/XSL/Transform");
					List<Attribute> attList2 = new ArrayList<Attribute>();
					// A comparison with the special constant declares a string variable named var,
					// bound to $X1_Subs. It declares no left variable and adds no clause, yet i
					// still advances.
					if(varVal2.getAttributeValue("select").equals("'#x003a8'"))
					{
						attList2.add(new Attribute("name","var"));
						attList2.add(new Attribute("as","xs:string"));
						variable = true;
						varVal2.setAttribute("select", "$X1_Subs");
					}
					else
					{
						attList2.add(new Attribute("name", "cond_arg_"+i));
						
						String var = varVal1.getAttributeValue("select");
						if(getPatternValue(var).equals("'X'"))
							attList2.add(new Attribute("as","xs:string"));
						if(getPatternValue(var).equals("'Xs'"))
							attList2.add(new Attribute("as","xs:string*"));
						if(getPatternValue(var).equals("'E'"))
							attList2.add(new Attribute("as","xs:string"));
					}
					var2.addContent(varVal2);					
					var2.setAttributes(attList2);
					
					// A second child, if present, is added after the value inside the same
					// variable.
					if(right.getChildren().size() > 0)
					{
						Element varVal2CT = (Element)right.getChildren().remove(0);
						var2.addContent(varVal2CT);
					}
					
					if(!variable)
					{
						Element var1 = new Element("variable", "xsl", "http://www.w3.org/1999/XSL/Transform");
						List<Attribute> attList1 = new ArrayList<Attribute>();
						attList1.add(new Attribute("name", "cond_arg_"+(i-1)));
						
						String var = varVal1.getAttributeValue("select");
						if(getPatternValue(var).equals("'X'"))
							attList1.add(new Attribute("as","xs:string"));
						if(getPatternValue(var).equals("'Xs'"))
							attList1.add(new Attribute("as","xs:string*"));
						if(getPatternValue(var).equals("'E'"))
							attList1.add(new Attribute("as","xs:string"));
						
						var1.setAttributes(attList1);
						
						var1.addContent(varVal1);
				
						if(left.getChildren().size() > 0)
						{
							Element varVal1CT = (Element)left.getChildren().remove(0);
							var1.addContent(varVal1CT);	
						}
						
						initVars.add(var1);
					}
					
					initVars.add(var2);
					
					if(!variable)
					{
						if(bool.equals("false"))
						{
							boolExps.append(connector+"not($cond_arg_"+(i-1)+"=$cond_arg_"+ i+")");
						}
						else
						{
							boolExps.append(connector+"($cond_arg_"+(i-1)+"=$cond_arg_"+ i+")");
						}
					}
					
					i = i+2;
				}				
			}
		}
		
		ifExp.add(initVars);
		ifExp.add(boolExps.toString());
		
		return ifExp;
	}

	/**
	 * Returns a one-element list holding [variable with left content, variable with right content,
	 * bool string]. outputIfExpression removes the first child of each variable.
	 */
	@Override
	public Object outputCond(List<Object> l) 
	{
		List<List<Object>> conds = new ArrayList<List<Object>>();
		
		String eval = (String)l.get(2);
		
		List<Object> tmpL = new ArrayList<Object>();
		
		Element tmpCond;
		
		tmpCond = new Element("variable", "xsl", "http://www.w3.org/1999/XSL/Transform");
		
		if(l.get(0) instanceof Element)
		{
			Element constant = (Element)l.get(0);
			tmpCond.addContent(constant);
		}
		else
		{
			List<Element> elL = (List<Element>)l.get(0);
			for (Element element : elL)
			{
				tmpCond.addContent(element);
			}
		}
		
		tmpL.add(tmpCond);
		
		tmpCond = new Element("variable", "xsl", "http://www.w3.org/1999/XSL/Transform");
		
		if(!(l.get(1) instanceof Element))
		{
			List<Element> elL = (List<Element>)l.get(1);
			for (Element element : elL)
			{
				tmpCond.addContent(element);
			}						
		}
		else
		{
			Element variable = (Element)l.get(1);
			tmpCond.addContent(variable);
		}
		
		tmpL.add(tmpCond);
		
		tmpL.add(eval);
		
		conds.add(tmpL);
		
		return conds;
	}

	/*
	 * Unwraps the elements created by the other output functions to create the output for a defined function (LHS)
	 */
	@Override
	public Object outputFunction(List<Object> l) {
		List<Element> fun = new ArrayList<Element>();
		
		String identifier = (String)l.remove(0);
		
		if(identifier.equals("__"))
		{
			for (Object object : l)
			{
				List<Element> tmpList = (List<Element>)object;				
				for (Element element : tmpList)
				{
					fun.add(element);
				}
			}			
		}
		else
		{			
			// Any other identifier gives exactly two elements: a variable named identifier_arg
			// holding the arguments, and a call-template passing it as input. outputArgs relies on
			// that size of two.
			Element function = new Element("variable", "xsl",
					"http://www.w3.org/1999/XSL/Transform");
			List<Attribute> funAtts = new ArrayList<Attribute>();
			funAtts.add(new Attribute("name", identifier + "_arg"));
			funAtts.add(new Attribute("as","xs:string*"));
			
			function.setAttributes(funAtts);			
			
			for (Object object : l)
			{
				List<Element> tmpList = (List<Element>)object;				
				for (Element element : tmpList)
				{
					function.addContent(element);
				}
			}
			
			Element call = new Element("call-template", "xsl",
					"http://www.w3.org/1999/XSL/Transform");
			call.setAttribute("name", identifier);	
			
			Element param = new Element("with-param", "xsl",
				"http://www.w3.org/1999/XSL/Transform");
			
			List<Attribute> attributes = new ArrayList<Attribute>();
			attributes.add(new Attribute("name", "input"));
			attributes.add(new Attribute("select", "$" + identifier + "_arg"));
			
			param.setAttributes(attributes);
			
			call.addContent(param);
			
			fun.add(function);			
			fun.add(call);
		}	
		
		return fun;
	}

	/*
	 * Returns the arguments of a function definition (RHS)  
	 */
	@Override
	public Object outputFunbody(List<Object> l) {
		List<Element> arguments = new ArrayList<Element>();
		
		for (Object object : l)
		{
			List<Element> tmpList = (List<Element>)object;
			
			for (Element element : tmpList)
			{
				arguments.add(element);
			}
			
		}
		return arguments;
	}

	@Override
	public Object outputArgs(List<Object> l) {
		List<Element> args = new ArrayList<Element>();
		
		for (Object object : l) 
		{			
			if(object instanceof Element)
			{
				Element var = (Element)object;
				args.add(var);
			}
			else
			{
				List<Element> function = (List<Element>)object;
				
				// if the function has only two elements in the list
				// then it will be varfun of the form  function + CT
				// otherwise it will be a usage of a declared function
				if(function.size() == 2)
				{
					Element fun = function.get(0);				
					Element call = function.get(1);				
					args.add(fun);
					args.add(call);
				}
				else
				{
					for (Element element : function)
					{
						args.add(element);	
					}
				}
			}		
		}
		
		return args;
	}

	/**
	 * The special constant is kept literally so later steps can recognise it by its select value.
	 * Other names go through HexWriter and are quoted.
	 */
	@Override
	public Object outputConstant(List<Object> l)
	{
		String name = (String)l.get(0);
		
		if(name.equals("#x003a8"))
		{
			Element variable = new Element("sequence","xsl", "http://www.w3.org/1999/XSL/Transform");
	    	variable.setAttribute("select", "'#x003a8'");
	    	
	    	return variable;
		}

		Element constant = new Element("sequence","xsl", "http://www.w3.org/1999/XSL/Transform");
    	name = HexWriter.getStringValue(name);
		constant.setAttribute("select", "'" + name + "'");
		
		return constant;
	}

	/**
	 * For name X1 and type Subs the select is "$X1_Subs". That form is the one getPatternValue and
	 * instantiateVars split at the underscore.
	 */
	@Override
	public Object outputVariable(List<Object> l)
	{
		String name = (String)l.get(0);		
		String type = (String)l.get(1);
		
    	Element variable = new Element("sequence","xsl", "http://www.w3.org/1999/XSL/Transform");
		variable.setAttribute("select", "$" + name + "_" + type);
		
		return variable;
	}
	
	/**
	 * Passes the value through unchanged; outputBool, outputID and outputVartype do the same.
	 */
	@Override
	public Object outputConsttype(Object value) 
	{
		return value;
	}

	@Override
	public Object outputBool(Object value) 
	{
		return value;
	}

	@Override
	public Object outputID(Object value) 
	{
		return value;
	}

	@Override
	public Object outputVartype(Object value)
	{
		return value;
	}

	/**
	 * Depth-first search for descendants named s; a match is collected without searching its own
	 * children.
	 */
	private List<Element> getElement(String s, Element e)
	{
		List<Element> children = e.getChildren();
		List<Element> retVal = new ArrayList<Element>();
		
		if(children.size() > 0)
		{
			for(Element el : children)
			{
				if(el.getName().equals(s))
				{
					retVal.add(el);
				}
				else
				{
					retVal.addAll(getElement(s, el));
				}
			}
			
			return retVal;
		}
				
		return retVal;
	}
	
	/**
	 * Collects one value per element in order, null where the attribute is absent.
	 */
	private List<String> getAttributeValues(String n, List<Element> elements)
	{
		List<String> retVal = new ArrayList<String>();
		
		for ( Element e : elements)
		{
			retVal.add(e.getAttributeValue(n));
		}
		return retVal;
	}
	
	/**
	 * Maps a select value to its pattern code. "$X1_Subs" gives "'X'", "$X1_SubsList" gives "'Xs'"
	 * and "''" gives "'E'". Quoted hex constants and any other value are returned unchanged.
	 */
	private String getPatternValue(String s)
	{
		String retVal = s;
		
		if(!s.equals("''") && s.startsWith("$"))
		{
			String [] var = s.split("_");
			if(var[1].equals("Subs"))
				return "'X'";
			if(var[1].equals("SubsList"))
				return "'Xs'";
		}
		
		if(s.startsWith("'#x"))
			return s;
		
		if(s.equals("''"))
			return "'E'";
		
		return retVal;
	}

	/**
	 * number counts every select, including constants, so it equals the position in $input. For
	 * "$X1_Subs", "''" and "$X2_SubsList", X1_Subs selects $input[1] and X2_SubsList selects
	 * subsequence($input,3).
	 */
	private List<Element> instantiateVars(List<String> vars)
	{
		List<Element> retVal = new ArrayList<Element>();
		
		int number = 1;
		
		for (String var : vars)
		{
			if(!var.equals("''") && var.startsWith("$"))
			{
				Element tmp = new Element("variable", "xsl", "http://www.w3.org/1999/XSL/Transform");
				List<Attribute> attList = new ArrayList<Attribute>();
				
				attList.add(new Attribute("name", var.replace("'","").replace("$", "")));								
				
				String [] varr = var.split("_");
				if(varr[1].equals("Subs"))
				{
					attList.add(new Attribute("select", "$input[" + number + "]"));
					attList.add(new Attribute("as","xs:string"));
				}
				if(varr[1].equals("SubsList"))
				{
					attList.add(new Attribute("select","subsequence($input," + number + ")"));
					attList.add(new Attribute("as","xs:string*"));
				}				
				
				tmp.setAttributes(attList);
				retVal.add(tmp);
			}
			
			++ number;
		}
		
		return retVal;
	}
	
	/**
	 * Copies the select into a value-of, replacing the special constant with $var.
	 */
	private Element makeValueOfSelect(Element e)
	{
		Element retVal = new Element("value-of", "xsl", "http://www.w3.org/1999/XSL/Transform");
		
		String selectVal = e.getAttributeValue("select");
		
		if(selectVal.equals("'#x003a8'"))
			selectVal = "$var";
		
		retVal.setAttribute("select", selectVal);
		
		return retVal;
	}
	
	/**
	 * Returns the element as pretty-printed XML, or an empty string after printing the stack trace
	 * if writing fails.
	 */
	private String printElement(Element e)
	{
		XMLOutputter out = new XMLOutputter(Format.getPrettyFormat());
        StringWriter sw = new StringWriter();
        try
		{
			out.output(e, sw);
	        return sw.toString();
		} catch (IOException ex)
		{
			ex.printStackTrace();
			return "";
		}        
	}
}
