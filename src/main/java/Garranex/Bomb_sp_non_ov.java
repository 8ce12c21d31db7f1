/*
 * Reads memory characterization spreadsheets through the jxl library and turns them into
 * per-corner timing, current and table data for one configuration of words, ymux and bits. The
 * constructor derives rows and cols and runs subclass hooks that set margins, frequency and
 * ioarray. Callers then set s1s0, s3s2, chip size and prefix, open the workbook with getDataBase
 * and call get_DataMap. get_DataMap runs sheet readers that each point the shared sheet field at
 * one worksheet and store raw numbers in DataMap; Ca_ta_power_data then interpolates them, builds
 * a Params object and fills Final_Data, which is returned. rowinc, colinc, maxCol and minCol are
 * filled by the early readers and reused by later steps, and several failures end the JVM through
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
 * Abstract base whose subclasses answer the memory-type questions (isSRAM, isdp, is2p), assign the
 * margin, frequency and ioarray fields from the constructor, and supply the increment arrays and
 * row and column counts used for interpolation. Every reader reassigns the shared sheet field, so
 * two calls running at once on one instance would read from each other's sheet.
 */
public abstract class Bomb_sp_non_ov {

    /**
     * Set by getDataBase; every reader calls wb.getSheet on it, so getDataBase must run first or
     * those calls throw NullPointerException.
     */
    Workbook wb;
    /**
     * The worksheet the current reader works on. Each reader reassigns it before use, and the
     * helpers get_rowcolinc, getDataArray, findLabelRow and getPowerValue read whatever sheet
     * their caller selected last.
     */
    Sheet sheet;
    /**
     * Offset selector: get_delay moves down s1s0*2 rows, get_clk_emclk skips s1s0 groups of size+1
     * rows, and get_power uses it as the low two bits of the power setting, where a value above 3
     * would overlap the s3s2 part. It stays 0 until setS1S0 is called.
     */
    int s1s0;
    /**
     * Used as the number before the slash in the labels findLabelRow searches for, such as "1/64",
     * and as the upper part of the power setting.
     */
    int s3s2;
    /**
     * Selects the anchor label "Y"+ymux in each sheet (ymux 8 looks for "Y8"), divides words into
     * rows, and triggers the fixed Ta additions for 16 and 4 in Ca_ta_power_data.
     */
    public int ymux;
    public int words;
    public int bits;
    /**
     * rows = words / ymux by integer division and cols = bits * ymux; words 1024, ymux 8 and bits
     * 32 give 128 and 256. rows feeds the standby current and the Ta additions and cols the
     * dynamic current, while the interpolation itself uses get_row instead.
     */
    int rows;
    int cols;
    /**
     * Name stem of the workbook (libpath + "reffile/" + prefix + "_Crit_en"), also passed into
     * Params and tested by substring in get_table. If it is still null when getDataBase runs,
     * string concatenation puts the text "null" into the path.
     */
    String prefix;
    /**
     * When true for an SRAM, get_table adds the bit-write enable pin and its rows; for every
     * memory type it also enlarges the pdf table.
     */
    public boolean bitwrite = false;
    /**
     * Chip dimensions that are only copied into the dx and dy rows of the data table; they stay
     * 0.0 unless setChipSize is called first.
     */
    double chipx;
    double chipy;
    /**
     * Distinct increments read once from column 1 of a sheet: colinc by get_sack1_q, rowinc by
     * whichever of get_clk_emclk or get_emclk_sack1_wl_open runs first. Their sizes set how many
     * values each data array holds, so the arrays line up index by index with these lists.
     */
    ArrayList<Double> colinc = new ArrayList<>();
    ArrayList<Double> rowinc = new ArrayList<>();
    /**
     * Raw values read from the sheets, keyed "<sheet>_<header>" plus a suffix, holding Double or
     * double[]. The map is a raw type, so Ca_ta_power_data casts each read, and a key that was
     * never stored yields null, which the (double) unboxing cast turns into a
     * NullPointerException.
     */
    HashMap DataMap = new HashMap();
    /**
     * Output map returned by get_DataMap, holding mixed types: Doubles, String[] and String[][]
     * tables, the Params object and the summary tables. It is never cleared, so a second run
     * overwrites keys in place.
     */
    HashMap Final_Data = new HashMap();
    /**
     * Fall and rise summary values from hold_setup, keyed "<class>_table_<corner>_<pin>" and
     * "<class>_pdf_<corner>_<pin>" with the corner text unchanged; get_table finds each rise entry
     * by swapping "_fall" for "_rise" in a fall key.
     */
    HashMap Table_Pdf_Data_fall = new HashMap();
    HashMap Table_Pdf_Data_rise = new HashMap();
    /**
     * Three decimals with Locale.ROOT symbols, so the decimal separator is always '.', which lets
     * get_table feed formatted strings back into Double.parseDouble under any default locale.
     */
    DecimalFormat df = new DecimalFormat("###0.000", DecimalFormatSymbols.getInstance(Locale.ROOT));
    public static boolean SRAM = true;
    /**
     * Divides the clock, xdec and ymux terms of each dynamic current; setFrequency may replace the
     * default 50, and a zero would make those currents infinite.
     */
    public int Frequency = 50;
    /**
     * Multiply the seven non-SRAM delays; with the default 0.000 every delay passed to Params is 0
     * unless setDelayMargin assigns another value.
     */
    double delay_margin_ff = 0.000;
    double delay_margin_ss = 0.000;
    double delay_margin_tt = 0.000;
    /**
     * Scale each rounded Ta sum per corner family; 1.000 leaves the sum unchanged.
     */
    double ta_margin_ff = 1.000;
    double ta_margin_ss = 1.000;
    double ta_margin_tt = 1.000;
    /**
     * Divides every ixdec_off standby value; 1.000 leaves them as read, 2.0 halves them, and 0
     * would make them infinite.
     */
    double xdec_margin = 1.000;
    /**
     * Per-corner setup and hold margins assigned through setSetupHoldMargin; hold_setup adds
     * setup_margin_tt to ss and tt entries of both the hold and setup grids, except for CEN pins.
     */
    double setup_margin_ff = 0.000;
    double setup_margin_ss = 0.000;
    double setup_margin_tt = 0.000;
    double hold_margin_ff = 0.000;
    double hold_margin_ss = 0.000;
    double hold_margin_tt = 0.000;
    /**
     * Divides the ymux read, write and standby currents to get a per-IO share before they are
     * multiplied by bits.
     */
    int ioarray = 32;

    /**
     * This class's field initializers have already run when these hooks are called, so each hook
     * overrides the defaults above. Subclass field initializers run only after this constructor
     * returns, so a hook that reads a subclass field sees that field's default value. ymux must be
     * non-zero, because words / ymux is integer division.
     */
    public Bomb_sp_non_ov(int words, int ymux, int bits) {
        this.words = words;
        this.ymux = ymux;
        this.bits = bits;
        // Integer division truncates: words 1000 with ymux 16 gives 62 rows.
        rows = words / ymux;
        cols = bits * ymux;
        setMemType();
        setDelayMargin();
        setTaMargin();
        setXdecMargin();
        setFrequency();
        setIoarray();
        setSetupHoldMargin(); 
    }

    /**
     * Must be called before get_DataMap, because get_delay, get_clk_emclk and get_power read s1s0
     * while loading.
     */
    public void setS1S0(int s1s0) {
        this.s1s0 = s1s0;
    }

    /**
     * Must be set before get_DataMap; get_emclk_sack1_wl_open and get_power use it to pick label
     * rows and power blocks.
     */
    public void setS3S2(int s3s2) {
        this.s3s2 = s3s2;
    }

    /**
     * These values go straight into the data table built by get_table; nothing else reads them.
     */
    public void setChipSize(double chipx, double chipy) {
        this.chipx = chipx;
        this.chipy = chipy;
    }
    
    /**
     * isSRAM decides whether get_delay runs, which pins hold_setup keeps, which Params constructor
     * is used and the table layout in get_table; isdp and is2p turn on the tcc values and shape
     * get_table.
     */
    abstract boolean isSRAM();
    abstract boolean isdp();
    abstract boolean is2p();
    /**
     * These setters are called from the constructor in this order, before subclass fields are
     * initialized.
     */
    abstract void setMemType();
    abstract void setDelayMargin();
    abstract void setSetupHoldMargin();
    abstract void setTaMargin();
    abstract void setXdecMargin();
    abstract void setFrequency();
    abstract void setIoarray();

    /**
     * Writes the static Message.on flag, so the setting is shared by every instance rather than
     * held by this one.
     */
    public void printProcess(boolean b) {
        Message.on = b;
    }
    
