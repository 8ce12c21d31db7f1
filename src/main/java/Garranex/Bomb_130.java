/*
 * Reads characterization tables from a jxl Excel workbook and turns them into access time, cycle,
 * current and setup/hold results for one memory shape given by words, ymux and bits. A subclass
 * supplies the memory type, margins, frequency, io width and the row and column interpolation axes
 * through abstract hooks, which the constructor and Ca_ta_power_data call. Callers set prefix and
 * the s1s0/s3s2 settings, call getDataBase, then get_DataMap. get_DataMap fills DataMap with
 * per-corner values from each sheet, then Ca_ta_power_data interpolates and combines them into
 * Final_Data, which it returns. Missing databases, increments or labels end the process through
 * System.exit.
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
 * Compute and get data from the Crit_en workbook and output FINAL_DATA(hashmap)
 */

public abstract class Bomb_130 {
	/**
	 * Opened by getDataBase. Every reader dereferences it, so getDataBase must succeed before
	 * get_DataMap or popLibTable runs.
	 */
	Workbook wb;
	/**
	 * Shared cursor. Each reader assigns the sheet it needs, and the helpers get_rowcolinc,
	 * getDataArray, findLabelRow and getPowerValue read whichever sheet was assigned last. A
	 * helper is therefore only correct when called from inside the reader that just set this
	 * field.
	 */
	Sheet sheet;
	/**
	 * Chooses which stripe of rows is read. get_clk_emclk moves down s1s0 × (increments + 1) rows,
	 * get_delay moves down s1s0 × 2 rows, and get_power packs it with s3s2 into one setting index.
	 */
	int s1s0;
	/**
	 * Forms the first half of the labels findLabelRow searches for, such as "1/64", and supplies
	 * the upper bits of get_power's setting index.
	 */
	int s3s2;	
	/**
	 * Builds the anchor text "Y" + ymux that most readers search for with findCell. The
	 * constructor also divides words by it to get rows.
	 */
	public int ymux;
	public int words;
	/**
	 * Used as the lookup point on the column axis for sack1_q, as the target of the maxCol
	 * power-of-two search, and as a multiplier in the current sums.
	 */
	public int bits;
	/**
	 * Derived once in the constructor and never recomputed, so changing words, ymux or bits
	 * afterwards leaves rows and cols stale.
	 */
	int rows;
	int cols;
	/**
	 * Not assigned in this class. getDataBase joins it into the workbook name and get_table checks
	 * it for marker substrings, so it must be set before either call.
	 */
	String prefix;
	/**
	 * When true and the memory is SRAM, get_table adds a bit-write pin and its rows. For any
	 * memory it also raises the pdf row count.
	 */
	public boolean bitwrite = false;
	/**
	 * Copied unchanged into the dx and dy rows of the summary table, one copy per corner.
	 */
	double chipx;
	double chipy;
	/**
	 * Column-count axis read from the sack1_q sheet. It is filled only while empty, so later calls
	 * on the same instance reuse the first list read.
	 */
	ArrayList<Double> colinc = new ArrayList<Double>();
	/**
	 * Row-count axis. Whichever of get_clk_emclk or get_emclk_sack1_wl_open first runs with an
	 * empty list fills it, and the others reuse it. Every sheet indexed by it must therefore list
	 * the same increments.
	 */
	ArrayList<Double> rowinc = new ArrayList<Double>();
	/**
	 * Raw values keyed "<sheet>_<corner label>" plus suffixes such as _max, _min, _tqf, _tqr or a
	 * power name. Per-increment data is stored as double[] and single values as Double.
	 * Ca_ta_power_data casts them by exact key, so every key it names must be present.
	 */
	HashMap DataMap = new HashMap();
	/**
	 * Results returned by get_DataMap: scalars, String tables, the Params object and the two
	 * summary tables. A later put under the same key replaces the earlier value.
	 */
	HashMap Final_Data = new HashMap();
	/**
	 * Filled by hold_setup with formatted values keyed by the table and pdf keys. get_table pairs
	 * each fall entry with the rise entry whose key differs only in _fall versus _rise.
	 */
	HashMap Table_Pdf_Data_fall = new HashMap();
	HashMap Table_Pdf_Data_rise = new HashMap();
	/**
	 * Locale.ROOT keeps the decimal separator a period. This matters because formatted strings are
	 * parsed back with Double.parseDouble in popLibTable and get_table. Example: 1.23456 formats
	 * as 1.235 and 12 as 12.000.
	 */
	DecimalFormat df = new DecimalFormat("###0.000", DecimalFormatSymbols.getInstance(Locale.ROOT));
	public static boolean SRAM = true;
	/**
	 * Default used unless setFrequency changes it. The dynamic current terms divide by it, so zero
	 * would make them infinite.
	 */
	public int Frequency = 250;
	/**
	 * Defaults to 0, so every non-SRAM delay result is zero unless setDelayMargin raises it. Each
	 * delay read is multiplied by the margin of its ff, ss or tt corner type.
	 */
	double delay_margin_ff = 0;
	double delay_margin_ss = 0;
	double delay_margin_tt = 0;
	/**
	 * Ta margins multiply the already rounded ta sums, so a margin of 1 leaves them as computed.
	 */
	double ta_margin_ff = 1;
	double ta_margin_ss = 1;
	double ta_margin_tt = 1;
	/**
	 * Every ixdec_off standby value is divided by this before the standby sum, so it must stay
	 * nonzero.
	 */
	double xdec_margin = 1;
	/**
	 * Divides the ymux power entries. Read and write entries are divided by it and then by 2, and
	 * the standby iymux_off entry by it alone.
	 */
	int ioarray = 32;
	/**
	 * Power-of-two column bounds, set by get_emclk_sack1_wl_open and read by Ca_ta_power_data to
	 * weight the _max and _min arrays. Because they are fields, a second call starts from the
	 * value the first call left.
	 */
	private int maxCol = 0;
	private int minCol = 0;


	/*
	 * setting base information
	 */
	public Bomb_130(int words, int ymux, int bits) {
		this.words = words;
		this.ymux = ymux;
		this.bits = bits;
		// Integer arithmetic throughout. Example: words 1024, ymux 4 and bits 32 give rows 256 and
		// cols 128. A words count not divisible by ymux is truncated.
		rows = words / ymux;
		cols = bits * ymux;
		// These overridable setters run inside this constructor, before any field initializer of
		// the subclass. An override therefore sees the subclass's own fields still at their
		// defaults, while values it stores into fields of this class remain.
		setMemType();
		setDelayMargin();
		setTaMargin();
		setXdecMargin();
		setFrequency();
		setIoarray();
	}
	/*
	 * set the s1s0 setting
	 */
	public void setS1S0(int s1s0){
		this.s1s0 = s1s0;
	}
	/*
	 * set the s3s2 setting
	 */
	public void setS3S2(int s3s2){
		this.s3s2 = s3s2;
	}
	/*
	 * set the chip size
	 */
	public void setChipSize(double chipx, double chipy){
		this.chipx = chipx;
		this.chipy = chipy;
	}

	/*
	 * check memory type
	 */
	abstract boolean isSRAM();
	abstract boolean isdp();
	abstract boolean is2p();
	/**
	 * Called first in the constructor, ahead of the margin, frequency and io width setters.
	 */
	abstract void setMemType();
	
	/*
	 * setting the set/hold library table delay margin
	 */
	abstract void setDelayMargin();
 
	/*
	 * setting the ta margin
	 */
	abstract void setTaMargin();
	/*
	 * setting the xdec margin
	 */
	abstract void setXdecMargin();
	
	/*
	 * setting the clock frequency
	 */
	abstract void setFrequency();
	
	/*
	 * setting the bits of io array
	 */
	abstract void setIoarray();
	
	public void printProcess(boolean b){
		// Message.on is assigned through the class, so the setting applies to every instance at
		// once.
		Message.on = b;
	}

	/**
	 * libpath is joined without a separator, so it must end with one, and prefix must be set
	 * before this call. A file on disk takes precedence over the jar resource of the same name.
	 * Any failure prints a message and exits with status 1.
	 */
	public void getDataBase(String libpath){
		try {
			/*
			 * check the file on disk first, then the resource in the jar
			 */
			String datapath = libpath + "reffile/" + prefix + "_Crit_en";
			File f = new File(datapath);
			if (f.exists()) {
				wb = Workbook.getWorkbook(f);
			} else {
				// The leading slash makes the resource name absolute from the class path root, so
				// this class's package does not change where it is looked up.
				wb = Workbook.getWorkbook(this.getClass().getResourceAsStream(
						"/reffile/" + prefix + "_Crit_en"));
			}

		} catch (Exception e) {
			System.out.println("Error: not find DataBase!");
			// System.exit stops the whole JVM, so no caller regains control after a failed open.
			System.exit(1);
		}
	}

	/*
	 * compute necessary data
	 */
	public HashMap get_DataMap() throws IOException{
		// Runs first because it fills rowinc, which the emclk_sack1 and wl_open reads reuse.
		// sack1_q fills colinc.
		get_clk_emclk("clk_emclk");
		// Delay values are read only for non-SRAM memories, the only case in which
		// Ca_ta_power_data looks them up.
		if(!isSRAM()){
			get_delay(); //non-SRAM delays
		}
		get_sack1_q();
		// Both sheets share one layout and the same maxCol and minCol, so the second call repeats
		// the first's label search on its own sheet.
		get_emclk_sack1_wl_open("emclk_sack1");
		get_emclk_sack1_wl_open("wl_open");
		get_power();
		// Consumes everything stored above and writes into Final_Data, the map returned here.
		// DataMap itself stays internal.
		Ca_ta_power_data();
		return Final_Data;
	}


	/*
	 * get rows or cols increment information.
	 * stops at an empty cell or a cell containing "row".
	 */
	void get_rowcolinc(ArrayList<Double> rcinc, int start_col, int start_row) {
		// Reads downward in column start_col from start_row, parsing each cell as a double and
		// keeping the first occurrence of each value in reading order. Example: cells 64, 128,
		// 128, 256 and then a blank give [64.0, 128.0, 256.0]. Passing the sheet's edge ends the
		// scan through the caught exception. A non-numeric cell that does not contain row throws
		// NumberFormatException.
		try {
			while (true) {
				// start_row is post-incremented, so the next iteration reads one row lower.
				Cell cell = sheet.getCell(start_col, start_row++);
				String content = cell.getContents();
				// A cell containing row ends the list the same way a blank cell does, so a heading
				// directly below the increments stops the scan.
				if ((content.equals("")|| content.contains("row") || content == null)) break;
				double d = Double.parseDouble(content);
				// contains compares with Double.equals, so repeated increment values are kept
				// once.
				if(!rcinc.contains(d)){
					rcinc.add(d);
					Message.print(d +" ");
				}
			}
		} catch (ArrayIndexOutOfBoundsException e) {
			return;
		}
	}
	
	/*
	 * get delay
	 */
	public void get_delay(){
		String _class = "delay";
		sheet = wb.getSheet(_class);
		// This sheet is anchored by the fixed label Y16 rather than by ymux. Without that cell no
		// delay keys are stored.
		Cell cell = sheet.findCell("Y" + 16);
		if (cell == null)return;
		int gr = cell.getRow();
		int gc = sheet.getColumns();
		// Corner blocks are three columns wide. The label sits in the block's first column on the
		// row below the anchor, and the value one column to the right.
		for (int m = 0; m < gc; m+=3) {
			cell = sheet.getCell(m, gr + 1); 
			String content = cell.getContents();
			String key = _class +"_"+ content;
			// Each s1s0 setting takes two rows starting three rows below the anchor. s1s0 0 reads
			// gr+3 and s1s0 2 reads gr+7.
			cell = sheet.getCell(m+1, gr + 3+s1s0*2); 
			// Scaled by 1e9 and boxed as a Double, which Ca_ta_power_data later unboxes with a
			// cast.
			double d = Double.parseDouble(cell.getContents())*1e9;				
			DataMap.put(key, d);
		}
	}

	/**
	 * Reads one increment-indexed array per corner from the named sheet and stores it in DataMap
	 * under "<sheet>_<label>". Columns come in blocks of four: the label in the first column and
	 * the data in the third.
	 */
	public void get_clk_emclk(String _class) {
		sheet = wb.getSheet(_class);
		Cell cell = sheet.findCell("Y" + ymux);
		// A sheet lacking the anchor stores nothing, so the keys Ca_ta_power_data expects from it
		// will be absent.
		if (cell == null ) return;
		int gr = cell.getRow();
		int gc = sheet.getColumns();
		// The row axis sits in column 1, three rows below the anchor. Only a caller that finds the
		// list empty reads it.
		if(rowinc.isEmpty()) {
			Message.print("\ngetting rows data....\n");
			get_rowcolinc(rowinc, 1,gr+3);
		}
		if(rowinc.isEmpty()) {
			System.out.println("Error: get_clk_emclk rowsinc is empty!");
			// An empty axis ends the process with status 1, since every lookup on it would have no
			// points.
			System.exit(1);
		}
		Message.print("\ngetting "+ _class + " data....\n");
		int size = rowinc.size();
		// The loop runs to the sheet's column count, so every block up to the right edge must hold
		// a label and a full numeric array.
		for (int m = 0; m < gc; m+=4) {
			cell = sheet.getCell(m,gr+1);
			String content = cell.getContents();
			String key = _class +"_"+ content;
			Message.print("\tgetting "+content+" data..\n");
			// Each s1s0 setting is a stripe of size rows plus one extra row, so the start row is
			// gr + 3 + s1s0 × (size + 1). Example: 5 increments and s1s0 2 start at gr + 15.
			double[] tmp = getDataArray(size, m+2,gr+3 + s1s0*(size+1));			
			DataMap.put(key, tmp);
		}
		Message.print("getting "+ _class+" data Done\n\n");
	}

