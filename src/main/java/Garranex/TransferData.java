/*
 * Reads a characterization workbook for one memory configuration, given by words, column mux
 * (ymux) and bits, and turns it into access times, currents, standby power, timing tables and
 * report tables. The constructor opens the workbook. get_DataMap is the entry point: its
 * extractors copy raw per-condition values from named sheets into DataMap, and Ca_ta_power_data
 * combines them into a Params object and fills Final_Data. Ca_ta_power_data then calls
 * popLibTable, hold_setup, get_tran and get_table in that order. Most configuration fields,
 * including wb and sheet, are static, so every instance and the static popLibTable see the values
 * written by the most recent constructor.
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

public class TransferData {
	/**
	 * Shared workbook opened by the constructor and closed at the end of get_DataMap. Every
	 * reader, including the static popLibTable, goes through it, so they must all run before that
	 * close.
	 */
	private static Workbook wb; 
	/**
	 * Scratch reference to the sheet being read. Each reader method overwrites it, so no value in
	 * it survives from one reader to the next.
	 */
	private static Sheet sheet;
	/**
	 * Selects the value row in the single-value sheets: a reader takes row gr+3+s1s0*2, so 0 gives
	 * gr+3 and 1 gives gr+5.
	 */
	private static int s1s0;
	/**
	 * Selects which stacked block of rows get_stwlend_sack1_wl_open reads. Blocks are
	 * rowinc.size() rows long and separated by one row.
	 */
	private static int s3s2;
	/**
	 * Static although the constructor assigns it through this. The findCell marker "Y"+ymux, for
	 * example "Y8", depends on it, as do rows and cols.
	 */
	public  static int ymux;	
	public  static int words;
	public  static int bits;
	/**
	 * Derived in the constructor as words/ymux with integer division. For example, 1024 words with
	 * ymux 8 gives 128, and 1000 words with ymux 16 gives 62.
	 */
	private static int rows;
	/**
	 * Derived as bits*ymux, for example 32*8 = 256. It scales the cell-current term of every icc
	 * value.
	 */
	private static int cols;
	private String prefix;
	private static boolean bitwrite = false;
	private static double chipx;
	private static double chipy;
	/**
	 * Distinct size values read from the sack1_sack1end sheet, in first-seen order. After
	 * parse_inc they become the x-axis passed to lookUp for column-dependent timings.
	 */
	private ArrayList<Double> colinc = new ArrayList<Double>();
	/**
	 * Distinct size values from the stwlend_sack1 sheet, used as the lookUp x-axis for
	 * row-dependent timings. It is filled only once, while it is still empty.
	 */
	private ArrayList<Double> rowinc = new ArrayList<Double>();
	/**
	 * Raw extracted values keyed "<sheet>_<header>[_suffix]". A value is a Double or a double[],
	 * depending on the reader, so Ca_ta_power_data casts each get to the type its reader stored.
	 */
	private HashMap         DataMap = new HashMap();
	/**
	 * Result map returned by get_DataMap. It holds the Params object, 7x7 string tables, period
	 * values and the final "datatable" and "pdftable" arrays.
	 */
	private HashMap         Final_Data = new HashMap();
	/**
	 * Filled by hold_setup with formatted numbers under pdf_key and table_key for pins whose name
	 * contains "_fall". get_table uses its key set to drive the hold and setup rows.
	 */
	private HashMap         Table_Pdf_Data_fall = new HashMap();
	/**
	 * Rise counterpart of Table_Pdf_Data_fall. get_table looks entries up by replacing "_fall"
	 * with "_rise" in a fall key.
	 */
	private HashMap         Table_Pdf_Data_rise = new HashMap();
	/**
	 * Locale.ROOT keeps '.' as the decimal separator, so strings this formatter produces can be
	 * read back with Double.parseDouble. The method that shifts the tables (popLibTable) and the
	 * rounding in Ca_ta_power_data rely on that. For example, 1.23456 formats as "1.235".
	 */
	DecimalFormat df = new DecimalFormat("###0.000", DecimalFormatSymbols.getInstance(Locale.ROOT));
	
	/**
	 * Stores the configuration into mostly static fields, derives rows and cols, and opens the
	 * "<prefix>_Crit_en" workbook. The prefix is first stripped of "_X", so "ABC_X" becomes "ABC".
	 * It reads the file under path+"reffile/" when that file exists, and otherwise the classpath
	 * resource of the same name.
	 */
	public TransferData(int word, int mux, int bit, int s1s0, int s3s2, String prefix, boolean bitwrite, double chipx, double chipy, String path) {
		this.prefix = prefix.replace("_X", "");
		this.words = word;
		this.ymux = mux;
		this.bits = bit;
		TransferData.s1s0 = s1s0;
		TransferData.s3s2 = s3s2;
		// For these two exact prefixes the stacked-block selector follows s1s0, so the s3s2
		// argument is ignored.
		if(this.prefix.equals("S55NLLG2PH") || this.prefix.equals("S55NLLG1PH")) 
			TransferData.s3s2 = s1s0;
		TransferData.bitwrite = bitwrite;
		TransferData.chipx = chipx;
		TransferData.chipy = chipy;
		// Computed after words and ymux are set. A words value that is not a multiple of ymux
		// loses the remainder here.
		this.rows = words/ymux;
		this.cols = bits*ymux;

		try {
			// The path is concatenated with no separator added, so the caller's path must already
			// end with one.
			String datapath = path+"reffile/"+this.prefix+"_Crit_en";
			File f = new File(datapath);
			if (f.exists()) {
				wb = Workbook.getWorkbook(f);			
			} else {
				wb = Workbook.getWorkbook(this.getClass().getResourceAsStream("/reffile/"+this.prefix+"_Crit_en"));			
			}
		} catch (Exception e) {
			// Any failure ends the JVM with status 1.
			System.out.println("Unknown Error: Data 1");
			System.exit(1);
		}			
	}

	/**
	 * Runs the extractors in a fixed order, then the combining step, then closes the workbook.
	 * get_stwlend_sack1_wl_open must fill rowinc and get_sack1_sack1end must fill colinc before
	 * Ca_ta_power_data interpolates over them. Ca_ta_power_data also reads the ta, hold, setup and
	 * tran sheets itself, which is why wb.close() comes last.
	 */
	public HashMap get_DataMap () throws IOException {
		get_clk_emclk ();
		get_delay ();
		// This is the only call site shown, and it passes the stwlend_sack1 sheet name, so the
		// DataMap keys start with "stwlend_sack1_".
		get_stwlend_sack1_wl_open ("stwlend_sack1");
		get_sack1_sack1end ();
		get_sack1end_q ();
		get_power ();
		Ca_ta_power_data ();
		
        // Closing here means any later read through wb, including the static popLibTable, would be
        // against a closed workbook.
        wb.close();
		return Final_Data;
	}

	public void set_setting (int setting) {
	}

  /**
   * Walks down column start_col from start_row and parses each cell as a double. It stops at an
   * empty cell, at one containing "_" or "rowdum", or at the sheet edge, where the out-of-bounds
   * exception is swallowed. Values already present are skipped, so cells 64, 128, 128, 256, ""
   * give [64, 128, 256]. Any other non-numeric text throws a NumberFormatException out of the
   * method. The list is appended to, not cleared.
   */
  private void get_rowcolinc(Sheet sheet, ArrayList <Double> rcinc, int start_col, int start_row) {
	 Double d;
	 String content;
	 Cell cell;
	 try {
		 while (true) {
			 cell = sheet.getCell(start_col, start_row++);
			 content = cell.getContents();
			 if (content.equals("") || content.contains("_") || content.contains("rowdum")) break;
			 if (rcinc.contains(d = Double.parseDouble(content))) continue;
			 rcinc.add(d);
		 }
	 } catch (ArrayIndexOutOfBoundsException e) {
	 } 	  
  }

  /**
   * Finds the marker cell "Y"+ymux and reads each three-column group across the sheet. The
   * condition label comes from row gr+1 and the value from column m+1 at the s1s0-selected row,
   * scaled by 1e9. The keys look like "clk_emclk_ff_1.32_125". Without the marker it returns and
   * adds nothing.
   */
  public void get_clk_emclk () {
	  String _class = "clk_emclk";
	  double d;
	  sheet = wb.getSheet(_class);
	  Cell cell = sheet.findCell("Y"+ymux);
	  if (cell == null) return;
	  int gr = cell.getRow();	  
	  int gc = sheet.getColumns();
	  String key;
	  for (int m = 0; m < gc; m = m + 3) {
		  cell = sheet.getCell(m, gr+1);
		  String content = cell.getContents();
		  key = _class+"_"+content;
		  cell = sheet.getCell(m+1, gr+3+s1s0*2);
		  // Scaling by 1e9 turns a stored value such as 2.5e-10 into 0.25, the magnitude the later
		  // additions and the three-decimal rounding work with.
		  d = Double.parseDouble(cell.getContents())*1e9;
		  DataMap.put(key, d);
	  }
  }
  /**
   * Same three-column layout and s1s0 row choice as get_clk_emclk. The marker is always "Y16"
   * whatever ymux is. Ca_ta_power_data reads these "delay_" keys only for S55NLLGVMH.
   */
  public void get_delay () {
	  String _class = "delay";
	  double d;
	  sheet = wb.getSheet(_class);
	  Cell cell = sheet.findCell("Y16");	  
	  if (cell == null) return;
	  int gr = cell.getRow();
	  int gc = sheet.getColumns();
	  String key;
	  for (int m = 0; m < gc; m = m + 3) {
		  cell = sheet.getCell(m, gr+1);
		  String content = cell.getContents();
		  key = _class+"_"+content;
		  cell = sheet.getCell(m+1, gr+3+s1s0*2);
		  d = Double.parseDouble(cell.getContents())*1e9;
		  DataMap.put(key, d);
	  }
  }
  /**
   * Reads four-column groups. Each condition label maps to a double[] with one entry per rowinc
   * size, taken from column m+2. For example, with four sizes and s3s2 = 1 the block starts at
   * gr+3+1*5 = gr+8 and covers gr+8..gr+11. Size discovery starts in column 1 at gr+3. If no sizes
   * are found, the JVM exits with status 0.
   */
  public void get_stwlend_sack1_wl_open (String _class) {
	  sheet = wb.getSheet(_class);
	  String key;	  
	  Cell cell = sheet.findCell("Y"+ymux);
	  if (cell == null) return;
	  int gr = cell.getRow();	  
	  int gc = sheet.getColumns();

	  if (rowinc.size() == 0) get_rowcolinc(sheet, rowinc, 1, gr+3);
	  if (rowinc.size() == 0) {
		  System.out.println("Unknown Error: stwlend_sack1 or wl_open");
		  System.exit(0);
	  }
	  int size = rowinc.size();
	  double tmp[];
	  String content;
	  for (int m = 0; m < gc; m = m + 4) {
		  cell = sheet.getCell(m, gr+1);
		  content = cell.getContents();
		  key = _class+"_"+content;
		  tmp = new double[size];
		  for (int i = 0; i < tmp.length; i++) {
			  // Each stacked block is size rows plus one separator row, which is why the block
			  // offset multiplies s3s2 by size+1.
			  cell = sheet.getCell(m+2, gr+3+s3s2*(size+1)+i);
			  double d = (Double.parseDouble(cell.getContents()))*1e9;
			  tmp[i] = d;
		  }
		  DataMap.put(key, tmp);
	  }
  }  
  /**
   * Fills colinc from column 1, then reads five-column groups. For each condition it stores two
   * arrays: "_twe" from column m+2 and "_tff" from column m+3, both starting at gr+3, one entry
   * per column size, scaled by 1e9. Ca_ta_power_data interpolates these over the column bank
   * count.
   */
  public void get_sack1_sack1end () {
	  String _class = "sack1_sack1end";
	  sheet = wb.getSheet(_class);
	  Cell cell = sheet.findCell("Y"+ymux);
	  if (cell == null) return;
	  int gr = cell.getRow();	  
	  int gc = sheet.getColumns();
	  String key;
	  get_rowcolinc(sheet, colinc, 1, gr+3);
	  // With no size rows, every later lookUp on the column axis would index an empty array, so
	  // the JVM exits here with status 0.
	  if (colinc.size() == 0) {
		  System.out.println("Unknown Error: Data 4");
		  System.exit(0);
	  }
	  int size = colinc.size();
	  double[] twe, tff;
	  String content;

	  for (int m = 0; m < gc; m = m + 5) {
		  cell = sheet.getCell(m, gr+1);
		  content = cell.getContents();
		  key = _class+"_"+content;
		  twe = new double[size];
		  tff = new double[size];
		  for (int i = 0; i < size; i++) {
			  cell = sheet.getCell(m+2, gr+3+i);
			  twe[i] = (Double.parseDouble(cell.getContents())*1e9);

			  cell = sheet.getCell(m+3, gr+3+i);
			  tff[i] = (Double.parseDouble(cell.getContents())*1e9);
		  }
		  DataMap.put(key+"_twe", twe);
		  DataMap.put(key+"_tff", tff); 
	  }	  
  } 
  /**
   * Reads exactly six four-column groups, at columns 0, 4, ... 20, with no check for an empty
   * header. Each condition stores a fall value from column m*4+1 and a rise value from m*4+2, both
   * at row gr+3 and scaled by 1e9, under "_fall" and "_rise" keys.
   */
  public void get_sack1end_q 	() {
	  String _class = "sack1end_q";
	  sheet = wb.getSheet(_class);
	  Cell cell = sheet.findCell("Y"+ymux);
	  if (cell == null) return;
	  int gr = cell.getRow();	  
	  String key;
	  double d;
	  String content;
	  
	  for (int m = 0; m < 6; m++) {
		  cell = sheet.getCell(m*4, gr+1);
		  content = cell.getContents();
		  key = _class+"_"+content;
		  
		  cell = sheet.getCell(m*4+1, gr+3);
		  content = cell.getContents();
		  d = (Double.parseDouble(content)*1e9);
		  DataMap.put(key+"_fall", d);
		  
		  cell = sheet.getCell(m*4+2, gr+3);
		  content = cell.getContents();
		  d = (Double.parseDouble(content)*1e9);
		  DataMap.put(key+"_rise", d);
	  }	  
  }  
  /**
   * Reads up to six eight-column groups and stops at the first empty group header. Each group has
   * two label/value row pairs, at gr+2/gr+3 and gr+4/gr+5. Each pair is walked rightward from
   * column m*8+1 until an empty label, storing |value|*1e6 under keys such as
   * "power_tt_1.2_25_ilogic_r".
   */
  public void get_power () {
	  String _class = "power";
	  sheet = wb.getSheet(_class);	  
	  String key1, key2;
	  double d;
	  int r, i;
	  Cell cell = sheet.findCell("Y"+ymux);
	  if (cell == null) return;
	  int gr = cell.getRow();	  
	  String content;
	  
	  for (int m = 0; m < 6; m++) {
		  cell = sheet.getCell(m*8, gr+1);
		  content = cell.getContents();
		  if (content.equals("")) {
			  break;
		  }
		  key1 = _class+"_"+content;
		  try {
			  i = 0;            
			  while (i < 2) {
				  r = 0;
				  while (true) {
					  cell = sheet.getCell(m*8+1+r, gr+2+i*2);
					  content = cell.getContents();
					  if(content.equals("")) break;
					  key2 = key1+"_"+content;
					  cell = sheet.getCell(m*8+1+r, gr+3+i*2);
					  content = cell.getContents();
					  // Math.abs makes every stored current non-negative whatever sign the sheet
					  // uses, so the sums in Ca_ta_power_data only ever add magnitudes.
					  d = Math.abs((Double.parseDouble(content)*1e6));
					  DataMap.put(key2, d);
					  key2 = "";
					  r++;
				  }
				  i++;
			  }             
		  } catch(ArrayIndexOutOfBoundsException e) {
		  }        
	  }	  
  }
   
	/**
	 * Reads the sheet "<_class>_F" in ten-column groups and keeps only headers containing ss, ff
	 * or tt. Each kept group holds up to ten pin blocks of nine rows: a pin-name row, then a 7x7
	 * table in columns i+1..i+7. Each table is stored whole in Final_Data under a shortened pin
	 * key. Its maximum and centre values go to the fall or rise map by whether the pin name
	 * contains "_fall" or "_rise".
	 */
	public void hold_setup (String _class) throws IOException {
		String pdf = "pdf";
		String tab = "table";
		String pdf_key = "";
		String table_key = "";
		String pin;		
		String pdf_value = "";
		String table_value = "";
		
		double pdf_value_tmp;
		String[][] table = new String[7][7];		
		sheet = wb.getSheet(_class+"_F");
		String sft;
		Cell cell = sheet.findCell("Y"+ymux); 
		if (cell == null) return;
		int gr = cell.getRow();	  
		String content;
		
		double d;
		int m;
		int gc = sheet.getColumns();
		// Headers that are empty or name no corner are skipped, so only the corner groups produce
		// tables.
		for(int i = 0; i < gc ; i += 10) {
			cell = sheet.getCell(i, gr+1);
			content = cell.getContents();
			
			if (content.equals("")) continue;
			m = gr+2;
			
			if (content.contains("ss") || content.contains("ff") || content.contains("tt")) {
				sft = content;
				pin = "";
				for (int k = 0; k < 10; k++) {
					cell = sheet.getCell(i+1, m);
					content = cell.getContents();
					if (content.equals("")) {
						break;
					}
					// Normalizes the sheet label, so "Address Fall" becomes "address_fall".
					// table_key and pdf_key are built from this form, before the renames below.
					pin = content.replace(" ","_").toLowerCase();
					table_key = _class+"_"+tab+"_"+sft+"_"+pin;
					pdf_key   = _class+"_"+pdf+"_"+sft+"_"+pin;

					pin = _class + "_" + sft + "_" + pin;
					// For S55NLLGVMH only address and cen pins are kept. Any other block is
					// skipped by advancing m by the nine-row block height, which keeps the next
					// pin row aligned.
					if (prefix.contains("S55NLLGVMH")) { 
						/* only the address and cen pins are used */
						if (pin.contains("address") || pin.contains("cen") ) {
							if (pin.contains("address")) pin = pin.replace("address","a");
						} else {
							m = m+9;
							continue;
						}
					} else if (pin.contains("address")) { 
						pin = pin.replace("address","a"); 
					}
					if (pin.contains("data"))    { pin = pin.replace("data","d");    }				
					// Strips dots and dashes from the Final_Data key. For example,
					// "hold_ss_1.08_-40_a_fall" becomes "hold_ss_10840_a_fall".
					pin = pin.replaceAll("[.-]","");					
					pdf_value_tmp = 0;

					for (int n = 0; n < 7; n++) {
						for (int j = 0; j < 7; j++) {
							cell = sheet.getCell(i+1+j, m+1+n);
							content = cell.getContents();
							if ( content.equals("") || content == null ) {
								// An empty cell is given -1 so the clamp on the next check turns
								// it into 0, the same as a negative entry.
								d = -1d;
							} else {
								d = Double.parseDouble(content);
							}
							if (d < 0) { d = 0d; }
							// The running maximum starts from the clamped top-left entry, so
							// pdf_value ends up as the largest value in the 7x7 table.
							if (n == 0 && j == 0) { pdf_value_tmp = d; }
							
	        				table[n][j] = df.format(d);
	        				// The centre entry [2][2] of the table is the single value reported
	        				// per pin and corner in the timing table.
	        				if (n==2 && j==2) {table_value = df.format(d);}
	        				if (d > pdf_value_tmp) {pdf_value_tmp = d; continue; }
						}

					}
					pdf_value = df.format(pdf_value_tmp);
					// Final_Data keeps a reference to this array, which is why a fresh array is
					// allocated below before the next pin.
					Final_Data.put( pin, table);
                   
    				if (pin.contains("_fall")) {
    				  Table_Pdf_Data_fall.put(pdf_key, pdf_value);
    				  Table_Pdf_Data_fall.put(table_key, table_value);
    				} else if (pin.contains("_rise")) {
    				  Table_Pdf_Data_rise.put(pdf_key, pdf_value);
    				  Table_Pdf_Data_rise.put(table_key, table_value);
    				} 
					// Without this allocation the next pin's values would overwrite the table
					// already stored in Final_Data.
					table = new String[7][7];
					// Moves to the next pin block: one name row, seven table rows and one
					// separator row.
					m = m+9;
				}
			}			
		}
	}

	/**
	 * Reads four-column groups of seven rows starting at gr+3: fall from column m+1 and rise from
	 * column m+2, scaled by 1e9 and formatted to three decimals. They are stored as String[7]
	 * under the group key, with dots and dashes removed, plus "_fall" or "_rise".
	 */
	public void get_tran () {
		String _class = "tran";
		String key;
		double d;
		sheet = wb.getSheet(_class);
		
		Cell cell = sheet.findCell("Y"+ymux);
		if (cell == null) return;
		int gr = cell.getRow();	  
		String content;

		int gc = sheet.getColumns();

        String tmp_fall[] = new String[7];
        String tmp_rise[] = new String[7];

		for(int m = 0; m < gc ; m += 4) {
			cell = sheet.getCell(m, gr+1);
			content = cell.getContents();
			key = _class+"_"+content;
		
			for (int i = 0; i < 7; i++) {
				cell = sheet.getCell(m+1, gr+3+i);
				d    = (Double.parseDouble(cell.getContents()))*1e9;
				tmp_fall[i] = df.format(d);
				cell = sheet.getCell(m+2, gr+3+i);
				d    = (Double.parseDouble(cell.getContents()))*1e9;
				tmp_rise[i] = df.format(d);
			}
			key = key.replaceAll("[.-]","");
			Final_Data.put(key+"_fall", tmp_fall);
			Final_Data.put(key+"_rise", tmp_rise);
			// Fresh arrays are needed because the previous arrays are now held by Final_Data.
			tmp_fall = new String[7];
			tmp_rise = new String[7];
		}
	}
	
  /**
   * Piecewise-linear interpolation over ascending incs. A var at or below incs[0] returns
   * values[0], and a var above the last inc returns 0. For incs {64, 128, 256}, values {1.0, 1.4,
   * 2.2} and var 192, i = 2 and frac = (256-192)/128 = 0.5, giving 2.2 - 0.8*0.5 = 1.8. The early
   * return keeps i-1 from reaching -1.
   */
  public static final double lookUp(double var, double [] incs, double [] values ) {
	  if ( var <= incs[0] ) return values[0];
	  for ( int i = 0; i < incs.length; i++ ) {
		  if (var <= incs[i]) {
			  double frac = (incs[i] - var) / (incs[i] - incs[i-1] ) ;
			  return values[i] - (values[i] - values[i-1]) * frac ;
		  }
	  }
	  return 0;
  }

  /**
   * Rounds half up at the given number of places. For example, 1.23456 with 3 places becomes
   * round(1234.56)/1000 = 1.235.
   */
  public static final double roundDouble(double d, int places) {		  
	  return Math.round(d * Math.pow(10, places))  / Math.pow(10, places); 
  }

  /**
   * Converts the size list to double[] and adjusts it by prefix. S55NLLGVMH keeps the values as
   * they are. S55NLLGSPH and S55NLLUHSSPL halve every value. Other prefixes keep "row" values and
   * halve "col" values, so col [64, 128] becomes [32, 64]. A type other than "row" or "col" writes
   * nothing and leaves zeros.
   */
  static double[] parse_inc(ArrayList<Double> al, String prefix, String type) {
    Iterator<Double> it = al.iterator();
    double temp[] = new double[al.size()];
    int i = 0;
    Double d;
    while (it.hasNext()) {
      d = it.next();
      if (prefix.contains("S55NLLGVMH")) {
        temp[i++] = d;
        continue;
      }

      if (prefix.contains("S55NLLGSPH") || prefix.contains("S55NLLUHSSPL")) {
        temp[i++] = d/2;
      } else {          
        if (type.equals("row")) temp[i++] = d;
        if (type.equals("col")) temp[i++] = d/2;
      }      
    }
    return temp;
  }

  /**
   * Builds a 7x7 table for one corner and edge from the "ta" sheet and shifts it so its top-left
   * entry equals Ta. It scans header row gr+1 rightward from the marker column for a label
   * containing corner. If the cell one column right and one row below holds fr, the table starts
   * at gr+3, otherwise at gr+12. Each entry becomes entry - original[0][0] + ta, so with [0][0] =
   * 0.500, [0][1] = 0.620 and ta = 1.250 these become 1.250 and 1.370.
   */
  public static final String[][] popLibTable(String Ta, String fr, String corner) throws IOException {
	  double ta = Double.parseDouble(Ta);
	  String _class = "ta";
	  sheet = wb.getSheet(_class);
	  double d;
	  Cell cell = sheet.findCell("Y"+ymux);
	  if (cell == null) return null;
	  // A local formatter is needed because this method is static and cannot use the instance df.
	  DecimalFormat dformat = new DecimalFormat("###0.000", DecimalFormatSymbols.getInstance(Locale.ROOT));
	  int gc = cell.getColumn();	  
	  int gr = cell.getRow();
	  
	  String [][] libtable = new String[7][7];
	  int m = 0;
	  String content;
	  int corner_col = 0;
	  int corner_row = 0;
	  try {
		  // Scans the header row rightward from the marker column until a label contains corner.
		  while(true) {
			  cell = sheet.getCell(gc++, gr+1);
			  content = cell.getContents();
			  if (content.contains(corner)) {
				  corner_col = cell.getColumn(); corner_row = cell.getRow();
				  cell = sheet.getCell(corner_col+1, ++corner_row);
				  content = cell.getContents();
				  if (!content.contains(fr)) {
					  // The table for the other edge sits ten rows lower, below the first table
					  // and its separator.
					  corner_row += 10;
				  } else {
					  corner_row += 1;
				  }
				  for (int i = 0; i < 7; i++) {
					  for (int j = 0; j < 7; j++) {
						  cell = sheet.getCell(corner_col+1+j, corner_row+i);
						  content = cell.getContents();
						  d = Double.parseDouble(content);
						  libtable[i][j] = dformat.format(d);
					  }
				  }
				  break;
			  }
		  }
	  } catch(ArrayIndexOutOfBoundsException e) {}

	double x = Double.parseDouble(libtable[0][0]);
	for (int r = 0; r < libtable.length; r++) {
		for (int c = 0; c < libtable[r].length; c++) {
			libtable[r][c] = dformat.format(Double.parseDouble(libtable[r][c])-x+ta);
		}
	}
	
    return libtable;
  }
  
  /**
   * For S55NLLGSPH or S55NLLUHSSPL this is 8*ceil(rows/16): rows 100 gives n = 6, remainder 4, and
   * 8*7 = 56, while rows 128 gives 64. Other prefixes use rows unchanged. The result is the x
   * value for row interpolation.
   */
  private int get_row_bank() {
	  int return_value = 0;
	  if (prefix.contains("S55NLLGSPH") || prefix.contains("S55NLLUHSSPL")) {
	    	int n = rows/16; int m = rows%16;
	    	if(m > 0) return_value = 8*(n+1);
	    	else      return_value = 8*n;
	  } else {
	    return_value = rows;
	  }	  
	  return return_value;
  }

  /**
   * S55NLLGVMH uses bits directly. Others use ceil(bits/2), so 32 gives 16 and 33 gives 17. The
   * result is the x value for column interpolation.
   */
  private int get_col_bank() {
	  int return_value = 0;
	  if (prefix.contains("S55NLLGVMH")) {
		  return_value = bits;	    	
	  } else {
		  return_value = (bits/2) + bits%2;
	  }
	  return return_value;
  }
  
  /**
   * Combines the DataMap values into access times for seven corners, then cycle, current and
   * standby figures. It wraps them in Params, adds the lib tables and periods, and finally fills
   * the hold/setup, transition and report tables. It needs rowinc, colinc and every DataMap key it
   * casts, so all extractors must have run first.
   */
  private void Ca_ta_power_data () throws IOException {
	  	double[] row_inc = parse_inc(rowinc, prefix, "row");
	   	double[] col_inc = parse_inc(colinc, prefix, "col");
	   	
	   	int real_rows = get_row_bank();	   	
	   	int real_cols = get_col_bank(); 	
	   	
	   	// Both groups start at 0, so a prefix outside the branches below adds no clock or delay
	   	// term to the access times.
	   	double Tclk_emclkff125 = 0, Tclk_emclktt = 0, Tclk_emclkss125 = 0, Tclk_emclkss85 = 0, Tclk_emclkff0 = 0, Tclk_emclkff40 = 0, Tclk_emclkss40 = 0;
	   	double Tdelayff125 = 0, Tdelaytt = 0, Tdelayss125 = 0, Tdelayss85 = 0, Tdelayff0 = 0, Tdelayff40 = 0, Tdelayss40 = 0;
	
	   	// S55NLLGVMH uses delay values plus fixed per-corner offsets, which are passed only to
	   	// Params. For S55NLLGDPH and S55NLLGSPH the clk_emclk values feed the access-time sums
	   	// instead.
	   	if (prefix.contains("S55NLLGVMH")) {
	   		Tdelayff125 = (double) DataMap.get("delay_ff_1.32_125") + 0.25;
	   		Tdelaytt    = (double) DataMap.get("delay_tt_1.2_25")   + 0.35;
	   		Tdelayss125 = (double) DataMap.get("delay_ss_1.08_125") + 0.65;
	   		Tdelayss85  = (double) DataMap.get("delay_ss_1.00_85")  + 0.65;
	   		Tdelayff0   = (double) DataMap.get("delay_ff_1.32_0")   + 0.25;
	   		Tdelayff40  = (double) DataMap.get("delay_ff_1.32_-40") + 0.25;
	   		Tdelayss40  = (double) DataMap.get("delay_ss_1.08_-40") + 0.65;
  		} else if (prefix.contains("S55NLLGDPH") || prefix.contains("S55NLLGSPH")) {
		      Tclk_emclkff125 = (double) DataMap.get("clk_emclk_ff_1.32_125");
		      Tclk_emclktt    = (double) DataMap.get("clk_emclk_tt_1.2_25");
		      Tclk_emclkss125 = (double) DataMap.get("clk_emclk_ss_1.08_125");
		      Tclk_emclkss85  = (double) DataMap.get("clk_emclk_ss_1.00_85");
		      Tclk_emclkff0   = (double) DataMap.get("clk_emclk_ff_1.32_0");
		      Tclk_emclkff40  = (double) DataMap.get("clk_emclk_ff_1.32_-40");
		      Tclk_emclkss40  = (double) DataMap.get("clk_emclk_ss_1.08_-40");
		}
		
		double Tstwlend_sack1ff125[] = (double []) DataMap.get("stwlend_sack1_ff_1.32_125");
		double Tstwlend_sack1tt[]     = (double []) DataMap.get("stwlend_sack1_tt_1.2_25");
		double Tstwlend_sack1ss125[]  = (double []) DataMap.get("stwlend_sack1_ss_1.08_125");
		double Tstwlend_sack1ss85[]   = (double []) DataMap.get("stwlend_sack1_ss_1.00_85");
		double Tstwlend_sack1ff0[]    = (double []) DataMap.get("stwlend_sack1_ff_1.32_0");
		double Tstwlend_sack1ff40[]   = (double []) DataMap.get("stwlend_sack1_ff_1.32_-40");
		double Tstwlend_sack1ss40[]   = (double []) DataMap.get("stwlend_sack1_ss_1.08_-40");		
	
		// Row-dependent part of the word-line timing: each corner's array is interpolated at
		// real_rows against the adjusted row sizes.
		double Tstwlend_sack1ss40_val  = lookUp(real_rows, row_inc, Tstwlend_sack1ss40);
		double Tstwlend_sack1ss125_val = lookUp(real_rows, row_inc, Tstwlend_sack1ss125);
		double Tstwlend_sack1ss85_val  = lookUp(real_rows, row_inc, Tstwlend_sack1ss85);
		double Tstwlend_sack1ff125_val = lookUp(real_rows, row_inc, Tstwlend_sack1ff125);
		double Tstwlend_sack1ff40_val = lookUp(real_rows, row_inc, Tstwlend_sack1ff40);
		double Tstwlend_sack1ff0_val  = lookUp(real_rows, row_inc, Tstwlend_sack1ff0);
		double Tstwlend_sack1tt_val   = lookUp(real_rows, row_inc, Tstwlend_sack1tt);
		
		// S55NLLGVMH ignores the interpolation and takes the first sample of each array instead.
		if(prefix.contains("S55NLLGVMH")) {
			Tstwlend_sack1ss40_val  = Tstwlend_sack1ss40[0];
			Tstwlend_sack1ss125_val = Tstwlend_sack1ss125[0];
			Tstwlend_sack1ss85_val  = Tstwlend_sack1ss85[0];
			Tstwlend_sack1ff125_val = Tstwlend_sack1ff125[0];
			Tstwlend_sack1ff40_val = Tstwlend_sack1ff40[0];
			Tstwlend_sack1ff0_val  = Tstwlend_sack1ff0[0];
			Tstwlend_sack1tt_val   = Tstwlend_sack1tt[0];
		}
	
		double Tsa2saendss40_twe[]          = (double []) DataMap.get("sack1_sack1end_ss_1.08_-40_twe");
		double Tsa2saendss125_twe[]       = (double []) DataMap.get("sack1_sack1end_ss_1.08_125_twe");
		double Tsa2saendss85_twe[]        = (double []) DataMap.get("sack1_sack1end_ss_1.00_85_twe");
		double Tsa2saendff125_twe[]       = (double []) DataMap.get("sack1_sack1end_ff_1.32_125_twe");
		double Tsa2saendff40_twe[]        = (double []) DataMap.get("sack1_sack1end_ff_1.32_-40_twe");
		double Tsa2saendff0_twe[]         = (double []) DataMap.get("sack1_sack1end_ff_1.32_0_twe");
		double Tsa2saendtt_twe[]          = (double []) DataMap.get("sack1_sack1end_tt_1.2_25_twe");
		double Tsa2saendss40_val_twe  = lookUp(real_cols, col_inc, Tsa2saendss40_twe);
		double Tsa2saendss125_val_twe = lookUp(real_cols, col_inc, Tsa2saendss125_twe);
		double Tsa2saendss85_val_twe  = lookUp(real_cols, col_inc, Tsa2saendss85_twe);
		double Tsa2saendff125_val_twe = lookUp(real_cols, col_inc, Tsa2saendff125_twe);
		double Tsa2saendff40_val_twe  = lookUp(real_cols, col_inc, Tsa2saendff40_twe);
		double Tsa2saendff0_val_twe   = lookUp(real_cols, col_inc, Tsa2saendff0_twe);
		double Tsa2saendtt_val_twe    = lookUp(real_cols, col_inc, Tsa2saendtt_twe);

		double Tsa2saendss40_tff[]          = (double []) DataMap.get("sack1_sack1end_ss_1.08_-40_tff");
		double Tsa2saendss125_tff[]       = (double []) DataMap.get("sack1_sack1end_ss_1.08_125_tff");
		double Tsa2saendss85_tff[]        = (double []) DataMap.get("sack1_sack1end_ss_1.00_85_tff");
		double Tsa2saendff125_tff[]       = (double []) DataMap.get("sack1_sack1end_ff_1.32_125_tff");
		double Tsa2saendff40_tff[]        = (double []) DataMap.get("sack1_sack1end_ff_1.32_-40_tff");
		double Tsa2saendff0_tff[]         = (double []) DataMap.get("sack1_sack1end_ff_1.32_0_tff");
		double Tsa2saendtt_tff[]          = (double []) DataMap.get("sack1_sack1end_tt_1.2_25_tff");
			
		double Tsa2saendss40_val_tff  = 0, Tsa2saendss125_val_tff = 0, Tsa2saendss85_val_tff  = 0, Tsa2saendff125_val_tff = 0, Tsa2saendff40_val_tff  = 0, Tsa2saendff0_val_tff   = 0, Tsa2saendtt_val_tff   = 0;
		// The tff contributions stay 0 for S55NLLG1PH, S55NLLG2PH and S55NLLUHSSPL, so only twe
		// adds to the column part for them.
		if ( !(prefix.contains("S55NLLG1PH") || prefix.contains("S55NLLG2PH") || prefix.contains("S55NLLUHSSPL")) ) {
			Tsa2saendss40_val_tff  = lookUp(real_cols, col_inc, Tsa2saendss40_tff);
			Tsa2saendss125_val_tff = lookUp(real_cols, col_inc, Tsa2saendss125_tff);
			Tsa2saendss85_val_tff  = lookUp(real_cols, col_inc, Tsa2saendss85_tff);
			Tsa2saendff125_val_tff = lookUp(real_cols, col_inc, Tsa2saendff125_tff);
			Tsa2saendff40_val_tff  = lookUp(real_cols, col_inc, Tsa2saendff40_tff);
			Tsa2saendff0_val_tff   = lookUp(real_cols, col_inc, Tsa2saendff0_tff);
			Tsa2saendtt_val_tff    = lookUp(real_cols, col_inc, Tsa2saendtt_tff);
		}
		
		// Per-corner total: row-interpolated stwlend plus column-interpolated twe plus tff. For
		// example, 0.600 + 0.150 + 0.050 = 0.800. These totals feed both the access times and the
		// cell-current terms of icc.
		double twlactss_n40_val   = Tstwlend_sack1ss40_val       + Tsa2saendss40_val_twe    + Tsa2saendss40_val_tff;
		double twlactss_125_val  = Tstwlend_sack1ss125_val + Tsa2saendss125_val_twe + Tsa2saendss125_val_tff;
		double twlactss_85_val    = Tstwlend_sack1ss85_val      + Tsa2saendss85_val_twe   + Tsa2saendss85_val_tff;
		double twlacttt_25_val     = Tstwlend_sack1tt_val            + Tsa2saendtt_val_twe      + Tsa2saendtt_val_tff;
		double twlactff_n40_val  = Tstwlend_sack1ff40_val       + Tsa2saendff40_val_twe    + Tsa2saendff40_val_tff;
		double twlactff_0_val     = Tstwlend_sack1ff0_val        + Tsa2saendff0_val_twe     + Tsa2saendff0_val_tff;
		double twlactff_125_val  = Tstwlend_sack1ff125_val + Tsa2saendff125_val_twe + Tsa2saendff125_val_tff;
		
		// S55NLLGVMH drops the tff term. It was already computed above for this prefix and is
		// discarded here.
		if (prefix.contains("S55NLLGVMH")) {
			twlactss_n40_val              = Tstwlend_sack1ss40_val   + Tsa2saendss40_val_twe;
			twlactss_125_val             = Tstwlend_sack1ss125_val  + Tsa2saendss125_val_twe;
			twlactss_85_val               = Tstwlend_sack1ss85_val    + Tsa2saendss85_val_twe;
			twlacttt_25_val                = Tstwlend_sack1tt_val          + Tsa2saendtt_val_twe; 
			twlactff_n40_val             = Tstwlend_sack1ff40_val  + Tsa2saendff40_val_twe;
			twlactff_0_val                = Tstwlend_sack1ff0_val     + Tsa2saendff0_val_twe;
			twlactff_125_val             = Tstwlend_sack1ff125_val + Tsa2saendff125_val_twe;
		}
		double Tsaend2qff125_f_val = (double) DataMap.get("sack1end_q_ff_1.32_125_fall");
		double Tsaend2qtt_f_val        = (double) DataMap.get("sack1end_q_tt_1.2_25_fall");
		double Tsaend2qss125_f_val    = (double) DataMap.get("sack1end_q_ss_1.08_125_fall");
		double Tsaend2qss85_f_val      = (double) DataMap.get("sack1end_q_ss_1.00_85_fall");
		double Tsaend2qff0_f_val         = (double) DataMap.get("sack1end_q_ff_1.32_0_fall");
		double Tsaend2qff40_f_val       = (double) DataMap.get("sack1end_q_ff_1.32_-40_fall");
		double Tsaend2qss40_f_val        = (double) DataMap.get("sack1end_q_ss_1.08_-40_fall");
		
		double Tsaend2qff125_r_val = (double) DataMap.get("sack1end_q_ff_1.32_125_rise");
		double Tsaend2qtt_r_val        = (double) DataMap.get("sack1end_q_tt_1.2_25_rise");
		double Tsaend2qss125_r_val    = (double) DataMap.get("sack1end_q_ss_1.08_125_rise");
		double Tsaend2qss85_r_val      = (double) DataMap.get("sack1end_q_ss_1.00_85_rise");
		double Tsaend2qff0_r_val         = (double) DataMap.get("sack1end_q_ff_1.32_0_rise");
		double Tsaend2qff40_r_val       = (double) DataMap.get("sack1end_q_ff_1.32_-40_rise");
		double Tsaend2qss40_r_val        = (double) DataMap.get("sack1end_q_ss_1.08_-40_rise");

		// Fall access time = clock term + word-line total + sack1end_q fall value, rounded to
		// three places. For example, 0.400 + 0.800 + 0.350 = 1.550. The rise values below use the
		// rise sample instead.
		double tass40_f   = roundDouble(Tclk_emclkss40   + twlactss_n40_val   + Tsaend2qss40_f_val,   3);	  
		double tass125_f  = roundDouble(Tclk_emclkss125 + twlactss_125_val  + Tsaend2qss125_f_val,  3);
		double tass85_f   = roundDouble(Tclk_emclkss85   + twlactss_85_val    + Tsaend2qss85_f_val,   3);
		double taff125_f  = roundDouble(Tclk_emclkff125 + twlactff_125_val + Tsaend2qff125_f_val, 3);
		double taff40_f   = roundDouble(Tclk_emclkff40   + twlactff_n40_val  + Tsaend2qff40_f_val,  3);
		double taff0_f    = roundDouble(Tclk_emclkff0    + twlactff_0_val     + Tsaend2qff0_f_val,   3);
		double tatt_f     = roundDouble(Tclk_emclktt     + twlacttt_25_val     + Tsaend2qtt_f_val,        3);	
		
		Message.print("1: " + tass125_f + " " + Tclk_emclkss125 + " " + twlactss_125_val + " " + Tsaend2qss125_f_val);

		double tass40_r   = roundDouble(Tclk_emclkss40   + twlactss_n40_val   + Tsaend2qss40_r_val,   3);
		double tass125_r  = roundDouble(Tclk_emclkss125 + twlactss_125_val  + Tsaend2qss125_r_val,  3);
		double tass85_r   = roundDouble(Tclk_emclkss85   + twlactss_85_val   + Tsaend2qss85_r_val,   3);
		double taff125_r  = roundDouble(Tclk_emclkff125 + twlactff_125_val + Tsaend2qff125_r_val, 3);
		double taff40_r   = roundDouble(Tclk_emclkff40   + twlactff_n40_val  + Tsaend2qff40_r_val,  3);	 
		double taff0_r    = roundDouble(Tclk_emclkff0    + twlactff_0_val     + Tsaend2qff0_r_val,   3);
		double tatt_r     = roundDouble(Tclk_emclktt     + twlacttt_25_val     + Tsaend2qtt_r_val,        3);
		
		Message.print("2: " + tass125_r + " " + Tclk_emclkss125 + " " + Tstwlend_sack1ss125_val + " " + Tsaend2qss125_r_val);
		
        Message.print("f: " + tass125_f + " r: " + tass125_r );

		// Both families get the same adjustment: ss and tt corners are scaled and then offset, ff
		// corners are only offset. For example, a tass125_r of 2.000 becomes 2.000*1.05 + 2.56 =
		// 4.66.
		if (prefix.contains("S110HDPD") ) {
			tass40_r   = tass40_r*1.05 + 2.11;
			tass125_r  = tass125_r*1.05 + 2.56;
			tass85_r   = tass85_r*1.05 + 2.56;
			tatt_r     = tatt_r*1.10 + 1.66;
			
			tass40_f   = tass40_f*1.05 + 2.11;
			tass125_f  = tass125_f*1.05 + 2.56;
			tass85_f   = tass85_f*1.05 + 2.56;
			tatt_f     = tatt_f*1.10 + 1.66;
			
			taff0_f    = taff0_f  + 1.26;
			taff0_r    = taff0_r  + 1.26;
			taff40_r   = taff40_r + 1.167;
			taff40_f   = taff40_f + 1.167;
			taff125_r  = taff125_r + 1.53;
			taff125_f  = taff125_f + 1.53;
		}

		if (prefix.contains("S110HDP2") ) {
			tass40_r   = tass40_r*1.05 + 2.11;
			tass125_r  = tass125_r*1.05 + 2.56;
			tass85_r   = tass85_r*1.05 + 2.56;
			tatt_r     = tatt_r*1.10 + 1.66;

			tass40_f   = tass40_f*1.05 + 2.11;
			tass125_f  = tass125_f*1.05 + 2.56;
			tass85_f   = tass85_f*1.05 + 2.56;
			tatt_f     = tatt_f*1.10 + 1.66;

			taff0_f    = taff0_f  + 1.26;
			taff0_r    = taff0_r  + 1.26;
			taff40_r   = taff40_r + 1.167;
			taff40_f   = taff40_f + 1.167;
			taff125_r  = taff125_r + 1.53;
			taff125_f  = taff125_f + 1.53;
		}
		
		// Scales only the ss and tt results for this prefix. The ff corners are left as computed.
		if (prefix.contains("S55NLLUHSSPL")) {
			tass40_r   *= 1.15;
			tass125_r  *= 1.15;
			tass85_r   *= 1.15;
			tatt_r     *= 1.10;
			
			tass40_f   *= 1.15;
			tass125_f  *= 1.15;
			tass85_f   *= 1.15;
			tatt_f     *= 1.10;			
		}		

		// Each corner reports the larger of its fall and rise time; on a tie the fall value is
		// taken.
		double tass40  = (tass40_f  >= tass40_r  ? tass40_f : tass40_r);
		double tass125 = (tass125_f >= tass125_r ? tass125_f : tass125_r);
		double tass85  = (tass85_f  >= tass85_r  ? tass85_f : tass85_r);
		double tatt    = (tatt_f    >= tatt_r    ? tatt_f : tatt_r);

		double taff40  = (taff40_f  >= taff40_r  ? taff40_f : taff40_r);
		double taff125 = (taff125_f >= taff125_r ? taff125_f : taff125_r);
		double taff0   = (taff0_f   >= taff0_r   ? taff0_f : taff0_r);
		// The round trip through df trims floating-point residue to three decimals, for example
		// 4.6600000001 to 4.66.
		tass40  = 	Double.parseDouble(df.format(tass40));
		tass125 =	Double.parseDouble(df.format(tass125));
		tass85  =	Double.parseDouble(df.format(tass85));
		tatt    =	Double.parseDouble(df.format(tatt));
		taff40  =	Double.parseDouble(df.format(taff40));
		taff125 =	Double.parseDouble(df.format(taff125));
		taff0   =	Double.parseDouble(df.format(taff0));

      // Only S55NLLGDPH and S55NLLG2PH get a non-zero tcc value, equal to the corner's access
      // time; for other prefixes it stays 0.
      double tccss40=0.0, tccss125=0.0, tccss85=0.0, tcctt=0.0, tccff125=0.0, tccff40=0.0,tccff0=0.0;
      if (prefix.contains("S55NLLGDPH") || prefix.contains("S55NLLG2PH")) {
    	  tccss40  = tass40;
    	  tccss125 = tass125;
    	  tccss85  = tass85;
    	  tcctt    = tatt;    	  
    	  tccff125 = taff125;
    	  tccff40  = taff40;
    	  tccff0   = taff0;    	  
      }
      
      double iclkdrvss_n40  = (double) DataMap.get("power_ss_1.08_-40_ilogic_r");
      double iclkdrvss_125 = (double) DataMap.get("power_ss_1.08_125_ilogic_r");
      double iclkdrvss_85   = (double) DataMap.get("power_ss_1.00_85_ilogic_r");
      double iclkdrvtt_25    = (double) DataMap.get("power_tt_1.2_25_ilogic_r");
      double iclkdrvff_125 = (double) DataMap.get("power_ff_1.32_125_ilogic_r");
      double iclkdrvff_0     = (double) DataMap.get("power_ff_1.32_0_ilogic_r");
      double iclkdrvff_n40  = (double) DataMap.get("power_ff_1.32_-40_ilogic_r");
      
      double iclkdwvss_n40  = (double) DataMap.get("power_ss_1.08_-40_ilogic_w");
      double iclkdwvss_125 = (double) DataMap.get("power_ss_1.08_125_ilogic_w");
      double iclkdwvss_85   = (double) DataMap.get("power_ss_1.00_85_ilogic_w");
      double iclkdwvtt_25    = (double) DataMap.get("power_tt_1.2_25_ilogic_w");
      double iclkdwvff_125 = (double) DataMap.get("power_ff_1.32_125_ilogic_w");
      double iclkdwvff_0     = (double) DataMap.get("power_ff_1.32_0_ilogic_w");
      double iclkdwvff_n40  = (double) DataMap.get("power_ff_1.32_-40_ilogic_w");
      
      double ixdecrss_n40  = (double) DataMap.get("power_ss_1.08_-40_ixdec_r");
      double ixdecrss_125 = (double) DataMap.get("power_ss_1.08_125_ixdec_r");
      double ixdecrss_85   = (double) DataMap.get("power_ss_1.00_85_ixdec_r");
      double ixdecrtt_25    = (double) DataMap.get("power_tt_1.2_25_ixdec_r");
      double ixdecrff_n40  = (double) DataMap.get("power_ff_1.32_-40_ixdec_r");
      double ixdecrff_0     = (double) DataMap.get("power_ff_1.32_0_ixdec_r");
      double ixdecrff_125 = (double) DataMap.get("power_ff_1.32_125_ixdec_r");

      double ixdecwss_n40  = (double) DataMap.get("power_ss_1.08_-40_ixdec_w");
      double ixdecwss_125 = (double) DataMap.get("power_ss_1.08_125_ixdec_w");
      double ixdecwss_85   = (double) DataMap.get("power_ss_1.00_85_ixdec_w");
      double ixdecwtt_25    = (double) DataMap.get("power_tt_1.2_25_ixdec_w");
      double ixdecwff_n40  = (double) DataMap.get("power_ff_1.32_-40_ixdec_w");
      double ixdecwff_0     = (double) DataMap.get("power_ff_1.32_0_ixdec_w");
      double ixdecwff_125 = (double) DataMap.get("power_ff_1.32_125_ixdec_w");

      double iymuxwss_n40  = (double) DataMap.get("power_ss_1.08_-40_iymux_w");
      double iymuxwss_125 = (double) DataMap.get("power_ss_1.08_125_iymux_w");
      double iymuxwss_85   = (double) DataMap.get("power_ss_1.00_85_iymux_w");
      double iymuxwtt_25   = (double) DataMap.get("power_tt_1.2_25_iymux_w");
      double iymuxwff_n40 = (double) DataMap.get("power_ff_1.32_-40_iymux_w");
      double iymuxwff_0    = (double) DataMap.get("power_ff_1.32_0_iymux_w");
      double iymuxwff_125 = (double) DataMap.get("power_ff_1.32_125_iymux_w");
      
      double iymuxrss_n40 = (double) DataMap.get("power_ss_1.08_-40_iymux_r");
      double iymuxrss_125 = (double) DataMap.get("power_ss_1.08_125_iymux_r");
      double iymuxrss_85   = (double) DataMap.get("power_ss_1.00_85_iymux_r");
      double iymuxrtt_25    = (double) DataMap.get("power_tt_1.2_25_iymux_r");
      double iymuxrff_n40   = (double) DataMap.get("power_ff_1.32_-40_iymux_r");
      double iymuxrff_0     = (double) DataMap.get("power_ff_1.32_0_iymux_r");
      double iymuxrff_125   = (double) DataMap.get("power_ff_1.32_125_iymux_r");
 
      // Cell read current, cell standby current and clock high/low times come from per-prefix
      // constants, not from the workbook. For a prefix in none of the branches they all stay 0.
      // For S55NLLGVMH the two current groups stay 0.
      double icellss_n40 = 0.0 ,icellss_125 = 0.0 , icellss_85 = 0.0, icelltt_25 = 0.0, icellff_n40 = 0.0, icellff_0 = 0.0, icellff_125 = 0.0;
      double isbcellss_n40 = 0.0, isbcellss_125 = 0.0, isbcellss_85 = 0.0, isbcelltt_25 = 0.0, isbcellff_n40 = 0.0, isbcellff_0 = 0.0, isbcellff_125 = 0.0;
      double tclkhss_n40 = 0.0, tclkhss_125 = 0.0, tclkhss_85 = 0.0, tclkhtt_25 = 0.0, tclkhff_n40 = 0.0, tclkhff_0 = 0.0, tclkhff_125 = 0.0;
      double tclklss_n40 = 0.0, tclklss_125 = 0.0, tclklss_85 = 0.0, tclkltt_25 = 0.0, tclklff_n40 = 0.0, tclklff_0 = 0.0, tclklff_125 = 0.0;

      if (prefix.contains("S65NLLVHSSPR")) {
    	  icellss_n40  = 23.22; icellss_125 = 19.93; icelltt_25 = 37.85; icellff_n40  = 61.97; icellff_0  = 58.72;  icellff_125 = 51.16;
    	  isbcellss_n40 = 8e-6; isbcellss_125 = 1.204e-3; isbcelltt_25 = 7.2e-5; isbcellff_n40 = 4.1e-5; isbcellff_0 = 1.88e-4; isbcellff_125 = 1.489e-2;
      } else if (prefix.contains("S55NLLGSPH")) {
    	  icellss_n40 = 9.73; icellss_125 = 9.853; icelltt_25 = 21.72; icellff_n40 = 37.58; icellff_0 = 35.70;  icellff_125 = 31.24;      
    	  isbcellss_n40= 6e-6; isbcellss_125 = 1.99e-4; isbcelltt_25 = 1.7e-5;isbcellff_n40 = 1.1e-5; isbcellff_0 = 2.5e-5;  isbcellff_125 = 3.423e-3;
    	  tclkhss_n40= 0.088; tclkhss_125 = 0.088; tclkhtt_25 = 0.25; tclkhff_n40 = 0.25; tclkhff_0 = 0.25;  tclkhff_125 = 0.25;    	  
    	  tclklss_n40= 0.202; tclklss_125 = 0.22; tclkltt_25 = 0.528; tclklff_n40 = 0.528; tclklff_0 = 0.528;  tclklff_125 = 0.528;
      } else if (prefix.contains("S55NLLG1PH")) { 	    	  
    	  icellss_n40 = 13.25; icellss_125 = 12.41; icelltt_25 = 28.10; icellff_n40 = 49.34; icellff_0 = 46.30;  icellff_125 = 38.95;
    	  isbcellss_n40= 6e-6; isbcellss_125 = 1.47e-4; isbcelltt_25 = 1.8e-5; isbcellff_n40 = 1.3e-5; isbcellff_0 = 4e-5;  isbcellff_125 = 3.465e-3;
    	  tclkhss_n40= 0.12; tclkhss_125 = 0.12; tclkhtt_25 = 0.1; tclkhff_n40 = 0.12; tclkhff_0 = 0.05;  tclkhff_125 = 0.05;    	  
    	  tclklss_n40= 0.3; tclklss_125 = 0.3; tclkltt_25 = 0.2; tclklff_n40 = 0.1; tclklff_0 = 0.1;  tclklff_125 = 0.1;    	  
      } else if (prefix.contains("S55NLLG2PH")) {
    	  icellss_n40 = 16.54; icellss_125 = 15.39; icelltt_25 = 32.47; icellff_n40 = 54.47; icellff_0 = 51.60;  icellff_125 = 45.01;    	  
    	  isbcellss_n40= 1e-5; isbcellss_125 = 1.33e-4; isbcelltt_25 = 3e-5; isbcellff_n40 = 4.3e-5; isbcellff_0 = 5.9e-5;  isbcellff_125 = 2.604e-3;    	  
    	  tclkhss_n40= 0.12; tclkhss_125 = 0.12; tclkhtt_25 = 0.1; tclkhff_n40 = 0.12; tclkhff_0 = 0.05;  tclkhff_125 = 0.05;    	  
    	  tclklss_n40= 0.3; tclklss_125 = 0.3; tclkltt_25 = 0.2; tclklff_n40 = 0.1; tclklff_0 = 0.1;  tclklff_125 = 0.1;    	  
      } else if (prefix.contains("S55NLLGDPH")) {
    	  icellss_n40 = 13.81; icellss_125 = 13.36; icelltt_25 = 29.12; icellff_n40 = 49.12; icellff_0 = 46.95;  icellff_125 = 41.59;
    	  isbcellss_n40 = 1.2e-5; isbcellss_125 = 2.36e-4; isbcelltt_25 = 2.9e-5; isbcellff_n40 = 3.1e-5; isbcellff_0 = 4.4e-5;  isbcellff_125 = 4.095e-3;
    	  tclkhss_n40 = 0.25; tclkhss_125 = 0.25; tclkhtt_25 = 0.144; tclkhff_n40 = 0.088; tclkhff_0 = 0.088;  tclkhff_125 = 0.088;
    	  tclklss_n40 = 0.496; tclklss_125 = 0.496; tclkltt_25 = 0.316; tclklff_n40 = 0.182; tclklff_0 = 0.182;  tclklff_125 = 0.182;
      } else if (prefix.contains("S55NLLGVMH")) {
    	  tclkhss_n40 = 0.091; tclkhss_125 = 0.091; tclkhtt_25 = 0.091; tclkhff_n40 = 0.091; tclkhff_0 = 0.091;  tclkhff_125 = 0.091;
    	  tclklss_n40 = 0.180; tclklss_125 = 0.210; tclkltt_25 = 0.110; tclklff_n40 = 0.070; tclklff_0 = 0.070;  tclklff_125 = 0.080;
      } else if (prefix.contains("S55NLLUHSSPR")) {
    	  icellss_n40 = 19.84; icellss_125 = 16.77; icelltt_25 = 34.94; icellff_n40 = 60.06; icellff_0 = 56.31;  icellff_125 = 47.51;
    	  isbcellss_n40 = 1.1e-5; isbcellss_125 = 1.114e-3; isbcelltt_25 = 8.2e-5; isbcellff_n40 = 7e-5; isbcellff_0 = 2.92e-4;  isbcellff_125 = 1.436e-2;
    	  tclkhss_n40 = 0.25; tclkhss_125 = 0.25; tclkhtt_25 = 0.088; tclkhff_n40 = 0.088; tclkhff_0 = 0.088;  tclkhff_125 = 0.088;
    	  tclklss_n40 = 0.528; tclklss_125 = 0.528; tclkltt_25 = 0.202; tclklff_n40 = 0.202; tclklff_0 = 0.202;  tclklff_125 = 0.202;
      }

      double isbclkdrvss_n40  = (double) DataMap.get("power_ss_1.08_-40_ilogic_off");
      double isbclkdrvss_125 = (double) DataMap.get("power_ss_1.08_125_ilogic_off");
      double isbclkdrvtt_25    = (double) DataMap.get("power_tt_1.2_25_ilogic_off");
      double isbclkdrvff_n40  = (double) DataMap.get("power_ff_1.32_-40_ilogic_off");
      double isbclkdrvff_0     = (double) DataMap.get("power_ff_1.32_0_ilogic_off");
      double isbclkdrvff_125 = (double) DataMap.get("power_ff_1.32_125_ilogic_off"); 
      
      // Divides the decoder standby values by 8, except for the exact prefix S55NLLG2PH, which
      // uses 1. This check uses equals while most others use contains.
      int m = 8;
      if (prefix.equals("S55NLLG2PH")) m = 1;
      double isbxdecss_n40   = ((double) DataMap.get("power_ss_1.08_-40_ixdec_off"))/(m);
      double isbxdecss_125  = ((double) DataMap.get("power_ss_1.08_125_ixdec_off"))/(m);
      double isbxdectt_25    = ((double) DataMap.get("power_tt_1.2_25_ixdec_off"))/(m);
      double isbxdecff_n40  = ((double) DataMap.get("power_ff_1.32_-40_ixdec_off"))/(m);
      double isbxdecff_0     = ((double) DataMap.get("power_ff_1.32_0_ixdec_off"))/(m);
      double isbxdecff_125  = ((double) DataMap.get("power_ff_1.32_125_ixdec_off"))/(m);
            
      double isbymuxoffss_n40  = (double) DataMap.get("power_ss_1.08_-40_iymux_off");
      double isbymuxoffss_125 = (double) DataMap.get("power_ss_1.08_125_iymux_off");
      double isbymuxofftt_25    = (double) DataMap.get("power_tt_1.2_25_iymux_off");
      double isbymuxoffff_n40  = (double) DataMap.get("power_ff_1.32_-40_iymux_off");
      double isbymuxoffff_0     = (double) DataMap.get("power_ff_1.32_0_iymux_off");
      double isbymuxoffff_125  = (double) DataMap.get("power_ff_1.32_125_iymux_off");
      
      // Divisor for the clock, decoder and mux terms of icc. It is 200 only for the exact prefixes
      // S55NLLGDPH and S55NLLGSPH.
      int  T = 250;
      if (prefix.equals("S55NLLGDPH") || prefix.equals("S55NLLGSPH")) {
    	  T = 200;
      }      
      
	  // icc = cols*icell*twlact/1000 + (clock+decoder)/T + mux*bits/T + a corner constant, rounded
	  // to three places. For example, cols 256, icell 20 and twlact 1.0 give 5.12; clock+decoder
	  // 50 over T 250 gives 0.2; mux 1 times bits 32 over 250 gives 0.128. Adding 0.670 gives
	  // 6.118.
	  double iccwss_n40  = roundDouble((((cols*icellss_n40*twlactss_n40_val)/1000)+((iclkdwvss_n40+ixdecwss_n40)/T)+((iymuxwss_n40*bits)/T)+0.670),3);
	  double iccwss_125 = roundDouble((((cols*icellss_125*twlactss_125_val)/1000)+((iclkdwvss_125+ixdecwss_125)/T)+((iymuxwss_125*bits)/T)+0.790),3);

	  double iccrss_n40 = roundDouble((((cols*icellss_n40*twlactss_n40_val)/1000)+((iclkdrvss_n40+ixdecrss_n40)/T)+((iymuxrss_n40*bits)/T)+0.670),3);
	  double iccrss_125 = roundDouble((((cols*icellss_125*twlactss_125_val)/1000)+((iclkdrvss_125+ixdecrss_125)/T)+((iymuxrss_125*bits)/T)+0.790),3);

	  double iccwtt_25   = roundDouble((((cols*icelltt_25*twlacttt_25_val)/1000)+((iclkdwvtt_25+ixdecwtt_25)/T)+((iymuxwtt_25*bits)/T)+0.880),3);
	  double iccrtt_25   = roundDouble((((cols*icelltt_25*twlacttt_25_val)/1000)+((iclkdrvtt_25+ixdecrtt_25)/T)+((iymuxrtt_25*bits)/T)+0.880),3);

	  double iccwff_n40  = roundDouble((((cols*icellff_n40*twlactff_n40_val)/1000)+((iclkdwvff_n40+ixdecwff_n40)/T)+((iymuxwff_n40*bits)/T)+1.440),3);
	  double iccwff_0    = roundDouble((((cols*icellff_0*twlactff_0_val)/1000)+((iclkdwvff_0+ixdecwff_0)/T)+((iymuxwff_0*bits)/T)+0.782),3);
	  double iccwff_125 = roundDouble((((cols*icellff_125*twlactff_125_val)/1000)+((iclkdwvff_125+ixdecwff_125)/T)+((iymuxwff_125*bits)/T)+1.500),3);
		  
	  double iccrff_n40  = roundDouble((((cols*icellff_n40*twlactff_n40_val)/1000)+((iclkdrvff_n40+ixdecrff_n40)/T)+((iymuxrff_n40*bits)/T)+1.440),3);
	  double iccrff_0    = roundDouble((((cols*icellff_0*twlactff_0_val)/1000)+((iclkdrvff_0+ixdecrff_0)/T)+((iymuxrff_0*bits)/T)+0.782),3);
	  double iccrff_125 = roundDouble((((cols*icellff_125*twlactff_125_val)/1000)+((iclkdrvff_125+ixdecrff_125)/T)+((iymuxrff_125*bits)/T)+1.500),3);
	  Message.print("iccwff_125: " + iccwff_125 + ": \nicellff_125: " + icellff_125 + " twlactff_125_val: " + twlactff_125_val + " iclkdwvff_125: " + iclkdwvff_125 + " ixdecwff_125: " + ixdecwff_125 + " iymuxwff_125: "  + iymuxwff_125);
	      
	  // Standby = (cell*words*bits + clock + decoder*rows + mux*bits), times the corner factor,
	  // /1000, plus a constant, rounded to six places. The factors 1.08, 1.20 and 1.32 match the
	  // volt row written into the data table.
	  double isbss_n40  = roundDouble(((((isbcellss_n40*words*bits)+isbclkdrvss_n40+(isbxdecss_n40*rows)+(isbymuxoffss_n40*bits))*1.08)/1000+0.000141),6);
	  double isbss_125  = roundDouble(((((isbcellss_125*words*bits)+isbclkdrvss_125+(isbxdecss_125*rows)+(isbymuxoffss_125*bits))*1.08)/1000+0.011),6);
	  double isbtt_25    = roundDouble(((((isbcelltt_25*words*bits)+isbclkdrvtt_25+(isbxdectt_25*rows)+(isbymuxofftt_25*bits))*1.20)/1000+0.0014),6);
	  double isbff_n40  = roundDouble(((((isbcellff_n40*words*bits)+isbclkdrvff_n40+(isbxdecff_n40*rows)+(isbymuxoffff_n40*bits))*1.32)/1000+0.000895),6);
	  double isbff_125 = roundDouble(((((isbcellff_125*words*bits)+isbclkdrvff_125+(isbxdecff_125*rows)+(isbymuxoffff_125*bits))*1.32)/1000+0.15),6);  
	  double isbff_0     = roundDouble(((((isbcellff_0*words*bits)+isbclkdrvff_0+(isbxdecff_0*rows)+(isbymuxoffff_0*bits))*1.32)/1000+0.0021),6);
	  Message.print("isbff_125: "+isbff_125+"\nisbcellff_125: "+isbcellff_125+"\nisbclkdrvff_125: "+isbclkdrvff_125+"\nisbxdecff_125: "+isbxdecff_125+"\nisbymuxoffff_125: "+isbymuxoffff_125);
	  // For the exact prefix S55NLLGVMH the write currents become 0. Read currents are the
	  // decoder, clock and mux terms divided by 83, with no cell term or constant. Standby drops
	  // the cell term and the added constant.
	  if (prefix.equals("S55NLLGVMH")) {
		  int herz = 83;
		  iccwss_n40  = 0.0;
		  iccwss_125 = 0.0;	
		  iccrss_n40  = roundDouble((((ixdecrss_n40/herz)+(iclkdrvss_n40/herz)+((iymuxrss_n40*bits)/herz))),3);
		  iccrss_125 = roundDouble((((ixdecrss_125/herz)+(iclkdrvss_125/herz)+((iymuxrss_125*bits)/herz))),3);

		  iccwtt_25   = 0.0;
		  iccrtt_25   = roundDouble((((ixdecrtt_25/herz)+(iclkdrvtt_25/herz)+((iymuxrtt_25*bits)/herz))),3);

		  iccwff_n40  = 0.0;
		  iccwff_0    = 0.0;	  
		  iccwff_125 = 0.0;
	  
		  iccrff_n40  = roundDouble((((ixdecrff_n40/herz)+(iclkdrvff_n40/herz)+((iymuxrff_n40*bits)/herz))),3);
		  iccrff_0    = roundDouble((((ixdecrff_0/herz)+(iclkdrvff_0/herz)+((iymuxrff_0*bits)/herz))),3);
		  iccrff_125 = roundDouble((((ixdecrff_125/herz)+(iclkdrvff_125/herz)+((iymuxrff_125*bits)/herz))),3);
		  	      
		  isbss_n40   = roundDouble((((isbclkdrvss_n40+(isbxdecss_n40*rows)+(isbymuxoffss_n40*bits))*1.08)/1000),6);
		  isbss_125   = roundDouble((((isbclkdrvss_125+(isbxdecss_125*rows)+(isbymuxoffss_125*bits))*1.08)/1000),6);
		  isbtt_25     = roundDouble(((isbclkdrvtt_25+(isbxdectt_25*rows)+(isbymuxofftt_25*bits))*1.20)/1000,6);
		  isbff_n40   = roundDouble(((isbclkdrvff_n40+(isbxdecff_n40*rows)+(isbymuxoffff_n40*bits))*1.32)/1000,6);
		  isbff_125  = roundDouble(((isbclkdrvff_125+(isbxdecff_125*rows)+(isbymuxoffff_125*bits))*1.32)/1000,6);  
		  isbff_0      = roundDouble(((isbclkdrvff_0+(isbxdecff_0*rows)+(isbymuxoffff_0*bits))*1.32)/1000,6);
		  Message.print("ROM isbff_125: "+isbff_125+"\nisbclkdrvff_125: "+isbclkdrvff_125+"\nisbxdecff_125: "+isbxdecff_125+"\nisbymuxoffff_125: "+isbymuxoffff_125+"\nrows: "+rows+" bits "+bits);
	  }  
	  // There are no ss_1.00_85 currents here, so those slots are 0; the delays are 0 except for
	  // S55NLLGVMH.
	  final Params param = new Params(tass40_r, tass125_r, tass85_r, tass40_f, tass125_f, tass85_f, tatt_r, tatt_f, taff40_r, taff40_f, taff0_r, taff0_f, taff125_r, taff125_f, tass40, tass125, tass85, tatt, taff40, taff125, taff0,
			  iccwss_n40, iccwss_125, 0, iccrss_125, 0, iccrss_n40, iccwtt_25, iccrtt_25, iccwff_n40, iccrff_n40, iccwff_0, iccrff_0, iccwff_125, iccrff_125, isbss_n40, isbss_125, 0, isbtt_25, isbff_0, isbff_n40, isbff_125,
			  tccss40, tccss125, tccss85, tcctt, tccff125, tccff0, tccff40, Tdelayff125, Tdelayff0, Tdelayff40, Tdelayss125, Tdelayss85, Tdelayss40, Tdelaytt, prefix);
	  // Clock high and low times are set after construction, and get_table reads them back through
	  // the getters.
	  param.setTclkHL(tclkhss_n40, tclkhss_125, tclkhss_85, tclkhtt_25, tclkhff_n40, tclkhff_0, tclkhff_125, tclklss_n40, tclklss_125, tclklss_85, tclkltt_25, tclklff_n40, tclklff_0, tclklff_125);
	  // Each lib table is keyed "lt" + r/f + corner and shifted to the access time Params returns
	  // for that corner and edge. popLibTable reads the still-open workbook.
	  Final_Data.put("ltrss40", popLibTable(param.getTarss_n40(), "rise", "ss_1.08_-40"));
	  Final_Data.put("ltfss40", popLibTable(param.getTafss_n40(), "fall", "ss_1.08_-40"));
  
	  Final_Data.put("ltrss125", popLibTable(param.getTarss_125(), "rise", "ss_1.08_125"));
	  Final_Data.put("ltfss125", popLibTable(param.getTafss_125(), "fall", "ss_1.08_125"));
  
	  Final_Data.put("ltrff125", popLibTable(param.getTarff_125(), "rise", "ff_1.32_125"));
	  Final_Data.put("ltfff125", popLibTable(param.getTafff_125(), "fall", "ff_1.32_125"));
  
	  Final_Data.put("ltrff40", popLibTable(param.getTarff_n40(), "rise", "ff_1.32_-40"));
	  Final_Data.put("ltfff40", popLibTable(param.getTafff_n40(), "fall", "ff_1.32_-40"));
  
	  Final_Data.put("ltrff0", popLibTable(param.getTarff_0(), "rise", "ff_1.32_0"));
	  Final_Data.put("ltfff0", popLibTable(param.getTafff_0(), "fall", "ff_1.32_0"));
  
	  Final_Data.put("ltrtt", popLibTable(param.getTartt_25(), "rise", "tt_1.2_25"));
	  Final_Data.put("ltftt", popLibTable(param.getTaftt_25(), "fall", "tt_1.2_25"));	  
	  
	  // get_table reads this Params object back from Final_Data, so it has to be stored before
	  // get_table runs.
	  Final_Data.put("param",         param);
	  // The same Params period getters are stored twice: with 1.0 as min_period_* and with 0.8 as
	  // tcyc_*.
	  Final_Data.put("min_period_ff0",   param.getTcycff_0(1.0));
	  Final_Data.put("min_period_ff40",   param.getTcycff_n40(1.0));
	  Final_Data.put("min_period_ff125",  param.getTcycff_125(1.0));
	  Final_Data.put("min_period_ss40",  param.getTcycss_n40(1.0));
	  Final_Data.put("min_period_ss125",  param.getTcycss_125(1.0));
	  Final_Data.put("min_period_tt25",  param.getTcyctt_25(1.0));
	  Final_Data.put("tcyc_ss40",  param.getTcycss_n40(0.8));
	  Final_Data.put("tcyc_ss125",  param.getTcycss_125(0.8));
	  Final_Data.put("tcyc_ff0",   param.getTcycff_0(0.8));
	  Final_Data.put("tcyc_ff40",   param.getTcycff_n40(0.8));
	  Final_Data.put("tcyc_ff125",  param.getTcycff_125(0.8));
	  Final_Data.put("tcyc_tt25",  param.getTcyctt_25(0.8));
	  // hold_setup fills the fall and rise maps that get_table iterates, so both hold_setup calls
	  // must come before get_table.
	  hold_setup("hold");
	  hold_setup("setup");
	  get_tran ();  
	  get_table ();  
  }
  
  /**
   * Builds two report arrays. data holds rows of a label plus six corner values in the corner
   * order below. pdf_data holds rows of a label, a description and twelve cells, where each value
   * is followed by a blank. Each pin adds two rows from index 6 in data and from 0 in pdf_data. sk
   * then shifts the clock and current rows to fit the pin count.
   */
  void get_table () {
	  // Row count of pdf_data: 11 by default and 13 with bit-write. S55NLLGDPH gets 13, or 14 with
	  // bit-write, for its extra Tcc row.
	  int dp_pdf_data_row = 11;
	  if (prefix.contains("S55NLLGDPH")) { 
		  if (bitwrite) { dp_pdf_data_row=14; }
		  else { dp_pdf_data_row=13; }
	  } else if (bitwrite) { dp_pdf_data_row=13; }
	  else { dp_pdf_data_row=11; }
	  
	  Object[][] data = new Object[21][7];
	  String[][] pdf_data = new String[dp_pdf_data_row][14];
	  String[]   corner = {"ss_1.08_-40", "ss_1.08_125", "ff_1.32_-40", "ff_1.32_0", "ff_1.32_125", "tt_1.2_25"};
	  String[]   pins   = {"_address", "_data", "_wen", "_cen"};
	  int sk      = 0;
	  
	  // Three pins instead of four: two fewer data rows, so sk = -2 gives 19 rows, and the tail
	  // rows start at 12.
	  if (prefix.contains("S55NLLG2PH")) {
		  sk       = -2;
		  data     = new Object[19][7];
		  pdf_data = new String[dp_pdf_data_row][12];
		  pins     = new String[]{"_address", "_data", "_cen"};
	  }
	  // Two pins and no icc or iccw rows, so the table shrinks to 15 rows with sk = -4.
	  if (prefix.contains("S55NLLGVMH")) {
		  sk       = -4;
		  data     = new Object[15][7];
		  pdf_data = new String[dp_pdf_data_row][9];
		  pins     = new String[]{"_address", "_cen"};
	  }		  
	  // bit-write adds the _bwen hold and setup rows
	  if (bitwrite && !prefix.contains("S55NLLGVMH")) {
		  // Five pins push the tail down by two rows, giving 23 rows. For S55NLLG2PH bit-write
		  // replaces wen with bwen, keeping four pins and sk = 0.
		  sk = 2;
		  data = new Object[23][7];
		  pins = new String[]{"_address", "_data", "_bwen", "_wen", "_cen"};
		  if (prefix.contains("S55NLLG2PH")) {
			  sk=0;
			  data = new Object[21][7];
			  pins = new String[]{"_address", "_data", "_bwen", "_cen"};
		  }
	  }
	  //*********************Data table*****************
	  data[0]  = new Object[]{"volt", 1.08, 1.08, 1.32, 1.32, 1.32, 1.2};        
	  data[1]  = new Object[]{"temp(C)", -40, 125, -40, 0, 125, 25};
	  data[2]  = new Object[]{"dx (um)", chipx, null, null, null, null, null};
	  data[3]  = new Object[]{"dy (um)", chipy, null, null, null, null, null};
	  data[4]  = new Object[]{"tcyc(ns)", ((Params) Final_Data.get("param")).getTcycss_n40(1.0), ((Params) Final_Data.get("param")).getTcycss_125(1.0), 
			  ((Params) Final_Data.get("param")).getTcycff_n40(1.0), ((Params) Final_Data.get("param")).getTcycff_0(1.0),
			  ((Params) Final_Data.get("param")).getTcycff_125(1.0), ((Params) Final_Data.get("param")).getTcyctt_25(1.0)};
	  data[5]  = new Object[]{"ta", ((Params) Final_Data.get("param")).getTass_n40(), ((Params) Final_Data.get("param")).getTass_125(), ((Params) Final_Data.get("param")).getTaff_n40(), ((Params) Final_Data.get("param")).getTaff_0(),
			  ((Params) Final_Data.get("param")).getTaff_125(), ((Params) Final_Data.get("param")).getTatt_25()};
	  
	  // The clock times are converted to strings here, while the ta and current rows keep numeric
	  // objects.
	  data[14+sk] = new Object[]{"tckh", ((Params) Final_Data.get("param")).getTclkhss_n40()+"", ((Params) Final_Data.get("param")).getTclkhss_125()+"", ((Params) Final_Data.get("param")).getTclkhff_n40()+"", 
	    		                        ((Params) Final_Data.get("param")).getTclkhff_0()+"", ((Params) Final_Data.get("param")).getTclkhff_125()+"", ((Params) Final_Data.get("param")).getTclkhtt_25()+""};
	  data[15+sk] = new Object[]{"tckl", ((Params) Final_Data.get("param")).getTclklss_n40()+"", ((Params) Final_Data.get("param")).getTclklss_125()+"", ((Params) Final_Data.get("param")).getTclklff_n40()+"", 
                                            ((Params) Final_Data.get("param")).getTclklff_0()+"", ((Params) Final_Data.get("param")).getTclklff_125()+"", ((Params) Final_Data.get("param")).getTclkltt_25()+""};
	  data[16+sk] = new Object[]{"tckr", "1.000", "1.000", "0.500", "0.500", "0.500", "0.600"};
	  
	  // S55NLLGVMH reports only iccr and isb, matching its zeroed write currents.
	  if(!prefix.contains("S55NLLGVMH")) {
		  data[17+sk] = new Object[]{"icc", ((Params) Final_Data.get("param")).getIccss_n40(), ((Params) Final_Data.get("param")).getIccss_125(), ((Params) Final_Data.get("param")).getIccff_n40(), 
				  ((Params) Final_Data.get("param")).getIccff_0(), ((Params) Final_Data.get("param")).getIccff_125(), ((Params) Final_Data.get("param")).getIcctt_25()};
	  
	      data[18+sk] = new Object[]{"iccr", ((Params) Final_Data.get("param")).getIccrss_n40(), ((Params) Final_Data.get("param")).getIccrss_125(), ((Params) Final_Data.get("param")).getIccrff_n40(), 
	        		                       ((Params) Final_Data.get("param")).getIccrff_0(), ((Params) Final_Data.get("param")).getIccrff_125(), ((Params) Final_Data.get("param")).getIccrtt_25()};
	      data[19+sk] = new Object[]{"iccw", ((Params) Final_Data.get("param")).getIccwss_n40(), ((Params) Final_Data.get("param")).getIccwss_125(), ((Params) Final_Data.get("param")).getIccwff_n40(), 
	        		                       ((Params) Final_Data.get("param")).getIccwff_0(), ((Params) Final_Data.get("param")).getIccwff_125(), ((Params) Final_Data.get("param")).getIccwtt_25()};
	  
	      data[20+sk] = new Object[]{"isb(mW)", ((Params) Final_Data.get("param")).getIsbss_n40(), ((Params) Final_Data.get("param")).getIsbss_125(), ((Params) Final_Data.get("param")).getIsbff_n40(), 
	        		                       ((Params) Final_Data.get("param")).getIsbff_0(), ((Params) Final_Data.get("param")).getIsbff_125(), ((Params) Final_Data.get("param")).getIsbtt_25()};
	  } else {
		  data[17+sk] = new Object[]{"iccr", ((Params) Final_Data.get("param")).getIccrss_n40(), ((Params) Final_Data.get("param")).getIccrss_125(), ((Params) Final_Data.get("param")).getIccrff_n40(), 
                      ((Params) Final_Data.get("param")).getIccrff_0(), ((Params) Final_Data.get("param")).getIccrff_125(), ((Params) Final_Data.get("param")).getIccrtt_25()};
		  data[18+sk] = new Object[]{"isb(mW)", ((Params) Final_Data.get("param")).getIsbss_n40(), ((Params) Final_Data.get("param")).getIsbss_125(), ((Params) Final_Data.get("param")).getIsbff_n40(), 
				  ((Params) Final_Data.get("param")).getIsbff_0(), ((Params) Final_Data.get("param")).getIsbff_125(), ((Params) Final_Data.get("param")).getIsbtt_25()};	  
	  } 

	  //*********************PDF table*****************
	  pdf_data[8+sk] = new String[]{"Tckh", "Clock High", ((Params) Final_Data.get("param")).getTclkhss_n40()+"",   "" ,  ((Params) Final_Data.get("param")).getTclkhss_125()+"", 
			  					    ""              ,         ((Params) Final_Data.get("param")).getTclkhff_n40()+"",  "" ,  ((Params) Final_Data.get("param")).getTclkhff_0()+"",
			  					    ""              ,         ((Params) Final_Data.get("param")).getTclkhff_125()+"", "" ,  ((Params) Final_Data.get("param")).getTclkhtt_25()+"", ""};
	  pdf_data[9+sk] = new String[]{"Tckl", "Clock Low", ((Params) Final_Data.get("param")).getTclklss_n40()+"",   "" ,  ((Params) Final_Data.get("param")).getTclklss_125()+"", 
			  										    "",        ((Params) Final_Data.get("param")).getTclklff_n40()+"",  "" ,  ((Params) Final_Data.get("param")).getTclklff_0()+"",
			    										    "",        ((Params) Final_Data.get("param")).getTclklff_125()+"", "" ,  ((Params) Final_Data.get("param")).getTclkltt_25()+"",""};
	  pdf_data[10+sk] =new String[]{"Tckr", "Clock Rise Skew", "", "1.000", "", "1.000", "", "0.500", "", "0.500", "", "0.500", "", "0.600"};
	  
	  // Only S55NLLGDPH gets the clock-collision row, placed right after Tckr.
	  if (prefix.contains("S55NLLGDPH")) {
		  pdf_data[11+sk] = new String[]{"Tcc", "Clock Collision", String.valueOf(((Params) Final_Data.get("param")).getTccss_n40()), "",
				                          String.valueOf(((Params) Final_Data.get("param")).getTccss_125()), "",
				                          String.valueOf(((Params) Final_Data.get("param")).getTccff_n40()), "",
				                          String.valueOf(((Params) Final_Data.get("param")).getTccff_0()), "",
				                          String.valueOf(((Params) Final_Data.get("param")).getTccff_125()), "",
				                          String.valueOf(((Params) Final_Data.get("param")).getTcctt_25()),""};
	  }
	  String fr  = "";
	  String cc = ""; 
	  String [] tmp_hold = new String[6];
	  String [] tmp_setup = new String[6];
	  String [] pdf_hold = new String[12];
	  String [] pdf_setup = new String[12];

	  int index1  = 0;
	  int index2  = 0;
	  int data_index = 6;
	  int pdf_index = 0;
	  int pdf_index1 = 0;
	  int pdf_index2 = 0;
	  
	  // For each pin, each corner in order is matched against every fall-map key containing the
	  // pin and corner text. Matching hold/setup "table" keys append max(fall, rise) to the
	  // six-entry arrays, and "pdf" keys append the maximum plus a blank to the twelve-entry
	  // arrays. The rise value is found by replacing "_fall" with "_rise". This assumes exactly
	  // one key per pin and corner, otherwise the fixed-size arrays under- or overfill.
	  for (String p : pins) {
		  index1 = index2 = pdf_index1 = pdf_index2 = 0;
		  // "_wen" is checked before "_bwen"; a "_bwen" string does not contain "_wen", so each
		  // pin still gets its own code.
		  if      (p.contains("_address")) {cc = "a";}
		  else if (p.contains("_data"))    {cc = "d";}
		  else if (p.contains("_wen"))     {cc = "w";}
		  else if (p.contains("_bwen"))    {cc = "bw";}
		  else if (p.contains("_cen"))     {cc = "c";}
		  else                             {cc = "null";}
		  for (String c : corner) {
			  Set<String> keys = Table_Pdf_Data_fall.keySet();
			  Iterator<String> it_keys =keys.iterator();					
			  while(it_keys.hasNext()) {
				  String rr =  it_keys.next();
				  if ( rr.contains("hold_table") && rr.contains(c) && rr.contains(p) ) {
					  fr = rr.replace("_fall","_rise");
					  String s1 = (String) Table_Pdf_Data_fall.get(rr);
					  double d1 = Double.parseDouble(s1);
					  String s2 = (String) Table_Pdf_Data_rise.get(fr);
					  double d2 = Double.parseDouble(s2);
					  if (d1 >d2) {
						  tmp_hold[index1++] = df.format(d1);	  
					  } else {
						  tmp_hold[index1++] = df.format(d2);
					  }

				  } else if (  rr.contains("setup_table") && rr.contains(c) && rr.contains(p) ) {
					  fr = rr.replace("_fall","_rise");
					  String s1 = (String) Table_Pdf_Data_fall.get(rr);
					  double d1 = Double.parseDouble(s1);
					  String s2 = (String) Table_Pdf_Data_rise.get(fr);
					  double d2 = Double.parseDouble(s2);
					  if (d1 > d2) {
						  tmp_setup[index2++] = df.format(d1);	  
					  } else {
						  tmp_setup[index2++] = df.format(d2);
					  }
				  }

				  if (rr.contains("hold_pdf") && rr.contains(c) && rr.contains(p)) {
					  fr = rr.replace("_fall","_rise");
					  String s1 = (String) Table_Pdf_Data_fall.get(rr);
					  double d1 = Double.parseDouble(s1);
					  String s2 = (String) Table_Pdf_Data_rise.get(fr);
					  double d2 = Double.parseDouble(s2);
					  if (d1 >d2) {
						  pdf_hold[pdf_index1++] = df.format(d1);
						  pdf_hold[pdf_index1++] = "";
					  } else {
						  pdf_hold[pdf_index1++] = df.format(d2);
						  pdf_hold[pdf_index1++] = "";
					  }

				  } else if (  rr.contains("setup_pdf") && rr.contains(c) && rr.contains(p) ) {
					  fr = rr.replace("_fall","_rise");
					  String s1 = (String) Table_Pdf_Data_fall.get(rr);
					  double d1 = Double.parseDouble(s1);
					  String s2 = (String) Table_Pdf_Data_rise.get(fr);
					  double d2 = Double.parseDouble(s2);
					  if (d1 > d2) {
						  pdf_setup[pdf_index2++] = df.format(d1);
						  pdf_setup[pdf_index2++] = "";
					  } else {
						  pdf_setup[pdf_index2++] = df.format(d2);
						  pdf_setup[pdf_index2++] = "";
					  }
				  }
			  }
		  }

		  // The data table lists hold before setup for each pin, while the pdf table below lists
		  // setup before hold.
		  data[data_index++] = add(cc, "h", tmp_hold);
		  data[data_index++] = add(cc, "s", tmp_setup);
		  
		  pdf_data[pdf_index++] = add_pdf_data(cc, "s", "Setup", pdf_setup);
		  pdf_data[pdf_index++] = add_pdf_data(cc, "h",  "Hold" , pdf_hold);

		  // The previous arrays are now referenced by the stored rows, so new ones are needed for
		  // the next pin.
		  tmp_hold = new String[6];
		  tmp_setup = new String[6];
		  
		  pdf_hold = new String[12];
		  pdf_setup = new String[12];
	  }
	  Final_Data.put("datatable", data);
	  Final_Data.put("pdftable", pdf_data);
  }
  
  /**
   * Produces a seven-cell row: the label "T"+cc+hs, for example "Tah", then six corner values.
   * Entries for corners with no matching key stay null.
   */
  String[] add (String cc, String hs, String [] data) {
	  String[] newarray = new String[7];
	  newarray[0] = "T"+cc+hs;
	  for (int i = 0; i < 6; i++) {
		  newarray[i+1] = data[i];
	  }	  
	  return newarray;	  
  }
  /**
   * Produces a fourteen-cell row: the code, for example "Tas", a description such as "Address
   * Setup", and the twelve value/blank cells. A cc other than a, d, c, w or bw leaves the
   * description null.
   */
  String[] add_pdf_data (String cc, String s, String hs, String [] data) {
	  String[] newarray = new String[14];
	  newarray[0] = "T" + cc + s;
      if (cc.equals("a"))  { newarray[1] = "Address " + hs; }
      else if (cc.equals("d"))  { newarray[1] = "Data " + hs; }
      else if (cc.equals("c"))  { newarray[1] = "Chip Enable " + hs; }
      else if (cc.equals("w"))  { newarray[1] = "Write Enable " + hs; }
      else if (cc.equals("bw")) { newarray[1] = "Bit-write Enable " + hs; }
	  
	  for (int i = 0; i < 12; i++) {
		  newarray[i+2] = data[i];
	  }	  	  
	  return newarray;	  
  }
}
