/*
 * Holds exactly the constants of S013EELPSP_DATA but extends Bomb_sp_non_ov_test, so the two
 * classes differ only in the superclass. Each setter stores literals into inherited fields. The
 * getters and get_col_bank read inherited geometry. The parse methods copy the inherited Double
 * collections into new arrays of matching length.
 */
package Garranex;

import java.util.Iterator;

public class S013EELPSP_DATA_test extends Bomb_sp_non_ov_test {
	public S013EELPSP_DATA_test(int words, int ymux, int bits) {
		super(words,ymux,bits);
	}
	void setMemType(){
		prefix = "S130EELPSP";
	}
	int get_row(){
		return rows;
	}
	int get_col(){
		return cols;
	}
	int get_col_bank(){
		// bits 1 and ymux 4 give m = 0 + 1 = 1, so the result is 4; one bit still counts as one.
		int m = bits / 2 + bits % 2;
		return ymux * m;
	}
	double[] parse_row(){
		Iterator<Double> it = rowinc.iterator();
		double[] temp = new double[rowinc.size()];
		int i=0;
		// An empty rowinc yields an empty array.
		while(it.hasNext()){
			temp[i++] = it.next();
				}
		return temp;		
		
	}
	double[] parse_col(){
		Iterator<Double> it = colinc.iterator();
		double[] temp = new double[colinc.size()];
		int i=0;
		// A null entry in colinc makes the unboxing here throw NullPointerException.
		while(it.hasNext()){
			temp[i++] = it.next();
				}
		return temp;		
		
	}
	boolean isSRAM(){
		SRAM = true;
		return true;
	}
	void setDelayMargin(){
		
	}
	void setTaMargin(){
		ta_margin_ff = 1.0;
		ta_margin_ss = 1.05;
		ta_margin_tt = 1.0;
	}
	void setSetupHoldMargin(){
		// The _ff variants are 0.0 and the _ss and _tt variants are 0.3.
		setup_margin_ff = 0.0;
		setup_margin_ss = 0.3;
		setup_margin_tt = 0.3;
		hold_margin_ff = 0.0;
		hold_margin_ss = 0.3;
		hold_margin_tt = 0.3;
		
	}
	void setXdecMargin(){
		xdec_margin = 8.0;
	}
	void setFrequency(){
		Frequency = 50;
	}
	
	boolean isdp(){
		return false;
	}
	
	boolean is2p(){
		return false;
	}
	void setIoarray(){
		ioarray = 1;
	}
}
