/*
 * Runs the Igor pipeline end to end through the pair view. Setup writes an XML file and the
 * bundle's patternmatcher.xsl into a fresh APP_HOME. It points the three home preferences at the
 * directory stubs/igor, /usr/bin and that APP_HOME, opens the file in the editor, and adds one
 * chosen pair (',' to ';' at node t) to the shared pair cache. Tests press Generate and Start
 * Igor, then poll the UI thread until the Pair Selection dialog opens or closes. Afterwards they
 * read the editor's pages and the written out_in.xml. Teardown removes the pair, closes any open
 * dialog and closes all editors.
 */
package xml_editor.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.util.concurrent.Callable;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.osgi.framework.Bundle;

import xml_editor.Activator;
import xml_editor.datatype.IgorSpec;
import xml_editor.datatype.InputOutputPair;
import xml_editor.datatype.SamplePair;
import xml_editor.editors.EditorTest;
import xml_editor.editors.MultiPageEditor;
import xml_editor.global.PluginCache;
import xml_editor.global.controller.IgorController;
import xml_editor.global.controller.PairGeneratorControllerIF;
import xml_editor.parser.XSLTransformer;
import xml_editor.preferences.PreferenceConstants;
import xml_editor.tests.Ui;

/**
 * Generate and start Igor as a user does, on a file in a temporary APP_HOME, with Maude and the stand-ins
 * of App2Igor and Igor II (stubs/igor of the build tree that holds the bundle jar).
 */
public class IgorRunTest {
	/** shared/samples/igor-two-hypotheses.txt: replaces ',' by ';', then the identity. */
	public static final String TWO_HYPOTHESES = "hypo(true, 1, eq 'autoFUN['<>.SubsList] = '<>.SubsList [none] .\n"
			+ "ceq 'autoFUN['__['X1:Subs,'X2:SubsList]] = '__['#x003b.Subs,'autoFUN['X2:SubsList]] if '_==_['X1:Subs,'#x002c.Subs] = 'true.Bool [none] .\n"
			+ "ceq 'autoFUN['__['X1:Subs,'X2:SubsList]] = '__['X1:Subs,'autoFUN['X2:SubsList]] if '_==_['X1:Subs,'#x002c.Subs] = 'false.Bool [none] .)"
			+ " nextHypo hypo(true, 2, eq 'autoFUN['X2:SubsList] = 'X2:SubsList [none] .)";

	/**
	 * The plugin's own store keeps values across tests, so setup writes all three homes again,
	 * undoing a changed IGOR_HOME from igorAnswers.
	 */
	private final IPreferenceStore store = Activator.getDefault().getPreferenceStore();
	private final InputOutputPair pair = new InputOutputPair();
	private Path app;
	private Path stub;
	private MultiPageEditor editor;
	private InOutPairListView view;

	@Before
	public void openFileInAppHome() throws Exception {
		Bundle bundle = Platform.getBundle(Activator.PLUGIN_ID);
		// The directory three levels above the bundle's file, normalized so the IGOR_HOME path
		// carries no '..' parts.
		stub = FileLocator.getBundleFile(bundle).toPath().resolve("../../../stubs/igor").normalize();
		app = Files.createTempDirectory("app");
		try (InputStream in = bundle.getEntry("patternmatcher.xsl").openStream()) {
			Files.copy(in, app.resolve("patternmatcher.xsl"));
		}
		// Two t elements and one u element, all holding commas; the pair's node trace is t, so u
		// is the element expected to stay unchanged.
		Files.writeString(app.resolve("in.xml"), "<r><t>a,b,c</t><t>,</t><u>,</u></r>");
		store.setValue(PreferenceConstants.IGOR_HOME, stub.toString());
		store.setValue(PreferenceConstants.MAUDE_HOME, "/usr/bin");
		store.setValue(PreferenceConstants.PATTERNMATCHER_HOME, app.toString());
		editor = EditorTest.open(app.resolve("in.xml").toFile());
		pair.setTextOld(",");
		pair.setTextNew(";");
		pair.setNodeTrace("t");
		pair.setChosen(true);
		view = Ui.call(() -> {
			PluginCache.getInstance().getInOutPairs().add(pair);
			return (InOutPairListView) EditorTest.page().showView("XML Editor.InOutView");
		});
	}

