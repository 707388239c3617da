/*
 * Folds one 22-nt pair once with RNAcofold, which must be on the PATH, and checks the features
 * Features_noArm reads with the guide on the 3p arm.
 */
package zendaTra;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.LinkedHashSet;

import org.junit.BeforeClass;
import org.junit.Test;

import cyveRio.GFcluster;

public class Features_noArmTest {

	/** The 3p strand pairs the first 20 bases of the 5p strand with a bulged C and one more base: 20(.. against 10).10). */
	static Features_noArm guide3p;

	@BeforeClass
	public static void fold(){
		RNAcofoldData data = new RNAcofoldData(new GFcluster("CCGTAATGCCTTTCCCTAACAG", 10),
				new GFcluster("GTTAGGGAAACGGCATTACGGA", 10));
		guide3p = new Features_noArm(data, "3p", 6);
	}

	@Test
	public void guide3pReadsTheGuideFromThe3pArm(){
		Features_noArm f = guide3p;
		// Joining the fields into one string lets a single assertion report all of them at once
		// when one differs.
		assertEquals("1,2,1,0,5,4,GT,AG,2,1", f.trailNBGuide3p + "," + f.trailNBStar3p + "," + f.guideNB1 + "," + f.starNB1
				+ "," + f.patternGuide_3p + "," + f.patternStar_3p + "," + f.guide5p + "," + f.star3p
				+ "," + f.overhang1 + "," + f.overhang2);
	}

	@Test
	public void getValueStringGivesTheChosenFeaturesInOrderThenTheLabel(){
		LinkedHashSet<String> tags = new LinkedHashSet<String>(Arrays.asList("energy", "bindings", "trailNBGuide3p", "guide5p"));
		// The tags' insertion order decides the column order; 20 bindings matches the 20 paired
		// bases of the 5p strand described above.
		assertEquals("-23.5,20,1,GT,pos", guide3p.getValueString(tags, "pos"));
	}
}
