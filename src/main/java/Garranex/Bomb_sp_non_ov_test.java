/*
 * Builds timing and power figures for one memory configuration (words, ymux, bits) from a
 * characterization workbook read with jxl. The constructor derives rows and cols and lets the
 * subclass set type flags and margins. prefix, s1s0, s3s2 and chip size must be set before
 * getDataBase loads the workbook and get_DataMap runs. The sheet readers each point the shared
 * sheet field at one sheet and fill DataMap and PowerMap. Ca_ta_power_data then interpolates by
 * rows and bits and computes access time, currents and standby power per corner, and hold_setup,
 * get_tran and get_table fill Final_Data.
 */
package Garranex;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.Locale;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;

/**
 * Subclasses decide the memory type (isSRAM, isdp, is2p), the margins, Frequency and ioarray
 * through the abstract setters, and supply the increment arrays and row and column counts that the
 * interpolation in Ca_ta_power_data uses.
 */
public abstract class Bomb_sp_non_ov_test {
	/**
	 * sheet is reassigned by every reader method to the sheet it works on. getDataArray,
	 * get_rowcolinc, findLabelRow and getPowerValue read whichever sheet was selected last, so
	 * they are only meaningful when called from inside the reader that selected it.
	 */
	Workbook wb;
	Sheet sheet;
	// Library Paramaters
	int s1s0, s3s2;
	/**
	 * words, ymux and bits are fixed by the constructor. rows and cols below are derived from them
	 * once and are not recomputed if these public fields are changed later.
	 */
	public int ymux, words, bits;
	int rows, cols;
	/**
	 * prefix names the workbook under reffile/ and is also checked by get_table for one bit-write
	 * layout. Nothing in this class assigns it, so it must be set before getDataBase.
	 */
	String prefix;
	public boolean bitwrite = false;
	double chipx, chipy;
	/**
	 * Distinct x values read from column 1 of the sheets, in sheet order. colinc comes from
	 * sack1_q and rowinc from the first of clk_emclk, emclk_sack1 or wl_open to run. They are only
	 * filled while empty, so later sheets reuse the first list.
	 */
	ArrayList<Double> colinc = new ArrayList<Double>();
	ArrayList<Double> rowinc = new ArrayList<Double>();
	/**
	 * Keys are "<sheet>_<block label>" plus optional suffixes such as _tqf, _tqr, _max, _min,
	 * _fall and _rise. Values are Double for single cells and double[] for columns, and
	 * Ca_ta_power_data casts each key back to the type its reader stored.
	 */
	HashMap DataMap = new HashMap();
	/**
	 * Holds power-sheet values in the spreadsheet's own unit (absolute value, not scaled) plus the
	 * interpolated wl_open times converted from ns back by 1e-9. get_DataMapPy returns it as is.
	 */
	HashMap PowerMap = new HashMap();
	HashMap Final_Data = new HashMap();
	/**
	 * Both maps are filled by hold_setup, one per transition. Keys look like
	 * "hold_table_<corner>_<pin>" for the centre cell of a 7x7 table and "hold_pdf_<corner>_<pin>"
	 * for its first cell. get_table pairs each fall key with the rise key obtained by swapping
	 * _fall for _rise.
	 */
	HashMap Table_Pdf_Data_fall = new HashMap();
	HashMap Table_Pdf_Data_rise = new HashMap();
	/**
	 * Locale.ROOT keeps '.' as the decimal separator whatever the default locale is. Several
	 * strings formatted here are later read back with Double.parseDouble, which accepts only '.'.
	 */
	DecimalFormat df = new DecimalFormat("###0.000", DecimalFormatSymbols.getInstance(Locale.ROOT));
	public static boolean SRAM = true;

	/**
	 * Divisor of the clock-driver, decoder and ymux terms in every icc value. A subclass
	 * setFrequency may change it, and a value of 0 would turn those terms into infinity.
	 */
	public int Frequency = 50;
	
	/**
	 * Delay margins multiply the non-SRAM delay values and start at 0, so those delays stay 0
	 * unless a subclass sets them. Ta margins multiply the rounded access times, xdec_margin
	 * divides decoder leakage, and setup_margin_tt is added to hold and setup tables at ss and tt
	 * corners. Only the tt setup margin and none of the hold margins are read in this class.
	 */
	double  delay_margin_ff = 0, 
		delay_margin_ss = 0, 
		delay_margin_tt = 0,
		ta_margin_ff = 1.0, 
		ta_margin_ss = 1.0, 
		ta_margin_tt = 1.0, 
		xdec_margin = 1.0, 
		setup_margin_ff = 0.0, 
		setup_margin_ss = 0.0, 
		setup_margin_tt = 0.0,
		hold_margin_ff = 0.0, 
		hold_margin_ss = 0.0, 
		hold_margin_tt = 0.0;
	/**
	 * Number of IOs the ymux power rows are measured over. The ymux read, write and off currents
	 * are divided by it to get a per-bit value before being multiplied by bits.
	 */
	int ioarray = 32;
	/**
	 * maxCol is the smallest power of two not below bits and minCol the one below it, or equal to
	 * maxCol when bits is itself a power of two. Both are set in get_emclk_sack1_wl_open and stay
	 * 0 until then, which would make the fac2 weight in Ca_ta_power_data meaningless.
	 */
	private int maxCol = 0;
	private int minCol = 0;

	// Constructor
	public Bomb_sp_non_ov_test(int words, int ymux, int bits) {
		this.words = words;
		this.ymux = ymux;
		this.bits = bits;
		// Integer division: words 1024 with ymux 16 gives 64 rows, and with bits 32 gives 512
		// columns. A words value that is not a multiple of ymux loses the remainder.
		rows = words / ymux;
		cols = bits * ymux;
		// These abstract setters run inside this constructor, before the subclass's own field
		// initializers and constructor body. They can therefore only rely on fields of this class,
		// on static state and on constants.
		this.setMemType();
		this.setDelayMargin();
		this.setTaMargin();
		this.setXdecMargin();
		this.setFrequency();
		this.setIoarray();
		this.setSetupHoldMargin();
	}

	// s1s0,s3s2,chip_size
	public void setS1S0(int s1s0) {
		this.s1s0 = s1s0;
	}

	public void setS3S2(int s3s2) {
		this.s3s2 = s3s2;
	}

	/**
	 * Stored as is and copied into the dx and dy rows of the summary table built by get_table.
	 */
	public void setChipSize(double chipx, double chipy) {
		this.chipx = chipx;
		this.chipy = chipy;
	}

	/**
	 * True selects the SRAM layout. False adds the delay sheet, restricts hold and setup to
	 * address and cen tables, and shrinks the summary table.
	 */
	abstract boolean isSRAM();

	/**
	 * isdp and is2p together decide whether the cycle-to-cycle values equal the access times or
	 * are 0, and they also set the pdf table size.
	 */
	abstract boolean isdp();

	abstract boolean is2p();

	abstract void setMemType();

	abstract void setDelayMargin();

	abstract void setSetupHoldMargin();

	abstract void setTaMargin();

	abstract void setXdecMargin();

	abstract void setFrequency();

	abstract void setIoarray();

	public void printProcess(boolean b) {
		Message.on = b;
	}

	/**
	 * The local file is tried first. Only when it does not exist is the same name loaded from the
	 * classpath root, using the leading slash in the resource path. Any exception from either
	 * branch ends in System.exit.
	 */
	public void getDataBase(String libpath) {
		try {
			// prefix must be set first, and libpath must end with a separator. If neither the file
			// nor the classpath resource loads, the error is printed and the process ends with
			// status 1.
			String datapath = libpath + "reffile/" + prefix + "_Crit_en";
			File f = new File(datapath);
			if(f.exists())
				wb = Workbook.getWorkbook(f);
			else {
				// fall back to the bundled resource
				wb = Workbook.getWorkbook(this.getClass().getResourceAsStream("/reffile/"+prefix + "_Crit_en"));
			}
		} catch (Exception e) {
			System.out.println("Error: not find DataBase!");
			e.printStackTrace();
			System.exit(1);
		}
	}

	
	/**
	 * Holds data only after get_DataMap has run, because get_power and Ca_ta_power_data are what
	 * fill PowerMap.
	 */
	public HashMap get_DataMapPy() throws IOException{
	     return PowerMap;
	}

	/**
	 * The order is required. get_clk_emclk fills rowinc, get_sack1_q fills colinc, and the
	 * emclk_sack1 pass sets maxCol and minCol before Ca_ta_power_data reads them. get_power must
	 * come before Ca_ta_power_data, which casts its DataMap entries.
	 */
	public HashMap get_DataMap() throws IOException {
		get_clk_emclk("clk_emclk");
		if(!isSRAM()){
			// Only non-SRAM memories read the delay sheet, matching Ca_ta_power_data, which reads
			// the delay keys under the same !isSRAM() condition.
			get_delay(); //non-SRAM delays
		}
		get_sack1_q();
		get_emclk_sack1_wl_open("emclk_sack1");
		get_emclk_sack1_wl_open("wl_open");
		get_power();
		Ca_ta_power_data();
		return Final_Data;
	}

	/**
	 * Walks down column start_col from start_row, appending each distinct number in sheet order.
	 * It stops at an empty cell, a cell containing "row", or the sheet edge
	 * (ArrayIndexOutOfBoundsException, swallowed). Cells 64, 128, 128, 256 give [64.0, 128.0,
	 * 256.0].
	 */
	void get_rowcolinc(ArrayList<Double> rcinc, int start_col, int start_row) {
		int r = start_row;
		try {
		while (true) {
			Cell cell = sheet.getCell(start_col, r++);
			String content = cell.getContents();
			// stop at an empty cell or the next row label
			if (content.equals("") || content.contains("row") || content == null)
				break;
			// A cell that is neither empty, a row label nor a number raises NumberFormatException,
			// which the catch below does not handle and which propagates to the caller.
			double d = Double.parseDouble(content);
			if (!rcinc.contains(d)) {
				rcinc.add(d);
				Message.print(d+" ");
			}
		}
		} catch (ArrayIndexOutOfBoundsException e) {
		}
	}

	// get delay data from sheet
	public void get_delay() {
		String _class = "delay"; // sheet name
		sheet = wb.getSheet(_class);

		// find global row anchor
		Cell cell = sheet.findCell("Y16"); // locate y16
		if (cell == null)
			return;
		int gr = cell.getRow();
		int gc = sheet.getColumns();
		// Blocks are 3 columns wide, with the corner label one row under the anchor. The value for
		// the chosen s1s0 sits two rows per setting below gr+3 in the block's second column, so gr
		// 0 with s1s0 1 reads row 5.
		for (int m = 0; m < (gc); m += 3) {
			cell = sheet.getCell(m, gr + 1);
			String content = cell.getContents();
			String key = _class + "_" + content;

			// setting index
			cell = sheet.getCell(m + 1, gr + 3 + s1s0 * 2);

			// Scaled by 1e9 to the ns unit the lookups work in. All of the clk_emclk, sack1_q,
			// emclk_sack1, wl_open, tran and delay readers use this same factor.
			double d = Double.parseDouble(cell.getContents()) * 1e9;
			DataMap.put(key, d);
		}

	}

	// get clk_emclk data from sheet
	public void get_clk_emclk(String _class) {
		

		sheet = wb.getSheet(_class);
		// find global row anchor
		Cell cell = sheet.findCell("Y" + ymux);
		if (cell == null)
			return;
		int gr = cell.getRow();
		int gc = sheet.getColumns();
				
		// rowinc is read once and shared: whichever of clk_emclk, emclk_sack1 and wl_open runs
		// first fills it from its own sheet. An empty list ends the process with status 1.
		if (rowinc.isEmpty()) {
			Message.print("\ngetting rows data....\n");
			get_rowcolinc(rowinc, 1, gr + 3);
		}
        // This check also catches a sheet whose column 1 under the anchor is empty or stops at
        // once. Every later interpolation needs at least one row increment.
        if(rowinc.isEmpty())
        {
        	System.out.println("Error: get_clk_emclk rowsinc is empty!");
        	System.exit(1);
        }
		Message.print("\ngetting " + _class + " data....\n");
		int size = rowinc.size();
		// Corner blocks are 4 columns wide and values sit in the block's third column. Each s1s0
		// setting occupies size value rows plus one label row, so with 5 increments and s1s0 2 the
		// values start at gr+3+12.
		for (int m = 0; m < (gc); m += 4) {
			cell = sheet.getCell(m, gr + 1);
			String content = cell.getContents();
			String key = _class + "_" + content;
			Message.print("\tgetting " + content + " data..\n");
			double[] tmp = getDataArray(size, m + 2, gr + 3
					+ s1s0 * (size + 1));
			DataMap.put(key, tmp);
		}
		Message.print("getting " + _class + " data Done\n\n");
	}

	// read a column of values, scaled to ns
	double[] getDataArray(int size, int col, int row) {
		Message.print("\tcol: "+col + " row: " +row + "\n");
		// Reads size consecutive cells downward. size must match the increment list the values
		// will be interpolated over, because lookUp pairs values[i] with incs[i].
		double[] tmp = new double[size];
			for (int i = 0; i < size; i++) {
			    Cell cell = sheet.getCell(col, row + i);
				double d = Double.parseDouble(cell.getContents()) * 1e9;
				tmp[i] = d;
				Message.print(d+" ");
			}
			Message.print("\n");
			return tmp;
	}
	
	public void get_sack1_q() {
		String _class = "sack1_q"; // sheet name
		sheet = wb.getSheet(_class);

		// find global row anchor
		Cell cell = sheet.findCell("Y" + ymux);
		if (cell == null)
			return;
		int gr = cell.getRow();
		int gc = sheet.getColumns();

		// colinc is read under the sack1_q anchor from column 1, just like rowinc is read from the
		// row sheets. It is used with bits in the sack1_q lookups.
		if (colinc.isEmpty()) {
			Message.print("\ngetting cols data....\n");
			get_rowcolinc(colinc, 1, gr + 3);
		}
		
        if(colinc.isEmpty())
        {
        	System.out.println("Unknown Error: get_sack1_q colinc is empty!");
        	System.exit(0);
        }
		
		Message.print("\ngetting " + _class + " data....\n");
		int size = colinc.size();
		// Blocks are 5 columns wide, with fall values in the third column and rise values in the
		// fourth. No s1s0 offset is applied, so the first table under the anchor is always used.
		for (int m = 0; m < (gc); m += 5) {
			cell = sheet.getCell(m, gr + 1);
			String content = cell.getContents();
			String key = _class + "_" + content;
			Message.print("\tgetting " + content + " data..\n");
			double[] tmpf = getDataArray(size, m + 2, gr + 3);
			double[] tmpr = getDataArray(size, m + 3, gr + 3);
			
			DataMap.put(key + "_tqf", tmpf);
			DataMap.put(key + "_tqr", tmpr);
		}
		Message.print("getting " + _class + " data Done\n\n");
	}
	
