// Stand-in for the App2Igor library (a small working replacement), written from its callers only.
package de.uniba.cogsys.app2igor.iface;

import java.io.IOException;
import java.util.List;

import de.uniba.cogsys.app2igor.args.MaudeArgs;
import de.uniba.cogsys.app2igor.core.Runner;

public interface App2IgorInterop {
	/**
	 * Starts Maude on the spec and Igor and reduces igor('M) in module IGOR for the first module
	 * M of modules. Throws IOException when Maude can't be started. The flag is not used here.
	 */
	Runner startIgor(List<String> modules, List<MaudeArgs> args, boolean flag) throws IOException;

	/**
	 * Ends the Maude process; its Runner then finishes with what it has read.
	 */
	void abortIgor();
}
