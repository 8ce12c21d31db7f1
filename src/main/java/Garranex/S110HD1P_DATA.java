/*
 * Overrides Bomb methods to supply one memory type's constants: prefix, ta and xdec margins,
 * Frequency 100 and ioarray 32. The getters, get_col_bank and the parse methods read inherited
 * fields at call time. The parse methods copy Double collections into fresh primitive arrays.
 */
package Garranex;

import java.util.Iterator;

public class S110HD1P_DATA extends Bomb {
	public S110HD1P_DATA(int words, int ymux, int bits) {
		super(words,ymux,bits);
	}
	boolean isSRAM(){
		SRAM = true;
		return true;
	}
	boolean isdp(){
		return false;
	}
	boolean is2p(){
		return false;
	}
	void setMemType(){
		prefix = "S110HD1P";
	}
	void setDelayMargin(){
		
	}
	void setTaMargin(){
		ta_margin_ff = 1.0;
		ta_margin_ss = 1.05;
		ta_margin_tt = 1.1;
	}
	void setXdecMargin(){
		xdec_margin = 8.0;
	}
	void setFrequency(){
		Frequency = 100;
	}
	
	double[] parse_col(){
		Iterator<Double> it = colinc.iterator();
		double[] temp = new double[colinc.size()];
		int i=0;
		// An empty colinc yields an empty array.
		while(it.hasNext()){
			temp[i++] = it.next();
				}
		return temp;		
		
	}
	double[] parse_row(){
		Iterator<Double> it = rowinc.iterator();
		double[] temp = new double[rowinc.size()];
		int i=0;
		// A null element in rowinc would throw NullPointerException when unboxed.
		while(it.hasNext()){
			temp[i++] = it.next();
				}
		return temp;		
		
	}
	int get_row() {
		return rows;
	}

	int get_col() {
		return cols;
	}
	int get_col_bank(){
		// bits 13 and ymux 8 give m = 6 + 1 = 7, so the result is 56.
		int m = bits / 2 + bits % 2;
		return ymux * m;
	}
	void setIoarray(){
		ioarray = 32;
	}
}
