package libs;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reading of files and messages to the command line.
 */
public class IO {

	/**
	 * Prints a line to standard output.
	 *
	 * @param text the line
	 */
	public static void writeToCommandLineL1(String text){
		System.out.println(text);
	}

	/**
	 * Reads a FASTA file; sequence lines are joined, upper case, with U read as T.
	 *
	 * @param file the FASTA file
	 * @return the entries in file order, each {header without '>', sequence}
	 */
	public static List<String[]> readFasta(String file){
		List<String[]> entries = new ArrayList<String[]>();
		try {
			BufferedReader reader = new BufferedReader(new FileReader(file));
			String header = null;
			StringBuilder seq = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null){
				if (line.startsWith(">")){
					if (header != null) entries.add(new String[] {header, seq.toString()});
					header = line.substring(1).trim();
					seq.setLength(0);
				} else {
					seq.append(line.trim().toUpperCase().replace('U', 'T'));
				}
			}
			if (header != null) entries.add(new String[] {header, seq.toString()});
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return entries;
	}
}
