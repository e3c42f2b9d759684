/*
 * Holds the pieces of an induction specification (constants, a separator map, sample pairs and
 * input/output pairs) and renders them through toMaudeString as a Maude functional module. The
 * module and function names default to autoMOD and autoFUN and can be replaced through the setters
 * before rendering. Rendering reads the separators map and the constants list, which must be
 * non-null. It then walks the sample list and emits one equation for each pair whose use flag is
 * set.
 */
package xml_editor.datatype;

import java.util.List;
import java.util.Map;

import xml_editor.toolbox.HexWriter;
import xml_editor.toolbox.SpecEquationBuilder;

public class IgorSpec {
	private String modName;
	private String funName;
	private List<String> constants;
	private Map<String, String> separators;
	private SamplePairList examples;
	private InputOutputPairList ioPairs;

	public IgorSpec(List<String> constants, Map<String, String> separators, SamplePairList examples,
			InputOutputPairList ioPairs) {
		this.constants = constants;
		this.separators = separators;
		this.ioPairs = ioPairs;
		this.examples = examples;
		modName = "autoMOD";
		funName = "autoFUN";
	}

	public String getFunName() {
		return funName;
	}

	public void setFunName(String funName) {
		this.funName = funName;
	}

	public void setModName(String modName) {
		this.modName = modName;
	}

	public String getModName() {
		return modName;
	}

	public void setConstants(List<String> constants) {
		this.constants = constants;
	}

	public void setSeparators(Map<String, String> separators) {
		this.separators = separators;
	}

	public Map<String, String> getSeparators() {
		return separators;
	}

	public void setExamples(SamplePairList examples) {
		this.examples = examples;
	}

	public void setIoPairs(InputOutputPairList ioPairs) {
		this.ioPairs = ioPairs;
	}

	public InputOutputPairList getIoPairs() {
		return ioPairs;
	}

	@Override
	public String toString() {
		return "";
	}

	/**
	 * Output starts with the fmod header and then a block of *** comment lines that pairs each raw
	 * separator key, separator value and constant with its HexWriter value. The sort and operator
	 * declarations follow, then the equations, and endfm closes the module.
	 */
	public String toMaudeString() {
		StringBuilder builder = new StringBuilder();
		builder.append("fmod " + modName + " is");

		StringBuilder comments = new StringBuilder();
		comments.append("\n\n***\t\t\t---String to Hex Value---\n");
		for (String s : separators.keySet()) {
			comments.append("***\t " + s + "\t\t\t\t-->" + HexWriter.getHexValue(s) + "\n");
			comments.append("***\t " + s + "\t\t\t\t-->" + HexWriter.getHexValue(separators.get(s)) + "\n");
		}
		for (String s : constants) {
			comments.append("***\t " + s + "\t\t\t\t-->" + HexWriter.getHexValue(s) + "\n");
		}
		comments.append("*** -------------------------------------\n");
		builder.append(comments.toString());

		builder.append("\nsorts Subs SubsList InVec .");
		// This local String shadows the separators field, so the loops below reach the map through
		// this.separators. With one separator entry and one constant the line becomes ops <key
		// hex> <value hex> <constant hex> : -> Subs [ctor] .
		String separators = "\nops ";
		for (String s : this.separators.keySet()) {
			separators += HexWriter.getHexValue(s) + " " + HexWriter.getHexValue(this.separators.get(s)) + " ";
		}
		for (String s : constants) {
			separators += HexWriter.getHexValue(s) + " ";
		}
		separators += ": -> Subs [ctor] .";
		builder.append(separators);

		builder.append("\nop <> : -> SubsList [ctor] .");
		builder.append("\nop __ : Subs SubsList -> SubsList [ctor] .");
		builder.append("\nop in : SubsList -> InVec [ctor] .");
		builder.append("\nop " + funName + " : SubsList -> SubsList [metadata \"induce\"] .");
		// The empty-list equation is written before any example, so the function is defined on <>
		// even when no sample pair is enabled.
		builder.append("\neq " + funName + "(<>) = <> .");
		for (SamplePair spair : examples) {
			// Pairs whose use flag is false are skipped. Each kept pair becomes eq <funName>(LHS)
			// = RHS . with both sides built from the token lists by SpecEquationBuilder.
			if (spair.use) {
				String eqLHS = SpecEquationBuilder.buildEq(spair.getLHSList());
				String eqRHS = SpecEquationBuilder.buildEq(spair.getRHSList());
				String eq = "(" + eqLHS + ") = " + eqRHS;
				String exampleFun = "\neq " + funName + eq + " .";
				builder.append(exampleFun);
			}
		}
		builder.append("\nendfm");

		return builder.toString();
	}
}