    /**
     * libpath must end with a separator, because "reffile/" is appended directly, and prefix must
     * already be set. A file on disk is used in preference to the classpath resource of the same
     * name. A failure is printed and ends the process with status 1.
     */
    public void getDataBase(String libpath) {
        try {            
            // With libpath "lib/" and a prefix P the file looked up is "lib/reffile/P_Crit_en",
            // and the classpath fallback uses the absolute resource "/reffile/P_Crit_en" from the
            // classpath root.
            String datapath = libpath+ "reffile/" + prefix + "_Crit_en";
            File f = new File(datapath);
            if(f.exists()) {                
                wb = Workbook.getWorkbook(f);
            }
            else {
                wb = Workbook.getWorkbook(this.getClass().getResourceAsStream("/reffile/" + prefix + "_Crit_en"));
            }
        } catch (Exception e) {
            System.out.println("Error: not find DataBase!");
            e.printStackTrace();
            System.exit(1);
        }
    }

    
    /**
     * Each reader returns early when its sheet lacks the anchor label, storing nothing; the
     * absence only shows later, when Ca_ta_power_data casts the missing key. The returned map is
     * the Final_Data field itself, not a copy.
     */
    public HashMap get_DataMap()throws IOException{

        // Runs first so rowinc is filled from the clk_emclk sheet; the emclk_sack1 and wl_open
        // arrays read later use that same length.
        get_clk_emclk("clk_emclk");
        // The delay keys read here are consumed by Ca_ta_power_data only under the same !isSRAM
        // condition.
        if(!isSRAM()) {
            get_delay(); //non-SRAM delays
        }
        get_sack1_q();
        // Both calls share maxCol and minCol; the first computes maxCol and the second finds it
        // already at or above bits, so both sheets use the same pair.
        get_emclk_sack1_wl_open("emclk_sack1");
        get_emclk_sack1_wl_open("wl_open");
		// Stores the power_ keys that Ca_ta_power_data reads for clock high and low times and for
		// the currents.
		get_power();
        Ca_ta_power_data();
        return Final_Data;
    }
    
   
    /**
     * Walks down column start_col from start_row, parsing each cell as a number and appending it
     * if not already present; it stops at an empty cell, a cell containing "row", or the sheet
     * edge, where getCell throws the caught ArrayIndexOutOfBoundsException. For a column 32, 64,
     * 64, 128, "" it appends 32, 64 and 128. Non-numeric text throws NumberFormatException to the
     * caller. It appends without clearing rcinc, so callers run it only when the list is empty.
     */
    void get_rowcolinc(ArrayList<Double> rcinc, int start_col, int start_row) {
        try {
            while (true) {
                // The post-increment makes the next pass read the row below; start_row is a local
                // copy, so the caller's value is untouched.
                Cell cell = sheet.getCell(start_col, start_row++);
                String content = cell.getContents();

                // A cell whose text contains "row", such as a label placed below the numbers, ends
                // the list just as an empty cell does.
                if (content.equals("") || content.contains("row") || content == null) {
                    break;
                } else {

                    double d = Double.parseDouble(content);
                    // contains compares Double values, so "64" and "64.0" in different cells both
                    // parse to 64.0 and count as one increment.
                    if (!rcinc.contains(d)) {
                        rcinc.add(d);
                        Message.print(d + " "); //print row value
                    }
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
        }

    }
    
    
    /**
     * Reads one scalar per three-column block of the "delay" sheet, anchored at the fixed label
     * "Y16" whatever ymux is. The header one row below the anchor names the key, and the value
     * sits one column right at row gr+3+s1s0*2, so s1s0 1 reads row gr+5. Values are scaled by
     * 1e9, so 1.5e-9 is stored as 1.5. Every block up to the last column must hold a number there,
     * since an empty cell makes parseDouble throw.
     */
    public void get_delay() {
        sheet = wb.getSheet("delay");
        // findCell returns the first cell whose text matches the label, or null; with no anchor
        // the method returns and DataMap gets no delay keys.
        Cell cell = sheet.findCell("Y16");

        if (cell == null) {
            return;
        }

        int gr = cell.getRow();
        int gc = sheet.getColumns();

        // Steps three columns at a time across the full sheet width, starting at column 0 rather
        // than at the anchor's column.
        for (int m = 0; m < gc; m += 3) {
            cell = sheet.getCell(m, gr + 1);
            String content = cell.getContents();
            String key = "delay_" + content;
            cell = sheet.getCell(m + 1, gr + 3 + s1s0 * 2);
            double d = Double.parseDouble(cell.getContents()) * 1e9;
            DataMap.put(key, d);
        }

    }

    /**
     * Loads one double[] per four-column block of the given sheet, keyed _class + "_" + header,
     * for example "clk_emclk_tt_1.2_25". Each block stacks one group of size+1 rows per s1s0
     * value, so reading starts at gr+3+s1s0*(size+1): with five increments and s1s0 2 that is
     * gr+15. Values come from column m+2 and line up index by index with rowinc.
     */
    public void get_clk_emclk(String _class) {
        sheet = wb.getSheet(_class);
        Cell cell = sheet.findCell("Y" + ymux);

        if (cell == null) {
            return;
        }
        int gr = cell.getRow();
        int gc = sheet.getColumns();
        
        // Only the first reader to run fills rowinc; later sheets are read with the same
        // increments, taken from column 1 starting at gr+3.
        if (rowinc.isEmpty()) {
            Message.print("\ngetting rows data....\n");
            get_rowcolinc(rowinc, 1, gr + 3);
        }

        // An empty rowinc would leave every array empty and give lookUp nothing to index, so the
        // run stops here.
        if (rowinc.isEmpty()) {
            System.out.println("Error: get_clk_emclk rowsinc is empty!");
            // This ends the whole JVM with status 1.
            System.exit(1);
        }
        Message.print("\ngetting " + _class + " data....\n");

        int size = rowinc.size();
        // Four columns per block across the full width; nothing checks for an empty header here,
        // so each block start must carry a header and numbers below it.
        for (int m = 0; m < gc; m += 4) {

            cell = sheet.getCell(m, gr + 1);
            String content = cell.getContents();
            String key = _class + "_" + content;
            Message.print("\tgetting " + content + " data..\n");
            double[] tmp = getDataArray(size, m + 2, gr + 3 + s1s0*(size+1));
            DataMap.put(key, tmp);
        }
        
        Message.print("getting "+_class+" data Done\n\n");

    }
    
    /**
     * Reads size cells straight down column col starting at row, scales each by 1e9 and returns
     * them in sheet order, so 2.5e-10 becomes 0.25. An empty or non-numeric cell throws
     * NumberFormatException and is not caught here.
     */
    double[] getDataArray(int size, int col, int row) {
        Message.print("\tcol: "+col+" row: "+row+"\n");
        double[] tmp = new double[size];
        for (int i = 0; i < size; i++) {
            Cell cell = sheet.getCell(col, row + i);           
            double d = Double.parseDouble(cell.getContents()) * 1e9;
            tmp[i] = d;
            Message.print(d+ " ");
        }
        Message.print("\n");
        return tmp;
    }
    
    /**
     * Loads fall and rise arrays from the "sack1_q" sheet, five columns per block with fall in
     * column m+2 and rise in m+3, both starting at gr+3 with no s1s0 offset. The arrays are keyed
     * with "_tqf" and "_tqr" and hold one entry per colinc value, which Ca_ta_power_data
     * interpolates against bits rather than rows.
     */
    public void get_sack1_q() {
        String _class = "sack1_q";
        sheet = wb.getSheet(_class);
        Cell cell = sheet.findCell("Y" + ymux);

        if (cell == null) {
            return;
        }

        int gr = cell.getRow();
        int gc = sheet.getColumns();
        
        // colinc comes from this sheet's column 1 and is kept apart from rowinc, so the column
        // increments may differ from the row increments in count and values.
        if(colinc.isEmpty()) {
            Message.print("\ngetting cols data....\n");
            get_rowcolinc(colinc, 1, gr+3);
        }
        
        // An empty colinc ends the JVM here with status 0.
        if(colinc.isEmpty()) {
            System.out.println("Unknown Error: get_sack1_q colinc is empty!");
            System.exit(0);
        }
        Message.print("\ngetting " + _class + " data....\n");
        int size = colinc.size();
        // Five columns per block; fall and rise come from adjacent columns of the same block and
        // share the starting row.
        for (int m = 0; m < gc; m += 5) {
            cell = sheet.getCell(m, gr + 1);
            String content = cell.getContents();            
            String key = _class + "_" + content;
            Message.print("\tgetting " + content + " data..\n");
            double[] tmpf = getDataArray(size, m+2, gr+3);
            double[] tmpr = getDataArray(size, m+3, gr+3);
           
            DataMap.put(key + "_tqf", tmpf);
            DataMap.put(key + "_tqr", tmpr);
        }
        Message.print("getting "+_class+" data Done\n\n");        
    }

    
    /**
     * Returns the first row at or below startrow+2 in column startcol whose text equals setting +
     * "/" + the truncated column, so setting 1 and column 64.0 look for "1/64". A cell starting
     * with "Y" or with ff, tt or ss marks the next section; reaching one, or the sheet's last row,
     * prints an error and exits. The return 0 after System.exit is there because the compiler
     * treats exit as an ordinary call that could return.
     */
    public int findLabelRow(int setting, double column, int startrow, int startcol) {
        // The int cast drops the fraction, so 64.0 becomes "64" rather than "64.0".
        String aim = setting + "/" + (int) column;
        Message.print(aim+"\n");
        int gr = sheet.getRows();
        // The search starts two rows below startrow, skipping the anchor row and the header row
        // beneath it.
        for (int m = startrow + 2; m < gr; m++) {
            Cell cell = sheet.getCell(startcol, m);
            String content = cell.getContents();
            // The regex is anchored at the start, so "tt_1.2_25" matches but "xtt" does not; any
            // label beginning with "Y" also ends the search.
            if (content.startsWith("Y") || content.matches("^(ff|tt|ss).*")) {
                System.out.println("Error: not find " + aim);
                System.exit(0);
            }
            if (content.equals(aim))
                return m;
        }
        System.out.println("Error: not find " + aim);
        System.exit(0);
        return 0;
    }
    
    /**
     * Kept as fields so Ca_ta_power_data can reuse them for fac1 and fac2; maxCol is never reset,
     * so the power-of-two loop does its work only on the first call in an instance's life.
     */
    private int maxCol=0;
    private int minCol=0;
    /**
     * Loads _max and _min arrays from the emclk_sack1 or wl_open sheet. For each four-column block
     * it finds the label rows for s3s2 with maxCol and with minCol, then reads size values from
     * column m+2 starting one row below each label. When both labels are the same, the min array
     * is the same object as the max array.
     */
    public void get_emclk_sack1_wl_open(String _class) {
        sheet = wb.getSheet(_class);
        Cell cell = sheet.findCell("Y" + ymux);

        if (cell == null) {
            return;
        }
        int gr = cell.getRow();
        int gc = sheet.getColumns();
        
        
        // If clk_emclk already ran, rowinc is reused as it is; otherwise this sheet's column 1
        // supplies it.
        if(rowinc.isEmpty()) 
            get_rowcolinc(rowinc, 1, gr+3);       
        
        if(rowinc.isEmpty()) {
            System.out.println("Unknown Error: get_emclk_sack1_wl_open");
            System.exit(0);
        }
        
        get_col_bank();
        // smallest power of two not below bits, and the one below it
        int i = 1;
        // i starts at 1, so maxCol is at least 2: bits 24 steps through 2, 4, 8, 16, 32 and stops
        // at 32, giving minCol 16; bits 32 stops at 32 with minCol 32; bits 1 gives maxCol 2 and
        // minCol 1.
        while(maxCol<bits) {
            maxCol = (int)Math.pow(2, i++);
        }
        // If maxCol equals bits, minCol equals it too and only one label row is searched below.
        minCol = (maxCol==bits)?maxCol:maxCol/2;
        int size = rowinc.size();
        Message.print("\ngetting " + _class + " data....\n");
        for (int m = 0; m < gc; m += 4) {
            cell = sheet.getCell(m, gr + 1);
            String content = cell.getContents();            
            String key = _class + "_" + content;               

            double[] maxArray, minArray;
            // Label rows are searched in the block's first column m, below the anchor.
            int maxrow = findLabelRow(s3s2, maxCol, gr, m);
            int minrow;
            if(maxCol!=minCol)
                minrow = findLabelRow(s3s2, minCol, gr, m);
            else
                minrow = maxrow;
            Message.print("maxrow: "+maxrow + " minrow: "+minrow+"\n");
                                        
            maxArray = getDataArray(size, m+2, maxrow+1);
            if(maxrow!=minrow)
                minArray = getDataArray(size, m+2, minrow+1);
            else
                minArray = maxArray;

            // Both keys are always stored, so Ca_ta_power_data can read _max and _min without
            // checking which case applied.
            DataMap.put(key+"_max", maxArray);
            DataMap.put(key+"_min", minArray);
        } 
    }

   
    /**
     * Reads six fixed blocks four columns wide from the "sack1end_q" sheet, each giving one fall
     * scalar from column m*4+1 and one rise scalar from m*4+2 at row gr+3, both scaled by 1e9 and
     * stored as Doubles under key + "_fall" and key + "_rise".
     */
    public void get_sack1end_q() {
        String _class = "sack1end_q";
        sheet = wb.getSheet(_class);
        Cell cell = sheet.findCell("Y" + ymux);

        if (cell == null) {
            return;
        }

        int gr = cell.getRow();

        // The block count is fixed at six, with headers at columns 0, 4, 8, 12, 16 and 20, so the
        // sheet must carry all six.
        for (int m = 0; m < 6; m++) {
            cell = sheet.getCell(m * 4, gr + 1);
            String content = cell.getContents();
            String key = _class + "_" + content;
            cell = sheet.getCell(m * 4 + 1, gr + 3);
            content = cell.getContents();
            double d = Double.parseDouble(content) * 1e9;
            DataMap.put(key + "_fall", d);

            cell = sheet.getCell(m * 4 + 2, gr + 3);
            content = cell.getContents();
            d = Double.parseDouble(content) * 1e9;
            DataMap.put(key + "_rise", d);
        }
    }

    
    public void get_power() {
        String _class = "power";
        sheet = wb.getSheet(_class);
        Cell cell = sheet.findCell("Y" + ymux);
        
        if (cell == null) {
            return;
        }
        
        // s3s2 in the upper bits, s1s0 in the lower two bits
        int setting = (s3s2<<2)+s1s0;
        // With s3s2 1 and s1s0 2 the setting is 4 + 2 = 6.
        Message.print("power setting: "+setting);

        int gr = cell.getRow();
        
        // Up to seven blocks twelve columns wide, with headers at columns 0, 12, 24 and so on.
        for (int m = 0; m < 7; m++) {                        
            cell = sheet.getCell(m * 12, gr + 1); 
            String content = cell.getContents(); 
            
            // An empty header at a block start ends the loop, so sheets with fewer than seven
            // blocks are read without error.
            if(content.equals(""))
                break;
            
            String key1 = _class + "_" + content; 
            
            
            // The setting-0 pass runs first and the chosen setting second; both write the same key
            // names, so values from the chosen setting replace the first pass's values, and a name
            // present only in the first row keeps its value.
            getPowerValue(key1, 0, m*12+1, gr+2);
            // The first pass starts at gr+2 and this one at gr+4, each then offset by two rows per
            // setting.
            getPowerValue(key1, setting, m*12+1, gr+4);           
            
            
        }
    }
    /**
     * Reads a name row at row+setting*2 and the value row beneath it, moving right from col until
     * an empty name or the sheet's edge. Each value is stored as its absolute value times 1e6
     * under key1 + "_" + name, for example "power_tt_1.2_25_tckh". Setting 6 with row gr+4 starts
     * at gr+16.
     */
    private void getPowerValue(String key1, int setting, int col, int row) {
        // Each setting occupies two rows, a name row and a value row.
        int skip = row+setting*2;
        try {
            while(true) {              
                
                Cell cell = sheet.getCell(col, skip);
                String content = cell.getContents();
                
                if(content.equals(""))
                    break;

                String key2 = key1 + "_" + content;
                // col++ advances after the value cell is fetched, so the next pass reads the next
                // name to the right.
                cell = sheet.getCell(col++, skip+1);
                content = cell.getContents();            
                // Math.abs drops the sign; Ca_ta_power_data multiplies the tckh and tckl entries
                // by 1e-6, which brings them back to the magnitude read from the sheet.
                double d = Math.abs(Double.parseDouble(content) * 1e6);
                DataMap.put(key2, d);
            }
        } catch(ArrayIndexOutOfBoundsException e) {}
    }

    /**
     * Reads the hold or setup sheet in blocks ten columns wide. Each header containing ss, ff or
     * tt names a corner, and under it up to ten pins each have a label row followed by a 7x7 grid.
     * Each grid goes into Final_Data as String[7][7] under a normalized pin key, and its [0][0]
     * and [2][2] entries go into the fall or rise summary maps for get_table.
     */
    public void hold_setup(String _class) throws IOException {
        String[][] table = new String[7][7];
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
        // Ten columns per corner block across the full width, with the corner header at gr+1.
        for (int i = 0; i < gc; i += 10) {
            cell = sheet.getCell(i, gr + 1);
            String content = cell.getContents();
            
            if (!content.equals("")) {
                String corner = content;
                int m = gr + 2; //row start index
                // Empty headers and headers without a corner substring are skipped.
                if (content.contains("ss") || content.contains("ff") || content.contains("tt")) {
                    String sft = content;
                    String pin = "";
                    
                    // m moves only after a non-empty label, by nine rows; an empty label leaves m
                    // where it is, so later iterations read the same cell again and add nothing.
                    for (int k = 0; k < 10; k++) {

                        cell = sheet.getCell(i + 1, m);
                        content = cell.getContents();
                        if (!content.equals("")) {
                            
                            String pinstr = content;
                            // Spaces become underscores and the text is lowercased, so "Address
                            // Rise" becomes "address_rise".
                            pin = content.replace(" ", "_").toLowerCase(); //address_rise | CEN_fall
                            // For class "setup", corner "ss_1.08_-40" and label "Address Rise",
                            // table_key is "setup_table_ss_1.08_-40_address_rise", and the pin key
                            // after the replacements below becomes "setup_ss_108_40_a_rise".
                            table_key = _class + "_" + tab + "_" + sft + "_" + pin;
                            pdf_key = _class + "_" + pdf + "_" + sft + "_" + pin;
                            pin = _class + "_" + sft + "_" + pin;
                            
                            // For non-SRAM memories only labels containing "address" or "cen" are
                            // kept; other pins skip their nine rows without being read.
                            if(!isSRAM()) {
                                if(pin.contains("address")||pin.contains("cen"))
                                    pin=pin.replace("address", "a");
                                else {
                                    m += 9;
                                    continue;                                     
                                }
                                
                            }
                            else {
                                if(pin.contains("address"))
                                    pin = pin.replace("address", "a");
                            }                               
                            if(pin.contains("data"))
                                pin = pin.replace("data", "d");
                                                      
                            // Removing dots and dashes turns corner text such as "1.08_-40" into
                            // "108_40" in Final_Data keys, the same form get_tran produces.
                            pin = pin.replaceAll("[.-]", "");

                            double pdf_value_tmp = 0;

                            // n is the grid row and j the column, read from columns i+1 to i+7 and
                            // rows m+1 to m+7.
                            for (int n = 0; n < 7; n++) {
                                for (int j = 0; j < 7; j++) {
                                    cell = sheet.getCell(i + 1 + j, m + 1 + n);
                                    content = cell.getContents();
                                     double d;
                                    if(content.equals("")||content==null) // empty cells count as negative
                                        d=-1;
                                    else 
                                        d = Double.parseDouble(content);
                                    if(d<0) //negative setup/hold time is clamped to zero
                                        d = 0.0;
                                    // pinstr keeps the label's original case, so this CEN test is
                                    // case-sensitive. The margin is added after clamping, so an
                                    // empty or negative cell in an ss or tt corner ends up equal
                                    // to the margin.
                                    if ((corner.contains("ss") || corner.contains("tt"))&&(!pinstr.contains("CEN"))) {
                                        d += setup_margin_tt;
                                    }
                                    
                                    // [0][0] becomes the pdf summary value and [2][2], the third
                                    // row and third column, the table summary value.
                                    if(n==0&&j==0) { //table[0][0]
                                        pdf_value_tmp = d;
                                    }
                                    
                                    table[n][j] = df.format(d);
                                    if(n==2&&j==2) { //table[2][2]
                                        table_value = df.format(d);
                                    }
                                    
                                }
                            }
                            pdf_value = df.format(pdf_value_tmp);
                            // Final_Data keeps the reference to table, which is why a new array is
                            // allocated below before the next pin.
                            Final_Data.put(pin, table);
                            // A pin key containing neither "_fall" nor "_rise" is still stored in
                            // Final_Data but reaches neither summary map, so get_table never sees
                            // it.
                            if(pin.contains("_fall")) {
                                Table_Pdf_Data_fall.put(pdf_key, pdf_value);
                                Table_Pdf_Data_fall.put(table_key, table_value);
                            }
                            else if (pin.contains("_rise")) {
                                Table_Pdf_Data_rise.put(pdf_key, pdf_value);
                                Table_Pdf_Data_rise.put(table_key, table_value);
                            }
                            // Reusing the stored array would overwrite the grid just put into
                            // Final_Data.
                            table = new String[7][7];                           
                            // Moves past the label row, the seven grid rows and one more row to
                            // the next label.
                            m += 9;
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads seven fall and seven rise values per four-column block of the "tran" sheet from
     * columns m+1 and m+2, scales them by 1e9 and stores them as three-decimal strings. Keys lose
     * dashes and dots, so "tran_ss_1.08_-40" is stored as "tran_ss_108_40_fall" and
     * "tran_ss_108_40_rise".
     */
    public void get_tran() {

        String _class = "tran";
        sheet = wb.getSheet(_class);
        Cell cell = sheet.findCell("Y" + ymux);

        if (cell == null) {
            return;
        }
        int gr = cell.getRow();
        int gc = sheet.getColumns();

        String[] tmp_fall = new String[7];
        String[] tmp_rise = new String[7];

        for (int m = 0; m < gc; m += 4) {

            cell = sheet.getCell(m, gr + 1);
            String content = cell.getContents();
            String key = _class + "_" + content;

            for (int i = 0; i < 7; i++) {

                // Rows gr+3 through gr+9 hold the seven entries of each block.
                cell = sheet.getCell(m + 1, gr + 3 + i);
                double d = Double.parseDouble(cell.getContents()) * 1e9;
                tmp_fall[i] = df.format(d);

                cell = sheet.getCell(m + 2, gr + 3 + i);
                d = Double.parseDouble(cell.getContents()) * 1e9;
                tmp_rise[i] = df.format(d);
            }
            key = key.replace("-", "");
            key = key.replace(".", "");
            Final_Data.put(key + "_fall", tmp_fall);
            Final_Data.put(key + "_rise", tmp_rise);
            // New arrays per block, since Final_Data holds the references just stored.
            tmp_fall = new String[7];
            tmp_rise = new String[7];
        }
    }

    /**
     * Piecewise-linear interpolation of values over incs, which must be ascending and as long as
     * values. A var at or below incs[0] returns values[0], and a var above the last increment
     * throws IllegalArgumentException. For incs {64, 128, 256}, values {1.0, 1.4, 2.2} and var
     * 192, i is 2, frac is (256-192)/(256-128) = 0.5 and the result is 2.2 - 0.8*0.5 = 1.8. An
     * exact hit on incs[i] gives frac 0 and returns values[i].
     */
    public static double lookUp(double var, double[] incs, double[] values, String corner) {
        
        double frac,d;   
        Message.print("\nLookup " + corner + "\nvalue: " + var + "\n");
        // An empty incs array throws ArrayIndexOutOfBoundsException at this first comparison.
        if (var <= incs[0]) { 
            Message.print("result: " + values[0] + "\n");
            return values[0];
        }                  
        // Index 0 can never match in this loop, since var already exceeds incs[0], so incs[i - 1]
        // never reads index -1.
        for (int i = 0; (i < incs.length); i++) { 
            if (var <= incs[i]) {
                frac = (incs[i] - var)/(incs[i] - incs[i - 1]);
                d = values[i] - ((values[i] - values[i - 1]) * frac);
                Message.print("frac: " + frac + " = (" + incs[i] + "-" + var + "/(" + incs[i] + "-" + incs[i - 1] + ")\n");
                Message.print("result: " + d + " = " + values[i] + "-((" + values[i] + "-" + values[i - 1] + ")*frac)\n");
                return d;
            }
        }                 
        throw new IllegalArgumentException("lookUp: illegal argument");
    }
    
    /**
     * Scales by 10^places, rounds half up with Math.round and scales back: 1.23456 with 3 places
     * gives 1234.56, then 1235, then 1.235. The result is still a binary double and may print with
     * more digits.
     */
    public static double roundDouble(double d, int places) { 
        return Math.round(d * Math.pow(10.0, places)) / Math.pow(10.0, places);
    }
    
    /**
     * Return the increment arrays passed to lookUp; each must match the value arrays read from
     * DataMap, which follow rowinc and colinc, in length and order.
     */
    abstract double[] parse_col();
    abstract double[] parse_row();    
       
    /**
     * Builds a 7x7 table of three-decimal strings from the "ta" sheet for one corner and one
     * transition, then shifts it so the first entry equals Ta. It returns null if the sheet lacks
     * the "Y"+ymux anchor. Ta must parse as a number; fr ("rise" or "fall") and corner are matched
     * as substrings of the cell text.
     */
    public final String[][] popLibTable(String Ta, String fr, String corner) throws IOException {
        
        double ta = Double.parseDouble(Ta);
        String _class = "ta";
        sheet = wb.getSheet(_class);
        Cell cell = sheet.findCell("Y" + ymux);

        if (cell == null) {
            return null;
        } 

        DecimalFormat dformat = new DecimalFormat("###0.000", DecimalFormatSymbols.getInstance(Locale.ROOT));

        // The header scan starts at the anchor's own column, unlike the readers above, which start
        // at column 0.
        int gc = cell.getColumn();
        int gr = cell.getRow();
        
        String[][] libtable = new String[7][7];
        int m = 0;
        double d;
        String content;
        int corner_col = 0;
        int corner_row = 0;
        try {
            // scan the header row until the requested corner is found
            do {
                // Scanning starts at the anchor's own column and stops at the first header that
                // contains corner as a substring.
                cell = sheet.getCell(gc++, gr + 1);
                content = cell.getContents();
            } while (!content.contains(corner));

            corner_col = cell.getColumn();
            corner_row = cell.getRow();
            // The cell right of the corner header, one row down, picks between two tables: if it
            // contains fr the table starts at the next row, otherwise ten rows further. With the
            // header at gr+1, a match reads rows gr+3 to gr+9 and a miss reads rows gr+12 to
            // gr+18.
            cell = sheet.getCell(corner_col + 1, ++corner_row);
            content = cell.getContents();
            if (!content.contains(fr))
                corner_row+=10;
            else
                corner_row++;
            
            // Columns corner_col+1 to corner_col+7 hold each table row.
            for (int i = 0; i < 7; i++) {
                for (int j = 0; j < 7; j++) {
                    cell = sheet.getCell(corner_col + 1 + j, corner_row + i);
                    content = cell.getContents();
                    d = Double.parseDouble(content);
                    libtable[i][j] = dformat.format(d);
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
        }
        
        // shift the whole table so that its first entry equals ta
        double x = Double.parseDouble(libtable[0][0]);       
        // Each entry becomes entry - x + ta, so with x 0.500, ta 1.100 and an entry 0.620 the
        // result is 1.220. If the corner is never found, the header scan runs off the sheet, the
        // catch leaves libtable full of nulls, and parsing libtable[0][0] above throws
        // NullPointerException.
        for(int r=0; r < libtable.length; r++) {
            for(int c=0; c < libtable[r].length; c++) {
                libtable[r][c] = dformat.format(Double.parseDouble(libtable[r][c])-x+ta);
            }
        }

        return libtable;
    }

    
    /**
     * get_row supplies the value at which every row-indexed array is interpolated.
     */
    abstract int get_row();
    abstract int get_col();
    abstract int get_col_bank();
    
    /**
     * Turns DataMap into Final_Data: Ta for each corner, dynamic and standby currents, Params, the
     * shifted ta tables, then the hold/setup, tran and summary tables. It needs the increments
     * from parse_row and parse_col, maxCol and minCol from get_emclk_sack1_wl_open, and the keys
     * stored by get_power, so those must run first.
     */
    final void Ca_ta_power_data() throws IOException {
        
        
        // row_inc pairs with the clk_emclk, emclk_sack1 and wl_open arrays, col_inc with the
        // sack1_q arrays.
        double[] row_inc = parse_row(); 
        double[] col_inc = parse_col(); 
        // real_rows, not the field rows, is the interpolation point; rows is still used for the Ta
        // additions and standby current.
        int real_rows = get_row();
        get_col();

        get_col_bank();
      
        ////////get emclk data//////////
        double[] Tclk_emclkff125=null;
        double[] Tclk_emclktt=null;
        double[] Tclk_emclkss125=null;
        double[] Tclk_emclkff0=null;
        double[] Tclk_emclkff40=null;
        double[] Tclk_emclkss40=null;
        double[] Tclk_emclkss85=null;
        
        double Tdelayff125 = 0;
        double Tdelaytt = 0;
        double Tdelayss125 = 0;
        double Tdelayff0 = 0;
        double Tdelayff40 = 0;
        double Tdelayss40 = 0;
        double Tdelayss85 = 0;

        // Each delay is scaled by its corner family's margin; for SRAM they stay 0 and the Params
        // constructor without delays is used.
        if(!isSRAM()) {
            Tdelayff125 = (double) DataMap.get("delay_ff_1.32_125") * delay_margin_ff;
            Tdelaytt = (double) DataMap.get("delay_tt_1.2_25") * delay_margin_tt;
            Tdelayss125 = (double) DataMap.get("delay_ss_1.08_125") * delay_margin_ss;
            Tdelayff0 = (double) DataMap.get("delay_ff_1.32_0") * delay_margin_ff;
            Tdelayff40 = (double) DataMap.get("delay_ff_1.32_-40") * delay_margin_ff;
            Tdelayss40 = (double) DataMap.get("delay_ss_1.08_-40") * delay_margin_ss;
            Tdelayss85 = (double) DataMap.get("delay_ss_1.00_85") * delay_margin_ss;
        }
        // get_DataMap reads clk_emclk for SRAM and non-SRAM alike.
        Tclk_emclkff125 = (double[]) DataMap.get("clk_emclk_ff_1.32_125");
        Tclk_emclktt = (double[]) DataMap.get("clk_emclk_tt_1.2_25");
        Tclk_emclkss125 = (double[]) DataMap.get("clk_emclk_ss_1.08_125");
        Tclk_emclkff0 = (double[]) DataMap.get("clk_emclk_ff_1.32_0");
        Tclk_emclkff40 = (double[]) DataMap.get("clk_emclk_ff_1.32_-40");
        Tclk_emclkss40 = (double[]) DataMap.get("clk_emclk_ss_1.08_-40");
        Tclk_emclkss85 = (double[]) DataMap.get("clk_emclk_ss_1.00_85");
        
        
        Message.print("\ngeting clk_emclk data ...\n");
        
        // Each corner's clk_emclk value is interpolated at real_rows; the label argument only
        // affects the printed trace.
        double Tclk_emclkss40_val = lookUp(real_rows, row_inc, Tclk_emclkss40,"ss40");
        double Tclk_emclkss125_val = lookUp(real_rows, row_inc, Tclk_emclkss125,"ss125");
        double Tclk_emclkff125_val = lookUp(real_rows, row_inc, Tclk_emclkff125,"ff125");
        double Tclk_emclkff40_val = lookUp(real_rows, row_inc, Tclk_emclkff40,"ff40");
        double Tclk_emclkff0_val = lookUp(real_rows, row_inc, Tclk_emclkff0,"ff0");
        double Tclk_emclktt_val = lookUp(real_rows, row_inc, Tclk_emclktt,"tt");
        double Tclk_emclkss85_val = lookUp(real_rows, row_inc, Tclk_emclkss85,"ss85");

        Message.print("\ngeting clk_emclk data Done.\n");
        
        ////////get emclk sack1 data//////////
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
        Message.print("maxCol: "+maxCol+" minCol: "+minCol+"\n");
        // fac2 weights the minCol table and fac1 the maxCol table. For bits 24 with maxCol 32 and
        // minCol 16, fac2 is 8/16 = 0.5; for bits 20 it is 12/16 = 0.75, so the result leans
        // toward the minCol table. When maxCol equals minCol, fac2 is 1 and fac1 is 0.
        double fac2 = (maxCol!=minCol)? ((double)(maxCol-bits)/(maxCol-minCol)):1;
        Message.print("fac2: "+fac2+" = (" + maxCol + "-" + bits + ")/(" + maxCol + "-" + minCol + ")\n");
        // fac1 and fac2 always sum to 1, so the blend is a weighted average of the two column
        // tables.
        double fac1 = 1-fac2;        
        // Each value blends two lookups at real_rows; with fac1 0 the max lookup still runs but
        // contributes nothing.
        double Temclk_sack1ss40_val = lookUp(real_rows, row_inc, Temclk_sack1ss40_max, "ss40")*fac1+lookUp(real_rows, row_inc, Temclk_sack1ss40_min, "ss40")*fac2;
        double Temclk_sack1ss125_val = lookUp(real_rows, row_inc, Temclk_sack1ss125_max, "ss125")*fac1+lookUp(real_rows, row_inc, Temclk_sack1ss125_min, "ss125")*fac2;
        double Temclk_sack1ff125_val = lookUp(real_rows, row_inc, Temclk_sack1ff125_max, "ff125")*fac1+lookUp(real_rows, row_inc, Temclk_sack1ff125_min, "ff125")*fac2;
        double Temclk_sack1ff40_val = lookUp(real_rows, row_inc, Temclk_sack1ff40_max, "ff40")*fac1+lookUp(real_rows, row_inc, Temclk_sack1ff40_min, "ff40")*fac2;

        double Temclk_sack1ff0_val = lookUp(real_rows, row_inc, Temclk_sack1ff0_max, "ff0")*fac1+lookUp(real_rows, row_inc, Temclk_sack1ff0_min, "ff0")*fac2;
        double Temclk_sack1tt_val = lookUp(real_rows, row_inc, Temclk_sack1tt_max, "tt")*fac1+lookUp(real_rows, row_inc, Temclk_sack1tt_min, "tt")*fac2;
        double Temclk_sack1ss85_val = lookUp(real_rows, row_inc, Temclk_sack1ss85_max, "ss85")*fac1+lookUp(real_rows, row_inc, Temclk_sack1ss85_min, "ss85")*fac2;                     
        
        Message.print("\ngeting emclk_sack1 data Done.\n");
        
        ////////////get sack1_q data//////////
        double[] Tsack1_qss40_tqf  = (double[]) DataMap.get("sack1_q_ss_1.08_-40_tqf");
        double[] Tsack1_qss125_tqf = (double[]) DataMap.get("sack1_q_ss_1.08_125_tqf");
        double[] Tsack1_qff125_tqf = (double[]) DataMap.get("sack1_q_ff_1.32_125_tqf"); 
        double[] Tsack1_qff40_tqf  = (double[]) DataMap.get("sack1_q_ff_1.32_-40_tqf");
        double[] Tsack1_qff0_tqf  = (double[]) DataMap.get("sack1_q_ff_1.32_0_tqf");
        double[] Tsack1_qtt_tqf    = (double[]) DataMap.get("sack1_q_tt_1.2_25_tqf");
        double[] Tsack1_qss85_tqf  = (double[]) DataMap.get("sack1_q_ss_1.00_85_tqf"); 
        
        Message.print("\ngeting sack1_q fall data ...\n");     
               
        // sack1_q is interpolated at bits against col_inc, not at real_rows, so bits must lie
        // within the column increments.
        double Tsack1_qss40_val_tqf = lookUp(bits,col_inc,Tsack1_qss40_tqf,"ss40");
        double Tsack1_qss125_val_tqf = lookUp(bits,col_inc,Tsack1_qss125_tqf,"ss125");
        double Tsack1_qff125_val_tqf = lookUp(bits,col_inc,Tsack1_qff125_tqf,"ff125");                      
        double Tsack1_qff40_val_tqf = lookUp(bits,col_inc,Tsack1_qff40_tqf,"ff40");
        double Tsack1_qff0_val_tqf = lookUp(bits,col_inc,Tsack1_qff0_tqf,"ff0");
        double Tsack1_qtt_val_tqf = lookUp(bits,col_inc,Tsack1_qtt_tqf,"tt");
        double Tsack1_qss85_val_tqf = lookUp(bits,col_inc,Tsack1_qss85_tqf,"ss85");
        
        Message.print("\ngeting sack1_q fall data Done.\n");
        
        double[] Tsack1_qss40_tqr  = (double[]) DataMap.get("sack1_q_ss_1.08_-40_tqr");
        double[] Tsack1_qss125_tqr = (double[]) DataMap.get("sack1_q_ss_1.08_125_tqr");
        double[] Tsack1_qff125_tqr = (double[]) DataMap.get("sack1_q_ff_1.32_125_tqr");
        double[] Tsack1_qff40_tqr  = (double[]) DataMap.get("sack1_q_ff_1.32_-40_tqr");
        double[] Tsack1_qff0_tqr  = (double[]) DataMap.get("sack1_q_ff_1.32_0_tqr");
        double[] Tsack1_qtt_tqr    = (double[]) DataMap.get("sack1_q_tt_1.2_25_tqr");
        double[] Tsack1_qss85_tqr  = (double[]) DataMap.get("sack1_q_ss_1.00_85_tqr"); 
        
        Message.print("\ngeting sack1_q rise data ...\n");
        
               
        double Tsack1_qss40_val_tqr = lookUp(bits,col_inc,Tsack1_qss40_tqr,"ss40");
        double Tsack1_qss125_val_tqr = lookUp(bits,col_inc,Tsack1_qss125_tqr,"ss125");
        double Tsack1_qff125_val_tqr = lookUp(bits,col_inc,Tsack1_qff125_tqr,"ff125");
        double Tsack1_qff40_val_tqr = lookUp(bits,col_inc,Tsack1_qff40_tqr,"ff40");
        double Tsack1_qff0_val_tqr = lookUp(bits,col_inc,Tsack1_qff0_tqr,"ff0");
        double Tsack1_qtt_val_tqr = lookUp(bits,col_inc,Tsack1_qtt_tqr,"tt");
        double Tsack1_qss85_val_tqr = lookUp(bits,col_inc,Tsack1_qss85_tqr,"ss85");
        
        Message.print("\ngeting sack1_q rise data Done.\n");
       
        
        ////////get wl_open data//////////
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
        Message.print("fac1: "+ fac1 + " = (" + maxCol + "-" + bits + ")/(" + maxCol + "-" + minCol + ")\n");
        // wl_open is blended with the same fac1 and fac2 as emclk_sack1 and feeds only the dynamic
        // current formulas below.
        double Twl_openssn40_val = lookUp(real_rows,row_inc,Twl_openss40_max,"ss40")*fac1+lookUp(real_rows,row_inc,Twl_openss40_min,"ss40")*fac2;
        double Twl_openss125_val = lookUp(real_rows,row_inc,Twl_openss125_max,"ss125")*fac1+lookUp(real_rows,row_inc,Twl_openss125_min,"ss125")*fac2;
        double Twl_openff125_val = lookUp(real_rows,row_inc,Twl_openff125_max,"ff125")*fac1+lookUp(real_rows,row_inc,Twl_openff125_min,"ff125")*fac2;
        double Twl_openffn40_val = lookUp(real_rows,row_inc,Twl_openff40_max,"ff40")*fac1+lookUp(real_rows,row_inc,Twl_openff40_min,"ff40")*fac2;
        double Twl_openff0_val = lookUp(real_rows,row_inc,Twl_openff0_max,"ff0")*fac1+lookUp(real_rows,row_inc,Twl_openff0_min,"ff0")*fac2;
        double Twl_opentt_val = lookUp(real_rows,row_inc,Twl_opentt_max,"tt")*fac1+lookUp(real_rows,row_inc,Twl_opentt_min,"tt")*fac2;

        double Twl_openss85_val = lookUp(real_rows,row_inc,Twl_openss85_max,"ss85")*fac1+lookUp(real_rows,row_inc,Twl_openss85_min,"ss85")*fac2;
     

        Message.print("\ngeting wl_open data Done.\n");
              
        Message.print("\nCalculating Ta data....\n");
        Message.print("\n ss margin: "+ta_margin_ss+"\n");
        Message.print(" ff margin: "+ta_margin_ff+"\n");
        Message.print(" tt margin: "+ta_margin_tt+"\n");
        // Each Ta is clk_emclk + emclk_sack1 + sack1_q for one corner, rounded to three places and
        // then multiplied by the corner family's margin, so a sum of 2.000 with margin 1.05
        // becomes 2.1; this fall set uses the tqf values.
        double tass40_f = roundDouble(Tclk_emclkss40_val + Temclk_sack1ss40_val + Tsack1_qss40_val_tqf,3)*ta_margin_ss;
        double tass125_f = roundDouble(Tclk_emclkss125_val + Temclk_sack1ss125_val + Tsack1_qss125_val_tqf,3)*ta_margin_ss;
        double taff125_f = roundDouble(Tclk_emclkff125_val + Temclk_sack1ff125_val + Tsack1_qff125_val_tqf,3)*ta_margin_ff;
        double taff40_f = roundDouble(Tclk_emclkff40_val + Temclk_sack1ff40_val + Tsack1_qff40_val_tqf,3)*ta_margin_ff;
        double taff0_f = roundDouble(Tclk_emclkff0_val + Temclk_sack1ff0_val + Tsack1_qff0_val_tqf,3)*ta_margin_ff;
        double tatt_f = roundDouble(Tclk_emclktt_val + Temclk_sack1tt_val + Tsack1_qtt_val_tqf,3)*ta_margin_tt;
        double tass85_f = roundDouble(Tclk_emclkss85_val + Temclk_sack1ss85_val + Tsack1_qss85_val_tqf,3)*ta_margin_ss;
        Message.print(" tass40_f: "+tass40_f+" = ("+Tclk_emclkss40_val+"+"+Temclk_sack1ss40_val+"+"+Tsack1_qss40_val_tqf+")\n");
        Message.print(" tass125_f "+tass125_f+"= ("+Tclk_emclkss125_val+"+"+Temclk_sack1ss125_val+"+"+Tsack1_qss125_val_tqf+")\n");
        Message.print(" taff125_f "+taff125_f+"= ("+Tclk_emclkff125_val+"+"+Temclk_sack1ff125_val+"+"+Tsack1_qff125_val_tqf+")\n");
        Message.print(" taff40_f "+taff40_f+"= ("+Tclk_emclkff40_val+"+"+Temclk_sack1ff40_val+"+"+Tsack1_qff40_val_tqf+")\n");
        Message.print(" taff0_f "+taff0_f+"= ("+Tclk_emclkff0_val+"+"+Temclk_sack1ff0_val+"+"+Tsack1_qff0_val_tqf+")\n");
        Message.print(" tatt_f "+tatt_f+"= ("+Tclk_emclktt_val+"+"+Temclk_sack1tt_val+"+"+Tsack1_qtt_val_tqf+")\n");
        Message.print(" tass85_f "+tass85_f+"= ("+Tclk_emclkss85_val+"+"+Temclk_sack1ss85_val+"+"+Tsack1_qss85_val_tqf+")\n");
        
        // The rise set differs from the fall set only in its sack1_q term, which uses the tqr
        // values.
        double tass40_r = roundDouble(Tclk_emclkss40_val + Temclk_sack1ss40_val + Tsack1_qss40_val_tqr,3)*ta_margin_ss;
        double tass125_r = roundDouble(Tclk_emclkss125_val + Temclk_sack1ss125_val + Tsack1_qss125_val_tqr,3)*ta_margin_ss;
        double taff125_r = roundDouble(Tclk_emclkff125_val + Temclk_sack1ff125_val + Tsack1_qff125_val_tqr,3)*ta_margin_ff;
        double taff40_r = roundDouble(Tclk_emclkff40_val + Temclk_sack1ff40_val + Tsack1_qff40_val_tqr,3)*ta_margin_ff;
        double taff0_r = roundDouble(Tclk_emclkff0_val + Temclk_sack1ff0_val + Tsack1_qff0_val_tqr,3)*ta_margin_ff;
        double tatt_r = roundDouble(Tclk_emclktt_val + Temclk_sack1tt_val + Tsack1_qtt_val_tqr,3)*ta_margin_tt;
        double tass85_r = roundDouble(Tclk_emclkss85_val + Temclk_sack1ss85_val + Tsack1_qss85_val_tqr,3)*ta_margin_ss;
        Message.print(" tass40_r: "+tass40_r+" = ("+Tclk_emclkss40_val+"+"+Temclk_sack1ss40_val+"+"+Tsack1_qss40_val_tqr+")\n");
        Message.print(" tass125_r "+tass125_r+"= ("+Tclk_emclkss125_val+"+"+Temclk_sack1ss125_val+"+"+Tsack1_qss125_val_tqr+")\n");
        Message.print(" taff125_r "+taff125_r+"= ("+Tclk_emclkff125_val+"+"+Temclk_sack1ff125_val+"+"+Tsack1_qff125_val_tqr+")\n");
        Message.print(" taff40_r "+taff40_r+"= ("+Tclk_emclkff40_val+"+"+Temclk_sack1ff40_val+"+"+Tsack1_qff40_val_tqr+")\n");
        Message.print(" taff0_r "+taff0_r+"= ("+Tclk_emclkff0_val+"+"+Temclk_sack1ff0_val+"+"+Tsack1_qff0_val_tqr+")\n");
        Message.print(" tatt_r "+tatt_r+"= ("+Tclk_emclktt_val+"+"+Temclk_sack1tt_val+"+"+Tsack1_qtt_val_tqr+")\n");
        Message.print(" tass85_r "+tass85_r+"= ("+Tclk_emclkss85_val+"+"+Temclk_sack1ss85_val+"+"+Tsack1_qss85_val_tqr+")\n");
        // Fixed additions keyed on ymux and on rows (words / ymux) change only the ss -40, ss 125
        // and tt rise and fall values; ss 85 and the ff corners are left alone. The three
        // conditions cannot both apply, because ymux or the row range differs.
        if (ymux==16 && (rows>=129 && rows<=512)){
            tass40_f += 0.25;
            tass40_r += 0.25;
            tass125_r += 0.25; 
            tass125_f += 0.25; 
            tatt_f += 0.4 ;
            tatt_r += 0.4 ;
        }   
        
        if(ymux == 16 && (rows >= 64 && rows <= 128)) {
            tass40_f += 0.1;
            tass40_r += 0.1;
            tass125_r += 0.1;
            tass125_f += 0.1;
            tatt_f += 0.1;
            tatt_r += 0.1;
        }
        
        if(ymux == 4 ) {
            tass40_f += 0.1;
            tass40_r += 0.1;
            tass125_r += 0.1;
            tass125_f += 0.1;
            tatt_f += 0.1;
            tatt_r += 0.1;
        }


        // Each corner takes the larger of fall and rise, and ta_clk is 0.8 of it: fall 2.1 and
        // rise 2.3 give 2.3 and then 1.84.
        double tass40 = ((tass40_f>=tass40_r)?tass40_f:tass40_r);
        double ta_clkss40 = tass40*0.8;
        double tass125 = (tass125_f>=tass125_r)?tass125_f:tass125_r;
        double ta_clkss125 = tass125*0.8;
        
        double tass85 = (tass85_f>=tass85_r)?tass85_f:tass85_r;
        double ta_clkss85 = tass85*0.8;
        
        double tatt = (tatt_f>=tatt_r)?tatt_f:tatt_r;
        double ta_clktt = tatt*0.8;
        
        double taff40 = (taff40_f>=taff40_r)?taff40_f:taff40_r;
        double ta_clkff40 = taff40*0.8;
        
        double taff125 = (taff125_f>=taff125_r)?taff125_f:taff125_r;
        double ta_clkff125 = taff125*0.8;
        
        double taff0 = (taff0_f>=taff0_r)?taff0_f:taff0_r;
        double ta_clkff0 = taff0*0.8;
        
        // Keys name the corner family and temperature, for example ta_clkss40 for the ss -40
        // corner.
        Final_Data.put("ta_clkss125", ta_clkss125);
        Final_Data.put("ta_clkss40",ta_clkss40);
        Final_Data.put("ta_clktt", ta_clktt); 
        Final_Data.put("ta_clkff40", ta_clkff40);
        Final_Data.put("ta_clkff125",ta_clkff125);
        Final_Data.put("ta_clkff0",ta_clkff0);    
        Final_Data.put("ta_clkss85",ta_clkss85);
        
        Message.print("\n tass40: "+tass40+"\n");             
        Message.print(" tass125 "+tass125+"\n");                               
        Message.print(" taff125 "+taff125+"\n");
        Message.print(" taff40 "+taff40+"\n");
        Message.print(" taff0 "+taff0+"\n");
        Message.print(" tatt "+tatt+"\n");
        Message.print(" tass85 "+tass85+"\n");
        
        Message.print("\nCalculating Ta data Done.\n");

        // Each tcc value copies the corner's Ta maximum when isdp or is2p is true and is 0.000
        // otherwise.
        double tccss40 = (isdp()||is2p())?tass40:0.000;
        double tccss125 = (isdp()||is2p())?tass125:0.000;
        double tcctt = (isdp()||is2p())?tatt:0.000;
        double tccff125 = (isdp()||is2p())?taff125:0.000;
        double tccff40 = (isdp()||is2p())?taff40:0.000;
        double tccff0 = (isdp()||is2p())?taff0:0.000;
        double tccss85 = (isdp()||is2p())?tass85:0.000;
        
        /////////////////get power data//////////////////////
               
        double tclkhss_n40 = (double) DataMap.get("power_ss_1.08_-40_tckh")*1e-6;
        double tclkhss_125 = (double) DataMap.get("power_ss_1.08_125_tckh")*1e-6;
        double tclkhtt_25 = (double) DataMap.get("power_tt_1.2_25_tckh")*1e-6;
        double tclkhff_n40 = (double) DataMap.get("power_ff_1.32_-40_tckh")*1e-6;
        double tclkhff_0 = (double) DataMap.get("power_ff_1.32_0_tckh")*1e-6;
        double tclkhff_125 = (double) DataMap.get("power_ff_1.32_125_tckh")*1e-6;
        double tclkhss_85 = (double) DataMap.get("power_ss_1.00_85_tckh")*1e-6;
        
        double tclklss_n40 = (double) DataMap.get("power_ss_1.08_-40_tckl")*1e-6;
        double tclklss_125 = (double) DataMap.get("power_ss_1.08_125_tckl")*1e-6;
        double tclkltt_25 = (double) DataMap.get("power_tt_1.2_25_tckl")*1e-6;
        double tclklff_n40 = (double) DataMap.get("power_ff_1.32_-40_tckl")*1e-6;
        double tclklff_0 = (double) DataMap.get("power_ff_1.32_0_tckl")*1e-6;
        double tclklff_125 = (double) DataMap.get("power_ff_1.32_125_tckl")*1e-6;
        double tclklss_85 = (double) DataMap.get("power_ss_1.00_85_tckl")*1e-6;

        // The read and write logic, xdec and ymux currents are used as stored, already scaled by
        // 1e6 and made positive.
        double iclkdrvss_n40 = (double) DataMap.get("power_ss_1.08_-40_ilogic_r");
        double iclkdrvss_125 = (double) DataMap.get("power_ss_1.08_125_ilogic_r");
        double iclkdrvtt_25 = (double) DataMap.get("power_tt_1.2_25_ilogic_r");
        double iclkdrvff_125 = (double) DataMap.get("power_ff_1.32_125_ilogic_r");
        double iclkdrvff_0 = (double) DataMap.get("power_ff_1.32_0_ilogic_r");
        double iclkdrvff_n40 = (double) DataMap.get("power_ff_1.32_-40_ilogic_r");
        double iclkdrvss_85 = (double) DataMap.get("power_ss_1.00_85_ilogic_r");
        
        double iclkdwvss_n40 = (double) DataMap.get("power_ss_1.08_-40_ilogic_w");
        double iclkdwvss_125 = (double) DataMap.get("power_ss_1.08_125_ilogic_w");
        double iclkdwvtt_25 = (double) DataMap.get("power_tt_1.2_25_ilogic_w");
        double iclkdwvff_125 = (double) DataMap.get("power_ff_1.32_125_ilogic_w");
        double iclkdwvff_0 = (double) DataMap.get("power_ff_1.32_0_ilogic_w");
        double iclkdwvff_n40 = (double) DataMap.get("power_ff_1.32_-40_ilogic_w");
        double iclkdwvss_85 = (double) DataMap.get("power_ss_1.00_85_ilogic_w");
   
        double ixdecrss_n40 = (double) DataMap.get("power_ss_1.08_-40_ixdec_r");
        double ixdecrss_125 = (double) DataMap.get("power_ss_1.08_125_ixdec_r");
        double ixdecrtt_25 = (double) DataMap.get("power_tt_1.2_25_ixdec_r");
        double ixdecrff_n40 = (double) DataMap.get("power_ff_1.32_-40_ixdec_r");
        double ixdecrff_0 = (double) DataMap.get("power_ff_1.32_0_ixdec_r");
        double ixdecrff_125 = (double) DataMap.get("power_ff_1.32_125_ixdec_r");
        double ixdecrss_85 = (double) DataMap.get("power_ss_1.00_85_ixdec_r");

        double ixdecwss_n40 = (double) DataMap.get("power_ss_1.08_-40_ixdec_w");
        double ixdecwss_125 = (double) DataMap.get("power_ss_1.08_125_ixdec_w");
        double ixdecwtt_25 = (double) DataMap.get("power_tt_1.2_25_ixdec_w");
        double ixdecwff_n40 = (double) DataMap.get("power_ff_1.32_-40_ixdec_w");
        double ixdecwff_0 = (double) DataMap.get("power_ff_1.32_0_ixdec_w");
        double ixdecwff_125 = (double) DataMap.get("power_ff_1.32_125_ixdec_w");
        double ixdecwss_85 = (double) DataMap.get("power_ss_1.00_85_ixdec_w");
        
        double iymuxw0ss_n40 = (double) DataMap.get("power_ss_1.08_-40_iymux_w0");
        double iymuxw0ss_125 = (double) DataMap.get("power_ss_1.08_125_iymux_w0");
        double iymuxw0tt_25 = (double) DataMap.get("power_tt_1.2_25_iymux_w0");
        double iymuxw0ff_n40 = (double) DataMap.get("power_ff_1.32_-40_iymux_w0");
        double iymuxw0ff_0 = (double) DataMap.get("power_ff_1.32_0_iymux_w0");
        double iymuxw0ff_125 = (double) DataMap.get("power_ff_1.32_125_iymux_w0");
        double iymuxw0ss_85 = (double) DataMap.get("power_ss_1.00_85_iymux_w0");
        double iymuxw1ss_n40 = (double) DataMap.get("power_ss_1.08_-40_iymux_w1");
        double iymuxw1ss_125 = (double) DataMap.get("power_ss_1.08_125_iymux_w1");
        double iymuxw1tt_25 = (double) DataMap.get("power_tt_1.2_25_iymux_w1");
        double iymuxw1ff_n40 = (double) DataMap.get("power_ff_1.32_-40_iymux_w1");
        double iymuxw1ff_0 = (double) DataMap.get("power_ff_1.32_0_iymux_w1");
        double iymuxw1ff_125 = (double) DataMap.get("power_ff_1.32_125_iymux_w1");
        double iymuxw1ss_85 = (double) DataMap.get("power_ss_1.00_85_iymux_w1");

        // The two ymux readings are averaged and divided by ioarray: w0 64, w1 96 and ioarray 32
        // give 160 / 32 / 2 = 2.5.
        double iymuxwss_n40 = (iymuxw0ss_n40+iymuxw1ss_n40)/ioarray/2.0;
        double iymuxwss_125 = (iymuxw0ss_125+iymuxw1ss_125)/ioarray/2.0;
        double iymuxwtt_25 = (iymuxw0tt_25+iymuxw1tt_25)/ioarray/2.0;
        double iymuxwff_n40 = (iymuxw0ff_n40+iymuxw1ff_n40)/ioarray/2.0;
        double iymuxwff_0 = (iymuxw0ff_0+iymuxw1ff_0)/ioarray/2.0;
        double iymuxwff_125 = (iymuxw0ff_125+iymuxw1ff_125)/ioarray/2.0;
        double iymuxwss_85 = (iymuxw0ss_85+iymuxw1ss_85)/ioarray/2.0;
        
        
        double iymuxr0ss_n40 = (double) DataMap.get("power_ss_1.08_-40_iymux_r0");
        double iymuxr0ss_125 = (double) DataMap.get("power_ss_1.08_125_iymux_r0");
        double iymuxr0tt_25 = (double) DataMap.get("power_tt_1.2_25_iymux_r0");
        double iymuxr0ff_n40 = (double) DataMap.get("power_ff_1.32_-40_iymux_r0");
        double iymuxr0ff_0 = (double) DataMap.get("power_ff_1.32_0_iymux_r0");
        double iymuxr0ff_125 = (double) DataMap.get("power_ff_1.32_125_iymux_r0");
        double iymuxr0ss_85 = (double) DataMap.get("power_ss_1.00_85_iymux_r0");
        double iymuxr1ss_n40 = (double) DataMap.get("power_ss_1.08_-40_iymux_r1");
        double iymuxr1ss_125 = (double) DataMap.get("power_ss_1.08_125_iymux_r1");
        double iymuxr1tt_25 = (double) DataMap.get("power_tt_1.2_25_iymux_r1");
        double iymuxr1ff_n40 = (double) DataMap.get("power_ff_1.32_-40_iymux_r1");
        double iymuxr1ff_0 = (double) DataMap.get("power_ff_1.32_0_iymux_r1");
        double iymuxr1ff_125 = (double) DataMap.get("power_ff_1.32_125_iymux_r1");
        double iymuxr1ss_85 = (double) DataMap.get("power_ss_1.00_85_iymux_r1");
        
        // The read counterparts are averaged and divided by ioarray the same way.
        double iymuxrss_n40 = (iymuxr0ss_n40+iymuxr1ss_n40) / ioarray /2.0;
        double iymuxrss_125 = (iymuxr0ss_125+iymuxr1ss_125) / ioarray /2.0;
        double iymuxrtt_25 = (iymuxr0tt_25+iymuxr1tt_25) / ioarray /2.0;
        double iymuxrff_n40 = (iymuxr0ff_n40+iymuxr1ff_n40) / ioarray /2.0;
        double iymuxrff_0 = (iymuxr0ff_0+iymuxr1ff_0) / ioarray /2.0;
        double iymuxrff_125 = (iymuxr0ff_125+iymuxr1ff_125) / ioarray /2.0;

        double iymuxrss_85 = (iymuxr0ss_85+iymuxr1ss_85) / ioarray /2.0;
        
        
        // iread feeds the cell term of both the read and the write dynamic currents.
        double icellss_n40 = (double) DataMap.get("power_ss_1.08_-40_iread");
        double icellss_125 = (double) DataMap.get("power_ss_1.08_125_iread");
        double icelltt_25 = (double) DataMap.get("power_tt_1.2_25_iread");
        double icellff_n40 = (double) DataMap.get("power_ff_1.32_-40_iread");
        double icellff_0 = (double) DataMap.get("power_ff_1.32_0_iread");
        double icellff_125 = (double) DataMap.get("power_ff_1.32_125_iread");
        double icellss_85 = (double) DataMap.get("power_ss_1.00_85_iread");
        
      
        double isbcellss_n40 = (double) DataMap.get("power_ss_1.08_-40_leakage");
        double isbcellss_125 = (double) DataMap.get("power_ss_1.08_125_leakage");
        double isbcelltt_25 = (double) DataMap.get("power_tt_1.2_25_leakage");
        double isbcellff_n40 = (double) DataMap.get("power_ff_1.32_-40_leakage");
        double isbcellff_0 = (double) DataMap.get("power_ff_1.32_0_leakage");
        double isbcellff_125 = (double) DataMap.get("power_ff_1.32_125_leakage");
        double isbcellss_85 = (double) DataMap.get("power_ss_1.00_85_leakage");

        double isbclkdrvss_n40 = (double) DataMap.get("power_ss_1.08_-40_ilogic_off");
        double isbclkdrvss_125 = (double) DataMap.get("power_ss_1.08_125_ilogic_off");
        double isbclkdrvtt_25 = (double) DataMap.get("power_tt_1.2_25_ilogic_off");
        double isbclkdrvff_n40 = (double) DataMap.get("power_ff_1.32_-40_ilogic_off");
        double isbclkdrvff_0 = (double) DataMap.get("power_ff_1.32_0_ilogic_off");
        double isbclkdrvff_125 = (double) DataMap.get("power_ff_1.32_125_ilogic_off");
        double isbclkdrvss_85 = (double) DataMap.get("power_ss_1.00_85_ilogic_off");

        // Only this standby term is divided by a margin; the other standby inputs are used as
        // stored.
        double isbxdecss_n40 = (double) DataMap.get("power_ss_1.08_-40_ixdec_off")/xdec_margin;
        double isbxdecss_125 = (double) DataMap.get("power_ss_1.08_125_ixdec_off")/xdec_margin;
        double isbxdectt_25 = (double) DataMap.get("power_tt_1.2_25_ixdec_off")/xdec_margin;
        double isbxdecff_n40 = (double) DataMap.get("power_ff_1.32_-40_ixdec_off")/xdec_margin;
        double isbxdecff_0 = (double) DataMap.get("power_ff_1.32_0_ixdec_off")/xdec_margin;
        double isbxdecff_125 = (double) DataMap.get("power_ff_1.32_125_ixdec_off")/xdec_margin;
        double isbxdecss_85 = (double) DataMap.get("power_ss_1.00_85_ixdec_off")/xdec_margin;
        
        double isbymuxoffss_n40 = (double) DataMap.get("power_ss_1.08_-40_iymux_off");
        double isbymuxoffss_125 = (double) DataMap.get("power_ss_1.08_125_iymux_off");
        double isbymuxofftt_25 = (double) DataMap.get("power_tt_1.2_25_iymux_off");
        double isbymuxoffff_n40 = (double) DataMap.get("power_ff_1.32_-40_iymux_off");
        double isbymuxoffff_0 = (double) DataMap.get("power_ff_1.32_0_iymux_off");
        double isbymuxoffff_125 = (double) DataMap.get("power_ff_1.32_125_iymux_off");
        double isbymuxoffss_85 = (double) DataMap.get("power_ss_1.00_85_iymux_off");
        

        // Each of these is assigned once below and passed to Params.
        double iccwss_n40,iccrss_n40,iccwss_125,iccrss_125,iccwtt_25,iccrtt_25,iccwff_n40,
                iccrff_n40,iccwff_0,iccrff_0,iccwff_125,iccrff_125,iccwss_85,
                iccrss_85;
        // Each dynamic current is cols * icell * wl_open / 1000 plus (clock + xdec) / Frequency
        // plus ymux * bits / Frequency, rounded to three places. With cols 256, icell 10, wl_open
        // 0.5, clock 40, xdec 20, ymux 2.5, bits 32 and Frequency 50 this gives 1.28 + 1.2 + 1.6 =
        // 4.08. Write currents use the _w inputs.
        iccwss_n40 = roundDouble(((cols * icellss_n40 * Twl_openssn40_val / 1000) + (iclkdwvss_n40 + ixdecwss_n40) /Frequency + 
                ((iymuxwss_n40) * bits) /Frequency),3);
        
        iccwss_125 = roundDouble(((cols * icellss_125 * Twl_openss125_val / 1000) + (iclkdwvss_125 + ixdecwss_125) /Frequency + 
                ((iymuxwss_125) * bits) /Frequency),3);
        iccwss_85 = roundDouble(((cols * icellss_85 * Twl_openss85_val / 1000) + (iclkdwvss_85 + ixdecwss_85) /Frequency + 
                ((iymuxwss_85) * bits) /Frequency),3);
        // Read currents use the _r clock, xdec and ymux inputs; the cell term is the same as for
        // writes.
        iccrss_n40 = roundDouble(((cols * icellss_n40 * Twl_openssn40_val / 1000) + (iclkdrvss_n40 + ixdecrss_n40) /Frequency 
                + ((iymuxrss_n40) * bits) /Frequency),3);
        iccrss_125 = roundDouble(((cols * icellss_125 * Twl_openss125_val / 1000) + (iclkdrvss_125 + ixdecrss_125) /Frequency + 
                ((iymuxrss_125) * bits) /Frequency),3);
        iccrss_85 = roundDouble(((cols * icellss_85 * Twl_openss85_val / 1000) + (iclkdrvss_85 + ixdecrss_85) /Frequency + 
                ((iymuxrss_85) * bits) /Frequency),3);
        iccwtt_25 = roundDouble(((cols * icelltt_25 * Twl_opentt_val / 1000) + (iclkdwvtt_25 + ixdecwtt_25) /Frequency + 
                ((iymuxwtt_25) * bits) /Frequency),3);
        iccrtt_25 = roundDouble(((cols *icelltt_25 * Twl_opentt_val / 1000) +(iclkdrvtt_25 + ixdecrtt_25) /Frequency +
                ((iymuxrtt_25) * bits) /Frequency),3);
        
        iccwff_n40 = roundDouble(((cols * icellff_n40 * Twl_openffn40_val / 1000) + (iclkdwvff_n40 + ixdecwff_n40) /Frequency
                + ((iymuxwff_n40) * bits) /Frequency),3);
        iccwff_0 = roundDouble(((cols * icellff_0 * Twl_openff0_val / 1000) + (iclkdwvff_0 + ixdecwff_0) /Frequency + 
                ((iymuxwff_0) * bits) /Frequency),3);
        iccwff_125 = roundDouble(((cols * icellff_125 * Twl_openff125_val / 1000) + (iclkdwvff_125 + ixdecwff_125) /Frequency 
                + ((iymuxwff_125) * bits) /Frequency),3);
        iccrff_n40 = roundDouble(((cols * icellff_n40 * Twl_openffn40_val / 1000) + (iclkdrvff_n40 + ixdecrff_n40) /Frequency 
                + ((iymuxrff_n40) * bits) /Frequency),3);
        iccrff_0 = roundDouble(((cols * icellff_0 * Twl_openff0_val / 1000) + (iclkdrvff_0 + ixdecrff_0) /Frequency + 
                ((iymuxrff_0) * bits) /Frequency),3);
        iccrff_125 = roundDouble(((cols * icellff_125 * Twl_openff125_val / 1000) + (iclkdrvff_125 + ixdecrff_125) /Frequency + 
                ((iymuxrff_125) * bits) /Frequency),3);
        
        
        
        
        // The trace prints each formula and then its result followed by the inputs in formula
        // order.
        Message.print("\nCalculating Dynamic power ....\n");
        Message.print(" iccwss_n40 = roundDouble(((cols * icellss_n40 * Twl_openssn40_val / 1000) + (iclkdwvss_n40 + ixdecwss_n40) /Frequency + ((iymuxwss_n40) * bits) /Frequency), \n");
        Message.print(iccwss_n40 +" "+cols +" "+ icellss_n40 +" "+ Twl_openssn40_val +" "+iclkdwvss_n40 +" "+ ixdecwss_n40 +" "+ Frequency +" "+
                (iymuxwss_n40) + " " +bits +" "+ Frequency +"\n");
        Message.print(" iccwss_125 = roundDouble(((cols * icellss_125 * Twl_openss125_val / 1000) + (iclkdwvss_125 + ixdecwss_125) /Frequency + ((iymuxwss_125) * bits) /Frequency), \n");
        Message.print(iccwss_125 +" "+cols +" "+ icellss_125 +" "+ Twl_openss125_val +" "+iclkdwvss_125 +" "+ ixdecwss_125 +" "+ Frequency +" "+
                (iymuxwss_125) + " " +bits +" "+ Frequency +"\n");
        Message.print(" iccwss_85 = roundDouble(((cols * icellss_85 * Twl_openss85_val / 1000) + (iclkdwvss_85 + ixdecwss_85) /Frequency + ((iymuxwss_85) * bits) /Frequency), \n");
        Message.print(iccwss_85 +" "+cols +" "+ icellss_85 +" "+ Twl_openss85_val +" "+iclkdwvss_85 +" "+ ixdecwss_85 +" "+ Frequency +" "+
                (iymuxwss_85) + " " +bits +" "+ Frequency +"\n");
        Message.print(" iccrss_n40 = roundDouble(((cols * icellss_n40 * Twl_openssn40_val / 1000) + (iclkdrvss_n40 + ixdecrss_n40) /Frequency + ((iymuxrss_n40) * bits) /Frequency), \n");
        Message.print(iccrss_n40 +" "+cols +" "+ icellss_n40 +" "+ Twl_openssn40_val +" "+iclkdrvss_n40 +" "+ ixdecrss_n40 +" "+ Frequency +" "+
                (iymuxrss_n40) + " " +bits +" "+ Frequency +"\n");
        Message.print(" iccrss_125 = roundDouble(((cols * icellss_125 * Twl_openss125_val / 1000) + (iclkdrvss_125 + ixdecrss_125) /Frequency + ((iymuxrss_125) * bits) /Frequency), \n");
        Message.print(iccrss_125 +" "+cols +" "+ icellss_125 +" "+ Twl_openss125_val +" "+iclkdrvss_125 +" "+ ixdecrss_125 +" "+ Frequency +" "+
                (iymuxrss_125) + " " +bits +" "+ Frequency +"\n");
        
        Message.print(" iccrss_85 = roundDouble(((cols * icellss_85 * Twl_openss85_val / 1000) + (iclkdrvss_85 + ixdecrss_85) /Frequency + ((iymuxrss_85) * bits) /Frequency), \n");
        Message.print(iccrss_85 +" "+cols +" "+ icellss_85 +" "+ Twl_openss85_val +" "+iclkdrvss_85 +" "+ ixdecrss_85 +" "+ Frequency +" "+
                (iymuxrss_85) + " " +bits +" "+ Frequency +"\n");
        
        Message.print(" iccwtt_25 = roundDouble(((cols * icelltt_25 * Twl_opentt_val / 1000) + (iclkdwvtt_25 + ixdecwtt_25) /Frequency + ((iymuxwtt_25) * bits) /Frequency), \n");
        Message.print(iccwtt_25 +" "+cols +" "+ icelltt_25 +" "+ Twl_opentt_val +" "+iclkdwvtt_25 +" "+ ixdecwtt_25 +" "+ Frequency +" "+
                (iymuxwtt_25) + " " +bits +" "+ Frequency +"\n");
        
        Message.print(" iccrtt_25 = roundDouble(((cols * icelltt_25 * Twl_opentt_val / 1000) + (iclkdrvtt_25 + ixdecrtt_25) /Frequency + ((iymuxrtt_25) * bits) /Frequency), \n");
        Message.print(iccrtt_25 +" "+cols +" "+ icelltt_25 +" "+ Twl_opentt_val +" "+iclkdrvtt_25 +" "+ ixdecrtt_25 +" "+ Frequency +" "+
                (iymuxrtt_25) + " " +bits +" "+ Frequency +"\n");

        Message.print(" iccwff_n40 = roundDouble(((cols * icellff_n40 * Twl_openffn40_val / 1000) + (iclkdwvff_n40 + ixdecwff_n40) /Frequency + ((iymuxwff_n40) * bits) /Frequency), \n");
        Message.print(iccwff_n40 +" "+cols +" "+ icellff_n40 +" "+ Twl_openffn40_val +" "+iclkdwvff_n40 +" "+ ixdecwff_n40 +" "+ Frequency +" "+
                (iymuxwff_n40) + " " +bits +" "+ Frequency +"\n");
        
        Message.print(" iccwff_0 = roundDouble(((cols * icellff_0 * Twl_openff0_val / 1000) + (iclkdwvff_0 + ixdecwff_0) /Frequency + ((iymuxwff_0) * bits) /Frequency), \n");
        Message.print(iccwff_0 +" "+cols +" "+ icellff_0 +" "+ Twl_openff0_val +" "+iclkdwvff_0 +" "+ ixdecwff_0 +" "+ Frequency +" "+
                (iymuxwff_0) + " " +bits +" "+ Frequency +"\n");
        
        Message.print(" iccwff_125 = roundDouble(((cols * icellff_125 * Twl_openff125_val / 1000) + (iclkdwvff_125 + ixdecwff_125) /Frequency + ((iymuxwff_125) * bits) /Frequency), \n");
        Message.print(iccwff_125 +" "+cols +" "+ icellff_125 +" "+ Twl_openff125_val +" "+iclkdwvff_125 +" "+ ixdecwff_125 +" "+ Frequency +" "+
                (iymuxwff_125) + " " +bits +" "+ Frequency +"\n");

        Message.print(" iccrff_n40 = roundDouble(((cols * icellff_n40 * Twl_openffn40_val / 1000) + (iclkdrvff_n40 + ixdecrff_n40) /Frequency + ((iymuxrff_n40) * bits) /Frequency), \n");
        Message.print(iccrff_n40 +" "+cols +" "+ icellff_n40 +" "+ Twl_openffn40_val +" "+iclkdrvff_n40 +" "+ ixdecrff_n40 +" "+ Frequency +" "+
                (iymuxrff_n40) + " " +bits +" "+ Frequency +"\n");
                
        Message.print(" iccrff_0 = roundDouble(((cols * icellff_0 * Twl_openff0_val / 1000) + (iclkdrvff_0 + ixdecrff_0) /Frequency + ((iymuxrff_0) * bits) /Frequency), \n");
        Message.print(iccrff_0 +" "+cols +" "+ icellff_0 +" "+ Twl_openff0_val +" "+iclkdrvff_0 +" "+ ixdecrff_0 +" "+ Frequency +" "+
                (iymuxrff_0) + " " +bits +" "+ Frequency +"\n");
        
        Message.print(" iccrff_125 = roundDouble(((cols * icellff_125 * Twl_openff125_val / 1000) + (iclkdrvff_125 + ixdecrff_125) /Frequency + ((iymuxrff_125) * bits) /Frequency), \n");
        Message.print(iccrff_125 +" "+cols +" "+ icellff_125 +" "+ Twl_openff125_val +" "+iclkdrvff_125 +" "+ ixdecrff_125 +" "+ Frequency +" "+
                (iymuxrff_125) + " " +bits +" "+ Frequency +"\n");
        Message.print("\nCalculating Dynamic power Done\n");

        
        // Standby = (cell leakage * words * bits + clock driver off + xdec off * rows + per-IO
        // ymux off * bits) times the corner's voltage (1.08, 1.00, 1.2 or 1.32), divided by 1000
        // and rounded to 6 places.
        double isbss_n40 = roundDouble(((isbcellss_n40 * words * bits) + isbclkdrvss_n40 + (isbxdecss_n40 * rows) 
                + (isbymuxoffss_n40/ioarray) * bits) * 1.08 / 1000     ,6);
        // With cell leakage 0.001, words 1024, bits 32, clock off 5, xdec off 0.02, rows 128, ymux
        // off 3.2, ioarray 32 and factor 1.08, the sum is 32.768 + 5 + 2.56 + 3.2 = 43.528, times
        // 1.08 is 47.01024, divided by 1000 is 0.04701024, rounded to 0.04701.
        double isbss_125 = roundDouble(((isbcellss_125 * words * bits) + isbclkdrvss_125 + (isbxdecss_125 * rows) 
                + (isbymuxoffss_125/ioarray) * bits) * 1.08 / 1000     ,6);
        double isbss_85 = roundDouble(((isbcellss_85 * words * bits) + isbclkdrvss_85 + (isbxdecss_85 * rows) 
                + (isbymuxoffss_85/ioarray) * bits) * 1.00 / 1000     ,6);
        double isbtt_25 = roundDouble(((isbcelltt_25 * words * bits) + isbclkdrvtt_25 + (isbxdectt_25 * rows) 
                + (isbymuxofftt_25/ioarray) * bits) * 1.2 / 1000   ,6);
        double isbff_n40 = roundDouble(((isbcellff_n40 * words * bits) + isbclkdrvff_n40 + (isbxdecff_n40 * rows) 
                + (isbymuxoffff_n40/ioarray) * bits) * 1.32 / 1000  ,6);
        double isbff_125 = roundDouble(((isbcellff_125 * words * bits) + isbclkdrvff_125 + (isbxdecff_125 * rows) 
                + (isbymuxoffff_125/ioarray) * bits) * 1.32 / 1000  ,6);
        double isbff_0 = roundDouble(((isbcellff_0 * words * bits) + isbclkdrvff_0 + (isbxdecff_0 * rows) 
                + (isbymuxoffff_0/ioarray) * bits) * 1.32 / 1000  ,6);
        
        Message.print("\nCalculating Standby power ....\n");
        Message.print(" isbss_n40 = roundDouble(((isbcellss_n40 * words * bits) + isbclkdrvss_n40 + (isbxdecss_n40 * rows) "
                + "+ (isbymuxoffss_n40/ioarray) * bits) * 1.08 / 1000\n");
        Message.print(isbss_n40 +" "+isbcellss_n40 +" "+ words +" "+ bits +" "+isbclkdrvss_n40 +" "+ isbxdecss_n40 +" "+ rows +" "+ 
                isbymuxoffss_n40 +" "+ ioarray +" "+ bits +"\n");
        
        Message.print(" isbss_125 = roundDouble(((isbcellss_125 * words * bits) + isbclkdrvss_125 + (isbxdecss_125 * rows) "
                + "+ (isbymuxoffss_125/ioarray) * bits) * 1.08 / 1000\n");
        Message.print(isbss_125 +" "+isbcellss_125 +" "+ words +" "+ bits +" "+isbclkdrvss_125 +" "+ isbxdecss_125 +" "+ rows +" "+ 
                isbymuxoffss_125 +" "+ ioarray +" "+ bits +"\n");
        Message.print(" isbss_85 = roundDouble(((isbcellss_85 * words * bits) + isbclkdrvss_85 + (isbxdecss_85 * rows) "
                + "+ (isbymuxoffss_85/ioarray) * bits) * 1.00 / 1000\n");
        Message.print(isbss_85 +" "+isbcellss_85 +" "+ words +" "+ bits +" "+isbclkdrvss_85 +" "+ isbxdecss_85 +" "+ rows +" "+ 
                isbymuxoffss_85 +" "+ ioarray +" "+ bits +"\n");
        Message.print(" isbtt_25 = roundDouble(((isbcelltt_25 * words * bits) + isbclkdrvtt_25 + (isbxdectt_25 * rows) + "
                + "(isbymuxofftt_25/ioarray) * bits) * 1.2 / 1000\n");
        Message.print(isbtt_25 +" "+isbcelltt_25 +" "+ words +" "+ bits +" "+isbclkdrvtt_25 +" "+ 
                isbxdectt_25 +" "+ rows +" "+ isbymuxofftt_25 +" "+ ioarray +" "+ bits +"\n");
        
        Message.print(" isbff_n40 = roundDouble(((isbcellff_n40 * words * bits) + isbclkdrvff_n40 + (isbxdecff_n40 * rows) + "
                + "(isbymuxoffff_n40/ioarray) * bits) * 1.32 / 1000\n");
        Message.print(isbff_n40 +" "+isbcellff_n40 +" "+ words +" "+ bits +" "+isbclkdrvff_n40 +" "+ 
                isbxdecff_n40 +" "+ rows +" "+isbymuxoffff_n40 +" "+ ioarray +" "+ bits +"\n");
        
        Message.print(" isbff_125 = roundDouble(((isbcellff_125 * words * bits) + isbclkdrvff_125 + (isbxdecff_125 * rows) + "
                + "(isbymuxoffff_125/ioarray) * bits) * 1.32 / 1000\n");
        Message.print(isbff_125 +" "+isbcellff_125 +" "+ words +" "+ bits +" "+isbclkdrvff_125 +" "+ 
                isbxdecff_125 +" "+ rows +" "+isbymuxoffff_125 +" "+ ioarray +" "+ bits +"\n");
        
        Message.print(" isbff_0 = roundDouble(((isbcellff_0 * words * bits) + isbclkdrvff_0 + (isbxdecff_0 * rows) + "
                + "(isbymuxoffff_0/ioarray) * bits) * 1.32 / 1000\n");
        Message.print(isbff_0 +" "+isbcellff_0 +" "+ words +" "+ bits +" "+isbclkdrvff_0 +" "+ 
                isbxdecff_0 +" "+ rows +" "+isbymuxoffff_0 +" "+ ioarray +" "+ bits +"\n");
        Message.print("\nCalculating Standby power Done\n");
        
        /////////////////set param data From Excel to Param Class/////////////      
        Params param = null;
        // The non-SRAM constructor also receives the seven margin-scaled delays; both argument
        // lists are positional and must follow their constructor's parameter order.
        if(!isSRAM())
            param = new Params(tass40_r,tass125_r,tass85_r,tass40_f,tass125_f,tass85_f,tatt_r,tatt_f,taff40_r,taff40_f,taff0_r,
                taff0_f,taff125_r,taff125_f,tass40,tass125,tass85,tatt,taff40,taff125,taff0,iccwss_n40,iccwss_125,iccwss_85,iccrss_125,iccrss_85,
                iccrss_n40,iccwtt_25,iccrtt_25,iccwff_n40,iccrff_n40,iccwff_0,iccrff_0,iccwff_125,iccrff_125,isbss_n40,
                isbss_125,isbss_85,isbtt_25,isbff_0,isbff_n40,isbff_125,tccss40,tccss125,tccss85,tcctt,tccff125,tccff0,tccff40,Tdelayff125,Tdelayff0,Tdelayff40,
                Tdelayss125,Tdelayss85,Tdelayss40,Tdelaytt,prefix);
        else 
            param = new Params(tass40_r,tass125_r,tass85_r,tass40_f,tass125_f,tass85_f,tatt_r,tatt_f,taff40_r,taff40_f,taff0_r,
                    taff0_f,taff125_r,taff125_f,tass40,tass125,tass85,tatt,taff40,taff125,taff0,iccwss_n40,iccwss_125,iccrss_125,iccwss_85,iccrss_85,
                    iccrss_n40,iccwtt_25,iccrtt_25,iccwff_n40,iccrff_n40,iccwff_0,iccrff_0,iccwff_125,iccrff_125,isbss_n40,
                    isbss_125,isbss_85,isbtt_25,isbff_0,isbff_n40,isbff_125,tccss40,tccss125,tccss85,tcctt,tccff125,tccff0,tccff40,prefix);
  
        // Passes the high times then the low times, each in the order ss -40, ss 125, ss 85, tt,
        // ff -40, ff 0, ff 125.
        param.setTclkHL(tclkhss_n40,tclkhss_125,tclkhss_85,tclkhtt_25,tclkhff_n40,tclkhff_0,tclkhff_125,tclklss_n40,tclklss_125,
                tclklss_85,tclkltt_25,tclklff_n40,tclklff_0,tclklff_125);
        
        // Each corner gets a rise and a fall table from popLibTable, shifted to the Ta string
        // Params returns for that corner and transition; a null result is stored as it is when the
        // ta sheet lacks the anchor.
        Final_Data.put("ltrss40",popLibTable(param.getTarss_n40(),"rise","ss_1.08_-40"));

        Final_Data.put("ltfss40",popLibTable(param.getTafss_n40(),"fall","ss_1.08_-40"));
        
        Final_Data.put("ltrss125",popLibTable(param.getTarss_125(),"rise","ss_1.08_125"));
        
        Final_Data.put("ltfss125",popLibTable(param.getTafss_125(),"fall","ss_1.08_125"));
        
        Final_Data.put("ltrss85",popLibTable(param.getTarss_85(),"rise","ss_1.00_85"));
        
        Final_Data.put("ltfss85",popLibTable(param.getTafss_85(),"fall","ss_1.00_85"));
        
        Final_Data.put("ltrff125",popLibTable(param.getTarff_125(),"rise","ff_1.32_125"));
        
        
        Final_Data.put("ltfff125",popLibTable(param.getTafff_125(),"fall","ff_1.32_125"));
        
        Final_Data.put("ltrff40",popLibTable(param.getTarff_n40(),"rise","ff_1.32_-40"));
        
        Final_Data.put("ltfff40",popLibTable(param.getTafff_n40(),"fall","ff_1.32_-40"));
        
        Final_Data.put("ltrff0",popLibTable(param.getTarff_0(),"rise","ff_1.32_0"));
        
        Final_Data.put("ltfff0",popLibTable(param.getTafff_0(),"fall","ff_1.32_0"));
        
        Final_Data.put("ltrtt",popLibTable(param.getTartt_25(),"rise","tt_1.2_25"));
        
        Final_Data.put("ltftt",popLibTable(param.getTaftt_25(),"fall","tt_1.2_25"));
        
        // get_table reads Params back from this key, so it must be stored before get_table runs.
        Final_Data.put("param",param);
        // The same Params cycle getters are called with 1.000 for the min_period keys and with 0.8
        // for the tcyc keys.
        Final_Data.put("min_period_ff0",param.getTcycff_0(1.000));
        Final_Data.put("min_period_ff40",param.getTcycff_n40(1.000));
        Final_Data.put("min_period_ff125",param.getTcycff_125(1.000));
        Final_Data.put("min_period_ss40",param.getTcycss_n40(1.000));
        Final_Data.put("min_period_ss125",param.getTcycss_125(1.000));
        Final_Data.put("min_period_ss85",param.getTcycss_85(1.000));
        Final_Data.put("min_period_tt25",param.getTcyctt_25(1.000));
        
        Final_Data.put("tcyc_ss40",param.getTcycss_n40(0.8));
        Final_Data.put("tcyc_ss125",param.getTcycss_125(0.8));
        Final_Data.put("tcyc_ss85",param.getTcycss_85(0.8));
        Final_Data.put("tcyc_ff0",param.getTcycff_0(0.8));
        Final_Data.put("tcyc_ff40",param.getTcycff_n40(0.8));
        Final_Data.put("tcyc_ff125",param.getTcycff_125(0.8));
        Final_Data.put("tcyc_tt25",param.getTcyctt_25(0.8));
        
        // hold_setup and get_tran fill the maps and keys get_table reads, so get_table must come
        // last.
        hold_setup("hold");
        hold_setup("setup");

        get_tran();

        get_table();       
    }
   
    /**
     * Assembles the summary table "datatable", with a label and one column per corner in each row,
     * and the text table "pdftable", and copies single ss_1.08_125 values into Final_Data under
     * short keys. Row positions depend on the number of pins, which the memory type and bitwrite
     * decide.
     */
    void get_table()  {
        // pdftable gets two filled rows per pin plus three clock rows; allocated rows beyond those
        // stay null.
        int dp_pdf_data_row = 11;
        if(isdp()) {
            if(bitwrite)
                dp_pdf_data_row = 14;
            else
                dp_pdf_data_row = 13;
        }
        else {
            if(bitwrite)
                dp_pdf_data_row = 13;
            else
                dp_pdf_data_row = 11;
        }
        
             
        // Default layout for four pins: rows 0 to 5 hold voltage, temperature, dx, dy, Tcyc and
        // Ta, rows 6 to 13 a hold and a setup row per pin, then Tckh, Tckl, Tckr and four current
        // rows fill 14 to 20.
        Object[][] data = new Object[21][7];
        // add_pdf_data returns new fourteen-entry arrays that replace whole rows, so the second
        // dimension only shapes rows left unfilled.
        String[][] pdf_data = new String[dp_pdf_data_row][14];
        // These names must match the corner text in the hold and setup headers, because get_table
        // finds keys by substring.
        String[] corner = {"ss_1.08_-40","ss_1.08_125","ff_1.32_-40","ff_1.32_0","ff_1.32_125","tt_1.2_25" };
        String[] pins = { "_address","_data","_wen","_cen"};
        // sk shifts every row after the pin rows by two per pin above or below four: three pins
        // give -2, two give -4 and five give +2, so Tckh always lands at 14+sk right after the
        // last pin row.
        int sk=0;
        
        // The three layout checks run in order and each later match overrides the earlier one, so
        // an SRAM with bitwrite ends with the bit-write layout even if is2p is true.
        if(is2p()) {
            sk = -2;
            data = new Object[19][7];
            pdf_data = new String[dp_pdf_data_row][12];
            pins = new String[]{ "_address","_data","_cen"};
        }
        
        
        // Non-SRAM keeps only address and cen, with two current rows instead of four, which gives
        // 15 rows.
        if(!isSRAM()) {
            sk = -4;          
            data = new Object[15][7];
            pdf_data = new String[dp_pdf_data_row][9];
            pins = new String[]{"_address","_cen"};
        }
        
        // bitwrite changes this layout only for SRAM; for other types it only changes the pdf row
        // count above.
        if(bitwrite&&isSRAM()) {
            sk = 2;          
            data = new Object[23][7];
            pins = new String[]{"_address","_data","_bwen","_wen","_cen"};
            // For a prefix containing this string the write-enable pin is dropped, returning to
            // four pins and the 21-row layout.
            if(prefix.contains("S55NLLG2PH")){
                sk = 0;
                data = new Object[21][7];
                pins = new String[]{"_address","_data","_bwen","_cen"};
            }
            
        }    


        // Every row lists the six corners in the order of the corner array: ss 1.08 -40, ss 1.08
        // 125, ff 1.32 -40, ff 1.32 0, ff 1.32 125, tt 1.2 25.
        data[0] = new Object[]{"volt",1.08,1.08,1.32,1.32,1.32,1.2};
        data[1] = new Object[]{"temp(C)",-40,125,-40,0,125,25};
        data[2] = new Object[]{"dx (um)",chipx,chipx,chipx,chipx,chipx,chipx};
        data[3] = new Object[]{"dy (um)",chipy,chipy,chipy,chipy,chipy,chipy};
                
        // Each Params value is read back from Final_Data under "param" and cast at every use.
        data[4] = new Object[]{"Tcyc(ns)",((Params)Final_Data.get("param")).getTcycss_n40(1.000),((Params)Final_Data.get("param")).getTcycss_125(1.000),((Params)Final_Data.get("param")).getTcycff_n40(1.000),((Params)Final_Data.get("param")).getTcycff_0(1.000),((Params)Final_Data.get("param")).getTcycff_125(1.000),((Params)Final_Data.get("param")).getTcyctt_25(1.000)};
        // Index 2 is the second corner, ss_1.08_125, so the single Tcyc and Ta values come from
        // that corner; add picks the same corner for the pin timings.
        Final_Data.put("Tcyc", data[4][2]);
        data[5] = new Object[]{"Ta",((Params)Final_Data.get("param")).getTass_n40(),((Params)Final_Data.get("param")).getTass_125(),((Params)Final_Data.get("param")).getTaff_n40(),((Params)Final_Data.get("param")).getTaff_0(),((Params)Final_Data.get("param")).getTaff_125(),((Params)Final_Data.get("param")).getTatt_25()};
        Final_Data.put("Ta", data[5][2]);

        // Clock times become strings by concatenating "" to whatever the Params getters return.
        data[14+sk] = new Object[]{"Tckh",(((Params)Final_Data.get("param")).getTclkhss_n40())  + "" ,(((Params)Final_Data.get("param")).getTclkhss_125())+""  ,(((Params)Final_Data.get("param")).getTclkhff_n40())+""  ,(((Params)Final_Data.get("param")).getTclkhff_0()) +""  ,(((Params)Final_Data.get("param")).getTclkhff_125())+""  ,(((Params)Final_Data.get("param")).getTclkhtt_25())+"" };
        data[15+sk] = new Object[]{"Tckl",(((Params)Final_Data.get("param")).getTclklss_n40()) +"" ,(((Params)Final_Data.get("param")).getTclklss_125())+""  ,(((Params)Final_Data.get("param")).getTclklff_n40())+"" ,(((Params)Final_Data.get("param")).getTclklff_0())+""   ,(((Params)Final_Data.get("param")).getTclklff_125()) +"" ,(((Params)Final_Data.get("param")).getTclkltt_25())+""};
                    
        // Tckr uses fixed strings per corner rather than sheet data.
        data[16+sk] = new Object[]{"Tckr","1.500","1.500","0.750","0.750","0.750","1.000"};
        
        Final_Data.put("Tckh", data[14+sk][2]);
        Final_Data.put("Tckl", data[15+sk][2]);
        Final_Data.put("Tckr", data[16+sk][2]);
        // SRAM gets icc, iccr, iccw and isb rows; other types get only iccr and isb.
        if(isSRAM()) {
            data[17+sk] = new Object[]{"icc", ((Params)Final_Data.get("param")).getIccss_n40(),((Params)Final_Data.get("param")).getIccss_125(),((Params)Final_Data.get("param")).getIccff_n40(),((Params)Final_Data.get("param")).getIccff_0(),((Params)Final_Data.get("param")).getIccff_125(),((Params)Final_Data.get("param")).getIcctt_25()};
            data[18+sk] = new Object[]{"iccr", ((Params)Final_Data.get("param")).getIccrss_n40(),((Params)Final_Data.get("param")).getIccrss_125(),((Params)Final_Data.get("param")).getIccrff_n40(),((Params)Final_Data.get("param")).getIccrff_0(),((Params)Final_Data.get("param")).getIccrff_125(),((Params)Final_Data.get("param")).getIccrtt_25()};
            data[19+sk] = new Object[]{"iccw", ((Params)Final_Data.get("param")).getIccwss_n40(),((Params)Final_Data.get("param")).getIccwss_125(),((Params)Final_Data.get("param")).getIccwff_n40(),((Params)Final_Data.get("param")).getIccwff_0(),((Params)Final_Data.get("param")).getIccwff_125(),((Params)Final_Data.get("param")).getIccwtt_25()};         
            data[20+sk] = new Object[]{"isb(mW)", ((Params)Final_Data.get("param")).getIsbss_n40(),((Params)Final_Data.get("param")).getIsbss_125(),((Params)Final_Data.get("param")).getIsbff_n40(),((Params)Final_Data.get("param")).getIsbff_0(),((Params)Final_Data.get("param")).getIsbff_125(),((Params)Final_Data.get("param")).getIsbtt_25()};          

        }
        else {
            data[17+sk] = new Object[]{"iccr", ((Params)Final_Data.get("param")).getIccrss_n40(),((Params)Final_Data.get("param")).getIccrss_125(),((Params)Final_Data.get("param")).getIccrff_n40(),((Params)Final_Data.get("param")).getIccrff_0(),((Params)Final_Data.get("param")).getIccrff_125(),((Params)Final_Data.get("param")).getIccrtt_25()};          
            data[18+sk] = new Object[]{"isb(mW)", ((Params)Final_Data.get("param")).getIsbss_n40(),((Params)Final_Data.get("param")).getIsbss_125(),((Params)Final_Data.get("param")).getIsbff_n40(),((Params)Final_Data.get("param")).getIsbff_0(),((Params)Final_Data.get("param")).getIsbff_125(),((Params)Final_Data.get("param")).getIsbtt_25()};             
        }
        
        // fr holds the rise key derived from the current fall key, and cc the short pin code.
        String fr = "";
        String cc = "";
        String[] tmp_hold = new String[6];
        String[] tmp_setup = new String[6];
        String[] pdf_hold = new String[12];
        String[] pdf_setup = new String[12];
        // Pin rows start right after Ta at index 6, two per pin with hold before setup; pdftable
        // starts at 0 with setup before hold.
        int data_index = 6;
        int pdf_index = 0;
        
        for(String p:pins) {
            int index1=0;
            int index2=0;
            int pdf_index1=0;
            int pdf_index2=0;
            // These are substring tests; "_bwen" does not contain "_wen", so bit-write and write
            // enable get separate codes.
            if(p.contains("_address"))
                cc="a";
            else if (p.contains("_data"))
                cc="d";
            else if (p.contains("_wen"))
                cc="w";
            else if (p.contains("_bwen"))
                cc="bw";
            else if (p.contains("_cen"))
                cc="c";
            else 
                cc="null";
            
            // Corners form the outer loop, so values land in corner order even though HashMap
            // iteration order is unspecified, as long as each corner and pin has one matching fall
            // key of each kind.
            for(String c:corner)
            {
                // Only the fall map is scanned; rise entries are reached by renaming the fall key.
                Set<String> keys = Table_Pdf_Data_fall.keySet();
                Iterator<String> it_keys = keys.iterator();
                while(it_keys.hasNext()){
                    String rr = it_keys.next();
                    // The larger of the fall and rise values is kept, so fall 0.120 and rise 0.150
                    // give "0.150"; a missing rise key makes s2 null and parseDouble throws
                    // NullPointerException.
                    if(rr.contains("hold_table")&&rr.contains(c)&&rr.contains(p)) {
                        fr = rr.replace("_fall", "_rise");
                        String s1 = (String)Table_Pdf_Data_fall.get(rr);
                        double d1 = Double.parseDouble(s1);
                        String s2 = (String)Table_Pdf_Data_rise.get(fr);
                        double d2 = Double.parseDouble(s2);
                        if(d1>d2)
                            tmp_hold[index1++]=df.format(d1);
                        else
                            tmp_hold[index1++]=df.format(d2);
                    }
                    else if(rr.contains("setup_table")&&rr.contains(c)&&rr.contains(p)) {
                        fr = rr.replace("_fall", "_rise");
                        String s1 = (String)Table_Pdf_Data_fall.get(rr);
                        double d1 = Double.parseDouble(s1);
                        String s2 = (String)Table_Pdf_Data_rise.get(fr);
                        double d2 = Double.parseDouble(s2);
                        if(d1>d2)
                            tmp_setup[index2++]=df.format(d1);
                        else
                            tmp_setup[index2++]=df.format(d2);
                    }
                    
                    // This test is not chained to the table tests, so every key is checked against
                    // both kinds; the "table" and "pdf" parts of the names keep the two apart.
                    if(rr.contains("hold_pdf")&&rr.contains(c)&&rr.contains(p)) {
                        fr = rr.replace("_fall", "_rise");
                        String s1 = (String)Table_Pdf_Data_fall.get(rr);
                        double d1 = Double.parseDouble(s1);
                        String s2 = (String)Table_Pdf_Data_rise.get(fr);
                        double d2 = Double.parseDouble(s2);
                        // Each pdf value is followed by an empty string, giving twelve slots for
                        // six corners.
                        if(d1>d2) {
                            pdf_hold[pdf_index1++]=df.format(d1);
                            pdf_hold[pdf_index1++]= "";
                        }
                        else {
                            pdf_hold[pdf_index1++]=df.format(d2);
                            pdf_hold[pdf_index1++]="";
                        }
                        
                    }
                    else if(rr.contains("setup_pdf")&&rr.contains(c)&&rr.contains(p)) {
                        fr = rr.replace("_fall", "_rise");
                        String s1 = (String)Table_Pdf_Data_fall.get(rr);
                        double d1 = Double.parseDouble(s1);
                        String s2 = (String)Table_Pdf_Data_rise.get(fr);
                        double d2 = Double.parseDouble(s2);
                        if(d1>d2) {
                            pdf_setup[pdf_index2++]=df.format(d1);
                            pdf_setup[pdf_index2++]="";
                        }
                        else {
                            pdf_setup[pdf_index2++]=df.format(d2);
                            pdf_setup[pdf_index2++]="";
                        }
                        
                    }
                }
            }
            // Each pin gives one hold and one setup row in datatable, labelled for example "Tah"
            // and "Tas".
            data[data_index++] = add(cc,"h",tmp_hold);
            data[data_index++] = add(cc,"s",tmp_setup);
            // In pdftable the setup row comes before the hold row, the reverse of datatable.
            pdf_data[pdf_index++] = add_pdf_data(cc,"s","Setup",pdf_setup);
            pdf_data[pdf_index++] = add_pdf_data(cc,"h","Hold",pdf_hold);
            // Fresh arrays per pin, so a pin with fewer matches leaves nulls instead of the
            // previous pin's values.
            tmp_hold = new String[6];
            tmp_setup = new String[6];
            pdf_hold = new String[12];
            pdf_setup = new String[12];
        }
        
        //PDF Data
        pdf_data[pdf_index++] = new String[]{"Tckh","Clock High",((Params)Final_Data.get("param")).getTclkhss_n40()  ,"",((Params)Final_Data.get("param")).getTclkhss_125()  ,"",((Params)Final_Data.get("param")).getTclkhff_n40()  ,"",((Params)Final_Data.get("param")).getTclkhff_0()  ,"",((Params)Final_Data.get("param")).getTclkhff_125()  ,"",((Params)Final_Data.get("param")).getTclkhtt_25()  ,""};
        // The clock rows follow the pin rows with the same value-then-blank pattern.
        pdf_data[pdf_index++] = new String[]{"Tckl","Clock Low",((Params)Final_Data.get("param")).getTclklss_n40() ,"",((Params)Final_Data.get("param")).getTclklss_125()  ,"",((Params)Final_Data.get("param")).getTclklff_n40() ,"",((Params)Final_Data.get("param")).getTclklff_0()   ,"",((Params)Final_Data.get("param")).getTclklff_125() ,"",((Params)Final_Data.get("param")).getTclkltt_25()  ,""};
        // Tckr uses fixed values here as in datatable, with single-space blanks.
        pdf_data[pdf_index++] = new String[]{"Tckr","Clock Rise Skew","1.500"," ","1.500"," ","0.750"," ","0.750"," ","0.750"," ","1.000"," "};
        
        Final_Data.put("datatable",data);
        Final_Data.put("pdftable",pdf_data);
    }

    /**
     * Builds a seven-entry row, label "T"+cc+hs followed by the six corner values, and records
     * data[1], the ss_1.08_125 value, under a short key such as "Tah". The == tests compare
     * references and match because get_table passes string literals and assigns cc from literals,
     * which Java interns, so callers must keep passing literals. An unmatched pair stores nothing.
     */
    String[] add(String cc, String hs, String[] data) {
        String[] newarray = new String[7];
        newarray[0]="T"+cc+hs;
        // Copies exactly six entries, so data must hold at least six.
        System.arraycopy(data, 0, newarray, 1, 6);
        if(cc=="a"&&hs=="h")
            Final_Data.put("Tah", data[1]);
        else if(cc=="a"&&hs=="s")
            Final_Data.put("Tas", data[1]);
        else if(cc=="c"&&hs=="h")
            Final_Data.put("Tch", data[1]);
        else if(cc=="c"&&hs=="s")
            Final_Data.put("Tcs", data[1]);
        else if(cc=="w"&&hs=="h")
            Final_Data.put("Twh", data[1]);
        else if(cc=="w"&&hs=="s")
            Final_Data.put("Tws", data[1]);
        else if(cc=="bw"&&hs=="h")
            Final_Data.put("Tbwh", data[1]);
        else if(cc=="bw"&&hs=="s")
            Final_Data.put("Tbws", data[1]);
        else if(cc=="d"&&hs=="h")
            Final_Data.put("Tdh", data[1]);
        else if(cc=="d"&&hs=="s")
            Final_Data.put("Tds", data[1]);
        return newarray;
    }

    /**
     * Builds a fourteen-entry pdf row: the code "T"+cc+s such as "Tas", a description such as
     * "Address Setup", and the twelve value and blank slots copied from data. A cc with no
     * description, such as "null", leaves entry 1 null.
     */
    String[] add_pdf_data(String cc,String s, String hs, String[] data) {
        String[] newarray = new String[14];
        newarray[0]="T"+cc+s;
        if(cc.equals("a"))
            newarray[1] = "Address "+hs;
        else if (cc.equals("d"))
            newarray[1] = "Data "+hs;
        else if (cc.equals("c"))
            newarray[1] = "Chip Enable "+hs;
        else if (cc.equals("w"))
            newarray[1] = "Write Enable "+hs;
        else if (cc.equals("bw"))
            newarray[1] = "Bit-write Enable "+hs;
        // Copies exactly twelve entries, so data must hold at least twelve.
        System.arraycopy(data, 0, newarray, 2, 12);
        return newarray;
    }
}
