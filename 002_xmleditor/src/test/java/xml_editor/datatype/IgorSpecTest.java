/*
 * Checks IgorSpec.toMaudeString on three sample pairs. The output is an fmod module with a
 * commented table of strings and their hex names, sort and constructor declarations for each hex
 * constant, and autoFUN marked with "induce" metadata. It has one eq for the empty list plus one
 * eq per used sample pair.
 */
package xml_editor.datatype;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Map;

import org.junit.Test;

public class IgorSpecTest {
	@Test
	public void moduleTextOfTheUsedExamplesInHex() {
		SamplePairList examples = new SamplePairList();
		examples.addPair(new SamplePair(new String[] { ",", "Ψ" }, new String[] { ";", "Ψ" }));
		examples.addPair(new SamplePair(new String[] { "ϵ" }, new String[] { ";" }));
		SamplePair unused = new SamplePair(new String[] { ";" }, new String[] { ";" });
		// A pair with use set to false gets no eq: the expected module has equations for the first
		// two pairs only.
		unused.use = false;
		examples.addPair(unused);
		// The constant list and separator map are passed alongside the samples, and the pair list
		// is empty.
		IgorSpec spec = new IgorSpec(List.of("Ψ"), Map.of(",", ";"), examples, new InputOutputPairList());

		assertEquals("fmod autoMOD is\n\n"
				+ "***\t\t\t---String to Hex Value---\n"
				+ "***\t ,\t\t\t\t-->#x002c\n"
				+ "***\t ,\t\t\t\t-->#x003b\n"
				+ "***\t Ψ\t\t\t\t-->#x003a8\n"
				+ "*** -------------------------------------\n\n"
				+ "sorts Subs SubsList InVec .\n"
				+ "ops #x002c #x003b #x003a8 : -> Subs [ctor] .\n"
				+ "op <> : -> SubsList [ctor] .\n"
				+ "op __ : Subs SubsList -> SubsList [ctor] .\n"
				+ "op in : SubsList -> InVec [ctor] .\n"
				+ "op autoFUN : SubsList -> SubsList [metadata \"induce\"] .\n"
				+ "eq autoFUN(<>) = <> .\n"
				+ "eq autoFUN((#x002c (#x003a8 <>))) = (#x003b (#x003a8 <>)) .\n"
				+ "eq autoFUN(( <>)) = (#x003b <>) .\n"
				+ "endfm", spec.toMaudeString());
	}
}
