/*
 * Builds a multi-page editor whose first page is a nested XMLEditor on this editor's input. Four
 * read-only text pages follow in a fixed order (Maude, Igor, XSL, XML Result), and callers fill
 * them through the setters. Saving goes to the nested editor and then refreshes the outline page,
 * if one exists. The outline page is created lazily in getAdapter and then reused. Save As is
 * disabled.
 */
package xml_editor.editors;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.MultiPageEditorPart;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;

import xml_editor.outline.XMLContentOutlinePage;

/**
 * The editor for XML files: the XML source page, then read-only pages for the Maude spec, Igor's
 * result, the XSL and the transformed XML.
 */
public class MultiPageEditor extends MultiPageEditorPart {

	private XMLEditor xmlEditor;
	private Text maudeViewer;
	private Text igorViewer;
	private Text xslViewer;
	private Text xmlResultViewer;
	private XMLContentOutlinePage outlinePage;

	@Override
	protected void createPages() {
		try {
			xmlEditor = new XMLEditor();
			// addPage returns the new page's index, which setPageText needs. If the nested editor
			// fails to start, an error dialog is shown and the text pages are still added.
			setPageText(addPage(xmlEditor, getEditorInput()), "XML");
			setPartName(getEditorInput().getName());
		} catch (PartInitException e) {
			ErrorDialog.openError(getSite().getShell(), "Error creating nested text editor", null, e.getStatus());
		}
		maudeViewer = createTextPage("Maude");
		igorViewer = createTextPage("Igor");
		xslViewer = createTextPage("XSL");
		xmlResultViewer = createTextPage("XML Result");
	}

	private Text createTextPage(String title) {
		// Each page is a multi-line, read-only Text with both scroll bars; addPage(Control) puts
		// it in the editor's tab container.
		Text text = new Text(getContainer(), SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.READ_ONLY);
		setPageText(addPage(text), title);
		return text;
	}

	public XMLEditor getXMLEditor() {
		return xmlEditor;
	}

	/**
	 * The viewer setters need createPages to have run, since the Text fields stay null until then.
	 */
	public void setMaudeViewerText(String text) {
		maudeViewer.setText(text);
	}

	public void setIgorViewerText(String text) {
		igorViewer.setText(text);
	}

	public void setXSLViewerText(String text) {
		xslViewer.setText(text);
	}

	public void setXMLResultViewerText(String text) {
		xmlResultViewer.setText(text);
	}

	@Override
	public void doSave(IProgressMonitor monitor) {
		xmlEditor.doSave(monitor);
		// outlinePage stays null until the Outline view has asked for it through getAdapter.
		if (outlinePage != null) {
			outlinePage.update();
		}
	}

	@Override
	public void doSaveAs() {
	}

	@Override
	public boolean isSaveAsAllowed() {
		return false;
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		if (IContentOutlinePage.class.equals(adapter)) {
			if (outlinePage == null) {
				// The outline is built on the nested editor's document provider and this editor,
				// and the same instance is returned on each later request.
				outlinePage = new XMLContentOutlinePage(xmlEditor.getDocumentProvider(), this);
			}
			return adapter.cast(outlinePage);
		}
		return super.getAdapter(adapter);
	}
}
