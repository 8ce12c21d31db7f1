/*
 * Holds the run context as static fields shared by every class, so the values set for one data
 * file stay visible until they are overwritten.
 */
package ZalraRo;

/*
 * Save all information about Mem
 */
public class Infor {
	public static String memory;
	public static String version;
	public static String mux;
	public static String setting;
	public static String type;
	public static String corner;
	public static String dataFilePath;
	public static String oldlib;
	public static String column;
	public static boolean ready;
	public static boolean detailpower = false;
	public static String powertype = "";
	public static String risefall = "";
	public static boolean nov = false;
	public static String process = "";
	
	/**
	 * Clears only the file identifiers and ready; detailpower, powertype, risefall, nov, process
	 * and column keep their values across resets.
	 */
	public static void reset() {
		ready = false;
		memory = null;
		version = null;
		mux = null;
		setting = null;
		type = null;
		corner = null;
		dataFilePath = null;
		oldlib = null;
	}

	/**
	 * Null fields print as the word "null".
	 */
	public static String description() {
		return memory + " " + version + " " + mux + " " + setting
	 			+ " " + type + " " + corner + "\n" + dataFilePath;
	}
}
