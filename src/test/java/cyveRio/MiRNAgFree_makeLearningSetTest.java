/*
 * Runs the whole learning-set program on a small sample and checks the ARFF training sets, the
 * hybrid file and the collapsed reads it writes. Each of six dominant reads gets 10 exact copies,
 * 3 copies without the first base and 2 copies of the first 19 bases. A 20-nt piece of a ribosomal
 * sequence is added 20 times. The first four dominants, which form two complementary pairs, are
 * also the duplexes library given as libsFilter.
 */
package cyveRio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import libs.Write;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MiRNAgFree_makeLearningSetTest {

	/** Two duplexes, 22-nt strands whose partner pairs the first 20 bases, then two unrelated reads. */
	static final String[] DOMINANTS = {"CCGTAATGCCTTTCCCTAACAG", "GTTAGGGAAAGGCATTACGGAG",
			"TTTTTCGAACTCGTGTTGTCGA", "GACAACACGAGTTCGAAAAAGC", "GACGGAATTAGATCAGTTAAA", "TGGCAGAAAACTGGCAGGGCT"};
	static final String RIBOSOMAL = "TTTAGTCGTGGGATGATCAGTGGGTAAAGGTGGCGCGGGG";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void writesBalancedTrainingSetsOfTheDuplexes() throws IOException {
		File db = tmp.newFolder("db");
		File out = tmp.newFolder("out");
		StringBuilder reads = new StringBuilder(copies(RIBOSOMAL.substring(5, 25), 20));
		StringBuilder duplexes = new StringBuilder();
		for (int i = 0; i < DOMINANTS.length; i++){
			String dominant = DOMINANTS[i];
			// In a cluster built from these, the dominant's share is 10 of 15, and the 19-base
			// prefix shares its start, so 12 of the 15 reads start where the dominant does.
			reads.append(copies(dominant, 10) + copies(dominant.substring(1), 3) + copies(dominant.substring(0, 19), 2));
			if (i < 4) duplexes.append(">mir" + i + "\n" + dominant + "\n");
		}
		// The sample lies in a species subfolder of the input folder, and its results are checked
		// in a matching sample folder, in.1/hsa/s1.
		Write.writeString(tmp.newFolder("in.1", "hsa") + "/s1.fa", reads.toString(), false);
		Write.writeString(db + "/eukarya_ribosomal.fa", ">rRNA\n" + RIBOSOMAL, false);
		Write.writeString(db + "/duplexes.fa", duplexes.toString(), false);

		MiRNAgFree_makeLearningSet.main(new String[] {"input=" + tmp.getRoot() + "/in.1", "output=" + out,
				"dbPath=" + db, "libsFilter=duplexes"});

		// Two positive hybrids are expected, one per complementary pair; the assertion wants
		// fields 18 and 19 of each to read 2,2.
		List<String> hybridPos = rows(new File(out, "training_hybrid.arff"), "pos");
		assertEquals(2, hybridPos.size());
		for (String row : hybridPos){
			String[] values = row.split(",");
			assertEquals("2,2", values[18] + "," + values[19]);
		}
		assertEquals(2, rows(new File(out, "training_hybrid.arff"), "neg").size());
		assertEquals(2, rows(new File(out, "training_cluster.arff"), "pos").size());
		assertEquals(2, rows(new File(out, "training_cluster.arff"), "neg").size());
		File sample = new File(tmp.getRoot(), "in.1/hsa/s1");
		assertTrue(new File(sample, "hybrids.txt").exists());
		String collapsed = new String(Files.readAllBytes(new File(sample, "reads.fasta").toPath()));
		// The ribosomal piece is not among the collapsed reads, though libsFilter names only
		// duplexes, while an unrelated dominant stays.
		assertFalse(collapsed.contains(RIBOSOMAL.substring(5, 25)));
		assertTrue(collapsed.contains(DOMINANTS[4]));
	}

	/**
	 * Each copy is a separate entry with the same header, so collapsing turns n copies into one
	 * read of count n.
	 */
	private static String copies(String seq, int n){
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < n; i++) sb.append(">r\n" + seq + "\n");
		return sb.toString();
	}

	/**
	 * In the cluster file the class header line ends with a space after {pos,neg}, so it does not
	 * count as a neg row.
	 */
	private static List<String> rows(File arff, String group) throws IOException {
		List<String> rows = new ArrayList<String>();
		for (String line : Files.readAllLines(arff.toPath())){
			if (line.endsWith("," + group)) rows.add(line);
		}
		return rows;
	}
}
