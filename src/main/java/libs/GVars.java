package libs;

/**
 * Global settings shared by the programs.
 */
public class GVars {

	/** The input file or folder. */
	public static String input;
	/** The output folder. */
	public static String output;
	/** The species of the sample, the prefix of its mature microRNA names. */
	public static String microRNA;
	/** The type of the input. */
	public static String inputType;
	/** The folder of the libraries and the mature file; null is the working folder. */
	public static String dbPath;
}