	@After
	public void close() throws Exception {
		Ui.call(() -> {
			PluginCache.getInstance().getInOutPairs().delete(pair);
			// The dialog may already be disposed by a finished run, or never created if the test
			// failed before Generate.
			if (view.dialog != null && !view.dialog.isDisposed()) {
				view.dialog.close();
			}
			// Passing false closes without asking to save, so no prompt blocks the UI thread.
			return EditorTest.page().closeAllEditors(false);
		});
	}

	/** Igor's stand-in with the hypotheses term in place of the one it builds. */
	private void igorAnswers(String hypotheses) throws Exception {
		Path igor = Files.createTempDirectory("igor");
		// The term is replaced in a copy in a fresh directory, so the igor.maude under stubs/igor
		// stays as it is; if the searched text is absent, replace leaves the copy unchanged.
		Files.writeString(igor.resolve("igor.maude"),
				Files.readString(stub.resolve("igor.maude")).replace("hypo(true, 1, getEqs(upModule(M, false)))", hypotheses));
		store.setValue(PreferenceConstants.IGOR_HOME, igor.toString());
	}

	/**
	 * Polls the condition on the UI thread every 100 ms and fails after 60 seconds; the sleep runs
	 * on the test thread, so the display keeps handling events between polls.
	 */
	private static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 60_000;
		while (!Ui.call(condition)) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(100);
		}
	}

	/** Generate with depth 1 opens the Pair Selection dialog, whose event loop runs until the dialog closes. */
	private void generate() throws Exception {
		// asyncExec lets this thread go on: a syncExec here would not return until the dialog's
		// event loop ended.
		Display.getDefault().asyncExec(() -> PairViewsTest.click(view.getParent(), "Generate"));
		waitFor(() -> view.dialog != null && !view.dialog.isDisposed() && view.dialog.isVisible());
	}

	private void startIgor() throws Exception {
		generate();
		Ui.call(() -> {
			// The Start Igor listener is called directly with an empty Event while the dialog is
			// open.
			view.startIgor.notifyListeners(SWT.Selection, new Event());
			return null;
		});
	}

	/** The text of the editor's page: 1 Maude, 2 Igor, 3 XSL, 4 XML result. */
	private String page(int index) throws Exception {
		// The index is the tab of the editor's page folder, and each of these tabs holds a Text
		// control.
		return Ui.call(() -> ((Text) EditorTest.pages(editor).getItem(index).getControl()).getText());
	}

	@Test
	public void pairSelectionListsFlipsAndEditsTheSamples() throws Exception {
		generate();
		Ui.call(() -> {
			// The viewer is taken by reflection from a private field named viewer; the row count
			// must equal the generated examples.
			TableViewer samples = (TableViewer) EditorTest.privateField(view.tv, "viewer");
			Table table = samples.getTable();
			assertEquals(view.getPgController().getGeneratedExamples().toArray().length, table.getItemCount());
			assertEquals(", -> ;", table.getItem(0).getText(1));
			PairViewsTest.click(view.flipButton.getParent(), "Flip");
			assertEquals("Ψ -> Ψ", table.getItem(0).getText(1));

			// Row 0 loses its Select tick, then row 1 gets the entries 'a->b' and 'a b'; the
			// checks below show row 1 still reads 'a -> b', so the entry without an arrow did not
			// replace it.
			samples.getCellModifier().modify(table.getItem(0), "Select", Boolean.FALSE);
			samples.getCellModifier().modify(table.getItem(1), "Pair", "a->b");
			samples.getCellModifier().modify(table.getItem(1), "Pair", "a b");
			SamplePair unused = (SamplePair) table.getItem(0).getData();
			assertFalse(unused.use);
			assertSame(Activator.getImage(Activator.UNCHECKED_IMAGE), table.getItem(0).getImage(0));
			assertEquals("a -> b", table.getItem(1).getText(1));
			return null;
		});
	}

	@Test
	public void startIgorFillsThePagesAndWritesTheTransformedFile() throws Exception {
		startIgor();
		// The Maude page is checked before waiting; the test expects it to be filled by the time
		// the Start listener returns.
		assertTrue(page(1), page(1).startsWith("fmod autoMOD is"));
		// The dialog closing marks the end of the run, so pages 2 to 4 are read only after it.
		waitFor(() -> view.dialog.isDisposed());
		assertTrue(page(2), page(2).contains("eq 'autoFUN['__['#x002c.Subs,'<>.SubsList]] = '__['#x003b.Subs,'<>.SubsList]"));
		assertTrue(page(3), page(3).contains("igor:match-pattern((',','E'), $input)"));
		// The comma inside t becomes ';' while the one inside u stays, because the pattern is tied
		// to the node trace t.
		assertTrue(page(4), page(4).contains("<t>;</t>"));
		assertTrue(page(4), page(4).contains("<u>,</u>"));
		// The result page and the out_in.xml written into APP_HOME must agree apart from
		// surrounding whitespace.
		assertEquals(page(4).trim(), Files.readString(app.resolve("out_in.xml")).trim());
	}

	@Test
	public void theControllerTellsThatItsRunHasFinished() throws Exception {
		generate();
		PairGeneratorControllerIF generated = view.getPgController();
		// A controller built by hand from the generated spec, run on the test thread outside the
		// dialog; isFinished must be true once run() returns.
		IgorController igor = new IgorController(new IgorSpec(generated.getConstants(), generated.getSeparators(),
				generated.getGeneratedExamples(), generated.getWorkingSet()), view);
		igor.run();
		assertTrue(igor.isFinished());
	}

	@Test
	public void theTransformerLeavesNoFileOpen() throws Exception {
		String copy = "<xsl:stylesheet version='2.0' xmlns:xsl='http://www.w3.org/1999/XSL/Transform'>"
				+ "<xsl:template match='/'><xsl:copy-of select='.'/></xsl:template></xsl:stylesheet>";
		// The input is named by file name only; out_in.xml is then expected in APP_HOME, since
		// toRealPath below throws if it is not there.
		assertTrue(new XSLTransformer(copy, "in.xml").transform().contains("<t>a,b,c</t>"));
		// toRealPath resolves symlinks in the temporary path, so it compares equal to the link
		// targets read from /proc/self/fd.
		Path out = app.resolve("out_in.xml").toRealPath();
		// Each entry of /proc/self/fd links to a file this process holds open, and none may point
		// to the output; this check needs Linux's /proc.
		for (File fd : new File("/proc/self/fd").listFiles()) {
			// A descriptor closed between the listing and the read gives NoSuchFileException and
			// is skipped.
			try {
				assertNotEquals(out, Files.readSymbolicLink(fd.toPath()));
			} catch (NoSuchFileException closedMeanwhile) {
			}
		}
	}

	@Test
	public void severalHypothesesAskWhichToUse() throws Exception {
		// Igor's answer holds two hypotheses, so a second dialog, dialogH, asks which to apply.
		igorAnswers(TWO_HYPOTHESES);
		startIgor();
		waitFor(() -> view.dialogH != null && !view.dialogH.isDisposed() && view.dialogH.isVisible());
		Ui.call(() -> {
			// Entering 0 picks the first hypothesis of TWO_HYPOTHESES: the expected <t>a;b;c</t>
			// has every comma replaced, which the second, identity hypothesis would not do.
			view.hypoNoSelect.setText("0");
			view.selectHypo.notifyListeners(SWT.Selection, new Event());
			return null;
		});
		waitFor(() -> view.dialog.isDisposed());
		assertTrue(page(4), page(4).contains("<t>a;b;c</t>"));
		assertTrue(page(4), page(4).contains("<t>;</t>"));
	}

	@Test
	public void aMaudeHomeWithoutMaudeEndsInAMessage() throws Exception {
		// APP_HOME holds no maude program, so starting Maude fails; the test expects a message on
		// the Igor page and no out_in.xml.
		store.setValue(PreferenceConstants.MAUDE_HOME, app.toString());
		startIgor();
		waitFor(() -> view.dialog.isDisposed());
		assertFalse(page(2).isEmpty());
		assertFalse(Files.exists(app.resolve("out_in.xml")));
	}

	@Test
	public void stopIgorEndsTheRun() throws Exception {
		// The replaced term keeps Maude busy, and the test expects the run to outlast the 500 ms
		// sleep.
		igorAnswers("igor(M)");
		startIgor();
		Thread.sleep(500);
		Ui.call(() -> {
			assertFalse(view.dialog.isDisposed());
			view.stopIgor.notifyListeners(SWT.Selection, new Event());
			return null;
		});
		waitFor(() -> view.dialog.isDisposed());
		// After Stop, the Igor page must hold some text rather than stay empty.
		assertFalse(page(2).isEmpty());
	}
}
