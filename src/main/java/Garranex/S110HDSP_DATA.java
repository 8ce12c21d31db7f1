/*
 * Supplies the per-type settings that Bomb asks for: name prefix, timing and decoder margins,
 * frequency and io array width. It also reports SRAM, returns false from isdp and is2p, and copies
 * the rowinc and colinc collections into arrays.
 */
package Garranex;

import java.util.Iterator;

public class S110HDSP_DATA extends Bomb {

	public S110HDSP_DATA(int words, int ymux, int bits)
	{
		super(words, ymux, bits);
		
	}

	@Override
	void setMemType() {
		prefix = "S110HDSP";
	}

	@Override
	int get_row() {
		return rows;
	}

	@Override
	int get_col() {
		return cols;
	}

	@Override
	int get_col_bank() {
		// half the bit count, rounded up
		int m = bits/2 + bits%2;
		// For example, bits = 9 and ymux = 4 give m = 5 and a result of 20.
		return ymux * m;
	}

	@Override
	double[] parse_row() {
		Iterator<Double> it = rowinc.iterator();
		// The array is sized from size() first, and its order follows the iterator.
		double [] temp = new double[rowinc.size()];
		int i = 0;
		while (it.hasNext()){
			temp[i++] = it.next();
		}
		return temp;
	}

	@Override
	double[] parse_col() {
		Iterator<Double> it = colinc.iterator();
		double [] temp = new double[colinc.size()];
		int i = 0;
		while (it.hasNext()){
			temp[i++] = it.next();
		}		
		return temp;
	}

	@Override
	boolean isSRAM() {
		// This check also sets the SRAM field as a side effect.
		SRAM = true;
		return true;
	}
	@Override
	void setDelayMargin() {
		
	}

	@Override
	void setTaMargin() {
		ta_margin_ff = 1.0;
		ta_margin_ss = 1.05;
		ta_margin_tt = 1.1;
		
	}

	@Override
	void setXdecMargin() {
		xdec_margin = 8.0;
	}

	@Override
	void setFrequency() {
		Frequency = 100;
	}

	@Override
	boolean isdp() {
		return false;
	}

	@Override
	boolean is2p() {
		return false;
	}

	@Override
	void setIoarray() {
		ioarray = 32;
	}
	
}
