/*
 * Prints to standard output only while on is set; trace also needs verbose and appends a newline.
 */
package Garranex;

public class Message {
	public static boolean on = false;
	public static boolean verbose = false;
	
	public static void print(String s) {
		if(on) {
			System.out.print(s);
		}
	}
	public static void trace(String s) {
		if(on && verbose) {
			System.out.println(s);
		}
	}

}
