package libs;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Preprocessing of the reads of a sample: collapsing and filtering against libraries.
 */
public class Preproc {

	/** Each read sequence of the sample with its count. */
	public static Map<String, Integer> reads;

	/**
	 * Collapses the reads of GVars.input into reads, writes them by count, highest first, with
	 * RANK#COUNT headers to GVars.output/reads.fasta and points GVars.input at that file.
	 */
	public static void preprocessing(){
		reads = new HashMap<String, Integer>();
		for (String[] entry : IO.readFasta(GVars.input)){
			Integer count = reads.get(entry[1]);
			reads.put(entry[1], count == null ? 1 : count + 1);
		}
		List<String> sorted = new ArrayList<String>(reads.keySet());
		Collections.sort(sorted, new Comparator<String>() {
			public int compare(String a, String b){
				int diff = reads.get(b) - reads.get(a);
				return diff != 0 ? diff : a.compareTo(b);
			}
		});
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < sorted.size(); i++){
			sb.append(">" + (i + 1) + "#" + reads.get(sorted.get(i)) + "\n" + sorted.get(i) + "\n");
		}
		GVars.input = GVars.output + File.separator + "reads.fasta";
		Write.writeString(GVars.input, sb.toString().trim(), false);
		IO.writeToCommandLineL1("Collapsed the reads into " + sorted.size() + " unique reads");
	}

	/**
	 * Removes the entries of a FASTA file whose sequence stands inside a library sequence. A
	 * library NAME is read from GVars.dbPath/NAME.fa; a missing one is skipped.
	 *
	 * @param libs the names of the libraries
	 * @param input the FASTA file, rewritten with the entries that are kept, in order
	 * @param output the folder for the removed entries
	 * @param writeMatched true writes the removed entries to output/NAME.fasta
	 */
	public static void applyFilter(List<String> libs, String input, String output, boolean writeMatched){
		for (String lib : libs){
			File libFile = new File(GVars.dbPath, lib + ".fa");
			if (!libFile.exists()){
				IO.writeToCommandLineL1("Library " + libFile + " not found, skipped");
				continue;
			}
			List<String[]> library = IO.readFasta(libFile.getPath());
			StringBuilder kept = new StringBuilder();
			StringBuilder matched = new StringBuilder();
			int removed = 0;
			for (String[] entry : IO.readFasta(input)){
				boolean found = false;
				for (String[] libEntry : library){
					found = found || libEntry[1].contains(entry[1]);
				}
				if (found) removed++;
				(found ? matched : kept).append(">" + entry[0] + "\n" + entry[1] + "\n");
			}
			Write.writeString(input, kept.toString().trim(), false);
			if (writeMatched) Write.writeString(output + File.separator + lib + ".fasta", matched.toString().trim(), false);
			IO.writeToCommandLineL1("Library " + lib + " removed " + removed + " reads");
		}
	}
}
