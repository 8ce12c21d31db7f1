/*
 * Gives one memory type its constants on top of Bomb_dp_non_ov. The set methods assign prefix, the
 * ta, xdec, setup and hold margins, Frequency and ioarray into inherited fields. Apart from
 * get_col_bank's arithmetic and the collection-to-array copies in the parse methods, nothing here
 * computes anything; every other override returns or stores a literal.
 */
package Garranex;

import java.util.Iterator;

public class S013EELPDP_DATA extends Bomb_dp_non_ov {
	public S013EELPDP_DATA(int words, int ymux, int bits) {
		super(words,ymux,bits);
	}
	void setMemType(){
		prefix = "S130EELPDP";
	}
	int get_row(){
		return rows;
	}
	int get_col(){
		return cols;
	}
	int get_col_bank(){
		// bits 7 and ymux 8 give m = 3 + 1 = 4, so the result is 32; odd bit counts round up.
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
		ta_margin_ff = 1.3;
		ta_margin_ss = 1.4;
		ta_margin_tt = 1.4;
	}
	void setXdecMargin(){
		xdec_margin = 8.0;
	}
	void setSetupHoldMargin(){
		// All three _ff, _ss and _tt variants get the same value: 0.1 for setup and 0.25 for hold.
		setup_margin_ff = 0.1;
		setup_margin_ss = 0.1;
		setup_margin_tt = 0.1;
		hold_margin_ff = 0.25;
		hold_margin_ss = 0.25;
		hold_margin_tt = 0.25;
		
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
