package cyveRio;

import java.util.ArrayList;
import java.util.List;

import zendaTra.RNAcofoldData;

/**
 * Detection of microRNA duplexes among pairs of clusters.
 */
public class DetectMiRNA {

	/**
	 * Pairs the clusters, the earlier one as the 5p arm, and folds the pairs that reach the strict
	 * or the lax thresholds of GfreeHelper.
	 *
	 * @param clusters the clusters
	 * @return the hybrids with a base pair and at least Vars.bindings of them
	 */
	public static List<GFresult> detectMicroRNAs(List<GFcluster> clusters){
		List<GFresult> results = new ArrayList<GFresult>();
		for (int i = 0; i < clusters.size(); i++){
			for (int j = i + 1; j < clusters.size(); j++){
				GFcluster c5p = clusters.get(i);
				GFcluster c3p = clusters.get(j);
				double fluc = Math.min(c5p.get5pHomogeneity(), c3p.get5pHomogeneity());
				double ratio = Math.min(c5p.getDom2AllRatio(), c3p.getDom2AllRatio());
				String level;
				if (fluc >= GfreeHelper.fluc5p && ratio >= GfreeHelper.dom2AllRatio) level = "strict";
				else if (fluc >= GfreeHelper.fluc5pMin && ratio >= GfreeHelper.dom2AllRatioMin) level = "lax";
				else continue;

				RNAcofoldData data = new RNAcofoldData(c5p, c3p);
				if (data.bindings == 0 || data.bindings < Vars.bindings) continue;
				boolean homology = Vars.useHomology
						&& (GfreeHelper.known.contains(c5p.dominant) || GfreeHelper.known.contains(c3p.dominant));
				results.add(new GFresult(data, level + (homology ? " homology" : " hybrid")));
			}
		}
		return results;
	}
}
