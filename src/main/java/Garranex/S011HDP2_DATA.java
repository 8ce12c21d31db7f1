/*
 * Gives the Bomb base the same structure as the other subclass with its own constants: prefix
 * "S011HDP2", ta_margin ff 1.0, ss 1.05, tt 1.1, xdec_margin 8.0, Frequency 250 and ioarray 32.
 * isdp and is2p both return false. isSRAM sets the shared SRAM flag, which switches the Params
 * tcyc getters to their 1.3 factor.
 */
package Garranex;

import java.util.Iterator;

public class S011HDP2_DATA extends Bomb {

	public S011HDP2_DATA(int m, int n, int bits_number) {
		super(m, n, bits_number);
	}

	@Override
	boolean isSRAM() {
		SRAM = true;
		return true;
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
	void setMemType() {
		prefix = "S011HDP2";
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
		Frequency = 250;
	}

	@Override
	double[] parse_col() {
		Iterator<Double> it = colinc.iterator();
		double[] temp = new double[colinc.size()];
		int i = 0;
		while (it.hasNext()) {
			temp[i++] = it.next();
		}
		return temp;
	}

	@Override
	double[] parse_row() {
		Iterator<Double> it = rowinc.iterator();
		double[] temp = new double[rowinc.size()];
		int i = 0;
		while (it.hasNext()) {
			temp[i++] = it.next();
		}
		return temp;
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
		// Rounds half of bits up, so bits = 8 gives 4 and bits = 9 gives 5 before the ymux factor.
		int m = bits / 2 + bits % 2;
		return ymux * m;
	}

	@Override
	void setIoarray() {
		ioarray = 32;

	}

}
