/*
 * UI tests that open a temporary XML file in the running workbench as File > Open File does, then
 * check the MultiPageEditor and its Outline. They cover the page titles, attribute colouring,
 * saving to disk, the outline tree with its link back to the editor selection, refresh on save,
 * the error node for malformed XML, the Text Change view and the document partitions. Each test
 * gets a fresh file and editor in @Before. @After closes all editors without saving and deletes
 * the file, so no test sees another's edits.
 */
package xml_editor.editors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.filesystem.EFS;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextOperationTarget;
import org.eclipse.jface.text.ITextSelection;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.ITypedRegion;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.views.contentoutline.ContentOutline;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import xml_editor.datatype.XMLElement;
import xml_editor.outline.XMLContentOutlinePage;
import xml_editor.tests.Ui;
import xml_editor.views.TextChangeView;

public class EditorTest {
	/**
	 * Holds a header, an attribute value "a b" and the text "x and y"; the tests find these by
	 * indexOf in this constant.
	 */
	public static final String XML = "<?xml version=\"1.0\"?>\n<list kind=\"a b\">\n\t<item>x and y</item>\n</list>\n";

	private File file;
	private MultiPageEditor editor;

	public static IWorkbenchPage page() {
		return PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
	}

	/** Opens the file as File > Open File does. */
	public static MultiPageEditor open(File file) throws Exception {
		// The cast assumes .xml files open in MultiPageEditor.
		return Ui.call(() -> (MultiPageEditor) IDE.openEditorOnFileStore(page(), EFS.getLocalFileSystem().getStore(file.toURI())));
	}

	public static Tree outlineTree() throws Exception {
		// Showing the Outline view makes its current page the one for the active editor, whose
		// control is cast to a Tree.
		return Ui.call(() -> (Tree) ((ContentOutline) page().showView(IPageLayout.ID_OUTLINE)).getCurrentPage().getControl());
	}

	/** The editor's pages: 0 XML, 1 Maude, 2 Igor, 3 XSL, 4 XML result. */
	public static CTabFolder pages(MultiPageEditor editor) {
		// Starts from the nested editor's StyledText and climbs parents to the enclosing
		// CTabFolder, which holds the page tabs. If no CTabFolder is above it, getParent
		// eventually returns null and the loop fails.
		Composite pages = ((ITextViewer) editor.getXMLEditor().getAdapter(ITextOperationTarget.class)).getTextWidget();
		while (!(pages instanceof CTabFolder)) {
			pages = pages.getParent();
		}
		return (CTabFolder) pages;
	}

	/** Shows the Text Change view, then selects the text leaf of XML's item in the outline, as a user clicks it. */
	public static TextChangeView selectTextLeaf(Tree tree) throws Exception {
		// The outline is activated before selecting, so the selection comes from the Outline view
		// as a user click would.
		TextChangeView view = (TextChangeView) page().showView("XML Editor.TextChangeView");
		page().activate(page().findView(IPageLayout.ID_OUTLINE));
		// Item path: root "list", then "item", then its text leaf, whose data is the XMLElement.
		XMLElement text = (XMLElement) tree.getItem(0).getItem(0).getItem(0).getData();
		((IContentOutlinePage) ((ContentOutline) page().findView(IPageLayout.ID_OUTLINE)).getCurrentPage())
				.setSelection(new StructuredSelection(text));
		return view;
	}

