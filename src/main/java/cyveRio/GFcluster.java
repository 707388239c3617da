package cyveRio;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads grouped around a dominant read.
 */
public class GFcluster {

	/** The dominant read. */
	public String dominant;
	/** The reads of the cluster with their counts, the dominant first. */
	public Map<String, Integer> reads = new LinkedHashMap<String, Integer>();

	/**
	 * Starts a cluster with its dominant read.
	 *
	 * @param dominant the dominant read
	 * @param rc its read count
	 */
	public GFcluster(String dominant, int rc){
		this.dominant = dominant;
		reads.put(dominant, rc);
	}

	/**
	 * Takes a read when it stands inside the dominant read or the dominant inside it.
	 *
	 * @param seq the read
	 * @param rc its read count
	 * @return true when the read was taken
	 */
	public boolean add(String seq, int rc){
		if (!dominant.contains(seq) && !seq.contains(dominant)) return false;
		reads.put(seq, rc);
		return true;
	}

	/**
	 * @return the sum of the read counts
	 */
	public int getTotalRC(){
		int total = 0;
		for (int rc : reads.values()) total += rc;
		return total;
	}

	/**
	 * @return the count of the dominant read divided by the total count
	 */
	public double getDom2AllRatio(){
		return reads.get(dominant) / (double) getTotalRC();
	}

	/**
	 * @return the share of the total count whose reads start where the dominant read starts
	 */
	public double get5pHomogeneity(){
		return getHomogeneity(true);
	}

	/**
	 * @return the share of the total count whose reads end where the dominant read ends
	 */
	public double get3pHomogeneity(){
		return getHomogeneity(false);
	}

	private double getHomogeneity(boolean start){
		int same = 0;
		for (String read : reads.keySet()){
			boolean sameStart = dominant.startsWith(read) || read.startsWith(dominant);
			boolean sameEnd = dominant.endsWith(read) || read.endsWith(dominant);
			if (start ? sameStart : sameEnd) same += reads.get(read);
		}
		return same / (double) getTotalRC();
	}
}
