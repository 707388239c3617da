package cyveRio;

import zendaTra.RNAcofoldData;

/**
 * A hybrid of two clusters with its processing level.
 */
public class GFresult {

	/** The folded hybrid. */
	public RNAcofoldData rnaCofoldData;
	/** The processing, e.g. "strict hybrid" or "lax homology". */
	public String processing;

	/**
	 * @param rnaCofoldData the folded hybrid
	 * @param processing the processing level and kind
	 */
	public GFresult(RNAcofoldData rnaCofoldData, String processing){
		this.rnaCofoldData = rnaCofoldData;
		this.processing = processing;
	}
}
