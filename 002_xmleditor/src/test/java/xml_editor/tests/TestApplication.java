package xml_editor.tests;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.Platform;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;

/**
 * Application XML_Editor.testapp (test launch only): runs the IDE application and then returns the test
 * result as the process exit code: 0 = all passed, 1 = failures, 2 = the tests never finished.
 */
public class TestApplication implements IApplication {
	private IApplication ide;

	@Override
	public Object start(IApplicationContext context) throws Exception {
		IExtension ext = Platform.getExtensionRegistry()
				.getExtension("org.eclipse.core.runtime.applications", "org.eclipse.ui.ide.workbench");
		IConfigurationElement run = ext.getConfigurationElements()[0].getChildren("run")[0];
		ide = (IApplication) run.createExecutableExtension("class");
		ide.start(context);
		Integer code = TestRunnerStartup.exitCode();
		return code == null ? Integer.valueOf(2) : code;
	}

	@Override
	public void stop() {
		if (ide != null) {
			ide.stop();
		}
	}
}
