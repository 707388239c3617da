package zendaTra;

import java.util.Map;

import libs.Write;

import cyveRio.GFcluster;

/**
 * The features of a cluster for the cluster training set.
 */
public class ClusterFeatures {

	int domLength;
	int readNumber;
	double dom2AllRatio;
	double homogeneity5p;
	double homogeneity3p;
	double rpm;

	/**
	 * Extracts the features of a cluster.
	 *
	 * @param cluster the cluster
	 * @param reads all reads of the sample with their counts, for the reads per million
	 */
	public ClusterFeatures(GFcluster cluster, Map<String, Integer> reads){
		double total = 0;
		for (int rc : reads.values()) total += rc;
		this.domLength = cluster.dominant.length();
		this.readNumber = cluster.reads.size();
		this.dom2AllRatio = cluster.getDom2AllRatio();
		this.homogeneity5p = cluster.get5pHomogeneity();
		this.homogeneity3p = cluster.get3pHomogeneity();
		this.rpm = cluster.getTotalRC() * 1000000 / total;
	}

	/**
	 * Writes the ARFF header, replacing the file.
	 *
	 * @param file the output location
	 * @param cond the name of the condition for an internal arff info
	 */
	public static void writeARFFheader(String file, String cond){
		Write.writeString(file, "@RELATION " + cond + " \n"
				+ "@ATTRIBUTE domLength  NUMERIC \n"
				+ "@ATTRIBUTE readNumber  NUMERIC \n"
				+ "@ATTRIBUTE dom2AllRatio  NUMERIC \n"
				+ "@ATTRIBUTE homogeneity5p  NUMERIC \n"
				+ "@ATTRIBUTE homogeneity3p  NUMERIC \n"
				+ "@ATTRIBUTE rpm  NUMERIC \n"
				+ "@ATTRIBUTE class {pos,neg} \n"
				+ "@DATA ", false);
	}

	/**
	 * Adds the instance to an arff file, in the header's order.
	 *
	 * @param file the selected file for appending the instance info
	 * @param group the label entry at the end of the line
	 */
	public void add2ARFF(String file, String group){
		Write.writeString(file, domLength + "," + readNumber + "," + dom2AllRatio + "," + homogeneity5p + ","
				+ homogeneity3p + "," + rpm + "," + group, true);
	}
}