	/*
	 * get data array from Crit_en.xls by fixed col and row.
	 */
	double[] getDataArray(int size, int col, int row){
		// Reads size consecutive cells downward from (col, row), each scaled by 1e9. A blank or
		// non-numeric cell throws NumberFormatException, so the block must be full.
		Message.print("\tcol: "+col+" row: "+row+"\n");
		double[] tmp = new double[size]; 
		for(int i = 0; i < size; i++){
			Cell cell = sheet.getCell(col, row+i);
			double d = Double.parseDouble(cell.getContents()) * 1e9;	
			tmp[i] = d;
			Message.print(d+" ");
		}
		Message.print("\n");
		return tmp;
	}
	/**
	 * For each five-column corner block, reads a fall array from the third column and a rise array
	 * from the fourth. Both start three rows under the anchor with no setting offset.
	 */
	public void get_sack1_q(){
		String _class = "sack1_q";
		sheet = wb.getSheet(_class);
		Cell cell = sheet.findCell("Y" + ymux);
		if (cell == null ) return;
		int gr = cell.getRow();
		int gc = sheet.getColumns();
		if(colinc.isEmpty()) {
			Message.print("\ngetting cols data....\n");
			// The column axis lies in column 1 of this sheet, the same place the row axis occupies
			// in the other sheets.
			get_rowcolinc(colinc, 1, gr+3);
		}
		if(colinc.isEmpty()){
			System.out.println("Unknown Error: get_sack1_q colinc is empty!");
			// Ends the process with status 0 when no column increments are found.
			System.exit(0);
		}
		Message.print("\ngetting "+ _class+" data....\n");
		int size = colinc.size();
		for (int m = 0; m < gc; m+=5) {
			cell = sheet.getCell(m, gr+1);
			String content = cell.getContents();
			String key = _class + "_"+content;
			Message.print("\tgetting "+content+" data..\n");
			// Fall and rise arrays have one entry per column increment and are later interpolated
			// at bits.
			double[] tmpf = getDataArray(size, m+2,gr+3);
			double[] tmpr = getDataArray(size, m+3,gr+3);			
			DataMap.put(key+"_tqf", tmpf);
			DataMap.put(key+"_tqr", tmpr);	
		}
		Message.print("getting "+ _class+" data Done\n\n");		
	}	
	
	/*
	 * find label row by setting and incr
	 */
	public int findLabelRow(int setting, double column, int startrow){
		// Builds the label from the setting and the column count cast to int. Example: s3s2 1 and
		// column 64.0 give "1/64".
		String aim = setting + "/" + (int) column;
		Message.print(aim+"\n");
		int gr = sheet.getRows();
		// Scanning starts two rows below the anchor and checks only column 0.
		for (int m = (startrow+2); m < gr; m++) {
			Cell cell = sheet.getCell(0, m);
			String content = cell.getContents();
			// A row starting with Y or with a corner prefix belongs to the next block. The label
			// must therefore appear inside the current block, and reaching such a row ends the
			// process.
			if(content.startsWith("Y") || content.matches("^(ff|tt|ss).*")){
				System.out.println("Error: not find "+aim);
				System.exit(0);				
			}

			// Only an exact match counts, so "1/64" does not match "1/640".
			if(content.equals(aim)) {
				return m;
			}
		}	
		System.out.println("Error: not find "+aim);
		System.exit(0);
		// System.exit does not return, but Java still requires a return value after it.
		return 0;
	}
	/*
	 * getting emclk_sack1 and wl_open max and min column by calculating.
	 */
	public void get_emclk_sack1_wl_open(String _class) {
		// For each four-column corner block, reads one array from the row after the maxCol label
		// and one from the row after the minCol label, stored as _max and _min. Ca_ta_power_data
		// blends the two later.
		sheet = wb.getSheet(_class);
		Cell cell = sheet.findCell("Y" + ymux);
		if (cell == null ) return;
		int gr = cell.getRow();
		int gc = sheet.getColumns();
		if(rowinc.isEmpty()) {
			get_rowcolinc(rowinc, 1, gr+3);
		}
		if(rowinc.isEmpty())	{
			System.out.println("Unknown Error: get_emclk_sack1_wl_open");
			System.exit(0);
		}
		get_col_bank();
		int maxrow = 0;
		int minrow = 0;
		int i = 1;
		// maxCol becomes the smallest power of two, starting from 2, that is not below bits.
		// Example: bits 40 walks 2, 4, 8, 16, 32, 64 and stops at 64, while bits 32 stops at 32. A
		// second call finds maxCol already set and skips the loop.
		while (maxCol < bits){
			/*
			 * setting max column.
			 */
			maxCol = (int) Math.pow(2, i++);
		}
		/*
		 * setting min column
		 */
		minCol = maxCol == bits ? maxCol : maxCol / 2;
		/*
		 * find wl_open max and min row
		 */
		maxrow = findLabelRow(s3s2, maxCol, gr);
		// When bits is itself a power of two, minCol equals maxCol and only one label is searched.
		// Otherwise minCol is maxCol / 2; bits 40 needs labels s3s2/64 and s3s2/32.
		if(maxCol != minCol) minrow = findLabelRow(s3s2, minCol, gr);
		else minrow = maxrow;
		int size = rowinc.size();
		Message.print("\ngetting " + _class + " data....\n");
		Message.print("maxrow: "+maxrow+" minrow: "+minrow+"\n");
		for (int m = 0; m < gc; m+=4) {
			cell = sheet.getCell(m,gr+1);
			String content = cell.getContents();
			String key = _class +"_"+ content;
			double[] maxArray, minArray;
			// Data starts on the row after the label, in the third column of the block.
			maxArray =  getDataArray(size, m+2,(maxrow+1));
			// With one label, the same array object is stored under both the _max and _min keys.
			if(maxrow != minrow) minArray =  getDataArray(size, m+2,(minrow+1));
			else minArray = maxArray;
			DataMap.put(key+"_max", maxArray);
			DataMap.put(key+"_min", minArray);
		}	
	}	
	
	/**
	 * Reads six fixed four-column corner blocks. Each gives one fall value from the second column
	 * and one rise value from the third, both three rows below the anchor and scaled by 1e9. They
	 * are stored under "<sheet>_<label>_fall" and "_rise".
	 */
	public void get_sack1end_q(){
		String _class = "sack1end_q";
		sheet = wb.getSheet(_class);
		Cell cell = sheet.findCell("Y" + ymux);
		if (cell == null ) return;
		int gr = cell.getRow();
		for (int m = 0; m < 6; m++) {
			cell = sheet.getCell(0+m*4, gr+1);
			String content = cell.getContents();
			String key = _class +"_"+ content;			
			
			cell = sheet.getCell(1+m*4, gr+3); 
			String t = cell.getContents();
			double d = Double.parseDouble(t) * 1e9;
			DataMap.put(key +"_fall", d);
			
			cell = sheet.getCell(2+m*4, gr+3); 
			t = cell.getContents();
			d = Double.parseDouble(t) * 1e9;
			DataMap.put(key +"_rise", d);
		}
	}
	/*
	 * get power data by Crit_en.xls and power settings.
	 */
	public void get_power(){
		String _class = "power";
		sheet = wb.getSheet(_class);
		Cell cell = sheet.findCell("Y" + ymux);
		if (cell == null ) return;
		// The setting packs s3s2 into the upper bits. Example: s3s2 1 and s1s0 2 give (1 << 2) + 2
		// = 6.
		int setting = (s3s2 << 2) + s1s0;
		Message.print("power setting: "+setting);
		int gr = cell.getRow();
		// At most seven blocks of twelve columns are read. A blank label ends the scan, so corner
		// blocks must be contiguous from the left.
		for (int m = 0; m < 7; m++) {
			cell = sheet.getCell(0 + m*12, gr+1);
			String content = cell.getContents();
			if(content.equals("")) break;
			String key1 = _class +"_"+ content;			
			// Base entries are read from gr+2 with setting 0, and the selected setting from gr+4.
			// This call runs second, so a name present in both rows ends up with the selected
			// setting's value.
			getPowerValue(key1,0,m*12+1,gr+2);
			getPowerValue(key1,setting,m*12+1,gr+4);
		}
	}
	
	private void getPowerValue(String key1, int setting, int col, int row){
		// Each setting takes two rows: a name row and a value row below it. Example: row gr+4 and
		// setting 6 read names from gr+16 and values from gr+17.
		int skip  = row+setting*2;
		try {
			// Walks right until a blank name. Leaving the sheet's last column ends the walk
			// through the caught exception.
			while(true){
				Cell cell = sheet.getCell(col, skip);
				String content = cell.getContents();	
				if(content.equals("")) break;
				String key2 = key1 + "_" + content;
				// col advances only here, after the name in the same column was read, so each name
				// stays paired with the value beneath it.
				cell = sheet.getCell(col++, skip+1); 
				content = cell.getContents();
				// Scaled by 1e6 and made positive. Ca_ta_power_data multiplies the clock entries
				// back by 1e-6, but the original sign is not restored.
				double d = Math.abs(Double.parseDouble(content)*1e6);
				DataMap.put(key2, d);
			}
		} catch (ArrayIndexOutOfBoundsException e) {
		}
	}
	/*
	 * get set/hold lib data from Crit_en.xls
	 */
	public void hold_setup(String _class) throws IOException{
		// Holds one pin's 7 by 7 formatted table. A new array replaces it after each store because
		// Final_Data keeps the reference.
		String[][] table = new String[7][7];
		sheet = wb.getSheet(_class);
		String tab = "table";
		String pdf = "pdf";
		String table_key = "";
		String pdf_key ="";
		String table_value = "";
		String pdf_value = "";
		Cell cell = sheet.findCell("Y" + ymux);
		if (cell == null ) return;
		int gr = cell.getRow();
		int gc = sheet.getColumns();
		// Corner blocks are ten columns wide. A block whose label is blank, or names no ss, ff or
		// tt corner, is skipped.
		for (int i = 0; i < gc; i+=10) {
			cell = sheet.getCell(i,gr+1);
			String content = cell.getContents();
			if(content.equals("")) continue;
			// m points at the current pin's name row. The pin's table fills the seven rows below
			// it, and the next pin's name sits nine rows down.
			int m = gr+2;	
			if(content.contains("ss") || content.contains("ff") || content.contains("tt")){
				String sft = content;
				String pin = "";
				// At most ten pins per corner; a blank name cell ends the list early.
				for (int k = 0; k < 10; k++) {
					cell = sheet.getCell(i+1,m);
					content = cell.getContents();
					if(content.equals("")) break;	
					// Pin text has spaces turned into underscores and is lower-cased. The table
					// and pdf keys keep it as is, while the Final_Data key is shortened below.
					// Example: sheet hold, corner tt_1.2_25 and pin text Address Fall give table
					// key hold_table_tt_1.2_25_address_fall and Final_Data key
					// hold_tt_1225_a_fall.
					pin = content.replace(" ", "_").toLowerCase();
					table_key = _class +"_"+ tab +"_"+ sft+"_"+pin;
					pdf_key = _class +"_"+ pdf +"_"+ sft+"_"+pin;
					pin = _class+"_"+sft+"_"+pin;		
					// For non-SRAM memories only pins whose key contains address or cen are kept.
					// Other pins jump to the next name row without reading their table.
					if(!isSRAM()){ // for non-sram setup hold
						if(pin.contains("address") || pin.contains("cen")){
							pin = pin.replace("address", "a");
						}else{
							// Skipping still advances nine rows, so m stays aligned on pin name
							// rows.
							m+=9;
							continue;
						}
					}else{//for sram setup hold
						if(pin.contains("address")) pin = pin.replace("address", "a");
					}
					if(pin.contains("data")) pin = pin.replace("data", "d");
					
					// Dots and hyphens are removed, so corner parts such as 1.08_-40 become 108_40
					// in the Final_Data key.
					pin = pin.replaceAll("[.-]", "");
					
					double pdf_value_tmp = 0;
					for(int n = 0 ; n < 7; n++ ){
						for(int j = 0; j < 7; j++ ){
							cell = sheet.getCell(i + 1 + j, m + 1 + n);
							content = cell.getContents();
							// Blank cells and negative values both become 0 before formatting.
							double d = (content.equals("") || content == null) ? -1 : Double.parseDouble(content);
							if(d < 0) d = 0;
							// The top-left cell becomes the pdf value, and the cell at row 2,
							// column 2 becomes the table value.
							if(n == 0 && j == 0) pdf_value_tmp = d;
							table[n][j] =df.format(d);
							if(n==2&&j==2) table_value = df.format(d);
							}
					}
					pdf_value = df.format(pdf_value_tmp);
	
					Final_Data.put(pin, table); 
					// The pin key chooses the map: _fall goes to the fall map, _rise to the rise
					// map, and any other pin is stored only in Final_Data.
					if(pin.contains("_fall")) {		
						Table_Pdf_Data_fall.put(pdf_key, pdf_value);
						Table_Pdf_Data_fall.put(table_key, table_value);
					} else if(pin.contains("_rise")) {		
						Table_Pdf_Data_rise.put(pdf_key, pdf_value);		
						Table_Pdf_Data_rise.put(table_key, table_value);
					}	
					table = new String[7][7]; 
					// Nine rows per pin: the name row, seven table rows and one row before the
					// next name.
					m+=9;
				}
			}
		}
	}
	/*
	 * get transition data from Crit_en.xls
	 */
	public void get_tran(){
		String _class = "tran";
		sheet = wb.getSheet(_class);
		Cell cell = sheet.findCell("Y" + ymux);
		if (cell == null ) return;
		int gr = cell.getRow();
		int gc = sheet.getColumns();
		
		String[] tmp_fall = new String[7];	
		String[] tmp_rise = new String[7];
		// Each four-column corner block yields seven fall values from the second column and seven
		// rise values from the third. They start three rows below the anchor and are scaled by 1e9
		// and formatted to three decimals.
		for (int m = 0; m < gc; m+=4) {
			cell = sheet.getCell(m, gr+1);		
			String content = cell.getContents();
			String key = _class + "_" + content;
			for(int i = 0 ; i < 7; i++ ){	
				cell = sheet.getCell(m+1, gr+3+i);		
				double d = Double.parseDouble(cell.getContents())*1e9;
				tmp_fall[i] = df.format(d);
				cell = sheet.getCell(m+2, gr+3+i);			
				d = Double.parseDouble(cell.getContents())*1e9;
				tmp_rise[i] = df.format(d);
			}
			// Dots and hyphens are removed, so a key tran_tt_1.2_25 becomes tran_tt_1225 before
			// the _fall and _rise suffixes are added.
			key = key.replaceAll("[.-]", "");
			Final_Data.put(key+"_fall", tmp_fall);
			Final_Data.put(key+"_rise", tmp_rise);
			// Fresh arrays are needed because the stored ones are still referenced from
			// Final_Data.
			tmp_fall = new String[7];
			tmp_rise = new String[7];
		}
	}

