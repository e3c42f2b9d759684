/*
 * Operations for reading the generated sample pairs, regenerating them with the s and v roles
 * swapped or not, and reading the merged constants, separators and source pairs.
 */
package xml_editor.global.controller;

import java.util.List;
import java.util.Map;

import xml_editor.datatype.InputOutputPairList;
import xml_editor.datatype.SamplePairList;

/**
 * Interface for PairGeneratorController
 *
 */
public interface PairGeneratorControllerIF
{
	public SamplePairList getGeneratedExamples();
	
	public void generatePairs(boolean flip);
	
	public List<String> getConstants();
	
	public Map<String, String> getSeparators();
	
	public InputOutputPairList getWorkingSet();
}
