package zendaTra;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;

import sequences.SeqUtil;

import cyveRio.GFcluster;

/**
 * The hybrid of the dominant reads of two clusters, as folded by RNAcofold.
 */
public class RNAcofoldData {

	/** The cluster of the 5p arm. */
	public GFcluster clust5p;
	/** The cluster of the 3p arm. */
	public GFcluster clust3p;
	/** The sequence of the 5p arm. */
	public String sec5p;
	/** The sequence of the 3p arm. */
	public String sec3p;
	/** The structure of the 5p arm. */
	public String struc5p;
	/** The structure of the 3p arm. */
	public String struc3p;
	/** The free energy of the hybrid. */
	public double energy;
	/** The number of base pairs. */
	public int bindings;

	/**
	 * Folds the dominant reads of two clusters with RNAcofold, found on the PATH.
	 *
	 * @param clust5p the cluster of the 5p arm
	 * @param clust3p the cluster of the 3p arm
	 */
	public RNAcofoldData(GFcluster clust5p, GFcluster clust3p){
		this.clust5p = clust5p;
		this.clust3p = clust3p;
		this.sec5p = clust5p.dominant;
		this.sec3p = clust3p.dominant;
		try {
			Process process = new ProcessBuilder("RNAcofold", "--noPS").start();
			Writer writer = new OutputStreamWriter(process.getOutputStream());
			writer.write(sec5p + "&" + sec3p + "\n");
			writer.close();
			BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
			reader.readLine();
			String line = reader.readLine();
			reader.close();
			// STRUCTURE (ENERGY), e.g. ((((..&..)))) (-7.40) or ( -1.20)
			int space = line.indexOf(' ');
			String[] strucs = line.substring(0, space).split("&");
			String value = line.substring(space).trim();
			this.struc5p = strucs[0];
			this.struc3p = strucs[1];
			this.energy = Double.parseDouble(value.substring(1, value.length() - 1).trim());
			this.bindings = SeqUtil.count(struc5p, "(");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * @return the unpaired positions before the first paired one, of the 5p arm (0) and the 3p arm (1)
	 */
	public int[] getTrailing5pNonBindings(){
		return new int[] {leading(struc5p), leading(struc3p)};
	}

	/**
	 * @return the unpaired positions after the last paired one, of the 5p arm (0) and the 3p arm (1)
	 */
	public int[] getTrailing3pNonBindings(){
		return new int[] {leading(reverse(struc5p)), leading(reverse(struc3p))};
	}

	/**
	 * @return per arm, how many runs of unpaired positions between its first and last paired
	 * position have length 1, 2, 3, and 4 or more
	 */
	public int[][] getInnerNonbindingsLength(){
		int[][] runs = new int[2][4];
		String[] strucs = {struc5p, struc3p};
		for (int arm = 0; arm < 2; arm++){
			int start = leading(strucs[arm]);
			String inner = strucs[arm].substring(start, Math.max(start, strucs[arm].length() - leading(reverse(strucs[arm]))));
			for (String run : inner.split("[^.]+")){
				if (run.length() > 0) runs[arm][Math.min(run.length(), 4) - 1]++;
			}
		}
		return runs;
	}

	private static int leading(String struc){
		int i = 0;
		while (i < struc.length() && struc.charAt(i) == '.') i++;
		return i;
	}

	private static String reverse(String struc){
		return new StringBuilder(struc).reverse().toString();
	}
}