	/*
	 * linear interpolation of values over incs
	 */
	public static double lookUp(double var, double[] incs, double[] values, String corner) {
		// Interpolates linearly between the two increments around var. incs must ascend, and
		// values must have at least incs.length entries. A var at or below incs[0] returns
		// values[0], and a var above the last increment throws rather than extrapolating.
		Message.print("\nLookup "+corner+"\nvalue: "+var+"\n");
		if(var <= incs[0]){
			Message.print("result: "+values[0]+"\n");
			return values[0];			
		}
		for (int i = 0; i < incs.length; i++) {
			/*
			 * the previous base is smaller than var
			 */
			if (var <= incs[i]) {
				// Example: incs {64, 128, 256}, values {1.0, 1.4, 2.0} and var 192 stop at i = 2
				// with frac (256 - 192) / (256 - 128) = 0.5, giving 2.0 - (2.0 - 1.4) × 0.5 = 1.7.
				// The first-element check above guarantees i is at least 1 here.
				double frac = (incs[i] - var) / (incs[i] - incs[i - 1]);
				double d = values[i] - (values[i] - values[i - 1]) * frac;
				Message.print("frac: "+frac+" = ("+incs[i]+"-"+var+"/("+incs[i]+"-"+incs[i - 1]+")\n");
				Message.print("result: "+d+" = "+values[i]+"-(("+values[i]+"-"+values[i - 1]+")*frac)\n");
				return d;
			}
		}
		// Reached only when var exceeds the last increment.
		throw new IllegalArgumentException("lookUp: illegal argument");
	}
	
	/*
	 * roundDouble(*.*1234, 1) => *.*
	 */
	public static double roundDouble(double d, int places) {
		// Scales up, rounds half up to a long and scales back. Example: roundDouble(1.23456, 3)
		// computes Math.round(1234.56) = 1235 and returns 1.235. The result is still a binary
		// double, so printing it can show extra digits.
		return Math.round(d * Math.pow(10, places))
				/ Math.pow(10, places);
	}

	/*
	 * increasement parse cols: small --> large
	 */
	abstract double[] parse_col();
	/*
	 * increasement parse rows: small --> large
	 */
	abstract double[] parse_row();
	
	/*
	 * pop out corresponding freq and lib table
	 */
	public final String[][] popLibTable(String Ta, String fr, String corner) throws IOException {
		// Parses the target access time first; a non-numeric string throws NumberFormatException
		// before the sheet is touched.
		double ta = Double.parseDouble(Ta);
		String _class = "ta";
		sheet = wb.getSheet(_class);
		Cell cell = sheet.findCell("Y" + ymux);
		// Without the anchor in the ta sheet, the caller stores null for this table.
		if (cell == null) return null;
		// A local formatter with the same pattern and locale as the field is used within this
		// method.
		DecimalFormat df = new DecimalFormat("###0.000", DecimalFormatSymbols.getInstance(Locale.ROOT));
		// The corner scan starts at the anchor's own column, not at column 0.
		int gc = cell.getColumn();
		int gr = cell.getRow();
		String[][] libtable = new String[7][7];
		int m = 0;
		int corner_col = 0 ;
		int corner_row = 0 ;
		String content = "";
		
		try {
			// Scans right along the row below the anchor for a label containing corner. The first
			// match from the left wins.
			do{
				cell = sheet.getCell(gc++,gr + 1);
				content = cell.getContents();			
			}while(!content.contains(corner));	
			corner_col = cell.getColumn();
			corner_row = cell.getRow();
				
			// The cell one column right of and one row below the corner label names the first
			// table's transition. If it contains fr, the table starts on the next row; otherwise
			// the second table, ten rows further, is used. Example: with the label on gr+1, a
			// match reads rows gr+3 to gr+9 and a mismatch rows gr+12 to gr+18.
			cell = sheet.getCell(corner_col+1, ++corner_row); // fall or rise
			content = cell.getContents();
			if (!content.contains(fr)) corner_row+=10;
			else corner_row++;
			
			for (int i = 0; i < 7; i++) {
				for (int j = 0; j < 7; j++) {
					// Values come from the seven columns to the right of the corner label's
					// column.
					cell = sheet.getCell(corner_col+1+j, corner_row+i);
					content = cell.getContents();
					double d = Double.parseDouble(content) ;
					libtable[i][j] = df.format(d);					
				}
			}
		} catch (ArrayIndexOutOfBoundsException e) {
		}
		// Shifts the table so its top-left entry equals ta while every other entry keeps its
		// offset from it. Example: top-left 0.500, another entry 0.620 and ta 1.200 become 1.200
		// and 1.320.
		double x =  Double.parseDouble(libtable[0][0]);
		for(int r = 0; r < libtable.length; r++ ){
			for(int c = 0; c < libtable[r].length; c++ ){
				// Shifted values are formatted again to three decimals.
				libtable[r][c] = df.format(Double.parseDouble(libtable[r][c])-x+ta);
			}
		}
		return libtable;	
	}
	
	/*
	 * return current row
	 */
	abstract int get_row();
	
	/*
	 * return current colume
	 */
	abstract int get_col();
	
	/*
	 * get col_bank
	 */
	abstract int get_col_bank();

