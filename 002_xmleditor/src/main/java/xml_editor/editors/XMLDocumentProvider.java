/*
 * Serves workspace and external files through the text file document provider. It attaches a
 * FastPartitioner driven by XMLPartitionScanner to each new document, which yields the tag and
 * comment partitions used for colouring and the outline.
 */
package xml_editor.editors;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IDocumentPartitioner;
import org.eclipse.jface.text.rules.FastPartitioner;
import org.eclipse.ui.editors.text.TextFileDocumentProvider;

/**
 * Serves workspace and external files alike and gives each document the XML partitioning.
 */
public class XMLDocumentProvider extends TextFileDocumentProvider {

	@Override
	protected FileInfo createFileInfo(Object element) throws CoreException {
		FileInfo info = super.createFileInfo(element);
		// The superclass may return null, and then no partitioner is attached.
		if (info != null) {
			IDocument document = info.fTextFileBuffer.getDocument();
			IDocumentPartitioner partitioner = new FastPartitioner(new XMLPartitionScanner(),
					new String[] { XMLPartitionScanner.XML_TAG, XMLPartitionScanner.XML_COMMENT });
			// The partitioner is connected first, so it has partitioned the current text before
			// the document starts using it.
			partitioner.connect(document);
			document.setDocumentPartitioner(partitioner);
		}
		return info;
	}
}
