/*
 * Command-line entry point that parses the file named by the first argument and prints its text
 * rendering. Without an argument, it prints a notice instead.
 */
package de.lordabex.cogsys.igorII.igorII2output;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.antlr.runtime.RecognitionException;

public class IgorII2OutputTest {

	public static void main(String[] args) throws RecognitionException, IOException {
		if (args.length == 0) {
			System.out.println("Missing Path to File!");
		} else {
			InputStream stream;
			// open the file given as first argument
			stream = new FileInputStream(args[0]);
			IgorII2Output i2o = new IgorII2Output();
			Outputter p = new DefaultStringOutputter();
			
			System.out.println(i2o.parseAndOutput(stream, p));
		}
	}

}
