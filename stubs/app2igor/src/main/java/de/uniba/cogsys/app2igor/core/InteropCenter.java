// Stand-in for the App2Igor library (a small working replacement), written from its callers only.
package de.uniba.cogsys.app2igor.core;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import de.uniba.cogsys.app2igor.args.MaudeArgs;
import de.uniba.cogsys.app2igor.iface.App2IgorInterop;

/**
 * Runs MAUDE_HOME/maude on the spec and IGOR_HOME/igor.maude. Both homes end with "/".
 */
public class InteropCenter implements App2IgorInterop {
	private String igorHome;
	private String maudeHome;
	private String spec;
	private String igorVersion;
	private Process maude;

	/**
	 * The third argument is not used here.
	 */
	public InteropCenter(String igorHome, String maudeHome, String unused, String spec) {
		this.igorHome = igorHome;
		this.maudeHome = maudeHome;
		this.spec = spec;
	}

	public void setIgorVersion(String igorVersion) {
		this.igorVersion = igorVersion;
	}

	public App2IgorInterop getInteropThread() {
		return this;
	}

	@Override
	public Runner startIgor(List<String> modules, List<MaudeArgs> args, boolean flag) throws IOException {
		File specFile = File.createTempFile("spec", ".maude");
		specFile.deleteOnExit();
		Files.writeString(specFile.toPath(), spec, StandardCharsets.UTF_8);

		List<String> command = new ArrayList<String>();
		command.add(maudeHome + "maude");
		for (MaudeArgs arg : args) {
			command.add(arg.getOption());
		}
		command.add(specFile.getPath());
		command.add(igorHome + "igor.maude");
		maude = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();

		Runner runner = new Runner(maude, "red in IGOR : igor('" + modules.get(0) + ") .\nq\n");
		runner.start();
		return runner;
	}

	@Override
	public void abortIgor() {
		maude.destroy();
	}
}
