/*
 * Checks that each of three view ids opens a view of the expected class in the active page, and
 * that five Activator image keys give non-null images.
 */
package xml_editor.tests;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.eclipse.ui.IViewPart;
import org.eclipse.ui.PlatformUI;
import org.junit.Test;

import xml_editor.Activator;
import xml_editor.views.EditPairView;
import xml_editor.views.InOutPairListView;
import xml_editor.views.TextChangeView;

public class ViewsTest {
	private static IViewPart show(String id) throws Exception {
		// Runs through Ui.call so showView executes on the UI thread; it returns the already open
		// part when the view is shown, so test order does not matter.
		return Ui.call(() -> PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView(id));
	}

	@Test
	public void inOutViewOpensById() throws Exception {
		assertTrue(show("XML Editor.InOutView") instanceof InOutPairListView);
	}

	@Test
	public void editPairViewOpensById() throws Exception {
		assertTrue(show("XML Editor.EditPairView") instanceof EditPairView);
	}

	@Test
	public void textChangeViewOpensById() throws Exception {
		assertTrue(show("XML Editor.TextChangeView") instanceof TextChangeView);
	}

	@Test
	public void iconsLoad() throws Exception {
		for (String key : new String[] {Activator.CHECKED_IMAGE, Activator.UNCHECKED_IMAGE, Activator.RED_LAMP,
				Activator.GREEN_LAMP, Activator.APP_ICON}) {
			assertNotNull(key, Ui.call(() -> Activator.getImage(key)));
		}
	}
}
