/*
 * Drives the pair list view, the Edit Pair view and the text change view through their widgets on
 * the UI thread. Each test checks what the views put into the pair list held by the PluginCache
 * singleton. That list outlives each test, so it is emptied before each one. Helpers press buttons
 * by caption and reach the marker Text fields and the status lamp by child index. editPair adds a
 * pair, selects it in the pair view so the Edit Pair view takes it up, and clears its blocks.
 */
package xml_editor.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.ILogListener;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;

import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.views.contentoutline.ContentOutline;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;
import org.junit.Before;
import org.junit.Test;

import xml_editor.Activator;
import xml_editor.datatype.InputOutputPair;
import xml_editor.datatype.InputOutputPairList;
import xml_editor.editors.EditorTest;
import xml_editor.global.PluginCache;
import xml_editor.tests.Ui;

public class PairViewsTest {
	/**
	 * JUnit 4 creates a new instance for each test method, and all of them read the same singleton
	 * list.
	 */
	private final InputOutputPairList cache = PluginCache.getInstance().getInOutPairs();

	@Before
	public void emptyCache() throws Exception {
		Ui.call(() -> {
			for (Object pair : cache.toArray()) {
				cache.delete((InputOutputPair) pair);
			}
			return null;
		});
	}

	/**
	 * Searches only the direct children of parent. The first Button whose text equals the caption
	 * exactly is notified with an empty Selection event. A button in a nested composite, or a
	 * caption differing by a mnemonic '&', is not found and fails the test.
	 */
	static void click(Composite parent, String label) {
		for (Control control : parent.getChildren()) {
			if (control instanceof Button && label.equals(((Button) control).getText())) {
				control.notifyListeners(SWT.Selection, new Event());
				return;
			}
		}
		throw new AssertionError("no button " + label);
	}

	private static Text markerText(EditPairView edit, int side) {
		// Child 0 of the pair panel holds the old text and child 1 the new one. Each child is a
		// ScrolledComposite whose content's first child is the Text being marked.
		return (Text) ((Composite) ((ScrolledComposite) edit.getPdp().getChildren()[side]).getContent()).getChildren()[0];
	}

	private static Image lamp(EditPairView edit) {
		// The lamp is the first child of the toolbar panel; the test below expects it green while
		// Ctrl is down and red after Ctrl is released.
		return ((Label) edit.getTbPanel().getChildren()[0]).getImage();
	}

	/** Shows the pair in the Edit Pair view by selecting it in the pair view, and clears its blocks. */
	private EditPairView editPair(String textOld, String textNew) throws Exception {
		InputOutputPair pair = new InputOutputPair();
		pair.setTextOld(textOld);
		pair.setTextNew(textNew);
		pair.setChosen(true);
		cache.add(pair);
		EditPairView edit = (EditPairView) EditorTest.page().showView("XML Editor.EditPairView");
		InOutPairListView pairs = (InOutPairListView) EditorTest.page().showView("XML Editor.InOutView");
		// The new pair must be in the table first, because a JFace viewer ignores a selection of
		// an element it does not show.
		pairs.update();
		pairs.viewer.setSelection(new StructuredSelection(pair));
		assertSame(pair, edit.getMarkingCtrl().getInitial_pair());
		assertEquals(textOld, markerText(edit, 0).getText());
		assertEquals(textNew, markerText(edit, 1).getText());
		// Removes the blocks computed from the diff, so each test starts with no marks.
		click(edit.getBtnPanel(), "Clear Blocks");
		return edit;
	}

	@Test
	public void okInTheTextChangeViewAddsAPairThatTheClosedPairViewShows() throws Exception {
		File file = EditorTest.sample();
		EditorTest.open(file);
		Tree tree = EditorTest.outlineTree();
		try {
			Ui.call(() -> {
				// The pair view is hidden first; after OK the test expects it to be open again and
				// to list the new pair.
				EditorTest.page().hideView(EditorTest.page().findView("XML Editor.InOutView"));
				Text textBox = (Text) EditorTest.privateField(EditorTest.selectTextLeaf(tree), "textBox");
				textBox.setText("x or y");
				// The sample's text leaf holds 'x and y' under the node item, as the expected 'x
				// and y -> x or y in item' shows.
				click(textBox.getParent(), "OK");

				InputOutputPair added = (InputOutputPair) cache.toArray()[0];
				assertEquals("x and y -> x or y in item",
						added.getTextOld() + " -> " + added.getTextNew() + " in " + added.getNodeTrace());
				InOutPairListView pairs = (InOutPairListView) EditorTest.page().findView("XML Editor.InOutView");
				assertNotNull("pair view opened", pairs);
				assertEquals("x or y", pairs.viewer.getTable().getItem(0).getText(2));
				return null;
			});
		} finally {
			// Editors are closed and the sample file removed even when an assertion fails.
			Ui.call(() -> EditorTest.page().closeAllEditors(false));
			file.delete();
		}
	}

