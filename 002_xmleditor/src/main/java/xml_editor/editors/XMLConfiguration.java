/*
 * Source viewer setup for XMLEditor. It declares the default, comment and tag content types. Its
 * presentation reconciler colours only XML_TAG partitions, so default and comment partitions keep
 * the plain text style.
 */
package xml_editor.editors;

import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.presentation.IPresentationReconciler;
import org.eclipse.jface.text.presentation.PresentationReconciler;
import org.eclipse.jface.text.rules.DefaultDamagerRepairer;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.SourceViewerConfiguration;

/**
 * Colours the tag partitions with XMLTagScanner.
 */
public class XMLConfiguration extends SourceViewerConfiguration {
	/**
	 * The ColorManager is shared with XMLEditor, which disposes it.
	 */
	private ColorManager colorManager;

	public XMLConfiguration(ColorManager colorManager) {
		this.colorManager = colorManager;
	}

	@Override
	public String[] getConfiguredContentTypes(ISourceViewer sourceViewer) {
		return new String[] { IDocument.DEFAULT_CONTENT_TYPE, XMLPartitionScanner.XML_COMMENT, XMLPartitionScanner.XML_TAG };
	}

	@Override
	public IPresentationReconciler getPresentationReconciler(ISourceViewer sourceViewer) {
		PresentationReconciler reconciler = new PresentationReconciler();
		// One DefaultDamagerRepairer serves as both damager and repairer, so a changed tag region
		// is rescanned with XMLTagScanner and restyled.
		DefaultDamagerRepairer dr = new DefaultDamagerRepairer(new XMLTagScanner(colorManager));
		reconciler.setDamager(dr, XMLPartitionScanner.XML_TAG);
		reconciler.setRepairer(dr, XMLPartitionScanner.XML_TAG);
		return reconciler;
	}
}
