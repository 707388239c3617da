/*
 * Checks that MakeBatchTest.main appends one command line to a batch file for each .fa read file
 * in a species folder, and none for a .fq file. The test makes the folders and three empty files,
 * runs main and then reads only the text added after the batch file's earlier contents. In the
 * finally block it deletes the files, restores or removes the batch file and removes just the
 * folders it made.
 */
package cyveRio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

public class MakeBatchTestTest {

	@Test
	public void appendsOneCommandLinePerReadFile() throws IOException {
		File species = new File("/media/sf_vm/gFree/data/metazoan/test/hsa");
		File results = new File("/media/sf_vm/gFree/data/metazoan/results_riboFilter");
		File batch = new File(results, "batch.txt");
		// the folders that this test makes, children first, so that only they are removed
		Set<File> made = new TreeSet<File>(Collections.reverseOrder());
		for (File dir : new File[] {species, results}){
			// Walks up from each folder until it reaches one that exists, recording every missing
			// level; the reversed TreeSet then sorts a child's longer path before its parent's, so
			// each folder is empty when it is deleted.
			for (File f = dir; !f.exists(); f = f.getParentFile()) made.add(f);
		}
		// Keeping the earlier bytes lets the check skip text from earlier runs and lets the
		// finally block put the file back as it was.
		byte[] before = batch.exists() ? Files.readAllBytes(batch.toPath()) : new byte[0];
		species.mkdirs();
		File[] files = {new File(species, "s1.trim.fa"), new File(species, "s2.fa"), new File(species, "s3.fq")};
		for (File file : files) assertTrue(file.createNewFile());
		try {

			MakeBatchTest.main(new String[0]);

			String written = new String(Files.readAllBytes(batch.toPath())).substring(before.length);
			// The expected output folder is the species name plus the file name cut at its first
			// dot, so s1.trim.fa gives s1.
			assertTrue(written.contains(" input=" + files[0] + " output=" + results + "/hsa/s1 mode=lax model=metazoan type=ML microRNA=hsa "));
			assertTrue(written.contains(" input=" + files[1] + " output=" + results + "/hsa/s2 "));
			// The split gives one more piece than there are matches, so 2 means only the two .fa
			// files got a line.
			assertEquals(2, written.split(" input=" + species + "/").length - 1);
		} finally {
			for (File file : files) file.delete();
			if (before.length == 0) batch.delete();
			else Files.write(batch.toPath(), before);
			for (File dir : made) dir.delete();
		}
	}
}
