/*
 * Entry point: it reads command-line options into local paths and Infor flags, then hands the raw
 * data directory and the output path to ReadDataFile.genXLS.
 */
package ZalraRo;

import java.io.IOException;

import jxl.write.WriteException;

/**
 * input: raw data file path
 **/
public class MainClass {
	/**
	 * Exits the program after printing, so it never returns to its caller.
	 */
	public static void usage() {
		System.out.println("Usage: ");
		System.out.println("java -jar Eidolon_tool.jar\n"
				+ "\t-rawdata [raw data path]\n"
				+ "\t-xls [xls file sava path. Default is current directory.]\n"
				+ "\t-nov [generate nov xls]\n"
				+ "\t-detailpower [generate detailpower xls]\n"
				+ "\t-help [print help information]");
		System.exit(0);
	}
	
    public static void main(String[] args) throws IOException, WriteException {
	    String dir = null;
	    String xlspath = "./";
	    int i, length = args.length;
	    boolean test = false;
	    
	    // Set before options are read, so no option can change it.
	    Infor.process = "130";
	    
	    if( !test ) {
			for(i = 0; i < length; i++) {
				// An option that needs a value but comes last is not matched by any branch and is
				// silently skipped.
				if( args[i].equals("-rawdata") && i + 1 < length ) {
					dir = args[++i];
				} else if ( args[i].equals("-xls") && i + 1 < length ) {
					xlspath = args[++i];
				} else if ( args[i].equals("-detailpower") ) {
					Infor.detailpower = true;
				}else if ( args[i].equals("-nov") ) {
					Infor.nov = true;
				} else if ( args[i].equals("-oldlib") && i + 1 < length ) {
					// accepted but ignored
				} else if ( args[i].equals("-help") ) {
					// Exits at once, so options after -help are never read.
					usage();
				}
			}
			// Without -rawdata there is nothing to process, so the program prints usage and stops.
			if( dir == null ) { usage(); }
	    } else {
	    	dir = "/home/jdoe/S013EELP/Char/S013EELPSP_io64/CHARACTERIZATION/SIM_OV_power";
	    	dir = "/home/jdoe/S013EELP/Char/28nm/S28NPSVHSSPR/v0p1pa/CHARACTERIZATION/SIM";
	    	dir = "/home/LIBproj/MEM_COMPILER/RELEASE/COMPILER/180G/S018DP/v0p1/CHARACTERIZATION/SIM";
	    	xlspath = "/home/jdoe/";
	    	Infor.detailpower = false;
	    }
		ReadDataFile.genXLS(dir, xlspath);
    }
}