	/**
	 * Builds a label such as "1/64" from s3s2 1 and column 64.0, then scans column startcol
	 * downward from two rows below the anchor. A cell starting with Y or a corner name means the
	 * current table ended without the label, and the process exits. The row found holds the label,
	 * and its data begins on the next row.
	 */
	public int findLabelRow(int setting, double column, int startrow, int startcol) {
		String aim = setting+"/"+(int)column;
		Message.print(aim+"\n");

		int gr = sheet.getRows();
		for(int m = startrow+2; m < gr; m++){
			Cell cell = sheet.getCell(startcol, m);
			String content = cell.getContents();
			if(content.startsWith("Y") || content.matches("^(ff|tt|ss).*")) {
				System.out.println("Error: not find "+aim);
				System.exit(0);}
			if(content.equals(aim))
				return m;
		}
		System.out.println("Error: not find "+aim);
		System.exit(0);
		return 0;
	}
	
	// get_emclk_sack1_wl_open
		public void get_emclk_sack1_wl_open(String _class) {

			sheet = wb.getSheet(_class);
			// find global row anchor
			Cell cell = sheet.findCell("Y" + ymux);
			if (cell == null)
				return;
			int gr = cell.getRow();
			int gc = sheet.getColumns();		
			if (rowinc.isEmpty()) {
				get_rowcolinc(rowinc, 1, gr + 3);
			}
	        if(rowinc.isEmpty())
	        {
	        	System.out.println("Unknown Error: get_emclk_sack1_wl_open");
	        	System.exit(0);
	        }

			// The call is made for the subclass's own handling; its return value is not used here.
			get_col_bank();
			// smallest power of two not below bits, and the one below it
			int i = 1;
            // bits 48 makes maxCol climb 2, 4, ..., 64 and minCol 32, while bits 64 gives maxCol
            // 64 and minCol 64. The loop starts from the field's current value, which persists
            // between calls, so a second sheet reuses the result of the first.
            while ( maxCol < bits ){
            	maxCol = (int) Math.pow(2, i++);
            }
            minCol = maxCol == bits ? maxCol : maxCol/2;
			int size = rowinc.size();
           Message.print("\ngetting " + _class + " data....\n");
			for (int m = 0; m < (gc); m += 4) {
				cell = sheet.getCell(m, gr + 1);
				String content = cell.getContents();
				String key = _class + "_" + content;
				double[] maxArray, minArray;
				// Each corner block has one sub-table per "s3s2/columns" label. The maxCol and
				// minCol tables are later blended by bits in Ca_ta_power_data.
				int maxrow = findLabelRow(s3s2, maxCol, gr, m);
				int minrow;
				if(maxCol!=minCol)
					minrow = findLabelRow(s3s2, minCol, gr, m);
				else 
					minrow = maxrow;
				Message.print("maxrow: "+maxrow+" minrow: "+minrow+"\n");
					// Data starts on the row after the label. When both labels are the same row,
					// the max array is reused for min, so _max and _min refer to one array.
					maxArray = getDataArray(size, m + 2, maxrow+1);
			
					if(maxrow!=minrow){
						minArray = getDataArray(size, m + 2, minrow+1);
					}
					else minArray = maxArray;
					DataMap.put(key + "_max", maxArray);
					DataMap.put(key + "_min", minArray);
		}
	}
	// get_sack1end_q
	public void get_sack1end_q() {
		String _class = "sack1end_q"; // sheet name
		sheet = wb.getSheet(_class);
		Cell cell = sheet.findCell("Y" + ymux);
		if (cell == null)
			return;
		int gr = cell.getRow();
		// Exactly six corner blocks of 4 columns are read, with fall in the block's second column
		// and rise in its third, both on the first data row. Each value is stored as a single
		// Double under the _fall and _rise keys.
		for (int m = 0; m < 6; m++) {
			cell = sheet.getCell(m * 4, gr + 1);
			String content = cell.getContents();
			String key = _class + "_" + content;

			cell = sheet.getCell(m * 4 + 1, gr + 3);  //fall
			content = cell.getContents();
			double d = Double.parseDouble(content) * 1e9;
			DataMap.put(key + "_fall", d);

			cell = sheet.getCell(m * 4 + 2, gr + 3);  //rise
			content = cell.getContents();
			d = Double.parseDouble(content) * 1e9;
			DataMap.put(key + "_rise", d);
		}
	}

	// get power data from sheet
	public void get_power() {
		String _class = "power"; // sheet name
		sheet = wb.getSheet(_class);

		// find global row anchor
		Cell cell = sheet.findCell("Y" + ymux);
		if (cell == null)
			return;

		// Packs the two settings into one index, s3s2 in the upper bits and s1s0 in the low two:
		// s3s2 1 and s1s0 2 give 6. An s1s0 above 3 would land on the next s3s2's rows.
		int setting = (s3s2 << 2) + s1s0;
		Message.print("power setting: "+setting);

		int gr = cell.getRow();
		// At most 7 corner blocks, 12 columns apart, are read, stopping at the first empty label.
		// Values common to all settings come from gr+2. The setting-specific row is read second,
		// so a name present in both ends up with the setting-specific value.
		for (int m = 0; m < 7; m++) {
			cell = sheet.getCell(m * 12, gr + 1);
			String content = cell.getContents();
			if (content.equals(""))
				break;
			String key1 = _class + "_" + content;
			getPowerValue(key1, 0, m * 12 + 1, gr + 2);
			getPowerValue(key1, setting, m * 12 + 1, gr + 4);
		}
	}

	private void getPowerValue(String key1, int setting, int col, int row) {
		String content;
		// Each setting uses two rows, names then values. Setting 3 from row gr+4 reads names from
		// gr+10 and values from gr+11, moving one column right per entry until an empty name or
		// the sheet edge.
		int skip = row + (setting * 2);
		try {
			while (true) {
				Cell cell = sheet.getCell(col, skip);
				content = cell.getContents();
				if (content.equals(""))
					break;
				String key2 = key1 + "_" + content;
				cell = sheet.getCell(col++, skip + 1);
				content = cell.getContents();
				// Absolute values only. DataMap gets the value times 1e6 and PowerMap the unscaled
				// value, and Ca_ta_power_data later reads tckh and tckl from DataMap and
				// multiplies them back by 1e-6.
				double d = Math.abs(Double.parseDouble(content) * 1e6);

				double dp = Math.abs(Double.parseDouble(content));
				DataMap.put(key2, d); // power in uW
				PowerMap.put(key2, dp); // power in W
			}
		} catch (ArrayIndexOutOfBoundsException e) {
		}
	}

	// get_hold
	public void hold_setup(String _class) throws IOException {

		// table is filled but never read back. datatable accumulates one 7x7 table as a quoted
		// string and is reset after each pin.
		String[][] table = new String[7][7];
		String datatable = "\"";
		
		sheet = wb.getSheet(_class);
		String tab = "table";
		String pdf = "pdf";
		String table_key = "";
		String pdf_key = "";
		String table_value = "";
		String pdf_value = "";
		
		Cell cell = sheet.findCell("Y" + ymux);
		if (cell == null) {
			return;
		}
		int gr = cell.getRow();
		
		int gc = sheet.getColumns();
		// Corner blocks are 10 columns wide. Columns whose label under the anchor is empty or
		// names no ss, ff or tt corner are skipped.
		for (int i = 0; i < gc; i += 10 ) {
			// corner label below the anchor
			cell = sheet.getCell(i, gr + 1);
			String content = cell.getContents();
			
			if(content.equals("")){
				continue;}
			String corner = content;
			int m = gr + 2;
			if(!(content.contains("ss") ||content.contains("ff")||content.contains("tt"))) continue;
			String sft = content;
			String pin = "";
			// Up to 10 pin tables are read per corner, each 9 rows tall: a pin label, then 7 rows
			// of 7 values to its right. An empty label ends the corner.
			for(int k=0;k<10;k++) {
			// pin label of the next table
			cell = sheet.getCell(i+1, m);
			content = cell.getContents();
			if(content.equals(""))
			{
				break;
			}
			String pinstr = content;
			pin = content.replace(" ", "_").toLowerCase();
			// The table and pdf keys keep the raw corner and pin text, while pin becomes the
			// Final_Data key. "Address Fall" at ss_1.08_-40 on the hold sheet ends as
			// hold_ss_108_n40_a_fall after the replacements below.
			table_key = _class + "_" + tab + "_" + sft + "_" + pin;
			pdf_key = _class + "_" + pdf + "_" + sft + "_" + pin;
			pin = _class + "_" + sft + "_" + pin;
			// Non-SRAM memories only keep address and cen tables; any other pin's table is skipped
			// by moving m past its 9 rows.
			if(!isSRAM()) 
				if(pin.contains("address")||pin.contains("cen")){
					pin = pin.replace("address", "a");
				}
				else{
					m += 9;
					continue;
				}
			else
				if(pin.contains("address"))
				pin = pin.replace("address", "a");
			if(pin.contains("data"))
				pin = pin.replace("data", "d");
			// The regex [.] removes literal dots and [-] turns minus signs into n, so keys carry
			// no punctuation beyond underscores.
			pin=pin.replaceAll("[.]", "");
			pin=pin.replaceAll("[-]", "n");
			double d;
			double pdf_value_tmp = 0.0;
			for (int n = 0; n < 7; n++) {
				for (int j = 0; j < 7; j++) {
					
					cell = sheet.getCell(i + 1+j, m + 1+n);

					content = cell.getContents();
					// Empty cells become -1 and are then clamped to 0 along with any negative
					// value, so missing entries appear as 0.000.
					if (content.equals("")|| content==null)
						d = -1;

					else {
						d = Double.parseDouble(content);
					}
					
					if(d<0) d=0;
					
					// Applies to both the hold and setup sheets. The tt setup margin is added to
					// every ss and tt entry of any pin whose label does not contain CEN.
					if((corner.contains("ss")||corner.contains("tt"))&&(!pinstr.contains("CEN")))
						d = d+setup_margin_tt;
					// The first cell of the table becomes the pdf value and the centre cell, index
					// 2 in both directions, the table value. get_table later reports the larger of
					// fall and rise for each.
					if(n==0&&j==0)
						pdf_value_tmp = d;
					table[n][j] = df.format(d);
					
					// Rows are quoted, values joined by ", ", and each row ends with a quote,
					// comma, backslash and newline. The last row ends with a quote and backslash,
					// which gives the multi-line quoted table layout popLibTable also produces.
					if(j==6)
					{
						if(n==6)
							datatable+=df.format(d)+"\"\\";
						else
							datatable+=df.format(d)+"\",\\\n                        \"";
					}
					else
						datatable+=df.format(d)+", ";
					
					if(n==2&&j==2)
						table_value = df.format(d);
				}
			}
			pdf_value = df.format(pdf_value_tmp);
			Final_Data.put(pin, datatable);
			
			// The fall or rise split comes from the pin label. A table whose label has neither
			// _fall nor _rise is kept only in Final_Data and plays no part in get_table.
			if(pin.contains("_fall")){
			Table_Pdf_Data_fall.put(pdf_key, pdf_value);
			Table_Pdf_Data_fall.put(table_key, table_value);
			}else if(pin.contains("_rise")){
				Table_Pdf_Data_rise.put(pdf_key, pdf_value);
				Table_Pdf_Data_rise.put(table_key, table_value);
			}
			
			table = new String[7][7];
			datatable = "\"";
			m += 9;
			}
		}
	}

	public void get_tran() {
		String _class = "tran"; // sheet name
		sheet = wb.getSheet(_class);

		// find global row anchor
		Cell cell = sheet.findCell("Y" + ymux);
		if (cell == null)
			return;

		int gr = cell.getRow();
		int gc = sheet.getColumns();
		String[] tmp_rise = new String[7];
		String[] tmp_fall = new String[7];
		String tmp_rise_s = "";
		String tmp_fall_s = "";
		double d;
		// Blocks are 4 columns wide. Fall values are in the second column and rise values in the
		// third, on 7 rows starting two rows below the label, each scaled to ns and joined with ",
		// ".
		for (int m = 0; m < (gc); m += 4) {
			cell = sheet.getCell(m, gr + 1);
			String content = cell.getContents();
			String key = _class + "_" + content;
			for (int i = 0; i < 7; i++) {
				cell = sheet.getCell(m + 1, gr + 3 + i);

				d = Double.parseDouble(cell.getContents()) * 1e9;
				tmp_fall[i] = df.format(d);
				if (i == 6)
					tmp_fall_s += tmp_fall[i];
				else
					tmp_fall_s += tmp_fall[i] + ", ";
				

				cell = sheet.getCell(m + 2, gr + 3 + i);
				d = Double.parseDouble(cell.getContents()) * 1e9;
				tmp_rise[i] = df.format(d);
				if (i == 6)
					tmp_rise_s += tmp_rise[i];
				else
					tmp_rise_s += tmp_rise[i] + ", ";
			}
			
			// Same key normalisation as hold_setup, so tran_ff_1.32_125 is stored as
			// tran_ff_132_125_fall and tran_ff_132_125_rise.
			key=key.replaceAll("[.]", "");
			key=key.replaceAll("[-]", "n");
			tmp_fall = new String[7];
			tmp_rise = new String[7];
			Final_Data.put(key + "_fall", tmp_fall_s);
			Final_Data.put(key + "_rise", tmp_rise_s);
			tmp_fall_s = ""; tmp_rise_s ="";
		}
	}

