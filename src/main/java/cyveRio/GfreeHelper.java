package cyveRio;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import libs.GVars;
import libs.IO;
import libs.Write;
import zendaTra.RNAcofoldData;

/**
 * Thresholds of the clustering and the hybrid detection, known microRNAs and the result file.
 */
public class GfreeHelper {

	/** The lowest count of a read that starts a cluster. */
	public static int minDominantRC;
	/** The fewest reads of a cluster. */
	public static int minReadNumber;
	/** The lowest total count of a cluster. */
	public static int minClusterRC;
	/** The strict minimum of the 5p homogeneity. */
	public static double fluc5p;
	/** The strict minimum of the dominant to all ratio. */
	public static double dom2AllRatio;
	/** The lax minimum of the 5p homogeneity. */
	public static double fluc5pMin;
	/** The lax minimum of the dominant to all ratio. */
	public static double dom2AllRatioMin;
	/** The mature sequences of the species. */
	public static Set<String> known = new HashSet<String>();

	/**
	 * Fills known with the mature sequences of species GVars.microRNA from the file Vars.mature
	 * in GVars.dbPath; nothing when Vars.mature is null.
	 */
	public static void prepare(){
		known = new HashSet<String>();
		if (Vars.mature == null) return;
		for (String[] entry : IO.readFasta(new File(GVars.dbPath, Vars.mature).getPath())){
			if (entry[0].toLowerCase().startsWith(GVars.microRNA.toLowerCase() + "-")) known.add(entry[1]);
		}
	}

	/**
	 * Writes the results to GVars.output/hybrids.txt, one tab-separated line a result.
	 *
	 * @param results the hybrids
	 * @param reads all reads of the sample with their counts, for the reads per million
	 */
	public static void writeOutResults(List<GFresult> results, Map<String, Integer> reads){
		double total = 0;
		for (int rc : reads.values()) total += rc;
		StringBuilder sb = new StringBuilder("dominant5p\tdominant3p\tRC5p\tRC3p\tRPM5p\tRPM3p\tstructure\tenergy\tprocessing");
		for (GFresult res : results){
			RNAcofoldData data = res.rnaCofoldData;
			sb.append("\n" + data.sec5p + "\t" + data.sec3p
					+ "\t" + data.clust5p.getTotalRC() + "\t" + data.clust3p.getTotalRC()
					+ "\t" + data.clust5p.getTotalRC() * 1000000 / total + "\t" + data.clust3p.getTotalRC() * 1000000 / total
					+ "\t" + data.struc5p + "&" + data.struc3p + "\t" + data.energy + "\t" + res.processing);
		}
		Write.writeString(GVars.output + File.separator + "hybrids.txt", sb.toString(), false);
	}
}
