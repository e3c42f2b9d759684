/*
 * The XML source page. It wires in XMLConfiguration and XMLDocumentProvider and owns a
 * ColorManager, whose colours it frees before the editor itself.
 */
package xml_editor.editors;

import org.eclipse.ui.editors.text.TextEditor;

/**
 * The XML source page of the MultiPageEditor.
 */
public class XMLEditor extends TextEditor {

	private ColorManager colorManager;

	public XMLEditor() {
		super();
		colorManager = new ColorManager();
		setSourceViewerConfiguration(new XMLConfiguration(colorManager));
		setDocumentProvider(new XMLDocumentProvider());
	}

	@Override
	public void dispose() {
		colorManager.dispose();
		super.dispose();
	}
}
