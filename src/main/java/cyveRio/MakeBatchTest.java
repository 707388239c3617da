/*
 * Builds a batch file of command lines, one for each file with extension "fa" found under a fixed
 * input folder, and appends each line to batch.txt inside a fixed output folder. Each command's
 * output path and microRNA argument come from the input file's parent folder name and file name.
 */
package cyveRio;

import java.io.File;
import java.util.List;

import libs.Path;
import libs.Write;

public class MakeBatchTest {

	public static void main(String[] args) {
	
		String inpath = "/media/sf_vm/gFree/data/metazoan/test";
		String output = "/media/sf_vm/gFree/data/metazoan/results_riboFilter";
		(new File(output)).mkdirs();
		
		String batch = output+"/batch.txt";
		
		List<File> files = Path.getFilesRecursive(inpath, "fa");
		for ( File file : files )
		{
			System.out.println( file.getAbsolutePath() );
			// Splitting on "/" puts the parent folder at f[length-2] and the file name at
			// f[length-1]; for example, .../test/hsa/s1.fa gives hsa and s1.fa, and the split on
			// "." keeps only the text before the first dot, so the output becomes
			// results_riboFilter/hsa/s1.
			String[] f = file.getAbsolutePath().split("\\/");
			// one command line per input file: species taken from the parent folder, sample from the file name
			String out = "java -jar /opt/sRNAtoolboxDB/exec/miRNAgFree.jar"
					+ " input="+file.getAbsolutePath()
					+ " output="+output+"/"+f[f.length-2]+"/"+f[f.length-1].split("\\.")[0]
					+ " mode=lax model=metazoan type=ML"
					+ " microRNA="+f[f.length-2]
					+ " mature=miRGeneDB_mature.fa hairpin=miRGeneDB_pre.fa "
					+ " procMode=lax bindings=0 modeltype=RF thresholdCluster=0.5 thresholdHybrid=0.5 libsFilter=eukarya_ribosomal";
			
			Write.writeString(batch, out, true);
		}
	}

}
