/*
 * Reads timing and power characterization tables from an Excel workbook through the jxl library
 * and turns them into access times, currents, library tables and hold/setup tables for one memory
 * size given by words, ymux and bits. Subclasses answer the memory-type questions and supply the
 * margins, the row and column counts and the lookup axes. Callers construct the object, set s1s0,
 * s3s2 and the chip size, call getDataBase, and then call get_DataMap. get_DataMap fills DataMap
 * sheet by sheet and then runs Ca_ta_power_data to derive Final_Data. The parsers share the
 * current sheet field, the rowinc/colinc axes (read once, on first use) and maxCol/minCol, which
 * get_emclk_sack1_wl_open sets and Ca_ta_power_data reads.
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

public abstract class Bomb {

    /**
     * Workbook opened by getDataBase; every parser reads its sheets from it, so getDataBase must
     * succeed before get_DataMap is called.
     */
    Workbook wb;
    /**
     * The sheet chosen most recently. Each parser reassigns it first, and the helpers
     * getDataArray, get_rowcolinc, findLabelRow and getPowerValue read whichever sheet their
     * caller selected.
     */
    Sheet sheet;
    /**
     * Setting codes from setS1S0/setS3S2, both 0 by default. s1s0 picks a row block in the delay
     * and clk_emclk sheets, s3s2 picks the labelled rows in emclk_sack1 and wl_open, and get_power
     * combines the two into one setting number.
     */
    int s1s0, s3s2;
    public int ymux, words, bits;
    /**
     * Derived in the constructor. rows feeds the Ta adjustments and the standby formula; cols
     * feeds the cell term of the dynamic-current formula.
     */
    int rows, cols;
    /**
     * Forms the workbook file name and switches two layout variants in get_table. It has no
     * default here, so it must be set before getDataBase runs.
     */
    String prefix;
    /**
     * When true, get_table adds the _bwen pin for SRAM types and enlarges the pdf table.
     */
    public boolean bitwrite = false;
    double chipx, chipy; //chipsize

    /**
     * Lookup axes read from column 1 of a sheet. Each is filled only by the first parser that
     * finds it empty, and later sheets reuse it, so all sheets sharing an axis must list the same
     * values.
     */
    ArrayList<Double> colinc = new ArrayList<Double>();
    ArrayList<Double> rowinc = new ArrayList<Double>();

    /**
     * Keys are the sheet name plus the header text, sometimes with a suffix such as _max, _tqf or
     * _fall. Values are a Double for single readings and a double[] for series over rowinc or
     * colinc, which is why Ca_ta_power_data casts each get to the matching type.
     */
    HashMap DataMap = new HashMap(); //EXCEL store.
    /**
     * Returned by get_DataMap. It holds Doubles, Strings, String arrays, the Object[][] data table
     * and the Params object under fixed keys.
     */
    HashMap Final_Data = new HashMap(); //final data for output
    /**
     * hold_setup fills these with the formatted [0][0] entry (pdf key) and [2][2] entry (table
     * key) of each fall table or rise table. get_table pairs every fall key with its rise twin.
     */
    HashMap Table_Pdf_Data_fall = new HashMap(); //hold/setup table input data
    HashMap Table_Pdf_Data_rise = new HashMap(); //hold/setup table input data

    /**
     * Locale.ROOT keeps '.' as the decimal separator whatever the default locale is, so the
     * strings it writes parse back with Double.parseDouble. For example, 1.5 formats as 1.500.
     */
    DecimalFormat df = new DecimalFormat("###0.000", DecimalFormatSymbols.getInstance(Locale.ROOT)); //data formatting
    public static boolean SRAM = true;   //sram flag
    /**
     * Divides the logic, decoder and y-mux terms of every icc formula; setFrequency may replace
     * it. A value of 0 would make those terms infinite.
     */
    public int Frequency = 250;    //freq for calculating dynamic power.
    /**
     * Per-corner multipliers. The delay margins start at 0.00, so every non-SRAM delay is 0 unless
     * setDelayMargin raises them. The ta margins start at 1, which leaves the access times
     * unchanged.
     */
    double delay_margin_ff = 0.00, delay_margin_ss = 0.00, delay_margin_tt = 0.00; //margin
    double ta_margin_ff = 1, ta_margin_ss = 1, ta_margin_tt = 1; //margin
    /**
     * Ca_ta_power_data divides the standby decoder current by this value rather than multiplying
     * it.
     */
    double xdec_margin = 1; //margin

    /**
     * Divisor for the y-mux read, write and standby currents taken from the power sheet;
     * setIoarray may change it.
     */
    int ioarray = 32;

    /**
     * rows and cols use integer arithmetic: words=1000 and ymux=8 give rows=125, with the
     * remainder dropped, and cols=bits*8. The abstract setters then run inside this constructor,
     * before any subclass field initializers, so an override can rely only on values set here.
     */
    public Bomb(int words, int ymux, int bits) {
        this.words = words;
        this.ymux = ymux;
        this.bits = bits;
        this.rows = words / ymux;
        this.cols = bits * ymux;

        setMemType();
        setDelayMargin();
        setTaMargin();
        setXdecMargin();
        setFrequency();
        setIoarray();
    }

    /**
     * get_delay, get_clk_emclk and get_power read this value, so set it before get_DataMap.
     */
    public void setS1S0(int s1s0) {
        this.s1s0 = s1s0;
    }

    /**
     * get_emclk_sack1_wl_open (through findLabelRow) and get_power read this value, so set it
     * before get_DataMap.
     */
    public void setS3S2(int s3s2) {
        this.s3s2 = s3s2;
    }

    /**
     * The values are only stored here; get_table writes them into the dx and dy rows of the data
     * table.
     */
    public void setChipSize(double chipx, double chipy) {
        this.chipx = chipx;
        this.chipy = chipy;
    }

    abstract boolean isSRAM(); //return true if SRAM.

    abstract boolean isdp(); //return true if dual.

    abstract boolean is2p(); //return true if 2port.

    abstract void setMemType();

    abstract void setDelayMargin();

    abstract void setTaMargin();

    abstract void setXdecMargin();

    abstract void setFrequency();

    abstract void setIoarray();

    /**
     * Message.on is static, so this switches output for every instance, not only this one.
     */
    public void printProcess(boolean b) {
        Message.on = b;
    }

    /**
     * libpath is joined by plain concatenation and so needs its own trailing separator: "lib/"
     * gives lib/reffile/<prefix>_Crit_en. A file on disk takes precedence over a classpath
     * resource of the same name. Any exception in either branch prints an error and ends the JVM
     * with status 1.
     */
    public void getDataBase(String libpath) {
        try {

            String datapath = libpath + "reffile/" + prefix + "_Crit_en";
            File f = new File(datapath);
            if (f.exists()) {
                wb = Workbook.getWorkbook(f);
            } else {
                wb = Workbook.getWorkbook(this.getClass().getResourceAsStream("/reffile/" + prefix + "_Crit_en"));
            }
        } catch (Exception e) {
            System.out.println("Error: not find DataBase!");
            System.exit(1);
        }
    }

    /**
     * The order matters: get_clk_emclk fills rowinc, get_sack1_q fills colinc, and
     * get_emclk_sack1_wl_open sets maxCol/minCol, all before Ca_ta_power_data reads them. The
     * delay sheet is parsed only for non-SRAM types, the only case in which its keys are read
     * later. Each call returns the same Final_Data map, so a second call adds to it rather than
     * starting fresh.
     */
    public HashMap get_DataMap() throws IOException {
        get_clk_emclk("clk_emclk");
        if (!isSRAM()) {
            get_delay(); //non-SRAM delays
        }
        get_sack1_q();
        get_emclk_sack1_wl_open("emclk_sack1"); //max and min.
        get_emclk_sack1_wl_open("wl_open"); //max and min
        get_power();
        Ca_ta_power_data(); //get datamap and out put the popular data
        return Final_Data;
    }

    /**
     * Walks down one column from start_row, parsing each cell as a number and adding it only if it
     * is not already present, so repeated axis values collapse: 64, 128, 128, 256 yields [64, 128,
     * 256]. It stops at an empty cell, at a cell containing "row", or when getCell runs past the
     * sheet and throws ArrayIndexOutOfBoundsException. A non-numeric cell throws
     * NumberFormatException to the caller.
     */
    void get_rowcolinc(ArrayList<Double> rcinc, int start_col, int start_row) {
        try {
            while (true) {
                // The post-increment means the first cell read is start_row itself.
                Cell cell = sheet.getCell(start_col, start_row++);
                String content = cell.getContents();
                if (content.equals("") || content.contains("row") || content == null) {
                    return;
                }
                double d = Double.parseDouble(content);
                if (!rcinc.contains(d)) {
                    rcinc.add(d);
                    Message.print(d + " ");
                }
            }
        } //stop at the end of the sheet.
        catch (ArrayIndexOutOfBoundsException e1) {
            return;
        }

    }

   /**
    * Always searches for the "Y16" label, whatever ymux is, and returns quietly if the label is
    * missing. Headers repeat every 3 columns in the row below the label. Each value is the single
    * cell at column m+1, row gr+3+2*s1s0, so s1s0=2 reads row gr+7. The value is scaled by 1e9 and
    * stored as a Double.
    */
   public void get_delay() {
        String _class = "delay";
        int gc, gr;
        sheet = wb.getSheet(_class); //sel sheet
        Cell cell = sheet.findCell("Y16"); //search input
        if (cell == null) {
            return;
        }
        gr = cell.getRow(); //get row
        gc = sheet.getColumns(); //get column

        for (int m = 0; m < gc; m = m + 3) {
            cell = sheet.getCell(m, gr + 1);
            String content = cell.getContents();
            String key = _class + "_" + content;
            cell = sheet.getCell(m + 1, (gr + 3 + s1s0 * 2));
            double d = Double.parseDouble(cell.getContents());
            d = d * 1e9;
            DataMap.put(key, d); //mapping to HashMap
        }
    }

    /**
     * parse EXCEL and put the clk_emclk data to HashMap.
     */
    public void get_clk_emclk(String _class) {

        // The rowinc axis is read from column 1 starting at gr+3, and only if it is still empty;
        // an empty result exits with status 1. Blocks of size rows are stacked per s1s0 value with
        // one row between them, so block k starts at gr+3+k*(size+1). With 5 axis values and
        // s1s0=1, data starts at gr+9. Header groups repeat every 4 columns, and each series is
        // read from column m+2.
        int gc, gr;

        sheet = wb.getSheet(_class); //sel sheet
        Cell cell = sheet.findCell("Y" + ymux);
        if (cell == null) {
            return;
        }
        gr = cell.getRow(); //get row
        gc = sheet.getColumns(); //get column

        if (rowinc.isEmpty()) {
            Message.print("\ngetting rows data....\n");
            get_rowcolinc(rowinc, 1, gr + 3);
        }

        if (rowinc.isEmpty()) {
            System.out.println("Error: get_clk_emclk rowsinc is empty!");
            System.exit(1);
        }

        Message.print("\ngetting " + _class + " data....\n");

        int size = rowinc.size();
        for (int m = 0; m < gc; m = m + 4) {
            cell = sheet.getCell(m, gr + 1);
            String content = cell.getContents();
            String key = _class + "_" + content;

            Message.print("\tgetting " + content + " data..\n");
            double[] tmp = getDataArray(size, m + 2, gr + 3 + s1s0 * (size + 1));
            DataMap.put(key, tmp); //mapping to HashMap
        }
        Message.print("getting " + _class + " data Done\n\n");

    }

    /**
     * Reads size consecutive cells down one column of the current sheet and scales each by 1e9; an
     * empty or non-numeric cell throws NumberFormatException. Passing the axis length as size
     * keeps each series the same length as its axis, because lookUp indexes the two arrays
     * together.
     */
    double[] getDataArray(int size, int col, int row) {
        Message.print("\tcol: " + col + " row: " + row + "\n");
        double[] tmp = new double[size];
        for (int i = 0; i < size; i++) {
            Cell cell = sheet.getCell(col, row + i);
            double d = Double.parseDouble(cell.getContents());
            d = d * 1e9;
            tmp[i] = d;
            Message.print(d + " ");
        }
        Message.print("\n");
        return tmp;
    }

    /**
     * Uses colinc as its axis, read from column 1 starting at gr+3 the first time; an empty colinc
     * exits with status 0. Groups repeat every 5 columns. The fall series comes from column m+2
     * and the rise series from m+3, both starting at gr+3 with no s1s0 offset, and they are stored
     * as <key>_tqf and <key>_tqr.
     */
    public void get_sack1_q() {
        String _class = "sack1_q";
        int gc, gr;

        sheet = wb.getSheet(_class);
        Cell cell = sheet.findCell("Y" + ymux);
        if (cell == null) {
            return;
        }
        gr = cell.getRow();
        gc = sheet.getColumns();

        if (colinc.isEmpty()) {
            Message.print("\ngetting cols data....\n");
            get_rowcolinc(colinc, 1, gr + 3);
        }

        if (colinc.isEmpty()) {
            System.out.println("Unknown Error: get_sack1_q colinc is empty!");
            System.exit(0);
        }

        Message.print("\ngetting " + _class + " data....\n");

        int size = colinc.size();
        for (int m = 0; m < gc; m = m + 5) {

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
     * Builds the label "setting/column" with the column truncated to int, so setting 1 and 32.0
     * give "1/32", then scans column 0 downward from startrow+2. A cell starting with Y or with
     * ff/tt/ss marks the next block, meaning the label is absent, and the process exits with
     * status 0. It also exits if the rows run out, so the final return is reached only if
     * System.exit returns.
     */
    public int findLabelRow(int setting, double column, int startrow) {
        String aim = setting + "/" + (int) column;
        Message.print(aim + "\n");
        int gr = sheet.getRows(), m = 0;
        for (m = startrow + 2; m < gr; m++) {
            Cell cell = sheet.getCell(0, m);
            String content = cell.getContents();
            if (content.startsWith("Y") || content.matches("^(ff|tt|ss).*")) {
                System.out.println("Error: not find " + aim);
                System.exit(0);
            }
            if (content.equals(aim)) {
                return m;
            }
        }
        //not find.
        System.out.println("Error: not find " + aim);
        System.exit(0);

        return 0;
    }

    /**
     * Picks two labelled row blocks for s3s2: maxCol is the smallest power of two at or above
     * bits, and minCol is the power of two below it unless bits is itself a power of two. The
     * series under each label (column m+2, starting one row below the label) are stored as
     * <key>_max and <key>_min. When both labels are the same, one array is stored under both keys.
     */
    public void get_emclk_sack1_wl_open(String _class) {
        int gc, gr;

        sheet = wb.getSheet(_class);
        Cell cell = sheet.findCell("Y" + ymux);
        if (cell == null) {
            return;
        }
        gr = cell.getRow();
        gc = sheet.getColumns();

        if (rowinc.isEmpty()) {
            get_rowcolinc(rowinc, 1, gr + 3);
        }

        if (rowinc.isEmpty()) {
            System.out.println("Unknown Error: get_emclk_sack1_wl_open");
            System.exit(0);
        }

        get_col_bank();
        int maxrow = 0, minrow = 0, i = 1;
        // maxCol is a field, so this loop only ever grows it; on the wl_open call it already
        // covers bits and keeps the same pair. For bits=24 the loop runs 2, 4, 8, 16, 32, giving
        // maxCol=32 and minCol=16. For bits=32 both are 32. For bits=1 the pair is 2 and 1.
        while (maxCol < bits) {
            maxCol = (int) Math.pow(2, i);
            i++;
        }
        minCol = (maxCol == bits) ? maxCol : maxCol / 2;
        maxrow = findLabelRow(s3s2, maxCol, gr);

        // Equal bounds skip the second search, and Ca_ta_power_data then gives the max series a
        // weight of 1.
        if (maxCol != minCol) {
            minrow = findLabelRow(s3s2, minCol, gr);
        } else {
            minrow = maxrow;
        }
        int size = rowinc.size();

        Message.print("\ngetting " + _class + " data....\n");
        Message.print("maxrow: " + maxrow + " minrow: " + minrow + "\n");
        for (int m = 0; m < gc; m = m + 4) {
            cell = sheet.getCell(m, gr + 1);
            String content = cell.getContents();
            String key = _class + "_" + content;

            double[] maxArray, minArray;
            maxArray = getDataArray(size, m + 2, maxrow + 1);
            if (maxrow != minrow) {
                minArray = getDataArray(size, m + 2, minrow + 1);
            } else {
                minArray = maxArray;
            }

            DataMap.put(key + "_max", maxArray);
            DataMap.put(key + "_min", minArray);

        }
    }

    /**
     * Reads exactly six header groups spaced 4 columns apart, with no early stop on an empty
     * header. Each group gives one fall value at column m*4+1 and one rise value at m*4+2, both in
     * row gr+3, scaled by 1e9 and stored as a Double under <key>_fall and <key>_rise.
     */
    public void get_sack1end_q() {
        String _class = "sack1end_q";
        int gr;
        sheet = wb.getSheet(_class);
        Cell cell = sheet.findCell("Y" + ymux);
        if (cell == null) {
            return;
        }

        gr = cell.getRow();

        for (int m = 0; m < 6; m++) {
            cell = sheet.getCell(m * 4, gr + 1);
            String content = cell.getContents();
            String key = _class + "_" + content;

            cell = sheet.getCell(m * 4 + 1, gr + 3);
            content = cell.getContents();
            double d = Double.parseDouble(content);
            d = d * 1e9;
            DataMap.put(key + "_fall", d);

            cell = sheet.getCell(m * 4 + 2, gr + 3);
            content = cell.getContents();
            d = Double.parseDouble(content);
            d = d * 1e9;
            DataMap.put(key + "_rise", d);
        }
    }

    /**
     * Combines the two codes into one index, with s3s2 in the high bits: s3s2=1 and s1s0=2 give 6.
     * Up to six groups 12 columns apart are read, ending early at an empty header. Each group is
     * read twice, first the setting-0 block at gr+2 and then the chosen setting at gr+4. Both
     * reads write the same key names, so any name found in the second read replaces the first
     * value.
     */
    public void get_power() {
        String _class = "power";
        sheet = wb.getSheet(_class);
        Cell cell = sheet.findCell("Y" + ymux);
        if (cell == null) {
            return;
        }

        int setting = s3s2 << 2;
        setting += s1s0;
        Message.print("power setting: " + setting);
        int gr = cell.getRow();

        for (int m = 0; m < 6; m++) {
            cell = sheet.getCell(m * 12, gr + 1);
            String content = cell.getContents();
            if (content.equals("")) {
                break; //searching end.
            }

            String key1 = _class + "_" + content;

            //get s[3:0] =0 data
            getPowerValue(key1, 0, m * 12 + 1, gr + 2);

            //get s[3:0] =setting data
            getPowerValue(key1, setting, m * 12 + 1, gr + 4);
        }
    }

    /**
     * Rows come in pairs, a row of names above a row of values, two rows per setting, so setting s
     * starts at row+2*s. Setting 6 read from gr+4 takes names from row gr+16 and values from
     * gr+17. The method walks right from col until a blank name cell or the sheet edge, storing
     * |value*1e6| under <key1>_<name>.
     */
    private void getPowerValue(String key1, int setting, int col, int row) {
        String content, key2;
        Cell cell;
        int skip = row + setting * 2;
        try {
            while (true) {
                cell = sheet.getCell(col, skip);
                content = cell.getContents();
                if (content.equals("")) {
                    break; //search to blank
                }
                key2 = key1 + "_" + content;

                // col++ advances only after this read, so each value comes from the same column as
                // its name.
                cell = sheet.getCell(col++, skip + 1);
                content = cell.getContents();
                double d = Double.parseDouble(content);
                // Math.abs drops the sign, so the currents and clock times Ca_ta_power_data reads
                // from these keys are never negative.
                d = Math.abs(d * 1e6);
                DataMap.put(key2, d);
            }
        } catch (ArrayIndexOutOfBoundsException e1) {
            return;
        }
    }

    /**
     * Parses the 7x7 tables of one sheet, called with "hold" and then "setup". Corner headers sit
     * every 10 columns in the row below the Y<ymux> label. Under each corner, up to ten pin blocks
     * are stacked 9 rows apart, each a label in column i+1 followed by 7 rows of 7 values. Each
     * table goes into Final_Data under a shortened pin key, and its [0][0] and [2][2] cells go
     * into the fall or rise map for get_table.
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
        int gc, gr, skip = 2;
        gr = cell.getRow();
        gc = sheet.getColumns();

        //traverse columns with 10 step.
        for (int i = 0; i < gc; i = i + 10) {
            cell = sheet.getCell(i, gr + 1);
            String content = cell.getContents();

            if (content.equals("")) {
                continue;
            }

            // The block position restarts under each corner column.
            skip = gr + 2;

            // Only headers naming an ss, ff or tt corner start a table group; other non-empty
            // headers are passed over.
            if (content.contains("ss") || content.contains("ff") || content.contains("tt")) {
                String sft = content;
                String pin = "";
                // An empty label neither advances skip nor ends the loop, so after the first blank
                // label the remaining passes reread the same blank cell and that corner ends
                // there.
                for (int k = 0; k < 10; k++) {
                    cell = sheet.getCell(i + 1, skip);
                    content = cell.getContents();
                    if (content.equals("")) {
                        continue;
                    }
                    // Spaces become underscores and letters become lower case, so a label such as
                    // "Address Fall" becomes address_fall, which the _fall/_rise test further down
                    // depends on.
                    pin = content.replace(" ", "_").toLowerCase();

                    // These two keys keep the unshortened pin text, such as address, so get_table
                    // can find them by matching "_address", "_data", "_wen" or "_cen".
                    table_key = _class + "_" + tab + "_" + sft + "_" + pin;
                    pdf_key = _class + "_" + pdf + "_" + sft + "_" + pin;

                    // Only the Final_Data key is shortened. For the hold sheet and corner
                    // ss_1.08_-40, address_fall ends as hold_ss_108_40_a_fall after the
                    // replacements and the removal of '.' and '-'.
                    pin = _class + "_" + sft + "_" + pin; //assemble key

                    if (isSRAM()) {
                        if (pin.contains("address")) {
                            pin = pin.replace("address", "a");
                        }
                    } else {
                        // Non-SRAM types keep only the address and cen tables. Any other block is
                        // skipped, still moving skip by 9 so the next label is found.
                        if (!(pin.contains("address") || pin.contains("cen"))) {
                            skip += 9;
                            continue;
                        } else {
                            pin = pin.replace("address", "a");
                        }
                    }
                    if (pin.contains("data")) {
                        pin = pin.replace("data", "d");
                    }
                    pin = pin.replaceAll("[.-]", ""); //strip '.' and '-'
                    double pdf_value_tmp = 0;
                    for (int n = 0; n < 7; n++) {
                        for (int j = 0; j < 7; j++) {
                            cell = sheet.getCell(i + 1 + j, skip + 1 + n);
                            content = cell.getContents();
                            // An empty cell reads as -1, and any negative value is clamped to 0
                            // before formatting.
                            double d = (!(content.equals("") || content == null)) ? Double.parseDouble(content) : -1;
                            if (d < 0) {
                                d = 0;
                            }
                            //end up get pdf_value value.
                            if (n == 0 && j == 0) {
                                // The [0][0] entry becomes the pdf value and the [2][2] entry the
                                // table value; get_table compares both across fall and rise.
                                pdf_value_tmp = d;
                            }
                            table[n][j] = df.format(d);
                            if (n == 2 && j == 2) {
                                table_value = df.format(d);
                            }
                        }
                    }
                    pdf_value = df.format(pdf_value_tmp);

                    // A label containing neither _fall nor _rise still reaches Final_Data but goes
                    // into neither summary map.
                    Final_Data.put(pin, table); //pin+rise, pin+fall
                    if (pin.contains("_fall")) {
                        Table_Pdf_Data_fall.put(pdf_key, pdf_value);
                        Table_Pdf_Data_fall.put(table_key, table_value);
                    } else if (pin.contains("_rise")) {
                        Table_Pdf_Data_rise.put(pdf_key, pdf_value);
                        Table_Pdf_Data_rise.put(table_key, table_value);
                    }

                    skip += 9;
                    // A new array is needed for each block because Final_Data keeps a reference to
                    // the one just stored.
                    table = new String[7][7]; //clear

                }
            }
        }
    }

    /**
     * Groups repeat every 4 columns below the Y<ymux> label. Seven fall values come from column
     * m+1 and seven rise values from m+2, rows gr+3 to gr+9, each scaled by 1e9 and formatted with
     * df. Keys lose '.' and '-', so a header like tt_1.2_25 gives tran_tt_12_25_fall.
     */
    public void get_tran() {
        String _class = "tran";
        int gc, gr;

        sheet = wb.getSheet(_class);
        Cell cell = sheet.findCell("Y" + ymux);
        if (cell == null) {
            return;
        }
        gr = cell.getRow();
        gc = sheet.getColumns();
        String[] tmp_fall = new String[7];
        String[] tmp_rise = new String[7];
        for (int m = 0; m < gc; m = m + 4) {
            cell = sheet.getCell(m, gr + 1);
            String content = cell.getContents();
            String key = _class + "_" + content;
            for (int i = 0; i < 7; i++) {
                cell = sheet.getCell(m + 1, gr + 3 + i);
                double d = Double.parseDouble(cell.getContents());
                d = d * 1e9;
                tmp_fall[i] = df.format(d);

                cell = sheet.getCell(m + 2, gr + 3 + i);
                d = Double.parseDouble(cell.getContents());
                d = d * 1e9;
                tmp_rise[i] = df.format(d);
            }
            key = key.replaceAll("[.-]", ""); //strip '.' and '-'

            Final_Data.put(key + "_fall", tmp_fall);
            Final_Data.put(key + "_rise", tmp_rise);

            // New arrays each pass, because the map keeps references to the ones just stored.
            tmp_fall = new String[7];
            tmp_rise = new String[7];
        }

    }

    /**
     * Lookup up value for dynamic table. -----------------------
     */
    public static double lookUp(double var, double[] incs, double[] values, String corner) {
        // Piecewise-linear interpolation over an ascending axis incs with matching values. At or
        // below incs[0] it returns values[0] without extrapolating; above the last axis value it
        // throws IllegalArgumentException. Example: incs {64,128,256}, values {1.0,1.4,2.2} and
        // var 192. The first i with 192<=incs[i] is 2, frac=(256-192)/(256-128)=0.5, and the
        // result is 2.2-(2.2-1.4)*0.5=1.8.
        Message.print("\nLookup " + corner + "\nvalue: " + var + "\n");

        if (var <= incs[0]) {
            Message.print("result: " + values[0] + "\n");
            return values[0];
        }

        // Starting at 0 is harmless: var is above incs[0] here, so the first match has i of at
        // least 1 and incs[i-1] exists.
        for (int i = 0; i < incs.length; i++) {
            if (var <= incs[i]) {
                double frac = (incs[i] - var) / (incs[i] - incs[i - 1]);
                double d = values[i] - ((values[i] - values[i - 1]) * frac);
                Message.print("frac: " + frac + " = (" + incs[i] + "-" + var + "/(" + incs[i] + "-" + incs[i - 1] + ")\n");
                Message.print("result: " + d + " = " + values[i] + "-((" + values[i] + "-" + values[i - 1] + ")*frac)\n");
                return d;
            }

        }
        throw new IllegalArgumentException("lookUp: illegal argument");
    }

    /**
     * Rounds half up to the given number of decimal places through Math.round: 1.23456 with 3
     * places becomes 1235/1000 = 1.235. Math.round returns a long, so very large scaled values
     * saturate at Long.MAX_VALUE.
     */
    public static double roundDouble(double d, int places) {
        return Math.round(d * Math.pow(10, places)) / Math.pow(10, places);
    }

    /**
     * These supply the col_inc and row_inc axes that Ca_ta_power_data passes to lookUp. They must
     * be ascending and no longer than the series read over colinc/rowinc, because lookUp indexes
     * both arrays with the same index.
     */
    abstract double[] parse_col();

    abstract double[] parse_row();

    /**
     * Builds one 7x7 library table for a corner and edge from sheet "ta", shifted so that its
     * first entry equals Ta; it returns null if the sheet lacks the Y<ymux> label. It scans right
     * along the row below the label for a header containing corner, then checks the cell one
     * column right and one row down for fr. On a match the table starts at the header row plus 2,
     * otherwise at the header row plus 11.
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

        int gc = cell.getColumn();
        int gr = cell.getRow();

        String[][] libtable = new String[7][7];
        int m = 0, corner_col = 0, corner_row = 0;

        // Running off the sheet in either loop throws ArrayIndexOutOfBoundsException, which the
        // empty catch absorbs, leaving whatever cells were already filled.
        try {
            while (true) {   //search the corner column
                cell = sheet.getCell(gc++, gr + 1);
                String content = cell.getContents();
                if (content.contains(corner)) {
                    break;
                }
            }

            corner_col = cell.getColumn();
            corner_row = cell.getRow();

            cell = sheet.getCell(corner_col + 1, ++corner_row);
            String content = cell.getContents();
            if (!(content.contains(fr))) {
                corner_row = corner_row + 10;
            } else {
                corner_row++;
            }

            for (int i = 0; i < 7; i++) {
                for (int j = 0; j < 7; j++) {
                    cell = sheet.getCell(corner_col + 1 + j, corner_row + i);
                    String content1 = cell.getContents();
                    double d = Double.parseDouble(content1);
                    libtable[i][j] = dformat.format(d);
                }
            }
        } catch (ArrayIndexOutOfBoundsException e1) {
        }

        // do table subtract.
        double x = Double.parseDouble(libtable[0][0]);

        // Each entry becomes entry - [0][0] + ta, which keeps the differences between entries but
        // anchors [0][0] at ta. With [0][0]=0.500 and ta=1.200, an entry of 0.650 becomes 1.350.
        for (int r = 0; r < libtable.length; r++) {
            for (int c = 0; c < libtable[r].length; c++) {
                libtable[r][c] = dformat.format(Double.parseDouble(libtable[r][c]) - x + ta);
            }
        }

        return libtable;
    }

    /**
     * Ca_ta_power_data uses get_row's value as the row-axis lookup point and get_col_bank's value
     * as the column position between minCol and maxCol.
     */
    abstract int get_row();

    abstract int get_col();

    abstract int get_col_bank();

    /**
     * get_emclk_sack1_wl_open sets these and Ca_ta_power_data reads them, so that parser must run
     * first; both start at 0.
     */
    private int maxCol, minCol;

    /**
     * Interpolates the clk_emclk, emclk_sack1 and wl_open series at real_rows and the sack1_q
     * series at bits, sums an access time per corner and edge, then derives Tcc, clock high and
     * low, and dynamic and standby current. It builds Params and the Ta-anchored library tables,
     * then parses hold, setup and tran and assembles the output tables. Every DataMap key read
     * here must exist, or unboxing or lookUp raises NullPointerException.
     */
    final void Ca_ta_power_data() throws IOException {

        double[] row_inc = parse_row();
        double[] col_inc = parse_col();

        int real_rows = get_row(); //rows include correction bits.
        get_col();
        int col_bank_right = get_col_bank(); //right col bank.

        /**
         * ------------------- clk to emulator clock-------------------------
         */
        double[] Tclk_emclkff125 = null, Tclk_emclktt = null, Tclk_emclkss125 = null, Tclk_emclkff0 = null,
                Tclk_emclkff40 = null, Tclk_emclkss40 = null;

        // The delays stay 0 for SRAM types; only the non-SRAM Params constructor takes them.
        double Tdelayff125 = 0, Tdelaytt = 0, Tdelayss125 = 0, Tdelayff0 = 0, Tdelayff40 = 0, Tdelayss40 = 0;

        if (!isSRAM()) {
            /**
             * ------------------- get delay-------------------------
             */
            Tdelayff125 = (double) DataMap.get("delay_ff_1.32_125") * delay_margin_ff;
            // Each delay is multiplied by its corner's margin, so with the default margin of 0.00
            // the result is 0 unless setDelayMargin sets a margin.
            Tdelaytt = (double) DataMap.get("delay_tt_1.2_25") * delay_margin_tt;
            Tdelayss125 = (double) DataMap.get("delay_ss_1.08_125") * delay_margin_ss;
            Tdelayff0 = (double) DataMap.get("delay_ff_1.32_0") * delay_margin_ff;
            Tdelayff40 = (double) DataMap.get("delay_ff_1.32_-40") * delay_margin_ff;
            Tdelayss40 = (double) DataMap.get("delay_ss_1.08_-40") * delay_margin_ss;

        }
        // get_DataMap reads clk_emclk for SRAM and non-SRAM alike.
        Tclk_emclkff125 = (double[]) DataMap.get("clk_emclk_ff_1.32_125");
        Tclk_emclktt = (double[]) DataMap.get("clk_emclk_tt_1.2_25");
        Tclk_emclkss125 = (double[]) DataMap.get("clk_emclk_ss_1.08_125");
        Tclk_emclkff0 = (double[]) DataMap.get("clk_emclk_ff_1.32_0");
        Tclk_emclkff40 = (double[]) DataMap.get("clk_emclk_ff_1.32_-40");
        Tclk_emclkss40 = (double[]) DataMap.get("clk_emclk_ss_1.08_-40");

        /**
         * ------------------- lookup up value-------------------------
         */
        Message.print("\ngeting clk_emclk data ...\n");
        // The lookup point is real_rows from get_row, not the rows field set in the constructor.
        double Tclk_emclkss40_val = lookUp(real_rows, row_inc, Tclk_emclkss40, "ss40");
        double Tclk_emclkss125_val = lookUp(real_rows, row_inc, Tclk_emclkss125, "ss125");
        double Tclk_emclkff125_val = lookUp(real_rows, row_inc, Tclk_emclkff125, "ff125");
        double Tclk_emclkff40_val = lookUp(real_rows, row_inc, Tclk_emclkff40, "ff40");
        double Tclk_emclkff0_val = lookUp(real_rows, row_inc, Tclk_emclkff0, "ff0");
        double Tclk_emclktt_val = lookUp(real_rows, row_inc, Tclk_emclktt, "tt");
        Message.print("\ngeting clk_emclk data Done.\n");

        /**
         * ------------------- emclk_sack1_max-------------------------
         */
        double[] Temclk_sack1ff125_max, Temclk_sack1tt_max, Temclk_sack1ss125_max,
                Temclk_sack1ff0_max, Temclk_sack1ff40_max, Temclk_sack1ss40_max,
                /**
                 * -------------------emclk_sack1_min-------------------------
                 */
                Temclk_sack1ff125_min, Temclk_sack1tt_min, Temclk_sack1ss125_min, Temclk_sack1ff0_min, Temclk_sack1ff40_min, Temclk_sack1ss40_min;

        Temclk_sack1ff125_max = (double[]) DataMap.get("emclk_sack1_ff_1.32_125_max");
        Temclk_sack1tt_max = (double[]) DataMap.get("emclk_sack1_tt_1.2_25_max");
        Temclk_sack1ss125_max = (double[]) DataMap.get("emclk_sack1_ss_1.08_125_max");
        Temclk_sack1ff0_max = (double[]) DataMap.get("emclk_sack1_ff_1.32_0_max");
        Temclk_sack1ff40_max = (double[]) DataMap.get("emclk_sack1_ff_1.32_-40_max");
        Temclk_sack1ss40_max = (double[]) DataMap.get("emclk_sack1_ss_1.08_-40_max");
        Temclk_sack1ff125_min = (double[]) DataMap.get("emclk_sack1_ff_1.32_125_min");
        Temclk_sack1tt_min = (double[]) DataMap.get("emclk_sack1_tt_1.2_25_min");
        Temclk_sack1ss125_min = (double[]) DataMap.get("emclk_sack1_ss_1.08_125_min");
        Temclk_sack1ff0_min = (double[]) DataMap.get("emclk_sack1_ff_1.32_0_min");
        Temclk_sack1ff40_min = (double[]) DataMap.get("emclk_sack1_ff_1.32_-40_min");
        Temclk_sack1ss40_min = (double[]) DataMap.get("emclk_sack1_ss_1.08_-40_min");

        /**
         * ------------------- interpolate between the max and min column banks:
         * value = (max lookup) * fac1 + (min lookup) * (1 - fac1)
         */
        Message.print("\ngeting emclk_sack1 data ...\n");
        Message.print("maxCol: " + maxCol + " minCol: " + minCol + "\n");
        // col_bank_right=24 with minCol=16 and maxCol=32 gives fac1=0.5, an even mix of the two
        // series. When the bounds are equal, fac1=1 and the min series drops out.
        double fac1 = (maxCol != minCol) ? (double) (col_bank_right - minCol) / (maxCol - minCol) : 1;
        double fac2 = 1 - fac1;
        Message.print("##fac: " + fac1 + "\n");

        double Temclk_sack1ss40_val = lookUp(real_rows, row_inc, Temclk_sack1ss40_max, "ss40") * fac1
                + lookUp(real_rows, row_inc, Temclk_sack1ss40_min, "ss40") * fac2;
        double Temclk_sack1ss125_val = lookUp(real_rows, row_inc, Temclk_sack1ss125_max, "ss125") * fac1
                + lookUp(real_rows, row_inc, Temclk_sack1ss125_min, "ss125") * fac2;
        double Temclk_sack1ff125_val = lookUp(real_rows, row_inc, Temclk_sack1ff125_max, "ff125") * fac1
                + lookUp(real_rows, row_inc, Temclk_sack1ff125_min, "ff125") * fac2;
        double Temclk_sack1ff40_val = lookUp(real_rows, row_inc, Temclk_sack1ff40_max, "ff40") * fac1
                + lookUp(real_rows, row_inc, Temclk_sack1ff40_min, "ff40") * fac2;
        double Temclk_sack1ff0_val = lookUp(real_rows, row_inc, Temclk_sack1ff0_max, "ff0") * fac1
                + lookUp(real_rows, row_inc, Temclk_sack1ff0_min, "ff0") * fac2;
        double Temclk_sack1tt_val = lookUp(real_rows, row_inc, Temclk_sack1tt_max, "tt") * fac1
                + lookUp(real_rows, row_inc, Temclk_sack1tt_min, "tt") * fac2;

        Message.print("\ngeting emclk_sack1 data Done.\n");

        /**
         * ------------------- sack1_q fall---------------------------------
         */
        double[] Tsack1_qss40_tqf, Tsack1_qss125_tqf, Tsack1_qff125_tqf, Tsack1_qff40_tqf,
                Tsack1_qff0_tqf, Tsack1_qtt_tqf;
        Tsack1_qss40_tqf = (double[]) DataMap.get("sack1_q_ss_1.08_-40_tqf");
        Tsack1_qss125_tqf = (double[]) DataMap.get("sack1_q_ss_1.08_125_tqf");
        Tsack1_qff125_tqf = (double[]) DataMap.get("sack1_q_ff_1.32_125_tqf");
        Tsack1_qff40_tqf = (double[]) DataMap.get("sack1_q_ff_1.32_-40_tqf");
        Tsack1_qff0_tqf = (double[]) DataMap.get("sack1_q_ff_1.32_0_tqf");
        Tsack1_qtt_tqf = (double[]) DataMap.get("sack1_q_tt_1.2_25_tqf");

        /**
         * ------------------ get lookup value----------------------------
         */
        Message.print("\ngeting sack1_q fall data ...\n");
        double Tsack1_qss40_val_tqf, Tsack1_qss125_val_tqf, Tsack1_qff125_val_tqf, Tsack1_qff40_val_tqf,
                Tsack1_qff0_val_tqf, Tsack1_qtt_val_tqf;
        // The sack1_q series vary along the column axis, so they are looked up at bits against
        // col_inc.
        Tsack1_qss40_val_tqf = lookUp(bits, col_inc, Tsack1_qss40_tqf, "ss40");
        Tsack1_qss125_val_tqf = lookUp(bits, col_inc, Tsack1_qss125_tqf, "ss125");
        Tsack1_qff125_val_tqf = lookUp(bits, col_inc, Tsack1_qff125_tqf, "ff125");
        Tsack1_qff40_val_tqf = lookUp(bits, col_inc, Tsack1_qff40_tqf, "ff40");
        Tsack1_qff0_val_tqf = lookUp(bits, col_inc, Tsack1_qff0_tqf, "ff0");
        Tsack1_qtt_val_tqf = lookUp(bits, col_inc, Tsack1_qtt_tqf, "tt");
        Message.print("\ngeting sack1_q fall data Done.\n");

        /**
         * ------------------- sack1_q rise---------------------------------
         */
        double[] Tsack1_qss40_tqr, Tsack1_qss125_tqr, Tsack1_qff125_tqr, Tsack1_qff40_tqr,
                Tsack1_qff0_tqr, Tsack1_qtt_tqr;
        Tsack1_qss40_tqr = (double[]) DataMap.get("sack1_q_ss_1.08_-40_tqr");
        Tsack1_qss125_tqr = (double[]) DataMap.get("sack1_q_ss_1.08_125_tqr");
        Tsack1_qff125_tqr = (double[]) DataMap.get("sack1_q_ff_1.32_125_tqr");
        Tsack1_qff40_tqr = (double[]) DataMap.get("sack1_q_ff_1.32_-40_tqr");
        Tsack1_qff0_tqr = (double[]) DataMap.get("sack1_q_ff_1.32_0_tqr");
        Tsack1_qtt_tqr = (double[]) DataMap.get("sack1_q_tt_1.2_25_tqr");
        /**
         * ------------------ get lookup value----------------------------
         */
        Message.print("\ngeting sack1_q rise data ...\n");
        double Tsack1_qss40_val_tqr, Tsack1_qss125_val_tqr, Tsack1_qff125_val_tqr, Tsack1_qff40_val_tqr,
                Tsack1_qff0_val_tqr, Tsack1_qtt_val_tqr;
        Tsack1_qss40_val_tqr = lookUp(bits, col_inc, Tsack1_qss40_tqr, "ss40");
        Tsack1_qss125_val_tqr = lookUp(bits, col_inc, Tsack1_qss125_tqr, "ss125");
        Tsack1_qff125_val_tqr = lookUp(bits, col_inc, Tsack1_qff125_tqr, "ff125");
        Tsack1_qff40_val_tqr = lookUp(bits, col_inc, Tsack1_qff40_tqr, "ff40");
        Tsack1_qff0_val_tqr = lookUp(bits, col_inc, Tsack1_qff0_tqr, "ff0");
        Tsack1_qtt_val_tqr = lookUp(bits, col_inc, Tsack1_qtt_tqr, "tt");
        Message.print("\ngeting sack1_q rise data Done.\n");

        /**
         * ------------------- wl_open----------------------------
         */
        double[] Twl_openff125_max, Twl_opentt_max, Twl_openss125_max, Twl_openff0_max, Twl_openff40_max,
                Twl_openss40_max,
                /**
                 * -------------------wl_open_min-------------------------
                 */
                Twl_openff125_min, Twl_opentt_min, Twl_openss125_min, Twl_openff0_min, Twl_openff40_min,
                Twl_openss40_min;
        /**
         * -------------------wl_open_val-------------------------
         */
        double Twl_openss125_val, Twl_openff125_val, Twl_opentt_val, Twl_openff0_val, Twl_openffn40_val,
                Twl_openssn40_val;

        Twl_openff125_max = (double[]) DataMap.get("wl_open_ff_1.32_125_max");
        Twl_opentt_max = (double[]) DataMap.get("wl_open_tt_1.2_25_max");
        Twl_openss125_max = (double[]) DataMap.get("wl_open_ss_1.08_125_max");
        Twl_openff0_max = (double[]) DataMap.get("wl_open_ff_1.32_0_max");
        Twl_openff40_max = (double[]) DataMap.get("wl_open_ff_1.32_-40_max");
        Twl_openss40_max = (double[]) DataMap.get("wl_open_ss_1.08_-40_max");
        Twl_openff125_min = (double[]) DataMap.get("wl_open_ff_1.32_125_min");
        Twl_opentt_min = (double[]) DataMap.get("wl_open_tt_1.2_25_min");
        Twl_openss125_min = (double[]) DataMap.get("wl_open_ss_1.08_125_min");
        Twl_openff0_min = (double[]) DataMap.get("wl_open_ff_1.32_0_min");
        Twl_openff40_min = (double[]) DataMap.get("wl_open_ff_1.32_-40_min");
        Twl_openss40_min = (double[]) DataMap.get("wl_open_ss_1.08_-40_min");

        /**
         * ------------------- interpolate between the max and min column banks
         */
        Message.print("\ngeting wl_open data .....\n");
        // Uses the same fac1/fac2 weighting as emclk_sack1; the wl_open values feed only the icc
        // formulas further down.
        Twl_openssn40_val = lookUp(real_rows, row_inc, Twl_openss40_max, "ss40") * fac1
                + lookUp(real_rows, row_inc, Twl_openss40_min, "ss40") * fac2;
        Twl_openss125_val = lookUp(real_rows, row_inc, Twl_openss125_max, "ss125") * fac1
                + lookUp(real_rows, row_inc, Twl_openss125_min, "ss125") * fac2;
        Twl_openff125_val = lookUp(real_rows, row_inc, Twl_openff125_max, "ff125") * fac1
                + lookUp(real_rows, row_inc, Twl_openff125_min, "ff125") * fac2;
        Twl_openffn40_val = lookUp(real_rows, row_inc, Twl_openff40_max, "ff40") * fac1
                + lookUp(real_rows, row_inc, Twl_openff40_min, "ff40") * fac2;
        Twl_openff0_val = lookUp(real_rows, row_inc, Twl_openff0_max, "ff0") * fac1
                + lookUp(real_rows, row_inc, Twl_openff0_min, "ff0") * fac2;
        Twl_opentt_val = lookUp(real_rows, row_inc, Twl_opentt_max, "tt") * fac1
                + lookUp(real_rows, row_inc, Twl_opentt_min, "tt") * fac2;
        Message.print("\ngeting wl_open data Done.\n");

        /**
         * ------------------- Ta = clk_emclk + emclk_sack1 + sack1_q ----------------------------
         */
        Message.print("\nCalculating Ta data....\n");
        Message.print("\n ss margin: " + ta_margin_ss + "\n");
        Message.print(" ff margin: " + ta_margin_ff + "\n");
        Message.print(" tt margin: " + ta_margin_tt + "\n");

        // Each sum is rounded to 3 places before the margin is applied, so the stored value can
        // carry more digits: 2.4567 rounds to 2.457, and a margin of 1.1 then gives about 2.7027.
        double tass40_f = roundDouble((Tclk_emclkss40_val + Temclk_sack1ss40_val + Tsack1_qss40_val_tqf), 3) * ta_margin_ss,
                tass125_f = roundDouble((Tclk_emclkss125_val + Temclk_sack1ss125_val + Tsack1_qss125_val_tqf), 3) * ta_margin_ss,
                taff125_f = roundDouble((Tclk_emclkff125_val + Temclk_sack1ff125_val + Tsack1_qff125_val_tqf), 3) * ta_margin_ff,
                taff40_f = roundDouble((Tclk_emclkff40_val + Temclk_sack1ff40_val + Tsack1_qff40_val_tqf), 3) * ta_margin_ff,
                taff0_f = roundDouble((Tclk_emclkff0_val + Temclk_sack1ff0_val + Tsack1_qff0_val_tqf), 3) * ta_margin_ff,
                tatt_f = roundDouble((Tclk_emclktt_val + Temclk_sack1tt_val + Tsack1_qtt_val_tqf), 3) * ta_margin_tt;
        Message.print(" tass40_f: " + tass40_f + " = (" + Tclk_emclkss40_val + "+" + Temclk_sack1ss40_val + "+" + Tsack1_qss40_val_tqf + ")\n");
        Message.print(" tass125_f " + tass125_f + "= (" + Tclk_emclkss125_val + "+" + Temclk_sack1ss125_val + "+" + Tsack1_qss125_val_tqf + ")\n");
        Message.print(" taff125_f " + taff125_f + "= (" + Tclk_emclkff125_val + "+" + Temclk_sack1ff125_val + "+" + Tsack1_qff125_val_tqf + ")\n");
        Message.print(" taff40_f " + taff40_f + "= (" + Tclk_emclkff40_val + "+" + Temclk_sack1ff40_val + "+" + Tsack1_qff40_val_tqf + ")\n");
        Message.print(" taff0_f " + taff0_f + "= (" + Tclk_emclkff0_val + "+" + Temclk_sack1ff0_val + "+" + Tsack1_qff0_val_tqf + ")\n");
        Message.print(" tatt_f " + tatt_f + "= (" + Tclk_emclktt_val + "+" + Temclk_sack1tt_val + "+" + Tsack1_qtt_val_tqf + ")\n");

        // The rise times use the same clock-path terms with the rise sack1_q value.
        double tass40_r = roundDouble((Tclk_emclkss40_val + Temclk_sack1ss40_val + Tsack1_qss40_val_tqr), 3) * ta_margin_ss,
                tass125_r = roundDouble((Tclk_emclkss125_val + Temclk_sack1ss125_val + Tsack1_qss125_val_tqr), 3) * ta_margin_ss,
                taff125_r = roundDouble((Tclk_emclkff125_val + Temclk_sack1ff125_val + Tsack1_qff125_val_tqr), 3) * ta_margin_ff,
                taff40_r = roundDouble((Tclk_emclkff40_val + Temclk_sack1ff40_val + Tsack1_qff40_val_tqr), 3) * ta_margin_ff,
                taff0_r = roundDouble((Tclk_emclkff0_val + Temclk_sack1ff0_val + Tsack1_qff0_val_tqr), 3) * ta_margin_ff,
                tatt_r = roundDouble((Tclk_emclktt_val + Temclk_sack1tt_val + Tsack1_qtt_val_tqr), 3) * ta_margin_tt;
        Message.print(" tass40_r: " + tass40_r + " = (" + Tclk_emclkss40_val + "+" + Temclk_sack1ss40_val + "+" + Tsack1_qss40_val_tqr + ")\n");
        Message.print(" tass125_r " + tass125_r + "= (" + Tclk_emclkss125_val + "+" + Temclk_sack1ss125_val + "+" + Tsack1_qss125_val_tqr + ")\n");
        Message.print(" taff125_r " + taff125_r + "= (" + Tclk_emclkff125_val + "+" + Temclk_sack1ff125_val + "+" + Tsack1_qff125_val_tqr + ")\n");
        Message.print(" taff40_r " + taff40_r + "= (" + Tclk_emclkff40_val + "+" + Temclk_sack1ff40_val + "+" + Tsack1_qff40_val_tqr + ")\n");
        Message.print(" taff0_r " + taff0_r + "= (" + Tclk_emclkff0_val + "+" + Temclk_sack1ff0_val + "+" + Tsack1_qff0_val_tqr + ")\n");
        Message.print(" tatt_r " + tatt_r + "= (" + Tclk_emclktt_val + "+" + Temclk_sack1tt_val + "+" + Tsack1_qtt_val_tqr + ")\n");

        // Fixed additions, applied after the margin, change only the ss and tt values, never ff.
        // With ymux 16, rows 129 to 512 add 0.25 to ss and 0.4 to tt, and rows 64 to 128 add 0.1
        // to both. ymux 4 adds 0.1 at any row count. The cases cannot overlap, so at most one of
        // the three blocks applies.
        if (ymux == 16 && (rows >= 129) && (rows <= 512)) {
            tass40_f += 0.25;
            tass40_r += 0.25;
            tass125_r += 0.25;
            tass125_f += 0.25;
            tatt_f += 0.4;
            tatt_r += 0.4;
        }

        if (ymux == 16 && (rows >= 64) && (rows <= 128)) {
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

        /**
         * --------------- ta = max(fall, rise) --------------------
         */
        double tass40 = (tass40_f >= tass40_r) ? tass40_f : tass40_r,
                ta_clkss40 = tass40 * 0.8;

        double tass125 = (tass125_f >= tass125_r) ? tass125_f : tass125_r,
                ta_clkss125 = tass125 * 0.8;

        double tatt = (tatt_f >= tatt_r) ? tatt_f : tatt_r, ta_clktt = tatt * 0.8;

        double taff40 = (taff40_f >= taff40_r) ? taff40_f : taff40_r,
                ta_clkff40 = taff40 * 0.8;

        double taff125 = (taff125_f >= taff125_r) ? taff125_f : taff125_r,
                ta_clkff125 = taff125 * 0.8;

        double taff0 = (taff0_f >= taff0_r) ? taff0_f : taff0_r,
                ta_clkff0 = taff0 * 0.8;

        // The stored ta_clk values are 0.8 times ta, so ta 3.000 gives 2.4. On a tie between fall
        // and rise, ta takes the fall value. The full ta values go to Params further down.
        Final_Data.put("ta_clkss125", ta_clkss125);
        Final_Data.put("ta_clkss40", ta_clkss40);
        Final_Data.put("ta_clktt", ta_clktt);
        Final_Data.put("ta_clkff40", ta_clkff40);
        Final_Data.put("ta_clkff125", ta_clkff125);
        Final_Data.put("ta_clkff0", ta_clkff0);

        Message.print("\n tass40: " + tass40 + "\n");
        Message.print(" tass125 " + tass125 + "\n");
        Message.print(" taff125 " + taff125 + "\n");
        Message.print(" taff40 " + taff40 + "\n");
        Message.print(" taff0 " + taff0 + "\n");
        Message.print(" tatt " + tatt + "\n");
        // Next, Tcc copies ta for dual-port and two-port types and is 0 for all other types.
        Message.print("\nCalculating Ta data Done.\n");

        /**
         * ------------------- Tcc---------------------------
         */
        double tccss40 = (isdp() || is2p()) ? tass40 : 0,
                tccss125 = (isdp() || is2p()) ? tass125 : 0,
                tcctt = (isdp() || is2p()) ? tatt : 0,
                tccff125 = (isdp() || is2p()) ? taff125 : 0,
                tccff40 = (isdp() || is2p()) ? taff40 : 0,
                tccff0 = (isdp() || is2p()) ? taff0 : 0;

        /**
         * ------------------- Tclk---------------------------
         */
        double tclkhss_n40 = (double) DataMap.get("power_ss_1.08_-40_tckh") * 1e-6,
                tclkhss_125 = (double) DataMap.get("power_ss_1.08_125_tckh") * 1e-6,
                tclkhtt_25 = (double) DataMap.get("power_tt_1.2_25_tckh") * 1e-6,
                tclkhff_n40 = (double) DataMap.get("power_ff_1.32_-40_tckh") * 1e-6,
                tclkhff_0 = (double) DataMap.get("power_ff_1.32_0_tckh") * 1e-6,
                tclkhff_125 = (double) DataMap.get("power_ff_1.32_125_tckh") * 1e-6;

        // Like tckh above, tckl comes from the power sheet, where getPowerValue scaled it by 1e6;
        // the 1e-6 factor restores the sheet's magnitude but not its sign.
        double tclklss_n40 = (double) DataMap.get("power_ss_1.08_-40_tckl") * 1e-6,
                tclklss_125 = (double) DataMap.get("power_ss_1.08_125_tckl") * 1e-6,
                tclkltt_25 = (double) DataMap.get("power_tt_1.2_25_tckl") * 1e-6,
                tclklff_n40 = (double) DataMap.get("power_ff_1.32_-40_tckl") * 1e-6,
                tclklff_0 = (double) DataMap.get("power_ff_1.32_0_tckl") * 1e-6,
                tclklff_125 = (double) DataMap.get("power_ff_1.32_125_tckl") * 1e-6;

        /**
         * ------------------Parse icc value Starting-----------------------
         */
        double iclkdrvss_n40 = (double) DataMap.get("power_ss_1.08_-40_ilogic_r"),
                iclkdrvss_125 = (double) DataMap.get("power_ss_1.08_125_ilogic_r"),
                iclkdrvtt_25 = (double) DataMap.get("power_tt_1.2_25_ilogic_r"),
                iclkdrvff_125 = (double) DataMap.get("power_ff_1.32_125_ilogic_r"),
                iclkdrvff_0 = (double) DataMap.get("power_ff_1.32_0_ilogic_r"),
                iclkdrvff_n40 = (double) DataMap.get("power_ff_1.32_-40_ilogic_r");

        // The write formulas use these ilogic_w currents and the read formulas use the ilogic_r
        // currents above.
        double iclkdwvss_n40 = (double) DataMap.get("power_ss_1.08_-40_ilogic_w"),
                iclkdwvss_125 = (double) DataMap.get("power_ss_1.08_125_ilogic_w"),
                iclkdwvtt_25 = (double) DataMap.get("power_tt_1.2_25_ilogic_w"),
                iclkdwvff_125 = (double) DataMap.get("power_ff_1.32_125_ilogic_w"),
                iclkdwvff_0 = (double) DataMap.get("power_ff_1.32_0_ilogic_w"),
                iclkdwvff_n40 = (double) DataMap.get("power_ff_1.32_-40_ilogic_w");

        // The decoder currents are likewise split into read (_r) and write (_w) sets.
        double ixdecrss_n40 = (double) DataMap.get("power_ss_1.08_-40_ixdec_r"),
                ixdecrss_125 = (double) DataMap.get("power_ss_1.08_125_ixdec_r"),
                ixdecrtt_25 = (double) DataMap.get("power_tt_1.2_25_ixdec_r"),
                ixdecrff_n40 = (double) DataMap.get("power_ff_1.32_-40_ixdec_r"),
                ixdecrff_0 = (double) DataMap.get("power_ff_1.32_0_ixdec_r"),
                ixdecrff_125 = (double) DataMap.get("power_ff_1.32_125_ixdec_r");

        double ixdecwss_n40 = (double) DataMap.get("power_ss_1.08_-40_ixdec_w"),
                ixdecwss_125 = (double) DataMap.get("power_ss_1.08_125_ixdec_w"),
                ixdecwtt_25 = (double) DataMap.get("power_tt_1.2_25_ixdec_w"),
                ixdecwff_n40 = (double) DataMap.get("power_ff_1.32_-40_ixdec_w"),
                ixdecwff_0 = (double) DataMap.get("power_ff_1.32_0_ixdec_w"),
                ixdecwff_125 = (double) DataMap.get("power_ff_1.32_125_ixdec_w");

        // Write y-mux currents come in two parts, w0 and w1, which are averaged and divided by
        // ioarray below.
        double iymuxw0ss_n40 = (double) DataMap.get("power_ss_1.08_-40_iymux_w0"),
                iymuxw0ss_125 = (double) DataMap.get("power_ss_1.08_125_iymux_w0"),
                iymuxw0tt_25 = (double) DataMap.get("power_tt_1.2_25_iymux_w0"),
                iymuxw0ff_n40 = (double) DataMap.get("power_ff_1.32_-40_iymux_w0"),
                iymuxw0ff_0 = (double) DataMap.get("power_ff_1.32_0_iymux_w0"),
                iymuxw0ff_125 = (double) DataMap.get("power_ff_1.32_125_iymux_w0");

        double iymuxw1ss_n40 = (double) DataMap.get("power_ss_1.08_-40_iymux_w1"),
                iymuxw1ss_125 = (double) DataMap.get("power_ss_1.08_125_iymux_w1"),
                iymuxw1tt_25 = (double) DataMap.get("power_tt_1.2_25_iymux_w1"),
                iymuxw1ff_n40 = (double) DataMap.get("power_ff_1.32_-40_iymux_w1"),
                iymuxw1ff_0 = (double) DataMap.get("power_ff_1.32_0_iymux_w1"),
                iymuxw1ff_125 = (double) DataMap.get("power_ff_1.32_125_iymux_w1");

        // Gives a per-bit y-mux current. With w0=64, w1=32 and ioarray=32, the result is
        // (96/32)/2=1.5, which the icc formula later multiplies by bits.
        double iymuxwss_n40 = (iymuxw0ss_n40 + iymuxw1ss_n40) / ioarray / 2, //iymux_w
                iymuxwss_125 = (iymuxw0ss_125 + iymuxw1ss_125) / ioarray / 2,
                iymuxwtt_25 = (iymuxw0tt_25 + iymuxw1tt_25) / ioarray / 2,
                iymuxwff_n40 = (iymuxw0ff_n40 + iymuxw1ff_n40) / ioarray / 2,
                iymuxwff_0 = (iymuxw0ff_0 + iymuxw1ff_0) / ioarray / 2,
                iymuxwff_125 = (iymuxw0ff_125 + iymuxw1ff_125) / ioarray / 2;

        double iymuxr0ss_n40 = (double) DataMap.get("power_ss_1.08_-40_iymux_r0"), //iymux_r
                iymuxr0ss_125 = (double) DataMap.get("power_ss_1.08_125_iymux_r0"),
                iymuxr0tt_25 = (double) DataMap.get("power_tt_1.2_25_iymux_r0"),
                iymuxr0ff_n40 = (double) DataMap.get("power_ff_1.32_-40_iymux_r0"),
                iymuxr0ff_0 = (double) DataMap.get("power_ff_1.32_0_iymux_r0"),
                iymuxr0ff_125 = (double) DataMap.get("power_ff_1.32_125_iymux_r0");

        double iymuxr1ss_n40 = (double) DataMap.get("power_ss_1.08_-40_iymux_r1"),
                iymuxr1ss_125 = (double) DataMap.get("power_ss_1.08_125_iymux_r1"),
                iymuxr1tt_25 = (double) DataMap.get("power_tt_1.2_25_iymux_r1"),
                iymuxr1ff_n40 = (double) DataMap.get("power_ff_1.32_-40_iymux_r1"),
                iymuxr1ff_0 = (double) DataMap.get("power_ff_1.32_0_iymux_r1"),
                iymuxr1ff_125 = (double) DataMap.get("power_ff_1.32_125_iymux_r1");

        double iymuxrss_n40 = (iymuxr0ss_n40 + iymuxr1ss_n40) / ioarray / 2,
                iymuxrss_125 = (iymuxr0ss_125 + iymuxr1ss_125) / ioarray / 2,
                iymuxrtt_25 = (iymuxr0tt_25 + iymuxr1tt_25) / ioarray / 2,
                iymuxrff_n40 = (iymuxr0ff_n40 + iymuxr1ff_n40) / ioarray / 2,
                iymuxrff_0 = (iymuxr0ff_0 + iymuxr1ff_0) / ioarray / 2,
                iymuxrff_125 = (iymuxr0ff_125 + iymuxr1ff_125) / ioarray / 2;

        // iread is the per-column cell current; the icc formulas multiply it by cols and by the
        // wordline-open time.
        double icellss_n40 = (double) DataMap.get("power_ss_1.08_-40_iread"),
                icellss_125 = (double) DataMap.get("power_ss_1.08_125_iread"),
                icelltt_25 = (double) DataMap.get("power_tt_1.2_25_iread"),
                icellff_n40 = (double) DataMap.get("power_ff_1.32_-40_iread"),
                icellff_0 = (double) DataMap.get("power_ff_1.32_0_iread"),
                icellff_125 = (double) DataMap.get("power_ff_1.32_125_iread");

        // Standby terms: leakage scales with words*bits, ilogic_off is added once, ixdec_off
        // scales with rows after division by xdec_margin, and iymux_off scales with bits after
        // division by ioarray.
        double isbcellss_n40 = (double) DataMap.get("power_ss_1.08_-40_leakage"),
                isbcellss_125 = (double) DataMap.get("power_ss_1.08_125_leakage"),
                isbcelltt_25 = (double) DataMap.get("power_tt_1.2_25_leakage"),
                isbcellff_n40 = (double) DataMap.get("power_ff_1.32_-40_leakage"),
                isbcellff_0 = (double) DataMap.get("power_ff_1.32_0_leakage"),
                isbcellff_125 = (double) DataMap.get("power_ff_1.32_125_leakage");

        double isbclkdrvss_n40 = (double) DataMap.get("power_ss_1.08_-40_ilogic_off"),
                isbclkdrvss_125 = (double) DataMap.get("power_ss_1.08_125_ilogic_off"),
                isbclkdrvtt_25 = (double) DataMap.get("power_tt_1.2_25_ilogic_off"),
                isbclkdrvff_n40 = (double) DataMap.get("power_ff_1.32_-40_ilogic_off"),
                isbclkdrvff_0 = (double) DataMap.get("power_ff_1.32_0_ilogic_off"),
                isbclkdrvff_125 = (double) DataMap.get("power_ff_1.32_125_ilogic_off");

        // Because this is a division, a margin above 1 lowers the current; the default of 1 leaves
        // it unchanged.
        double isbxdecss_n40 = (double) DataMap.get("power_ss_1.08_-40_ixdec_off") / xdec_margin,
                isbxdecss_125 = (double) DataMap.get("power_ss_1.08_125_ixdec_off") / xdec_margin,
                isbxdectt_25 = (double) DataMap.get("power_tt_1.2_25_ixdec_off") / xdec_margin,
                isbxdecff_n40 = (double) DataMap.get("power_ff_1.32_-40_ixdec_off") / xdec_margin,
                isbxdecff_0 = (double) DataMap.get("power_ff_1.32_0_ixdec_off") / xdec_margin,
                isbxdecff_125 = (double) DataMap.get("power_ff_1.32_125_ixdec_off") / xdec_margin;

        double isbymuxoffss_n40 = (double) DataMap.get("power_ss_1.08_-40_iymux_off"),
                isbymuxoffss_125 = (double) DataMap.get("power_ss_1.08_125_iymux_off"),
                isbymuxofftt_25 = (double) DataMap.get("power_tt_1.2_25_iymux_off"),
                isbymuxoffff_n40 = (double) DataMap.get("power_ff_1.32_-40_iymux_off"),
                isbymuxoffff_0 = (double) DataMap.get("power_ff_1.32_0_iymux_off"),
                isbymuxoffff_125 = (double) DataMap.get("power_ff_1.32_125_iymux_off");

        /**
         * -------------------Calculate the Icc value (read and write)----------------------
         */
        double iccwss_n40 = (roundDouble(((cols * icellss_n40 * Twl_openssn40_val / 1000) + (iclkdwvss_n40 + ixdecwss_n40) /Frequency + ((iymuxwss_n40) * bits) /Frequency), 3)),
                iccwss_125 = (roundDouble(((cols * icellss_125 * Twl_openss125_val / 1000) + (iclkdwvss_125 + ixdecwss_125) /Frequency + ((iymuxwss_125) * bits) /Frequency), 3)),
                iccrss_n40 = (roundDouble(((cols * icellss_n40 * Twl_openssn40_val / 1000) + (iclkdrvss_n40 + ixdecrss_n40) /Frequency + ((iymuxrss_n40) * bits) /Frequency), 3)),
                iccrss_125 = (roundDouble(((cols * icellss_125 * Twl_openss125_val / 1000) + (iclkdrvss_125 + ixdecrss_125) /Frequency + ((iymuxrss_125) * bits) /Frequency), 3)),
                iccwtt_25 = (roundDouble(((cols * icelltt_25 * Twl_opentt_val / 1000) + (iclkdwvtt_25 + ixdecwtt_25) /Frequency + ((iymuxwtt_25) * bits) /Frequency), 3)),
                iccrtt_25 = (roundDouble(((cols * icelltt_25 * Twl_opentt_val / 1000) + (iclkdrvtt_25 + ixdecrtt_25) /Frequency + ((iymuxrtt_25) * bits) /Frequency), 3)),
                iccwff_n40 = (roundDouble(((cols * icellff_n40 * Twl_openffn40_val / 1000) + (iclkdwvff_n40 + ixdecwff_n40) /Frequency + ((iymuxwff_n40) * bits) /Frequency), 3)),
                iccwff_0 = (roundDouble(((cols * icellff_0 * Twl_openff0_val / 1000) + (iclkdwvff_0 + ixdecwff_0) /Frequency + ((iymuxwff_0) * bits) /Frequency), 3)),
                iccwff_125 = (roundDouble(((cols * icellff_125 * Twl_openff125_val / 1000) + (iclkdwvff_125 + ixdecwff_125) /Frequency + ((iymuxwff_125) * bits) /Frequency), 3)),
                iccrff_n40 = (roundDouble(((cols * icellff_n40 * Twl_openffn40_val / 1000) + (iclkdrvff_n40 + ixdecrff_n40) /Frequency + ((iymuxrff_n40) * bits) /Frequency), 3)),
                iccrff_0 = (roundDouble(((cols * icellff_0 * Twl_openff0_val / 1000) + (iclkdrvff_0 + ixdecrff_0) /Frequency + ((iymuxrff_0) * bits) /Frequency), 3)),
                iccrff_125 = (roundDouble(((cols * icellff_125 * Twl_openff125_val / 1000) + (iclkdrvff_125 + ixdecrff_125) /Frequency + ((iymuxrff_125) * bits) /Frequency), 3));

        // Each icc value above sums three terms and rounds to 3 places: cols*icell*wl_open/1000,
        // (ilogic+ixdec)/Frequency, and iymux*bits/Frequency. With cols=256, icell=2, wl_open=1.5,
        // ilogic+ixdec=500, iymux=1.5, bits=32 and Frequency=250, the sum is 0.768+2+0.192=2.96.
        // Read and write share the cell term and differ only in the logic, decoder and y-mux
        // parts.
        Message.print("\nCalculating Dynamic power ....\n");
        Message.print(" iccwss_n40 = roundDouble(((cols * icellss_n40 * Twl_openssn40_val / 1000) + (iclkdwvss_n40 + ixdecwss_n40) /Frequency + ((iymuxwss_n40) * bits) /Frequency), \n");
        Message.print(iccwss_n40 + " " + cols + " " + icellss_n40 + " " + Twl_openssn40_val + " " + iclkdwvss_n40 + " " + ixdecwss_n40 + " " + Frequency + " " + iymuxwss_n40 + " " + bits + " " + Frequency + "\n");
        Message.print(" iccwss_125 = roundDouble(((cols * icellss_125 * Twl_openss125_val / 1000) + (iclkdwvss_125 + ixdecwss_125) /Frequency + ((iymuxwss_125) * bits) /Frequency), \n");
        Message.print(iccwss_125 + " " + cols + " " + icellss_125 + " " + Twl_openss125_val + " " + iclkdwvss_125 + " " + ixdecwss_125 + " " + Frequency + " " + iymuxwss_125 + " " + bits + " " + Frequency + "\n");
        Message.print(" iccrss_n40 = roundDouble(((cols * icellss_n40 * Twl_openssn40_val / 1000) + (iclkdrvss_n40 + ixdecrss_n40) /Frequency + ((iymuxrss_n40) * bits) /Frequency), \n");
        Message.print(iccrss_n40 + " " + cols + " " + icellss_n40 + " " + Twl_openssn40_val + " " + iclkdrvss_n40 + " " + ixdecrss_n40 + " " + Frequency + " " + iymuxrss_n40 + " " + bits + " " + Frequency + "\n");
        Message.print(" iccrss_125 = roundDouble(((cols * icellss_125 * Twl_openss125_val / 1000) + (iclkdrvss_125 + ixdecrss_125) /Frequency + ((iymuxrss_125) * bits) /Frequency), \n");
        Message.print(iccrss_125 + " " + cols + " " + icellss_125 + " " + Twl_openss125_val + " " + iclkdrvss_125 + " " + ixdecrss_125 + " " + Frequency + " " + iymuxrss_125 + " " + bits + " " + Frequency + "\n");
        Message.print(" iccwtt_25 = roundDouble(((cols * icelltt_25 * Twl_opentt_val / 1000) + (iclkdwvtt_25 + ixdecwtt_25) /Frequency + ((iymuxwtt_25) * bits) /Frequency), \n");
        Message.print(iccwtt_25 + " " + cols + " " + icelltt_25 + " " + Twl_opentt_val + " " + iclkdwvtt_25 + " " + ixdecwtt_25 + " " + Frequency + " " + iymuxwtt_25 + " " + bits + " " + Frequency + "\n");
        Message.print(" iccrtt_25 = roundDouble(((cols * icelltt_25 * Twl_opentt_val / 1000) + (iclkdrvtt_25 + ixdecrtt_25) /Frequency + ((iymuxrtt_25) * bits) /Frequency), \n");
        Message.print(iccrtt_25 + " " + cols + " " + icelltt_25 + " " + Twl_opentt_val + " " + iclkdrvtt_25 + " " + ixdecrtt_25 + " " + Frequency + " " + iymuxrtt_25 + " " + bits + " " + Frequency + "\n");
        Message.print(" iccwff_n40 = roundDouble(((cols * icellff_n40 * Twl_openffn40_val / 1000) + (iclkdwvff_n40 + ixdecwff_n40) /Frequency + ((iymuxwff_n40) * bits) /Frequency), \n");
        Message.print(iccwff_n40 + " " + cols + " " + icellff_n40 + " " + Twl_openffn40_val + " " + iclkdwvff_n40 + " " + ixdecwff_n40 + " " + Frequency + " " + iymuxwff_n40 + " " + bits + " " + Frequency + "\n");
        Message.print(" iccwff_0 = roundDouble(((cols * icellff_0 * Twl_openff0_val / 1000) + (iclkdwvff_0 + ixdecwff_0) /Frequency + ((iymuxwff_0) * bits) /Frequency), \n");
        Message.print(iccwff_0 + " " + cols + " " + icellff_0 + " " + Twl_openff0_val + " " + iclkdwvff_0 + " " + ixdecwff_0 + " " + Frequency + " " + iymuxwff_0 + " " + bits + " " + Frequency + "\n");
        Message.print(" iccwff_125 = roundDouble(((cols * icellff_125 * Twl_openff125_val / 1000) + (iclkdwvff_125 + ixdecwff_125) /Frequency + ((iymuxwff_125) * bits) /Frequency), \n");
        Message.print(iccwff_125 + " " + cols + " " + icellff_125 + " " + Twl_openff125_val + " " + iclkdwvff_125 + " " + ixdecwff_125 + " " + Frequency + " " + iymuxwff_125 + " " + bits + " " + Frequency + "\n");
        Message.print(" iccrff_n40 = roundDouble(((cols * icellff_n40 * Twl_openffn40_val / 1000) + (iclkdrvff_n40 + ixdecrff_n40) /Frequency + ((iymuxrff_n40) * bits) /Frequency), \n");
        Message.print(iccrff_n40 + " " + cols + " " + icellff_n40 + " " + Twl_openffn40_val + " " + iclkdrvff_n40 + " " + ixdecrff_n40 + " " + Frequency + " " + iymuxrff_n40 + " " + bits + " " + Frequency + "\n");
        Message.print(" iccrff_0 = roundDouble(((cols * icellff_0 * Twl_openff0_val / 1000) + (iclkdrvff_0 + ixdecrff_0) /Frequency + ((iymuxrff_0) * bits) /Frequency), \n");
        Message.print(iccrff_0 + " " + cols + " " + icellff_0 + " " + Twl_openff0_val + " " + iclkdrvff_0 + " " + ixdecrff_0 + " " + Frequency + " " + iymuxrff_0 + " " + bits + " " + Frequency + "\n");
        Message.print(" iccrff_125 = roundDouble(((cols * icellff_125 * Twl_openff125_val / 1000) + (iclkdrvff_125 + ixdecrff_125) /Frequency + ((iymuxrff_125) * bits) /Frequency), \n");
        Message.print(iccrff_125 + " " + cols + " " + icellff_125 + " " + Twl_openff125_val + " " + iclkdrvff_125 + " " + ixdecrff_125 + " " + Frequency + " " + iymuxrff_125 + " " + bits + " " + Frequency + "\n");

        Message.print("\nCalculating Dynamic power Done\n");
        /**
         * -------------------Parse isb value-----------------------------
         */
        double isbss_n40 = roundDouble(((isbcellss_n40 * words * bits) + isbclkdrvss_n40 + (isbxdecss_n40 * rows) + (isbymuxoffss_n40/ioarray) * bits) * 1.08 / 1000,6),
                isbss_125 = roundDouble(((isbcellss_125 * words * bits) + isbclkdrvss_125 + (isbxdecss_125 * rows) + (isbymuxoffss_125/ioarray) * bits) * 1.08 / 1000,6),
                isbtt_25 = roundDouble(((isbcelltt_25 * words * bits) + isbclkdrvtt_25 + (isbxdectt_25 * rows) + (isbymuxofftt_25/ioarray) * bits) * 1.2 / 1000,6),
                isbff_n40 = roundDouble(((isbcellff_n40 * words * bits) + isbclkdrvff_n40 + (isbxdecff_n40 * rows) + (isbymuxoffff_n40/ioarray) * bits) * 1.32 / 1000,6),
                isbff_125 = roundDouble(((isbcellff_125 * words * bits) + isbclkdrvff_125 + (isbxdecff_125 * rows) + (isbymuxoffff_125/ioarray) * bits) * 1.32 / 1000,6),
                isbff_0 = roundDouble(((isbcellff_0 * words * bits) + isbclkdrvff_0 + (isbxdecff_0 * rows) + (isbymuxoffff_0/ioarray) * bits) * 1.32 / 1000,6);

        // Each isb value above multiplies the summed standby currents by the corner voltage (1.08,
        // 1.2 or 1.32), divides by 1000 and rounds to 6 places. At tt with words=1024, bits=32 and
        // rows=256, leakage 0.001 gives 32.768, ilogic_off adds 10, ixdec_off 0.1 adds 25.6, and
        // iymux_off 32 adds 32. The total is 100.368, times 1.2/1000, which rounds to 0.120442.
        Message.print("\nCalculating Standby power ....\n");
        Message.print(" isbss_n40 = roundDouble(((isbcellss_n40 * words * bits) + isbclkdrvss_n40 + (isbxdecss_n40 * rows) + (isbymuxoffss_n40/ioarray) * bits) * 1.08 / 1000\n");
        Message.print(isbss_n40 + " " + isbcellss_n40 + " " + words + " " + bits + " " + isbclkdrvss_n40 + " " + isbxdecss_n40 + " " + rows + " " + isbymuxoffss_n40 + " " + ioarray + " " + bits + "\n");
        Message.print(" isbss_125 = roundDouble(((isbcellss_125 * words * bits) + isbclkdrvss_125 + (isbxdecss_125 * rows) + (isbymuxoffss_125/ioarray) * bits) * 1.08 / 1000\n");
        Message.print(isbss_125 + " " + isbcellss_125 + " " + words + " " + bits + " " + isbclkdrvss_125 + " " + isbxdecss_125 + " " + rows + " " + isbymuxoffss_125 + " " + ioarray + " " + bits + "\n");
        Message.print(" isbtt_25 = roundDouble(((isbcelltt_25 * words * bits) + isbclkdrvtt_25 + (isbxdectt_25 * rows) + (isbymuxofftt_25/ioarray) * bits) * 1.2 / 1000\n");
        Message.print(isbtt_25 + " " + isbcelltt_25 + " " + words + " " + bits + " " + isbclkdrvtt_25 + " " + isbxdectt_25 + " " + rows + " " + isbymuxofftt_25 + " " + ioarray + " " + bits + "\n");
        Message.print(" isbff_n40 = roundDouble(((isbcellff_n40 * words * bits) + isbclkdrvff_n40 + (isbxdecff_n40 * rows) + (isbymuxoffff_n40/ioarray) * bits) * 1.32 / 1000\n");
        Message.print(isbff_n40 + " " + isbcellff_n40 + " " + words + " " + bits + " " + isbclkdrvff_n40 + " " + isbxdecff_n40 + " " + rows + " " + isbymuxoffff_n40 + " " + ioarray + " " + bits + "\n");
        Message.print(" isbff_125 = roundDouble(((isbcellff_125 * words * bits) + isbclkdrvff_125 + (isbxdecff_125 * rows) + (isbymuxoffff_125/ioarray) * bits) * 1.32 / 1000\n");
        Message.print(isbff_125 + " " + isbcellff_125 + " " + words + " " + bits + " " + isbclkdrvff_125 + " " + isbxdecff_125 + " " + rows + " " + isbymuxoffff_125 + " " + ioarray + " " + bits + "\n");
        Message.print(" isbff_0 = roundDouble(((isbcellff_0 * words * bits) + isbclkdrvff_0 + (isbxdecff_0 * rows) + (isbymuxoffff_0/ioarray) * bits) * 1.32 / 1000\n");
        Message.print(isbff_0 + " " + isbcellff_0 + " " + words + " " + bits + " " + isbclkdrvff_0 + " " + isbxdecff_0 + " " + rows + " " + isbymuxoffff_0 + " " + ioarray + " " + bits + "\n");
        Message.print("\nCalculating Standby power Done\n");
        /**
         * -------------output lib table data--------------------------
         */
        // This base has no ss_1.00_85 corner, so its slots in Params are 0. The two constructors
        // take the ss icc values in different orders.
        Params param = null;
        // Only the non-SRAM constructor also takes seven delay values just before prefix.
        if (!isSRAM()) {
            param = new Params(tass40_r, tass125_r, 0, tass40_f, tass125_f, 0, tatt_r, tatt_f, taff40_r, taff40_f, taff0_r, taff0_f, taff125_r, taff125_f, tass40, tass125, 0, tatt, taff40, taff125, taff0,
                    iccwss_n40, iccwss_125, 0, iccrss_125, 0, iccrss_n40, iccwtt_25, iccrtt_25, iccwff_n40, iccrff_n40, iccwff_0, iccrff_0, iccwff_125, iccrff_125, isbss_n40, isbss_125, 0, isbtt_25, isbff_0, isbff_n40, isbff_125, tccss40, tccss125, 0, tcctt, tccff125, tccff0, tccff40, Tdelayff125, Tdelayff0, Tdelayff40, Tdelayss125, 0, Tdelayss40, Tdelaytt, prefix);
        } else {
            param = new Params(tass40_r, tass125_r, 0, tass40_f, tass125_f, 0, tatt_r, tatt_f, taff40_r, taff40_f, taff0_r, taff0_f, taff125_r, taff125_f, tass40, tass125, 0, tatt, taff40, taff125, taff0,
                    iccwss_n40, iccwss_125, iccrss_125, 0, 0, iccrss_n40, iccwtt_25, iccrtt_25, iccwff_n40, iccrff_n40, iccwff_0, iccrff_0, iccwff_125, iccrff_125, isbss_n40, isbss_125, 0, isbtt_25, isbff_0, isbff_n40, isbff_125, tccss40, tccss125, 0, tcctt, tccff125, tccff0, tccff40, prefix);
        }
        // Takes the high values first and then the low values, with 0 in the slot for the absent
        // corner in each half.
        param.setTclkHL(tclkhss_n40, tclkhss_125, 0, tclkhtt_25, tclkhff_n40, tclkhff_0, tclkhff_125, tclklss_n40, tclklss_125, 0, tclkltt_25, tclklff_n40, tclklff_0, tclklff_125);
        // Each library table is anchored at the Params access time for its corner and edge, so
        // these calls must follow the construction of param.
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
        Final_Data.put("param", param);

        //out put the min period
        Final_Data.put("min_period_ff0", param.getTcycff_0(1.0));
        Final_Data.put("min_period_ff40", param.getTcycff_n40(1.0));
        Final_Data.put("min_period_ff125", param.getTcycff_125(1.0));
        Final_Data.put("min_period_ss40", param.getTcycss_n40(1.0));
        Final_Data.put("min_period_ss125", param.getTcycss_125(1.0));
        Final_Data.put("min_period_tt25", param.getTcyctt_25(1.0));

        // Each corner's cycle time is stored twice, once through the getter with 1.0 and once with
        // 0.8; the tcyc row in get_table repeats the 1.0 values.
        Final_Data.put("tcyc_ss40", param.getTcycss_n40(0.8));
        Final_Data.put("tcyc_ss125", param.getTcycss_125(0.8));
        Final_Data.put("tcyc_ff0", param.getTcycff_0(0.8));
        Final_Data.put("tcyc_ff40", param.getTcycff_n40(0.8));
        Final_Data.put("tcyc_ff125", param.getTcycff_125(0.8));
        Final_Data.put("tcyc_tt25", param.getTcyctt_25(0.8));

        // hold_setup fills the fall and rise maps that get_table reads, so both sheets must be
        // parsed before get_table runs.
        hold_setup("hold");
        hold_setup("setup");
        get_tran();

        get_table();
    }

    /**
     * Builds two tables. data has fixed rows 0 to 5, then a hold row and a setup row per pin, then
     * the clock rows, then the current rows. pdf_data has a setup row and a hold row per pin, then
     * the clock rows. sk moves every row after the pin rows by two for each pin added or removed
     * compared with the four-pin SRAM layout.
     */
    void get_table() {

        // The pdf table has 13 rows for dual-port types (14 with bitwrite) and 11 rows otherwise
        // (13 with bitwrite).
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
        String[][] pdf_data = new String[dp_pdf_data_row][14]; //assemble
        String[] corner = {"ss_1.08_-40", "ss_1.08_125", "ff_1.32_-40", "ff_1.32_0", "ff_1.32_125", "tt_1.2_25"};
        String[] pins = new String[]{"_address", "_data", "_wen", "_cen"};
        int sk = 0;

        // The checks run in order and later ones override earlier ones. 2-port drops _wen (3 pins,
        // sk=-2, 19 rows), non-SRAM keeps only address and cen (2 pins, sk=-4, 15 rows), and
        // bitwrite SRAM adds _bwen (5 pins, sk=2, 23 rows). For example, 4 pins fill rows 6 to 13
        // and put tckh at 14; 2 pins fill rows 6 to 9 and put tckh at 10.
        if (is2p()) {
            sk = -2;
            data = new Object[19][7];
            pdf_data = new String[dp_pdf_data_row][12];
            pins = new String[]{"_address", "_data", "_cen"};
        }
        if (!isSRAM()) {
            sk = -4;
            data = new Object[15][7];
            pdf_data = new String[dp_pdf_data_row][9];
            pins = new String[]{"_address", "_cen"};
        }
        if (bitwrite && isSRAM()) {
            sk = 2;
            data = new Object[23][7];
            pins = new String[]{"_address", "_data", "_bwen", "_wen", "_cen"};
            // This prefix keeps _bwen but drops _wen, going back to four pins and the default
            // 21-row layout.
            if (prefix.contains("S55NLLG2PH")) {
                sk = 0;
                data = new Object[21][7];
                pins = new String[]{"_address", "_data", "_bwen", "_cen"};
            }
        }

        // Columns 1 to 6 follow the order of the corner array: ss -40, ss 125, ff -40, ff 0, ff
        // 125, tt 25.
        data[0] = new Object[]{"volt", 1.08, 1.08, 1.32, 1.32, 1.32, 1.2,};
        data[1] = new Object[]{"temp(C)", -40, 125, -40, 0, 125, 25,};
        data[2] = new Object[]{"dx (um)", chipx, null, null, null, null, null,};
        data[3] = new Object[]{"dy (um)", chipy, null, null, null, null, null,};
        data[4] = new Object[]{"tcyc(ns)", ((Params) Final_Data.get("param")).getTcycss_n40(1.0), ((Params) Final_Data.get("param")).getTcycss_125(1.0), ((Params) Final_Data.get("param")).getTcycff_n40(1.0), ((Params) Final_Data.get("param")).getTcycff_0(1.0), ((Params) Final_Data.get("param")).getTcycff_125(1.0), ((Params) Final_Data.get("param")).getTcyctt_25(1.0),};
        // Column 2 is the ss_1.08_125 corner, so the single Tcyc, Ta, Tckh, Tckl and Tckr values
        // in Final_Data all come from that corner.
        Final_Data.put("Tcyc", data[4][2]);
        data[5] = new Object[]{"ta", ((Params) Final_Data.get("param")).getTass_n40(), ((Params) Final_Data.get("param")).getTass_125(), ((Params) Final_Data.get("param")).getTaff_n40(), ((Params) Final_Data.get("param")).getTaff_0(), ((Params) Final_Data.get("param")).getTaff_125(), ((Params) Final_Data.get("param")).getTatt_25(),};
        Final_Data.put("Ta", data[5][2]);
        data[14 + sk] = new Object[]{"tckh", ((Params) Final_Data.get("param")).getTclkhss_n40() + "", ((Params) Final_Data.get("param")).getTclkhss_125() + "", ((Params) Final_Data.get("param")).getTclkhff_n40() + "", ((Params) Final_Data.get("param")).getTclkhff_0() + "", ((Params) Final_Data.get("param")).getTclkhff_125() + "", ((Params) Final_Data.get("param")).getTclkhtt_25() + "",};
        data[15 + sk] = new Object[]{"tckl", ((Params) Final_Data.get("param")).getTclklss_n40() + "", ((Params) Final_Data.get("param")).getTclklss_125() + "", ((Params) Final_Data.get("param")).getTclklff_n40() + "", ((Params) Final_Data.get("param")).getTclklff_0() + "", ((Params) Final_Data.get("param")).getTclklff_125() + "", ((Params) Final_Data.get("param")).getTclkltt_25() + "",};
        data[16 + sk] = new Object[]{"tckr", "1.500", "1.500", "0.750", "0.750", "0.750", "1.000",};
        Final_Data.put("Tckh", data[14 + sk][2]);
        Final_Data.put("Tckl", data[15 + sk][2]);
        Final_Data.put("Tckr", data[16 + sk][2]);

        // SRAM types get icc, iccr, iccw and isb rows at 17+sk to 20+sk. Other types get only iccr
        // and isb at 17+sk and 18+sk, which is why their table ends two rows sooner.
        if (isSRAM()) {
            data[17 + sk] = new Object[]{"icc", ((Params) Final_Data.get("param")).getIccss_n40(), ((Params) Final_Data.get("param")).getIccss_125(), ((Params) Final_Data.get("param")).getIccff_n40(), ((Params) Final_Data.get("param")).getIccff_0(), ((Params) Final_Data.get("param")).getIccff_125(), ((Params) Final_Data.get("param")).getIcctt_25(),};
            data[18 + sk] = new Object[]{"iccr", ((Params) Final_Data.get("param")).getIccrss_n40(), ((Params) Final_Data.get("param")).getIccrss_125(), ((Params) Final_Data.get("param")).getIccrff_n40(), ((Params) Final_Data.get("param")).getIccrff_0(), ((Params) Final_Data.get("param")).getIccrff_125(), ((Params) Final_Data.get("param")).getIccrtt_25(),};
            data[19 + sk] = new Object[]{"iccw", ((Params) Final_Data.get("param")).getIccwss_n40(), ((Params) Final_Data.get("param")).getIccwss_125(), ((Params) Final_Data.get("param")).getIccwff_n40(), ((Params) Final_Data.get("param")).getIccwff_0(), ((Params) Final_Data.get("param")).getIccwff_125(), ((Params) Final_Data.get("param")).getIccwtt_25(),};
            data[20 + sk] = new Object[]{"isb(mW)", ((Params) Final_Data.get("param")).getIsbss_n40(), ((Params) Final_Data.get("param")).getIsbss_125(), ((Params) Final_Data.get("param")).getIsbff_n40(), ((Params) Final_Data.get("param")).getIsbff_0(), ((Params) Final_Data.get("param")).getIsbff_125(), ((Params) Final_Data.get("param")).getIsbtt_25(),};
        } else {
            data[17 + sk] = new Object[]{"iccr", ((Params) Final_Data.get("param")).getIccrss_n40(), ((Params) Final_Data.get("param")).getIccrss_125(), ((Params) Final_Data.get("param")).getIccrff_n40(), ((Params) Final_Data.get("param")).getIccrff_0(), ((Params) Final_Data.get("param")).getIccrff_125(), ((Params) Final_Data.get("param")).getIccrtt_25(),};
            data[18 + sk] = new Object[]{"isb(mW)", ((Params) Final_Data.get("param")).getIsbss_n40(), ((Params) Final_Data.get("param")).getIsbss_125(), ((Params) Final_Data.get("param")).getIsbff_n40(), ((Params) Final_Data.get("param")).getIsbff_0(), ((Params) Final_Data.get("param")).getIsbff_125(), ((Params) Final_Data.get("param")).getIsbtt_25(),};
        }

        //pdf table 
        pdf_data[8 + sk] = new String[]{"Tckh", "Clock High", ((Params) Final_Data.get("param")).getTclkhss_n40() + "", "", ((Params) Final_Data.get("param")).getTclkhss_125() + "", "", ((Params) Final_Data.get("param")).getTclkhff_n40() + "", "", ((Params) Final_Data.get("param")).getTclkhff_0() + "", "", ((Params) Final_Data.get("param")).getTclkhff_125() + "", "", ((Params) Final_Data.get("param")).getTclkhtt_25() + "", "",};
        // In these pdf rows the values sit in the even columns 2 to 12, each followed by a blank.
        // Tckr is the exception: its values sit in the odd columns 3 to 13.
        pdf_data[9 + sk] = new String[]{"Tckl", "Clock Low", ((Params) Final_Data.get("param")).getTclklss_n40() + "", "", ((Params) Final_Data.get("param")).getTclklss_125() + "", "", ((Params) Final_Data.get("param")).getTclklff_n40() + "", "", ((Params) Final_Data.get("param")).getTclklff_0() + "", "", ((Params) Final_Data.get("param")).getTclklff_125() + "", "", ((Params) Final_Data.get("param")).getTclkltt_25() + "", "",};
        pdf_data[10 + sk] = new String[]{"Tckr", "Clock Rise Skew", "", "1.500", "", "1.500", "", "0.750", "", "0.750", "", "0.750", "", "1.000",};

        // Only this prefix gets a Tcc row, at 11+sk.
        if (prefix.contains("S55NLLGDPH")) {
            pdf_data[11 + sk] = new String[]{"Tcc", "Clock Collision", String.valueOf(((Params) Final_Data.get("param")).getTccss_n40()), "", String.valueOf(((Params) Final_Data.get("param")).getTccss_125()), "", String.valueOf(((Params) Final_Data.get("param")).getTccff_n40()), "", String.valueOf(((Params) Final_Data.get("param")).getTccff_0()), "", String.valueOf(((Params) Final_Data.get("param")).getTccff_125()), "", String.valueOf(((Params) Final_Data.get("param")).getTcctt_25()), "",};
        }

        /**
         * --start hold setup table parse--
         */
        String fr = "", cc = "";
        String[] tmp_hold = new String[6],
                tmp_setup = new String[6];

        String[] pdf_hold = new String[12],
                pdf_setup = new String[12];

        // The pin rows of data start at 6 and advance two per pin (hold, then setup). The pin rows
        // of pdf_data start at 0 (setup, then hold).
        int data_index = 6, pdf_index = 0;
        for (String p : pins) {
            int index1 = 0, index2 = 0, pdf_index1 = 0, pdf_index2 = 0;
            // _wen is tested before _bwen, and "_bwen" does not contain "_wen", so each pin maps
            // to exactly one code.
            if (p.contains("_address")) {
                cc = "a";
            } else if (p.contains("_data")) {
                cc = "d";
            } else if (p.contains("_wen")) {
                cc = "w";
            } else if (p.contains("_bwen")) {
                cc = "bw";
            } else if (p.contains("_cen")) {
                cc = "c";
            } else {
                cc = "null";
            }
            double d1, d2;
            // The outer corner loop fills each per-pin array in corner order, which is the column
            // order of the data rows. This holds only if exactly one key matches per corner, pin
            // and table kind.
            for (String c : corner) {
                // Only the fall keys are iterated; each rise value is found by swapping _fall for
                // _rise in the key. A fall key without a rise twin passes null to parseDouble,
                // which raises NullPointerException.
                Set<String> keys = Table_Pdf_Data_fall.keySet();
                Iterator<String> it_keys = keys.iterator();
                while (it_keys.hasNext()) {
                    String rr = it_keys.next();
                    if (rr.contains("hold_table") && rr.contains(c) && rr.contains(p)) {
                        fr = rr.replace("_fall", "_rise");
                        String s1 = (String) Table_Pdf_Data_fall.get(rr);
                        d1 = Double.parseDouble(s1);
                        String s2 = (String) Table_Pdf_Data_rise.get(fr);
                        d2 = Double.parseDouble(s2);
                        // The larger of the fall and rise values is kept; on a tie the rise value
                        // is used, which formats the same.
                        if (d1 > d2) {
                            tmp_hold[index1++] = df.format(d1);
                        } else {
                            tmp_hold[index1++] = df.format(d2);
                        }
                    } 
                    else if (rr.contains("setup_table") && rr.contains(c) && rr.contains(p)) {
                        fr = rr.replace("_fall", "_rise");
                        String s1 = (String) Table_Pdf_Data_fall.get(rr);
                        d1 = Double.parseDouble(s1);
                        String s2 = (String) Table_Pdf_Data_rise.get(fr);
                        d2 = Double.parseDouble(s2);
                        if (d1 > d2) {
                            tmp_setup[index2++] = df.format(d1);
                        } else {
                            tmp_setup[index2++] = df.format(d2);
                        }
                    }
                    // The pdf arrays take two slots per corner, the value and then a blank, so six
                    // corners fill all 12.
                    if (rr.contains("hold_pdf") && rr.contains(c) && rr.contains(p)) {
                        fr = rr.replace("_fall", "_rise");
                        String s1 = (String) Table_Pdf_Data_fall.get(rr);
                        d1 = Double.parseDouble(s1);
                        String s2 = (String) Table_Pdf_Data_rise.get(fr);
                        d2 = Double.parseDouble(s2);
                        if (d1 > d2) {
                            pdf_hold[pdf_index1++] = df.format(d1);
                            pdf_hold[pdf_index1++] = "";
                        } else {
                            pdf_hold[pdf_index1++] = df.format(d2);
                            pdf_hold[pdf_index1++] = "";
                        }
                    } else if (rr.contains("setup_pdf") && rr.contains(c) && rr.contains(p)) {
                        fr = rr.replace("_fall", "_rise");
                        String s1 = (String) Table_Pdf_Data_fall.get(rr);
                        d1 = Double.parseDouble(s1);
                        String s2 = (String) Table_Pdf_Data_rise.get(fr);
                        d2 = Double.parseDouble(s2);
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
            //hold/setup data table
            data[data_index++] = add(cc, "h", tmp_hold);
            data[data_index++] = add(cc, "s", tmp_setup);
            //PDF data
            pdf_data[pdf_index++] = add_pdf_data(cc, "s", "Setup", pdf_setup);
            pdf_data[pdf_index++] = add_pdf_data(cc, "h", "Hold", pdf_hold);

            // Reset for the next pin, so a corner with no matching key leaves null rather than the
            // previous pin's value.
            tmp_hold = new String[6];
            tmp_setup = new String[6];

            pdf_hold = new String[12];
            pdf_setup = new String[12];

        }
        //put to final data
        Final_Data.put("datatable", data);
        Final_Data.put("pdftable", pdf_data);
    }

    /**
     * Builds a 7-slot row named T<code><h|s>, such as Tah, followed by the six corner values. It
     * also stores data[1], the ss_1.08_125 value, in Final_Data under that same name. The ==
     * comparisons match only because get_table passes string literals, which Java interns; an
     * equal string built at run time would match no branch.
     */
    String[] add(String cc, String hs, String[] data) {
        String[] newarray = new String[7];
        newarray[0] = "T" + cc + hs;
        System.arraycopy(data, 0, newarray, 1, 6);

        //final out put hold setup value to Final_data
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

    /**
     * The name uses the s argument ("s" or "h") and the description uses hs ("Setup" or "Hold"),
     * giving for example Tas and Address Setup. The 12 interleaved corner slots are copied to
     * columns 2 to 13. A code not listed here leaves the description null.
     */
    String[] add_pdf_data(String cc, String s, String hs, String[] data) {
        String[] newarray = new String[14];
        newarray[0] = "T" + cc + s;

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

        System.arraycopy(data, 0, newarray, 2, 12);

        return newarray;
    }

}
