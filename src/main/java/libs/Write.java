package libs;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

/**
 * Writing of files.
 */
public class Write {

	/**
	 * Writes a text and a line break to a file.
	 *
	 * @param file the file
	 * @param text the text
	 * @param append true appends to the file, false overwrites it
	 */
	public static void writeString(String file, String text, boolean append){
		try {
			BufferedWriter writer = new BufferedWriter(new FileWriter(file, append));
			writer.write(text + "\n");
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes the first entries of a FASTA file with RANK#COUNT headers to another file.
	 *
	 * @param in the FASTA file to read
	 * @param out the FASTA file to write
	 * @param x how many entries to write
	 * @return the read count of the last entry written, 0 when none is
	 */
	public static int writeTopXEntries(String in, String out, int x){
		List<String[]> entries = IO.readFasta(in);
		StringBuilder sb = new StringBuilder();
		int lastRC = 0;
		for (int i = 0; i < x && i < entries.size(); i++){
			String header = entries.get(i)[0];
			sb.append(">" + header + "\n" + entries.get(i)[1] + "\n");
			lastRC = Integer.parseInt(header.substring(header.lastIndexOf('#') + 1));
		}
		writeString(out, sb.toString().trim(), false);
		return lastRC;
	}
}
