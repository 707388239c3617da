package sequences;

/**
 * Helpers for sequences and structure strings.
 */
public class SeqUtil {

	/**
	 * Counts how many times a part occurs in a text, without overlaps.
	 *
	 * @param text the text
	 * @param part the part to count
	 * @return the number of occurrences
	 */
	public static int count(String text, String part){
		int count = 0;
		for (int i = text.indexOf(part); i >= 0; i = text.indexOf(part, i + part.length())){
			count++;
		}
		return count;
	}
}
