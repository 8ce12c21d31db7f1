/*
 * Supplies fixed settings for one memory type to the Bomb base: the prefix string, ta_margin ff
 * 1.0, ss 1.05, tt 1.0, xdec_margin 8, Frequency 100 and ioarray 32. isSRAM also sets the shared
 * SRAM flag that the Params tcyc getters read. parse_row and parse_col copy their lists into
 * arrays in iteration order.
 */
package Garranex;

import java.util.Iterator;

public class S011HDDP_DATA extends Bomb{
	
	
	public S011HDDP_DATA(int m,int n,int bits_number){
		super(m,n,bits_number);

	}

	@Override
	void setMemType() {
		prefix = "S110HDDP";
		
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
		
		// Half of bits, rounded up, times ymux: bits = 9 gives 4 + 1 = 5.
		int m = bits/2 +bits%2;
		return ymux * m;
	}
	@Override
	double[] parse_row() {
		Iterator<Double> it = rowinc.iterator();
		double[] temp = new double[rowinc.size()];
		int i=0;
		while(it.hasNext()){
			temp[i++] = it.next();
		}	
		return temp;	
	}
	@Override
	double[] parse_col() {
		Iterator<Double> it = colinc.iterator();
		double[] temp = new double[colinc.size()];
		int i=0;
		while(it.hasNext()){
						
			temp[i++] = it.next();
		}	
		return temp;
	}

	@Override
	boolean isSRAM() {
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
		ta_margin_tt = 1.0;
	}

	@Override
	void setXdecMargin() {
		xdec_margin = 8;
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
