/*
 * Turns characterization data stored in a jxl Excel workbook into per-corner memory timing and
 * power figures. The constructor derives rows and cols from words, ymux and bits, then calls
 * subclass hooks that set the margins, frequency and memory type. Callers then set s1s0, s3s2 and
 * the chip size, load the workbook with getDataBase, and call get_DataMap. That method reads sheet
 * blocks into DataMap, and Ca_ta_power_data interpolates them with lookUp into access time, cycle,
 * dynamic and standby power values held in a Params object. The results, plus lib, hold, setup,
 * transition and summary tables, all land in Final_Data, and the shared sheet field means the
 * readers must run one at a time.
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
 * Subclasses supply the memory kind, the margin and frequency setters, the lookup breakpoints and
 * the row counts; everything else is shared here. A second get_DataMap call reuses the breakpoints
 * already held in rowinc and colinc, and overwrites any map entries that have the same keys.
 */
public abstract class Bomb_sp_ov {
	/**
	 * Opened by getDataBase; every reader calls wb.getSheet, so the workbook must be loaded before
	 * any of them run or they fail on a null wb.
	 */
	Workbook wb;
	/**
	 * Each reader reassigns this before it reads; get_rowcolinc, getDataArray, findLabelRow and
	 * getPowerValue read whatever sheet their caller last selected.
	 */
	Sheet sheet;
	/**
	 * Setting index that shifts the rows read in the delay and clk_emclk sheets and forms the low
	 * part of the power setting; it stays 0 until setS1S0 is called.
	 */
	int s1s0;
	/**
	 * Setting index used as the left part of the labels findLabelRow looks for and, shifted left
	 * by two, as the high part of the power setting.
	 */
	int s3s2;
	/**
	 * Divides words into rows, multiplies bits into cols, and names the label cell Y plus ymux
	 * that anchors most sheet blocks.
	 */
	public int ymux;
	public int words;
	public int bits;
	/**
	 * rows = words / ymux and cols = bits * ymux, set once in the constructor; rows feeds the
	 * standby decoder term and the ymux 16 Ta adjustments, and cols feeds the dynamic cell term.
	 */
	int rows;
	int cols;
	/**
	 * Used in the workbook file name and passed to Params; it must be set before getDataBase, or
	 * string concatenation puts the text null into the path.
	 */
	String prefix;
	/**
	 * When true, get_table adds a bit-write enable pin for SRAM types and sizes the pdf table for
	 * the extra rows.
	 */
	public boolean bitwrite = false;
	/**
	 * Only copied into the dx and dy rows of the summary table, once for each corner column.
	 */
	double chipx;
	double chipy;
	/**
	 * Bit-width breakpoints from the sack1_q sheet, kept in first-seen order without duplicates;
	 * they are filled only while the list is empty.
	 */
	ArrayList<Double> colinc = new ArrayList<Double>();
	/**
	 * Row breakpoints from the first of clk_emclk, emclk_sack1 or wl_open that finds its label;
	 * they are filled only while the list is empty and are never cleared.
	 */
	ArrayList<Double> rowinc = new ArrayList<Double>();
	/**
	 * Raw values keyed by sheet name plus column header, such as clk_emclk_tt_1.5_25 for arrays or
	 * power_tt_1.5_25_leakage for scalars; Ca_ta_power_data reads them back by those exact keys.
	 */
	HashMap DataMap = new HashMap<String,Object>();
	/**
	 * Returned by get_DataMap; it holds the Ta and power values, Params, lib tables, hold and
	 * setup tables, transition arrays and both summary tables.
	 */
	HashMap Final_Data = new HashMap<String,Object>();
	/**
	 * Holds one hold or setup value per corner and pin for falling labels, keyed like
	 * hold_table_ss_1.35_125_address_fall or hold_pdf_ss_1.35_125_address_fall; get_table pairs
	 * each entry with the key ending in _rise in the next map.
	 */
	HashMap Table_Pdf_Data_fall = new HashMap<String,String>();
	HashMap Table_Pdf_Data_rise = new HashMap<String,String>();
	/**
	 * The ROOT locale keeps the decimal separator a point, which lets get_table parse the
	 * formatted strings back with Double.parseDouble.
	 */
	DecimalFormat df = new DecimalFormat("###0.000", DecimalFormatSymbols.getInstance(Locale.ROOT));
	
	public static boolean SRAM = true;
	/**
	 * Divisor for the clock, decoder and ymux terms of dynamic power; setFrequency may replace it,
	 * and a value of zero would make those terms infinite.
	 */
	public int Frequency = 50;
	/**
	 * Multiplies the non-SRAM delay values; at the default 0 those delays come out as 0 unless
	 * setDelayMargin changes them.
	 */
	double delay_margin_ff = 0;
    double delay_margin_ss = 0;
	double delay_margin_tt = 0;
    /**
     * Multiplies each corner's rounded access-time sum; the default 1 leaves the sum unchanged.
     */
    double ta_margin_ff = 1;
    double ta_margin_ss = 1;
    double ta_margin_tt = 1;
	/**
	 * Divides the decoder standby current read from the power sheet; the default 1 leaves it
	 * unchanged.
	 */
	double xdec_margin = 1;
	/**
	 * Assigned through setSetupHoldMargin, which the constructor calls, for use when hold_setup
	 * builds its tables.
	 */
	double setup_margin_ff = 0;
    double setup_margin_ss = 0;
	double setup_margin_tt = 0;
    double hold_margin_ff = 0;
    double hold_margin_ss = 0;
	double hold_margin_tt = 0;
    /**
     * Divisor that turns the ymux currents from the power sheet into per-IO values; setIoarray may
     * replace the default 32.
     */
    int ioarray = 32;
    /**
     * maxCol is the smallest power of two at or above bits, and minCol is the next one below it,
     * or bits itself when bits is a power of two; get_emclk_sack1_wl_open sets both.
     */
    private int maxCol = 0;
    private int minCol = 0;
		
	/**
	 * The base field initializers run before this body, so the hook overrides replace those
	 * defaults. Because the hooks run from the superclass constructor, an override that reads the
	 * subclass's own fields sees their default values, not their initializers.
	 */
	public Bomb_sp_ov(int words,int ymux,int bits){
		this.words = words;
		this.ymux = ymux;
		this.bits = bits;
		// Integer division drops any remainder, and ymux 0 throws ArithmeticException: words 1024,
		// ymux 8 and bits 32 give rows 128 and cols 256, while words 1000 with ymux 8 gives rows
		// 125.
		rows = words/ymux;
		cols = bits*ymux;
		setMemType();
		setDelayMargin();
		setTaMargin();
		setXdecMargin();
		setFrequency();
		setIoarray();
		setSetupHoldMargin();
	}
	
	/**
	 * get_delay, get_clk_emclk and get_power read this value when they run, so it must be set
	 * before get_DataMap.
	 */
	public void setS1S0(int s1s0){
		this.s1s0 = s1s0;
	}
	
	/**
	 * get_emclk_sack1_wl_open and get_power read this value when they run; a value with no
	 * matching label in the sheet makes findLabelRow end the process.
	 */
	public void setS3S2(int s3s2){
		this.s3s2 = s3s2;
	}
	
	public void setChipSize(double chipx, double chipy){
		this.chipx = chipx;
		this.chipy = chipy;
	}
		
	/**
	 * The three type tests choose paths in Ca_ta_power_data, hold_setup and get_table, and the set
	 * hooks run from the constructor to fill the margin, frequency and ioarray fields.
	 */
	abstract boolean isSRAM();
	abstract boolean isdp();
	abstract boolean is2p();
	abstract void setMemType();
	abstract void setDelayMargin();
	abstract void setTaMargin();
	abstract void setSetupHoldMargin();
	abstract void setXdecMargin();
	abstract void setFrequency();
		
	abstract void setIoarray();
	
	/**
	 * Writes the static Message.on flag, so the setting is shared by every instance rather than
	 * held per object.
	 */
	public void printProcess(boolean b){
		Message.on = b;
	}
	
	//load the workbook from libpath, falling back to the java resource
	public void getDataBase(String libpath){
		try{
			String datapath = libpath + "reffile/" + prefix + "_Crit_en_ov";
			File f = new File(datapath);
			if(f.exists()){
				wb = Workbook.getWorkbook(f);
			}
			else{
				wb = Workbook.getWorkbook(getClass().getResourceAsStream("/reffile/" + prefix + "_Crit_en_ov"));
			}
		}
		catch(Exception e){
			System.out.println("Error: not find DataBase!");
			e.printStackTrace();
			// Any load failure ends the process with status 1.
			System.exit(1);
		}
	}
	/**
	 * Order matters. clk_emclk fills rowinc, sack1_q fills colinc, and emclk_sack1 sets maxCol and
	 * minCol; all of these, plus the power entries, are read by Ca_ta_power_data. The non-SRAM
	 * path also reads delay_* entries, which get_delay writes.
	 */
	public HashMap get_DataMap() throws IOException{
			// rowinc is empty on the first run, so this call fills it from the clk_emclk sheet;
			// the emclk_sack1 and wl_open reads later reuse it for arrays of the same length.
			get_clk_emclk("clk_emclk");  
			if (!isSRAM()) {
				get_delay(); //non-SRAM delays
			}
			get_sack1_q();
			get_emclk_sack1_wl_open("emclk_sack1");
			get_emclk_sack1_wl_open("wl_open");
			// Power entries must be in DataMap before Ca_ta_power_data runs, because it unboxes
			// them and throws NullPointerException for any missing key.
			get_power();          
            Ca_ta_power_data();           
            // The same Final_Data object is returned on every call, so the caller sees any later
            // changes made to it.
            return Final_Data;
	}
	
	/**
	 * 依row开始的行和col的列来得到不同的row和col的值，主要是针对
	 * clk_emclk和sack1_q进行的操作（excel文件）
	 * @param rcinc
	 * @param start_col
	 * @param start_row
	 */
	void get_rowcolinc(ArrayList<Double> rcinc,int start_col,int start_row){
		try{
			Cell cell;
			while(true){
				// The post-increment reads start_row first and then moves on to the next row.
				cell = sheet.getCell(start_col, start_row++);
				String content = cell.getContents();
				//contains:判断content中是否有"row"这个字符串，若没有返回false
				if(content.equals("")||content.contains("row")||content ==null)
					break;
				double d = Double.parseDouble(content);
				if (!rcinc.contains(d)) {
					rcinc.add(d);
					Message.print(d + " ");
				}
			}
		}
		catch(ArrayIndexOutOfBoundsException e){
			return;
		}
	}
	
	/**
	 * Anchors on the cell Y16 whatever ymux is, and returns quietly when that cell is missing,
	 * leaving the delay keys unset; the non-SRAM branch of Ca_ta_power_data then fails when it
	 * unboxes them. Corner blocks sit every three columns, with the corner name one row below the
	 * label.
	 */
	public void get_delay(){
		String _class = "delay";
		sheet = wb.getSheet(_class);
		Cell cell = sheet.findCell("Y" + 16);
		if(cell == null)
			return;
		int gr = cell.getRow();
		int gc = sheet.getColumns();
		for(int m=0;m<gc;m+=3){
			cell = sheet.getCell(m, gr+1);
			String content = cell.getContents();
			String key = _class + "_"+ content; 		
			
			//value
			cell = sheet.getCell(m+1, gr+3+s1s0*2);
			// Each setting takes two rows, so the value row is gr + 3 + 2 * s1s0, and s1s0 2 reads
			// row gr + 7; the value sits in the block's second column and is scaled by 1E9 like
			// the other timing readers.
			double d = Double.parseDouble(cell.getContents())*1E9;
			DataMap.put(key, d);
		}
	}
	
	/**
	 * Anchors on the cell Y plus ymux, fills rowinc from column 1 below it if the list is empty,
	 * and exits with status 1 when no breakpoints are found. Corner blocks sit every four columns,
	 * and each one stores an array of rowinc.size() values under clk_emclk_ plus the corner
	 * header.
	 */
	public void get_clk_emclk(String _class){
		sheet = wb.getSheet(_class);
		Cell cell = sheet.findCell("Y" + ymux);
		if(cell == null)
			return;
		int gr = cell.getRow();
		int gc  = sheet.getColumns();
		if (rowinc.isEmpty()) {
			Message.print("\ngetting rows data....\n");
			get_rowcolinc(rowinc, 1, gr + 3);
		}
		if(rowinc.isEmpty()){
			System.out.println("Error: get_clk_emclk rowsinc is empty!");
			System.exit(1);
		}
		Message.print("\ngetting " + _class + " data....\n");
		int size = rowinc.size();
		for(int m=0;m<gc;m+=4){
			cell = sheet.getCell(m, gr+1);
			String content = cell.getContents();
			String key = _class + "_"+ content;
			
			Message.print("\tgetting " + content + " data..\n");
			// Settings are stacked down the sheet, each taking size data rows plus one more row,
			// so the block for s1s0 starts at gr + 3 + s1s0 * (size + 1); with four breakpoints
			// and s1s0 2 that is gr + 13. Values come from the block's third column.
			double[] tmp = getDataArray(size,m+2,gr+3+s1s0*(size+1));
			DataMap.put(key, tmp);
		}
		Message.print("getting " + _class + " data Done\n\n");
	}
	
	//获得某一列所有的value值
	double[] getDataArray(int size, int col, int row){
		Message.print("\tcol: " + col + " row: " + row + "\n");
		Cell cell;
		double[] tmp = new double[size];
		for(int i=0;i<size;i++){
            cell = sheet.getCell(col, row + i);
            double d = Double.parseDouble(cell.getContents()) * 1E9;
            tmp[i] = d;
            Message.print(d + " ");
		}
		Message.print("\n");
		return tmp;
	}
	
