/*
 * Reads a whole file into memory for the other classes; a missing, unreadable or directory path
 * prints a message and ends the program, and a read error returns null.
 */
package ZalraRo;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Input: A filename String.
 * Output: Store the data in byte array.
 */
public class FileReader {
	public static byte[] load(String filename) {
		File f = new File(filename);
		if( !f.exists() || !f.canRead() || f.isDirectory() ) {
			System.out.println("ERROR: Please check " + f );
			System.exit(0);
		}

		try (InputStream is = new BufferedInputStream(new FileInputStream(filename))) {
			// The buffer is sized from available() and filled by a single read call.
			byte[] datafile = new byte[is.available()];
			is.read(datafile);
			return datafile;
		} catch ( IOException e ) {
			return null;
		}
	}

}
