/*
 * Builds two labelled ARFF training sets, one of cluster features and one of hybrid features, from
 * every .fa file found recursively under the input folder. Each file is preprocessed, trimmed to
 * its top entries and clustered, and detected hybrids that pass the strict check and overhang
 * limits become positives. The same file is then filtered again, re-clustered and re-detected to
 * give the candidate negatives. Input, output and thresholds live in the shared GVars, Vars and
 * GfreeHelper fields, so each file resets them before clustering.
 */
package cyveRio;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import libs.GVars;
import libs.IO;
import libs.Path;
import libs.Preproc;
import libs.Write;

import zendaTra.Cluster;
import zendaTra.ClusterFeatures;
import zendaTra.Features_noArm;

public class MiRNAgFree_makeLearningSet {


	
	public static void main(String[] args) {
	
		Vars.welcome();
		Vars.getParameters(args);
		
		// Both paths are fixed before the loop resets GVars.output, so every input file appends
		// its rows to the same two ARFF files.
		String arff = GVars.output+File.separator+"training_cluster.arff";
		String hybridArff = GVars.output+File.separator+"training_hybrid.arff";
		
		ClusterFeatures.writeARFFheader(arff, "training_gFree");
		Features_noArm.writeARFFheader(hybridArff, "training_gFree");
		
		List<String> rRNAlist = new ArrayList<String>();
		rRNAlist.add("eukarya_ribosomal");
		
		// The file list is collected once here, so reassigning GVars.input inside the loop does
		// not change which files are visited.
		List<File> files = Path.getFilesRecursive(GVars.input, ".fa");
		for (File file : files){
			if (file.isFile() == false) continue;
			// The parent folder name becomes the label, e.g. /data/let7/s1.fa gives "let7"; the
			// split assumes "/" separators.
			String[] f = file.getAbsolutePath().split("\\/"); 
			GVars.microRNA = f[f.length-2];
			System.out.println("go for "+file.getAbsolutePath());
			
			
			GVars.input 	= file.getAbsolutePath();
			// Keeps the file's folder and its name up to the first dot, e.g. /data/let7/s1.fa gives
			// /data/let7/s1.
			GVars.output 	= file.getParent() + File.separator + file.getName().split("\\.")[0]; //$NON-NLS-1$
			new File (GVars.output).mkdir();
			new File (GVars.output + "/align").mkdir();
			
			boolean balanced = true;
			
			Preproc.preprocessing();
			Preproc.applyFilter(rRNAlist, GVars.input, GVars.output, false);
			
			// The top Vars.maxUR entries are written to a side file, which then replaces the input
			// so clustering reads only those.
			int lastUR = Write.writeTopXEntries(GVars.input, GVars.input+"T", Vars.maxUR);
			new File (GVars.input + "T").renameTo(new File (GVars.input));
			IO.writeToCommandLineL1("Last picked read hat RC: "+lastUR);
			
			
			// The thresholds below are set after prepare(), so these values take effect for this
			// file.
			GfreeHelper.prepare();
			GfreeHelper.minDominantRC = 0;
			GfreeHelper.minReadNumber = 3;
			GfreeHelper.minClusterRC = 0;
			
			//Lengths
			Vars.minDominantLength = 0;
			Vars.maxDominantLength = 10000;	
			
			GfreeHelper.fluc5p =0.0;
			GfreeHelper.dom2AllRatio = 0.0;
			GfreeHelper.fluc5pMin = 0.0;
			GfreeHelper.dom2AllRatioMin = 0.0;
			
			Vars.bindings = 0;
			Vars.useHomology = true;	
			GVars.inputType = null;
			
			List<GFcluster> clusterList = Cluster.cluster(GVars.input);
			IO.writeToCommandLineL1("Found "+clusterList.size()+" clusters (first round for positive set)");
			
			List<GFresult> resList = DetectMiRNA.detectMicroRNAs(clusterList);
			int posCount = 0;
			for (GFresult res : resList){				
				// Only hybrids whose processing text contains "strict h" are positives. The arm
				// with the larger total read count is used, and a tie goes to 3p.
				if (res.processing.contains("strict h")){
					if (res.rnaCofoldData.clust5p.getTotalRC() > res.rnaCofoldData.clust3p.getTotalRC()){
						//5p
						Features_noArm feat = new Features_noArm(res.rnaCofoldData, "5p", 6);
						// A positive is kept only when both overhangs lie between 1 and 3, and
						// then it is written to both ARFF files.
						if (feat.overhang1 >=1 && feat.overhang1 <= 3){
							if (feat.overhang2 >=1 && feat.overhang2 <= 3){
								feat.add2ARFF(hybridArff, "pos");
								
								ClusterFeatures cf = new ClusterFeatures(res.rnaCofoldData.clust5p, Preproc.reads);
								cf.add2ARFF(arff, "pos");	
								posCount++;
							}
						}
					} else {
						//3p
						Features_noArm feat = new Features_noArm(res.rnaCofoldData, "3p", 6);
						if (feat.overhang1 >=1 && feat.overhang1 <= 3){
							if (feat.overhang2 >=1 && feat.overhang2 <= 3){
								feat.add2ARFF(hybridArff, "pos");
								
								ClusterFeatures cf = new ClusterFeatures(res.rnaCofoldData.clust3p, Preproc.reads);
								cf.add2ARFF(arff, "pos");
								posCount++;
							}
						}
					}
				}
			}
			
			// The negative pass applies the Vars.libsFilter list to the same preprocessed input
			// and clusters it again from scratch.
			Preproc.applyFilter(Vars.libsFilter, GVars.input, GVars.output, false);
			
			List<GFcluster> clusterListNeg = Cluster.cluster(GVars.input);
			IO.writeToCommandLineL1("Found "+clusterListNeg.size()+" clusters (second round for negative set)");
			
			List<GFresult> negList = DetectMiRNA.detectMicroRNAs(clusterListNeg);
			IO.writeToCommandLineL1("Found "+negList.size()+" hybrids (second round for negative set)");
			GfreeHelper.writeOutResults(negList, Preproc.reads);
			
			
			int size = negList.size();
			if (balanced == true){
				// draw as many random negatives as there are positives
				for (int i = 1; i <= posCount && size > 0; i++){
					// The index falls in 0 to size-1, e.g. size 5 and random 0.93 give 4. Draws
					// repeat, so one hybrid can be written more than once, and the size > 0 guard
					// skips drawing when nothing was found.
					int index =  (int)(size * Math.random()); 
					
					GFresult res = negList.get(index);
					// The arm is chosen the same way as for positives, but negatives skip the
					// overhang check.
					if (res.rnaCofoldData.clust5p.getTotalRC() > res.rnaCofoldData.clust3p.getTotalRC()){
						ClusterFeatures cf = new ClusterFeatures(res.rnaCofoldData.clust5p, Preproc.reads);
						cf.add2ARFF(arff, "neg");
						
						Features_noArm feat = new Features_noArm(res.rnaCofoldData, "5p", 6);
						feat.add2ARFF(hybridArff, "neg");
					} else {
						ClusterFeatures cf = new ClusterFeatures(res.rnaCofoldData.clust3p, Preproc.reads);
						cf.add2ARFF(arff, "neg");
						
						Features_noArm feat = new Features_noArm(res.rnaCofoldData, "3p", 6);
						feat.add2ARFF(hybridArff, "neg");
					}
				}
			} else {
				for (GFresult res : negList){				
					
					if (res.rnaCofoldData.clust5p.getTotalRC() > res.rnaCofoldData.clust3p.getTotalRC()){
						ClusterFeatures cf = new ClusterFeatures(res.rnaCofoldData.clust5p, Preproc.reads);
						cf.add2ARFF(arff, "neg");
						
						Features_noArm feat = new Features_noArm(res.rnaCofoldData, "5p", 6);
						feat.add2ARFF(hybridArff, "neg");
					} else {
						ClusterFeatures cf = new ClusterFeatures(res.rnaCofoldData.clust3p, Preproc.reads);
						cf.add2ARFF(arff, "neg");
						
						Features_noArm feat = new Features_noArm(res.rnaCofoldData, "3p", 6);
						feat.add2ARFF(hybridArff, "neg");
					}
				}
			}
			
				
		}//for
		System.out.println("");
		
	}

}
