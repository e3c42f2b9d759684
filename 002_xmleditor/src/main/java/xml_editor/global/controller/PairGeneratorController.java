/*
 * Builds sample pairs from the separators found in a list of input-output pairs. generatePairs
 * makes templates over the letters s and v. generate then fills each template once per separator:
 * one letter becomes the separator's left or right string, and the other becomes the variable Ψ.
 * The two resulting arrays are wrapped into SamplePairs. The constructor runs this once unflipped,
 * and getConstants and getSeparators merge the per-pair values across the working set.
 */
package xml_editor.global.controller;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import xml_editor.datatype.InputOutputPair;
import xml_editor.datatype.InputOutputPairList;
import xml_editor.datatype.SamplePair;
import xml_editor.datatype.SamplePairList;

/**
 * This class is responsible for pair generation. It delivers a finished list of 
 * generated examples.
 *
 */
public class PairGeneratorController implements PairGeneratorControllerIF
{
	private int depth;
	private InputOutputPairList workingSet;
	private SamplePairList generatedExamples;
	/**
	 * Holds a single variable, and generate reads it at index 0.
	 */
	private String[] vars = {"Ψ"};
	private List<String> templates;
	
	
	public PairGeneratorController(InputOutputPairList pairList,int depth)
	{
		this.workingSet = pairList;
		this.templates = new ArrayList<String>();
		this.depth = depth;

		generatePairs(false);
	}
	
	@Override
	public void generatePairs(boolean flip)
	{
		generatedExamples = new SamplePairList();
		// For depth 1, perm gives s, sv, vs and ss, and the loop adds v and vv, making six
		// templates. For depth 0, the templates are s and v.
		this.templates = perm("s", this.depth);
		String v = "";
		for(int i = 0; i<=this.depth;i=i+1)
		{
			v = v + "v";
			templates.add(v);
		}
		generate(flip);
	}
	
	@Override
	public SamplePairList getGeneratedExamples()
	{
		return this.generatedExamples;
	}
	
	@Override
	public InputOutputPairList getWorkingSet() 
	{
		 return workingSet;
	}
	
	@Override
	public List<String> getConstants()
	{
		List<String> retVal = new ArrayList<String>();
		
		for(InputOutputPair pair : this.workingSet)
		{
			for(String c : pair.getConstants())
			{
				// Each constant is kept once, in the order it is first seen across pairs.
				if(!retVal.contains(c))
				{
					retVal.add(c);
				}
			}
		}
		
		return retVal;
	}
	
	@Override
	public Map<String, String> getSeparators()
	{
		Map<String,String> retVal = new HashMap<String, String>();
		
		for(InputOutputPair pair : this.workingSet)
		{
			for(String left : pair.getSeparators().keySet())
			{
				// When several pairs share a left separator, the right side from the first such
				// pair is kept.
				if(!retVal.containsKey(left))
					retVal.put(left, pair.getSeparators().get(left));						
			}
		}
		
		return retVal;
	}
	
	/**
	 * Keeps s, then merges the results of growing it by one letter, with v appended, v prepended
	 * or s prepended, for i more levels. add skips strings already in the list, so each template
	 * appears once.
	 */
	private List<String> perm(String s, int i) 
	{
	    List<String> out = new ArrayList<String>();
	    out.add(s);
	    if(i == 0) return out;
	    add(out, perm(s + "v", i-1));
	    add(out, perm("v" + s, i-1));
	    add(out, perm("s" + s, i-1));
	    add(out, perm(s + "v", i-1));
	    return out;
	}

	private void add(List<String> myList, List<String> items)
	{
		Iterator<String> it = items.iterator();

		while(it.hasNext())
		{
			String string = it.next();
			if(!myList.contains(string))
			{
				myList.add(string);
			}
		}
	}
	
	private void generate(boolean flip)
	{
		char exp1 = 's';
		char exp2 = 'v';
		int iL = 0;
		int iR = 0;
		
		if(flip)
		{
			exp1 = 'v';
			exp2 = 's';
		}
		
		for(InputOutputPair pair : this.workingSet)
		{
			for(String s : pair.getSeparators().keySet())
			{
				for(String template : this.templates)
				{
					String left = s;
					String right = pair.getSeparators().get(s);
					// An empty separator side is written as ϵ, so no template slot is filled with
					// an empty string.
					if(left.equals(""))
					{
						left = "ϵ";
					}
					if(right.equals(""))
					{
						right = "ϵ";
					}			
					List<String> ls = new ArrayList<String>();
					List<String> rs = new ArrayList<String>();
					
					for(char c : template.toCharArray())
					{
						String add = c+"";
						if(c == exp1)
						{
							add = left;
						}
						if (c == exp2)
						{
							// The variable is also added to the constants list this pair returns,
							// if it is not already there.
							add = vars[iL];
							if(!pair.getConstants().contains(add))
								pair.getConstants().add(add);							
						}
						ls.add(add);
					}
					
					for(char c : template.toCharArray())
					{
						String add = c+"";
						if(c == exp1)
						{
							add = right;							
						}
						if (c == exp2)
						{
							add = vars[iR];
							if(!pair.getConstants().contains(add))
								pair.getConstants().add(add);
						}
						rs.add(add);
					}
					
					String[] rArray = new String[rs.size()];
					int i = 0;
					for(String string : rs)
					{
						rArray[i] = string;
						i = i+1;
					}
					String[] lArray = new String[ls.size()];
					i = 0;
					for(String string : ls)
					{
						lArray[i] = string;
						i = i+1;
					}
					// Example with separator <b> to </b> and template sv, unflipped: the left
					// array is <b>, Ψ and the right array is </b>, Ψ. p1 maps left to right, and
					// p2 maps the right array to itself. With flip, the same template gives Ψ, <b>
					// on the left.
					SamplePair p1 = new SamplePair(lArray, rArray);
					SamplePair p2 = new SamplePair(rArray, rArray);
					this.generatedExamples.addPair(p1);
					this.generatedExamples.addPair(p2);
				}
			}			
		}		
	}

}