	// linear interpolation of values over incs; clamps below the first increment
	public static double lookUp(double var, double[] incs, double[] values, String corner) {
		Message.print("\nLookup "+corner+"\nvalue: "+var+"\n");
		// incs must be ascending and values the same length. Below or at the first increment the
		// first value is returned, and above the last one the method throws. incs [64,128,256],
		// values [1.0,1.4,2.0] and var 100 give frac 28/64 = 0.4375 and 1.4 - 0.4*0.4375 = 1.225.
		if (var <= incs[0])
		{
			Message.print("result: "+values[0]+"\n");
			return values[0];
		}
		for (int i = 0; i < incs.length; i++) {
			if (var <= incs[i]) {
				double frac = (incs[i] - var) / (incs[i] - incs[i - 1]);
				double d = values[i] - (values[i] - values[i - 1]) * frac;
				Message.print("frac: "+frac+" = (" + incs[i] + "-" 
						+ var + "/(" + incs[i] + "-" 
						+ incs[i - 1] + ")\n");
				Message.print("result: "+d+" = " + values[i] + "-((" 
						+ values[i] + "-" 
						+ values[i - 1] + ")*frac)\n");
				return d;
			}
		}
		throw new IllegalArgumentException("lookUp: illegal argument");
	}

	public static double roundDouble(double d, int places) {
		// Math.round rounds half up: 1.23456 with 3 places becomes 1235 / 1000 = 1.235. Negative
		// halves round toward positive infinity.
		return Math.round(d * Math.pow(10, places)) / Math.pow(10, places);
	}

	/**
	 * parse_col supplies the x values for the bits lookups, and parse_row those for the real_rows
	 * lookups in Ca_ta_power_data.
	 */
	abstract double[] parse_col();

	abstract double[] parse_row();

	/**
	 * Returns a 7x7 ta table for one corner and transition, shifted so its first entry equals the
	 * access time Ta. It returns null when the ta sheet has no anchor for this ymux.
	 */
	public final String popLibTable(String Ta, String fr, String corner) throws IOException {

		double ta = Double.parseDouble(Ta);
		String _class = "ta";
		sheet = wb.getSheet(_class);
		
		Cell cell = sheet.findCell("Y" + ymux);
		if (cell == null)
		{
			return null;
		}
		DecimalFormat dformat = new DecimalFormat("###0.000", DecimalFormatSymbols.getInstance(Locale.ROOT));
		int gc = cell.getColumn();
		int gr = cell.getRow();
		String content;
		
		String[][] libtable = new String[7][7];
		int m = 0,corner_col=0,corner_row=0;
		try{
		do {
			// Scans the label row rightward from the anchor column until a label contains corner.
			// If none does, getCell past the sheet edge raises ArrayIndexOutOfBoundsException,
			// which is caught below.
			cell = sheet.getCell(gc++, gr+1);
			content = cell.getContents();
		} while (!content.contains(corner));
		corner_col = cell.getColumn();
		corner_row = cell.getRow();
		// The cell right of and below the corner label tells whether the first table is the
		// requested transition. If it is, data starts on the next row; otherwise the second table,
		// 10 rows further down, is used.
		cell = sheet.getCell(corner_col+1, ++corner_row); //find address/Ta
		content = cell.getContents(); 
		if(!content.contains(fr))
			corner_row += 10;
		else
			corner_row ++;
		for (int i = 0;i<7;i++) 
		{
		for (int j = 0;j<7;j++)
		{
		cell = sheet.getCell(corner_col+1+j, corner_row+i); //Continue extracting Ta
		content = cell.getContents(); 
		// Any exception after the table has started leaves the rest of libtable null, and the
		// parse in the shift loop then fails on those entries.
		double d = Double.parseDouble(content); 
		libtable[i][j] = dformat.format(d);
		}
		}
		}
		catch (ArrayIndexOutOfBoundsException e) {
			}
		
		// shift the table so its first entry equals ta
		double x = Double.parseDouble(libtable[0][0]);
		String table="\"";
		for(int r=0;r<libtable.length;r++)
		{
			for(int c=0;c<libtable[r].length;c++)
			{	
				libtable[r][c]=dformat.format(Double.parseDouble(libtable[r][c])-x+ta);
				if(c==libtable[r].length-1)
				{
					if(r==libtable.length-1)
						table+=libtable[r][c]+"\"\\";
						else
							table+=libtable[r][c]+"\",\\\n                        \"";
				}
						else
					table+=libtable[r][c]+", ";
			}
		}
		return table;
	}
	// get HashMap
	abstract int get_row();

	abstract int get_col();

	abstract int get_col_bank();
	
