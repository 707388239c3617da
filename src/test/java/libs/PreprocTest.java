/*
 * Checks that applyFilter skips a library whose file is missing and moves reads found inside a
 * library to NAME.fasta.
 */
package libs;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PreprocTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void applyFilterRemovesReadsInsideALibraryAndSkipsAMissingOne() throws IOException {
		File dir = tmp.getRoot();
		GVars.dbPath = dir.getPath();
		// The library is split over two lines, which readFasta joins, so a read can match across
		// the break.
		Write.writeString(dir + "/rRNA.fa", ">rRNA\nTTTAGTCGTGGGATGATCAG\nTGGGTAAAGGTGGCGCGGGG", false);
		String input = dir + "/reads.fasta";
		// the second read spans the library's line break
		Write.writeString(input, ">1#9\nCCGTAATGCCTTTCCC\n>2#5\nGATCAGTGGGTAAAGG\n>3#2\nGTTAGGGAAACGGCAT", false);

		Preproc.applyFilter(Arrays.asList("missing", "rRNA"), input, dir.getPath(), true);

		// Kept entries stay in order, and Write.writeString adds the final line break after the
		// trimmed text.
		assertEquals(">1#9\nCCGTAATGCCTTTCCC\n>3#2\nGTTAGGGAAACGGCAT\n", new String(Files.readAllBytes(new File(input).toPath())));
		assertEquals(">2#5\nGATCAGTGGGTAAAGG\n", new String(Files.readAllBytes(new File(dir, "rRNA.fasta").toPath())));
	}
}
