package cyveRio;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import libs.GVars;

/**
 * Settings of the learning-set program and the reading of its parameters.
 */
public class Vars {

	/** How many of the most frequent unique reads are kept. */
	public static int maxUR = 1000;
	/** The shortest dominant read that starts a cluster. */
	public static int minDominantLength;
	/** The longest dominant read that starts a cluster. */
	public static int maxDominantLength;
	/** The fewest base pairs of a hybrid. */
	public static int bindings;
	/** Whether hybrids with a known mature read are marked as homology. */
	public static boolean useHomology;
	/** The libraries filtered out before the negative set is made. */
	public static List<String> libsFilter = new ArrayList<String>();
	/** The file of mature microRNAs in GVars.dbPath. */
	public static String mature;

	/**
	 * Prints what the program does.
	 */
	public static void welcome(){
		System.out.println("miRNAgFree learning set: ARFF training sets of microRNA candidates from small RNA reads, without a genome");
	}

	/**
	 * Reads the key=value arguments input, output, dbPath, libsFilter (comma separated), maxUR
	 * and mature, and creates the output folder; exits when input or output is missing.
	 *
	 * @param args the arguments
	 */
	public static void getParameters(String[] args){
		for (String arg : args){
			String[] pair = arg.split("=", 2);
			if (pair.length < 2) continue;
			if (pair[0].equals("input")) GVars.input = pair[1];
			else if (pair[0].equals("output")) GVars.output = pair[1];
			else if (pair[0].equals("dbPath")) GVars.dbPath = pair[1];
			else if (pair[0].equals("libsFilter")) libsFilter = new ArrayList<String>(Arrays.asList(pair[1].split(",")));
			else if (pair[0].equals("maxUR")) maxUR = Integer.parseInt(pair[1]);
			else if (pair[0].equals("mature")) mature = pair[1];
		}
		if (GVars.input == null || GVars.output == null){
			System.out.println("Missing parameter: " + (GVars.input == null ? "input" : "output"));
			System.exit(1);
		}
		new File(GVars.output).mkdirs();
	}
}
