package zendaTra;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import libs.Write;

import sequences.SeqUtil;

/**
 * 
 * The Class Features_noArm describes the class for mfe energy and most feature extraction, but assuming the false-arm precursor as user input.
 * A local folding structure determines the stem - terminal loop - stem structure.
 * 
 * @see InputPrecursor_seq
 * @see RNAcofoldData
 */
public class Features_noArm {

	int bindings;
	double energy;
	int guideNB1;
	int starNB1;
	int guideNB2;
	int starNB2;
	int guideNB3;
	int starNB3;
	int guideNB4;
	int starNB4;
	String guide;
	int patternGuide_5p;
	int patternGuide_3p;
	int patternStar_5p;
	int patternStar_3p;
	/** Value for the DICER cut. */
	public int overhang1;
	/** Value for the DROSHA cut. */
	public int overhang2;
	String guide5p;
	String guide3p;
	String star5p;
	String star3p;


	int trailNBGuide5p;
	int trailNBGuide3p;
	int trailNBStar3p;
	int trailNBStar5p;
	
	/**
	 * Holds the keys put in the constructor.
	 */
	Map<String, String> features = new Hashtable<String, String>();
	
	
	/**
	 * Instantiates a new features, input for a false-arm precursor as fasta sequence.
	 *
	 * @param data the predicted folding structure info (strings)
	 * @param guide the mature sequence location of the prec ["5p" or "3p"] 
	 * @param patternLength the window of base pairing/gaps to count at the ends for pattern.
	 */
	public Features_noArm (RNAcofoldData data , String guide, int patternLength){
		this.guide = guide;
		this.bindings = data.bindings;
		this.energy= data.energy;
		features.put("bindings",bindings +"");
		features.put("energy",energy +"");
		int[][] innerNBLen = data.getInnerNonbindingsLength();	
		int[] trailing5pNonBindings = data.getTrailing5pNonBindings();
		int[] trailing3pNonBindings = data.getTrailing3pNonBindings();
		
		// Both overhangs are computed before the arm branch, so they do not depend on which arm is
		// the guide. With guide "5p", overhang1 is trailNBGuide3p minus trailNBStar5p: for
		// example, 5 unpaired minus 3 unpaired gives 2. A negative result is kept as is.
		this.overhang1 = trailing3pNonBindings[0] - trailing5pNonBindings[1];
		// With guide "5p", this is trailNBStar3p minus trailNBGuide5p. For example, 4 minus 1
		// gives 3.
		this.overhang2 = trailing3pNonBindings[1] - trailing5pNonBindings[0];
		features.put("overhang1",overhang1 +"");
		features.put("overhang2",overhang2 +"");
		
		// Any value other than exactly "5p", including "3p" or a typo, takes the 3p branch.
		if(guide.equals("5p")){
			// The 5p arm's structure marks its paired bases with "(" and the 3p arm's with ")". So
			// each count is the number of paired positions among the first or last patternLength
			// characters. Both structure strings must be at least patternLength long, and
			// patternLength must not be negative, or substring throws
			// StringIndexOutOfBoundsException.
			this.patternGuide_3p = SeqUtil.count(data.struc5p.substring(data.struc5p.length() - patternLength, data.struc5p.length()), "(");
			this.patternGuide_5p= SeqUtil.count(data.struc5p.substring(0,patternLength), "(");
			this.patternStar_3p = SeqUtil.count(data.struc3p.substring(data.struc3p.length() - patternLength, data.struc3p.length()), ")");
			this.patternStar_5p= SeqUtil.count(data.struc3p.substring(0,patternLength), ")");
			features.put("patternGuide_3p",patternGuide_3p +"");
			features.put("patternGuide_5p",patternGuide_5p +"");
			features.put("patternStar_3p",patternStar_3p +"");
			features.put("patternStar_5p",patternStar_5p +"");
			
			this.trailNBGuide5p = trailing5pNonBindings[0];
			this.trailNBGuide3p = trailing3pNonBindings[0];
			this.trailNBStar5p = trailing5pNonBindings[1];
			this.trailNBStar3p = trailing3pNonBindings[1];
			features.put("trailNBGuide5p",trailNBGuide5p +"");
			features.put("trailNBGuide3p",trailNBGuide3p +"");
			features.put("trailNBStar5p",trailNBStar5p +"");
			features.put("trailNBStar3p",trailNBStar3p +"");
	
			this.guideNB1= innerNBLen[0][0];
			this.guideNB2= innerNBLen[0][1];
			this.guideNB3= innerNBLen[0][2];
			this.guideNB4= innerNBLen[0][3];
			features.put("guideNB1",guideNB1 +"");
			features.put("guideNB2",guideNB2 +"");
			features.put("guideNB3",guideNB3 +"");
			features.put("guideNB4",guideNB4 +"");
	
			this.starNB1= innerNBLen[1][0];
			this.starNB2= innerNBLen[1][1];
			this.starNB3= innerNBLen[1][2];
			this.starNB4= innerNBLen[1][3];
			features.put("starNB1",starNB1 +"");
			features.put("starNB2",starNB2 +"");
			features.put("starNB3",starNB3 +"");
			features.put("starNB4",starNB4 +"");
	
			// sec5p and sec3p must each hold at least 2 characters. These dinucleotides must be
			// drawn from A, C, G and T to match the nominal sets declared in the ARFF header.
			this.guide5p = data.sec5p.substring(0, 2);
			this.guide3p = data.sec5p.substring(data.sec5p.length() - 2, data.sec5p.length());
			this.star5p = data.sec3p.substring(0, 2);
			this.star3p = data.sec3p.substring(data.sec3p.length() - 2, data.sec3p.length());
			features.put("guide5p",guide5p +"");
			features.put("guide3p",guide3p +"");
			features.put("star5p",star5p +"");
			features.put("star3p",star3p +"");
		    } else {
		  	// The roles are mirrored here: the guide is read from struc3p with ")" and the star
		  	// from struc5p with "(".
		  	this.patternGuide_3p = SeqUtil.count(data.struc3p.substring(data.struc3p.length() - patternLength, data.struc3p.length()), ")");
		  	this.patternGuide_5p= SeqUtil.count(data.struc3p.substring(0,patternLength), ")");
		  	this.patternStar_3p = SeqUtil.count(data.struc5p.substring(data.struc5p.length() - patternLength, data.struc5p.length()), "(");
		  	this.patternStar_5p= SeqUtil.count(data.struc5p.substring(0,patternLength), "(");
		  	features.put("patternGuide_3p",patternGuide_3p +"");
		  	features.put("patternGuide_5p",patternGuide_5p +"");
		  	features.put("patternStar_3p",patternStar_3p +"");
		  	features.put("patternStar_5p",patternStar_5p +"");

		  	// The trailing arrays are indexed by arm, with 0 for the 5p arm and 1 for the 3p arm,
		  	// so the guide takes index 1 here.
		  	this.trailNBStar5p = trailing5pNonBindings[0];
		  	this.trailNBStar3p = trailing3pNonBindings[0];
		  	this.trailNBGuide5p = trailing5pNonBindings[1];
		  	this.trailNBGuide3p = trailing3pNonBindings[1];
			features.put("trailNBStar5p",trailNBStar5p +"");
			features.put("trailNBStar3p",trailNBStar3p +"");
			features.put("trailNBGuide5p",trailNBGuide5p +"");
			features.put("trailNBGuide3p",trailNBGuide3p +"");
	
		  	// Row 1 of innerNBLen belongs to the 3p arm, so the guide and star rows are swapped
		  	// compared with the 5p branch.
		  	this.guideNB1= innerNBLen[1][0];
		  	this.guideNB2= innerNBLen[1][1];
		  	this.guideNB3= innerNBLen[1][2];
		  	this.guideNB4= innerNBLen[1][3];
			features.put("guideNB1",guideNB1 +"");
			features.put("guideNB2",guideNB2 +"");
			features.put("guideNB3",guideNB3 +"");
			features.put("guideNB4",guideNB4 +"");
	
		  	this.starNB1= innerNBLen[0][0];
		  	this.starNB2= innerNBLen[0][1];
		  	this.starNB3= innerNBLen[0][2];
		  	this.starNB4= innerNBLen[0][3];
			features.put("starNB1",starNB1 +"");
			features.put("starNB2",starNB2 +"");
			features.put("starNB3",starNB3 +"");
			features.put("starNB4",starNB4 +"");
	
		  	this.star5p = data.sec5p.substring(0, 2);
		  	this.star3p = data.sec5p.substring(data.sec5p.length() - 2, data.sec5p.length());
		  	this.guide5p = data.sec3p.substring(0, 2);
		  	this.guide3p = data.sec3p.substring(data.sec3p.length() - 2, data.sec3p.length());
			features.put("star5p",star5p +"");
			features.put("star3p",star3p +"");
			features.put("guide5p",guide5p +"");
			features.put("guide3p",guide3p +"");

		    }
	    }
	
	
	/**
	 * Writes the ARFF header for a condition using the possible features.
	 *
	 * @param file the output location
	 * @param cond the name of the condition for an internal arff info
	 */
	public static void writeARFFheader(String file, String cond){
		try {
			// FileWriter opens in overwrite mode, so any existing file content is replaced by the
			// header.
			BufferedWriter writer = new BufferedWriter(new FileWriter(file));
			// The attribute order must match the column order written by add2ARFF. ARFF binds
			// values by position, not by name.
			writer.write("@RELATION " + cond + " \n");
			writer.write("@ATTRIBUTE binding  NUMERIC \n");	
			writer.write("@ATTRIBUTE energy  NUMERIC \n");
			writer.write("@ATTRIBUTE guideNB1  NUMERIC \n");
			writer.write("@ATTRIBUTE starNB1  NUMERIC \n");
			writer.write("@ATTRIBUTE guideNB2  NUMERIC \n");
			writer.write("@ATTRIBUTE starNB2  NUMERIC \n");
			writer.write("@ATTRIBUTE guideNB3  NUMERIC \n");
			writer.write("@ATTRIBUTE starNB3  NUMERIC \n");
			writer.write("@ATTRIBUTE guideNB4  NUMERIC \n");
			writer.write("@ATTRIBUTE starNB4  NUMERIC \n");
			writer.write("@ATTRIBUTE patternGuide_5p  NUMERIC \n");
			writer.write("@ATTRIBUTE patternGuide_3p  NUMERIC \n");
			writer.write("@ATTRIBUTE patternStar_5p  NUMERIC \n");
			writer.write("@ATTRIBUTE patternStar_3p  NUMERIC \n");
			writer.write("@ATTRIBUTE trailNBGuide_5p  NUMERIC \n");
			writer.write("@ATTRIBUTE trailNBGuide_3p  NUMERIC \n");
			writer.write("@ATTRIBUTE trailNBStar_5p  NUMERIC \n");
			writer.write("@ATTRIBUTE trailNBStar_3p  NUMERIC \n");
			writer.write("@ATTRIBUTE overhangDicer  NUMERIC \n");
			writer.write("@ATTRIBUTE overhangDroha  NUMERIC \n");
			writer.write("@ATTRIBUTE guide5p  {AA,AC,AG,AT,CA,CC,CG,CT,GA,GC,GG,GT,TA,TC,TG,TT}\n");
			writer.write("@ATTRIBUTE guide3p  {AA,AC,AG,AT,CA,CC,CG,CT,GA,GC,GG,GT,TA,TC,TG,TT} \n");
			writer.write("@ATTRIBUTE star5p  {AA,AC,AG,AT,CA,CC,CG,CT,GA,GC,GG,GT,TA,TC,TG,TT} \n");
			writer.write("@ATTRIBUTE star3p  {AA,AC,AG,AT,CA,CC,CG,CT,GA,GC,GG,GT,TA,TC,TG,TT} \n");
			writer.write("@ATTRIBUTE class {pos,neg} \n");
			writer.write("@DATA \n");
			
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Writes the ARFF header.
	 *
	 * @param writer the writer
	 * @param cond the cond
	 */
	public static void writeARFFheader(BufferedWriter writer, String cond){
		// The writer is neither flushed nor closed, so the caller keeps ownership and must close
		// it after the data lines.
		try {
			writer.write("@RELATION " + cond + " \n");
			writer.write("@ATTRIBUTE binding  NUMERIC \n");	
			writer.write("@ATTRIBUTE energy  NUMERIC \n");
			writer.write("@ATTRIBUTE guideNB1  NUMERIC \n");
			writer.write("@ATTRIBUTE starNB1  NUMERIC \n");
			writer.write("@ATTRIBUTE guideNB2  NUMERIC \n");
			writer.write("@ATTRIBUTE starNB2  NUMERIC \n");
			writer.write("@ATTRIBUTE guideNB3  NUMERIC \n");
			writer.write("@ATTRIBUTE starNB3  NUMERIC \n");
			writer.write("@ATTRIBUTE guideNB4  NUMERIC \n");
			writer.write("@ATTRIBUTE starNB4  NUMERIC \n");
			writer.write("@ATTRIBUTE patternGuide_5p  NUMERIC \n");
			writer.write("@ATTRIBUTE patternGuide_3p  NUMERIC \n");
			writer.write("@ATTRIBUTE patternStar_5p  NUMERIC \n");
			writer.write("@ATTRIBUTE patternStar_3p  NUMERIC \n");
			writer.write("@ATTRIBUTE trailNBGuide_5p  NUMERIC \n");
			writer.write("@ATTRIBUTE trailNBGuide_3p  NUMERIC \n");
			writer.write("@ATTRIBUTE trailNBStar_5p  NUMERIC \n");
			writer.write("@ATTRIBUTE trailNBStar_3p  NUMERIC \n");
			writer.write("@ATTRIBUTE overhangDicer  NUMERIC \n");
			writer.write("@ATTRIBUTE overhangDroha  NUMERIC \n");
			writer.write("@ATTRIBUTE guide5p  {AA,AC,AG,AT,CA,CC,CG,CT,GA,GC,GG,GT,TA,TC,TG,TT}\n");
			writer.write("@ATTRIBUTE guide3p  {AA,AC,AG,AT,CA,CC,CG,CT,GA,GC,GG,GT,TA,TC,TG,TT} \n");
			writer.write("@ATTRIBUTE star5p  {AA,AC,AG,AT,CA,CC,CG,CT,GA,GC,GG,GT,TA,TC,TG,TT} \n");
			writer.write("@ATTRIBUTE star3p  {AA,AC,AG,AT,CA,CC,CG,CT,GA,GC,GG,GT,TA,TC,TG,TT} \n");
			writer.write("@ATTRIBUTE class {pos,neg} \n");
			writer.write("@DATA \n");
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Gets the value string for the input selection of features and group.
	 *
	 * @param tags the selection of features to return, filling the arff file
	 * @param group the label entry at the end of the line
	 * @return the value string
	 */
	
	public String getValueString(Set<String> tags, String group){
		StringBuilder sb = new StringBuilder();
		// Columns follow the set's iteration order, so the caller must pass an ordered set that
		// matches the header. A tag with no entry appends the text "null".
		for(String tag : tags){
			sb.append(features.get(tag) + ",");
		}
		sb.append(group);
		return sb.toString();
	}
	
	/**
	 * Adds the instance to an arff file.
	 *
	 * @param file the selected file for appending the instance info
	 * @param group the label entry at the end of the line
	 */
	
	public void add2ARFF(String file, String group){
		// Uses the same column order as the header, with the group label as the last column.
		Write.writeString(file, 
				bindings + "," +  
				energy + "," + 
				guideNB1 + "," + 
				starNB1 + "," + 
				guideNB2 + "," + 
				starNB2 + "," + 
				guideNB3 + "," + 
				starNB3 + "," + 
				guideNB4 + "," + 				
				starNB4 + "," + 				
				patternGuide_5p + "," + 
				patternGuide_3p + "," + 
				patternStar_5p + "," + 
				patternStar_3p + "," + 
				trailNBGuide5p + "," + 
				trailNBGuide3p + "," + 
				trailNBStar5p + "," + 
				trailNBStar3p + "," + 
				overhang1 + "," + 
				overhang2 + "," + 
				guide5p + "," + 
				guide3p + "," + 
				star5p + "," + 
				star3p + "," + 						
				group, true);
		
	}
	
	/**
	 * Adds the instance, with the extracted features, to an arff file.
	 *
	 * @param writer the writer to a file
	 * @param group the label entry at the end of the line
	 */
	public void add2ARFF(BufferedWriter writer, String group){
		
		try {
			// Uses the same column order as the header. Each instance ends with its own newline,
			// and the writer stays open for the next call.
			writer.write(
							bindings + "," +  
							energy + "," + 
							guideNB1 + "," + 
							starNB1 + "," + 
							guideNB2 + "," + 
							starNB2 + "," + 
							guideNB3 + "," + 
							starNB3 + "," + 
							guideNB4 + "," + 				
							starNB4 + "," + 				
							patternGuide_5p + "," + 
							patternGuide_3p + "," + 
							patternStar_5p + "," + 
							patternStar_3p + "," + 
							trailNBGuide5p + "," + 
							trailNBGuide3p + "," + 
							trailNBStar5p + "," + 
							trailNBStar3p + "," + 
							overhang1 + "," + 
							overhang2 + "," + 
							guide5p + "," + 
							guide3p + "," + 
							star5p + "," + 
							star3p + "," +						
							group + "\n");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
}
