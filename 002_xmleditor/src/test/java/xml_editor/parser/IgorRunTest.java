package xml_editor.parser;

import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.preference.IPreferenceStore;
import org.jdom.output.XMLOutputter;
import org.junit.Test;
import org.osgi.framework.Bundle;

import de.uniba.cogsys.app2igor.args.MaudeArgs;
import de.uniba.cogsys.app2igor.core.InteropCenter;
import de.uniba.cogsys.app2igor.core.Runner;
import xml_editor.Activator;
import xml_editor.datatype.IgorSpec;
import xml_editor.datatype.InputOutputPair;
import xml_editor.datatype.InputOutputPairList;
import xml_editor.datatype.SamplePair;
import xml_editor.datatype.SamplePairList;
import xml_editor.preferences.PreferenceConstants;

/**
 * start Igor, as IgorController runs it: the spec goes through Maude with the stand-ins of App2Igor
 * and Igor II (IGOR_HOME from -Digor.home, else stubs/igor of the build tree that holds the bundle
 * jar; MAUDE_HOME /usr/bin), its hypothesis becomes the XSL, and the XSL is applied to a file in
 * APP_HOME.
 */
public class IgorRunTest {
	@Test
	public void specThroughMaudeToTheTransformedFile() throws Exception {
		Bundle bundle = Platform.getBundle("XML_Editor");
		String igorHome = System.getProperty("igor.home",
				FileLocator.getBundleFile(bundle).toPath().resolve("../../../stubs/igor").normalize().toString());
		Path app = Files.createTempDirectory("app");
		try (InputStream in = bundle.getEntry("patternmatcher.xsl").openStream()) {
			Files.copy(in, app.resolve("patternmatcher.xsl"));
		}
		Files.writeString(app.resolve("in.xml"), "<r><t>a,b,c</t><u>a,b,c</u></r>");
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		String appHome = store.getString(PreferenceConstants.PATTERNMATCHER_HOME);
		store.setValue(PreferenceConstants.PATTERNMATCHER_HOME, app.toString());
		try {
			InputOutputPairList ioPairs = new InputOutputPairList();
			InputOutputPair pair = new InputOutputPair();
			pair.setTextOld("a,b,c");
			pair.setTextNew("a;b;c");
			pair.setNodeTrace("t");
			ioPairs.add(pair);
			SamplePairList examples = new SamplePairList();
			examples.addPair(new SamplePair(new String[] { "a", ",", "b", ",", "c" }, new String[] { "a", ";", "b", ";", "c" }));
			IgorSpec spec = new IgorSpec(List.of("a", "b", "c"), pair.getSeparators(), examples, ioPairs);

			InteropCenter center = new InteropCenter(igorHome + "/", "/usr/bin/", "", spec.toMaudeString());
			Runner igor = center.getInteropThread().startIgor(List.of(spec.getModName()),
					List.of(MaudeArgs.NO_BANNER, MaudeArgs.NO_WRAP), false);
			while (!igor.hasFinished()) {
				Thread.sleep(200);
			}
			StringBuilder result = new StringBuilder();
			for (String[] values : igor.getIgorResult().getResult()) {
				for (String s : values) {
					result.append("\n" + s);
				}
			}

			String xsl = new XMLOutputter().outputString(new DOMDocumentBuilder(spec, result.toString(), null).makeTemplate());
			String xml = new XSLTransformer(xsl, "in.xml").transform();
			// Saxon puts a space between the strings that the templates return.
			assertTrue(xml, xml.replace(" ", "").contains("<t>a;b;c</t>"));
			assertTrue(xml, xml.contains("<u>a,b,c</u>"));
			assertTrue(Files.exists(app.resolve("out_in.xml")));
		} finally {
			store.setValue(PreferenceConstants.PATTERNMATCHER_HOME, appHome);
		}
	}
}
