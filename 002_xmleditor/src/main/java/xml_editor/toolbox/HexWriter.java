/*
 * Converts text to a run of #x-prefixed hex character codes and back.
 */
package xml_editor.toolbox;

public class HexWriter {
	public static String getHexValue(String s){
		String retVal = "";
		char [] chars = s.toCharArray();
		for(char c : chars){
			// 'A' gives "#x0041", so "Ab" gives "#x0041#x0062".
			retVal += "#x00" + Integer.toHexString(c);
		}
		retVal = retVal.trim();
		return retVal;
	}
	
	public static String getStringValue(String h){
		StringBuilder retVal = new StringBuilder();
		// Text before the first #x lands in arr[0] and is skipped: "#x0041" splits into "" and
		// "0041", which gives 'A'.
		String[] arr = h.split("#x");
		for(int i=1;i<arr.length;i++){
			int val= Integer.parseInt(arr[i],16);
			char charVal = (char) (val);
			retVal.append(charVal);
		}
		return retVal.toString();
	}
}
