// Stand-in for the App2Igor library (a small working replacement), written from its callers only.
package de.uniba.cogsys.app2igor.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Sends the commands to Maude and reads its output on its own thread.
 */
public class Runner extends Thread {
	private Process maude;
	private String commands;
	private IgorResult igorResult = new IgorResult();
	private volatile boolean finished;

	Runner(Process maude, String commands) {
		this.maude = maude;
		this.commands = commands;
	}

	@Override
	public void run() {
		List<String> term = new ArrayList<String>();
		try (Writer in = new OutputStreamWriter(maude.getOutputStream(), StandardCharsets.UTF_8);
				BufferedReader out = new BufferedReader(new InputStreamReader(maude.getInputStream(), StandardCharsets.UTF_8))) {
			in.write(commands);
			in.close();
			// The term follows "result Sort: " and runs over the next lines up to Maude's "Bye.".
			String line;
			while ((line = out.readLine()) != null) {
				if (line.startsWith("result ")) {
					term.add(line.substring(line.indexOf(": ") + 2));
				} else if (!term.isEmpty() && !line.equals("Bye.")) {
					term.add(line);
				}
			}
		} catch (IOException e) {
			// aborted: the stream was closed with the process
		} finally {
			if (!term.isEmpty()) {
				igorResult.getResult().add(term.toArray(new String[0]));
			}
			finished = true;
		}
	}

	public boolean hasFinished() {
		return finished;
	}

	public IgorResult getIgorResult() {
		return igorResult;
	}
}