	/**
	 * Needs DataMap filled by get_DataMap's readers and maxCol and minCol set. It computes Ta, Icc
	 * and Isb for seven corners, builds Params, then calls hold_setup, get_tran and get_table,
	 * which read Params back from Final_Data.
	 */
	final void Ca_ta_power_data() throws IOException
	{
		//from library
		double row_inc[] = parse_row();
		double col_inc[] = parse_col();
		int real_rows = get_row();
		get_col();
		get_col_bank();
		
		double[] Tclk_emclkff125 = null ,
			Tclk_emclktt = null,
			Tclk_emclkss125 = null,
			Tclk_emclkff0 = null,
			Tclk_emclkff40 = null,
			Tclk_emclkss40 = null,
			Tclk_emclkss85  = null;

		double Tdelayff125 =0d , 
		    	   Tdelaytt=0d,
		     Tdelayss125=0d,
		       Tdelayff0=0d,
		      Tdelayff40=0d,
		      Tdelayss40=0d,
		      Tdelayss85=0d;
		if(!isSRAM()){
			// Only non-SRAM memories have delay keys. A missing key makes the Double unboxing
			// throw NullPointerException, so all seven corners must exist on the delay sheet.
			Tdelayff125 = ((Double) DataMap.get("delay_ff_1.32_125")*delay_margin_ff);
			Tdelaytt = ((Double) DataMap.get("delay_tt_1.2_25"))*delay_margin_tt;
			Tdelayss125 = ((Double) DataMap.get("delay_ss_1.08_125"))*delay_margin_ss;
			Tdelayff0 = ((Double) DataMap.get("delay_ff_1.32_0"))*delay_margin_ff;
			Tdelayff40 = ((Double) DataMap.get("delay_ff_1.32_-40"))*delay_margin_ff;
			Tdelayss40= ((Double) DataMap.get("delay_ss_1.08_-40"))*delay_margin_ss;
			Tdelayss85= ((Double) DataMap.get("delay_ss_1.00_85"))*delay_margin_ss;
		}
		// get_DataMap reads clk_emclk for SRAM and non-SRAM alike.
		Tclk_emclkff125 = (double[])DataMap.get("clk_emclk_ff_1.32_125");
		Tclk_emclktt = (double[])DataMap.get("clk_emclk_tt_1.2_25");
		Tclk_emclkss125 =(double[])DataMap.get("clk_emclk_ss_1.08_125");
		Tclk_emclkff0 = (double[])DataMap.get("clk_emclk_ff_1.32_0");
		Tclk_emclkff40 = (double[])DataMap.get("clk_emclk_ff_1.32_-40");
		Tclk_emclkss40 = (double[])DataMap.get("clk_emclk_ss_1.08_-40");
		Tclk_emclkss85  = (double[])DataMap.get("clk_emclk_ss_1.00_85");
			
			Message.print("\ngeting clk_emclk data ...\n");
			// Interpolates the emclk path delay over rows for each corner. The corner strings are
			// only labels for the trace output.
			double Tclk_emclkss40_val = lookUp(real_rows, row_inc, Tclk_emclkss40,"ss40");
			double Tclk_emclkss125_val = lookUp(real_rows, row_inc, Tclk_emclkss125,"ss125");
			double Tclk_emclkff125_val = lookUp(real_rows, row_inc, Tclk_emclkff125,"ff125");
			double Tclk_emclkff40_val = lookUp(real_rows, row_inc, Tclk_emclkff40,"ff40");	
			double Tclk_emclkff0_val = lookUp(real_rows, row_inc, Tclk_emclkff0,"ff0");
			double Tclk_emclktt_val = lookUp(real_rows, row_inc, Tclk_emclktt,"tt");	
			double Tclk_emclkss85_val = lookUp(real_rows, row_inc, Tclk_emclkss85,"ss85");	
			Message.print("\ngeting clk_emclk data Done.\n");

		// emclk to sack1 delay
		double[] Temclk_sack1ff125_max = (double[]) DataMap.get("emclk_sack1_ff_1.32_125_max"),
			Temclk_sack1tt_max = (double[]) DataMap.get("emclk_sack1_tt_1.2_25_max"),
			Temclk_sack1ss125_max = (double[]) DataMap.get("emclk_sack1_ss_1.08_125_max"),
			Temclk_sack1ff0_max = (double[]) DataMap.get("emclk_sack1_ff_1.32_0_max"),
			Temclk_sack1ff40_max = (double[]) DataMap.get("emclk_sack1_ff_1.32_-40_max"),
			Temclk_sack1ss40_max = (double[]) DataMap.get("emclk_sack1_ss_1.08_-40_max"),
			Temclk_sack1ss85_max  = (double[]) DataMap.get("emclk_sack1_ss_1.00_85_max");
		double[] Temclk_sack1ff125_min = (double[]) DataMap.get("emclk_sack1_ff_1.32_125_min"),
			Temclk_sack1tt_min = (double[]) DataMap.get("emclk_sack1_tt_1.2_25_min"),
			Temclk_sack1ss125_min = (double[]) DataMap.get("emclk_sack1_ss_1.08_125_min"),
			Temclk_sack1ff0_min = (double[]) DataMap.get("emclk_sack1_ff_1.32_0_min"),
			Temclk_sack1ff40_min = (double[]) DataMap.get("emclk_sack1_ff_1.32_-40_min"),
			Temclk_sack1ss40_min = (double[]) DataMap.get("emclk_sack1_ss_1.08_-40_min"),
			Temclk_sack1ss85_min  = (double[]) DataMap.get("emclk_sack1_ss_1.00_85_min");	
	
		
		Message.print("\ngeting emclk_sack1 data ...\n");
		// weights for interpolating between the max and min column tables
		double fac1, fac2;
		Message.print("maxCol: "+maxCol+" minCol: "+minCol+"\n");
		// Blends the two column tables by bits. maxCol 64, minCol 32 and bits 40 give fac2 = 24/32
		// = 0.75 and fac1 = 0.25, so the nearer 32-column table weighs more. When bits is a power
		// of two, fac2 is 1 and only the _min array, which is then the same table, counts.
		if(maxCol!=minCol)
			fac2 = (double)(maxCol - bits)/(maxCol - minCol);
		else
			fac2 = 1;
		Message.print("fac2: "+fac2+" = "+"("+maxCol+"-"+bits+")"+"/("+maxCol+"-"+minCol+")\n");
		fac1 = 1 - fac2;
		
		double Temclk_sack1ss40_val = lookUp(real_rows, row_inc, Temclk_sack1ss40_max, "ss40") * fac1 + lookUp(real_rows, row_inc, Temclk_sack1ss40_min, "ss40") * fac2;
		double Temclk_sack1ss125_val = lookUp(real_rows, row_inc, Temclk_sack1ss125_max, "ss125") * fac1 + lookUp(real_rows, row_inc, Temclk_sack1ss125_min, "ss125") * fac2;
		double Temclk_sack1ff125_val = lookUp(real_rows, row_inc, Temclk_sack1ff125_max, "ff125") * fac1 + lookUp(real_rows, row_inc, Temclk_sack1ff125_min, "ff125") * fac2;
		double Temclk_sack1ff40_val = lookUp(real_rows, row_inc, Temclk_sack1ff40_max, "ff40") * fac1 + lookUp(real_rows, row_inc, Temclk_sack1ff40_min, "ff40") * fac2;
		double Temclk_sack1ff0_val = lookUp(real_rows, row_inc, Temclk_sack1ff0_max, "ff0") * fac1 + lookUp(real_rows, row_inc, Temclk_sack1ff0_min, "ff0") * fac2;
		double Temclk_sack1tt_val = lookUp(real_rows, row_inc, Temclk_sack1tt_max, "tt") * fac1 + lookUp(real_rows, row_inc, Temclk_sack1tt_min, "tt") * fac2;		
		double Temclk_sack1ss85_val = lookUp(real_rows, row_inc, Temclk_sack1ss85_max, "ss85") * fac1 + lookUp(real_rows, row_inc, Temclk_sack1ss85_min, "ss85") * fac2;
		
		Message.print("\ngeting emclk_sack1 data Done.\n");
		
		// tqf fall
		double[] Tsack1_qss40_tqf = (double[]) DataMap.get("sack1_q_ss_1.08_-40_tqf"),
			Tsack1_qss125_tqf = (double[]) DataMap.get("sack1_q_ss_1.08_125_tqf"),
			Tsack1_qff125_tqf = (double[]) DataMap.get("sack1_q_ff_1.32_125_tqf"),
			Tsack1_qff40_tqf = (double[]) DataMap.get("sack1_q_ff_1.32_-40_tqf"),
			Tsack1_qff0_tqf  = (double[]) DataMap.get("sack1_q_ff_1.32_0_tqf"),
			Tsack1_qtt_tqf   = (double[]) DataMap.get("sack1_q_tt_1.2_25_tqf"),
			Tsack1_qss85_tqf   = (double[]) DataMap.get("sack1_q_ss_1.00_85_tqf");
		Message.print("\ngeting sack1_q fall data ...\n");
		// The sense path is interpolated over bits against the column increments instead of rows.
		double Tsack1_qss40_val_tqf = lookUp(bits, col_inc, Tsack1_qss40_tqf,"ss40");
		double Tsack1_qss125_val_tqf = lookUp(bits, col_inc, Tsack1_qss125_tqf,"ss125");
		double Tsack1_qff125_val_tqf = lookUp(bits, col_inc, Tsack1_qff125_tqf,"ff125");
		double Tsack1_qff40_val_tqf = lookUp(bits, col_inc, Tsack1_qff40_tqf,"ff40");
		double Tsack1_qff0_val_tqf = lookUp(bits, col_inc, Tsack1_qff0_tqf,"ff0");
		double Tsack1_qtt_val_tqf = lookUp(bits, col_inc, Tsack1_qtt_tqf,"tt");
		double Tsack1_qss85_val_tqf = lookUp(bits, col_inc, Tsack1_qss85_tqf,"ss85");
		
		Message.print("\ngeting sack1_q fall data Done.\n");
		// tqr rise
		double[] Tsack1_qss40_tqr = (double[]) DataMap.get("sack1_q_ss_1.08_-40_tqr"),
			Tsack1_qss125_tqr = (double[]) DataMap.get("sack1_q_ss_1.08_125_tqr"),
			Tsack1_qff125_tqr = (double[]) DataMap.get("sack1_q_ff_1.32_125_tqr"),
			Tsack1_qff40_tqr = (double[]) DataMap.get("sack1_q_ff_1.32_-40_tqr"),
			Tsack1_qff0_tqr  = (double[]) DataMap.get("sack1_q_ff_1.32_0_tqr"),
			Tsack1_qtt_tqr   = (double[]) DataMap.get("sack1_q_tt_1.2_25_tqr"),
			Tsack1_qss85_tqr   = (double[]) DataMap.get("sack1_q_ss_1.00_85_tqr");
		Message.print("\ngeting sack1_q rise data ...\n");
		double Tsack1_qss40_val_tqr = lookUp(bits, col_inc, Tsack1_qss40_tqr,"ss40");
		double Tsack1_qss125_val_tqr = lookUp(bits, col_inc, Tsack1_qss125_tqr,"ss125");
		double Tsack1_qff125_val_tqr = lookUp(bits, col_inc, Tsack1_qff125_tqr,"ff125");
		double Tsack1_qff40_val_tqr = lookUp(bits, col_inc, Tsack1_qff40_tqr,"ff40");
		double Tsack1_qff0_val_tqr = lookUp(bits, col_inc, Tsack1_qff0_tqr,"ff0");
		double Tsack1_qtt_val_tqr = lookUp(bits, col_inc, Tsack1_qtt_tqr,"tt");
		double Tsack1_qss85_val_tqr = lookUp(bits, col_inc, Tsack1_qss85_tqr,"ss85");
		
		Message.print("\ngeting sack1_q rise data Done.\n");
		// wl_open delay
		double[] Twl_openff125_max = (double[]) DataMap.get("wl_open_ff_1.32_125_max"),
				Twl_opentt_max = (double[]) DataMap.get("wl_open_tt_1.2_25_max"),
				Twl_openss125_max = (double[]) DataMap.get("wl_open_ss_1.08_125_max"),
				Twl_openff0_max = (double[]) DataMap.get("wl_open_ff_1.32_0_max"),
				Twl_openff40_max = (double[]) DataMap.get("wl_open_ff_1.32_-40_max"),
				Twl_openss40_max = (double[]) DataMap.get("wl_open_ss_1.08_-40_max"),
				Twl_openss85_max = (double[]) DataMap.get("wl_open_ss_1.00_85_max");
		
		double[] Twl_openff125_min = (double[]) DataMap.get("wl_open_ff_1.32_125_min"),
			Twl_opentt_min = (double[]) DataMap.get("wl_open_tt_1.2_25_min"),
			Twl_openss125_min = (double[]) DataMap.get("wl_open_ss_1.08_125_min"),
			Twl_openff0_min = (double[]) DataMap.get("wl_open_ff_1.32_0_min"),
			Twl_openff40_min = (double[]) DataMap.get("wl_open_ff_1.32_-40_min"),
			Twl_openss40_min = (double[]) DataMap.get("wl_open_ss_1.08_-40_min"),
			Twl_openss85_min = (double[]) DataMap.get("wl_open_ss_1.00_85_min");
		Message.print("\ngeting wl_open data .....\n");
		Message.print("fac1: "+fac1+" = "+"("+maxCol+"-"+bits+")"+"/("+maxCol+"-"+minCol+")\n");
		double Twl_openssn40_val = lookUp(real_rows,row_inc, Twl_openss40_max,"ss40") * fac1 + lookUp(real_rows,row_inc, Twl_openss40_min,"ss40") * fac2;
		double Twl_openss125_val = lookUp(real_rows,row_inc, Twl_openss125_max,"ss125") * fac1 + lookUp(real_rows,row_inc, Twl_openss125_min,"ss125") * fac2;
		double Twl_openff125_val = lookUp(real_rows,row_inc, Twl_openff125_max,"ff125") * fac1 + lookUp(real_rows,row_inc, Twl_openff125_min,"ff125") * fac2;
		double Twl_openffn40_val = lookUp(real_rows,row_inc, Twl_openff40_max,"ff40") * fac1 + lookUp(real_rows,row_inc, Twl_openff40_min,"ff40") * fac2;
		double Twl_openff0_val = lookUp(real_rows,row_inc, Twl_openff0_max,"ff0") * fac1 + lookUp(real_rows,row_inc, Twl_openff0_min,"ff0") * fac2;
		double Twl_opentt_val = lookUp(real_rows,row_inc, Twl_opentt_max,"tt") * fac1 + lookUp(real_rows,row_inc, Twl_opentt_min,"tt") * fac2;
		double Twl_openss85_val = lookUp(real_rows,row_inc, Twl_openss85_max,"ss85") * fac1 + lookUp(real_rows,row_inc, Twl_openss85_min,"ss85") * fac2;
		// The wl_open values go to PowerMap in seconds (ns times 1e-9). Note that the tt key is
		// Twl_opentt25_val while the variable is Twl_opentt_val.
		PowerMap.put("Twl_openssn40_val", Twl_openssn40_val* 1e-9);
		PowerMap.put("Twl_openss125_val", Twl_openss125_val* 1e-9);
		PowerMap.put("Twl_openff125_val", Twl_openff125_val* 1e-9);
		PowerMap.put("Twl_openffn40_val", Twl_openffn40_val* 1e-9);
		PowerMap.put("Twl_openff0_val", Twl_openff0_val* 1e-9);
		PowerMap.put("Twl_opentt25_val", Twl_opentt_val* 1e-9);
		PowerMap.put("Twl_openss85_val", Twl_openss85_val* 1e-9);
		Message.print("\ngeting wl_open data Done.\n");
		
		double tass40, tass125,tass85, tatt, taff40, taff125, taff0,
		    tass40_f, tass40_r, tass125_f, tass125_r,
		    tatt_f, tatt_r, taff40_f, taff40_r,
		    taff0_f, taff0_r, taff125_f, taff125_r, tass85_r,tass85_f;
		Message.print("\nCalculating Ta data....\n");
		Message.print("\n ss margin: "+ta_margin_ss+"\n");
		Message.print(" ff margin: "+ta_margin_ff+"\n");
		Message.print(" tt margin: "+ta_margin_tt+"\n");
		// Ta = clk_emclk + emclk_sack1 + sack1_q
		tass40_f = roundDouble((Tclk_emclkss40_val + Temclk_sack1ss40_val + Tsack1_qss40_val_tqf),3)*ta_margin_ss;
		tass125_f = roundDouble((Tclk_emclkss125_val + Temclk_sack1ss125_val
				+ Tsack1_qss125_val_tqf), 3)*ta_margin_ss;
		taff125_f = roundDouble((Tclk_emclkff125_val + Temclk_sack1ff125_val
				+ Tsack1_qff125_val_tqf), 3)*ta_margin_ff;
		taff40_f =  roundDouble((Tclk_emclkff40_val + Temclk_sack1ff40_val
				+ Tsack1_qff40_val_tqf), 3)*ta_margin_ff;
		taff0_f = roundDouble((Tclk_emclkff0_val + Temclk_sack1ff0_val + Tsack1_qff0_val_tqf), 3)*ta_margin_ff;
		tatt_f = roundDouble((Tclk_emclktt_val + Temclk_sack1tt_val + Tsack1_qtt_val_tqf), 3)*ta_margin_tt;
		tass85_f = roundDouble((Tclk_emclkss85_val + Temclk_sack1ss85_val
				+ Tsack1_qss85_val_tqf), 3)*ta_margin_ss;
		Message.print(" tass40_f: "+tass40_f+" = ("+Tclk_emclkss40_val+"+"+Temclk_sack1ss40_val+"+"+Tsack1_qss40_val_tqf+")\n");
		Message.print(" tass125_f "+tass125_f+"= ("+Tclk_emclkss125_val+"+"+Temclk_sack1ss125_val+"+"+Tsack1_qss125_val_tqf+")\n");
		Message.print(" taff125_f "+taff125_f+"= ("+Tclk_emclkff125_val+"+"+Temclk_sack1ff125_val+"+"+Tsack1_qff125_val_tqf+")\n");
		Message.print(" taff40_f "+taff40_f+"= ("+Tclk_emclkff40_val+"+"+Temclk_sack1ff40_val+"+"+Tsack1_qff40_val_tqf+")\n");
		Message.print(" taff0_f "+taff0_f+"= ("+Tclk_emclkff0_val+"+"+Temclk_sack1ff0_val+"+"+Tsack1_qff0_val_tqf+")\n");
		Message.print(" tatt_f "+tatt_f+"= ("+Tclk_emclktt_val+"+"+Temclk_sack1tt_val+"+"+Tsack1_qtt_val_tqf+")\n");		
		Message.print(" tass85_f "+tass85_f+"= ("+Tclk_emclkss85_val+"+"+Temclk_sack1ss85_val+"+"+Tsack1_qss85_val_tqf+")\n");
		tass40_r = roundDouble((Tclk_emclkss40_val + Temclk_sack1ss40_val + Tsack1_qss40_val_tqr),3)*ta_margin_ss;
		tass125_r = roundDouble((Tclk_emclkss125_val + Temclk_sack1ss125_val
				+ Tsack1_qss125_val_tqr), 3)*ta_margin_ss;
		taff125_r = roundDouble((Tclk_emclkff125_val + Temclk_sack1ff125_val
				+ Tsack1_qff125_val_tqr), 3)*ta_margin_ff;
		taff40_r = roundDouble((Tclk_emclkff40_val + Temclk_sack1ff40_val
				+ Tsack1_qff40_val_tqr), 3)*ta_margin_ff;
		taff0_r  = roundDouble((Tclk_emclkff0_val + Temclk_sack1ff0_val + Tsack1_qff0_val_tqr), 3)*ta_margin_ff;
		tatt_r   = roundDouble((Tclk_emclktt_val + Temclk_sack1tt_val + Tsack1_qtt_val_tqr), 3)*ta_margin_tt;
		tass85_r = roundDouble((Tclk_emclkss85_val + Temclk_sack1ss85_val
				+ Tsack1_qss85_val_tqr), 3)*ta_margin_ss;
		//debug
		Message.print(" tass40_r: "+tass40_r+" = ("+Tclk_emclkss40_val+"+"+Temclk_sack1ss40_val+"+"+Tsack1_qss40_val_tqr+")\n");
		Message.print(" tass125_r "+tass125_r+"= ("+Tclk_emclkss125_val+"+"+Temclk_sack1ss125_val+"+"+Tsack1_qss125_val_tqr+")\n");
		Message.print(" taff125_r "+taff125_r+"= ("+Tclk_emclkff125_val+"+"+Temclk_sack1ff125_val+"+"+Tsack1_qff125_val_tqr+")\n");
		Message.print(" taff40_r "+taff40_r+"= ("+Tclk_emclkff40_val+"+"+Temclk_sack1ff40_val+"+"+Tsack1_qff40_val_tqr+")\n");
		Message.print(" taff0_r "+taff0_r+"= ("+Tclk_emclkff0_val+"+"+Temclk_sack1ff0_val+"+"+Tsack1_qff0_val_tqr+")\n");
		Message.print(" tatt_r "+tatt_r+"= ("+Tclk_emclktt_val+"+"+Temclk_sack1tt_val+"+"+Tsack1_qtt_val_tqr+")\n");
		Message.print(" tass85_r "+tass85_r+"= ("+Tclk_emclkss85_val+"+"+Temclk_sack1ss85_val+"+"+Tsack1_qss85_val_tqr+")\n");
		
		//add margin
		if(ymux==16&&(rows>=129&&rows<=512))
		{
			tass40_f=tass40_f+0.25;
			tass40_r=tass40_r+0.25;
			tass125_r=tass125_r+0.25;
			tass125_f=tass125_f+0.25;
			tatt_f=tatt_f+0.4;
			tatt_r=tatt_r+0.4;
		}
		if(ymux==16&&(rows>=64&&rows<=128))
		{
			tass40_f=tass40_f+0.1;
			tass40_r=tass40_r+0.1;
			tass125_r=tass125_r+0.1;
			tass125_f=tass125_f+0.1;
			tatt_f=tatt_f+0.1;
			tatt_r=tatt_r+0.1;
		}
		if(ymux==4)
		{
			tass40_f=tass40_f+0.1;
			tass40_r=tass40_r+0.1;
			tass125_r=tass125_r+0.1;
			tass125_f=tass125_f+0.1;
			tatt_f=tatt_f+0.1;
			tatt_r=tatt_r+0.1;
		}
		
		
		// Each corner's Ta is the larger of fall and rise, and ta_clk is 0.8 of it. Only the
		// ta_clk values go into Final_Data here, while the full Ta values go into Params.
		tass40 = (tass40_f >= tass40_r) ? tass40_f : tass40_r;  
		double ta_clkss40   = (tass40*0.8);
		
		tass125 = (tass125_f >= tass125_r) ? tass125_f : tass125_r;  
		double ta_clkss125   = (tass125*0.8);
		
		tass85 = (tass85_f >= tass85_r) ? tass85_f : tass85_r;  
		double ta_clkss85   = (tass85*0.8);
		
		tatt = (tatt_f >= tatt_r) ? tatt_f : tatt_r;    
		double ta_clktt  = (tatt*0.8);

        taff40 = (taff40_f >= taff40_r) ? taff40_f : taff40_r;  
        double ta_clkff40   = (taff40*0.8);
		
		taff125 = (taff125_f >= taff125_r) ? taff125_f : taff125_r;  
		double ta_clkff125   = (taff125*0.8);
		
		taff0 = (taff0_f >= taff0_r) ? taff0_f : taff0_r;  
		double ta_clkff0     = (taff0*0.8);
		
		Final_Data.put("ta_clkss125", ta_clkss125);
		Final_Data.put("ta_clkss40", ta_clkss40);
		Final_Data.put("ta_clktt", ta_clktt);
		Final_Data.put("ta_clkff40", ta_clkff40);
		Final_Data.put("ta_clkff125", ta_clkff125);
		Final_Data.put("ta_clkff0", ta_clkff0);
		Final_Data.put("ta_clkss85", ta_clkss85);
		
		Message.print("\n tass40: "+tass40+"\n tass125 "+tass125+"\n taff125 "+taff125+"\n taff40 "+taff40+"\n taff0 "+taff0+"\n tatt "+tatt+"\n tass85 "+tass85+"\n");
		Message.print("\nCalculating Ta data Done.\n");
		
		// cycle-to-cycle values only apply to dual-port and two-port memories
		double tccss40  = (!isdp() && !is2p()) ? 0 : tass40;
		double tccss125 = (!isdp() && !is2p()) ? 0 : tass125;
		double tcctt    = (!isdp() && !is2p()) ? 0 : tatt;
		double tccff125 = (!isdp() && !is2p()) ? 0 : taff125;
		double tccff40  = (!isdp() && !is2p()) ? 0 : taff40;
		double tccff0   = (!isdp() && !is2p()) ? 0 : taff0;
		double tccss85  = (!isdp() && !is2p()) ? 0 : tass85;

		// calculate power value
		double icellss_n40, icelltt_25, icellff_125, icellss_85, icellss_125, icellff_n40, icellff_0;
		double iclkdrvss_n40, iclkdrvtt_25, iclkdrvff_125, iclkdrvss_85, iclkdrvss_125, iclkdrvff_n40, iclkdrvff_0;
		double iclkdwvss_n40, iclkdwvtt_25, iclkdwvff_125, iclkdwvss_85, iclkdwvss_125, iclkdwvff_n40, iclkdwvff_0;
		
		double ixdecrss_n40, ixdecrtt_25, ixdecrff_125, ixdecrss_85, ixdecrss_125, ixdecrff_n40, ixdecrff_0;
		double ixdecwss_n40, ixdecwtt_25, ixdecwff_125, ixdecwss_85, ixdecwss_125, ixdecwff_n40, ixdecwff_0;
		
		double iymuxw0ss_n40, iymuxw0tt_25, iymuxw0ff_125, iymuxw0ss_85, iymuxw0ss_125, iymuxw0ff_n40, iymuxw0ff_0;
		double iymuxw1ss_n40, iymuxw1tt_25, iymuxw1ff_125, iymuxw1ss_85, iymuxw1ss_125, iymuxw1ff_n40, iymuxw1ff_0;
		double iymuxwss_n40, iymuxwtt_25, iymuxwff_125, iymuxwss_85, iymuxwss_125, iymuxwff_n40, iymuxwff_0;
		
		double iymuxr0ss_n40, iymuxr0tt_25, iymuxr0ff_125, iymuxr0ss_85, iymuxr0ss_125, iymuxr0ff_n40, iymuxr0ff_0;
		double iymuxr1ss_n40, iymuxr1tt_25, iymuxr1ff_125, iymuxr1ss_85, iymuxr1ss_125, iymuxr1ff_n40, iymuxr1ff_0;
		double iymuxrss_n40, iymuxrtt_25, iymuxrff_125, iymuxrss_85, iymuxrss_125, iymuxrff_n40, iymuxrff_0;
		
		double iccwss_n40, iccwss_125, iccwss_85, iccwtt_25, iccwff_n40, iccwff_0, iccwff_125;
		double iccrss_n40, iccrss_125, iccrss_85, iccrtt_25, iccrff_n40, iccrff_0, iccrff_125;
		double isbss_n40, isbss_125, isbtt_25, isbss_85, isbff_n40, isbff_0, isbff_125;
		
		double isbcellss_n40, isbcelltt_25, isbcellff_125, isbcellss_85, isbcellss_125, isbcellff_n40, isbcellff_0;
		double isbclkdrvss_n40, isbclkdrvtt_25, isbclkdrvff_125, isbclkdrvss_85, isbclkdrvss_125, isbclkdrvff_n40, isbclkdrvff_0;
		double isbxdecss_n40, isbxdectt_25, isbxdecff_125, isbxdecss_85, isbxdecss_125, isbxdecff_n40, isbxdecff_0;
		double isbymuxoffss_n40, isbymuxofftt_25, isbymuxoffff_125, isbymuxoffss_85, isbymuxoffss_125, isbymuxoffff_n40, isbymuxoffff_0;
		
		double tclkhss_n40, tclkhtt_25, tclkhff_125, tclkhss_85, tclkhss_125, tclkhff_n40, tclkhff_0;
		double tclklss_n40, tclkltt_25, tclklff_125, tclklss_85, tclklss_125, tclklff_n40, tclklff_0;		
		
		// DataMap holds uW-scaled values, convert back
		tclkhss_n40 = ((Double) DataMap.get("power_ss_1.08_-40_tckh"))*1e-6;
		tclkhss_125 = ((Double) DataMap.get("power_ss_1.08_125_tckh"))*1e-6;
		tclkhtt_25 = ((Double) DataMap.get("power_tt_1.2_25_tckh"))*1e-6;
		tclkhff_n40 = ((Double) DataMap.get("power_ff_1.32_-40_tckh"))*1e-6;
		tclkhff_0 = ((Double) DataMap.get("power_ff_1.32_0_tckh"))*1e-6;
		tclkhff_125 = ((Double) DataMap.get("power_ff_1.32_125_tckh"))*1e-6;
		tclkhss_85 = ((Double) DataMap.get("power_ss_1.00_85_tckh"))*1e-6;
		
		tclklss_n40 = ((Double) DataMap.get("power_ss_1.08_-40_tckl"))*1e-6;  
		tclklss_125 = ((Double) DataMap.get("power_ss_1.08_125_tckl"))*1e-6;  
		tclkltt_25 = ((Double) DataMap.get("power_tt_1.2_25_tckl"))*1e-6;  
		tclklff_n40 = ((Double) DataMap.get("power_ff_1.32_-40_tckl"))*1e-6;  
		tclklff_0 = ((Double) DataMap.get("power_ff_1.32_0_tckl"))*1e-6;  
		tclklff_125 = ((Double) DataMap.get("power_ff_1.32_125_tckl"))*1e-6;  
		tclklss_85 = ((Double) DataMap.get("power_ss_1.00_85_tckl"))*1e-6;
		
		iclkdrvss_n40 = ((Double) DataMap.get("power_ss_1.08_-40_ilogic_r"));   //action power
		iclkdrvss_125 = ((Double) DataMap.get("power_ss_1.08_125_ilogic_r"));  
		iclkdrvtt_25 = ((Double) DataMap.get("power_tt_1.2_25_ilogic_r"));  
		iclkdrvff_125 = ((Double) DataMap.get("power_ff_1.32_125_ilogic_r"));  
		iclkdrvff_0 = ((Double) DataMap.get("power_ff_1.32_0_ilogic_r"));  
		iclkdrvff_n40 = ((Double) DataMap.get("power_ff_1.32_-40_ilogic_r"));  
		iclkdrvss_85 = ((Double) DataMap.get("power_ss_1.00_85_ilogic_r"));  //action power
		
		iclkdwvss_n40 = ((Double) DataMap.get("power_ss_1.08_-40_ilogic_w"));   //action power
		iclkdwvss_125 = ((Double) DataMap.get("power_ss_1.08_125_ilogic_w"));  
		iclkdwvtt_25 = ((Double) DataMap.get("power_tt_1.2_25_ilogic_w"));  
		iclkdwvff_125 = ((Double) DataMap.get("power_ff_1.32_125_ilogic_w")); //action power 
		iclkdwvff_0 = ((Double) DataMap.get("power_ff_1.32_0_ilogic_w")); 
		iclkdwvff_n40 = ((Double) DataMap.get("power_ff_1.32_-40_ilogic_w"));   
		iclkdwvss_85 = ((Double) DataMap.get("power_ss_1.00_85_ilogic_w"));  //action power
		
		ixdecrss_n40 = ((Double) DataMap.get("power_ss_1.08_-40_ixdec_r"));  
		ixdecrss_125 = ((Double) DataMap.get("power_ss_1.08_125_ixdec_r")); 
		ixdecrtt_25 = ((Double) DataMap.get("power_tt_1.2_25_ixdec_r")); 
		ixdecrff_n40 = ((Double) DataMap.get("power_ff_1.32_-40_ixdec_r")); 
		ixdecrff_0 = ((Double) DataMap.get("power_ff_1.32_0_ixdec_r")); 
		ixdecrff_125 = ((Double) DataMap.get("power_ff_1.32_125_ixdec_r")); 
		ixdecrss_85 = ((Double) DataMap.get("power_ss_1.00_85_ixdec_r")); 
		
		ixdecwss_n40 = ((Double) DataMap.get("power_ss_1.08_-40_ixdec_w"));  
		ixdecwss_125 = ((Double) DataMap.get("power_ss_1.08_125_ixdec_w")); 
		ixdecwtt_25 = ((Double) DataMap.get("power_tt_1.2_25_ixdec_w")); 
		ixdecwff_n40 = ((Double) DataMap.get("power_ff_1.32_-40_ixdec_w")); 
		ixdecwff_0 = ((Double) DataMap.get("power_ff_1.32_0_ixdec_w")); 
		ixdecwff_125 = ((Double) DataMap.get("power_ff_1.32_125_ixdec_w")); 
		ixdecwss_85 = ((Double) DataMap.get("power_ss_1.00_85_ixdec_w")); 
		
		iymuxw0ss_n40 = ((Double) DataMap.get("power_ss_1.08_-40_iymux_w0"));
		iymuxw0ss_125 = ((Double) DataMap.get("power_ss_1.08_125_iymux_w0"));
		iymuxw0tt_25 = ((Double) DataMap.get("power_tt_1.2_25_iymux_w0"));
		iymuxw0ff_n40 = ((Double) DataMap.get("power_ff_1.32_-40_iymux_w0"));
		iymuxw0ff_0 = ((Double) DataMap.get("power_ff_1.32_0_iymux_w0"));
		iymuxw0ff_125 = ((Double) DataMap.get("power_ff_1.32_125_iymux_w0"));
		iymuxw0ss_85 = ((Double) DataMap.get("power_ss_1.00_85_iymux_w0"));
		
		iymuxw1ss_n40 = ((Double) DataMap.get("power_ss_1.08_-40_iymux_w1"));
		iymuxw1ss_125 = ((Double) DataMap.get("power_ss_1.08_125_iymux_w1"));
		iymuxw1tt_25 = ((Double) DataMap.get("power_tt_1.2_25_iymux_w1"));
		iymuxw1ff_n40 = ((Double) DataMap.get("power_ff_1.32_-40_iymux_w1"));
		iymuxw1ff_0 = ((Double) DataMap.get("power_ff_1.32_0_iymux_w1"));
		iymuxw1ff_125 = ((Double) DataMap.get("power_ff_1.32_125_iymux_w1"));
		iymuxw1ss_85 = ((Double) DataMap.get("power_ss_1.00_85_iymux_w1"));
		
		// average of w0/w1 per io
		iymuxwss_n40 = ((iymuxw0ss_n40+iymuxw1ss_n40)/ioarray)/2; //action power
		iymuxwss_125 = ((iymuxw0ss_125+iymuxw1ss_125)/ioarray)/2; //action power
		iymuxwtt_25 = ((iymuxw0tt_25+iymuxw1tt_25)/ioarray)/2; //action power
		iymuxwff_n40 = ((iymuxw0ff_n40+iymuxw1ff_n40)/ioarray)/2; //action power
		iymuxwff_0 = ((iymuxw0ff_0+iymuxw1ff_0)/ioarray)/2; //action power
		iymuxwff_125 = ((iymuxw0ff_125+iymuxw1ff_125)/ioarray)/2; //action power
		iymuxwss_85 = ((iymuxw0ss_85+iymuxw1ss_85)/ioarray)/2; //action power
		
		iymuxr0ss_n40 = ((Double) DataMap.get("power_ss_1.08_-40_iymux_r0"));      
		iymuxr0ss_125 = ((Double) DataMap.get("power_ss_1.08_125_iymux_r0"));
		iymuxr0tt_25 = ((Double) DataMap.get("power_tt_1.2_25_iymux_r0"));
		iymuxr0ff_n40 = ((Double) DataMap.get("power_ff_1.32_-40_iymux_r0"));
		iymuxr0ff_0 = ((Double) DataMap.get("power_ff_1.32_0_iymux_r0"));
		iymuxr0ff_125 = ((Double) DataMap.get("power_ff_1.32_125_iymux_r0"));
		iymuxr0ss_85 = ((Double) DataMap.get("power_ss_1.00_85_iymux_r0"));     
		
		iymuxr1ss_n40 = ((Double) DataMap.get("power_ss_1.08_-40_iymux_r1"));
		iymuxr1ss_125 = ((Double) DataMap.get("power_ss_1.08_125_iymux_r1"));
		iymuxr1tt_25 = ((Double) DataMap.get("power_tt_1.2_25_iymux_r1"));
		iymuxr1ff_n40 = ((Double) DataMap.get("power_ff_1.32_-40_iymux_r1"));
		iymuxr1ff_0 = ((Double) DataMap.get("power_ff_1.32_0_iymux_r1"));
		iymuxr1ff_125 = ((Double) DataMap.get("power_ff_1.32_125_iymux_r1"));
		iymuxr1ss_85 = ((Double) DataMap.get("power_ss_1.00_85_iymux_r1"));
		
		iymuxrss_n40 = ((iymuxr0ss_n40+iymuxr1ss_n40)/ioarray)/2; //action power
		iymuxrss_125 = ((iymuxr0ss_125+iymuxr1ss_125)/ioarray)/2; //action power
		iymuxrtt_25 = ((iymuxr0tt_25+iymuxr1tt_25)/ioarray)/2; //action power
		iymuxrff_n40 = ((iymuxr0ff_n40+iymuxr1ff_n40)/ioarray)/2; //action power
		iymuxrff_0 = ((iymuxr0ff_0+iymuxr1ff_0)/ioarray)/2; //action power
		iymuxrff_125 = ((iymuxr0ff_125+iymuxr1ff_125)/ioarray)/2; //action power
		iymuxrss_85 = ((iymuxr0ss_85+iymuxr1ss_85)/ioarray)/2; //action power

		icellss_n40 = ((Double) DataMap.get("power_ss_1.08_-40_iread"));
		icellss_125 = ((Double) DataMap.get("power_ss_1.08_125_iread"));
		icelltt_25 = ((Double) DataMap.get("power_tt_1.2_25_iread"));
		icellff_n40 = ((Double) DataMap.get("power_ff_1.32_-40_iread"));
		icellff_0 = ((Double) DataMap.get("power_ff_1.32_0_iread"));
		icellff_125 = ((Double) DataMap.get("power_ff_1.32_125_iread"));
		icellss_85 = ((Double) DataMap.get("power_ss_1.00_85_iread"));
		
		isbcellss_n40 = ((Double) DataMap.get("power_ss_1.08_-40_leakage"));
		isbcellss_125 = ((Double) DataMap.get("power_ss_1.08_125_leakage"));
		isbcelltt_25 = ((Double) DataMap.get("power_tt_1.2_25_leakage"));
		isbcellff_n40 = ((Double) DataMap.get("power_ff_1.32_-40_leakage"));
		isbcellff_0 = ((Double) DataMap.get("power_ff_1.32_0_leakage"));
		isbcellff_125 = ((Double) DataMap.get("power_ff_1.32_125_leakage"));
		isbcellss_85 = ((Double) DataMap.get("power_ss_1.00_85_leakage"));
		
		isbclkdrvss_n40 = ((Double) DataMap.get("power_ss_1.08_-40_ilogic_off"));
		isbclkdrvss_125 = ((Double) DataMap.get("power_ss_1.08_125_ilogic_off"));  
		isbclkdrvtt_25 = ((Double) DataMap.get("power_tt_1.2_25_ilogic_off"));  
		isbclkdrvff_n40 = ((Double) DataMap.get("power_ff_1.32_-40_ilogic_off")); 
		isbclkdrvff_0 = ((Double) DataMap.get("power_ff_1.32_0_ilogic_off")); 
		isbclkdrvff_125 = ((Double) DataMap.get("power_ff_1.32_125_ilogic_off")); 
		isbclkdrvss_85 = ((Double) DataMap.get("power_ss_1.00_85_ilogic_off"));
		
		// Decoder leakage is divided by xdec_margin before being multiplied by rows in the standby
		// sum.
		isbxdecss_n40 = ((Double) DataMap.get("power_ss_1.08_-40_ixdec_off"))/xdec_margin;  
		isbxdecss_125 = ((Double) DataMap.get("power_ss_1.08_125_ixdec_off"))/xdec_margin; 
		isbxdectt_25 = ((Double) DataMap.get("power_tt_1.2_25_ixdec_off"))/xdec_margin; 
		isbxdecff_n40 = ((Double) DataMap.get("power_ff_1.32_-40_ixdec_off"))/xdec_margin; 
		isbxdecff_0 = ((Double) DataMap.get("power_ff_1.32_0_ixdec_off"))/xdec_margin; 
		isbxdecff_125 = ((Double) DataMap.get("power_ff_1.32_125_ixdec_off"))/xdec_margin; 
		isbxdecss_85 = ((Double) DataMap.get("power_ss_1.00_85_ixdec_off"))/xdec_margin; 
		
		isbymuxoffss_n40 = ((Double) DataMap.get("power_ss_1.08_-40_iymux_off")); 
		isbymuxoffss_125 = ((Double) DataMap.get("power_ss_1.08_125_iymux_off")); 
		isbymuxofftt_25 = ((Double) DataMap.get("power_tt_1.2_25_iymux_off")); 
		isbymuxoffff_n40 = ((Double) DataMap.get("power_ff_1.32_-40_iymux_off")); 
		isbymuxoffff_0 = ((Double) DataMap.get("power_ff_1.32_0_iymux_off"));   
		isbymuxoffff_125 = ((Double) DataMap.get("power_ff_1.32_125_iymux_off"));
		isbymuxoffss_85 = ((Double) DataMap.get("power_ss_1.00_85_iymux_off"));   
		
		// ICC: cell + clock driver + xdec + ymux
		
		iccwss_n40 = roundDouble(((cols * icellss_n40 * Twl_openssn40_val / 1000) + (iclkdwvss_n40 + ixdecwss_n40) 
				/ Frequency + ((iymuxwss_n40) * bits) / Frequency), 3);
		iccwss_125 = roundDouble(((cols * icellss_125 * Twl_openss125_val / 1000) + (iclkdwvss_125 + ixdecwss_125) 
				/ Frequency + ((iymuxwss_125) * bits) / Frequency), 3);
		iccwss_85 = roundDouble(((cols * icellss_85 * Twl_openss85_val / 1000) + (iclkdwvss_85 + ixdecwss_85) 
				/ Frequency + ((iymuxwss_85) * bits) / Frequency), 3);
		// Read currents use the same formula with the _r clock-driver, decoder and ymux values;
		// the cell term is identical for read and write.
		iccrss_n40 = roundDouble(((cols * icellss_n40 * Twl_openssn40_val / 1000) + (iclkdrvss_n40 + ixdecrss_n40) 
				/ Frequency + ((iymuxrss_n40) * bits) / Frequency), 3);
		iccrss_125 = roundDouble(((cols * icellss_125 * Twl_openss125_val / 1000) + (iclkdrvss_125 + ixdecrss_125) 
				/ Frequency + ((iymuxrss_125) * bits) / Frequency), 3);
		iccrss_85 = roundDouble(((cols * icellss_85 * Twl_openss85_val / 1000) + (iclkdrvss_85 + ixdecrss_85) 
				/ Frequency + ((iymuxrss_85) * bits) / Frequency), 3);
		iccwtt_25 = roundDouble(((cols * icelltt_25 * Twl_opentt_val / 1000) + (iclkdwvtt_25 + ixdecwtt_25) 
				/ Frequency + ((iymuxwtt_25) * bits) / Frequency), 3);
		iccrtt_25 = roundDouble(((cols * icelltt_25 * Twl_opentt_val / 1000) + (iclkdrvtt_25 + ixdecrtt_25) 
				/ Frequency + ((iymuxrtt_25) * bits) / Frequency), 3);
		iccwff_n40 = roundDouble(((cols * icellff_n40 * Twl_openffn40_val / 1000) + (iclkdwvff_n40 + ixdecwff_n40) 
				/ Frequency + ((iymuxwff_n40) * bits) / Frequency), 3);
		iccwff_0 = roundDouble(((cols * icellff_0 * Twl_openff0_val / 1000) + (iclkdwvff_0 + ixdecwff_0) 
				/ Frequency + ((iymuxwff_0) * bits) / Frequency), 3);
		iccwff_125 = roundDouble(((cols * icellff_125 * Twl_openff125_val / 1000) + (iclkdwvff_125 + ixdecwff_125) 
				/ Frequency + ((iymuxwff_125) * bits) / Frequency), 3);
		iccrff_n40 = roundDouble(((cols * icellff_n40 * Twl_openffn40_val / 1000) + (iclkdrvff_n40 + ixdecrff_n40) 
				/ Frequency + ((iymuxrff_n40) * bits) / Frequency), 3);
		iccrff_0 = roundDouble(((cols * icellff_0 * Twl_openff0_val / 1000) + (iclkdrvff_0 + ixdecrff_0) 
				/ Frequency + ((iymuxrff_0) * bits) / Frequency), 3);
		iccrff_125 = roundDouble(((cols * icellff_125 * Twl_openff125_val / 1000) + (iclkdrvff_125 + ixdecrff_125) 
				/ Frequency + ((iymuxrff_125) * bits) / Frequency), 3);
		
        Message.print("\nCalculating Dynamic power ....\n");
        Message.print(" iccwss_n40 = roundDouble(((cols * icellss_n40 * Twl_openssn40_val / 1000) + (iclkdwvss_n40 + ixdecwss_n40) /Frequency + ((iymuxwss_n40) * bits) /Frequency), \n" );
        Message.print(iccwss_n40+" "+cols + " " + icellss_n40 + " " + Twl_openssn40_val+" " + iclkdwvss_n40 + " " + ixdecwss_n40 + " " + 
        		Frequency+" " + iymuxwss_n40 +" " + bits+" " + Frequency+"\n");
        Message.print(" iccwss_125 = roundDouble(((cols * icellss_125 * Twl_openss125_val / 1000) + (iclkdwvss_125 + ixdecwss_125) /Frequency + ((iymuxwss_125) * bits) /Frequency), \n" );
        Message.print(iccwss_125+" "+cols + " " + icellss_125 + " " + Twl_openss125_val+" " + iclkdwvss_125 + " " + ixdecwss_125 + " " + 
        		Frequency+" " + iymuxwss_125 +" " + bits+" " + Frequency+"\n");
        Message.print(" iccwss_85 = roundDouble(((cols * icellss_85 * Twl_openss85_val / 1000) + (iclkdwvss_85 + ixdecwss_85) /Frequency + ((iymuxwss_85) * bits) /Frequency), \n" );
        Message.print(iccwss_85+" "+cols + " " + icellss_85 + " " + Twl_openss85_val+" " + iclkdwvss_85 + " " + ixdecwss_85 + " " + 
        		Frequency+" " + iymuxwss_85 +" " + bits+" " + Frequency+"\n");        
        Message.print(" iccrss_n40 = roundDouble(((cols * icellss_n40 * Twl_openssn40_val / 1000) + (iclkdrvss_n40 + ixdecrss_n40) /Frequency + ((iymuxrss_n40) * bits) /Frequency), \n" );
        Message.print(iccrss_n40+" "+cols + " " + icellss_n40 + " " + Twl_openssn40_val+" " + iclkdrvss_n40 + " " + ixdecrss_n40 + " " + 
        		Frequency+" " + iymuxrss_n40 +" " + bits+" " + Frequency+"\n");
        Message.print(" iccrss_125 = roundDouble(((cols * icellss_125 * Twl_openss125_val / 1000) + (iclkdrvss_125 + ixdecrss_125) /Frequency + ((iymuxrss_125) * bits) /Frequency), \n" );
        Message.print(iccrss_125+" "+cols + " " + icellss_125 + " " + Twl_openss125_val+" " + iclkdrvss_125 + " " + ixdecrss_125 + " " + 
        		Frequency+" " + iymuxrss_85 +" " + bits+" " + Frequency+"\n");
        Message.print(" iccrss_85 = roundDouble(((cols * icellss_85 * Twl_openss85_val / 1000) + (iclkdrvss_85 + ixdecrss_85) /Frequency + ((iymuxrss_85) * bits) /Frequency), \n" );
        Message.print(iccrss_85+" "+cols + " " + icellss_85 + " " + Twl_openss85_val+" " + iclkdrvss_85 + " " + ixdecrss_85 + " " + 
        		Frequency+" " + iymuxrss_85 +" " + bits+" " + Frequency+"\n");
        Message.print(" iccwtt_25 = roundDouble(((cols * icelltt_25 * Twl_opentt_val / 1000) + (iclkdwvtt_25 + ixdecwtt_25) /Frequency + ((iymuxwtt_25) * bits) /Frequency), \n" );
        Message.print(iccwtt_25+" "+cols + " " + icelltt_25 + " " + Twl_opentt_val+" " + iclkdwvtt_25 + " " + ixdecwtt_25 + " " + 
        		Frequency+" " + iymuxwtt_25 +" " + bits+" " + Frequency+"\n");
        Message.print(" iccrtt_25 = roundDouble(((cols * icelltt_25 * Twl_opentt_val / 1000) + (iclkdrvtt_25 + ixdecrtt_25) /Frequency + ((iymuxrtt_25) * bits) /Frequency), \n" );
        Message.print(iccrtt_25+" "+cols + " " + icelltt_25 + " " + Twl_opentt_val+" " + iclkdrvtt_25 + " " + ixdecrtt_25 + " " + 
        		Frequency+" " + iymuxrtt_25 +" " + bits+" " + Frequency+"\n");
        Message.print(" iccwff_n40 = roundDouble(((cols * icellff_n40 * Twl_openffn40_val / 1000) + (iclkdwvff_n40 + ixdecwff_n40) /Frequency + ((iymuxwff_n40) * bits) /Frequency), \n" );
        Message.print(iccwff_n40+" "+cols + " " + icellff_n40 + " " + Twl_openffn40_val+" " + iclkdwvff_n40 + " " + ixdecwff_n40 + " " + 
        		Frequency+" " + iymuxwff_n40 +" " + bits+" " + Frequency+"\n");
        Message.print(" iccwff_0 = roundDouble(((cols * icellff_0 * Twl_openff0_val / 1000) + (iclkdwvff_0 + ixdecwff_0) /Frequency + ((iymuxwff_0) * bits) /Frequency), \n" );
        Message.print(iccwff_0+" "+cols + " " + icellff_0 + " " + Twl_openff0_val+" " + iclkdwvff_0 + " " + ixdecwff_0 + " " + 
        		Frequency+" " + iymuxwff_0 +" " + bits+" " + Frequency+"\n");
        Message.print(" iccwff_125 = roundDouble(((cols * icellff_125 * Twl_openff125_val / 1000) + (iclkdwvff_125 + ixdecwff_125) /Frequency + ((iymuxwff_125) * bits) /Frequency), \n" );
        Message.print(iccwff_125+" "+cols + " " + icellff_125 + " " + Twl_openff125_val+" " + iclkdwvff_125 + " " + ixdecwff_125 + " " + 
        		Frequency+" " + iymuxwff_125 +" " + bits+" " + Frequency+"\n");
        Message.print(" iccrff_n40 = roundDouble(((cols * icellff_n40 * Twl_openffn40_val / 1000) + (iclkdrvff_n40 + ixdecrff_n40) /Frequency + ((iymuxrff_n40) * bits) /Frequency), \n" );
        Message.print(iccrff_n40+" "+cols + " " + icellff_n40 + " " + Twl_openffn40_val+" " + iclkdrvff_n40 + " " + ixdecrff_n40 + " " + 
        		Frequency+" " + iymuxrff_n40 +" " + bits+" " + Frequency+"\n");        
        Message.print(" iccrff_0 = roundDouble(((cols * icellff_0 * Twl_openff0_val / 1000) + (iclkdrvff_0 + ixdecrff_0) /Frequency + ((iymuxrff_0) * bits) /Frequency), \n" );
        Message.print(iccrff_0+" "+cols + " " + icellff_0 + " " + Twl_openff0_val+" " + iclkdrvff_0 + " " + ixdecrff_0 + " " + 
        		Frequency+" " + iymuxrff_0 +" " + bits+" " + Frequency+"\n");
        Message.print(" iccrff_125 = roundDouble(((cols * icellff_125 * Twl_openff125_val / 1000) + (iclkdrvff_125 + ixdecrff_125) /Frequency + ((iymuxrff_125) * bits) /Frequency), \n" );
        Message.print(iccrff_125+" "+cols + " " + icellff_125 + " " + Twl_openff125_val+" " + iclkdrvff_125 + " " + ixdecrff_125 + " " + 
        		Frequency+" " + iymuxrff_125 +" " + bits+" " + Frequency+"\n");
        Message.print("\nCalculating Dynamic power Done\n");
		// standby power in mW at the corner supply voltage
        Message.print("\nCalculating Standby power ....\n");
		// Standby is the cell leakage times words times bits, plus clock-driver leakage, plus
		// decoder leakage per row, plus per-bit ymux leakage, all times the corner supply voltage
		// over 1000. It is rounded to 6 places, and the voltage is 1.08 for ss, 1.00 for ss 85,
		// 1.2 for tt and 1.32 for ff.
		isbss_n40 = roundDouble(((isbcellss_n40 *words* bits) + isbclkdrvss_n40 + (isbxdecss_n40 * rows) + (isbymuxoffss_n40/ioarray) * bits) * 1.08 / 1000,6);
        Message.print(" isbss_n40 = roundDouble(((isbcellss_n40 * words * bits) + isbclkdrvss_n40 + (isbxdecss_n40 * rows) + (isbymuxoffss_n40/ioarray) * bits) * 1.08 / 1000\n");
        Message.print(isbss_n40+" " +isbcellss_n40+" " +words+" "+bits+" "+isbclkdrvss_n40+" "+isbxdecss_n40+
        		" "+rows+" " +isbymuxoffss_n40+" " + ioarray + " " + bits+"\n" );
		isbss_125 = roundDouble(((isbcellss_125 *words* bits) + isbclkdrvss_125 + (isbxdecss_125 * rows) + (isbymuxoffss_125/ioarray) * bits) * 1.08 / 1000,6);
        Message.print(" isbss_125 = roundDouble(((isbcellss_125 * words * bits) + isbclkdrvss_125 + (isbxdecss_125 * rows) + (isbymuxoffss_125/ioarray) * bits) * 1.08 / 1000\n");
        Message.print(isbss_125+" " +isbcellss_125+" " +words+" "+bits+" "+isbclkdrvss_125+" "+isbxdecss_125+
        		" "+rows+" " +isbymuxoffss_125+" " + ioarray + " " + bits+"\n" );
		isbss_85 = roundDouble(((isbcellss_85 *words* bits) + isbclkdrvss_85 + (isbxdecss_85 * rows) + (isbymuxoffss_85/ioarray) * bits) * 1.00 / 1000,6);
        Message.print(" isbss_85 = roundDouble(((isbcellss_85 * words * bits) + isbclkdrvss_85 + (isbxdecss_85 * rows) + (isbymuxoffss_85/ioarray) * bits) * 1.00 / 1000\n");
        Message.print(isbss_85+" " +isbcellss_85+" " +words+" "+bits+" "+isbclkdrvss_85+" "+isbxdecss_85+
        		" "+rows+" " +isbymuxoffss_85+" " + ioarray + " " + bits+"\n" );
		isbtt_25 = roundDouble(((isbcelltt_25 *words* bits) + isbclkdrvtt_25 + (isbxdectt_25 * rows) + (isbymuxofftt_25/ioarray) * bits) * 1.2 / 1000,6);
        Message.print(" isbtt_25 = roundDouble(((isbcelltt_25 * words * bits) + isbclkdrvtt_25 + (isbxdectt_25 * rows) + (isbymuxofftt_25/ioarray) * bits) * 1.2 / 1000\n");
        Message.print(isbtt_25+" " +isbcelltt_25+" " +words+" "+bits+" "+isbclkdrvtt_25+" "+isbxdectt_25+
        		" "+rows+" " +isbymuxofftt_25+" " + ioarray + " " + bits+"\n" );
		isbff_n40 = roundDouble(((isbcellff_n40 *words* bits) + isbclkdrvff_n40 + (isbxdecff_n40 * rows) + (isbymuxoffff_n40/ioarray) * bits) * 1.32 / 1000,6);
        Message.print(" isbff_n40 = roundDouble(((isbcellff_n40 * words * bits) + isbclkdrvff_n40 + (isbxdecff_n40 * rows) + (isbymuxoffff_n40/ioarray) * bits) * 1.32 / 1000\n");
        Message.print(isbff_n40+" " +isbcellff_n40+" " +words+" "+bits+" "+isbclkdrvff_n40+" "+isbxdecff_n40+
        		" "+rows+" " +isbymuxoffff_n40+" " + ioarray + " " + bits+"\n" );
		isbff_125 = roundDouble(((isbcellff_125 *words* bits) + isbclkdrvff_125 + (isbxdecff_125 * rows) + (isbymuxoffff_125/ioarray) * bits) * 1.32 / 1000,6);
        Message.print(" isbff_125 = roundDouble(((isbcellff_125 * words * bits) + isbclkdrvff_125 + (isbxdecff_125 * rows) + (isbymuxoffff_125/ioarray) * bits) * 1.32 / 1000\n");
        Message.print(isbff_125+" " +isbcellff_125+" " +words+" "+bits+" "+isbclkdrvff_125+" "+isbxdecff_125+
        		" "+rows+" " +isbymuxoffff_125+" " + ioarray + " " + bits+"\n" );
		isbff_0   = roundDouble(((isbcellff_0 *words* bits) + isbclkdrvff_0 + (isbxdecff_0 * rows) + (isbymuxoffff_0/ioarray) * bits) * 1.32 / 1000,6);
        Message.print(" isbff_0 = roundDouble(((isbcellff_0 * words * bits) + isbclkdrvff_0 + (isbxdecff_0 * rows) + (isbymuxoffff_0/ioarray) * bits) * 1.32 / 1000\n");
        Message.print(isbff_0+" " +isbcellff_0+" " +words+" "+bits+" "+isbclkdrvff_0+" "+isbxdecff_0+
        		" "+rows+" " +isbymuxoffff_0+" " + ioarray + " " + bits+"\n" );
        Message.print("\nCalculating Standby power Done\n");
		 
		// set Final Data
		Params param = null;
		// Non-SRAM memories use the Params constructor that also takes the seven delay values;
		// SRAM uses the one without them.
		if( !isSRAM() ) {
		param = new Params (tass40_r, tass125_r, tass85_r,tass40_f, tass125_f, tass85_f, tatt_r, tatt_f, taff40_r, taff40_f, taff0_r, taff0_f, taff125_r, taff125_f, 
				tass40, tass125, tass85, tatt, taff40, taff125, taff0, 
				iccwss_n40, iccwss_125, iccwss_85, iccrss_125, iccrss_85, iccrss_n40, iccwtt_25, iccrtt_25, iccwff_n40, iccrff_n40, iccwff_0, iccrff_0, iccwff_125, iccrff_125,
				isbss_n40, isbss_125, isbss_85, isbtt_25, isbff_0, isbff_n40, isbff_125, tccss40, tccss125, tccss85, tcctt, tccff125, tccff0, tccff40, 
				Tdelayff125, Tdelayff0, Tdelayff40, Tdelayss125, Tdelayss85, Tdelayss40, Tdelaytt, prefix);
		}else {
		param = new Params (tass40_r, tass125_r, tass85_r,tass40_f, tass125_f, tass85_f, tatt_r, tatt_f, taff40_r, taff40_f, taff0_r, taff0_f, taff125_r, taff125_f, 
				tass40, tass125, tass85, tatt, taff40, taff125, taff0, 
				iccwss_n40, iccwss_125, iccrss_125, iccwss_85, iccrss_85, iccrss_n40, iccwtt_25, iccrtt_25, iccwff_n40, iccrff_n40, iccwff_0, iccrff_0, iccwff_125, iccrff_125,
				isbss_n40, isbss_125, isbss_85, isbtt_25, isbff_0, isbff_n40, isbff_125, tccss40, tccss125, tccss85, tcctt, tccff125, tccff0, tccff40, prefix);			
		}
		param.setTclkHL(tclkhss_n40, tclkhss_125, tclkhss_85, tclkhtt_25, tclkhff_n40, tclkhff_0, tclkhff_125, tclklss_n40, tclklss_125, tclklss_85, tclkltt_25,tclklff_n40, tclklff_0, tclklff_125);
		// One shifted ta table per corner and transition, fourteen in all. Ta comes back from
		// Params as a string, which popLibTable parses.
		Final_Data.put("ltrssn40", popLibTable(param.getTarss_n40(),"rise","ss_1.08_-40"));
		Final_Data.put("ltfssn40", popLibTable(param.getTafss_n40(),"fall","ss_1.08_-40"));
		Final_Data.put("ltrss125", popLibTable(param.getTarss_125(),"rise","ss_1.08_125"));
		Final_Data.put("ltfss125", popLibTable(param.getTafss_125(),"fall","ss_1.08_125"));
		Final_Data.put("ltrss85",  popLibTable(param.getTarss_85(), "rise","ss_1.00_85"));
		Final_Data.put("ltfss85",  popLibTable(param.getTafss_85(), "fall","ss_1.00_85"));
		Final_Data.put("ltrff125", popLibTable(param.getTarff_125(),"rise","ff_1.32_125"));
		Final_Data.put("ltfff125", popLibTable(param.getTafff_125(),"fall","ff_1.32_125"));
		Final_Data.put("ltrffn40", popLibTable(param.getTarff_n40(),"rise","ff_1.32_-40"));
		Final_Data.put("ltfffn40", popLibTable(param.getTafff_n40(),"fall","ff_1.32_-40"));
		Final_Data.put("ltrff0"  , popLibTable(param.getTarff_0(),"rise","ff_1.32_0"));
		Final_Data.put("ltfff0"  , popLibTable(param.getTafff_0(),"fall","ff_1.32_0"));
		Final_Data.put("ltrtt25",  popLibTable(param.getTartt_25(),"rise","tt_1.2_25"));
		Final_Data.put("ltftt25",  popLibTable(param.getTaftt_25(),"fall","tt_1.2_25"));
		Final_Data.put("param", param);
		
		// The same Params getters are used with factors 1.0 and 0.8, and get_table shows the 1.0
		// variants as Tcyc.
		Final_Data.put("min_period_ff0",param.getTcycff_0(1.0));
		Final_Data.put("min_period_ffn40",param.getTcycff_n40(1.0));
		Final_Data.put("min_period_ff125",param.getTcycff_125(1.0));
		Final_Data.put("min_period_ssn40",param.getTcycss_n40(1.0));
		Final_Data.put("min_period_ss125",param.getTcycss_125(1.0));
		Final_Data.put("min_period_ss85",param.getTcycss_85(1.0));
		Final_Data.put("min_period_tt25",param.getTcyctt_25(1.0));
		
		Final_Data.put("tcyc_ssn40",param.getTcycss_n40(0.8));
		Final_Data.put("tcyc_ss125",param.getTcycss_125(0.8));
		Final_Data.put("tcyc_ss85",param.getTcycss_85(0.8));
		Final_Data.put("tcyc_ff0",param.getTcycff_0(0.8));
		Final_Data.put("tcyc_ffn40",param.getTcycff_n40(0.8));
		Final_Data.put("tcyc_ff125",param.getTcycff_125(0.8));
		Final_Data.put("tcyc_tt25",param.getTcyctt_25(0.8));
		
		// hold_setup fills the fall and rise maps that get_table reads, so both sheets must be
		// processed before get_table. get_tran only adds tran strings to Final_Data.
		hold_setup("hold");
		hold_setup("setup");
		get_tran();
		get_table();
	}
	
