/*
 * Declares three public static string fields and a set of static methods that take a prediction
 * file or path, a species name, mature and hairpin file names, and cluster and hybrid thresholds.
 * These methods work on maps from string to string and on sets of prediction strings, and most
 * helpers return an int. The constructor and each method body consist only of a single throw of an
 * Error, so no call returns a value, and no helper is called from anywhere in this class.
 */
package cyveRio;

import java.io.File;
import java.util.Map;
import java.util.Set;

import zendaTra.BenchmarkData;

// Every member of this class fails with an unresolved compilation error.
public class MakeBenchmark {

	/**
	 * None of these fields is assigned in this class, so each one holds null unless other code
	 * sets it.
	 */
	public static String negatives;
	public static String shortSpecies;
	public static String inFile;
	
	public MakeBenchmark() {
		throw new Error("Unresolved compilation problems: \n\tSyntax error, insert \";\" to complete FieldDeclaration\n\tvoid is an invalid type for the variable make\n");
	}
	
	public static void main(String[] args) {
		throw new Error("Unresolved compilation problem: \n");
	}
	
	
	public static BenchmarkData getBenchMark(File file, String species, String matureFile, String hairpinFile, double thresholdCluster, double thresholdHybrid)
	{
		throw new Error("Unresolved compilation problem: \n");
	}
	
	
	
	private static Map<String, String> filterPredictions(
			Map<String, String> mature, Set<String> predictions) {
		throw new Error("Unresolved compilation problem: \n");
	}


	public static Set<String> getPredictions(String path, double thresholdCluster, double thresholdHybrid)
	{
		throw new Error("Unresolved compilation problem: \n");
	}
	
	
	private static int getHairpinMatchesCorrectGuide(Map<String, String> predictions, Map<String, String> benchmark, int length) {
		throw new Error("Unresolved compilation problem: \n");
	}

	
	private static int getHairpinMatchesMM(Map<String, String> predictions, Map<String, String> benchmark, int length) {
		throw new Error("Unresolved compilation problem: \n");
	}
	
	private static int getHairpinMatchesMap(Map<String, String> predictions, Map<String, String> benchmark) {
		throw new Error("Unresolved compilation problem: \n");
	}
	

	private static int getExactMatches(Map<String, String> predictions, Map<String, String> benchmark) {
		throw new Error("Unresolved compilation problem: \n");
	}


}