	/*
	 * work out the ta and power results for each corner (tass_n40, tass_125,
	 * tatt_25, taff_125, taff_n40, taff_0, tass_85) and the derived tables
	 */
	final void Ca_ta_power_data()throws IOException {
		
		// parse_row and parse_col give the lookup axes. real_rows is looked up on the row axis and
		// bits on the column axis.
		double[] row_inc = parse_row();
		double[] col_inc = parse_col();
		
		// Passed to lookUp as the position on the row axis. It must not exceed the last row
		// increment, and at or below the first it takes the first value.
		int real_rows = get_row();
		
		get_col();
		
		// The column-bank count places this memory between minCol and maxCol in the emclk_sack1
		// and wl_open blend below.
		int col_bank_right = get_col_bank();
		
		double[] Tclk_emclkff125 = null;
		double[] Tclk_emclktt = null;
		double[] Tclk_emclkss125 = null;
		double[] Tclk_emclkff0 = null;
		double[] Tclk_emclkff40 = null;
		double[] Tclk_emclkss40 = null;
		double[] Tclk_emclkss85 = null;
		
		double Tdelayff125 = 0;
		double Tdelaytt = 0;
		double Tdelayss125 = 0;
		double Tdelayff0 = 0;
		double Tdelayff40 = 0;
		double Tdelayss40 = 0;
		double Tdelayss85 = 0;
		
		// get_DataMap reads clk_emclk for SRAM and non-SRAM alike.
		Tclk_emclkff125 = (double[]) DataMap.get("clk_emclk_ff_1.32_125");
		// These corner labels must appear exactly as written in the clk_emclk sheet for the
		// lookups below to have arrays.
		Tclk_emclktt = (double[]) DataMap.get("clk_emclk_tt_1.2_25");
		Tclk_emclkss125 = (double[]) DataMap.get("clk_emclk_ss_1.08_125");
		Tclk_emclkff0 = (double[]) DataMap.get("clk_emclk_ff_1.32_0");
		Tclk_emclkff40 = (double[]) DataMap.get("clk_emclk_ff_1.32_-40");
		Tclk_emclkss40 = (double[]) DataMap.get("clk_emclk_ss_1.08_-40");
		Tclk_emclkss85 = (double[]) DataMap.get("clk_emclk_ss_1.00_85");
		if(!isSRAM()){
			// Each delay is stored as a Double and scaled by its corner type's margin; with the
			// default margin of 0 all seven are 0.
			Tdelayff125 = (double)DataMap.get("delay_ff_1.32_125") * delay_margin_ff;
			Tdelaytt = (double)DataMap.get("delay_tt_1.2_25") * delay_margin_tt;
			Tdelayss125 = (double)DataMap.get("delay_ss_1.08_125") * delay_margin_ss;
			Tdelayff0 = (double)DataMap.get("delay_ff_1.32_0") * delay_margin_ff;
			Tdelayff40 = (double)DataMap.get("delay_ff_1.32_-40") * delay_margin_ff;
			Tdelayss40 = (double)DataMap.get("delay_ss_1.08_-40") * delay_margin_ss;
			Tdelayss85 = (double)DataMap.get("delay_ss_1.00_85") * delay_margin_ss;
		}
		Message.print("\ngeting clk_emclk data ...\n");
		// Each corner's clk_emclk value is interpolated on the row axis at real_rows.
		double Tclk_emclkss40val = lookUp(real_rows, row_inc, Tclk_emclkss40, "ss40");
		double Tclk_emclkss125val = lookUp(real_rows, row_inc, Tclk_emclkss125, "ss125");
		double Tclk_emclkff125val = lookUp(real_rows, row_inc, Tclk_emclkff125, "ff125");
		double Tclk_emclkff40val = lookUp(real_rows, row_inc, Tclk_emclkff40, "ff40");
		double Tclk_emclkff0val = lookUp(real_rows, row_inc, Tclk_emclkff0, "ff0");
		double Tclk_emclktt_val = lookUp(real_rows, row_inc, Tclk_emclktt, "tt");
		double Tclk_emclkss85val = lookUp(real_rows, row_inc, Tclk_emclkss85, "ss85");
		Message.print("\ngeting clk_emclk data Done.\n");

		
		double[] Temclk_sack1ff125_max = (double[]) DataMap.get("emclk_sack1_ff_1.32_125_max");
		double[] Temclk_sack1tt_max = (double[]) DataMap.get("emclk_sack1_tt_1.2_25_max");
		double[] Temclk_sack1ss125_max = (double[]) DataMap.get("emclk_sack1_ss_1.08_125_max");
		double[] Temclk_sack1ff0_max = (double[]) DataMap.get("emclk_sack1_ff_1.32_0_max");
		double[] Temclk_sack1ff40_max = (double[]) DataMap.get("emclk_sack1_ff_1.32_-40_max");
		double[] Temclk_sack1ss40_max = (double[]) DataMap.get("emclk_sack1_ss_1.08_-40_max");
		double[] Temclk_sack1ss85_max = (double[]) DataMap.get("emclk_sack1_ss_1.00_85_max");
		
		double[] Temclk_sack1ff125_min = (double[]) DataMap.get("emclk_sack1_ff_1.32_125_min");
		double[] Temclk_sack1tt_min = (double[]) DataMap.get("emclk_sack1_tt_1.2_25_min");
		double[] Temclk_sack1ss125_min = (double[]) DataMap.get("emclk_sack1_ss_1.08_125_min");
		double[] Temclk_sack1ff0_min = (double[]) DataMap.get("emclk_sack1_ff_1.32_0_min");
		double[] Temclk_sack1ff40_min = (double[]) DataMap.get("emclk_sack1_ff_1.32_-40_min");
		double[] Temclk_sack1ss40_min = (double[]) DataMap.get("emclk_sack1_ss_1.08_-40_min");
		double[] Temclk_sack1ss85_min = (double[]) DataMap.get("emclk_sack1_ss_1.00_85_min");
		Message.print("\ngeting emclk_sack1 data ...\n");
		Message.print("maxCol: "+ maxCol + " minCol: "+ minCol+"\n");
		// fac1 weights the maxCol array and fac2 = 1 - fac1 the minCol array. Example:
		// col_bank_right 48, minCol 32 and maxCol 64 give 0.5 and 0.5, while 56 gives 0.75 and
		// 0.25. fac1 is not clamped, so a bank outside the two bounds extrapolates. When the
		// bounds are equal, fac1 is 1 and only the max array counts.
		double fac1 = (maxCol != minCol) ? (double) (col_bank_right - minCol) / (maxCol - minCol) : 1;
		double fac2 = (1 - fac1);
		Message.print("##fac: "+fac1+"\n");
		// Each emclk_sack1 value interpolates both arrays on the row axis and then blends them by
		// the column weights.
		double Temclk_sack1ss40val = lookUp(real_rows, row_inc,
				Temclk_sack1ss40_max, "ss40")
				* fac1
				+ lookUp(real_rows, row_inc, Temclk_sack1ss40_min, "ss40")
				* fac2;
		double Temclk_sack1ss125val = lookUp(real_rows, row_inc,
				Temclk_sack1ss125_max, "ss125")
				* fac1
				+ lookUp(real_rows, row_inc, Temclk_sack1ss125_min, "ss125")
				* fac2;
		double Temclk_sack1ff125val = lookUp(real_rows, row_inc,
				Temclk_sack1ff125_max, "ff125")
				* fac1
				+ lookUp(real_rows, row_inc, Temclk_sack1ff125_min, "ff125")
				* fac2;
		double Temclk_sack1ff40val = lookUp(real_rows, row_inc,
				Temclk_sack1ff40_max, "ff40")
				* fac1
				+ lookUp(real_rows, row_inc, Temclk_sack1ff40_min, "ff40")
				* fac2;
		double Temclk_sack1ff0val = lookUp(real_rows, row_inc,
				Temclk_sack1ff0_max, "ff0") * fac1
				+ lookUp(real_rows, row_inc, Temclk_sack1ff0_min, "ff0")
				* fac2;
		double Temclk_sack1tt = lookUp(real_rows, row_inc,
				Temclk_sack1tt_max, "tt") * fac1
				+ lookUp(real_rows, row_inc, Temclk_sack1tt_min, "tt") * fac2;
		double Temclk_sack1ss85val = lookUp(real_rows, row_inc,
				Temclk_sack1ss85_max, "ss85") * fac1
				+ lookUp(real_rows, row_inc, Temclk_sack1ss85_min, "ss85")
				* fac2;
		Message.print("\ngeting emclk_sack1 data Done.\n");

		double[] Tsack1_qss40_tqf = (double[]) DataMap.get("sack1_q_ss_1.08_-40_tqf");
		double[] Tsack1_qss125_tqf = (double[]) DataMap.get("sack1_q_ss_1.08_125_tqf");
		double[] Tsack1_qff125_tqf = (double[]) DataMap.get("sack1_q_ff_1.32_125_tqf");
		double[] Tsack1_qff40_tqf = (double[]) DataMap.get("sack1_q_ff_1.32_-40_tqf");
		double[] Tsack1_qff0_tqf = (double[]) DataMap.get("sack1_q_ff_1.32_0_tqf");
		double[] Tsack1_qtt_tqf = (double[]) DataMap.get("sack1_q_tt_1.2_25_tqf");
		double[] Tsack1_qss85_tqf = (double[]) DataMap.get("sack1_q_ss_1.00_85_tqf");
		Message.print("\ngeting sack1_q fall data ...\n");
		// sack1_q is interpolated on the column axis at bits, not at a row count. Fall sums use
		// the _tqf arrays and rise sums the _tqr arrays.
		double Tsack1_qss40val_tqf = lookUp(bits, col_inc,
				Tsack1_qss40_tqf, "ss40");
		double Tsack1_qss125val_tqf = lookUp(bits, col_inc,
				Tsack1_qss125_tqf, "ss125");
		double Tsack1_qff125val_tqf = lookUp(bits, col_inc,
				Tsack1_qff125_tqf, "ff125");
		double Tsack1_qff40val_tqf = lookUp(bits, col_inc,
				Tsack1_qff40_tqf, "ff40");
		double Tsack1_qff0val_tqf = lookUp(bits, col_inc,
				Tsack1_qff0_tqf, "ff0");
		double Tsack1_qttval_tqf = lookUp(bits, col_inc, Tsack1_qtt_tqf, "tt");
		double Tsack1_qss85val_tqf = lookUp(bits, col_inc,
				Tsack1_qss85_tqf, "ss85");
		Message.print("\ngeting sack1_q fall data Done.\n");

		double[] Tsack1_qss40_tqr = (double[]) DataMap.get("sack1_q_ss_1.08_-40_tqr");
		double[] Tsack1_qss125_tqr = (double[]) DataMap.get("sack1_q_ss_1.08_125_tqr");
		double[] Tsack1_qff125_tqr = (double[]) DataMap.get("sack1_q_ff_1.32_125_tqr");
		double[] Tsack1_qff40_tqr = (double[]) DataMap.get("sack1_q_ff_1.32_-40_tqr");
		double[] Tsack1_qff0_tqr = (double[]) DataMap.get("sack1_q_ff_1.32_0_tqr");
		double[] Tsack1_qtt_tqr = (double[]) DataMap.get("sack1_q_tt_1.2_25_tqr");
		double[] Tsack1_qss85_tqr = (double[]) DataMap.get("sack1_q_ss_1.00_85_tqr");
		Message.print("\ngeting sack1_q rise data ...\n");
		double Tsack1_qss40val_tqr = lookUp(bits, col_inc,
				Tsack1_qss40_tqr, "ss40");
		double Tsack1_qss125val_tqr = lookUp(bits, col_inc,
				Tsack1_qss125_tqr, "ss125");
		double Tsack1_qff125val_tqr = lookUp(bits, col_inc,
				Tsack1_qff125_tqr, "ff125");
		double Tsack1_qff40val_tqr = lookUp(bits, col_inc,
				Tsack1_qff40_tqr, "ff40");
		double Tsack1_qff0val_tqr = lookUp(bits, col_inc,
				Tsack1_qff0_tqr, "ff0");
		double Tsack1_qttval_tqr = lookUp(bits, col_inc, Tsack1_qtt_tqr, "tt");
		double Tsack1_qss85val_tqr = lookUp(bits, col_inc,
				Tsack1_qss85_tqr, "ss85");
		Message.print("\ngeting sack1_q rise data Done.\n");

		
		double[] Twl_openff125_max = (double[]) DataMap.get("wl_open_ff_1.32_125_max");
		double[] Twl_opentt_max = (double[]) DataMap.get("wl_open_tt_1.2_25_max");
		double[] Twl_openss125_max = (double[]) DataMap.get("wl_open_ss_1.08_125_max");
		double[] Twl_openff0_max = (double[]) DataMap.get("wl_open_ff_1.32_0_max");
		double[] Twl_openff40_max = (double[]) DataMap.get("wl_open_ff_1.32_-40_max");
		double[] Twl_openss40_max = (double[]) DataMap.get("wl_open_ss_1.08_-40_max");
		double[] Twl_openss85_max = (double[]) DataMap.get("wl_open_ss_1.00_85_max");
					
		double[] Twl_openff125_min = (double[]) DataMap.get("wl_open_ff_1.32_125_min");
		double[] Twl_opentt_min = (double[]) DataMap.get("wl_open_tt_1.2_25_min");
		double[] Twl_openss125_min = (double[]) DataMap.get("wl_open_ss_1.08_125_min");
		double[] Twl_openff0_min = (double[]) DataMap.get("wl_open_ff_1.32_0_min");
		double[] Twl_openff40_min = (double[]) DataMap.get("wl_open_ff_1.32_-40_min");
		double[] Twl_openss40_min = (double[]) DataMap.get("wl_open_ss_1.08_-40_min");
		double[] Twl_openss85_min = (double[]) DataMap.get("wl_open_ss_1.00_85_min");	
		
		Message.print("\ngeting wl_open data .....\n");
		// wl_open uses the same row lookup and column blend as emclk_sack1. These values feed only
		// the cell term of the dynamic currents.
		double Twl_openssn40val = lookUp(real_rows, row_inc, Twl_openss40_max, "ss40") * fac1
				+ lookUp(real_rows, row_inc, Twl_openss40_min, "ss40") * fac2;
		double Twl_openss125val = lookUp(real_rows, row_inc, Twl_openss125_max, "ss125") * fac1
				+ lookUp(real_rows, row_inc, Twl_openss125_min, "ss125") * fac2;
		double Twl_openff125val = lookUp(real_rows, row_inc, Twl_openff125_max, "ff125") * fac1
				+ lookUp(real_rows, row_inc, Twl_openff125_min, "ff125") * fac2;
		double Twl_openffn40val = lookUp(real_rows, row_inc, Twl_openff40_max, "ff40") * fac1
				+ lookUp(real_rows, row_inc, Twl_openff40_min, "ff40") * fac2;
		double Twl_openff0val = lookUp(real_rows, row_inc, Twl_openff0_max, "ff0") * fac1
				+ lookUp(real_rows, row_inc, Twl_openff0_min, "ff0") * fac2;
		double Twl_opentt_val = lookUp(real_rows, row_inc, Twl_opentt_max, "tt") * fac1
				+ lookUp(real_rows, row_inc, Twl_opentt_min, "tt") * fac2;
		double Twl_openss85val = lookUp(real_rows, row_inc, Twl_openss85_max, "ss85") * fac1
				+ lookUp(real_rows, row_inc, Twl_openss85_min, "ss85") * fac2;
		Message.print("\ngeting wl_open data Done.\n");

		Message.print("\nCalculating Ta data....\n");	
		Message.print("\n ss margin: " +ta_margin_ss+"\n");	
		Message.print(" ff margin: " +ta_margin_ff+"\n");
		Message.print(" tt margin: " +ta_margin_tt+"\n");
		// Each ta sums the clk_emclk, emclk_sack1 and sack1_q values, rounds to three places, then
		// multiplies by the margin, so the product may carry more decimals.
		double tass40_f = roundDouble(Tclk_emclkss40val
				+ Temclk_sack1ss40val + Tsack1_qss40val_tqf, 3) * ta_margin_ss;
		double tass125_f = roundDouble(Tclk_emclkss125val
				+ Temclk_sack1ss125val + Tsack1_qss125val_tqf, 3) * ta_margin_ss;
		double taff125_f = roundDouble(Tclk_emclkff125val
				+ Temclk_sack1ff125val + Tsack1_qff125val_tqf, 3)	 * ta_margin_ff;
		double taff40_f = roundDouble(Tclk_emclkff40val
				+ Temclk_sack1ff40val + Tsack1_qff40val_tqf, 3) * ta_margin_ff;
		double taff0_f = roundDouble(Tclk_emclkff0val
				+ Temclk_sack1ff0val + Tsack1_qff0val_tqf, 3) * ta_margin_ff;
		double tatt_f = roundDouble(Tclk_emclktt_val
				+ Temclk_sack1tt + Tsack1_qttval_tqf, 3) * ta_margin_tt;
		double tass85_f = roundDouble(Tclk_emclkss85val
				+ Temclk_sack1ss85val + Tsack1_qss85val_tqf, 3) * ta_margin_ss;
		Message.print(" tass40_f: " + tass40_f	+ " = (" +Tclk_emclkss40val+ "+"+Temclk_sack1ss40val+"+"+Tsack1_qss40val_tqf+")\n");	
		Message.print(" tass125_f " + tass125_f + "= (" +Tclk_emclkss125val+ "+"+Temclk_sack1ss125val+"+"+Tsack1_qss125val_tqf+")\n");
		Message.print(" taff125_f " + taff125_f + "= (" +Tclk_emclkff125val+ "+"+Temclk_sack1ff125val+"+"+Tsack1_qff125val_tqf+")\n");
		Message.print(" taff40_f " + taff40_f   + "= (" +Tclk_emclkff40val+ "+"+Temclk_sack1ff40val+"+"+Tsack1_qff40val_tqf+")\n");
		Message.print(" taff0_f " + taff0_f  + "= (" +Tclk_emclkff0val+ "+"+Temclk_sack1ff0val+"+"+Tsack1_qff0val_tqf+")\n");
		Message.print(" tatt_f " + tatt_f  + "= (" +Tclk_emclktt_val+ "+"+Temclk_sack1tt+"+"+Tsack1_qttval_tqf+")\n");
		Message.print(" tass85_f " + tass85_f  + "= (" +Tclk_emclkss85val+ "+"+Temclk_sack1ss85val+"+"+Tsack1_qss85val_tqf+")\n");
		
		
		double tass40_r = roundDouble(Tclk_emclkss40val + Temclk_sack1ss40val
				+ Tsack1_qss40val_tqr, 3) * ta_margin_ss;
		double tass125_r = roundDouble(Tclk_emclkss125val
				+ Temclk_sack1ss125val + Tsack1_qss125val_tqr, 3) * ta_margin_ss;
		double taff125_r = roundDouble(Tclk_emclkff125val
				+ Temclk_sack1ff125val + Tsack1_qff125val_tqr, 3) * ta_margin_ff;
		double taff40_r = roundDouble(Tclk_emclkff40val + Temclk_sack1ff40val
				+ Tsack1_qff40val_tqr, 3) * ta_margin_ff;
		double taff0_r = roundDouble(Tclk_emclkff0val + Temclk_sack1ff0val +
				 Tsack1_qff0val_tqr, 3) * ta_margin_ff;
		double tatt_r = roundDouble(Tclk_emclktt_val + Temclk_sack1tt +
				Tsack1_qttval_tqr, 3) * ta_margin_tt;
		double tass85_r = roundDouble(Tclk_emclkss85val
				+ Temclk_sack1ss85val + Tsack1_qss85val_tqr, 3) * ta_margin_ss;
		Message.print(" tass40_r: " + tass40_r	+ " = (" +Tclk_emclkss40val+ "+"+Temclk_sack1ss40val+"+"+Tsack1_qss40val_tqr+")\n");
		Message.print(" tass125_r " + tass125_r+ "= (" +Tclk_emclkss125val+ "+"+Temclk_sack1ss125val+"+"+Tsack1_qss125val_tqr+")\n");
		Message.print(" taff125_r " + taff125_r+ "= (" +Tclk_emclkff125val+ "+"+Temclk_sack1ff125val+"+"+Tsack1_qff125val_tqr+")\n");
		Message.print(" taff40_r " + taff40_r+ "= (" +Tclk_emclkff40val+ "+"+Temclk_sack1ff40val+"+"+Tsack1_qff40val_tqr+")\n");
		Message.print(" taff0_r " + taff0_r+ "= (" +Tclk_emclkff0val+ "+"+Temclk_sack1ff0val+"+"+Tsack1_qff0val_tqr+")\n");
		Message.print(" tatt_r " + tatt_r+ "= (" +Tclk_emclktt_val+ "+"+Temclk_sack1tt+"+"+Tsack1_qttval_tqr+")\n");
		Message.print(" tass85_r " + tass85_r+ "= (" +Tclk_emclkss85val+ "+"+Temclk_sack1ss85val+"+"+Tsack1_qss85val_tqr+")\n");
		
		/*
		 * correct Ta
		 */

		if (ymux == 16 && rows >= 129 && rows <= 512) {
			tass40_f += 0.25;
			tass40_r += 0.25;
			tass125_r += 0.25;
			tass125_f += 0.25;
			tatt_f += 0.4;
			tatt_r += 0.4;
		}

		if (ymux == 16 && rows >= 64 && rows <= 128) {
			tass40_f += 0.1;
			tass40_r += 0.1;
			tass125_r += 0.1;
			tass125_f += 0.1;
			tatt_f += 0.1;
			tatt_r += 0.1;
		}
		if (ymux == 4) {
			tass40_f += 0.1;
			tass40_r += 0.1;
			tass125_r += 0.1;
			tass125_f += 0.1;
			tatt_f += 0.1;
			tatt_r += 0.1;
		}
		
		// Each corner's ta is the larger of its fall and rise sums, and ta_clk is 80 percent of
		// it. Example: fall 2.1 and rise 2.3 give ta 2.3 and ta_clk 1.84.
		double tass40 = (tass40_f >= tass40_r) ? tass40_f : tass40_r;
		double ta_clkss40 = tass40 * 0.8;

		double tass125 = (tass125_f >= tass125_r) ? tass125_f: tass125_r;
		double ta_clkss125 = tass125 * 0.8;

		double tass85 = (tass85_f >= tass85_r) ? tass85_f : tass85_r;
		double ta_clkss85 = tass85 * 0.8;

		double tatt = (tatt_f >= tatt_r) ? tatt_f : tatt_r;
		double ta_clktt = tatt * 0.8;

		double taff40 = (taff40_f >= taff40_r) ? taff40_f : taff40_r;
		double ta_clkff40 = taff40 * 0.8;

		double taff125 = (taff125_f >= taff125_r) ?	taff125_f : taff125_r;
		double ta_clkff125 = taff125 * 0.8;

		double taff0 = (taff0_f >= taff0_r) ? taff0_f : taff0_r;
		double ta_clkff0 = taff0 * 0.8;

		Final_Data.put("ta_clkss125", ta_clkss125);
		Final_Data.put("ta_clkss40", ta_clkss40);
		Final_Data.put("ta_clktt", ta_clktt);
		Final_Data.put("ta_clkff40", ta_clkff40);
		Final_Data.put("ta_clkff125", ta_clkff125);
		Final_Data.put("ta_clkff0", ta_clkff0);
		Final_Data.put("ta_clkss85", ta_clkss85);		
		Message.print("\n tass40: "+tass40+"\n");
		Message.print(" tass125 "+tass125+"\n");
		Message.print(" taff125 "+taff125+"\n");
		Message.print(" taff40 "+taff40+"\n");
		Message.print(" taff0 "+taff0+"\n");
		Message.print(" tatt "+tatt+"\n");
		Message.print(" tass85 "+tass85+"\n");
		Message.print("\nCalculating Ta data Done.\n");
		/*
		 * get Tcc
		 */
		double tccss40 = (this.isdp() || this.is2p()) ? tass40 : 0 ;
		double tccss125 = (this.isdp() || this.is2p()) ? tass125 : 0;
		double tcctt = (this.isdp() || this.is2p()) ? tatt : 0;
		double tccff125 = (this.isdp() || this.is2p()) ? taff125 : 0;
		double tccff40 = (this.isdp() || this.is2p()) ? taff40 : 0;
		double tccff0 = (this.isdp() || this.is2p()) ? taff0 : 0;
		double tccss85 = (this.isdp() || this.is2p()) ? tass85 : 0;

		// get_power scaled these by 1e6, so multiplying by 1e-6 returns them to the sheet's scale,
		// as absolute values.
		double tclkhss_n40 = (double)DataMap.get("power_ss_1.08_-40_tckh") * 1e-6;
		double tclkhss_125 = (double)DataMap.get("power_ss_1.08_125_tckh") * 1e-6;
		double tclkhtt_25 = (double)DataMap.get("power_tt_1.2_25_tckh") * 1e-6;
		double tclkhff_n40 = (double)DataMap.get("power_ff_1.32_-40_tckh") * 1e-6;
		double tclkhff_0 = (double)DataMap.get("power_ff_1.32_0_tckh") * 1e-6;
		double tclkhff_125 = (double)DataMap.get("power_ff_1.32_125_tckh") * 1e-6;
		double tclkhss_85 = (double)DataMap.get("power_ss_1.00_85_tckh") * 1e-6;

		double tclklss_n40 = (double)DataMap.get("power_ss_1.08_-40_tckl") * 1e-6;
		double tclklss_125 = (double)DataMap.get("power_ss_1.08_125_tckl") * 1e-6;
		double tclkltt_25 = (double)DataMap.get("power_tt_1.2_25_tckl") * 1e-6;
		double tclklff_n40 = (double)DataMap.get("power_ff_1.32_-40_tckl") * 1e-6;
		double tclklff_0 = (double)DataMap.get("power_ff_1.32_0_tckl") * 1e-6;
		double tclklff_125 = (double)DataMap.get("power_ff_1.32_125_tckl") * 1e-6;
		double tclklss_85 = (double)DataMap.get("power_ss_1.00_85_tckl") * 1e-6;

		// Every power name read here, such as ilogic_r, ixdec_w, iymux_r0, iread and leakage, must
		// exist for each of the seven corners in the power sheet.
		double iclkdrvss_n40 = (double)DataMap.get("power_ss_1.08_-40_ilogic_r");
		double iclkdrvss_125 = (double)DataMap.get("power_ss_1.08_125_ilogic_r");
		double iclkdrvtt_25 = (double)DataMap.get("power_tt_1.2_25_ilogic_r");
		double iclkdrvff_125 = (double)DataMap.get("power_ff_1.32_125_ilogic_r");
		double iclkdrvff_0 = (double)DataMap.get("power_ff_1.32_0_ilogic_r");
		double iclkdrvff_n40 = (double)DataMap.get("power_ff_1.32_-40_ilogic_r");
		double iclkdrvss_85 = (double)DataMap.get("power_ss_1.00_85_ilogic_r");
	
		double iclkdwvss_n40 = (double)DataMap.get("power_ss_1.08_-40_ilogic_w");
		double iclkdwvss_125 = (double)DataMap.get("power_ss_1.08_125_ilogic_w");
		double iclkdwvtt_25 = (double)DataMap.get("power_tt_1.2_25_ilogic_w");
		double iclkdwvff_125 = (double)DataMap.get("power_ff_1.32_125_ilogic_w");
		double iclkdwvff_0 = (double)DataMap.get("power_ff_1.32_0_ilogic_w");
		double iclkdwvff_n40 = (double)DataMap.get("power_ff_1.32_-40_ilogic_w");
		double iclkdwvss_85 = (double)DataMap.get("power_ss_1.00_85_ilogic_w");

		double ixdecrss_n40 = (double)DataMap.get("power_ss_1.08_-40_ixdec_r");
	    double ixdecrss_125 = (double)DataMap.get("power_ss_1.08_125_ixdec_r");
		double ixdecrtt_25 = (double)DataMap.get("power_tt_1.2_25_ixdec_r");
		double ixdecrff_n40 = (double)DataMap.get("power_ff_1.32_-40_ixdec_r");
		double ixdecrff_0 = (double)DataMap.get("power_ff_1.32_0_ixdec_r");
		double ixdecrff_125 = (double)DataMap.get("power_ff_1.32_125_ixdec_r");
		double ixdecrss_85 = (double)DataMap.get("power_ss_1.00_85_ixdec_r");
		
		double ixdecwss_n40 = (double)DataMap.get("power_ss_1.08_-40_ixdec_w");
		double ixdecwss_125 = (double)DataMap.get("power_ss_1.08_125_ixdec_w");
		double ixdecwtt_25 = (double)DataMap.get("power_tt_1.2_25_ixdec_w");
		double ixdecwff_n40 = (double)DataMap.get("power_ff_1.32_-40_ixdec_w");
		double ixdecwff_0 = (double)DataMap.get("power_ff_1.32_0_ixdec_w");
		double ixdecwff_125 = (double)DataMap.get("power_ff_1.32_125_ixdec_w");
		double ixdecwss_85 = (double)DataMap.get("power_ss_1.00_85_ixdec_w");

		double iymuxw0ss_n40 = (double)DataMap.get("power_ss_1.08_-40_iymux_w0");
		double iymuxw0ss_125 = (double)DataMap.get("power_ss_1.08_125_iymux_w0");
		double iymuxw0tt_25 = (double)DataMap.get("power_tt_1.2_25_iymux_w0");
		double iymuxw0ff_n40 = (double)DataMap.get("power_ff_1.32_-40_iymux_w0");
		double iymuxw0ff_0 = (double)DataMap.get("power_ff_1.32_0_iymux_w0");
		double iymuxw0ff_125 = (double)DataMap.get("power_ff_1.32_125_iymux_w0");
		double iymuxw0ss_85 = (double)DataMap.get("power_ss_1.00_85_iymux_w0");

		double iymuxw1ss_n40 = (double)DataMap.get("power_ss_1.08_-40_iymux_w1");
		double iymuxw1ss_125 = (double)DataMap.get("power_ss_1.08_125_iymux_w1");
		double iymuxw1tt_25 = (double)DataMap.get("power_tt_1.2_25_iymux_w1");
		double iymuxw1ff_n40 = (double)DataMap.get("power_ff_1.32_-40_iymux_w1");
		double iymuxw1ff_0 = (double)DataMap.get("power_ff_1.32_0_iymux_w1");
		double iymuxw1ff_125 = (double)DataMap.get("power_ff_1.32_125_iymux_w1");
		double iymuxw1ss_85 = (double)DataMap.get("power_ss_1.00_85_iymux_w1");

		// The two ymux entries are averaged and divided by ioarray. Example: w0 3.2, w1 4.8 and
		// ioarray 32 give (3.2 + 4.8) / 32 / 2 = 0.125.
		double iymuxwss_n40 = (iymuxw0ss_n40 +  iymuxw1ss_n40)/ioarray/2;
		double iymuxwss_125 = (iymuxw0ss_125 +  iymuxw1ss_125)/ioarray/2;
		double iymuxwtt_25 = (iymuxw0tt_25 +  iymuxw1tt_25)/ioarray/2;
		double iymuxwff_n40 = (iymuxw0ff_n40 +  iymuxw1ff_n40)/ioarray/2;
		double iymuxwff_0 = (iymuxw0ff_0 +  iymuxw1ff_0)/ioarray/2;
		double iymuxwff_125 = (iymuxw0ff_125 +  iymuxw1ff_125)/ioarray/2;
		double iymuxwss_85 = (iymuxw0ss_85 +  iymuxw1ss_85)/ioarray/2;

		double iymuxr0ss_n40 = (double)DataMap.get("power_ss_1.08_-40_iymux_r0");
		double iymuxr0ss_125 = (double)DataMap.get("power_ss_1.08_125_iymux_r0");
		double iymuxr0tt_25 = (double)DataMap.get("power_tt_1.2_25_iymux_r0");
		double iymuxr0ff_n40 = (double)DataMap.get("power_ff_1.32_-40_iymux_r0");
		double iymuxr0ff_0 = (double)DataMap.get("power_ff_1.32_0_iymux_r0");
		double iymuxr0ff_125 = (double)DataMap.get("power_ff_1.32_125_iymux_r0");
		double iymuxr0ss_85 = (double)DataMap.get("power_ss_1.00_85_iymux_r0");

		double iymuxr1ss_n40 = (double)DataMap.get("power_ss_1.08_-40_iymux_r1");
		double iymuxr1ss_125 = (double)DataMap.get("power_ss_1.08_125_iymux_r1");
		double iymuxr1tt_25 = (double)DataMap.get("power_tt_1.2_25_iymux_r1");
		double iymuxr1ff_n40 = (double)DataMap.get("power_ff_1.32_-40_iymux_r1");
		double iymuxr1ff_0 = (double)DataMap.get("power_ff_1.32_0_iymux_r1");
		double iymuxr1ff_125 = (double)DataMap.get("power_ff_1.32_125_iymux_r1");
		double iymuxr1ss_85 = (double)DataMap.get("power_ss_1.00_85_iymux_r1");

		double iymuxrss_n40 = (iymuxr0ss_n40 +  iymuxr1ss_n40)/ioarray/2;
		double iymuxrss_125 = (iymuxr0ss_125 +  iymuxr1ss_125)/ioarray/2;
		double iymuxrtt_25 = (iymuxr0tt_25 +  iymuxr1tt_25)/ioarray/2;
		double iymuxrff_n40 = (iymuxr0ff_n40 +  iymuxr1ff_n40)/ioarray/2;
		double iymuxrff_0 = (iymuxr0ff_0 +  iymuxr1ff_0)/ioarray/2;
		double iymuxrff_125 = (iymuxr0ff_125 +  iymuxr1ff_125)/ioarray/2;
		double iymuxrss_85 = (iymuxr0ss_85 +  iymuxr1ss_85)/ioarray/2;

		double icellss_n40 = (double)DataMap.get("power_ss_1.08_-40_iread");
		double icellss_125 = (double)DataMap.get("power_ss_1.08_125_iread");
		double icelltt_25 = (double)DataMap.get("power_tt_1.2_25_iread");
		double icellff_n40 = (double)DataMap.get("power_ff_1.32_-40_iread");
		double icellff_0 = (double)DataMap.get("power_ff_1.32_0_iread");
		double icellff_125 = (double)DataMap.get("power_ff_1.32_125_iread");
		double icellss_85 = (double)DataMap.get("power_ss_1.00_85_iread");

		double isbcellss_n40 = (double)DataMap.get("power_ss_1.08_-40_leakage");
		double isbcellss_125 = (double)DataMap.get("power_ss_1.08_125_leakage");
		double isbcelltt_25 = (double)DataMap.get("power_tt_1.2_25_leakage");
		double isbcellff_n40 = (double)DataMap.get("power_ff_1.32_-40_leakage");
		double isbcellff_0 = (double)DataMap.get("power_ff_1.32_0_leakage");
		double isbcellff_125 = (double)DataMap.get("power_ff_1.32_125_leakage");
		double isbcellss_85 = (double)DataMap.get("power_ss_1.00_85_leakage");

		double isbclkdrvss_n40 = (double)DataMap.get("power_ss_1.08_-40_ilogic_off");
		double isbclkdrvss_125 = (double)DataMap.get("power_ss_1.08_125_ilogic_off");
		double isbclkdrvtt_25 = (double)DataMap.get("power_tt_1.2_25_ilogic_off");
		double isbclkdrvff_n40 = (double)DataMap.get("power_ff_1.32_-40_ilogic_off");
		double isbclkdrvff_0 = (double)DataMap.get("power_ff_1.32_0_ilogic_off");
		double isbclkdrvff_125 = (double)DataMap.get("power_ff_1.32_125_ilogic_off");
		double isbclkdrvss_85 = (double)DataMap.get("power_ss_1.00_85_ilogic_off");

		// Standby xdec values are divided by xdec_margin before they enter the standby sum.
		double isbxdecss_n40 = (double)DataMap.get("power_ss_1.08_-40_ixdec_off")/xdec_margin;
		double isbxdecss_125 = (double)DataMap.get("power_ss_1.08_125_ixdec_off")/xdec_margin;
		double isbxdectt_25 = (double)DataMap.get("power_tt_1.2_25_ixdec_off")/xdec_margin;
		double isbxdecff_n40 = (double)DataMap.get("power_ff_1.32_-40_ixdec_off")/xdec_margin;
		double isbxdecff_0 = (double)DataMap.get("power_ff_1.32_0_ixdec_off")/xdec_margin;
		double isbxdecff_125 = (double)DataMap.get("power_ff_1.32_125_ixdec_off")/xdec_margin;
		double isbxdecss_85 = (double)DataMap.get("power_ss_1.00_85_ixdec_off")/xdec_margin;

		double isbymuxoffss_n40 = (double)DataMap.get("power_ss_1.08_-40_iymux_off");
		double isbymuxoffss_125 = (double)DataMap.get("power_ss_1.08_125_iymux_off");
		double isbymuxofftt_25 = (double)DataMap.get("power_tt_1.2_25_iymux_off");
		double isbymuxoffff_n40 = (double)DataMap.get("power_ff_1.32_-40_iymux_off");
		double isbymuxoffff_0 = (double)DataMap.get("power_ff_1.32_0_iymux_off");
		double isbymuxoffff_125 = (double)DataMap.get("power_ff_1.32_125_iymux_off");
		double isbymuxoffss_85 = (double)DataMap.get("power_ss_1.00_85_iymux_off");

		// Dynamic current is cols × cell current × wl_open / 1000, plus clock and xdec current
		// over Frequency, plus ymux current × bits over Frequency, rounded to three places.
		// Example: cols 128, cell 0.01 and wl_open 1.5 give 0.00192; clock plus xdec 100 at
		// Frequency 250 gives 0.4; ymux 0.125 × 32 / 250 gives 0.016. The sum 0.41792 rounds to
		// 0.418.
		double iccwss_n40 = roundDouble(
				((cols * icellss_n40 * Twl_openssn40val / 1000)
						+ (iclkdwvss_n40 + ixdecwss_n40) /Frequency
						+ ((iymuxwss_n40) * bits) /Frequency), 3);
		double iccwss_125 = roundDouble(
				((cols * icellss_125 * Twl_openss125val / 1000)
						+ (iclkdwvss_125 + ixdecwss_125)/Frequency
						+ ((iymuxwss_125) * bits) /Frequency), 3);
		double iccwss_85 = roundDouble(
				((cols * icellss_85 * Twl_openss85val / 1000)
						+ (iclkdwvss_85 + ixdecwss_85) /Frequency
						+ ((iymuxwss_85) * bits) /Frequency), 3);

		// Read currents share the cell term with writes and differ only in the clock, xdec and
		// ymux entries, which come from the _r names instead of _w.
		double iccrss_n40 = roundDouble(
				((cols * icellss_n40 * Twl_openssn40val / 1000)
						+ (iclkdrvss_n40 + ixdecrss_n40) /Frequency
						+ ((iymuxrss_n40) * bits) /Frequency), 3);
		double iccrss_125 = roundDouble(
				((cols * icellss_125 * Twl_openss125val / 1000)
						+ (iclkdrvss_125 + ixdecrss_125) /Frequency
						+ ((iymuxrss_125) * bits) /Frequency), 3);
		double iccrss_85 = roundDouble(
				((cols * icellss_85 * Twl_openss85val / 1000)
						+ (iclkdrvss_85 + ixdecrss_85) /Frequency
						+ ((iymuxrss_85) * bits) /Frequency), 3);

		double iccwtt_25 = roundDouble(((cols * icelltt_25 * Twl_opentt_val / 1000)
						+ (iclkdwvtt_25 + ixdecwtt_25) /Frequency
						+ ((iymuxwtt_25) * bits) /Frequency), 3);
		double iccrtt_25 = roundDouble(((cols * icelltt_25 * Twl_opentt_val / 1000)
						+ (iclkdrvtt_25 + ixdecrtt_25) /Frequency
						+ ((iymuxrtt_25) * bits) /Frequency), 3);
		double iccwff_n40 = roundDouble(
				((cols * icellff_n40 * Twl_openffn40val / 1000)
						+ (iclkdwvff_n40 + ixdecwff_n40)/Frequency
						+ ((iymuxwff_n40) * bits) /Frequency), 3);
		double iccwff_0 = roundDouble(((cols * icellff_0 * Twl_openff0val / 1000)
				+ (iclkdwvff_0 + ixdecwff_0) /Frequency + ((iymuxwff_0) * bits) /Frequency), 3);
		double iccwff_125 = roundDouble(
				((cols * icellff_125 * Twl_openff125val / 1000)
						+ (iclkdwvff_125 + ixdecwff_125) /Frequency
						+ ((iymuxwff_125) * bits) /Frequency), 3);

		double iccrff_n40 = roundDouble(
				((cols * icellff_n40 * Twl_openffn40val / 1000)
						+ (iclkdrvff_n40 + ixdecrff_n40) /Frequency
						+ ((iymuxrff_n40) * bits) /Frequency), 3);
		double iccrff_0 = roundDouble(((cols * icellff_0 * Twl_openff0val / 1000)
				+ (iclkdrvff_0 + ixdecrff_0) /Frequency + ((iymuxrff_0) * bits) /Frequency), 3);
		double iccrff_125 = roundDouble(
				((cols * icellff_125 * Twl_openff125val / 1000)
						+ (iclkdrvff_125 + ixdecrff_125) /Frequency
						+ ((iymuxrff_125) * bits) /Frequency), 3);

		Message.print("\nCalculating Dynamic power ....\n");
		Message.print(" iccwss_n40 = roundDouble(((cols * icellss_n40 * Twl_openssn40_val / 1000) + (iclkdwvss_n40 + ixdecwss_n40) /Frequency + ((iymuxwss_n40) * bits) /Frequency), \n");
		Message.print(iccwss_n40+" "+cols + " "+icellss_n40+ " " +Twl_openssn40val+ " " + iclkdwvss_n40+ " " + ixdecwss_n40 +" "+ Frequency+ " " +iymuxwss_n40+" "+ bits+ " "+ Frequency+"\n");
		Message.print(" iccwss_125 = roundDouble(((cols * icellss_125 * Twl_openss125_val / 1000) + (iclkdwvss_125 + ixdecwss_125) /Frequency + ((iymuxwss_125) * bits) /Frequency), \n");
		Message.print(iccwss_125+" "+cols + " "+icellss_125+ " " +Twl_openss125val+ " " + iclkdwvss_125+ " " + ixdecwss_125 +" "+ Frequency+ " " +iymuxwss_125+" "+ bits+ " "+ Frequency+"\n");
		Message.print(" iccwss_85 = roundDouble(((cols * icellss_85 * Twl_openss85_val / 1000) + (iclkdwvss_85 + ixdecwss_85) /Frequency + ((iymuxwss_85) * bits) /Frequency), \n");
		Message.print(iccwss_85+" "+cols + " "+icellss_85+ " " +Twl_openss85val+ " " + iclkdwvss_85+ " " + ixdecwss_85 +" "+ Frequency+ " " +iymuxwss_85+" "+ bits+ " "+ Frequency+"\n");
		Message.print(" iccrss_n40 = roundDouble(((cols * icellss_n40 * Twl_openssn40_val / 1000) + (iclkdrvss_n40 + ixdecrss_n40) /Frequency + ((iymuxrss_n40) * bits) /Frequency), \n");
		Message.print(iccrss_n40+" "+cols + " "+icellss_n40+ " " +Twl_openssn40val+ " " + iclkdrvss_n40+ " " + ixdecrss_n40 +" "+ Frequency+ " " +iymuxrss_n40+" "+ bits+ " "+ Frequency+"\n");
		Message.print(" iccrss_125 = roundDouble(((cols * icellss_125 * Twl_openss125_val / 1000) + (iclkdrvss_125 + ixdecrss_125) /Frequency + ((iymuxrss_125) * bits) /Frequency), \n");
		Message.print(iccrss_125+" "+cols + " "+icellss_125+ " " +Twl_openss125val+ " " + iclkdrvss_125+ " " + ixdecrss_125 +" "+ Frequency+ " " +iymuxrss_125+" "+ bits+ " "+ Frequency+"\n");
		Message.print(" iccrss_85 = roundDouble(((cols * icellss_85 * Twl_openss85_val / 1000) + (iclkdrvss_85 + ixdecrss_85) /Frequency + ((iymuxrss_85) * bits) /Frequency), \n");
		Message.print(iccrss_85+" "+cols + " "+icellss_85+ " " +Twl_openss85val+ " " + iclkdrvss_85+ " " + ixdecrss_85 +" "+ Frequency+ " " +iymuxrss_85+" "+ bits+ " "+ Frequency+"\n");
		Message.print(" iccwtt_25 = roundDouble(((cols * icelltt_25 * Twl_opentt_val / 1000) + (iclkdwvtt_25 + ixdecwtt_25) /Frequency + ((iymuxwtt_25) * bits) /Frequency), \n");
		Message.print(iccwtt_25+" "+cols + " "+icelltt_25+ " " +Twl_opentt_val+ " " + iclkdwvtt_25+ " " + ixdecwtt_25 +" "+ Frequency+ " " +iymuxwtt_25+" "+ bits+ " "+ Frequency+"\n");
		Message.print(" iccrtt_25 = roundDouble(((cols * icelltt_25 * Twl_opentt_val / 1000) + (iclkdrvtt_25 + ixdecrtt_25) /Frequency + ((iymuxrtt_25) * bits) /Frequency), \n");
		Message.print(iccrtt_25+" "+cols + " "+icelltt_25+ " " +Twl_opentt_val+ " " + iclkdrvtt_25+ " " + ixdecrtt_25 +" "+ Frequency+ " " +iymuxrtt_25+" "+ bits+ " "+ Frequency+"\n");
		Message.print(" iccwff_n40 = roundDouble(((cols * icellff_n40 * Twl_openffn40_val / 1000) + (iclkdwvff_n40 + ixdecwff_n40) /Frequency + ((iymuxwff_n40) * bits) /Frequency), \n");
		Message.print(iccwff_n40+" "+cols + " "+icellff_n40+ " " +Twl_openffn40val+ " " + iclkdwvff_n40+ " " + ixdecwff_n40 +" "+ Frequency+ " " +iymuxwff_n40+" "+ bits+ " "+ Frequency+"\n");
		Message.print(" iccwff_0 = roundDouble(((cols * icellff_0 * Twl_openff0_val / 1000) + (iclkdwvff_0 + ixdecwff_0) /Frequency + ((iymuxwff_0) * bits) /Frequency), \n");
		Message.print(iccwff_0+" "+cols + " "+icellff_0+ " " +Twl_openff0val+ " " + iclkdwvff_0+ " " + ixdecwff_0 +" "+ Frequency+ " " +iymuxwff_0+" "+ bits+ " "+ Frequency+"\n");
		Message.print(" iccwff_125 = roundDouble(((cols * icellff_125 * Twl_openff125_val / 1000) + (iclkdwvff_125 + ixdecwff_125) /Frequency + ((iymuxwff_125) * bits) /Frequency), \n");
		Message.print(iccwff_125+" "+cols + " "+icellff_125+ " " +Twl_openff125val+ " " + iclkdwvff_125+ " " + ixdecwff_125 +" "+ Frequency+ " " +iymuxwff_125+" "+ bits+ " "+ Frequency+"\n");
		Message.print(" iccrff_n40 = roundDouble(((cols * icellff_n40 * Twl_openffn40_val / 1000) + (iclkdrvff_n40 + ixdecrff_n40) /Frequency + ((iymuxrff_n40) * bits) /Frequency), \n");
		Message.print(iccrff_n40+" "+cols + " "+icellff_n40+ " " +Twl_openffn40val+ " " + iclkdrvff_n40+ " " + ixdecrff_n40 +" "+ Frequency+ " " +iymuxrff_n40+" "+ bits+ " "+ Frequency+"\n");
		Message.print(" iccrff_0 = roundDouble(((cols * icellff_0 * Twl_openff0_val / 1000) + (iclkdrvff_0 + ixdecrff_0) /Frequency + ((iymuxrff_0) * bits) /Frequency), \n");
		Message.print(iccrff_0+" "+cols + " "+icellff_0+ " " +Twl_openff0val+ " " + iclkdrvff_0+ " " + ixdecrff_0 +" "+ Frequency+ " " +iymuxrff_0+" "+ bits+ " "+ Frequency+"\n");
		Message.print(" iccrff_125 = roundDouble(((cols * icellff_125 * Twl_openff125_val / 1000) + (iclkdrvff_125 + ixdecrff_125) /Frequency + ((iymuxrff_125) * bits) /Frequency), \n");
		Message.print(iccrff_125+" "+cols + " "+icellff_125+ " " +Twl_openff125val+ " " + iclkdrvff_125+ " " + ixdecrff_125 +" "+ Frequency+ " " +iymuxrff_125+" "+ bits+ " "+ Frequency+"\n");
		Message.print("\nCalculating Dynamic power Done\n");


		// Standby is cell leakage for words × bits, plus the clock current, xdec per row and ymux
		// per bit. The sum is multiplied by 1.08 for ss (1.00 for ss_1.00_85), 1.2 for tt or 1.32
		// for ff, divided by 1000 and rounded to six places.
		double isbss_n40 = roundDouble((isbcellss_n40 * words * bits + isbclkdrvss_n40
				+ isbxdecss_n40 * rows + (isbymuxoffss_n40 / ioarray) * bits)
				* 1.08 / 1000, 6);
		// Example: cell 0.001, words 1024 and bits 32 give 32.768. Add clock 5, xdec 0.02 × 256
		// rows = 5.12 and ymux 0.64 / 32 × 32 = 0.64 for a sum of 43.528. Then × 1.08 / 1000 gives
		// 0.04701024, rounded to 0.04701.
		double isbss_125 = roundDouble(
				(isbcellss_125 * words * bits + isbclkdrvss_125 + isbxdecss_125
						* rows + (isbymuxoffss_125 / ioarray) * bits) * 1.08 / 1000,
				6);

		double isbss_85 = roundDouble(
				(isbcellss_85 * words * bits + isbclkdrvss_85 + isbxdecss_85*rows + 
						(isbymuxoffss_85/ioarray)*bits) * 1.00/1000,6);	
		
		double isbtt_25 = roundDouble((isbcelltt_25*words*bits + isbclkdrvtt_25 + isbxdectt_25*rows + 
				(isbymuxofftt_25/ioarray)*bits) * 1.2/1000,6);	
		
		double isbff_n40 = roundDouble((isbcellff_n40*words*bits + isbclkdrvff_n40 + isbxdecff_n40*rows + 
				(isbymuxoffff_n40/ioarray)*bits) * 1.32/1000,6);		
		
		double isbff_125 = roundDouble((isbcellff_125*words*bits + isbclkdrvff_125 + isbxdecff_125*rows + 
				(isbymuxoffff_125/ioarray)*bits) * 1.32/1000,6);	

		double isbff_0 = roundDouble((isbcellff_0*words*bits + isbclkdrvff_0 + isbxdecff_0*rows + 
				(isbymuxoffff_0/ioarray)*bits) * 1.32/1000,6);	
				

		Message.print("\nCalculating Standby power ....\n");
		Message.print(" isbss_n40 = roundDouble(((isbcellss_n40 * words * bits) + isbclkdrvss_n40 + (isbxdecss_n40 * rows) + (isbymuxoffss_n40/ioarray) * bits) * 1.08 / 1000\n");
		Message.print(isbss_n40+" "+isbcellss_n40+ " "+words+ " "+bits+ " "+isbclkdrvss_n40+" "+isbxdecss_n40+ " "+rows+ " "+isbymuxoffss_n40+ " "+ioarray+" "+bits+"\n");
		Message.print(" isbss_125 = roundDouble(((isbcellss_125 * words * bits) + isbclkdrvss_125 + (isbxdecss_125 * rows) + (isbymuxoffss_125/ioarray) * bits) * 1.08 / 1000\n");
		Message.print(isbss_125+" "+isbcellss_125+ " "+words+ " "+bits+ " "+isbclkdrvss_125+" "+isbxdecss_125+ " "+rows+ " "+isbymuxoffss_125+ " "+ioarray+" "+bits+"\n");
		Message.print(" isbss_85 = roundDouble(((isbcellss_85 * words * bits) + isbclkdrvss_85 + (isbxdecss_85 * rows) + (isbymuxoffss_85/ioarray) * bits) * 1.00 / 1000\n");
		Message.print(isbss_85+" "+isbcellss_85+ " "+words+ " "+bits+ " "+isbclkdrvss_85+" "+isbxdecss_85+ " "+rows+ " "+isbymuxoffss_85+ " "+ioarray+" "+bits+"\n");
		Message.print(" isbtt_25 = roundDouble(((isbcelltt_25 * words * bits) + isbclkdrvtt_25 + (isbxdectt_25 * rows) + (isbymuxofftt_25/ioarray) * bits) * 1.2 / 1000\n");
		Message.print(isbtt_25+" "+isbcelltt_25+ " "+words+ " "+bits+ " "+isbclkdrvtt_25+" "+isbxdectt_25+ " "+rows+ " "+isbymuxofftt_25+ " "+ioarray+" "+bits+"\n");
		Message.print(" isbff_n40 = roundDouble(((isbcellff_n40 * words * bits) + isbclkdrvff_n40 + (isbxdecff_n40 * rows) + (isbymuxoffff_n40/ioarray) * bits) * 1.32 / 1000\n");
		Message.print(isbff_n40+" "+isbcellff_n40+ " "+words+ " "+bits+ " "+isbclkdrvff_n40+" "+isbxdecff_n40+ " "+rows+ " "+isbymuxoffff_n40+ " "+ioarray+" "+bits+"\n");
		Message.print(" isbff_125 = roundDouble(((isbcellff_125 * words * bits) + isbclkdrvff_125 + (isbxdecff_125 * rows) + (isbymuxoffff_125/ioarray) * bits) * 1.32 / 1000\n");
		Message.print(isbff_125+" "+isbcellff_125+ " "+words+ " "+bits+ " "+isbclkdrvff_125+" "+isbxdecff_125+ " "+rows+ " "+isbymuxoffff_125+ " "+ioarray+" "+bits+"\n");
		Message.print(" isbff_0 = roundDouble(((isbcellff_0 * words * bits) + isbclkdrvff_0 + (isbxdecff_0 * rows) + (isbymuxoffff_0/ioarray) * bits) * 1.32 / 1000\n");
		Message.print(isbff_0+" "+isbcellff_0+ " "+words+ " "+bits+ " "+isbclkdrvff_0+" "+isbxdecff_0+ " "+rows+ " "+isbymuxoffff_0+ " "+ioarray+" "+bits+"\n");
		Message.print("\nCalculating Standby power Done\n");

		Params param = null;
		// Non-SRAM memories use the longer Params constructor, which also takes the seven
		// margin-scaled delays.
		if (!isSRAM()) {
			param = new Params(tass40_r, tass125_r, tass85_r, tass40_f,
					tass125_f, tass85_f, tatt_r, tatt_f, taff40_r, taff40_f,
					taff0_r, taff0_f, taff125_r, taff125_f, tass40, tass125,
					tass85, tatt, taff40, taff125, taff0, iccwss_n40,
					iccwss_125, iccwss_85, iccrss_125, iccrss_85, iccrss_n40,
					iccwtt_25, iccrtt_25, iccwff_n40, iccrff_n40, iccwff_0,
					iccrff_0, iccwff_125, iccrff_125, isbss_n40, isbss_125,
					isbss_85, isbtt_25, isbff_0, isbff_n40, isbff_125, tccss40,
					tccss125, tccss85, tcctt, tccff125, tccff0, tccff40, Tdelayff125, Tdelayff0, Tdelayff40, Tdelayss125, Tdelayss85, Tdelayss40, Tdelaytt, prefix);
		} else {
			param = new Params(tass40_r, tass125_r, tass85_r, tass40_f,
					tass125_f, tass85_f, tatt_r, tatt_f, taff40_r, taff40_f,
					taff0_r, taff0_f, taff125_r, taff125_f, tass40, tass125,
					tass85, tatt, taff40, taff125, taff0, iccwss_n40,
					iccwss_125, iccrss_125, iccwss_85, iccrss_85, iccrss_n40,
					iccwtt_25, iccrtt_25, iccwff_n40, iccrff_n40, iccwff_0,
					iccrff_0, iccwff_125, iccrff_125, isbss_n40, isbss_125,
					isbss_85, isbtt_25, isbff_0, isbff_n40, isbff_125, tccss40,
					tccss125, tccss85, tcctt, tccff125, tccff0, tccff40, prefix);
		}
		// Clock high and low times are passed after construction. This must happen before
		// get_table, which reads them back through the stored param.
		param.setTclkHL(tclkhss_n40, tclkhss_125, tclkhss_85, tclkhtt_25,
				tclkhff_n40, tclkhff_0, tclkhff_125, tclklss_n40, tclklss_125,
				tclklss_85, tclkltt_25, tclklff_n40, tclklff_0, tclklff_125);

		// Each corner gets a rise and a fall library table from the ta sheet, shifted so its
		// top-left entry equals that corner's ta for the direction. Keys are lt, then r or f, then
		// the corner.
		Final_Data.put("ltrss40", popLibTable(param.getTarss_n40(),	 "rise", "ss_1.08_-40"));
		Final_Data.put("ltfss40", popLibTable(param.getTafss_n40(),	 "fall", "ss_1.08_-40"));
		Final_Data.put("ltrss125", popLibTable(param.getTarss_125(), "rise", "ss_1.08_125"));
		Final_Data.put("ltfss125", popLibTable(param.getTafss_125(), "fall", "ss_1.08_125"));
		Final_Data.put("ltrss85", popLibTable(param.getTarss_85(),   "rise", "ss_1.00_85"));
		Final_Data.put("ltfss85", popLibTable(param.getTafss_85(),   "fall", "ss_1.00_85"));
		Final_Data.put("ltrff125", popLibTable(param.getTarff_125(), "rise", "ff_1.32_125"));
		Final_Data.put("ltfff125", popLibTable(param.getTafff_125(), "fall", "ff_1.32_125"));
		Final_Data.put("ltrff40", popLibTable(param.getTarff_n40(),	 "rise", "ff_1.32_-40"));
		Final_Data.put("ltfff40", popLibTable(param.getTafff_n40(),	 "fall", "ff_1.32_-40"));
		Final_Data.put("ltrff0", popLibTable(param.getTarff_0(),	 "rise", "ff_1.32_0"));
		Final_Data.put("ltfff0", popLibTable(param.getTafff_0(),	 "fall", "ff_1.32_0"));
		Final_Data.put("ltrtt", popLibTable(param.getTartt_25(),	 "rise", "tt_1.2_25"));
		Final_Data.put("ltftt", popLibTable(param.getTaftt_25(),	 "fall", "tt_1.2_25"));
		// get_table reads the Params object back from this key, so it must be stored before
		// get_table runs.
		Final_Data.put("param", param);
		// min_period entries call the cycle getters with 1, and tcyc entries with 0.8.
		Final_Data.put("min_period_ff0", param.getTcycff_0(1));
		Final_Data.put("min_period_ff40", param.getTcycff_n40(1));
		Final_Data.put("min_period_ff125", param.getTcycff_125(1));
		Final_Data.put("min_period_ss40", param.getTcycss_n40(1));
		Final_Data.put("min_period_ss125", param.getTcycss_125(1));
		Final_Data.put("min_period_ss85", param.getTcycss_85(1));
		Final_Data.put("min_period_tt25", param.getTcyctt_25(1));
		Final_Data.put("tcyc_ss40", param.getTcycss_n40(0.8));
		Final_Data.put("tcyc_ss125", param.getTcycss_125(0.8));
		Final_Data.put("tcyc_ss85", param.getTcycss_85(0.8));
		Final_Data.put("tcyc_ff0", param.getTcycff_0(0.8));
		Final_Data.put("tcyc_ff40", param.getTcycff_n40(0.8));
		Final_Data.put("tcyc_ff125", param.getTcycff_125(0.8));
		Final_Data.put("tcyc_tt25", param.getTcyctt_25(0.8));
		// hold_setup fills the fall and rise maps that get_table reads, so both calls must come
		// before get_table.
		hold_setup("hold");
		hold_setup("setup");
		get_tran();
		get_table();
	}