	// set all final data
	void get_table() {
		// Rows of the pdf table: two per pin plus three clock rows. Four pins give 8 + 3 = 11, and
		// five pins with bit-write give 13.
		int dp_pdf_data_row = 11;
		
		if(isdp()){
			if(!bitwrite)
			dp_pdf_data_row = 13;
			else
			dp_pdf_data_row = 14;
		}else{
		    if(!bitwrite)
		    dp_pdf_data_row = 11;
		    else
		    dp_pdf_data_row = 13;
		}
		
		// Rows 0 to 5 are headers, then two rows per pin, then Tckh, Tckl and Tckr, then the
		// current rows. Four SRAM pins give 6 + 8 + 3 + 4 = 21, and sk moves the clock and current
		// rows by two per pin added or removed.
		Object[][] data     = new Object[21][7];
		String[][] pdf_data = new String[dp_pdf_data_row][14];
		
		String[] corner = {"ss_1.08_-40","ss_1.08_125","ff_1.32_-40","ff_1.32_0","ff_1.32_125","tt_1.2_25"};
		String[] pins   = {"_address","_data","_wen","_cen"};
		int sk =0;
		if(is2p()){
		sk = -2;
		data = new Object[19][7];
		pdf_data = new String[dp_pdf_data_row][12];
		pins   = new String[] {"_address","_data","_cen"};
		}
		// Checked after is2p, so a non-SRAM memory always gets the two-pin layout: 6 + 4 + 3 + 2 =
		// 15 rows, with only iccr and isb as current rows.
		if(!isSRAM()){
			sk =-4;
			data = new Object[15][7];
			pdf_data = new String[dp_pdf_data_row][9];
			pins   = new String[] {"_address","_cen"};
			}
		// Bit-write SRAM adds a bwen pin, giving 23 rows with sk 2. A prefix containing S55NLLG2PH
		// drops the wen pin and returns to the 21-row layout.
		if(bitwrite&&isSRAM()){
			sk =2;
			data = new Object[23][7];
			pins = new String[]{"_address","_data","_bwen","_wen","_cen"};
			if(prefix.contains("S55NLLG2PH")){
				sk =0;
				data = new Object[21][7];
				pins = new String[]{"_address","_data","_bwen","_cen"};
			}
		}
		
		
		// Columns follow the corner array order: ss -40, ss 125, ff -40, ff 0, ff 125, tt 25. The
		// ss 85 results computed earlier have no column here.
		data[0] = new Object[] { "volt", 1.08, 1.08, 1.32, 1.32, 1.32, 1.2 };
		data[1] = new Object[] { "temp(C)", -40, 125, -40, 0, 125, 25 };
		data[2] = new Object[] {"dx (um)",chipx, chipx, chipx, chipx, chipx, chipx};
		data[3] = new Object[] {"dy (um)",chipy, chipy, chipy, chipy, chipy, chipy};
		data[4] = new Object[] { "Tcyc(ns)",
				((Params) Final_Data.get("param")).getTcycss_n40(1.0),
				((Params) Final_Data.get("param")).getTcycss_125(1.0),
				((Params) Final_Data.get("param")).getTcycff_n40(1.0),
				((Params) Final_Data.get("param")).getTcycff_0(1.0),
				((Params) Final_Data.get("param")).getTcycff_125(1.0),
				((Params) Final_Data.get("param")).getTcyctt_25(1.0)
				};
		// Index 2 is the second corner, ss_1.08_125, because index 0 holds the row label. The
		// single Tcyc, Ta, Tckh, Tckl and Tckr values all come from that column.
		Final_Data.put("Tcyc", data[4][2]);
		data[5] = new Object[] { "Ta",
				((Params) Final_Data.get("param")).getTass_n40(),
				((Params) Final_Data.get("param")).getTass_125(),
				((Params) Final_Data.get("param")).getTaff_n40(),
				((Params) Final_Data.get("param")).getTaff_0(),
				((Params) Final_Data.get("param")).getTaff_125(),
				((Params) Final_Data.get("param")).getTatt_25() };
		Final_Data.put("Ta", data[5][2]);
		data[14+sk] = new Object[] { "Tckh",
				((Params) Final_Data.get("param")).getTclkhss_n40()+"",
				((Params) Final_Data.get("param")).getTclkhss_125()+"",
				((Params) Final_Data.get("param")).getTclkhff_n40()+"",
				((Params) Final_Data.get("param")).getTclkhff_0()+"",
				((Params) Final_Data.get("param")).getTclkhff_125()+"",
				((Params) Final_Data.get("param")).getTclkhtt_25()+"" };
		data[15+sk] = new Object[] { "Tckl",
				((Params) Final_Data.get("param")).getTclklss_n40()+"",
				((Params) Final_Data.get("param")).getTclklss_125()+"",
				((Params) Final_Data.get("param")).getTclklff_n40()+"",
				((Params) Final_Data.get("param")).getTclklff_0()+"",
				((Params) Final_Data.get("param")).getTclklff_125()+"",
				((Params) Final_Data.get("param")).getTclkltt_25()+"" };
		// The clock rise skew row is a fixed set of strings, not derived from any sheet.
		data[16+sk] = new Object[] { "Tckr", "1.500", "1.500", "0.750",
				"0.750", "0.750", "1.000" };
		Final_Data.put("Tckh", data[14+sk][2]);
		Final_Data.put("Tckl", data[15+sk][2]);
		Final_Data.put("Tckr", data[16+sk][2]);

		if (isSRAM()) {
			data[17+sk] = new Object[] { "icc",
					((Params) Final_Data.get("param")).getIccss_n40(),
					((Params) Final_Data.get("param")).getIccss_125(),
					((Params) Final_Data.get("param")).getIccff_n40(),
					((Params) Final_Data.get("param")).getIccff_0(),
					((Params) Final_Data.get("param")).getIccff_125(),
					((Params) Final_Data.get("param")).getIcctt_25() };
			data[18+sk] = new Object[] { "iccr",
					((Params) Final_Data.get("param")).getIccrss_n40(),
					((Params) Final_Data.get("param")).getIccrss_125(),
					((Params) Final_Data.get("param")).getIccrff_n40(),
					((Params) Final_Data.get("param")).getIccrff_0(),
					((Params) Final_Data.get("param")).getIccrff_125(),
					((Params) Final_Data.get("param")).getIccrtt_25() };
			data[19+sk] =  new Object[] { "iccw",
					((Params) Final_Data.get("param")).getIccwss_n40(),
					((Params) Final_Data.get("param")).getIccwss_125(),
					((Params) Final_Data.get("param")).getIccwff_n40(),
					((Params) Final_Data.get("param")).getIccwff_0(),
					((Params) Final_Data.get("param")).getIccwff_125(),
					((Params) Final_Data.get("param")).getIccwtt_25() };
			data[20+sk] = new Object[] { "isb(mW)",
					((Params) Final_Data.get("param")).getIsbss_n40(),
					((Params) Final_Data.get("param")).getIsbss_125(),
					((Params) Final_Data.get("param")).getIsbff_n40(),
					((Params) Final_Data.get("param")).getIsbff_0(),
					((Params) Final_Data.get("param")).getIsbff_125(),
					((Params) Final_Data.get("param")).getIsbtt_25() };
		} else {
			data[17+sk] = new Object[] { "iccr",
					((Params) Final_Data.get("param")).getIccrss_n40(),
					((Params) Final_Data.get("param")).getIccrss_125(),
					((Params) Final_Data.get("param")).getIccrff_n40(),
					((Params) Final_Data.get("param")).getIccrff_0(),
					((Params) Final_Data.get("param")).getIccrff_125(),
					((Params) Final_Data.get("param")).getIccrtt_25() };
			data[18+sk] =  new Object[] { "isb(mW)",
					((Params) Final_Data.get("param")).getIsbss_n40(),
					((Params) Final_Data.get("param")).getIsbss_125(),
					((Params) Final_Data.get("param")).getIsbff_n40(),
					((Params) Final_Data.get("param")).getIsbff_0(),
					((Params) Final_Data.get("param")).getIsbff_125(),
					((Params) Final_Data.get("param")).getIsbtt_25() };
		}


		// hold/setup timing rows per pin
		
		String fr = "", cc = "";
		String[] tmp_hold = new String[6],
		         tmp_setup = new String[6],            
		         pdf_hold=new String[12],
		         pdf_setup = new String[12];
		
		int data_index = 6,pdf_index = 0; //start index of current tables
		// For each pin, every corner scans the fall map for its hold and setup table and pdf keys.
		// The larger of each fall value and its rise partner is stored in corner order, and then
		// two summary rows and two pdf rows are emitted.
		for (String p : pins) 
		{ 
			int index1 = 0,index2 = 0,pdf_index1=0,pdf_index2=0;
			// Maps each pin to the short code used in row labels and in the add keys, so
			// "_address" becomes a and "_bwen" becomes bw.
			if (p.contains("_address")) 
				cc = "a";
			else if (p.contains("_data")) 
				cc = "d";
			else if (p.contains("_wen"))
				cc = "w";
			else if (p.contains("_bwen"))
				cc = "bw";
			else if (p.contains("_cen"))
				cc = "c";
			else
				cc ="null";
			for (String c : corner)
			{
				Set<String> keys = Table_Pdf_Data_fall.keySet();
				Iterator<String> it_keys = keys.iterator();
				while(it_keys.hasNext())
				{
					String rr = (String)it_keys.next();
					if(rr.contains("hold_table")&&rr.contains(c)&&rr.contains(p))
					{
						// The rise partner is found by swapping _fall for _rise in the key. If
						// that key is missing, the null string makes Double.parseDouble throw.
						fr = rr.replace("_fall", "_rise");
						String s1=(String) Table_Pdf_Data_fall.get(rr);  
						double d1 = Double.parseDouble(s1);
						String s2=(String) Table_Pdf_Data_rise.get(fr);  
						double d2 = Double.parseDouble(s2);
						if(d1>d2)
							tmp_hold[index1++] = df.format(d1);
						else tmp_hold[index1++] = df.format(d2);
					}
					else if(rr.contains("setup_table")&&rr.contains(c)&&rr.contains(p))
					{
						fr = rr.replace("_fall", "_rise");
						String s1=(String) Table_Pdf_Data_fall.get(rr);  
						double d1 = Double.parseDouble(s1);
						String s2=(String) Table_Pdf_Data_rise.get(fr);  
						double d2 = Double.parseDouble(s2);
						if(d1>d2)
							tmp_setup[index2++] = df.format(d1);
						else tmp_setup[index2++] = df.format(d2);
					}
					if(rr.contains("hold_pdf")&&rr.contains(c)&&rr.contains(p))
					{
						fr = rr.replace("_fall", "_rise");
						String s1=(String) Table_Pdf_Data_fall.get(rr);  
						double d1 = Double.parseDouble(s1);
						String s2=(String) Table_Pdf_Data_rise.get(fr);  
						double d2 = Double.parseDouble(s2);
						// Each pdf value is followed by an empty string, so 6 corners fill the 12
						// slots of pdf_hold and pdf_setup.
						if(d1>d2){
							pdf_hold[pdf_index1++] = df.format(d1);
							pdf_hold[pdf_index1++] ="";
						} else {pdf_hold[pdf_index1++] = df.format(d2);
						        pdf_hold[pdf_index1++] ="";}
					}
					else if(rr.contains("setup_pdf")&&rr.contains(c)&&rr.contains(p))
					{
						fr = rr.replace("_fall", "_rise");
						String s1=(String) Table_Pdf_Data_fall.get(rr);  
						double d1 = Double.parseDouble(s1);
						String s2=(String) Table_Pdf_Data_rise.get(fr);  
						double d2 = Double.parseDouble(s2);
						if(d1>d2){
							pdf_setup[pdf_index2++] = df.format(d1);
							pdf_setup[pdf_index2++] ="";}
						else {pdf_setup[pdf_index2++] = df.format(d2);
						      pdf_setup[pdf_index2++] ="";}
					}
				}
			}
			
			// The summary table lists hold before setup, while the pdf table lists setup before
			// hold.
			data[data_index++] = add(cc, "h", tmp_hold); // set 6 corner hold values
			data[data_index++] = add(cc, "s", tmp_setup);
			
			pdf_data[pdf_index++] = add_pdf_data(cc, "s","Setup",pdf_setup);               
			pdf_data[pdf_index++] = add_pdf_data(cc, "h","Hold",pdf_hold);
			
			// Fresh arrays per pin, so a pin with fewer matches leaves nulls instead of the
			// previous pin's values.
			tmp_hold = new String[6];
			tmp_setup = new String[6];
			pdf_hold= new String[12]; pdf_setup = new String[12];
		}
		
		// The three clock rows follow the pin rows in the same value-then-blank layout as
		// add_pdf_data.
		pdf_data[pdf_index++] = new String[]{"Tckh", "Clock High",((Params) Final_Data.get("param")).getTclkhss_n40(),"",
				                                                   ((Params) Final_Data.get("param")).getTclkhss_125(), "",
				                                                   ((Params) Final_Data.get("param")).getTclkhff_n40(), "",
				                                                   ((Params) Final_Data.get("param")).getTclkhff_0(), "",
				                                                   ((Params) Final_Data.get("param")).getTclkhff_125(), "",
				                                                   ((Params) Final_Data.get("param")).getTclkhtt_25(), ""};
		pdf_data[pdf_index++] = new String[]{"Tckl", "Clock Low", ((Params) Final_Data.get("param")).getTclklss_n40(),"",
				                                                   ((Params) Final_Data.get("param")).getTclklss_125(), "",
				                                                   ((Params) Final_Data.get("param")).getTclklff_n40(), "",
				                                                   ((Params) Final_Data.get("param")).getTclklff_0(), "",
				                                                   ((Params) Final_Data.get("param")).getTclklff_125(), "",
				                                                   ((Params) Final_Data.get("param")).getTclkltt_25(), ""};
		pdf_data[pdf_index++] = new String[]{"Tckr", "Clock Rise Skew", "1.500"," ",
                "1.500"," ",
                "0.750"," ",
                "0.750"," ",
                "0.750"," ",
                "1.000"," "};
        
		Final_Data.put("datatable", data);
		Final_Data.put("pdftable", pdf_data);
	}

