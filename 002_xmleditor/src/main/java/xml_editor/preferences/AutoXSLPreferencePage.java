/*
 * Builds the plug-in's preference page from JFace field editors bound to the Activator's
 * preference store: three folder pickers and a version choice. The page loads and saves them
 * through the store under the keys of PreferenceConstants.
 */
package xml_editor.preferences;

import org.eclipse.jface.preference.DirectoryFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.RadioGroupFieldEditor;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

import xml_editor.Activator;

public class AutoXSLPreferencePage extends FieldEditorPreferencePage
	implements IWorkbenchPreferencePage {
	/**
	 * Constructor
	 */
	public AutoXSLPreferencePage() {
		super(GRID);
		setPreferenceStore(Activator.getDefault().getPreferenceStore());
		setDescription("Please make sure the following preferences are set correctly:\n\n"+
				"IGOR_HOME:\tpath to your igor.maude file\n"+
				"MAUDE_HOME:\tpath to your maude binary\n" + 
				"IGOR_VERSION:\tyour igor version\n" + 
				"APP_HOME:\tpath to the folder in which you work with the Plugin (MUST include all the xml files AND the patternmatcher.xsl)\n");
	}
	
	@Override
	public void createFieldEditors() {
		addField(new DirectoryFieldEditor(PreferenceConstants.IGOR_HOME, "&IGOR_HOME:", getFieldEditorParent()));
		addField(new DirectoryFieldEditor(PreferenceConstants.MAUDE_HOME, "&MAUDE_HOME:", getFieldEditorParent()));
		// The field labelled APP_HOME is stored under the PATTERNMATCHER_HOME key, the folder that
		// XSLTransformer reads its files from.
		addField(new DirectoryFieldEditor(PreferenceConstants.PATTERNMATCHER_HOME, "&APP_HOME:", getFieldEditorParent()));
		// Each row holds the label shown and the value stored when that option is chosen; here
		// both are the same text, laid out in two columns.
		String[][] igorVersionOptions = {
				{"2.2", "2.2"},
				{"2.3", "2.3"}
		};
		addField(new RadioGroupFieldEditor(PreferenceConstants.IGOR_VERSION, "&IGOR_VERSION:",2, igorVersionOptions, getFieldEditorParent()));
	}
	
	@Override
	public void init(IWorkbench workbench) {}
}