	@Test
	public void pairViewAddsDeletesEditsCellsAndSorts() throws Exception {
		Ui.call(() -> {
			InOutPairListView view = (InOutPairListView) EditorTest.page().showView("XML Editor.InOutView");
			Table table = view.viewer.getTable();
			click(view.getParent(), "Add");
			assertEquals(1, table.getItemCount());
			// A new pair shows the placeholder [old text] in column 1.
			assertEquals("[old text]", table.getItem(0).getText(1));

			ICellModifier cells = view.viewer.getCellModifier();
			// ' b ' is stored as 'b', and the computed difference deletes 'b' at offset 0.
			cells.modify(table.getItem(0), "old text", " b ");
			cells.modify(table.getItem(0), "new text", "z");
			cells.modify(table.getItem(0), "chosen", Boolean.TRUE);
			InputOutputPair edited = (InputOutputPair) cache.toArray()[0];
			assertEquals("b -> z", edited.getTextOld() + " -> " + edited.getTextNew());
			assertTrue(edited.isChosen());
			assertEquals(Map.of(0, "b"), edited.getDifference().getDel());

			InputOutputPair other = new InputOutputPair();
			other.setTextOld("c");
			other.setTextNew("y");
			cache.add(other);
			view.update();
			assertEquals("b", table.getItem(0).getText(1));
			// Clicking column 2's header sorts by new text: 'y' of the pair c -> y comes before
			// 'z' of b -> z, so row 0 changes from b to c.
			table.getColumn(2).notifyListeners(SWT.Selection, new Event());
			assertEquals("c", table.getItem(0).getText(1));

			view.viewer.setSelection(new StructuredSelection(edited));
			click(view.getParent(), "Delete");
			assertFalse(cache.contains(edited));
			assertEquals(1, table.getItemCount());
			return null;
		});
	}

	@Test
	public void editPairViewWritesMarkedBlocksAndDiffRestoresTheComputedOnes() throws Exception {
		Ui.call(() -> {
			EditPairView edit = editPair("x and y", "x or y");
			InputOutputPair pair = edit.getMarkingCtrl().getInitial_pair();
			Text left = markerText(edit, 0);
			Text right = markerText(edit, 1);
			Event ctrl = new Event();
			// A Ctrl KeyDown turns marking on, which the green lamp shows; selections finished
			// with MouseUp then become blocks.
			ctrl.keyCode = SWT.CTRL;
			left.notifyListeners(SWT.KeyDown, ctrl);
			assertSame(Activator.getImage(Activator.GREEN_LAMP), lamp(edit));
			// Offsets 0 to 1 cover 'x' of 'x and y', and 5 to 6 cover 'y' of 'x or y'.
			left.setSelection(0, 1);
			left.notifyListeners(SWT.MouseUp, new Event());
			right.setSelection(5, 6);
			right.notifyListeners(SWT.MouseUp, new Event());
			left.notifyListeners(SWT.KeyUp, ctrl);
			assertSame(Activator.getImage(Activator.RED_LAMP), lamp(edit));
			click(edit.getBtnPanel(), "next");
			click(edit.getBtnPanel(), "Write Blocks");
			// Write Blocks stores each span as start offset to end offset: {0=1} deleted and {5=6}
			// added.
			assertEquals(Map.of(0, 1), pair.getDifference().getDelSpan());
			assertEquals(Map.of(5, 6), pair.getDifference().getAddSpan());
			// The return value is not used; after this call the separators come from the written
			// spans, giving x to y.
			PluginCache.getInstance().getSelectedPairs();
			assertEquals(Map.of("x", "y"), pair.getSeparators());

			// DIFF restores the computed blocks, so the separators become and to or.
			click(edit.getBtnPanel(), "DIFF");
			PluginCache.getInstance().getSelectedPairs();
			assertEquals(Map.of("and", "or"), pair.getSeparators());
			Control canvas = markerText(edit, 0).getParent().getChildren()[1];
			// After marking and DIFF the canvas must hold exactly one paint listener, or the
			// blocks would be drawn more than once.
			assertEquals("the blocks are drawn once", 1, canvas.getListeners(SWT.Paint).length);
			return null;
		});
	}

	@Test
	public void selectionsWithoutCtrlMarkNoBlock() throws Exception {
		Ui.call(() -> {
			EditPairView edit = editPair("ab", "b");
			Text left = markerText(edit, 0);
			// Without a Ctrl KeyDown first, the selection 0 to 1 of 'ab' marks nothing, so no
			// delete span is written.
			left.setSelection(0, 1);
			left.notifyListeners(SWT.MouseUp, new Event());
			click(edit.getBtnPanel(), "Write Blocks");
			assertEquals(Map.of(), edit.getMarkingCtrl().getInitial_pair().getDifference().getDelSpan());
			return null;
		});
	}

	@Test
	public void closedViewsHearNeitherSelectionsNorCtrl() throws Exception {
		File file = EditorTest.sample();
		EditorTest.open(file);
		Tree tree = EditorTest.outlineTree();
		List<IStatus> logged = new ArrayList<IStatus>();
		// Collects every status logged to the platform log; the test passes only if none was
		// logged while selections and Ctrl reach hidden views.
		ILogListener log = (status, plugin) -> logged.add(status);
		Platform.addLogListener(log);
		try {
			Ui.call(() -> {
				// The view returned by selectTextLeaf is hidden, and so is the Edit Pair view
				// below, before a new outline selection, a pair selection and a Ctrl press are
				// sent.
				EditorTest.page().hideView(EditorTest.selectTextLeaf(tree));
				((IContentOutlinePage) ((ContentOutline) EditorTest.page().findView(IPageLayout.ID_OUTLINE)).getCurrentPage())
						.setSelection(new StructuredSelection(tree.getItem(0).getItem(0).getData()));
				EditorTest.page().hideView(editPair("a", "b"));
				InputOutputPair other = new InputOutputPair();
				cache.add(other);
				InOutPairListView pairs = (InOutPairListView) EditorTest.page().findView("XML Editor.InOutView");
				pairs.update();
				pairs.viewer.setSelection(new StructuredSelection(other));
				Event ctrl = new Event();
				ctrl.keyCode = SWT.CTRL;
				tree.notifyListeners(SWT.KeyDown, ctrl);
				return null;
			});
		} finally {
			// The listener is removed in finally, so later tests do not feed statuses into this
			// list.
			Platform.removeLogListener(log);
			Ui.call(() -> EditorTest.page().closeAllEditors(false));
			file.delete();
		}
		assertEquals(List.of(), logged);
	}
}
