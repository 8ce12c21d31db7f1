/*
 * Parses one simulation result text into a table of named columns and files it, tagged with the
 * current corner, under a per-category accumulator field of this object. Both extract methods read
 * the run context from the static fields of Infor (setting, type, corner, column, and for detail
 * power also powertype and risefall), so those must be set before each call. The text is split
 * into a header and whitespace-separated values, and Queue cuts the values into rows as wide as
 * the header. Each row set then passes through DataList, Setting_DataList and CORNER. Accumulators
 * are created lazily on first use, so repeated calls with the same category add corners to the
 * same object.
 */
package ZalraRo;

import ZalraRo.TYPE.CLK_EMCLK;
import ZalraRo.TYPE.DELAY;
import ZalraRo.TYPE.EMCLK_SACK1;
import ZalraRo.TYPE.HOLD;
import ZalraRo.TYPE.INT_TIMING;
import ZalraRo.TYPE.POWER;
import ZalraRo.TYPE.POWER_ADDR;
import ZalraRo.TYPE.POWER_BWEN;
import ZalraRo.TYPE.POWER_CEN;
import ZalraRo.TYPE.POWER_CLK;
import ZalraRo.TYPE.POWER_CLK_RISE;
import ZalraRo.TYPE.POWER_DATA;
import ZalraRo.TYPE.POWER_LEAKAGE;
import ZalraRo.TYPE.POWER_WEN;
import ZalraRo.TYPE.SACK1END_Q;
import ZalraRo.TYPE.SACK1_Q;
import ZalraRo.TYPE.SACK1_SACK1END;
import ZalraRo.TYPE.SETUP;
import ZalraRo.TYPE.STWLEND_SACK1;
import ZalraRo.TYPE.TA;
import ZalraRo.TYPE.TRAN;
import ZalraRo.TYPE.Util.CORNER;
import ZalraRo.TYPE.Util.DataList;
import ZalraRo.TYPE.Util.Setting_DataList;
import ZalraRo.TYPE.WL_OPEN;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CRIT_YN {
	/**
	 * Returned by toString; nothing in this class assigns it, so it stays null until a caller sets
	 * it.
	 */
	public String mux;
	/**
	 * Each accumulator below stays null until a call's Infor.type (or powertype and risefall pair)
	 * first selects it; reading one that was never selected gives null.
	 */
	public CLK_EMCLK clk_emclk = null;
	public DELAY delay = null;
	public STWLEND_SACK1 stwlend_sack1 = null;
	public SACK1_SACK1END sack1_sack1end = null;
	public SACK1END_Q sack1end_q = null;
	public POWER power = null;
	public INT_TIMING int_timing = null;
	public TRAN tran = null;
	public WL_OPEN wl_open = null;
	public TA ta = null;
	public HOLD hold = null;
	public SETUP setup = null;
	public EMCLK_SACK1 emclk_sack1 = null;
	public SACK1_Q sack1_q = null;
	public POWER_ADDR power_addr_fall = null;
	public POWER_ADDR power_addr_rise = null;
	public POWER_BWEN power_bwen_write_fall = null;
	public POWER_BWEN power_bwen_write_rise = null;
	public POWER_WEN power_wen_rise = null;
	public POWER_WEN power_wen_fall = null;
	public POWER_BWEN power_bwen_read_rise = null;
	public POWER_BWEN power_bwen_read_fall = null;
	public POWER_CEN power_cen_rise = null;
	public POWER_CEN power_cen_fall = null;
	public POWER_DATA power_data_write_rise = null;
	public POWER_DATA power_data_read_rise = null;
	public POWER_DATA power_data_write_fall = null;
	public POWER_DATA power_data_read_fall = null;
	public POWER_LEAKAGE leakage = null;
	public POWER_CLK power_clk_standby_rise = null;
	public POWER_CLK power_clk_standby_fall = null;
	public POWER_CLK power_clk_write_fall = null;
	public POWER_CLK power_clk_read_fall = null;
	
	public POWER_CLK_RISE power_clk_write_rise = null;
	public POWER_CLK_RISE power_clk_read_rise = null;
	
	/**
	 * Returns false only when the text has no "alter#" marker and the setting is not "-1";
	 * otherwise it stores the parsed corner and returns true, even when Infor.type matches no
	 * branch and nothing is stored.
	 */
	public boolean extractData(String text) {
		String TITLE = ".TITLE";
		// A missing ".TITLE" line is added so the header search below always has a starting point.
		if( !text.contains(TITLE) ) {
			text = TITLE + "\n" + text;
		}

		int title = text.indexOf(TITLE);
		// Start of the line after the title; because one is added to the indexOf result, this
		// value is never below zero.
		int index = text.indexOf("\n", title) + 1;
		int alter = text.indexOf("alter#");
		// The "-1" setting takes the name = value path, which needs no "alter#" marker, so the
		// check is skipped for it.
		if( (index == -1 || alter == -1) && !Infor.setting.equals("-1")) {
			System.out.println("ERROR: Please check this file[ " 
								+ Infor.dataFilePath
								+ " ]");
			return false;
		}

		String head_str = "";
		String data_str = "";
		String[] array;
		
		// For setting "-1" the header is the list of matched names, and the data is those names
		// followed by their values, so the names also become the leading data tokens.
		if( Infor.setting.equals("-1") ) {
			array = extractPowerData(text);
			head_str = array[0];
			data_str = array[0] + " " + array[1];
		} else {
			// The header runs from the line after the title through the seven characters starting
			// at "alter#", which is the six-character marker plus one more character.
			head_str = text.substring(index, alter+7);
			// For these three types the data begins right after the header; for the others the
			// header tokens are put in front of the data, so they come out as the first row.
			if ( Infor.type.equals("ta") || Infor.type.equals("hold") 
					|| Infor.type.equals("setup") ) {
				data_str = text.substring(alter + 7);
			} else {
				data_str = head_str + " " + text.substring(alter + 7);
			}
		}
		DataList datalist = new DataList();
		datalist.addHead(head_str.trim());
		Queue queue = new Queue(data_str.trim());
		// Rows are cut in chunks of head.size() tokens: with a width of 3 and 7 tokens, the rows
		// are 3, 3 and 1 tokens, since getStrData stops when the queue is empty.
		while( queue.count > 0 ) {
			datalist.addData( queue.getStrData(datalist.head.size()) );
		}

		datalist.parseMatrix();
		// The table is wrapped with the current setting and then with the current corner before
		// being filed, so every stored entry carries both.
		Setting_DataList sd = new Setting_DataList(Infor.setting, datalist);
		CORNER corner = new CORNER();
		corner.corner = Infor.corner;
		corner.addData(sd);
		if( Infor.type.equals("clk_emclk") ) {
			if( clk_emclk == null ) { 
				clk_emclk = new CLK_EMCLK();
			}
			clk_emclk.addData(corner);
		} else if( Infor.type.equals("delay") ) {
			if( delay == null ) { delay = new DELAY(); }
			delay.addData(corner);
		} else if( Infor.type.equals("stwlend_sack1") ) {
			if( stwlend_sack1 == null ) { 
				stwlend_sack1 = new STWLEND_SACK1();
			}
			stwlend_sack1.addData(corner);
		} else if( Infor.type.equals("sack1_sack1end") ) {
			if( sack1_sack1end == null ) { 
				sack1_sack1end = new SACK1_SACK1END(); 
			}
			sack1_sack1end.addData(corner);
		} else if( Infor.type.equals("sack1end_q") ) {
			if( sack1end_q == null ) {
				sack1end_q = new SACK1END_Q();
			}
			sack1end_q.addData(corner);
		} else if( Infor.type.equals("power") ) {
			if( power == null ) { power = new POWER(); }
			power.addData(corner);
		} else if( Infor.type.equals("int_timing") ) {
			if( int_timing == null ) { int_timing = new INT_TIMING(); } 
			int_timing.addData(corner);
		} else if( Infor.type.equals("tran") ) {
			if( tran == null ) { tran = new TRAN(); }
			tran.addData(corner);
		} else if( Infor.type.equals("wl_open") ) {
			if( wl_open == null ) { wl_open = new WL_OPEN(); }
			wl_open.addData(corner);
		} else if( Infor.type.equals("ta") ) {
			if ( ta == null ) { ta = new TA(); }
			ta.addData(corner);
		} else if( Infor.type.equals("hold") ) {
			if ( hold == null ) { hold = new HOLD(); }
			hold.addData(corner);
		} else if( Infor.type.equals("setup") ) {
			if ( setup == null ) { setup = new SETUP(); }
			setup.addData(corner);
		} else if( Infor.type.equals("emclk_sack1") ) {
			if ( emclk_sack1 == null ) { emclk_sack1 = new EMCLK_SACK1(); }
			// The column value is handed over before each corner's data, on every call, not only
			// when the accumulator is first created.
			emclk_sack1.addCols(Infor.column);
			emclk_sack1.addData(corner);
		} else if( Infor.type.equals("sack1_q") ) {
			if( sack1_q == null ) { sack1_q = new SACK1_Q(); }
			sack1_q.addData(corner);
		}
		return true;
	}

	/**
	 * Same parsing as extractData, but the power category chosen by Infor.powertype and
	 * Infor.risefall is tried first, and the plain Infor.type dispatch is used only when no pair
	 * matches.
	 */
	public boolean extractDetailPowerData(String text) {
		String TITLE = ".TITLE";
		if( !text.contains(TITLE) ) {
			text = TITLE + "\n" + text;
		}

		int title = text.indexOf(TITLE);
		int index = text.indexOf("\n", title) + 1;
		int alter = text.indexOf("alter#");
		if( (index == -1 || alter == -1) && !Infor.setting.equals("-1")) {
			System.out.println("ERROR: Please check this file[ " 
								+ Infor.dataFilePath
								+ " ]");
			return false;
		}

		String head_str = "";
		String data_str = "";
		String[] array;

		if( Infor.setting.equals("-1") ) {
			array = extractPowerData(text);
			head_str = array[0];
			data_str = array[0] + " " + array[1];
		} else {
			head_str = text.substring(index, alter+7);
			if ( Infor.type.equals("ta") || Infor.type.equals("hold") 
					|| Infor.type.equals("setup") ) {
				data_str = text.substring(alter + 7);
			} else {
				data_str = head_str + " " + text.substring(alter + 7);
			}
		}
		DataList datalist = new DataList();
		datalist.addHead(head_str.trim());
		Queue queue = new Queue(data_str.trim());
		while( queue.count > 0 ) {
			datalist.addData( queue.getStrData(datalist.head.size()) );
		}

		datalist.parseMatrix();
		Setting_DataList sd = new Setting_DataList(Infor.setting, datalist);
		CORNER corner = new CORNER();
		corner.corner = Infor.corner;
		corner.addData(sd);

	 	// Each powertype pairs with "fall" or "rise" into its own accumulator; a powertype with
	 	// any other risefall value falls through to the Infor.type branches below.
	 	if( Infor.powertype.equals("addr") && Infor.risefall.equals("fall") ) {
			if ( power_addr_fall == null ) { power_addr_fall = new POWER_ADDR(); }
			power_addr_fall.addData(corner);
		} else if( Infor.powertype.equals("addr") && Infor.risefall.equals("rise") ) {
			if ( power_addr_rise == null ) { power_addr_rise = new POWER_ADDR(); }
			power_addr_rise.addData(corner);
		} else if( Infor.powertype.equals("bwen_write") && Infor.risefall.equals("fall") ) {
			if ( power_bwen_write_fall == null ) {power_bwen_write_fall = new POWER_BWEN(); }
			power_bwen_write_fall.addData(corner);
		} else if( Infor.powertype.equals("bwen_write") && Infor.risefall.equals("rise") ) {
			if ( power_bwen_write_rise == null ) {power_bwen_write_rise = new POWER_BWEN(); }
			power_bwen_write_rise.addData(corner);
		} else if( Infor.powertype.equals("bwen_read") && Infor.risefall.equals("fall") ) {
			if ( power_bwen_read_fall == null ) {power_bwen_read_fall = new POWER_BWEN(); }
			power_bwen_read_fall.addData(corner);
		} else if( Infor.powertype.equals("bwen_read") && Infor.risefall.equals("rise") ) {
			if ( power_bwen_read_rise == null ) {power_bwen_read_rise = new POWER_BWEN(); }
			power_bwen_read_rise.addData(corner);
		} else if( Infor.powertype.equals("data_write") && Infor.risefall.equals("fall") ) {
			if ( power_data_write_fall == null ) { power_data_write_fall = new POWER_DATA(); }
			power_data_write_fall.addData(corner);
		} else if( Infor.powertype.equals("data_write") && Infor.risefall.equals("rise") ) {
			if ( power_data_write_rise == null ) { power_data_write_rise = new POWER_DATA(); }
			power_data_write_rise.addData(corner);
		} else if( Infor.powertype.equals("data_read") && Infor.risefall.equals("fall") ) {
			if ( power_data_read_fall == null ) { power_data_read_fall = new POWER_DATA(); }
			power_data_read_fall.addData(corner);
		} else if( Infor.powertype.equals("data_read") && Infor.risefall.equals("rise") ) {
			if ( power_data_read_rise == null ) { power_data_read_rise = new POWER_DATA(); }
			power_data_read_rise.addData(corner);
		} else if( Infor.powertype.equals("wen") && Infor.risefall.equals("fall") ) {
			if ( power_wen_fall == null ) { power_wen_fall = new POWER_WEN(); }
			power_wen_fall.addData(corner);
		} else if( Infor.powertype.equals("wen") && Infor.risefall.equals("rise") ) {
			if ( power_wen_rise == null ) {power_wen_rise = new POWER_WEN(); }
			power_wen_rise.addData(corner);
		} else if( Infor.powertype.equals("cen") && Infor.risefall.equals("fall") ) {
			if ( power_cen_fall == null ) { power_cen_fall = new POWER_CEN(); }
			power_cen_fall.addData(corner);
		} else if( Infor.powertype.equals("cen") && Infor.risefall.equals("rise") ) {
			if ( power_cen_rise == null ) { power_cen_rise = new POWER_CEN(); }
			power_cen_rise.addData(corner);
		} else if( Infor.powertype.equals("clk_standby") && Infor.risefall.equals("fall") ) {
			if ( power_clk_standby_fall == null) { power_clk_standby_fall = new POWER_CLK(); }
			power_clk_standby_fall.addData(corner);
		} else if( Infor.powertype.equals("clk_standby") && Infor.risefall.equals("rise") ) {
			if ( power_clk_standby_rise == null) { power_clk_standby_rise = new POWER_CLK(); }
			power_clk_standby_rise.addData(corner);
		} else if( Infor.powertype.equals("clk_write") && Infor.risefall.equals("fall") ) {
			if( power_clk_write_fall == null ) { power_clk_write_fall = new POWER_CLK(); }
			power_clk_write_fall.addData(corner);
		} else if( Infor.powertype.equals("clk_read") && Infor.risefall.equals("fall") ) {
			if ( power_clk_read_fall == null ) { power_clk_read_fall = new POWER_CLK(); }
			power_clk_read_fall.addData(corner);
		} else if( Infor.powertype.equals("clk_write") && Infor.risefall.equals("rise") ) {
			// Rising clock power for write and read uses POWER_CLK_RISE, while the falling and
			// standby cases use POWER_CLK.
			if( power_clk_write_rise == null ) { power_clk_write_rise = new POWER_CLK_RISE(); }
			power_clk_write_rise.addData(corner);
		} else if( Infor.powertype.equals("clk_read") && Infor.risefall.equals("rise") ) {
			if ( power_clk_read_rise == null ) { power_clk_read_rise = new POWER_CLK_RISE(); }
			power_clk_read_rise.addData(corner);
		} else if( Infor.powertype.equals("leakage") && Infor.risefall.equals("leakage") ) {
			if( leakage == null ) {leakage = new POWER_LEAKAGE(); }
			leakage.addData(corner);
		} else if( Infor.type.equals("clk_emclk") ) {
			if( clk_emclk == null ) { 
				clk_emclk = new CLK_EMCLK();
			}
			clk_emclk.addData(corner);
		} else if( Infor.type.equals("delay") ) {
			if( delay == null ) { delay = new DELAY(); }
			delay.addData(corner);
		} else if( Infor.type.equals("stwlend_sack1") ) {
			if( stwlend_sack1 == null ) { 
				stwlend_sack1 = new STWLEND_SACK1();
			}
			stwlend_sack1.addData(corner);
		} else if( Infor.type.equals("sack1_sack1end") ) {
			if( sack1_sack1end == null ) { 
				sack1_sack1end = new SACK1_SACK1END(); 
			}
			sack1_sack1end.addData(corner);
		} else if( Infor.type.equals("sack1end_q") ) {
			if( sack1end_q == null ) {
				sack1end_q = new SACK1END_Q();
			}
			sack1end_q.addData(corner);
		} else if( Infor.type.equals("power") ) {
			if( power == null ) { power = new POWER(); }
			power.addData(corner);
		} else if( Infor.type.equals("int_timing") ) {
			if( int_timing == null ) { int_timing = new INT_TIMING(); } 
			int_timing.addData(corner);
		} else if( Infor.type.equals("tran") ) {
			if( tran == null ) { tran = new TRAN(); }
			tran.addData(corner);
		} else if( Infor.type.equals("wl_open") ) {
			if( wl_open == null ) { wl_open = new WL_OPEN(); }
			wl_open.addData(corner);
		} else if( Infor.type.equals("ta") ) {
			if ( ta == null ) { ta = new TA(); }
			ta.addData(corner);
		} else if( Infor.type.equals("hold") ) {
			if ( hold == null ) { hold = new HOLD(); }
			hold.addData(corner);
		} else if( Infor.type.equals("setup") ) {
			if ( setup == null ) { setup = new SETUP(); }
			setup.addData(corner);
		} else if( Infor.type.equals("emclk_sack1") ) {
			if ( emclk_sack1 == null ) { emclk_sack1 = new EMCLK_SACK1(); }
			emclk_sack1.addCols(Infor.column);
			emclk_sack1.addData(corner);
		} else if( Infor.type.equals("sack1_q") ) {
			if( sack1_q == null ) { sack1_q = new SACK1_Q(); }
			sack1_q.addData(corner);
		} 
		return true;
	}
	
	/**
	 * Collects every "name = value" pair in order and returns the names in element 0 and the
	 * values in element 1, each followed by a space; with no match both elements are empty
	 * strings.
	 */
	private String[] extractPowerData(String strData) {
		String[] array = new String[2];
		array[0] = "";
		array[1] = "";
		ArrayList<String> head = new ArrayList<String>();
		ArrayList<String> data = new ArrayList<String>();

		// Matches a word, spaces, an equals sign, spaces and a signed decimal with an exponent:
		// "idd = -1.25e-03" gives the name "idd" and the value "-1.25e-03".
		String pattern = "(\\w+)\\s+=\\s+(-?\\d+\\.\\d+e[\\+|\\-]\\d+)";
		Pattern patt = Pattern.compile(pattern);
		Matcher match = patt.matcher(strData);
		while( match.find() ) {
			head.add(match.group(1));
			data.add(match.group(2));
		}

		// The two lists always have the same length, because each match adds one entry to each.
		for( int i = 0; i < head.size(); i++ ) {
			array[0] += head.get(i) + " ";
			array[1] += data.get(i) + " ";
		}
		return array;
	}

	@Override
	public String toString() {
		return this.mux;
	}
}
