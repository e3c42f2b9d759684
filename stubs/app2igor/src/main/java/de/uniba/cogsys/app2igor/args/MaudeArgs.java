// Stand-in for the App2Igor library (a small working replacement), written from its callers only.
package de.uniba.cogsys.app2igor.args;

/**
 * Command-line options of Maude.
 */
public enum MaudeArgs {
	NO_BANNER("-no-banner"), NO_WRAP("-no-wrap");

	private final String option;

	MaudeArgs(String option) {
		this.option = option;
	}

	public String getOption() {
		return option;
	}
}
