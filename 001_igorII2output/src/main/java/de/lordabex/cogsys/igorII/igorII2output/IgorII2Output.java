/*
 * Parses an input stream with the generated ANTLR lexer and parser and returns the result of the
 * parser's hypotheses rule, which is built with the given Outputter. The one-argument form uses
 * the string outputter and casts the result.
 */
package de.lordabex.cogsys.igorII.igorII2output;

import java.io.IOException;
import java.io.InputStream;

import org.antlr.runtime.ANTLRInputStream;
import org.antlr.runtime.CommonTokenStream;
import org.antlr.runtime.RecognitionException;

public class IgorII2Output {

	public String parseAndOutput(InputStream stream) throws IOException, RecognitionException {
		
		Outputter outputter = new DefaultStringOutputter();
		
		// This cast succeeds only if the parse result is a String.
		return (String) parseAndOutput(stream, outputter);
	}

	public Object parseAndOutput(InputStream stream, Outputter outputter) throws IOException, RecognitionException {
		// Create antlr-input stream and use default token stream
		ANTLRInputStream input = new ANTLRInputStream(stream);
		IgorII2OutputLexer lexer = new IgorII2OutputLexer(input);
		CommonTokenStream tokens = new CommonTokenStream(lexer);
		
		// Parse
		IgorII2OutputParser parser = new IgorII2OutputParser(tokens);
		// The outputter has to be set before hypotheses() runs so that the parser builds its
		// result with it.
		parser.setOutputter(outputter);
		return parser.hypotheses();
	}

}
