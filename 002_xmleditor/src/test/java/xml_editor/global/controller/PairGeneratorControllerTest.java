/*
 * Adds a chosen and an unchosen pair to the shared PluginCache. It then builds a
 * PairGeneratorController from the selected pairs with depth 1 and checks the separator map, the
 * constants and the generated sample pairs, before and after generatePairs(true). The finally
 * block removes both pairs, so the shared cache is left as it was found.
 */
package xml_editor.global.controller;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import xml_editor.datatype.InputOutputPair;
import xml_editor.datatype.InputOutputPairList;
import xml_editor.datatype.SamplePair;
import xml_editor.global.PluginCache;
import xml_editor.tests.Ui;

/**
 * Generate: the chosen pairs of the cache and a depth give the sample pairs; Flip swaps separator
 * and placeholder.
 */
public class PairGeneratorControllerTest
{
	@Test
	public void generatesFromTheChosenPairsWithAndWithoutFlip() throws Exception
	{
		InputOutputPairList cache = PluginCache.getInstance().getInOutPairs();
		InputOutputPair chosen = pair("a,b", "a;b", true);
		InputOutputPair other = pair("a-b", "a+b", false);
		// the pair views listen to the cache on the UI thread
		Ui.call(() -> {
			cache.add(chosen);
			cache.add(other);
			return null;
		});
		try
		{
			// Only the chosen pair "a,b" → "a;b" counts, giving separator "," → ";" and the
			// constant Ψ. The unchosen "a-b" adds no "-" entry.
			PairGeneratorController controller = new PairGeneratorController(PluginCache.getInstance().getSelectedPairs(), 1);
			assertEquals(Map.of(",", ";"), controller.getSeparators());
			assertEquals(List.of("Ψ"), controller.getConstants());
			// Ten pairs, written "input -> output". Both "," and ";" appear as inputs and map to
			// ";". The inputs are single separators, a separator before or after Ψ, doubled
			// separators, then Ψ and ΨΨ.
			assertEquals(List.of(", -> ;", "; -> ;", ",Ψ -> ;Ψ", ";Ψ -> ;Ψ", "Ψ, -> Ψ;", "Ψ; -> Ψ;", ",, -> ;;", ";; -> ;;",
					"Ψ -> Ψ", "ΨΨ -> ΨΨ"), examples(controller));

			// Generating with true yields the same ten pairs in a different order, starting with
			// the Ψ-only input.
			controller.generatePairs(true);
			assertEquals(List.of("Ψ -> Ψ", "Ψ, -> Ψ;", "Ψ; -> Ψ;", ",Ψ -> ;Ψ", ";Ψ -> ;Ψ", "ΨΨ -> ΨΨ", ", -> ;", "; -> ;",
					",, -> ;;", ";; -> ;;"), examples(controller));
		}
		finally
		{
			Ui.call(() -> {
				cache.delete(chosen);
				cache.delete(other);
				return null;
			});
		}
	}

	private static InputOutputPair pair(String textOld, String textNew, boolean chosen)
	{
		InputOutputPair pair = new InputOutputPair();
		pair.setTextOld(textOld);
		pair.setTextNew(textNew);
		pair.setChosen(chosen);
		return pair;
	}

	/**
	 * Relies on SamplePair.toString giving the "input -> output" form compared above.
	 */
	private static List<String> examples(PairGeneratorController controller)
	{
		List<String> examples = new ArrayList<String>();
		for (SamplePair pair : controller.getGeneratedExamples())
		{
			examples.add(pair.toString());
		}
		return examples;
	}
}
