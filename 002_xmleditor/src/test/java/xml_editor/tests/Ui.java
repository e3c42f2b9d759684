package xml_editor.tests;

import java.util.concurrent.Callable;

import org.eclipse.swt.widgets.Display;

/**
 * Runs code on the UI thread from a test and rethrows what it threw on the test thread (an assertion
 * failing inside a bare Display.syncExec would be swallowed).
 */
public final class Ui {
	private Ui() {
	}

	public static <T> T call(Callable<T> body) throws Exception {
		Object[] result = new Object[1];
		Throwable[] thrown = new Throwable[1];
		Display.getDefault().syncExec(() -> {
			try {
				result[0] = body.call();
			} catch (Throwable t) {
				thrown[0] = t;
			}
		});
		if (thrown[0] instanceof Exception e) {
			throw e;
		}
		if (thrown[0] instanceof Error e) {
			throw e;
		}
		@SuppressWarnings("unchecked")
		T t = (T) result[0];
		return t;
	}
}
