package zendaTra;

import java.util.ArrayList;
import java.util.List;

import libs.IO;

import cyveRio.GFcluster;
import cyveRio.GfreeHelper;
import cyveRio.Vars;

/**
 * Clustering of reads around dominant reads.
 */
public class Cluster {

	/**
	 * Clusters the reads of a FASTA file with RANK#COUNT headers, read in order: a read joins the
	 * first cluster that takes it, else starts one when its length and count allow.
	 *
	 * @param file the FASTA file, highest counts first
	 * @return the clusters with enough reads and a high enough total count
	 */
	public static List<GFcluster> cluster(String file){
		List<GFcluster> clusters = new ArrayList<GFcluster>();
		for (String[] entry : IO.readFasta(file)){
			String seq = entry[1];
			int rc = Integer.parseInt(entry[0].substring(entry[0].lastIndexOf('#') + 1));
			boolean joined = false;
			for (int i = 0; i < clusters.size() && !joined; i++){
				joined = clusters.get(i).add(seq, rc);
			}
			if (!joined && seq.length() >= Vars.minDominantLength && seq.length() <= Vars.maxDominantLength
					&& rc >= GfreeHelper.minDominantRC){
				clusters.add(new GFcluster(seq, rc));
			}
		}
		List<GFcluster> kept = new ArrayList<GFcluster>();
		for (GFcluster cluster : clusters){
			if (cluster.reads.size() >= GfreeHelper.minReadNumber && cluster.getTotalRC() >= GfreeHelper.minClusterRC) kept.add(cluster);
		}
		return kept;
	}
}