	public static Object privateField(Object owner, String name) throws Exception {
		// getDeclaredField looks only at the owner's own class, not its superclasses;
		// setAccessible lets a private field be read.
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	/** A new temporary file that holds XML. */
	public static File sample() throws Exception {
		File file = File.createTempFile("sample", ".xml");
		Files.write(file.toPath(), XML.getBytes(StandardCharsets.UTF_8));
		return file;
	}

	@Before
	public void openSample() throws Exception {
		file = sample();
		editor = open(file);
	}

	@After
	public void close() throws Exception {
		// Passing false discards unsaved changes, so no save prompt can block teardown.
		Ui.call(() -> page().closeAllEditors(false));
		file.delete();
	}

	private IDocument document() {
		return editor.getXMLEditor().getDocumentProvider().getDocument(editor.getEditorInput());
	}

	/**
	 * Collects labels depth-first in pre-order, so a parent always comes before its children.
	 */
	private static List<String> labels(TreeItem[] items) {
		List<String> labels = new ArrayList<String>();
		for (TreeItem item : items) {
			labels.add(item.getText());
			labels.addAll(labels(item.getItems()));
		}
		return labels;
	}

	@Test
	public void xmlOpensInTheMultiPageEditorWithColouredValuesAndSaves() throws Exception {
		Ui.call(() -> {
			StyledText text = ((ITextViewer) editor.getXMLEditor().getAdapter(ITextOperationTarget.class)).getTextWidget();
			assertEquals(XML, text.getText());
			// The offset of "a b" lies inside the attribute's quotes, so this checks that quoted
			// values get the STRING colour.
			assertEquals(IXMLColorConstants.STRING, text.getStyleRangeAtOffset(XML.indexOf("a b")).foreground.getRGB());
			List<String> titles = new ArrayList<String>();
			for (int i = 0; i < pages(editor).getItemCount(); i++) {
				titles.add(pages(editor).getItem(i).getText());
			}
			assertEquals(List.of("XML", "Maude", "Igor", "XSL", "XML Result"), titles);
			// Replaces the 7 characters of "x and y" with "x or y"; the file is read after the
			// save to prove the edit reached disk.
			document().replace(XML.indexOf("x and y"), 7, "x or y");
			editor.doSave(new NullProgressMonitor());
			return null;
		});
		assertEquals(XML.replace("x and y", "x or y"), Files.readString(file.toPath()));
	}

	@Test
	public void outlineShowsTheTreeSelectsInTheEditorAndRefreshesOnSave() throws Exception {
		Tree tree = outlineTree();
		Ui.call(() -> {
			assertEquals(List.of("list", "item", "x and y"), labels(tree.getItems()));
			XMLElement text = (XMLElement) tree.getItem(0).getItem(0).getItem(0).getData();
			XMLContentOutlinePage outline = (XMLContentOutlinePage) ((ContentOutline) page().findView(IPageLayout.ID_OUTLINE)).getCurrentPage();
			outline.setSelection(new StructuredSelection(text));
			ITextSelection selected = (ITextSelection) editor.getXMLEditor().getSelectionProvider().getSelection();
			// Selecting the text leaf in the outline selects the same range in the editor: offset
			// and text both match "x and y".
			assertEquals(XML.indexOf("x and y"), selected.getOffset());
			assertEquals("x and y", selected.getText());

			// Inserts a new element before <item>; the save must refresh the tree so "first" and
			// "z" appear before "item".
			document().replace(XML.indexOf("<item>"), 0, "<first>z</first>");
			editor.doSave(new NullProgressMonitor());
			assertEquals(List.of("list", "first", "z", "item", "x and y"), labels(tree.getItems()));
			return null;
		});
	}

	@Test
	public void textChangeViewShowsTheTextSelectedInTheOutline() throws Exception {
		Tree tree = outlineTree();
		Ui.call(() -> {
			// Reads the view's private "textBox" field, since it has no accessor.
			assertEquals("x and y", ((Text) privateField(selectTextLeaf(tree), "textBox")).getText());
			return null;
		});
	}

	@Test
	public void malformedXmlGivesTheErrorNode() throws Exception {
		Tree tree = outlineTree();
		Ui.call(() -> {
			// "<item>" is never closed, so parsing fails. The tree then holds one "No valid XML
			// document" node whose child message names the unclosed element.
			document().set("<list><item>x</list>");
			editor.doSave(new NullProgressMonitor());
			assertEquals(1, tree.getItemCount());
			assertEquals("No valid XML document", tree.getItem(0).getText());
			assertTrue(tree.getItem(0).getItem(0).getText(), tree.getItem(0).getItem(0).getText().contains("item"));
			return null;
		});
	}

	@Test
	public void outlineClosesEmptyElementsAndSkipsCommentsOutsideTheRoot() throws Exception {
		Tree tree = outlineTree();
		Ui.call(() -> {
			// Comments before and after the root add no nodes. "<a/>" and "<b x=\"1\" />" close
			// themselves with no children, so "list" ends with 3 children.
			document().set("<!-- head --><list><a/><b x=\"1\" /><c>t</c></list><!-- tail -->");
			editor.doSave(new NullProgressMonitor());
			assertEquals(List.of("list", "a", "b", "c", "t"), labels(tree.getItems()));
			assertEquals(3, tree.getItem(0).getItemCount());
			return null;
		});
	}

	@Test
	public void outlineChecksItsOwnDocumentWhileAnotherEditorIsActive() throws Exception {
		Tree tree = outlineTree();
		// The other file is malformed and becomes the active editor. Saving the sample editor must
		// still parse the sample's own document, so the tree shows its nodes rather than an error
		// node.
		File other = File.createTempFile("other", ".xml");
		try {
			Files.writeString(other.toPath(), "<list><item>x</list>");
			open(other);
			Ui.call(() -> {
				// As Save All saves an editor that is not the active one.
				editor.doSave(new NullProgressMonitor());
				assertEquals(List.of("list", "item", "x and y"), labels(tree.getItems()));
				return null;
			});
		} finally {
			other.delete();
		}
	}

	@Test
	public void tagsCommentsAndTheHeaderArePartitionedApart() throws Exception {
		Ui.call(() -> {
			IDocument document = document();
			// The "<" inside the quoted attribute stays in the tag partition. The comment rule is
			// tried before the tag rule, so "<!-- <b> -->" is one comment partition. "<?xml ...?>"
			// is not taken as a tag and stays in the default type.
			document.set("<?xml version=\"1.0\"?><a x=\"<\"><!-- <b> --><c/>t</a>");
			List<String> partitions = new ArrayList<String>();
			for (ITypedRegion region : document.getDocumentPartitioner().computePartitioning(0, document.getLength())) {
				partitions.add(region.getType() + " " + document.get(region.getOffset(), region.getLength()));
			}
			assertEquals(List.of(IDocument.DEFAULT_CONTENT_TYPE + " <?xml version=\"1.0\"?>",
					"__xml_tag <a x=\"<\">",
					"__xml_comment <!-- <b> -->",
					"__xml_tag <c/>",
					IDocument.DEFAULT_CONTENT_TYPE + " t",
					"__xml_tag </a>"), partitions);
			return null;
		});
	}
}
