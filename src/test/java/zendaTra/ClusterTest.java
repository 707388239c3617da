/*
 * Traces Cluster.cluster with a length range of 18 to 24, no count minimum and at least three
 * reads a cluster.
 */
package zendaTra;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.List;

import libs.Write;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import cyveRio.GFcluster;
import cyveRio.GfreeHelper;
import cyveRio.Vars;

public class ClusterTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void dropsClustersUnderMinReadNumberAndDominantsOutsideTheLengthRange(){
		// These static settings are read by cluster and GFcluster-related filters, so they must be
		// set before the call.
		Vars.minDominantLength = 18;
		Vars.maxDominantLength = 24;
		GfreeHelper.minDominantRC = 0;
		GfreeHelper.minReadNumber = 3;
		GfreeHelper.minClusterRC = 0;
		String file = new File(tmp.getRoot(), "reads.fasta").getPath();
		Write.writeString(file, ">1#10\nCCGTAATGCCTTTCCCTAACAG\n>2#8\nTTTTTCGAACTCGTGTTGTCGA\n"
				// 27 nt: too long for a dominant, so its 20-nt part starts a cluster of two reads
				+ ">3#6\nGACGGAATTAGATCAGTTAAAGGCATC\n"
				+ ">4#5\nCCGTAATGCCTTTCCCTAAC\n>5#4\nGTAATGCCTTTCCCTAACAG\n>6#3\nTTTTCGAACTCGTGTTGTCGA\n"
				+ ">7#2\nGACGGAATTAGATCAGTTAA\n>8#1\nGACGGAATTAGA", false);

		// Read 1 collects reads 4 and 5 (10+5+4=19), read 2 only read 6, and read 7 only read 8,
		// so two clusters have two reads and are dropped.
		List<GFcluster> clusters = Cluster.cluster(file);

		assertEquals(1, clusters.size());
		assertEquals("CCGTAATGCCTTTCCCTAACAG", clusters.get(0).dominant);
		assertEquals(19, clusters.get(0).getTotalRC());
	}
}
