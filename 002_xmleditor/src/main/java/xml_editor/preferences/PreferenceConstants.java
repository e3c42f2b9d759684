/*
 * Holds the string keys under which the plug-in's preferences live in the store; the preference
 * page writes them and XSLTransformer reads one of them.
 */
package xml_editor.preferences;

/**
 * Constant definitions for plug-in preferences
 */
public class PreferenceConstants {
	public static final String IGOR_HOME = "igorPathPreference";
	public static final String MAUDE_HOME = "maudePathPreference";
	public static final String APP_HOME = "appPathPreference";
	public static final String PATTERNMATCHER_HOME = "patternMatcherPathPreference";
	public static final String IGOR_VERSION = "igorVersionPreference";
}