	/**
	 * Uses the same anchor as get_clk_emclk, but the breakpoints go into colinc, blocks sit every
	 * five columns, and no s1s0 offset applies. Each block yields two arrays of colinc.size()
	 * values, the third column under _tqf and the fourth under _tqr.
	 */
	public void get_sack1_q(){
		String _class = "sack1_q";
		sheet = wb.getSheet(_class);
		Cell cell = sheet.findCell("Y" + ymux);
		if(cell == null)
			return;
		int gr = cell.getRow();
		int gc = sheet.getColumns();
		if (colinc.isEmpty()) {
			Message.print("\ngetting cols data....\n");
			get_rowcolinc(colinc, 1, gr+3);
		}
		if(colinc.isEmpty()){
			System.out.println("Unknown Error: get_sack1_q colinc is empty!");
			// This exit uses status 0, where get_clk_emclk uses status 1.
			System.exit(0);
		}
		Message.print("\ngetting " + _class + " data....\n");
		int size = colinc.size();
		for (int m = 0; m < gc; m += 5) {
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
	 * Searches column startcol, starting two rows below startrow, for the label setting/column
	 * with column cut to an int, such as 1/64 for setting 1 and column 64.0. A cell starting with
	 * Y or beginning with ff, tt or ss marks the next block, and reaching one ends the process
	 * with status 0, as running past the last row does. The caller reads data from the row after
	 * the one returned.
	 */
	public int findLabelRow(int setting, double column, int startrow, int startcol){
	    String aim = setting + "/" + (int) column;
		Message.print(aim + "\n");
		Cell cell;
		int gr = sheet.getRows();
		for(int m=startrow+2;m<gr;m++){
			 cell = sheet.getCell(startcol, m);
			 String content = cell.getContents();
			 if (content.startsWith("Y") || content.matches("^(ff|tt|ss).*")) {
				 System.out.println("Error: not find " + aim);
				 System.exit(0);
			 }
			 if (content.equals(aim))
				return m;
		}
		System.out.println("Error: not find " + aim);
		System.exit(0);
		// Never reached at run time because System.exit does not return, but the compiler still
		// needs a return value.
		return 0;
	}
	
	/**
	 * Serves both the emclk_sack1 and wl_open sheets. For each corner block, every four columns,
	 * it reads the arrays for the two bit widths around bits and stores them under _max and _min;
	 * Ca_ta_power_data later blends them with the weight fac2.
	 */
	public void get_emclk_sack1_wl_open(String _class){
		sheet = wb.getSheet(_class);
		Cell cell = sheet.findCell("Y" + ymux);
		if(cell == null)
			return;
		int gr = cell.getRow();
		int gc  = sheet.getColumns();
		// Fills rowinc only if clk_emclk did not, so all three sheets share one set of row
		// breakpoints and their arrays must have that many entries.
		if (rowinc.isEmpty()) {
			get_rowcolinc(rowinc, 1, gr + 3);
		}
		if (rowinc.isEmpty()) {
			System.out.println("Unknown Error: get_emclk_sack1_wl_open");
			System.exit(0);
		}
		get_col_bank();
		// maxCol keeps its value between calls, so this loop runs only while it is below bits, and
		// after the first call it no longer is unless bits changes. For bits 40 the loop doubles
		// 2, 4, 8, 16, 32, 64, giving maxCol 64 and minCol 32; for bits 32 it stops at 32 and
		// minCol equals maxCol.
		int i = 1;
		while (maxCol < bits) {
			maxCol = (int) Math.pow(2, i++);
		}
		minCol = (maxCol == bits) ? maxCol : maxCol / 2;
		int size = rowinc.size();
	    Message.print("\ngetting " + _class + " data....\n");
		for(int m=0;m<gc;m+=4){
			cell = sheet.getCell(m, gr+1);
			String content = cell.getContents();
			String key = _class + "_"+ content;
		    double[] maxArray, minArray;
		    // Labels are searched in this corner's own column m below the anchor, so each corner
		    // must carry its own s3s2/maxCol label.
		    int maxrow = findLabelRow(s3s2,maxCol,gr,m);
		    int minrow;
		    // When bits is a power of two only one label is searched, and the same array is then
		    // stored under both keys.
		    if (maxCol != minCol) {
		    	minrow = findLabelRow(s3s2,minCol,gr,m);
		    } else {
				minrow = maxrow;
			}
		    Message.print("maxrow: " + maxrow + " minrow: " + minrow + "\n");
		    maxArray = getDataArray(size, m+2, maxrow+1);
		    if(maxrow != minrow)
		    	minArray = getDataArray(size, m+2, minrow+1);
		    else
		    	minArray = maxArray;
			DataMap.put(key + "_max", maxArray);
			DataMap.put(key + "_min", minArray);
		}
	}

	/**
	 * Reads six fixed blocks four columns apart below the label Y plus ymux. The row just under
	 * the label gives each block's name; three rows below the label, the block's second column
	 * holds a fall value and its third a rise value. Each value is scaled by 1E9 and stored with a
	 * _fall or _rise suffix.
	 */
	public void get_sack1end_q(){
		String _class = "sack1end_q";
		sheet = wb.getSheet(_class);
		Cell cell = sheet.findCell("Y" + ymux);
		if(cell == null)
			return;
		int gr = cell.getRow();
		for(int m=0;m<6;m++){
			//class_drv,fall/rise
			cell = sheet.getCell(m*4, gr+1);
			String content = cell.getContents();
			String key = _class + "_"+ content; 
			cell = sheet.getCell(m*4+1, gr+3);
			content = cell.getContents();
			double d = Double.parseDouble(content)*1E9;
			DataMap.put(key + "_fall", d);
			cell = sheet.getCell(m*4+2, gr+3);
			content = cell.getContents();
			d = Double.parseDouble(content)*1E9;
			DataMap.put(key + "_rise", d);
		}
	}
	
	/**
	 * Combines the two settings into one index: s3s2 2 and s1s0 1 give 2 * 4 + 1 = 9. Up to seven
	 * corner blocks sit twelve columns apart, and the first empty header ends the scan. Each block
	 * is read twice, first as the setting-0 rows two below the label and then as the setting rows
	 * from four below, so a name found in both keeps the second, setting-specific value.
	 */
	public void get_power(){
		String _class = "power";
		sheet = wb.getSheet(_class);
		Cell cell = sheet.findCell("Y" + ymux);
		if(cell == null)
			return;
		int setting = (s3s2<<2) + s1s0;
		Message.print("power setting: " + setting);
		int gr = cell.getRow();
		for(int m=0;m<7;m++){
			//corner
			cell = sheet.getCell(m*12, gr+1);
			String content = cell.getContents();
			if(content.equals(""))
				break;
			String key1 = _class + "_"+ content;
			
			getPowerValue(key1,0,m*12+1,gr+2);
			getPowerValue(key1,setting,m*12+1,gr+4);
		}
	}
	
	/**
	 * key1:power_ss_1.35_-40
	 * key2:power_ss_1.35_-40_tcyc
	 */

	private void getPowerValue(String key1,int setting, int col, int row){
		int skip = row + setting*2;
		Cell cell;
		try{
			while(true){
				cell = sheet.getCell(col, skip);
				String content = cell.getContents();
				if(content.equals(""))
					return;
				//power_ss_1.35_-40_tcyc
				String key2 = key1 + "_" + content;
				// col++ reads the value in the current column and only then steps right, so the
				// next pass reads the next name.
				cell = sheet.getCell(col++, skip+1);
				content = cell.getContents();
				double d = Math.abs(Double.parseDouble(content)*1E6);
				DataMap.put(key2, d);
			}
		}
		catch(ArrayIndexOutOfBoundsException e){
		}
	}
	
	/***
	 * 
	 * @param _class  class is hold or setup
	 * @throws IOException
	 */
	
	public void hold_setup(String _class) throws IOException{
		String[][] table = new String[7][7];
		sheet = wb.getSheet(_class);
		String tab="table";
        String pdf = "pdf";
		String table_key = "";
		String pdf_key = "";
        String table_value ="";
		String pdf_value = "";
        Cell cell = sheet.findCell("Y" + ymux);
		//each pin block is a label row followed by a 7x7 value table
		if (cell == null)
			return;
		int gr = cell.getRow();
		int gc = sheet.getColumns();
		for (int i = 0; i < gc; i += 10)
		{
			cell = sheet.getCell(i, gr+1);
			String content = cell.getContents();
			if (!content.equals("")){
				String corner = content;	
			    // Pin labels start on the row right after the corner header.
			    int m = gr +2;
		        // Headers without ss, ff or tt are skipped; the header saved in corner decides the
		        // margin step further down.
		        if (content.contains("ss") || content.contains("ff") || content.contains("tt"))
				{
	            	String sft = content;
               		String pin = "";
					// m moves on by nine rows only when a label is found, so a blank label cell
					// leaves m unchanged and the remaining passes reread that same cell, taking
					// nothing more from this corner.
					for (int k = 0; k < 10; k++)
					{
			    		//一直关注第二列的值, 并将table.character里面的每个管脚挑选出来
						cell = sheet.getCell(i+1, m);
						content = cell.getContents();
						if (!content.equals(""))
				 		{
							String pinstr = content;
							// Example: class hold, corner ss_1.35_125 and label Address Rise give
							// pin address_rise, table key hold_table_ss_1.35_125_address_rise and
							// pdf key hold_pdf_ss_1.35_125_address_rise. After the renames and the
							// removal of dots and hyphens below, the Final_Data key is
							// hold_ss_135_125_a_rise.
							pin = content.replace(" ","_").toLowerCase();
							table_key = _class +"_"+ tab + "_"+sft + "_"+ pin;
							pdf_key   = _class +"_"+ pdf + "_"+sft + "_"+ pin;
							pin = _class + "_" + sft + "_" + pin;
	                        //SRAM pin:hold_ss_1.35_125_address_rise
							if (!isSRAM())
							{
							    // Non-SRAM types keep only address and cen pins; any other label
							    // still skips its nine rows, so the scan stays lined up with the
							    // next label.
							    if (pin.contains("address") || pin.contains("cen"))
					            {
							        pin = pin.replace("address","a");
				                }
								else 
								{
							    	m = m + 9;
							    	continue;
						    	}
					      	}
							else 
							{
								if (pin.contains("address"))
					            {
							        pin = pin.replace("address","a");
							    }
							} 
						    if (pin.contains("data"))
					        {
						        pin = pin.replace("data","d");
				            }
							// Removing dots and hyphens turns ss_1.35_-40 into ss_135_40 inside
							// the key.
							pin = pin.replaceAll("[.-]","");
                            double pdf_value_tmp = 0;
							for (int n = 0; n < 7; n++)
							{
							    for (int j = 0; j < 7; j++)
							    {
   	    						    double d;
    				                cell = sheet.getCell(i+1+j, m+1+n);
				                	content = cell.getContents();
	                                // A blank cell becomes -1 and is then clamped to 0 like any
	                                // negative value, so every raw entry is at least 0 before the
	                                // margin step.
	                                if (content.equals("")||content==null)
					    				d = -1;
							    	else 
								    	d = Double.parseDouble(content);
					    		    if (d<0)
						    		    d = 0;
                                    // add margin on ss and tt corners, except for CEN
							    	if ((corner.contains("ss")||corner.contains("tt")) && !pinstr.contains("CEN"))
									{
                                       	d = d + (setup_margin_tt);
			                        }							
								    // The top-left entry becomes the pdf value, and the centre
								    // entry at row 2, column 2 becomes the table value.
								    if (n==0&&j==0)
								    	pdf_value_tmp= d;
							    	table[n][j] = df.format(d); 
								    
								    if (n==2&&j == 2)
									    table_value = df.format(d);
								}
                            }
							pdf_value = df.format(pdf_value_tmp);
							// A new array is allocated after each store because Final_Data keeps
							// this reference; reusing the old one would make every pin share the
							// last table.
							Final_Data.put(pin,table);
							// A key containing neither _fall nor _rise still gets its table in
							// Final_Data but adds no entry for get_table.
							if (pin.contains("_fall"))
							{
							    Table_Pdf_Data_fall.put(pdf_key,pdf_value);
							    Table_Pdf_Data_fall.put(table_key,table_value);
							}

							else if (pin.contains("_rise"))
							{
							    Table_Pdf_Data_rise.put(pdf_key,pdf_value);
							    Table_Pdf_Data_rise.put(table_key,table_value);
							}
							table = new String[7][7];
							m = m + 9;
						}
				    }
               }
                
		    }
	    }
	}

	/**
	 * Reads one pair of transition columns per corner block, with blocks four columns apart below
	 * the label Y plus ymux. There are seven rows starting three below the label, fall values in
	 * the block's second column and rise values in its third, each scaled by 1E9 and formatted to
	 * three decimals.
	 */
	public void get_tran(){
		String _class = "tran";
		sheet = wb.getSheet(_class);
		Cell cell = sheet.findCell("Y" + ymux);
		if (cell == null)
			return;
		int gr = cell.getRow();
		int gc = sheet.getColumns();
        String[] tmp_fall = new String[7];
		String[] tmp_rise = new String[7];
	    String content;
		double d;
		for(int m=0;m<gc;m+=4){
			//class_drv,fall/rise
			cell = sheet.getCell(m, gr+1);
			content = cell.getContents();
			String key = _class + "_"+ content; 
            for(int i=0;i<7;i++){
				cell = sheet.getCell(m+1, gr+3+i);
				d = Double.parseDouble(cell.getContents())*1E9;
				tmp_fall[i] = df.format(d);
				cell = sheet.getCell(m+2, gr+3+i);
				d = Double.parseDouble(cell.getContents())*1E9;
				tmp_rise[i] = df.format(d);
			}
			// Dots and hyphens are removed, so tran_ss_1.35_-40 becomes tran_ss_135_40 before the
			// suffix is added.
			key = key.replaceAll("[.-]","");
			Final_Data.put(key + "_fall", tmp_fall);
			Final_Data.put(key + "_rise", tmp_rise);
			// New arrays are made for each block because Final_Data holds the previous ones by
			// reference.
			tmp_fall = new String[7];
			tmp_rise = new String[7];
		}
	}

	/**
	 * Linear interpolation over ascending breakpoints incs with matching values. At or below the
	 * first breakpoint it returns values[0] without extrapolating, and above the last one, or for
	 * a NaN input, it throws IllegalArgumentException. Example: incs {64, 128}, values {1.0, 2.0}
	 * and var 96 give fac (128 - 96) / 64 = 0.5 and a result of 2.0 - 1.0 * 0.5 = 1.5.
	 */
	public static double lookUp(double var, double[] incs, double[] values,
			String corner) {
		Message.print("\nLookup " + corner + "\nvalue: " + var +"\n");
		//fac is 0~1 between a region when running in loop
		double fac;
		double d;
		if (var <= incs[0]) {
			Message.print("result: " + values[0] + "\n");
			return values[0];
		}

		// Index 0 can never match here because var is already above incs[0], so i - 1 is always a
		// valid index.
		for (int i = 0; i < incs.length; i++) {
			if (var <= incs[i]) {
				//ss_1.35_-40:incs[]={256, 512,1024, 2048},values[]={22.24,...,}
				//fac=(1024-700)/(1024-512)=0.6328125
				fac = (incs[i] - var)	/ (incs[i] - incs[i - 1]);
				//d = 32.89-(32.89-33.075)*0.6328125=33.0072265625
				//直线上的一点
				d = values[i] - ((values[i] - values[i - 1]) * fac);
				Message.print("frac: " + fac + " = (" + incs[i] + "-" + var + "/(" + incs[i] + "-" + incs[i-1] + ")\n");
				Message.print("result: " + d + " = " + values[i] + "-((" + values[i] + "-" + values[i-1] +
						")*frac)\n");
				return d;
			}
		}
		throw new IllegalArgumentException("lookUp: illegal argument");
	}
	/**
	 * Rounds half up to the given number of places through Math.round: 2.53449 with places 3
	 * becomes 2534.49, then 2534, then 2.534, subject to binary representation of the scaled
	 * value.
	 */
	public static double roundDouble(double d, int places) {
		return Math.round(d * Math.pow(10.0D, places)) / Math.pow(10.0D, places);
	}

	/**
	 * Breakpoints for lookUp: parse_row must match the arrays read over rowinc, and parse_col
	 * those read over colinc, in both length and ascending order.
	 */
	abstract double[] parse_col();
    abstract double[] parse_row();
	/**
	 * Copies one 7 by 7 table for a corner and edge from the ta sheet and shifts it so its
	 * top-left entry equals Ta. It starts at the label Y plus ymux and scans right along the next
	 * row for the first header containing corner. Returns null when the label is missing.
	 */
	public final String[][] popLibTable(String Ta, String fr,String corner) throws IOException {
		double ta = Double.parseDouble(Ta);
		String _class = "ta";
		sheet = wb.getSheet(_class);
		Cell cell = sheet.findCell("Y" + ymux);
		if(cell == null)
			return null;
		DecimalFormat dformat = new DecimalFormat("###0.000", DecimalFormatSymbols.getInstance(Locale.ROOT));
		// The header scan starts in the label's own column.
		int gc = cell.getColumn();
		int gr = cell.getRow();
		String[][] libtable = new String[7][7];
		int m = 0;
        int corner_col = 0;
		int corner_row = 0;
	    String content;
		double d;
		try{
			// If no cell contains corner, the scan runs off the sheet. The exception is swallowed,
			// the entries stay null, and parsing at 620 then throws.
			while (true) {
				cell = sheet.getCell(gc++, gr+1);
				content = cell.getContents();
				if (content.contains(corner))
				    break;
			}
		    corner_col = cell.getColumn();
		    corner_row = cell.getRow();
		    cell = sheet.getCell(corner_col+1,++corner_row);
            content = cell.getContents();
		    // If the cell one row down and one column right mentions fr, the table starts on the
		    // next row, otherwise ten rows further down; with the header at gr + 1, data starts at
		    // gr + 3 or gr + 12.
		    if (!content.contains(fr))
                corner_row = corner_row +10;
			else
                corner_row = corner_row +1;
			for (int i = 0; i < 7; i++) {
				for (int j = 0; j < 7; j++) {
					cell = sheet.getCell(corner_col+1+j, corner_row+i);
					content = cell.getContents();
					d = Double.parseDouble(content);
					libtable[i][j] = dformat.format(d);
				}
			}
		}
		catch(ArrayIndexOutOfBoundsException e){
		}
        // Every entry is moved by ta - x, which keeps the table's shape: with x 1.200 and ta 1.5,
        // an entry of 1.350 becomes 1.650.
        double x = Double.parseDouble(libtable[0][0]);
        for (int r = 0; r < libtable.length; r++) {
            for (int c = 0; c < libtable[r].length; c++) {
                //x是ss_1.35_-40ta地式样数据矩阵1,1位置的值
                libtable[r][c] = dformat.format((Double.parseDouble(libtable[r][c])- x + ta));
		   }
	   }
       return libtable;
	}
    /**
     * get_row supplies the row count that Ca_ta_power_data uses as the lookup variable for
     * row-dependent delays.
     */
    abstract int get_row();
    abstract int get_col();
    abstract int get_col_bank();
	
	/**
	 * Runs after every reader has filled DataMap. For each of seven corners, ss at -40, 125 and
	 * 85, tt at 25, and ff at -40, 0 and 125, it interpolates three path delays and sums them into
	 * a fall and a rise access time. It then derives dynamic and standby power from the power
	 * entries, bundles everything into Params, and builds the lib tables, cycle values, hold and
	 * setup tables, transition arrays and summary tables into Final_Data. Every DataMap key it
	 * reads must exist, since unboxing or indexing a null throws.
	 */
	final void Ca_ta_power_data() throws IOException{

	    // Row lookups use real_rows over parse_row(), and sack1_q lookups use bits over parse_col().
	    // These breakpoints must match the length of the stored arrays.
	    double[] row_inc = parse_row();
        double[] col_inc = parse_col();
		int real_rows = get_row();
        get_col();
		get_col_bank();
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
		
		// Only the non-SRAM path reads delay values; both read the clk_emclk arrays.
		if (!isSRAM()) {
			// With the default zero margins these delays are zero, so they carry a value only if
			// setDelayMargin changes the margins.
			Tdelayff125 = (Double) DataMap.get("delay_ff_1.65_125")*delay_margin_ff;
			Tdelaytt = (Double) DataMap.get("delay_tt_1.5_25")	*delay_margin_tt;
			Tdelayss125 = (Double) DataMap.get("delay_ss_1.35_125")*delay_margin_ss;
			Tdelayff0 = (Double) DataMap.get("delay_ff_1.65_0")*delay_margin_ff;
			Tdelayff40 = (Double) DataMap.get("delay_ff_1.65_-40")	*delay_margin_ff;
			Tdelayss40 = (Double) DataMap.get("delay_ss_1.35_-40")*delay_margin_ss;
			Tdelayss85 = (Double) DataMap.get("delay_ss_1.35_85")*delay_margin_ss;
		}
		Tclk_emclkff125 = (double[]) DataMap.get("clk_emclk_ff_1.65_125");
		Tclk_emclktt = (double[]) DataMap.get("clk_emclk_tt_1.5_25");
		Tclk_emclkss125 = (double[]) DataMap.get("clk_emclk_ss_1.35_125");
		Tclk_emclkff0 = (double[]) DataMap.get("clk_emclk_ff_1.65_0");
		Tclk_emclkff40 = (double[]) DataMap.get("clk_emclk_ff_1.65_-40");
		Tclk_emclkss40 = (double[]) DataMap.get("clk_emclk_ss_1.35_-40");
		
		Tclk_emclkss85 = (double[]) DataMap.get("clk_emclk_ss_1.35_85");
		Message.print("\ngeting clk_emclk data ...\n");
	    // Row-dependent delays are looked up at real_rows from get_row, not at the rows field.
	    double Tclk_emclkss40_val = lookUp(real_rows, row_inc, Tclk_emclkss40,"ss40");
		double Tclk_emclkss125_val = lookUp(real_rows, row_inc, Tclk_emclkss125,"ss125");
		double Tclk_emclkff125_val = lookUp(real_rows, row_inc, Tclk_emclkff125,"ff125");
		double Tclk_emclkff40_val = lookUp(real_rows, row_inc, Tclk_emclkff40,"ff40");
 		double Tclk_emclkff0_val = lookUp(real_rows, row_inc, Tclk_emclkff0,"ff0");
		double Tclk_emclktt_val = lookUp(real_rows, row_inc, Tclk_emclktt,"tt");
        double Tclk_emclkss85_val = lookUp(real_rows, row_inc, Tclk_emclkss85,"ss85");
		Message.print("\ngeting clk_emclk data Done.\n");

		double[] Temclk_sack1ff125_max = (double[]) DataMap.get("emclk_sack1_ff_1.65_125_max");
		double[] Temclk_sack1tt_max = (double[]) DataMap.get("emclk_sack1_tt_1.5_25_max");
		double[] Temclk_sack1ss125_max = (double[]) DataMap.get("emclk_sack1_ss_1.35_125_max");
		double[] Temclk_sack1ff0_max = (double[]) DataMap.get("emclk_sack1_ff_1.65_0_max");
		double[] Temclk_sack1ff40_max = (double[]) DataMap.get("emclk_sack1_ff_1.65_-40_max");
		double[] Temclk_sack1ss40_max = (double[]) DataMap.get("emclk_sack1_ss_1.35_-40_max");
        double[] Temclk_sack1ss85_max = (double[]) DataMap.get("emclk_sack1_ss_1.35_85_max");
		
		
		double[] Temclk_sack1ff125_min = (double[]) DataMap.get("emclk_sack1_ff_1.65_125_min");
		double[] Temclk_sack1tt_min = (double[]) DataMap.get("emclk_sack1_tt_1.5_25_min");
		double[] Temclk_sack1ss125_min = (double[]) DataMap.get("emclk_sack1_ss_1.35_125_min");
		double[] Temclk_sack1ff0_min = (double[]) DataMap.get("emclk_sack1_ff_1.65_0_min");
		double[] Temclk_sack1ff40_min = (double[]) DataMap.get("emclk_sack1_ff_1.65_-40_min");
		double[] Temclk_sack1ss40_min = (double[]) DataMap.get("emclk_sack1_ss_1.35_-40_min");
        double[] Temclk_sack1ss85_min = (double[]) DataMap.get("emclk_sack1_ss_1.35_85_min");

		
	    Message.print("\ngeting emclk_sack1 data ...\n");
		Message.print("maxCol: " + maxCol + " minCol: " + minCol + "\n");
		//interpolation
		double fac2 = (maxCol != minCol) ? (double) (maxCol - bits) / (maxCol - minCol) : 1;
		Message.print("fac2: " + fac2 + " = " + "(" + maxCol + "-" + bits + ")" + "/(" + maxCol + "-" + minCol + ")\n");
		// fac2 weights the minCol data and fac1 the maxCol data: bits 40 between 32 and 64 gives
		// fac2 (64 - 40) / 32 = 0.75 and fac1 0.25. When bits is a power of two, fac2 is 1, fac1
		// is 0, and both arrays are the same one.
		double fac1 = 1 - fac2;
		double Temclk_sack1ss40_val = lookUp(real_rows, row_inc, Temclk_sack1ss40_max, "ss40") * fac1 +
				lookUp(real_rows, row_inc, Temclk_sack1ss40_min, "ss40") * fac2;
		double Temclk_sack1ss125_val = lookUp(real_rows, row_inc, Temclk_sack1ss125_max, "ss125") * fac1 +
				lookUp(real_rows, row_inc, Temclk_sack1ss125_min, "ss125") * fac2;
		
		double Temclk_sack1ff125_val = lookUp(real_rows, row_inc, Temclk_sack1ff125_max, "ff125") * fac1 +
				lookUp(real_rows, row_inc, Temclk_sack1ff125_min, "ff125") * fac2;
		double Temclk_sack1ff40_val = lookUp(real_rows, row_inc, Temclk_sack1ff40_max, "ff40") * fac1 +
				lookUp(real_rows, row_inc, Temclk_sack1ff40_min, "ff40") * fac2;
		double Temclk_sack1ff0_val = lookUp(real_rows, row_inc, Temclk_sack1ff0_max, "ff0") * fac1 +
				lookUp(real_rows, row_inc, Temclk_sack1ff0_min, "ff0") * fac2;
		double Temclk_sack1tt_val = lookUp(real_rows, row_inc, Temclk_sack1tt_max, "tt") * fac1 +
				lookUp(real_rows, row_inc, Temclk_sack1tt_min, "tt") * fac2;
		
		double Temclk_sack1ss85_val = lookUp(real_rows, row_inc, Temclk_sack1ss85_max, "ss85") * fac1 +
				lookUp(real_rows, row_inc, Temclk_sack1ss85_min, "ss85") * fac2;
		
		Message.print("\ngeting emclk_sack1 data Done.\n");
		
		double[] Tsack1_qss40_tqf = (double[]) DataMap.get("sack1_q_ss_1.35_-40_tqf");
		double[] Tsack1_qss125_tqf = (double[]) DataMap.get("sack1_q_ss_1.35_125_tqf");
		double[] Tsack1_qff125_tqf = (double[]) DataMap.get("sack1_q_ff_1.65_125_tqf");
		double[] Tsack1_qff40_tqf = (double[]) DataMap.get("sack1_q_ff_1.65_-40_tqf");
		double[] Tsack1_qff0_tqf = (double[]) DataMap.get("sack1_q_ff_1.65_0_tqf");
		double[] Tsack1_qtt_tqf = (double[]) DataMap.get("sack1_q_tt_1.5_25_tqf");
		double[] Tsack1_qss85_tqf = (double[]) DataMap.get("sack1_q_ss_1.35_85_tqf");

		
	    Message.print("\ngeting sack1_q fall data ...\n");
		// The output delay is looked up at bits over the column breakpoints rather than at the row
		// count.
		double Tsack1_qss40_val_tqf = lookUp(bits, col_inc, Tsack1_qss40_tqf,"ss40");
		double Tsack1_qss125_val_tqf = lookUp(bits, col_inc, Tsack1_qss125_tqf,"ss125");
		double Tsack1_qff125_val_tqf = lookUp(bits, col_inc, Tsack1_qff125_tqf,"ff125");
		double Tsack1_qff40_val_tqf = lookUp(bits, col_inc, Tsack1_qff40_tqf,"ff40");
		double Tsack1_qff0_val_tqf = lookUp(bits, col_inc, Tsack1_qff0_tqf,"ff0");
		double Tsack1_qtt_val_tqf = lookUp(bits, col_inc, Tsack1_qtt_tqf,"tt");
		double Tsack1_qss85_val_tqf = lookUp(bits, col_inc, Tsack1_qss85_tqf,"ss85");
		
		Message.print("\ngeting sack1_q fall data Done.\n");
		
		double[] Tsack1_qss40_tqr = (double[]) DataMap.get("sack1_q_ss_1.35_-40_tqr");
		double[] Tsack1_qss125_tqr = (double[]) DataMap.get("sack1_q_ss_1.35_125_tqr");
		double[] Tsack1_qff125_tqr = (double[]) DataMap.get("sack1_q_ff_1.65_125_tqr");
		double[] Tsack1_qff40_tqr = (double[]) DataMap.get("sack1_q_ff_1.65_-40_tqr");
		double[] Tsack1_qff0_tqr = (double[]) DataMap.get("sack1_q_ff_1.65_0_tqr");
		double[] Tsack1_qtt_tqr = (double[]) DataMap.get("sack1_q_tt_1.5_25_tqr");
		double[] Tsack1_qss85_tqr = (double[]) DataMap.get("sack1_q_ss_1.35_85_tqr");
		
		
	    Message.print("\ngeting sack1_q rise data ...\n");
		double Tsack1_qss40_val_tqr = lookUp(bits, col_inc, Tsack1_qss40_tqr,"ss40");
		double Tsack1_qss125_val_tqr = lookUp(bits, col_inc, Tsack1_qss125_tqr,"ss125");
		double Tsack1_qff125_val_tqr = lookUp(bits, col_inc, Tsack1_qff125_tqr,"ff125");
		double Tsack1_qff40_val_tqr = lookUp(bits, col_inc, Tsack1_qff40_tqr,"ff40");
		double Tsack1_qff0_val_tqr = lookUp(bits, col_inc, Tsack1_qff0_tqr,"ff0");
		double Tsack1_qtt_val_tqr = lookUp(bits, col_inc, Tsack1_qtt_tqr,"tt");
		double Tsack1_qss85_val_tqr = lookUp(bits, col_inc, Tsack1_qss85_tqr,"ss85");

		Message.print("\ngeting sack1_q rise data Done.\n");
	
		double[] Twl_openff125_max = (double[]) DataMap.get("wl_open_ff_1.65_125_max");
		double[] Twl_opentt_max = (double[]) DataMap.get("wl_open_tt_1.5_25_max");
		double[] Twl_openss125_max = (double[]) DataMap.get("wl_open_ss_1.35_125_max");
		double[] Twl_openff0_max = (double[]) DataMap.get("wl_open_ff_1.65_0_max");
		double[] Twl_openff40_max = (double[]) DataMap.get("wl_open_ff_1.65_-40_max");
		double[] Twl_openss40_max = (double[]) DataMap.get("wl_open_ss_1.35_-40_max");
		double[] Twl_openss85_max = (double[]) DataMap.get("wl_open_ss_1.35_85_max");

		
		double[] Twl_openff125_min = (double[]) DataMap.get("wl_open_ff_1.65_125_min");
		double[] Twl_opentt_min = (double[]) DataMap.get("wl_open_tt_1.5_25_min");
		double[] Twl_openss125_min = (double[]) DataMap.get("wl_open_ss_1.35_125_min");
		double[] Twl_openff0_min = (double[]) DataMap.get("wl_open_ff_1.65_0_min");
		double[] Twl_openff40_min = (double[]) DataMap.get("wl_open_ff_1.65_-40_min");
		double[] Twl_openss40_min = (double[]) DataMap.get("wl_open_ss_1.35_-40_min");
		double[] Twl_openss85_min = (double[]) DataMap.get("wl_open_ss_1.35_85_min");

		
	    Message.print("\ngeting wl_open data .....\n");
		// wl_open uses the same row lookup and bit-width blend as emclk_sack1.
		double Twl_openssn40_val = lookUp(real_rows, row_inc, Twl_openss40_max,"ss40") * fac1 +
				lookUp(real_rows, row_inc, Twl_openss40_min,"ss40") * fac2;
		double Twl_openss125_val = lookUp(real_rows, row_inc, Twl_openss125_max,"ss125") * fac1 +
				lookUp(real_rows, row_inc, Twl_openss125_min,"ss125") * fac2;

		double Twl_openff125_val = lookUp(real_rows, row_inc, Twl_openff125_max,"ff125") * fac1 +
				lookUp(real_rows, row_inc, Twl_openff125_min,"ff125") * fac2;
		double Twl_openffn40_val = lookUp(real_rows, row_inc, Twl_openff40_max,"ff40") * fac1 +
				lookUp(real_rows, row_inc, Twl_openff40_min,"ff40") * fac2;
		double Twl_openff0_val = lookUp(real_rows, row_inc, Twl_openff0_max,"ff0") * fac1 +
				lookUp(real_rows, row_inc, Twl_openff0_min,"ff0") * fac2;
		double Twl_opentt_val = lookUp(real_rows, row_inc, Twl_opentt_max,"tt") * fac1 +
				lookUp(real_rows, row_inc, Twl_opentt_min,"tt") * fac2;
		
		double Twl_openss85_val = lookUp(real_rows, row_inc, Twl_openss85_max,"ss85") * fac1 +
				lookUp(real_rows, row_inc, Twl_openss85_min,"ss85") * fac2;

		Message.print("\ngeting wl_open data Done.\n");

		Message.print("\nCalculating Ta data....\n");
		Message.print("\n ss margin: " + ta_margin_ss + "\n");
		Message.print(" ff margin: " + ta_margin_ff + "\n");
		Message.print(" tt margin: " + ta_margin_tt + "\n");
		// Each Ta is rounded to three places before the margin multiplies it, so a result can
		// carry more decimals: a sum of 2.5344 rounds to 2.534, and a margin of 1.1 then gives
		// 2.7874.
		double tass40_f = roundDouble(
				Tclk_emclkss40_val + Temclk_sack1ss40_val
						+ Tsack1_qss40_val_tqf, 3)
				* ta_margin_ss;
		double tass125_f = roundDouble(Tclk_emclkss125_val
				+ Temclk_sack1ss125_val + Tsack1_qss125_val_tqf, 3)
				* ta_margin_ss;
		double taff125_f = roundDouble(Tclk_emclkff125_val
				+ Temclk_sack1ff125_val + Tsack1_qff125_val_tqf, 3)
				* ta_margin_ff;
		double taff40_f = roundDouble(Tclk_emclkff40_val + Temclk_sack1ff40_val
				+ Tsack1_qff40_val_tqf, 3)
				* ta_margin_ff;
		double taff0_f = roundDouble(Tclk_emclkff0_val + Temclk_sack1ff0_val
				+ Tsack1_qff0_val_tqf, 3)
				* ta_margin_ff;
		double tatt_f = roundDouble(Tclk_emclktt_val + Temclk_sack1tt_val + Tsack1_qtt_val_tqf, 3)
				* ta_margin_tt;

		double tass85_f = roundDouble(Tclk_emclkss85_val
				+ Temclk_sack1ss85_val + Tsack1_qss85_val_tqf, 3)
				* ta_margin_ss;

		
		Message.print(" tass40_f: " + tass40_f + " = (" + Tclk_emclkss40_val
				+ "+" + Temclk_sack1ss40_val + "+" + Tsack1_qss40_val_tqf
				+ ")\n");
		Message.print(" tass125_f " + tass125_f + "= (" + Tclk_emclkss125_val
				+ "+" + Temclk_sack1ss125_val + "+" + Tsack1_qss125_val_tqf
				+ ")\n");
		Message.print(" taff125_f " + taff125_f + "= (" + Tclk_emclkff125_val
				+ "+" + Temclk_sack1ff125_val + "+" + Tsack1_qff125_val_tqf
				+ ")\n");
		Message.print(" taff40_f " + taff40_f + "= (" + Tclk_emclkff40_val
				+ "+" + Temclk_sack1ff40_val + "+" + Tsack1_qff40_val_tqf
				+ ")\n");
		Message.print(" taff0_f " + taff0_f + "= (" + Tclk_emclkff0_val + "+"
				+ Temclk_sack1ff0_val + "+" + Tsack1_qff0_val_tqf + ")\n");
		Message.print(" tatt_f " + tatt_f + "= (" + Tclk_emclktt_val + "+"
				+ Temclk_sack1tt_val + "+" + Tsack1_qtt_val_tqf + ")\n");
		Message.print(" tass85_f " + tass85_f + "= (" + Tclk_emclkss85_val
				+ "+" + Temclk_sack1ss85_val + "+" + Tsack1_qss85_val_tqf
				+ ")\n");

		// Rise values reuse the same clock and emclk_sack1 terms and differ only in the rise
		// output delay.
		double tass40_r = roundDouble(
				Tclk_emclkss40_val + Temclk_sack1ss40_val
						+ Tsack1_qss40_val_tqr, 3)
				* ta_margin_ss;
		double tass125_r = roundDouble(Tclk_emclkss125_val
				+ Temclk_sack1ss125_val + Tsack1_qss125_val_tqr, 3)
				* ta_margin_ss;
		double taff125_r = roundDouble(Tclk_emclkff125_val
				+ Temclk_sack1ff125_val + Tsack1_qff125_val_tqr, 3)
				* ta_margin_ff;
		double taff40_r = roundDouble(Tclk_emclkff40_val + Temclk_sack1ff40_val
				+ Tsack1_qff40_val_tqr, 3)
				* ta_margin_ff;
		double taff0_r = roundDouble(Tclk_emclkff0_val + Temclk_sack1ff0_val
				+ Tsack1_qff0_val_tqr, 3)
				* ta_margin_ff;
		double tatt_r = roundDouble(Tclk_emclktt_val + Temclk_sack1tt_val + Tsack1_qtt_val_tqr, 3)
				* ta_margin_tt;
		double tass85_r = roundDouble(Tclk_emclkss85_val
				+ Temclk_sack1ss85_val + Tsack1_qss85_val_tqr, 3)
				* ta_margin_ss;

		Message.print(" tass40_r: " + tass40_r + " = (" + Tclk_emclkss40_val
				+ "+" + Temclk_sack1ss40_val + "+" + Tsack1_qss40_val_tqr
				+ ")\n");
		Message.print(" tass125_r " + tass125_r + "= (" + Tclk_emclkss125_val
				+ "+" + Temclk_sack1ss125_val + "+" + Tsack1_qss125_val_tqr
				+ ")\n");
		Message.print(" taff125_r " + taff125_r + "= (" + Tclk_emclkff125_val
				+ "+" + Temclk_sack1ff125_val + "+" + Tsack1_qff125_val_tqr
				+ ")\n");
		Message.print(" taff40_r " + taff40_r + "= (" + Tclk_emclkff40_val
				+ "+" + Temclk_sack1ff40_val + "+" + Tsack1_qff40_val_tqr
				+ ")\n");
		Message.print(" taff0_r " + taff0_r + "= (" + Tclk_emclkff0_val + "+"
				+ Temclk_sack1ff0_val + "+" + Tsack1_qff0_val_tqr + ")\n");
		Message.print(" tatt_r " + tatt_r + "= (" + Tclk_emclktt_val + "+"
				+ Temclk_sack1tt_val + "+" + Tsack1_qtt_val_tqr + ")\n");
		Message.print(" tass85_r " + tass85_r + "= (" + Tclk_emclkss85_val
				+ "+" + Temclk_sack1ss85_val + "+" + Tsack1_qss85_val_tqr
				+ ")\n");
    
	    //extra Ta margin for ymux 16 with 129..512 rows
		if(ymux == 16 && rows >= 129 && rows <= 512)
		{
			tass40_f += 0.25;
			tass40_r += 0.25;
			tass125_r += 0.25;
			tass125_f += 0.25;			
			tatt_f += 0.4;
			tatt_r += 0.4;
		}

    
	    // The two ymux 16 row ranges do not overlap, so at most one of them applies; all these
	    // adjustments touch only ss at -40 and 125 and tt, never ss 85 or the ff corners.
	    if (ymux == 16 && rows >= 64 && rows <= 128)
		{
			tass40_f += 0.1;
			tass40_r += 0.1 ;
			tass125_r += 0.1;
			tass125_f += 0.1;
			tatt_f += 0.1;
			tatt_r += 0.1;
		}
		
	    // For ymux 4 the same 0.1 is added whatever rows is.
	    if (ymux == 4 )
		{
			tass40_f += 0.1;
			tass40_r += 0.1;
		    tass125_r += 0.1;
			tass125_f += 0.1;
			tatt_f += 0.1;
			tatt_r += 0.1;
		}
		
       
        //take the larger of rise and fall
		double tass40 = tass40_f >= tass40_r ? tass40_f : tass40_r;
		// The clock value is 80 percent of the larger edge: a Ta of 2.5 gives 2.0.
		double ta_clkss40 = 0.8 * tass40;
		double tass125 = tass125_f >= tass125_r ? tass125_f : tass125_r;
		double ta_clkss125 = 0.8 * tass125;
		double tass85 = tass85_f >= tass85_r ? tass85_f : tass85_r;
		double ta_clkss85 = 0.8 * tass85;
		
		double tatt = tatt_f >= tatt_r ? tatt_f : tatt_r;
		double ta_clktt = 0.8 * tatt;
		double taff40 = taff40_f >= taff40_r ? taff40_f : taff40_r;
		double ta_clkff40 = 0.8 * taff40;
		double taff125 = taff125_f >= taff125_r ? taff125_f : taff125_r;
		double ta_clkff125 = 0.8 * taff125;
		double taff0 = taff0_f >= taff0_r ? taff0_f : taff0_r;
		double ta_clkff0 = 0.8 * taff0;

		Final_Data.put("ta_clkss125", ta_clkss125);
		Final_Data.put("ta_clkss40", ta_clkss40);

		Final_Data.put("ta_clktt", ta_clktt);
		Final_Data.put("ta_clkff40", ta_clkff40);
		Final_Data.put("ta_clkff125", ta_clkff125);
		Final_Data.put("ta_clkff0", ta_clkff0);

		Final_Data.put("ta_clkss85", ta_clkss85);
		
		
		Message.print("\n tass40: " + tass40 + "\n");
		Message.print(" tass125 " + tass125 + "\n");
		Message.print(" taff125 " + taff125 + "\n");
		Message.print(" taff40 " + taff40 + "\n");
		Message.print(" taff0 " + taff0 + "\n");
		Message.print(" tatt " + tatt + "\n");
		Message.print(" tass85 " + tass85 + "\n");
		
		Message.print("\nCalculating Ta data Done.\n");
		
		// These equal Ta when isdp() or is2p() is true, and are 0 otherwise.
		double tccss40 = (isdp()||is2p()) ? tass40 : 0;
		double tccss125 = (isdp()||is2p()) ? tass125 : 0;
		
		double tccss85 = (isdp()||is2p()) ? tass85 : 0;
		
		double tcctt = (isdp()||is2p()) ? tatt : 0;
		double tccff125 = (isdp()||is2p()) ? taff125 : 0;
		double tccff40 = (isdp()||is2p()) ? taff40 : 0;
		double tccff0 = (isdp()||is2p()) ? taff0 : 0;
		// getPowerValue stored these as absolute values times 1E6, so multiplying by 1E-6 brings
		// back the absolute sheet value.
		double tclkhss_n40 = (Double) DataMap.get("power_ss_1.35_-40_tckh")	* 1E-6;
		
		double tclkhss_125 = (Double) DataMap.get("power_ss_1.35_125_tckh")	* 1E-6;
		double tclkhtt_25 = (Double) DataMap.get("power_tt_1.5_25_tckh") * 1E-6;
		double tclkhff_n40 = (Double) DataMap.get("power_ff_1.65_-40_tckh")	* 1E-6;
		double tclkhff_0 = (Double) DataMap.get("power_ff_1.65_0_tckh") * 1E-6;
		double tclkhff_125 = (Double) DataMap.get("power_ff_1.65_125_tckh")	* 1E-6;
		
		double tclkhss_85 = (Double) DataMap.get("power_ss_1.35_85_tckh")	* 1E-6;
		
		
		double tclklss_n40 = (Double) DataMap.get("power_ss_1.35_-40_tckl")	* 1E-6;
		double tclklss_125 = (Double) DataMap.get("power_ss_1.35_125_tckl")	* 1E-6;
		double tclkltt_25 = (Double) DataMap.get("power_tt_1.5_25_tckl") * 1E-6;
		double tclklff_n40 = (Double) DataMap.get("power_ff_1.65_-40_tckl")	* 1E-6;
		double tclklff_0 = (Double) DataMap.get("power_ff_1.65_0_tckl") * 1E-6;
		double tclklff_125 = (Double) DataMap.get("power_ff_1.65_125_tckl")	* 1E-6;
		double tclklss_85 = (Double) DataMap.get("power_ss_1.35_85_tckl")	* 1E-6;
	
		
		double iclkdrvss_n40 = (Double) DataMap.get("power_ss_1.35_-40_ilogic_r");
		double iclkdrvss_125 = (Double) DataMap.get("power_ss_1.35_125_ilogic_r");
		double iclkdrvtt_25 = (Double) DataMap.get("power_tt_1.5_25_ilogic_r");
		double iclkdrvff_125 = (Double) DataMap.get("power_ff_1.65_125_ilogic_r");
		double iclkdrvff_0 = (Double) DataMap.get("power_ff_1.65_0_ilogic_r");
		double iclkdrvff_n40 = (Double) DataMap.get("power_ff_1.65_-40_ilogic_r");
		
		double iclkdrvss_85 = (Double) DataMap.get("power_ss_1.35_85_ilogic_r");
		
		
		double iclkdwvss_n40 = (Double) DataMap.get("power_ss_1.35_-40_ilogic_w");
		double iclkdwvss_125 = (Double) DataMap.get("power_ss_1.35_125_ilogic_w");
		double iclkdwvtt_25 = (Double) DataMap.get("power_tt_1.5_25_ilogic_w");
		double iclkdwvff_125 = (Double) DataMap.get("power_ff_1.65_125_ilogic_w");
		double iclkdwvff_0 = (Double) DataMap.get("power_ff_1.65_0_ilogic_w");
		double iclkdwvff_n40 = (Double) DataMap.get("power_ff_1.65_-40_ilogic_w");
		double iclkdwvss_85 = (Double) DataMap.get("power_ss_1.35_85_ilogic_w");
		
		
		double ixdecrss_n40 = (Double) DataMap.get("power_ss_1.35_-40_ixdec_r");
		double ixdecrss_125 = (Double) DataMap.get("power_ss_1.35_125_ixdec_r");
		double ixdecrtt_25 = (Double) DataMap.get("power_tt_1.5_25_ixdec_r");
		double ixdecrff_n40 = (Double) DataMap.get("power_ff_1.65_-40_ixdec_r");
		double ixdecrff_0 = (Double) DataMap.get("power_ff_1.65_0_ixdec_r");
		double ixdecrff_125 = (Double) DataMap.get("power_ff_1.65_125_ixdec_r");
		double ixdecrss_85 = (Double) DataMap.get("power_ss_1.35_85_ixdec_r");
		
		
		double ixdecwss_n40 = (Double) DataMap.get("power_ss_1.35_-40_ixdec_w");
		double ixdecwss_125 = (Double) DataMap.get("power_ss_1.35_125_ixdec_w");
		double ixdecwtt_25 = (Double) DataMap.get("power_tt_1.5_25_ixdec_w");
		double ixdecwff_n40 = (Double) DataMap.get("power_ff_1.65_-40_ixdec_w");
		double ixdecwff_0 = (Double) DataMap.get("power_ff_1.65_0_ixdec_w");
		double ixdecwff_125 = (Double) DataMap.get("power_ff_1.65_125_ixdec_w");
		double ixdecwss_85 = (Double) DataMap.get("power_ss_1.35_85_ixdec_w");
		
		
		double iymuxw0ss_n40 = (Double) DataMap.get("power_ss_1.35_-40_iymux_w0");
		double iymuxw0ss_125 = (Double) DataMap.get("power_ss_1.35_125_iymux_w0");
		double iymuxw0tt_25 = (Double) DataMap.get("power_tt_1.5_25_iymux_w0");
		double iymuxw0ff_n40 = (Double) DataMap.get("power_ff_1.65_-40_iymux_w0");
		double iymuxw0ff_0 = (Double) DataMap.get("power_ff_1.65_0_iymux_w0");
		double iymuxw0ff_125 = (Double) DataMap.get("power_ff_1.65_125_iymux_w0");
		double iymuxw0ss_85 = (Double) DataMap.get("power_ss_1.35_85_iymux_w0");
		
		
		double iymuxw1ss_n40 = (Double) DataMap.get("power_ss_1.35_-40_iymux_w1");
		double iymuxw1ss_125 = (Double) DataMap.get("power_ss_1.35_125_iymux_w1");
		double iymuxw1tt_25 = (Double) DataMap.get("power_tt_1.5_25_iymux_w1");
		double iymuxw1ff_n40 = (Double) DataMap.get("power_ff_1.65_-40_iymux_w1");
		double iymuxw1ff_0 = (Double) DataMap.get("power_ff_1.65_0_iymux_w1");
		double iymuxw1ff_125 = (Double) DataMap.get("power_ff_1.65_125_iymux_w1");
		double iymuxw1ss_85 = (Double) DataMap.get("power_ss_1.35_85_iymux_w1");
		
		
		// Write ymux current is the mean of the w0 and w1 entries per ioarray: w0 64 and w1 32
		// with ioarray 32 give (96 / 32) / 2 = 1.5.
		double iymuxwss_n40 = (iymuxw0ss_n40 + iymuxw1ss_n40) / ioarray / 2;
		double iymuxwss_125 = (iymuxw0ss_125 + iymuxw1ss_125) / ioarray / 2;
		double iymuxwtt_25 = (iymuxw0tt_25 + iymuxw1tt_25) / ioarray / 2;
		double iymuxwff_n40 = (iymuxw0ff_n40 + iymuxw1ff_n40) / ioarray / 2;
		double iymuxwff_0 = (iymuxw0ff_0 + iymuxw1ff_0) / ioarray / 2;
		double iymuxwff_125 = (iymuxw0ff_125 + iymuxw1ff_125) / ioarray / 2;
		double iymuxwss_85 = (iymuxw0ss_85 + iymuxw1ss_85) / ioarray / 2;
		
		
		double iymuxr0ss_n40 = (Double) DataMap.get("power_ss_1.35_-40_iymux_r0");
		double iymuxr0ss_125 = (Double) DataMap.get("power_ss_1.35_125_iymux_r0");
		double iymuxr0tt_25 = (Double) DataMap.get("power_tt_1.5_25_iymux_r0");
		double iymuxr0ff_n40 = (Double) DataMap.get("power_ff_1.65_-40_iymux_r0");
		double iymuxr0ff_0 = (Double) DataMap.get("power_ff_1.65_0_iymux_r0");
		double iymuxr0ff_125 = (Double) DataMap.get("power_ff_1.65_125_iymux_r0");
		double iymuxr0ss_85 = (Double) DataMap.get("power_ss_1.35_85_iymux_r0");
		
		
		double iymuxr1ss_n40 = (Double) DataMap.get("power_ss_1.35_-40_iymux_r1");
		double iymuxr1ss_125 = (Double) DataMap.get("power_ss_1.35_125_iymux_r1");
		double iymuxr1tt_25 = (Double) DataMap.get("power_tt_1.5_25_iymux_r1");
		double iymuxr1ff_n40 = (Double) DataMap.get("power_ff_1.65_-40_iymux_r1");
		double iymuxr1ff_0 = (Double) DataMap.get("power_ff_1.65_0_iymux_r1");
		double iymuxr1ff_125 = (Double) DataMap.get("power_ff_1.65_125_iymux_r1");
		double iymuxr1ss_85 = (Double) DataMap.get("power_ss_1.35_85_iymux_r1");
		
		
		// Read ymux current is averaged the same way from the r0 and r1 entries.
		double iymuxrss_n40 = (iymuxr0ss_n40 + iymuxr1ss_n40) / ioarray / 2;
		double iymuxrss_125 = (iymuxr0ss_125 + iymuxr1ss_125) / ioarray / 2;
		double iymuxrtt_25 = (iymuxr0tt_25 + iymuxr1tt_25) / ioarray / 2;
		double iymuxrff_n40 = (iymuxr0ff_n40 + iymuxr1ff_n40) / ioarray / 2;
		double iymuxrff_0 = (iymuxr0ff_0 + iymuxr1ff_0) / ioarray / 2;
		double iymuxrff_125 = (iymuxr0ff_125 + iymuxr1ff_125) / ioarray / 2;
		double iymuxrss_85 = (iymuxr0ss_85 + iymuxr1ss_85) / ioarray / 2;
		
		
		double icellss_n40 = (Double) DataMap.get("power_ss_1.35_-40_iread");
		double icellss_125 = (Double) DataMap.get("power_ss_1.35_125_iread");
		double icelltt_25 = (Double) DataMap.get("power_tt_1.5_25_iread");
		double icellff_n40 = (Double) DataMap.get("power_ff_1.65_-40_iread");
		double icellff_0 = (Double) DataMap.get("power_ff_1.65_0_iread");
		double icellff_125 = (Double) DataMap.get("power_ff_1.65_125_iread");
		double icellss_85 = (Double) DataMap.get("power_ss_1.35_85_iread");
		
		
		double isbcellss_n40 = (Double) DataMap.get("power_ss_1.35_-40_leakage");
		double isbcellss_125 = (Double) DataMap.get("power_ss_1.35_125_leakage");
		double isbcelltt_25 = (Double) DataMap.get("power_tt_1.5_25_leakage");
		double isbcellff_n40 = (Double) DataMap.get("power_ff_1.65_-40_leakage");
		double isbcellff_0 = (Double) DataMap.get("power_ff_1.65_0_leakage");
		double isbcellff_125 = (Double) DataMap.get("power_ff_1.65_125_leakage");
		double isbcellss_85 = (Double) DataMap.get("power_ss_1.35_85_leakage");
		
		
		double isbclkdrvss_n40 = (Double) DataMap.get("power_ss_1.35_-40_ilogic_off");
		double isbclkdrvss_125 = (Double) DataMap.get("power_ss_1.35_125_ilogic_off");
		double isbclkdrvtt_25 = (Double) DataMap.get("power_tt_1.5_25_ilogic_off");
		double isbclkdrvff_n40 = (Double) DataMap.get("power_ff_1.65_-40_ilogic_off");
		double isbclkdrvff_0 = (Double) DataMap.get("power_ff_1.65_0_ilogic_off");
		double isbclkdrvff_125 = (Double) DataMap.get("power_ff_1.65_125_ilogic_off");
		double isbclkdrvss_85 = (Double) DataMap.get("power_ss_1.35_85_ilogic_off");
		
		
		// Decoder standby entries are divided by xdec_margin before the standby formula scales
		// them by rows.
		double isbxdecss_n40 = (Double) DataMap.get("power_ss_1.35_-40_ixdec_off") / xdec_margin;
		double isbxdecss_125 = (Double) DataMap.get("power_ss_1.35_125_ixdec_off") / xdec_margin;
		double isbxdectt_25 = (Double) DataMap.get("power_tt_1.5_25_ixdec_off") / xdec_margin;
		double isbxdecff_n40 = (Double) DataMap.get("power_ff_1.65_-40_ixdec_off") / xdec_margin;
		double isbxdecff_0 = (Double) DataMap.get("power_ff_1.65_0_ixdec_off") / xdec_margin;
		double isbxdecff_125 = (Double) DataMap.get("power_ff_1.65_125_ixdec_off") / xdec_margin;
		double isbxdecss_85 = (Double) DataMap.get("power_ss_1.35_85_ixdec_off") / xdec_margin;
		
		
		double isbymuxoffss_n40 = (Double) DataMap.get("power_ss_1.35_-40_iymux_off");
		double isbymuxoffss_125 = (Double) DataMap.get("power_ss_1.35_125_iymux_off");
		double isbymuxofftt_25 = (Double) DataMap.get("power_tt_1.5_25_iymux_off");
		double isbymuxoffff_n40 = (Double) DataMap.get("power_ff_1.65_-40_iymux_off");
		double isbymuxoffff_0 = (Double) DataMap.get("power_ff_1.65_0_iymux_off");
		double isbymuxoffff_125 = (Double) DataMap.get("power_ff_1.65_125_iymux_off");
		double isbymuxoffss_85 = (Double) DataMap.get("power_ss_1.35_85_iymux_off");
		
		
		// Dynamic current per corner is the cell term cols * icell * wl_open / 1000, plus
		// clock-drive and decoder current over Frequency, plus ymux current times bits over
		// Frequency, rounded to three places. With cols 256, icell 0.01, wl_open 2.0, drive 10,
		// decoder 6, ymux 1.5, bits 32 and Frequency 50: 0.00512 + 0.32 + 0.96 = 1.28512, which
		// rounds to 1.285.
		double iccwss_n40 = roundDouble(
				((cols * icellss_n40 * Twl_openssn40_val / 1000)
						+ (iclkdwvss_n40 + ixdecwss_n40) / Frequency + ((iymuxwss_n40) * bits) / Frequency),
				3);
		double iccwss_125 = roundDouble(
				((cols * icellss_125 * Twl_openss125_val / 1000)
						+ (iclkdwvss_125 + ixdecwss_125) / Frequency + ((iymuxwss_125) * bits) / Frequency),
				3);
		double iccwss_85 = roundDouble(
				((cols * icellss_85 * Twl_openss85_val / 1000)
						+ (iclkdwvss_85 + ixdecwss_85) / Frequency + ((iymuxwss_85) * bits) / Frequency),
				3);
		// Read variants share the cell term with the write ones and differ only in which drive,
		// decoder and ymux entries they use.
		double iccrss_n40 = roundDouble(
				((cols * icellss_n40 * Twl_openssn40_val / 1000)
						+ (iclkdrvss_n40 + ixdecrss_n40) / Frequency + ((iymuxrss_n40) * bits) / Frequency),
				3);
		double iccrss_125 = roundDouble(
				((cols * icellss_125 * Twl_openss125_val / 1000)
						+ (iclkdrvss_125 + ixdecrss_125) / Frequency + ((iymuxrss_125) * bits) / Frequency),
				3);
		double iccrss_85 = roundDouble(
				((cols * icellss_85 * Twl_openss85_val / 1000)
						+ (iclkdrvss_85 + ixdecrss_85) / Frequency + ((iymuxrss_85) * bits) / Frequency),
				3);
		
		
		double iccwtt_25 = roundDouble(
				((cols * icelltt_25 * Twl_opentt_val / 1000)
						+ (iclkdwvtt_25 + ixdecwtt_25) / Frequency + ((iymuxwtt_25) * bits) / Frequency),
				3);
		double iccrtt_25 = roundDouble(
				((cols * icelltt_25 * Twl_opentt_val / 1000)
						+ (iclkdrvtt_25 + ixdecrtt_25) / Frequency + ((iymuxrtt_25) * bits) / Frequency),
				3);
		double iccwff_n40 = roundDouble(
				((cols * icellff_n40 * Twl_openffn40_val / 1000)
						+ (iclkdwvff_n40 + ixdecwff_n40) / Frequency + ((iymuxwff_n40) * bits) / Frequency),
				3);
		double iccwff_0 = roundDouble(
				((cols * icellff_0 * Twl_openff0_val / 1000)
						+ (iclkdwvff_0 + ixdecwff_0) / Frequency + ((iymuxwff_0) * bits) / Frequency),
				3);
		double iccwff_125 = roundDouble(
				((cols * icellff_125 * Twl_openff125_val / 1000)
						+ (iclkdwvff_125 + ixdecwff_125) / Frequency + ((iymuxwff_125) * bits) / Frequency),
				3);
		double iccrff_n40 = roundDouble(
				((cols * icellff_n40 * Twl_openffn40_val / 1000)
						+ (iclkdrvff_n40 + ixdecrff_n40) / Frequency + ((iymuxrff_n40) * bits) / Frequency),
				3);
		double iccrff_0 = roundDouble(
				((cols * icellff_0 * Twl_openff0_val / 1000)
						+ (iclkdrvff_0 + ixdecrff_0) / Frequency + ((iymuxrff_0) * bits) / Frequency),
				3);
		double iccrff_125 = roundDouble(
				((cols * icellff_125 * Twl_openff125_val / 1000)
						+ (iclkdrvff_125 + ixdecrff_125) / Frequency + ((iymuxrff_125) * bits) / Frequency),
				3);
		
		Message.print("\nCalculating Dynamic power ....\n");
		
		Message.print(" iccwss_n40 = roundDouble(((cols * icellss_n40 * Twl_openssn40_val / 1000) + (iclkdwvss_n40 + ixdecwss_n40) /" +
				"Frequency + ((iymuxwss_n40) * bits) /Frequency), \n");
		Message.print(iccwss_n40 +" "+cols+" "+icellss_n40+" "+Twl_openssn40_val+" "+iclkdwvss_n40+" "+ixdecwss_n40+" "+Frequency
		        +" "+iymuxwss_n40+" "+bits+" "+Frequency+"\n");
		
		Message.print(" iccwss_125 = roundDouble(((cols * icellss_125 * Twl_openss125_val / 1000) + (iclkdwvss_125 + ixdecwss_125) /" +
				"Frequency + ((iymuxwss_125) * bits) /Frequency), \n");
		Message.print(iccwss_125 +" "+cols+" "+icellss_125+" "+Twl_openss125_val+" "+iclkdwvss_125+" "+ixdecwss_125+" "+Frequency
				+" "+iymuxwss_125+" "+bits+" "+Frequency+"\n");
		
		Message.print(" iccwss_85 = roundDouble(((cols * icellss_85 * Twl_openss85_val / 1000) + (iclkdwvss_85 + ixdecwss_85) /" +
				"Frequency + ((iymuxwss_85) * bits) /Frequency), \n");
		Message.print(iccwss_85 +" "+cols+" "+icellss_85+" "+Twl_openss85_val+" "+iclkdwvss_85+" "+ixdecwss_85+" "+Frequency
				+" "+iymuxwss_85+" "+bits+" "+Frequency+"\n");
		
		Message.print(" iccrss_n40 = roundDouble(((cols * icellss_n40 * Twl_openssn40_val / 1000) + (iclkdrvss_n40 + ixdecrss_n40) /" +
				"Frequency + ((iymuxrss_n40) * bits) /Frequency), \n");
		Message.print(iccrss_n40 +" "+cols+" "+icellss_n40+" "+Twl_openssn40_val+" "+iclkdrvss_n40+" "+ixdecrss_n40+" "+Frequency
				+" "+iymuxrss_n40+" "+bits+" "+Frequency+"\n");
		
		Message.print(" iccrss_125 = roundDouble(((cols * icellss_125 * Twl_openss125_val / 1000) + (iclkdrvss_125 + ixdecrss_125) /" +
				"Frequency + ((iymuxrss_125) * bits) /Frequency), \n");
		Message.print(iccrss_125 +" "+cols+" "+icellss_125+" "+Twl_openss125_val+" "+iclkdrvss_125+" "+ixdecrss_125+" "+Frequency
				+" "+iymuxrss_125+" "+bits+" "+Frequency+"\n");
		Message.print(" iccrss_85 = roundDouble(((cols * icellss_85 * Twl_openss85_val / 1000) + (iclkdrvss_85 + ixdecrss_85) /" +
				"Frequency + ((iymuxrss_85) * bits) /Frequency), \n");
		Message.print(iccrss_85 +" "+cols+" "+icellss_85+" "+Twl_openss85_val+" "+iclkdrvss_85+" "+ixdecrss_85+" "+Frequency
				+" "+iymuxrss_85+" "+bits+" "+Frequency+"\n");
		
		Message.print(" iccwtt_25 = roundDouble(((cols * icelltt_25 * Twl_opentt_val / 1000) + (iclkdwvtt_25 + ixdecwtt_25) /" +
				"Frequency + ((iymuxwtt_25) * bits) /Frequency), \n");
		Message.print(iccwtt_25 +" "+cols+" "+icelltt_25+" "+Twl_opentt_val+" "+iclkdwvtt_25+" "+ixdecwtt_25+" "+Frequency
				+" "+iymuxwtt_25+" "+bits+" "+Frequency+"\n");
		
		Message.print(" iccrtt_25 = roundDouble(((cols * icelltt_25 * Twl_opentt_val / 1000) + (iclkdrvtt_25 + ixdecrtt_25) /" +
				"Frequency + ((iymuxrtt_25) * bits) /Frequency), \n");
		Message.print(iccrtt_25 +" "+cols+" "+icelltt_25+" "+Twl_opentt_val+" "+iclkdrvtt_25+" "+ixdecrtt_25+" "+Frequency
				+" "+iymuxrtt_25+" "+bits+" "+Frequency+"\n");
		
		Message.print(" iccwff_n40 = roundDouble(((cols * icellff_n40 * Twl_openffn40_val / 1000) + (iclkdwvff_n40 + ixdecwff_n40) /" +
				"Frequency + ((iymuxwff_n40) * bits) /Frequency), \n");
		Message.print(iccwff_n40 +" "+cols+" "+icellff_n40+" "+Twl_openffn40_val+" "+iclkdwvff_n40+" "+ixdecwff_n40+" "+Frequency
				+" "+iymuxwff_n40+" "+bits+" "+Frequency+"\n");
		
		Message.print(" iccwff_0 = roundDouble(((cols * icellff_0 * Twl_openff0_val / 1000) + (iclkdwvff_0 + ixdecwff_0) /" +
				"Frequency + ((iymuxwff_0) * bits) /Frequency), \n");
		Message.print(iccwff_0 +" "+cols+" "+icellff_0+" "+Twl_openff0_val+" "+iclkdwvff_0+" "+ixdecwff_0+" "+Frequency
				+" "+iymuxwff_0+" "+bits+" "+Frequency+"\n");
		
		Message.print(" iccwff_125 = roundDouble(((cols * icellff_125 * Twl_openff125_val / 1000) + (iclkdwvff_125 + ixdecwff_125) /" +
				"Frequency + ((iymuxwff_125) * bits) /Frequency), \n");
		Message.print(iccwff_125 +" "+cols+" "+icellff_125+" "+Twl_openff125_val+" "+iclkdwvff_125+" "+ixdecwff_125+" "+Frequency
				+" "+iymuxwff_125+" "+bits+" "+Frequency+"\n");
		
		Message.print(" iccrff_n40 = roundDouble(((cols * icellff_n40 * Twl_openffn40_val / 1000) + (iclkdrvff_n40 + ixdecrff_n40) /" +
				"Frequency + ((iymuxrff_n40) * bits) /Frequency), \n");
		Message.print(iccrff_n40 +" "+cols+" "+icellff_n40+" "+Twl_openffn40_val+" "+iclkdrvff_n40+" "+ixdecrff_n40+" "+Frequency
				+" "+iymuxrff_n40+" "+bits+" "+Frequency+"\n");
		
		Message.print(" iccrff_0 = roundDouble(((cols * icellff_0 * Twl_openff0_val / 1000) + (iclkdrvff_0 + ixdecrff_0) /" +
				"Frequency + ((iymuxrff_0) * bits) /Frequency), \n");
		Message.print(iccrff_0 +" "+cols+" "+icellff_0+" "+Twl_openff0_val+" "+iclkdrvff_0+" "+ixdecrff_0+" "+Frequency
				+" "+iymuxrff_0+" "+bits+" "+Frequency+"\n");
		
		Message.print(" iccrff_125 = roundDouble(((cols * icellff_125 * Twl_openff125_val / 1000) + (iclkdrvff_125 + ixdecrff_125) /" +
				"Frequency + ((iymuxrff_125) * bits) /Frequency), \n");
		Message.print(iccrff_125 +" "+cols+" "+icellff_125+" "+Twl_openff125_val+" "+iclkdrvff_125+" "+ixdecrff_125+" "+Frequency
				+" "+iymuxrff_125+" "+bits+" "+Frequency+"\n");
		
		Message.print("\nCalculating Dynamic power Done\n");
		
		// Standby power is cell leakage times words times bits, plus clock-drive off current,
		// decoder off current times rows, and ymux off current per ioarray times bits, all times
		// the corner supply over 1000, rounded to six places. With leakage 0.001, words 1024, bits
		// 32, drive 5, decoder 0.02, rows 128, ymux 64 and ioarray 32, the sum is 104.328, and
		// times 1.35 / 1000 that gives 0.140843.
		double isbss_n40 = roundDouble(
				(isbcellss_n40 * words * bits + isbclkdrvss_n40 + isbxdecss_n40 * rows + isbymuxoffss_n40 / ioarray
						* bits) * 1.35 / 1000, 6);
		double isbss_125 = roundDouble(
				(isbcellss_125 * words * bits + isbclkdrvss_125 + isbxdecss_125 * rows + isbymuxoffss_125 / ioarray
						* bits) * 1.35 / 1000, 6);
		double isbss_85 = roundDouble(
				(isbcellss_85 * words * bits + isbclkdrvss_85 + isbxdecss_85 * rows + isbymuxoffss_85 / ioarray
						* bits) * 1.35 / 1000, 6);
		
		
		// The supply factor follows the voltage in each corner name: 1.35 for ss, 1.5 for tt and
		// 1.65 for ff.
		double isbtt_25 = roundDouble(
				(isbcelltt_25 * words * bits + isbclkdrvtt_25 + isbxdectt_25 * rows + isbymuxofftt_25 / ioarray
						* bits) * 1.5 / 1000, 6);
		double isbff_n40 = roundDouble(
				(isbcellff_n40 * words * bits + isbclkdrvff_n40 + isbxdecff_n40 * rows + isbymuxoffff_n40 / ioarray
						* bits) * 1.65 / 1000, 6);
		double isbff_125 = roundDouble(
				(isbcellff_125 * words * bits + isbclkdrvff_125 + isbxdecff_125 * rows + isbymuxoffff_125 / ioarray
						* bits) * 1.65 / 1000, 6);
		double isbff_0 = roundDouble(
				(isbcellff_0 * words * bits + isbclkdrvff_0 + isbxdecff_0 * rows + isbymuxoffff_0 / ioarray * bits)
						* 1.65 / 1000, 6);
		
		Message.print("\nCalculating Standby power ....\n");
		Message.print(" isbss_n40 = roundDouble(((isbcellss_n40 * words * bits) + isbclkdrvss_n40 + (isbxdecss_n40 * rows) + (isbymuxoffss_n40/ioarray) * bits) * 1.35 / 1000\n");
		Message.print(isbss_n40 + " " + isbcellss_n40 + " " + words + " " + bits + " " + isbclkdrvss_n40 + " " + isbxdecss_n40 + " " + rows + " " + isbymuxoffss_n40 + " " + ioarray + " " + bits +"\n");
        
		Message.print(" isbss_125 = roundDouble(((isbcellss_125 * words * bits) + isbclkdrvss_125 + (isbxdecss_125 * rows) + (isbymuxoffss_125/ioarray) * bits) * 1.35 / 1000\n");
		Message.print(isbss_125 + " " + isbcellss_125 + " " + words + " " + bits + " " + isbclkdrvss_125 + " " + isbxdecss_125 + " " + rows + " " + isbymuxoffss_125 + " " + ioarray + " " + bits +"\n");
		
		Message.print(" isbss_85 = roundDouble(((isbcellss_85 * words * bits) + isbclkdrvss_85 + (isbxdecss_85 * rows) + (isbymuxoffss_85/ioarray) * bits) * 1.35 / 1000\n");
		Message.print(isbss_85 + " " + isbcellss_85 + " " + words + " " + bits + " " + isbclkdrvss_85 + " " + isbxdecss_85 + " " + rows + " " + isbymuxoffss_85 + " " + ioarray + " " + bits +"\n");
		
		Message.print(" isbtt_25 = roundDouble(((isbcelltt_25 * words * bits) + isbclkdrvtt_25 + (isbxdectt_25 * rows) + (isbymuxofftt_25/ioarray) * bits) * 1.5 / 1000\n");
		Message.print(isbtt_25 + " " + isbcelltt_25 + " " + words + " " + bits + " " + isbclkdrvtt_25 + " " + isbxdectt_25 + " " + rows + " " + isbymuxofftt_25 + " " + ioarray + " " + bits +"\n");
		
		Message.print(" isbff_n40 = roundDouble(((isbcellff_n40 * words * bits) + isbclkdrvff_n40 + (isbxdecff_n40 * rows) + (isbymuxoffff_n40/ioarray) * bits) * 1.65 / 1000\n");
		Message.print(isbff_n40 + " " + isbcellff_n40 + " " + words + " " + bits + " " + isbclkdrvff_n40 + " " + isbxdecff_n40 + " " + rows + " " + isbymuxoffff_n40 + " " + ioarray + " " + bits +"\n");
		
		Message.print(" isbff_125 = roundDouble(((isbcellff_125 * words * bits) + isbclkdrvff_125 + (isbxdecff_125 * rows) + (isbymuxoffff_125/ioarray) * bits) * 1.65 / 1000\n");
		Message.print(isbff_125 + " " + isbcellff_125 + " " + words + " " + bits + " " + isbclkdrvff_125 + " " + isbxdecff_125 + " " + rows + " " + isbymuxoffff_125 + " " + ioarray + " " + bits +"\n");
		
		Message.print(" isbff_0 = roundDouble(((isbcellff_0 * words * bits) + isbclkdrvff_0 + (isbxdecff_0 * rows) + (isbymuxoffff_0/ioarray) * bits) * 1.65 / 1000\n");
		Message.print(isbff_0 + " " + isbcellff_0 + " " + words + " " + bits + " " + isbclkdrvff_0 + " " + isbxdecff_0 + " " + rows + " " + isbymuxoffff_0 + " " + ioarray + " " + bits +"\n");
		
		Message.print("\nCalculating Standby power Done\n");
		
		// The non-SRAM constructor also receives the seven margin-scaled delays; the SRAM one does
		// not.
		Params param = null;
		if (!isSRAM()) {
			param = new Params(tass40_r, tass125_r, tass85_r, tass40_f,
					tass125_f, tass85_f, tatt_r, tatt_f, taff40_r,
					taff40_f, taff0_r, taff0_f, taff125_r, taff125_f,
					tass40, tass125, tass85, tatt, taff40, taff125, taff0, iccwss_n40, iccwss_125, iccwss_85,iccrss_125,iccrss_85,
					iccrss_n40, iccwtt_25, iccrtt_25, iccwff_n40,
					iccrff_n40, iccwff_0, iccrff_0, iccwff_125, iccrff_125,
					isbss_n40, isbss_125, isbss_85, isbtt_25, isbff_0,
					isbff_n40, isbff_125, tccss40, tccss125, tccss85, tcctt,
					tccff125, tccff0, tccff40, Tdelayff125, Tdelayff0,
					Tdelayff40, Tdelayss125, Tdelayss85, Tdelayss40, Tdelaytt, prefix);
		} else {
			param = new Params(tass40_r, tass125_r, tass85_r, tass40_f, tass125_f, tass85_f,
					tatt_r, tatt_f, taff40_r, taff40_f, taff0_r, taff0_f, taff125_r, taff125_f,
					tass40, tass125, tass85, tatt, taff40, taff125, taff0, iccwss_n40, iccwss_125, iccrss_125,iccwss_85,iccrss_85,
					iccrss_n40, iccwtt_25, iccrtt_25, iccwff_n40, iccrff_n40,
					iccwff_0, iccrff_0, iccwff_125, iccrff_125, isbss_n40, isbss_125, isbss_85,isbtt_25,isbff_0, isbff_n40, isbff_125,
					tccss40, tccss125,tccss85, tcctt,tccff125, tccff0,tccff40, prefix);
		}
		// Clock high and low values go in through a separate setter after construction, and the
		// cycle and table code below reads them from param.
		param.setTclkHL(tclkhss_n40, tclkhss_125, tclkhss_85, tclkhtt_25, tclkhff_n40, tclkhff_0,
				tclkhff_125, tclklss_n40, tclklss_125, tclklss_85, tclkltt_25, tclklff_n40, tclklff_0,
				tclklff_125);
		// Each lib table starts from the Ta string Params returns for that corner and edge, so
		// param must be built before these calls.
		Final_Data.put("ltrss40", popLibTable(param.getTarss_n40(), "rise","ss_1.35_-40"));
		Final_Data.put("ltfss40", popLibTable(param.getTafss_n40(), "fall","ss_1.35_-40"));
		Final_Data.put("ltrss125", popLibTable(param.getTarss_125(), "rise","ss_1.35_125"));
		Final_Data.put("ltfss125", popLibTable(param.getTafss_125(), "fall","ss_1.35_125"));
		
		Final_Data.put("ltrss85", popLibTable(param.getTarss_85(), "rise","ss_1.35_85"));
		Final_Data.put("ltfss85", popLibTable(param.getTafss_85(), "fall","ss_1.35_85"));
		
		Final_Data.put("ltrff125", popLibTable(param.getTarff_125(), "rise","ff_1.65_125"));
		Final_Data.put("ltfff125", popLibTable(param.getTafff_125(), "fall","ff_1.65_125"));
		Final_Data.put("ltrff40", popLibTable(param.getTarff_n40(), "rise","ff_1.65_-40"));
		Final_Data.put("ltfff40", popLibTable(param.getTafff_n40(), "fall","ff_1.65_-40"));
		Final_Data.put("ltrff0", popLibTable(param.getTarff_0(), "rise","ff_1.65_0"));
		Final_Data.put("ltfff0", popLibTable(param.getTafff_0(), "fall","ff_1.65_0"));
		Final_Data.put("ltrtt", popLibTable(param.getTartt_25(), "rise","tt_1.5_25"));
		Final_Data.put("ltftt", popLibTable(param.getTaftt_25(), "fall","tt_1.5_25"));
		
		Final_Data.put("param", param);
		// The min_period entries pass 1.0 and the tcyc entries pass 0.8 to the Params cycle
		// getters; ss 85 is included here, although get_table's corner list leaves it out.
		Final_Data.put("min_period_ff0", param.getTcycff_0(1.0));
		Final_Data.put("min_period_ff40", param.getTcycff_n40(1.0));
		Final_Data.put("min_period_ff125", param.getTcycff_125(1.0));
		Final_Data.put("min_period_ss40", param.getTcycss_n40(1.0));
		Final_Data.put("min_period_ss125", param.getTcycss_125(1.0));
		
		Final_Data.put("min_period_ss85", param.getTcycss_85(1.0));
		Final_Data.put("min_period_tt25", param.getTcyctt_25(1.0));
		Final_Data.put("tcyc_ss40", param.getTcycss_n40(0.8));
		Final_Data.put("tcyc_ss125", param.getTcycss_125(0.8));

		Final_Data.put("tcyc_ss85", param.getTcycss_85(0.8));

		
		Final_Data.put("tcyc_ff0", param.getTcycff_0(0.8));
		Final_Data.put("tcyc_ff40", param.getTcycff_n40(0.8));
		Final_Data.put("tcyc_ff125", param.getTcycff_125(0.8));
		Final_Data.put("tcyc_tt25", param.getTcyctt_25(0.8));
		// get_table runs after hold_setup because it reads param from Final_Data and the fall and
		// rise maps that hold_setup fills.
		hold_setup("hold");
		hold_setup("setup");
		get_tran();
		get_table();
	}

	/**
	 * Builds two summary tables. datatable has one Object row per quantity, with a label and six
	 * corner columns in the order ss -40, ss 125, ff -40, ff 0, ff 125, tt 25, so ss 85 does not
	 * appear. pdftable has one String row per pin check and clock quantity, with a value and a
	 * blank per corner. In datatable, rows 0 to 5 are fixed, two rows per pin follow from row 6,
	 * and the clock and power rows shift with the pin count.
	 */
	void get_table(){
		
		// pdftable row count: 11 by default, 13 with bitwrite, and 13 or 14 when isdp() is true.
		int dp_pdf_data_row = 11;
		if (isdp()) {
			if (bitwrite) {
				dp_pdf_data_row = 14;
			} else {
				dp_pdf_data_row = 13;
			}
		} else {
			if (bitwrite) {
				dp_pdf_data_row = 13;
			} else {
				dp_pdf_data_row = 11;
			}
		}
		Object[][] data = new Object[21][7];
		String[][] pdf_data = new String[dp_pdf_data_row][14];
		String corner[] = {"ss_1.35_-40", "ss_1.35_125", "ff_1.65_-40",
				"ff_1.65_0", "ff_1.65_125", "tt_1.5_25" };
		String pins[] = { "_address", "_data", "_wen", "_cen" };
		// sk moves the clock rows so they follow the pin rows: pins fill two rows each from row 6,
		// so four pins end at row 13 and Tckh sits at 14 with sk 0. Three pins give sk -2, two
		// give sk -4 and five give sk 2; the array length is 21 + sk for SRAM with four power
		// rows, and 15 for non-SRAM with two.
		int sk = 0;
		if(is2p()){
			sk = -2;
			data = new Object[19][7];
			pdf_data = new String[dp_pdf_data_row][12];
			pins = new String[]{ "_address", "_data", "_cen" };
		 }
		// This test runs after the is2p one, so a non-SRAM type gets two pins and sk -4 whatever
		// is2p() returns.
		if (!isSRAM()) {
			sk = -4;
			data = new Object[15][7];
			pdf_data = new String[dp_pdf_data_row][9];
			pins = new String[] { "_address", "_cen" };
		}; 
		if (bitwrite && isSRAM()) {
			sk = 2;
			data = new Object[23][7];
			pins = new String[] { "_address", "_data", "_bwen", "_wen",
					"_cen" };
			// For this one prefix the write-enable pin is dropped, which leaves four pins, sk 0
			// and 21 rows.
			if(prefix.contains("S55NLLG2PH")) {
				sk = 0;
				data = new Object[21][7];
				pins = new String[] { "_address", "_data", "_bwen", "_cen"};
			}	
		}
		
		data[0] = new Object[] { "volt", 1.35,1.35,1.65,1.65,1.65,1.5};
		data[1] = new Object[] { "temp(C)", -40,125,-40,0,125,25};
		data[2] = new Object[] { "dx (um)", chipx,chipx,chipx,chipx,chipx,chipx};
		data[3] = new Object[] { "dy (um)", chipy,chipy,chipy,chipy,chipy,chipy};
		// Each Tcyc entry calls a Params getter with factor 1, the same factor as the min_period
		// entries.
		data[4] = new Object[] { "Tcyc(ns)",   ((Params)Final_Data.get("param")).getTcycss_n40(1),((Params)Final_Data.get("param"))
		                                  .getTcycss_125(1),((Params)Final_Data.get("param")).getTcycff_n40(1),((Params)Final_Data.get("param"))
		                                  .getTcycff_0(1),((Params)Final_Data.get("param")).getTcycff_125(1),((Params)Final_Data.get("param"))
		                                  .getTcyctt_25(1)};
		// Column 2 is the ss 125 corner, so the single Tcyc and Ta entries come from that corner;
		// the Tckh, Tckl and Tckr entries below use column 3, the ff -40 corner.
		Final_Data.put("Tcyc", data[4][2]);
		data[5] = new Object[] { "Ta", ((Params)Final_Data.get("param")).getTass_n40(), ((Params)Final_Data.get("param")).getTass_125(), ((Params)Final_Data.get("param")).getTaff_n40() ,  ((Params)Final_Data.get("param")).getTaff_0(), ((Params)Final_Data.get("param")).getTaff_125(), ((Params)Final_Data.get("param")).getTatt_25()};
		Final_Data.put("Ta", data[5][2]);
		data[14 + sk] = new Object[] { "Tckh", ((Params)Final_Data.get("param")).getTclkhss_n40() + "", ((Params)Final_Data.get("param")).getTclkhss_125() + "", ((Params)Final_Data.get("param")).getTclkhff_n40() + "", ((Params)Final_Data.get("param")).getTclkhff_0() + "", ((Params)Final_Data.get("param")).getTclkhff_125() + "", ((Params)Final_Data.get("param")).getTclkhtt_25() + ""};
		data[15 + sk] = new Object[] { "Tckl", ((Params)Final_Data.get("param")).getTclklss_n40()+ "", ((Params)Final_Data.get("param")).getTclklss_125() + "", ((Params)Final_Data.get("param")).getTclklff_n40() + "", ((Params)Final_Data.get("param")).getTclklff_0() + "", ((Params)Final_Data.get("param")).getTclklff_125() + "", ((Params)Final_Data.get("param")).getTclkltt_25() + ""};
		// Clock rise skew is a fixed string per corner, not a computed value.
		data[16 + sk] = new Object[] { "Tckr", "1.500", "1.500", "0.750", "0.750","0.750", "1.000"};
		Final_Data.put("Tckh", data[14 + sk][3]);
		Final_Data.put("Tckl", data[15 + sk][3]);
		Final_Data.put("Tckr", data[16 + sk][3]);
		// SRAM types get icc, iccr, iccw and isb rows; other types get only iccr and isb, which
		// matches their shorter array.
		if (isSRAM()){
			data[17 + sk] = new Object[] { "icc", ((Params)Final_Data.get("param")).getIccss_n40(), ((Params)Final_Data.get("param")).getIccss_125(),((Params)Final_Data.get("param")).getIccff_n40(), ((Params)Final_Data.get("param")).getIccff_0(),  ((Params)Final_Data.get("param")).getIccff_125(), ((Params)Final_Data.get("param")).getIcctt_25() };
			data[18 + sk] = new Object[] { "iccr", ((Params)Final_Data.get("param")).getIccrss_n40(), ((Params)Final_Data.get("param")).getIccrss_125(),((Params)Final_Data.get("param")).getIccrff_n40(), ((Params)Final_Data.get("param")).getIccrff_0(),  ((Params)Final_Data.get("param")).getIccrff_125(), ((Params)Final_Data.get("param")).getIccrtt_25() };
			data[19 + sk] = new Object[] { "iccw", ((Params)Final_Data.get("param")).getIccwss_n40(), ((Params)Final_Data.get("param")).getIccwss_125(),((Params)Final_Data.get("param")).getIccwff_n40(), ((Params)Final_Data.get("param")).getIccwff_0(),  ((Params)Final_Data.get("param")).getIccwff_125(), ((Params)Final_Data.get("param")).getIccwtt_25() };
			data[20 + sk] = new Object[] { "isb(mW)", ((Params)Final_Data.get("param")).getIsbss_n40(), ((Params)Final_Data.get("param")).getIsbss_125(),((Params)Final_Data.get("param")).getIsbff_n40(), ((Params)Final_Data.get("param")).getIsbff_0(),  ((Params)Final_Data.get("param")).getIsbff_125(), ((Params)Final_Data.get("param")).getIsbtt_25() };
		} else {
			data[17 + sk] = new Object[] { "iccr", ((Params)Final_Data.get("param")).getIccrss_n40(), ((Params)Final_Data.get("param")).getIccrss_125(),((Params)Final_Data.get("param")).getIccrff_n40(), ((Params)Final_Data.get("param")).getIccrff_0(),  ((Params)Final_Data.get("param")).getIccrff_125(), ((Params)Final_Data.get("param")).getIccrtt_25() };
			data[18 + sk] = new Object[] { "isb(mW)", ((Params)Final_Data.get("param")).getIsbss_n40(), ((Params)Final_Data.get("param")).getIsbss_125(),((Params)Final_Data.get("param")).getIsbff_n40(), ((Params)Final_Data.get("param")).getIsbff_0(),  ((Params)Final_Data.get("param")).getIsbff_125(), ((Params)Final_Data.get("param")).getIsbtt_25() };
		}
         
	    String fr = "";
	    String cc = "";
		String [] tmp_hold = new String[6];
		String [] tmp_setup = new String[6];
		String [] pdf_hold = new String[12];
		String [] pdf_setup = new String[12];
		// data_index starts after the six fixed header rows.
		int	data_index = 6;
		int	pdf_index = 0;
		for (String p : pins)
		{
			int index1 = 0;
			int index2 = 0;
	        int pdf_index1 = 0;
	        int pdf_index2 = 0;
             
			// The checks run in order, and _bwen does not contain _wen, so each pin gets its own
			// short code.
			if (p.contains("_address"))
				cc = "a";
			else if(p.contains("_data"))
				cc = "d";
			else if(p.contains("_wen"))
                cc = "w";
			else if(p.contains("_bwen"))
                cc = "bw";
			else if(p.contains("_cen"))
				cc = "c";
			else 
				cc= "null";
		 	for (String c : corner)
			{
               // The keys come in HashMap order, but because the outer loop runs per corner,
               // values land in corner order as long as one key of each kind matches each corner
               // and pin.
               Set<String> keys = Table_Pdf_Data_fall.keySet();
			   Iterator<String> it_keys = keys.iterator();
               while(it_keys.hasNext()) 
	           {
				   String rr = it_keys.next();
			       if(rr.contains("hold_table") && rr.contains(c) && rr.contains(p))
			       {
					   // The rise partner is found by swapping _fall for _rise, and the larger of
					   // fall and rise is kept; a missing partner makes Double.parseDouble throw
					   // on null.
					   fr =rr.replace("_fall","_rise");
					   String s1 = (String)Table_Pdf_Data_fall.get(rr);
					   double d1 = Double.parseDouble(s1);
					   String s2 =  (String)Table_Pdf_Data_rise.get(fr);
					   double d2 = Double.parseDouble(s2);
                       if (d1 >d2)
					   	tmp_hold[index1++] = df.format(d1);
					   else 
						tmp_hold[index1++] = df.format(d2);
					}
                   else if(rr.contains("setup_table") && rr.contains(c) && rr.contains(p))
			        {
						fr = rr.replace("_fall","_rise");
						String s1 = (String)Table_Pdf_Data_fall.get(rr);
					    double d1 = Double.parseDouble(s1);
					    String s2 = (String)Table_Pdf_Data_rise.get(fr);
					    double d2 = Double.parseDouble(s2);
						if (d1 >d2)
					   	    tmp_setup[index2++] = df.format(d1);
					    else
						    tmp_setup[index2++] = df.format(d2);
					}
					if(rr.contains("hold_pdf") && rr.contains(c) && rr.contains(p))
			        {
						fr = rr.replace("_fall","_rise");
						String s1 = (String)Table_Pdf_Data_fall.get(rr);
					    double d1 = Double.parseDouble(s1);
					    String s2 = (String)Table_Pdf_Data_rise.get(fr);
					    double d2 = Double.parseDouble(s2);
						// Each pdf value is followed by a blank, so six corners fill the twelve
						// slots.
						if (d1 >d2){
					   	  pdf_hold[pdf_index1++] = df.format(d1);
						  pdf_hold[pdf_index1++] = "";}
					   else{
						  pdf_hold[pdf_index1++] = df.format(d2);
						  pdf_hold[pdf_index1++] = "";}
					}
                   else if(rr.contains("setup_pdf") && rr.contains(c) && rr.contains(p))
			        {
						fr = rr.replace("_fall","_rise");
						String s1 = (String)Table_Pdf_Data_fall.get(rr);
					    double d1 = Double.parseDouble(s1);
					    String s2 = (String)Table_Pdf_Data_rise.get(fr);
					    double d2 = Double.parseDouble(s2);
						if (d1 >d2){
					   	     pdf_setup[pdf_index2++] = df.format(d1);
						     pdf_setup[pdf_index2++] = "";}
					    else{
						    pdf_setup[pdf_index2++] = df.format(d2);
						    pdf_setup[pdf_index2++] = "";}
					}
				}
            }
			// datatable lists hold before setup, while pdftable lists setup before hold.
			data[data_index++] = add (cc,"h",tmp_hold);
			data[data_index++] = add (cc,"s",tmp_setup);
			pdf_data[pdf_index++] = add_pdf_data (cc,"s","Setup",pdf_setup);
			pdf_data[pdf_index++] = add_pdf_data (cc,"h","Hold",pdf_hold);
			// Fresh arrays keep a pin with fewer matches from inheriting the previous pin's values
			// in its unfilled slots.
			tmp_hold = new String[6];
			tmp_setup = new String[6];
			pdf_hold = new String[12];
			pdf_setup = new String[12];
		}
		// Clock rows follow the pin rows in pdftable, with a blank after each corner value.
		pdf_data[pdf_index++] = new String[] { "Tckh", "Clock High",((Params)Final_Data.get("param")).getTclkhss_n40()+"","",((Params)
			Final_Data.get("param")).getTclkhss_125()+"","",((Params)Final_Data.get("param")).getTclkhff_n40()+"","",((Params)
			Final_Data.get("param")).getTclkhff_0()+"","",((Params)Final_Data.get("param")).getTclkhff_125()+"","",((Params)
			Final_Data.get("param")).getTclkhtt_25()+"",""};
		pdf_data[pdf_index++] = new String[] { "Tckl", "Clock Low",((Params)Final_Data.get("param")).getTclklss_n40()+"","",((Params)
			Final_Data.get("param")).getTclklss_125()+"","",((Params)Final_Data.get("param")).getTclklff_n40()+"","",((Params)
			Final_Data.get("param")).getTclklff_0()+"","",((Params)Final_Data.get("param")).getTclklff_125()+"","",((Params)
			Final_Data.get("param")).getTclkltt_25()+"",""};
		pdf_data[pdf_index++] = new String[] { "Tckr", "Clock Rise Skew","1.500"," ","1.500"," ","0.750"," ","0.750"," ","0.750"," ","1.000"," "}; 
		Final_Data.put("datatable", data);
		Final_Data.put("pdftable", pdf_data);
	}
	
	/**
	 * Builds a datatable row whose label is T plus the pin code plus h or s, followed by the six
	 * corner values. It also stores index 1, the ss 125 value, under a short key such as Tah. The
	 * == tests compare references and match because cc and hs come from string literals, which
	 * Java interns, so callers must keep passing literals.
	 */
	String[] add (String cc,String hs, String[] data)
	{
		String [] newarray = new String[7];    
		newarray[0] = "T"+cc+hs;
		System.arraycopy(data,0,newarray,1,6);
		if (cc == "a" && hs == "h")
			Final_Data.put("Tah",data[1]);
		else if (cc == "a" && hs == "s")
			Final_Data.put("Tas",data[1]);
		else if (cc == "c" && hs == "h")
			Final_Data.put("Tch",data[1]);
		else if (cc == "c" && hs == "s")
			Final_Data.put("Tcs",data[1]);
		else if (cc == "w" && hs == "h")
			Final_Data.put("Twh",data[1]);
		else if (cc == "w" && hs == "s")
			Final_Data.put("Tws",data[1]);
		else if (cc == "bw" && hs == "h")
			Final_Data.put("Tbwh",data[1]);
		else if (cc == "bw" && hs == "s")
			Final_Data.put("Tbws",data[1]);
		else if (cc == "d" && hs == "h")
			Final_Data.put("Tdh",data[1]);
		else if (cc == "d" && hs == "s")
			Final_Data.put("Tds",data[1]);
		return newarray;
	}

	/**
	 * Builds a pdftable row: a label, a description made from the pin code and the word Setup or
	 * Hold, then twelve value and blank slots. An unknown code leaves the description null.
	 */
	String[] add_pdf_data (String cc, String s, String hs, String[] data)
	{
		String [] newarray = new String[14];    
		newarray[0] = "T"+cc+s;
		if (cc.equals("a"))
			newarray[1] = "Address "+ hs;
		else if (cc.equals("d"))
			newarray[1] = "Data "+ hs;
		else if (cc.equals("c"))
			newarray[1] = "Chip Enable "+ hs;
		else if (cc.equals("w"))
			newarray[1] = "Write Enable "+ hs;
		else if (cc.equals("bw"))
			newarray[1] = "Bit-write Enable "+ hs;
		
		System.arraycopy(data,0,newarray,2,12);
		return newarray;
	}
	
}
