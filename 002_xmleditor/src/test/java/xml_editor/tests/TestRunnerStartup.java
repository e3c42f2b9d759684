package xml_editor.tests;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import org.eclipse.ui.IStartup;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.namespace.HostNamespace;
import org.osgi.framework.wiring.BundleWire;
import org.osgi.framework.wiring.BundleWiring;

/**
 * org.eclipse.ui.startup extension of the test fragment: once the workbench window is up, runs every *Test
 * class of the fragment with JUnitCore on its own (non-UI) thread, prints each failure and then
 * "N passed, N failed", closes the workbench and leaves the exit code for {@link TestApplication}.
 */
public class TestRunnerStartup implements IStartup {
	private static volatile Integer exitCode;

	static Integer exitCode() {
		return exitCode;
	}

	@Override
	public void earlyStartup() {
		new Thread(TestRunnerStartup::runAllAndClose, "XML_Editor tests").start();
	}

	private static void runAllAndClose() {
		int code = 1;
		try {
			waitForWorkbenchWindow(60_000);
			Result result = new JUnitCore().run(testClasses().toArray(new Class<?>[0]));
			for (Failure f : result.getFailures()) {
				System.out.println("FAILED: " + f.getTestHeader());
				System.out.print(f.getTrimmedTrace());
			}
			int failed = result.getFailureCount();
			int passed = result.getRunCount() - failed;
			System.out.println(passed + " passed, " + failed + " failed");
			code = failed == 0 && passed > 0 ? 0 : 1;
		} catch (Throwable t) {
			t.printStackTrace(System.out);
		} finally {
			System.out.flush();
			exitCode = code;
			IWorkbench wb = PlatformUI.getWorkbench();
			wb.getDisplay().syncExec(wb::close);
		}
	}

	private static void waitForWorkbenchWindow(long timeoutMs) throws InterruptedException {
		IWorkbench wb = PlatformUI.getWorkbench();
		long end = System.currentTimeMillis() + timeoutMs;
		boolean[] ready = {false};
		while (!ready[0]) {
			wb.getDisplay().syncExec(() -> {
				IWorkbenchWindow w = wb.getActiveWorkbenchWindow(); // null off the UI thread
				ready[0] = w != null && w.getActivePage() != null;
			});
			if (!ready[0]) {
				if (System.currentTimeMillis() > end) {
					throw new IllegalStateException("no active workbench window after " + timeoutMs + " ms");
				}
				Thread.sleep(100);
			}
		}
	}

	/** Every top-level *Test class of the fragment (fragment classes are loaded by the host). */
	private static List<Class<?>> testClasses() throws ClassNotFoundException {
		Bundle host = FrameworkUtil.getBundle(TestRunnerStartup.class);
		List<String> names = new ArrayList<>();
		for (BundleWire wire : host.adapt(BundleWiring.class).getProvidedWires(HostNamespace.HOST_NAMESPACE)) {
			Enumeration<URL> e = wire.getRequirer().getBundle().findEntries("/", "*Test.class", true); // fragment only
			for (URL u : e == null ? Collections.<URL>emptyList() : Collections.list(e)) {
				String p = u.getPath();
				if (!p.contains("$")) {
					names.add(p.substring(1, p.length() - ".class".length()).replace('/', '.'));
				}
			}
		}
		Collections.sort(names);
		List<Class<?>> classes = new ArrayList<>();
		for (String n : names) {
			classes.add(host.loadClass(n));
		}
		return classes;
	}
}
