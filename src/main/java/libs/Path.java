package libs;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Listing of files.
 */
public class Path {

	/**
	 * Gets the files below a folder, at any depth, whose name ends with the given ending.
	 *
	 * @param folder the folder to search
	 * @param ending the end of the file names
	 * @return the files, sorted by path
	 */
	public static List<File> getFilesRecursive(String folder, String ending){
		List<File> files = new ArrayList<File>();
		File[] children = new File(folder).listFiles();
		if (children != null){
			for (File child : children){
				if (child.isDirectory()) files.addAll(getFilesRecursive(child.getPath(), ending));
				else if (child.getName().endsWith(ending)) files.add(child);
			}
		}
		Collections.sort(files);
		return files;
	}
}