	/**
	 * Builds a 7-entry row: a label such as Tah, then the 6 corner values. It also stores the
	 * ss_1.08_125 value (data[1]) in Final_Data under that label.
	 */
	String[] add(String cc, String hs, String[] data) {
		String[] newarray = new String[7];
		newarray[0] = (new StringBuilder("T")).append(cc).append(hs).toString();
		System.arraycopy(data, 0, newarray, 1, 6);
		if (cc == "a" && hs == "h") {
			Final_Data.put("Tah", data[1]);
		} else if (cc == "a" && hs == "s") {
			Final_Data.put("Tas", data[1]);
		} else if (cc == "c" && hs == "h") {
			Final_Data.put("Tch", data[1]);
		} else if (cc == "c" && hs == "s") {
			Final_Data.put("Tcs", data[1]);
		} else if (cc == "w" && hs == "h") {
			Final_Data.put("Twh", data[1]);
		} else if (cc == "w" && hs == "s") {
			Final_Data.put("Tws", data[1]);
		} else if (cc=="bw"&& hs=="h") {
			Final_Data.put("Tbwh", data[1]);
		} else if (cc=="bw"&& hs=="s") {
			Final_Data.put("Tbws", data[1]);
		} else if (cc == "d" && hs == "h") {
			Final_Data.put("Tdh", data[1]);
		}else if (cc == "d" && hs == "s") {
			Final_Data.put("Tds", data[1]);
		}
		return newarray;
	}

	/**
	 * Builds a 14-entry pdf row: a code such as Tas, a description such as "Address Setup", then
	 * the 12 value and blank slots.
	 */
	String[] add_pdf_data(String cc, String s, String hs, String[] data) {
		String[] newarray = new String[14];
		newarray[0] = (new StringBuilder("T")).append(cc).append(s).toString();
		if(cc.equals("a")) newarray[1] = "Address "+hs;
		else if(cc.equals("d")) newarray[1] = "Data "+hs;
		else if(cc.equals("c")) newarray[1] = "Chip Enable "+hs;
		else if(cc.equals("w")) newarray[1] = "Write Enable "+hs;
		else if(cc.equals("bw")) newarray[1] = "Bit-write Enable "+hs;
		System.arraycopy(data, 0, newarray, 2, 12);
		return newarray;
	}
}
