/*
 * Drives the AutoXSL preference page through its widgets on the UI thread, then checks the
 * plugin's preference store off it. The dialog is opened without blocking. The page's control tree
 * is flattened depth first, and each path field is found as the first Text after the label with
 * the given caption. The radio button captioned 2.3 is selected, and the default button is
 * pressed. The three temporary directories and the version are then read back under the store
 * keys.
 */
package xml_editor.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.PreferencesUtil;
import org.junit.Test;

import xml_editor.Activator;
import xml_editor.preferences.AutoXSLPreferencePage;

/** Fills in the page as a user would, presses OK and reads the keys the controllers and parsers read. */
public class PreferencePageTest {
	@Test
	public void storesWhatTheUserEnters() throws Exception {
		String igor = Files.createTempDirectory("igor").toString();
		String maude = Files.createTempDirectory("maude").toString();
		String app = Files.createTempDirectory("app").toString();
		Ui.call(() -> {
			PreferenceDialog dialog = PreferencesUtil.createPreferenceDialogOn(
					PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
					"xml_editor.preferences.AutoXSLPreferencePage", null, null);
			// Without this, open() would run its own event loop until the dialog closed, and the
			// lambda inside Ui.call would never reach the steps that fill in the fields.
			dialog.setBlockOnOpen(false);
			dialog.open();
			AutoXSLPreferencePage page = (AutoXSLPreferencePage) dialog.getSelectedPage();
			List<Control> controls = new ArrayList<>();
			collect(page.getControl(), controls);
			textAfter(controls, "&IGOR_HOME:").setText(igor);
			textAfter(controls, "&MAUDE_HOME:").setText(maude);
			textAfter(controls, "&APP_HOME:").setText(app);
			for (Control c : controls) {
				// setSelection on an SWT button sends no Selection event, so the chosen radio is
				// notified explicitly; every other radio is cleared so only 2.3 stays selected.
				if (c instanceof Button b && (b.getStyle() & SWT.RADIO) != 0) {
					b.setSelection(b.getText().equals("2.3"));
					if (b.getSelection()) {
						b.notifyListeners(SWT.Selection, null);
					}
				}
			}
			// Checking OK_ID makes sure the event below presses OK and not another default button.
			Button ok = dialog.getShell().getDefaultButton();
			assertEquals(IDialogConstants.OK_ID, ok.getData());
			assertTrue("OK enabled", ok.isEnabled());
			ok.notifyListeners(SWT.Selection, null);
			return null;
		});
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		assertEquals(igor, store.getString("igorPathPreference"));
		assertEquals(maude, store.getString("maudePathPreference"));
		assertEquals(app, store.getString("patternMatcherPathPreference"));
		assertEquals("2.3", store.getString("igorVersionPreference"));
	}

	/**
	 * Adds each control before its children, giving a pre-order list in which a label comes before
	 * the widgets created after it.
	 */
	private static void collect(Control c, List<Control> all) {
		all.add(c);
		if (c instanceof Composite comp) {
			for (Control child : comp.getChildren()) {
				collect(child, all);
			}
		}
	}

	/**
	 * Takes the first Text after a matching label in the order built by collect. The caption must
	 * match exactly, mnemonic ampersand included. If no label matches, the test fails with an
	 * AssertionError.
	 */
	private static Text textAfter(List<Control> controls, String label) {
		for (int i = 0; i < controls.size(); i++) {
			if (controls.get(i) instanceof Label l && l.getText().equals(label)) {
				for (int j = i + 1; j < controls.size(); j++) {
					if (controls.get(j) instanceof Text t) {
						return t;
					}
				}
			}
		}
		throw new AssertionError("no field " + label);
	}
}
