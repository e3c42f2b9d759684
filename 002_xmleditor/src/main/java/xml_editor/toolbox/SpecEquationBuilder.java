/*
 * Builds a nested term from a list of strings, hex-encoding each one and ending in <>: ["a","b"]
 * gives "(#x0061 (#x0062 <>))".
 */
package xml_editor.toolbox;

import java.util.List;

public class SpecEquationBuilder {
	public static String buildEq(List<String> arg) {
		if (arg.size() == 1) {
			String lArg = arg.get(0);
			if ("ϵ".equals(lArg)) {
				lArg = "";
			} else {
				lArg = HexWriter.getHexValue(lArg);
			}
			return "(" + lArg + " <>)";
		} else {
			// This consumes the caller's list, which must not be empty; ϵ stands for an empty
			// item.
			String checkout = arg.remove(0);
			if ("ϵ".equals(checkout))
				checkout = "";
			return "(" + HexWriter.getHexValue(checkout) + " "
					+ buildEq(arg) + ")";
		}
	}
}