	void get_table() {
		// pdf row count: isdp() memories get 13 rows, 14 with bitwrite; others get 11, or 13 with
		// bitwrite.
		int dp_pdf_data_row = 11;
		if (isdp()) {
			if (bitwrite)
				dp_pdf_data_row = 14;
			else
				dp_pdf_data_row = 13;
		} else {
			if (bitwrite)
				dp_pdf_data_row = 13;
			else
				dp_pdf_data_row = 11;
		}
		// Rows 0 to 5 hold voltage, temperature, dx, dy, tcyc and ta. From row 6 each pin adds a
		// hold row and a setup row, so the clock rows start at 6 + 2 × pins, which equals 14 + sk.
		// Example: four pins put tckh at 14, and the is2p() layout with three pins puts it at 12.
		Object[][] data = new Object[21][8];
		String pdf_data[][] = new String[dp_pdf_data_row][14];
		String[] corner = { "ss_1.08_-40", "ss_1.00_85", "ss_1.08_125",
				"ff_1.32_-40", "ff_1.32_0", "ff_1.32_125", "tt_1.2_25" };
		String[] pins = { "_address", "_data", "_wen", "_cen" };
		int sk = 0;
		// The checks run in order and later ones override. A non-SRAM memory always gets the
		// two-pin layout even if is2p() is true, and the bit-write layout applies only to SRAM.
		if (is2p()) {
			sk = -2;
			// Each row is later replaced by a new array, so the declared inner width does not
			// limit row length.
			data = new Object[19][7];
			pdf_data = new String[dp_pdf_data_row][12];
			pins = new String[] { "_address", "_data", "_cen" };
		}
		if (!isSRAM()) {
			sk = -4;
			data = new Object[15][7];
			pdf_data = new String[dp_pdf_data_row][9];
			pins = new String[] { "_address", "_cen" };
		}
		if (bitwrite && isSRAM()) {
			sk = 2;
			data = new Object[23][7];
			pins = new String[] { "_address", "_data", "_bwen", "_wen", "_cen" };
			 // A prefix containing this marker drops the wen pin from the bit-write layout,
			 // leaving four pins and sk 0.
			 if(prefix.contains("S55NLLG2PH")){
				 sk=0;
				 data = new Object[21][7];
				 pins = new String[] { "_address", "_data", "_bwen", "_cen" };
			 }
		}
		// Every row has a label followed by seven corner values, in the same order as the corner
		// array below: ss40, ss85, ss125, ff40, ff0, ff125, tt.
		data[0] = new Object[] { "volt", 1.08, 1.00, 1.08, 1.32, 1.32, 1.32, 1.2 };
		data[1] = new Object[] { "temp(C)", -40, 85, 125, -40, 0, 125, 25 };
		data[2] = new Object[] { "dx (um)", chipx, chipx, chipx, chipx, chipx, chipx, chipx };
		data[3] = new Object[] { "dy (um)", chipy, chipy, chipy, chipy, chipy, chipy, chipy };
		// The tcyc row calls each cycle getter with 1, the same values stored as the min_period
		// entries.
		data[4] = new Object[] {"tcyc(ns)",
				((Params) Final_Data.get("param")).getTcycss_n40(1),
				((Params) Final_Data.get("param")).getTcycss_85(1),
				((Params) Final_Data.get("param")).getTcycss_125(1),
				((Params) Final_Data.get("param")).getTcycff_n40(1),
				((Params) Final_Data.get("param")).getTcycff_0(1),
				((Params) Final_Data.get("param")).getTcycff_125(1),
				((Params) Final_Data.get("param")).getTcyctt_25(1) };
		// Index 3 is the third corner, ss_1.08_125, so the scalar Tcyc, Ta, Tckh, Tckl and Tckr
		// entries all take that corner.
		Final_Data.put("Tcyc", data[4][3]);
		data[5] = new Object[] {
				"ta",
				((Params) Final_Data.get("param")).getTass_n40(),
				((Params) Final_Data.get("param")).getTass_85(),
				((Params) Final_Data.get("param")).getTass_125(),
				((Params) Final_Data.get("param")).getTaff_n40(),
				((Params) Final_Data.get("param")).getTaff_0(),
				((Params) Final_Data.get("param")).getTaff_125(),
				((Params) Final_Data.get("param")).getTatt_25() };
		Final_Data.put("Ta", data[5][3]);
		
		// Clock values are stored as Strings in these rows, unlike the numeric tcyc and ta rows.
		data[14+sk] = new Object[] { "tckh",
				((Params) Final_Data.get("param")).getTclkhss_n40() + "",
				((Params) Final_Data.get("param")).getTclkhss_85() + "",
				((Params) Final_Data.get("param")).getTclkhss_125() + "",
				((Params) Final_Data.get("param")).getTclkhff_n40() + "",
				((Params) Final_Data.get("param")).getTclkhff_0() + "",
				((Params) Final_Data.get("param")).getTclkhff_125() + "",
				((Params) Final_Data.get("param")).getTclkhtt_25() + "" };
		data[15+sk] = new Object[] { "tckl",
				((Params) Final_Data.get("param")).getTclklss_n40() + "",
				((Params) Final_Data.get("param")).getTclklss_85() + "",
				((Params) Final_Data.get("param")).getTclklss_125() + "",
				((Params) Final_Data.get("param")).getTclklff_n40() + "",
				((Params) Final_Data.get("param")).getTclklff_0() + "",
				((Params) Final_Data.get("param")).getTclklff_125() + "",
				((Params) Final_Data.get("param")).getTclkltt_25() + "" };
		
		// Fixed clock-rise values per corner, not read from the workbook.
		data[16+sk] = new Object[] { "tckr", "1.500", "1.500", "1.500", "0.750", "0.750", "0.750", "1.000" };
		
		Final_Data.put("Tckh", data[14+sk][3]);
		Final_Data.put("Tckl", data[15+sk][3]);
		Final_Data.put("Tckr", data[16+sk][3]);

		// SRAM adds icc, iccr, iccw and isb rows at 17 + sk through 20 + sk. Other memories add
		// iccr and isb at 17 + sk and 18 + sk, which fills the 15-row non-SRAM table exactly.
		if (isSRAM()) {
			data[17+sk] = new Object[] {
					"icc",
					((Params) Final_Data.get("param")).getIccss_n40(),
					((Params) Final_Data.get("param")).getIccss_85(),
					((Params) Final_Data.get("param")).getIccss_125(),
					((Params) Final_Data.get("param")).getIccff_n40(),
					((Params) Final_Data.get("param")).getIccff_0(),
					((Params) Final_Data.get("param")).getIccff_125(),
					((Params) Final_Data.get("param")).getIcctt_25() };

			data[18+sk] = new Object[] {
					"iccr",
					((Params) Final_Data.get("param")).getIccrss_n40(),
					((Params) Final_Data.get("param")).getIccrss_85(),
					((Params) Final_Data.get("param")).getIccrss_125(),
					((Params) Final_Data.get("param")).getIccrff_n40(),
					((Params) Final_Data.get("param")).getIccrff_0(),
					((Params) Final_Data.get("param")).getIccrff_125(),
					((Params) Final_Data.get("param")).getIccrtt_25() };
			data[19+sk] = new Object[] {
					"iccw",
					((Params) Final_Data.get("param")).getIccwss_n40(),
					((Params) Final_Data.get("param")).getIccwss_85(),
					((Params) Final_Data.get("param")).getIccwss_125(),
					((Params) Final_Data.get("param")).getIccwff_n40(),
					((Params) Final_Data.get("param")).getIccwff_0(),
					((Params) Final_Data.get("param")).getIccwff_125(),
					((Params) Final_Data.get("param")).getIccwtt_25() };
			data[20+sk] = new Object[] {
					"isb(mW)",
					((Params) Final_Data.get("param")).getIsbss_n40(),
					((Params) Final_Data.get("param")).getIsbss_85(),
					((Params) Final_Data.get("param")).getIsbss_125(),
					((Params) Final_Data.get("param")).getIsbff_n40(),
					((Params) Final_Data.get("param")).getIsbff_0(),
					((Params) Final_Data.get("param")).getIsbff_125(),
					((Params) Final_Data.get("param")).getIsbtt_25() };
		}

		else {
			data[17+sk] = new Object[] {
					"iccr",
					((Params) Final_Data.get("param")).getIccrss_n40(),
					((Params) Final_Data.get("param")).getIccrss_85(),
					((Params) Final_Data.get("param")).getIccrss_125(),
					((Params) Final_Data.get("param")).getIccrff_n40(),
					((Params) Final_Data.get("param")).getIccrff_0(),
					((Params) Final_Data.get("param")).getIccrff_125(),
					((Params) Final_Data.get("param")).getIccrtt_25() };
			data[18+sk] = new Object[] {
					"isb(mW)",
					((Params) Final_Data.get("param")).getIsbss_n40(),
					((Params) Final_Data.get("param")).getIsbss_85(),
					((Params) Final_Data.get("param")).getIsbss_125(),
					((Params) Final_Data.get("param")).getIsbff_n40(),
					((Params) Final_Data.get("param")).getIsbff_0(),
					((Params) Final_Data.get("param")).getIsbff_125(),
					((Params) Final_Data.get("param")).getIsbtt_25() };
		}

		// pdf rows hold a code, a description and seven value-blank pairs, 16 entries in all. The
		// pin rows take 0 to 2 × pins - 1, so Tckh lands at 8 + sk.
		pdf_data[8+sk] = new String[] {"Tckh",
				"Clock High",
				((Params) Final_Data.get("param")).getTclkhss_n40() + "", "",
				((Params) Final_Data.get("param")).getTclkhss_85() + "", "",
				((Params) Final_Data.get("param")).getTclkhss_125() + "", "",
				((Params) Final_Data.get("param")).getTclkhff_n40() + "", "",
				((Params) Final_Data.get("param")).getTclkhff_0() + "", "",
				((Params) Final_Data.get("param")).getTclkhff_125() + "", "",
				((Params) Final_Data.get("param")).getTclkhtt_25() + "", "" };
		pdf_data[9+sk] = new String[] {"Tckl",
				"Clock Low",
				((Params) Final_Data.get("param")).getTclklss_n40() + "", "",
				((Params) Final_Data.get("param")).getTclklss_85() + "", "",
				((Params) Final_Data.get("param")).getTclklss_125() + "", "",
				((Params) Final_Data.get("param")).getTclklff_n40() + "", "",
				((Params) Final_Data.get("param")).getTclklff_0() + "", "",
				((Params) Final_Data.get("param")).getTclklff_125() + "", "",
				((Params) Final_Data.get("param")).getTclkltt_25() + "", "" };
		pdf_data[10+sk] = new String[] {"Tckr",
				"Clock Rise Skew", "", "1.500", "", "1.500", "", "1.500", "",
				"0.750", "", "0.750", "", "0.750", "", "1.000" };
		
		// The Tcc row is added only when the prefix contains this marker.
		if(prefix.contains("S55NLLGDPH")){
			pdf_data[11+sk] = new String[] {
					"Tcc",
					"Clock Collision",
					String.valueOf(((Params) Final_Data.get("param")).getTccss_n40()), "",
					String.valueOf(((Params) Final_Data.get("param")).getTccss_85()), "",
					String.valueOf(((Params) Final_Data.get("param")).getTccss_125()), "",
					String.valueOf(((Params) Final_Data.get("param")).getTccff_n40()), "",
					String.valueOf(((Params) Final_Data.get("param")).getTccff_0()), "",
					String.valueOf(((Params) Final_Data.get("param")).getTccff_125()), "",
					String.valueOf(((Params) Final_Data.get("param")).getTcctt_25()), "" };
		}
		
		String fr ="";
		String cc="";
		String[] tmp_hold = new String[7];
		String[] tmp_setup = new String[7];
		String[] pdf_hold = new String[14];
		String[] pdf_setup = new String[14];
		int data_index = 6;
		int pdf_index = 0;
		// For each pin, hold and setup values are gathered corner by corner in corner-array order,
		// so slot 0 is ss40 and the seventh slot is tt.
		for(String p:pins){
			int index1 =0;
			int index2 =0;
			int pdf_index1 =0;
			int pdf_index2 =0;
			// cc is the short pin code used in row labels. _bwen does not contain _wen, so the
			// bit-write pin falls through to its own branch.
			if(p.contains("_address")){
				cc = "a";
			}
			else if(p.contains("_data")){
				cc ="d";
			}
			else if(p.contains("_wen")){
				cc ="w";
			}
			else if(p.contains("_bwen")){
				cc ="bw";
			}
			else if(p.contains("_cen")){
				cc ="c";
			}
			else{
				cc ="null";
			}

			for(String c:corner){
				// Each corner re-walks the whole fall key set, so the work grows with corners
				// times keys.
				Set <String>keys = Table_Pdf_Data_fall.keySet();
				Iterator <String> it_keys = keys.iterator();
				while(it_keys.hasNext()){
					String rr = it_keys.next();
					// Keys match by substring: the category, the corner label and the pin name
					// must all appear in the fall key. Each index advances once per match, so
					// every corner needs exactly one fall key per category and pin. A missing one
					// shifts later corners left and leaves the last slot null.
					if(rr.contains("hold_table") && rr.contains(c) && rr.contains(p)){
						// The rise twin is found by swapping _fall for _rise. Every fall key needs
						// one, because a missing rise value cannot be parsed.
						fr = rr.replace("_fall", "_rise");
						
						String s1 = (String)Table_Pdf_Data_fall.get(rr);
						double d1 = Double.parseDouble(s1);
	
						String s2= (String)Table_Pdf_Data_rise.get(fr);
						double d2 = Double.parseDouble(s2);
						// The slot takes the larger of fall and rise. Example: 0.120 and 0.135
						// give 0.135.
						if(d1 > d2){
							tmp_hold[index1++] = df.format(d1);
						}
						else{
							tmp_hold[index1++] = df.format(d2);
						}								
					}
					else if(rr.contains("setup_table") && rr.contains(c) && rr.contains(p)){
						 fr = rr.replace("_fall", "_rise");
							
							String s1 = (String)Table_Pdf_Data_fall.get(rr);
							double d1 = Double.parseDouble(s1);
		
							String s2= (String)Table_Pdf_Data_rise.get(fr);
							double d2 = Double.parseDouble(s2);
							if(d1 > d2){
								tmp_setup[index2++] = df.format(d1);
							}
							else{
								tmp_setup[index2++] = df.format(d2);
							}				
					}
					if(rr.contains("hold_pdf") && rr.contains(c) && rr.contains(p)){
						fr = rr.replace("_fall", "_rise");
						
						String s1 = (String)Table_Pdf_Data_fall.get(rr);
						double d1 = Double.parseDouble(s1);
	
						String s2= (String)Table_Pdf_Data_rise.get(fr);
						double d2 = Double.parseDouble(s2);
						if(d1 > d2){
							// pdf arrays interleave a value and a blank, using two slots per
							// corner and 14 in all.
							pdf_hold[pdf_index1++] = df.format(d1);
							pdf_hold[pdf_index1++] = "";
						}
						else{
							pdf_hold[pdf_index1++] = df.format(d2);
							pdf_hold[pdf_index1++] = "";
						}
										
					}
					else if(rr.contains("setup_pdf") && rr.contains(c) && rr.contains(p)){

						fr = rr.replace("_fall", "_rise");
						
						String s1 = (String)Table_Pdf_Data_fall.get(rr);
						double d1 = Double.parseDouble(s1);
	
						String s2= (String)Table_Pdf_Data_rise.get(fr);
						double d2 = Double.parseDouble(s2);
						if(d1 > d2){
							pdf_setup[pdf_index2++] = df.format(d1);
							pdf_setup[pdf_index2++] = "";
						}
						else{
							pdf_setup[pdf_index2++] = df.format(d2);
							pdf_setup[pdf_index2++] = "";
						}							
					}
				}
			}		
			// Table rows go hold then setup, while pdf rows go setup then hold.
			data[data_index++] = add(cc,"h",tmp_hold);
			data[data_index++] = add(cc,"s",tmp_setup);	
			pdf_data[pdf_index++] = add_pdf_data(cc,"s","Setup",pdf_setup);
			pdf_data[pdf_index++] = add_pdf_data(cc,"h","Hold",pdf_hold);
			// Fresh arrays keep slots this pin left unfilled from showing the previous pin's
			// values.
			tmp_hold = new String[7];
			tmp_setup = new String[7];	
			pdf_hold = new String[14];
			pdf_setup =	new String[14];
		}
		// Final_Data receives the summary as Object rows and the pdf table as String rows.
		Final_Data.put("datatable", data);
		Final_Data.put("pdftable", pdf_data);

	}
	String[] add(String cc, String hs, String[] data) {
		// Builds a row from the label "T" + code + h or s, followed by the seven corner values.
		// Example: code a with h gives "Tah".
		String[] newarray = new String[8];
		newarray[0] = "T" + cc + hs;
		System.arraycopy(data, 0, newarray, 1, 7);
			// data has no label slot, so data[1] is the second corner, ss_1.00_85. That value
			// becomes the scalar entry for this pin and kind.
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
			} else if (cc == "bw" && hs == "h") {
				Final_Data.put("Tbwh", data[1]);
			} else if (cc == "bw" && hs == "s") {
				Final_Data.put("Tbws", data[1]);
			} else if (cc == "d" && hs == "h") {
				Final_Data.put("Tdh", data[1]);
			} else if (cc == "d" && hs == "s") {
				Final_Data.put("Tds", data[1]);
			}
		return newarray;
	}
	String[] add_pdf_data(String cc, String s, String hs, String[] data) {

			// Builds a 16-entry row: a code such as "Tas", a description, then the 14 value-blank
			// slots. A code outside the listed ones leaves the description null.
			String[] newarray = new String[16];
			newarray[0] = "T" + cc  + s;
			if (cc.equals("a")) {
				newarray[1] = "Address " + hs;
			} else if (cc.equals("d")) {
				newarray[1] = "Data " + hs;
			} else if (cc.equals("c")) {
				newarray[1] = "Chip Enable " + hs;
			} else if (cc.equals("w")) {
				newarray[1] = "Write Enable " + hs;
			} else if (cc.equals("bw")) {
				newarray[1] = "Bit-write Enable " + hs;
			}
			System.arraycopy(data, 0, newarray, 2, 14);

		return newarray;
	}
}
