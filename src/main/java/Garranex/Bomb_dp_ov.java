/*
 * Builds the timing and power figures for one memory configuration from a spreadsheet workbook, in
 * three stages. getDataBase opens the workbook, get_DataMap reads sheet blocks into DataMap, and
 * Ca_ta_power_data turns them into results held in Final_Data. Each sheet reader finds a marker
 * cell ("Y" plus ymux, or "Y16" for the delay sheet), then walks fixed column strides and row
 * offsets chosen by s1s0 and s3s2. The shared field sheet is the cursor that getDataArray,
 * get_rowcolinc, findLabelRow and getPowerValue all read from, so each reader must select its
 * sheet before calling them. Subclasses supply the memory type, margins, frequency, I/O count and
 * lookup axes through the abstract methods.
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

public abstract class Bomb_dp_ov {

    /**
     * Workbook opened by getDataBase; every sheet reader dereferences it, so getDataBase must run
     * before get_DataMap or popLibTable.
     */
    Workbook wb;
    /**
     * The sheet currently being read. Each reader reassigns it before calling the shared cell
     * helpers, which read from whatever sheet was selected last.
     */
    Sheet sheet;
    /**
     * Setting selectors. s1s0 picks the row block in clk_emclk and delay and the low two bits of
     * the power setting. s3s2 picks the "s3s2/columns" labelled block in emclk_sack1 and wl_open
     * and the high bits of the power setting.
     */
    int s1s0, s3s2;
    public int ymux, words, bits;
    /**
     * Derived from the constructor arguments, with integer division for rows: words 1024, ymux 8
     * and bits 32 give rows 128 and cols 256.
     */
    int rows, cols;
    String prefix;
    public boolean bitwrite = false;
    double chipx, chipy;
    /**
     * Column-count axis read from the sack1_q sheet and row-count axis read from clk_emclk or the
     * later sheets. Each is filled only while empty, so the first sheet read decides the axis for
     * every later sheet.
     */
    ArrayList<Double> colinc = new ArrayList<Double>();
    ArrayList<Double> rowinc = new ArrayList<Double>();
    /**
     * Raw sheet values keyed "<sheet>_<corner label>[_suffix]". Values are Double for delay and
     * power and double[] for the interpolation tables, so readers must cast to match.
     */
    HashMap DataMap = new HashMap();
    /**
     * Results handed back by get_DataMap: formatted tables, Ta values, the Params object and the
     * data and pdf tables built by get_table.
     */
    HashMap Final_Data = new HashMap();
    /**
     * Hold and setup summary values keyed by pin names ending in _fall or _rise. get_table pairs
     * each fall key with its rise key by swapping the suffix.
     */
    HashMap Table_Pdf_Data_fall = new HashMap();
    HashMap Table_Pdf_Data_rise = new HashMap();
    /**
     * Locale.ROOT keeps '.' as the decimal separator, which get_table relies on when it parses
     * these strings back with Double.parseDouble.
     */
    DecimalFormat df = new DecimalFormat("###0.000", DecimalFormatSymbols.getInstance(Locale.ROOT));
    public static boolean SRAM = true;
    public int Frequency = 50;
    /**
     * Delay margins multiply the non-SRAM delay values, so with the defaults of 0.0 those delays
     * stay zero unless a subclass setter changes them. Ta margins multiply each rounded
     * access-time sum.
     */
    double delay_margin_ff = 0.0;
    double delay_margin_ss = 0.0;
    double delay_margin_tt = 0.0;
    double ta_margin_ff = 1.0;
    double ta_margin_ss = 1.0;
    double ta_margin_tt = 1.0;
    /**
     * Divides every ixdec_off standby value read from the power sheet; the default of 1.0 leaves
     * them unchanged.
     */
    double xdec_margin = 1.0;
    /**
     * Setup margins are added only to hold_setup cells that end up at 0; hold margins are added to
     * every hold cell.
     */
    double setup_margin_ff = 0.0;
    double setup_margin_ss = 0.0;
    double setup_margin_tt = 0.0;
    double hold_margin_ff = 0.0;
    double hold_margin_ss = 0.0;
    double hold_margin_tt = 0.0;
    /**
     * I/O count used to turn iymux currents and iymux_off leakage into per-bit values before they
     * are multiplied by bits.
     */
    int ioarray = 32;
    /**
     * Power-of-two column counts that bracket bits, set in get_emclk_sack1_wl_open. They name the
     * labelled blocks read there and give the blend weights in Ca_ta_power_data.
     */
    private int maxCol = 0;
    private int minCol = 0;

    /**
     * The abstract setters run here, inside the superclass constructor, so overrides execute
     * before the subclass's own field initializers and constructor body; they must not depend on
     * subclass fields. They do run after this class's field defaults, so they can overwrite the
     * margin, frequency and ioarray values.
     */
    public Bomb_dp_ov(int words, int ymux, int bits) {

        this.words = words;
        this.ymux = ymux;
        this.bits = bits;
        // Integer division: words 1000 with ymux 8 gives 125 rows, with the remainder dropped.
        this.rows = words / ymux;
        this.cols = bits * ymux;

        setMemType();

        setDelayMargin();
        setTaMargin();
        setXdecMargin();
        setFrequency();
        setIoarray();

        setSetupHoldMargin();

    }

    /**
     * Must be set before get_DataMap, because the clk_emclk and delay row offsets and the power
     * setting all use it.
     */
    public void setS1S0(int s1s0) {
        this.s1s0 = s1s0;
    }

    public void setS3S2(int s3s2) {
        this.s3s2 = s3s2;
    }

    public void setChipSize(double chipx, double chipy) {
        this.chipx = chipx;
        this.chipy = chipy;
    }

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

    public void printProcess(boolean b) {
        Message.on = b;
    }

    /**
     * libpath is joined by plain concatenation, so it needs a trailing separator, and prefix must
     * already be set. A file on disk takes precedence over the class-path resource of the same
     * name. Any failure prints a message and ends the process with status 1.
     */
    public void getDataBase(String libpath) {
        try {
            // libpath is joined without a separator, so "lib/" gives
            // "lib/reffile/<prefix>_Crit_en_ov" while "lib" gives "libreffile/...".
            File f = new File(libpath + "reffile/" + prefix + "_Crit_en_ov");
            if (f.exists()) {
                wb = Workbook.getWorkbook(f);
            } else {
                wb = Workbook.getWorkbook(getClass().getResourceAsStream("/reffile/" + prefix + "_Crit_en_ov"));
            }
        } catch (Exception e) {
            System.out.println("Error: not find DataBase!");
            System.exit(1);
        }
    }

    /**
     * The order of these reads matters. clk_emclk fills rowinc first, sack1_q fills colinc, and
     * the two blended sheets set maxCol and minCol. The calculation reads all of them and throws
     * ClassCastException or NullPointerException if an expected key is absent.
     */
    public HashMap get_DataMap() throws IOException {
        get_clk_emclk("clk_emclk");
        if (isSRAM() == false) {
            // Only non-SRAM types read the delay sheet; Ca_ta_power_data reads the delay keys
            // under the same condition.
            get_delay(); //non-SRAM delays
        }
        get_sack1_q();

        // The same reader handles both sheets, and the second call reuses the rowinc axis and the
        // maxCol already computed by the first.
        get_emclk_sack1_wl_open("emclk_sack1");
        get_emclk_sack1_wl_open("wl_open");

        get_power();
        Ca_ta_power_data();

        return Final_Data;
    }

    /**
     * Walks down one column from start_row, appending each distinct number in first-seen order. It
     * stops at an empty cell, a cell containing "row", or the sheet's last row, where jxl's
     * getCell throws ArrayIndexOutOfBoundsException. For the column 32, 64, 64, 128, "" the list
     * becomes [32.0, 64.0, 128.0].
     */
    void get_rowcolinc(ArrayList<Double> rcinc, int start_col, int start_row) {

        String content;
        Cell cell;
        double d;

        try {
            for (;;) {
                cell = sheet.getCell(start_col, start_row++);
                content = cell.getContents();
                // The text "row" marks the start of the next labelled block, so the axis ends
                // before it.
                if (content.equals("") || content.contains("row") || content == null) {
                    break;
                }

                // A non-numeric cell that is neither empty nor contains "row" throws
                // NumberFormatException, which is not caught here.
                d = Double.parseDouble(content);
                // Duplicates are dropped, so the axis can be shorter than the data column it
                // indexes; lookUp indexes by axis position only.
                if (!rcinc.contains(d)) {
                    rcinc.add(d);
                    Message.print(d + " ");
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            return;
        }
    }

    /**
     * Reads one value per corner from the delay sheet. Blocks start every 3 columns, the label is
     * one row below the "Y16" marker, and the value sits in the next column at row gr+3+2*s1s0.
     * For example, s1s0 = 1 reads the row five below the marker.
     */
    public void get_delay() {
        String _class = "delay";
        sheet = wb.getSheet(_class);
        // The marker is the fixed text "Y16" here rather than one built from ymux, so the same
        // delay block serves every ymux.
        Cell cell = sheet.findCell("Y16");
        if (cell == null) {
            return;
        }

        int gr = cell.getRow(); // get row

        int gc = sheet.getColumns(); // get cols

        String content;
        String key;
        double d;
        // Stops at the sheet's column count, so the sheet must hold a label in each 3-column block
        // up to that width, or the lookup of "delay_<label>" picks up junk keys or fails to parse.
        for (int m = 0; m < gc; m += 3) {
            cell = sheet.getCell(m, gr + 1);
            content = cell.getContents();
            key = _class + "_" + content;

            cell = sheet.getCell(m + 1, gr + 3 + s1s0 * 2);
            d = Double.parseDouble(cell.getContents()) * 1e09;

            DataMap.put(key, d);
        }
    }

    /**
     * Reads one table per corner from the named sheet. Blocks start every 4 columns, labels sit
     * one row below the "Y<ymux>" marker, and data sits in column m+2. A missing marker returns
     * silently, leaving DataMap without these keys.
     */
    public void get_clk_emclk(String _class) {
        sheet = wb.getSheet(_class);
        Cell cell = sheet.findCell("Y" + ymux);
        if (cell == null) {
            return;
        }

        int gr = cell.getRow(); // get row

        int gc = sheet.getColumns(); // get cols

        String content, key;
        double[] tmp;
        // The row axis comes from column 1 starting three rows below the marker; an empty result
        // ends the process with status 1.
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
        for (int m = 0; m < gc; m += 4) {
            cell = sheet.getCell(m, gr + 1); // get label

            content = cell.getContents();
            key = _class + "_" + content;

            Message.print("\tgetting " + content + " data..\n");
            // Each s1s0 block holds size values plus one separator row. With 5 axis values and
            // s1s0 = 2, the data starts at gr+3+2*6 = gr+15.
            tmp = getDataArray(size, m + 2, gr + 3 + s1s0 * (size + 1));

            DataMap.put(key, tmp);

        }
        Message.print("getting " + _class + " data Done\n\n");

    }

    /**
     * Reads size consecutive cells down column col from row, parsing each and scaling by 1e9. A
     * blank or non-numeric cell throws NumberFormatException. The returned array lines up index by
     * index with rowinc or colinc.
     */
    double[] getDataArray(int size, int col, int row) {
        Message.print("\tcol: " + col + " row: " + row + "\n");

        Cell cell;
        double d;
        double[] tmp = new double[size];
        for (int i = 0; i < size; i++) {
            cell = sheet.getCell(col, row + i);
            d = Double.parseDouble(cell.getContents()) * 1e09;
            tmp[i] = d;
            Message.print(d + " ");
        }
        Message.print("\n");

        return tmp;

    }

    /**
     * Reads fall and rise tables per corner from the sack1_q sheet, with blocks every 5 columns:
     * fall in column m+2 and rise in column m+3, both from gr+3 with no setting offset. The keys
     * get the suffixes _tqf and _tqr.
     */
    public void get_sack1_q() {

        String _class = "sack1_q";
        sheet = wb.getSheet(_class);
        Cell cell = sheet.findCell("Y" + ymux);
        if (cell == null) {
            return;
        }

        int gr = cell.getRow(); // get row

        int gc = sheet.getColumns(); // get cols

        String content, key;

        double[] tmpf, tmpr;

        // The column axis comes from column 1 under the marker. If it is still empty afterwards,
        // the process ends with status 0.
        if (colinc.isEmpty()) {

            Message.print("\ngetting cols data....\n");
            get_rowcolinc(colinc, 1, gr + 3);
        }
        if (colinc.isEmpty()) {
            System.out.println("Unknown Error: get_sack1_q colinc is empty!");
            System.exit(0);
        }

        Message.print("\ngetting " + _class + " data....\n");
        int size = colinc.size(); // size of  inc
        for (int m = 0; m < gc; m += 5) {
            cell = sheet.getCell(m, gr + 1); // get label

            content = cell.getContents();
            key = _class + "_" + content;
            Message.print("\tgetting " + content + " data..\n");
            tmpf = getDataArray(size, m + 2, gr + 3);
            tmpr = getDataArray(size, m + 3, gr + 3);

            DataMap.put(key + "_tqf", tmpf);
            DataMap.put(key + "_tqr", tmpr);

        }


        Message.print("getting " + _class + " data Done\n\n");
    }

    /**
     * Scans down column startcol from startrow+2 for the cell text "setting/column", for example
     * "1/32" when setting is 1 and column is 32.0, and returns its row. Reaching a cell that
     * starts with "Y" or with ff, tt or ss means the next block has begun; that case and running
     * off the sheet both print an error and end the process with status 0.
     */
    public int findLabelRow(int setting, double column, int startrow, int startcol) {

        // The cast truncates the column count, so 32.0 becomes "32" and the label must not carry a
        // decimal part.
        String aim = setting + "/" + (int) column;
        Message.print(aim + "\n");
        String content;
        Cell cell;
        int gr = sheet.getRows();
        for (int m = startrow + 2; m < gr; m++) {
            cell = sheet.getCell(startcol, m);
            content = cell.getContents();
            if (content.startsWith("Y") || content.matches("^(ff|tt|ss).*")) {
                System.out.println("Error: not find " + aim);
                System.exit(0);
            }

            if (content.equals(aim)) {
                return m;
            }
        }

        System.out.println("Error: not find " + aim);
        System.exit(0);
        return 0;
    }

    /**
     * Reads max and min tables per corner for emclk_sack1 or wl_open. maxCol is the smallest power
     * of two not below bits, and minCol is half of it unless bits is itself a power of two. Both
     * come from "s3s2/cols" labelled rows, and data starts one row below each label in column m+2.
     */
    public void get_emclk_sack1_wl_open(String _class) {
        sheet = wb.getSheet(_class);
        Cell cell = sheet.findCell("Y" + ymux);
        if (cell == null) {
            return;
        }

        int gr = cell.getRow(); // get row

        int gc = sheet.getColumns(); // get cols

        String content, key;
        double[] maxArray, minArray;
        if (rowinc.isEmpty()) {
            get_rowcolinc(rowinc, 1, gr + 3);
        }

        if (rowinc.isEmpty()) {
            System.out.println("Unknown Error: get_emclk_sack1_wl_open");
            System.exit(0);
        }

        // Its return value is ignored here.
        get_col_bank();
        int i = 1;
        // maxCol is a field starting at 0, and this loop only raises it. For bits 24 it steps
        // through 2, 4, 8, 16 and stops at 32. A second call with the same bits leaves it
        // unchanged.
        while (maxCol < bits) {
            maxCol = (int) Math.pow(2.0, (double) i++);
        }

        // bits 24 gives minCol 16, while bits 32 gives minCol 32, so one table serves both bounds.
        minCol = maxCol == bits ? maxCol : maxCol / 2;

        int size = rowinc.size();
        Message.print("\ngetting " + _class + " data....\n");

        int maxrow, minrow;
        for (int m = 0; m < gc; m += 4) {
            cell = sheet.getCell(m, gr + 1); // get label

            content = cell.getContents();
            key = _class + "_" + content;
            maxrow = findLabelRow(s3s2, maxCol, gr, m);
            // When the bounds are equal, only one label is searched and the max array is stored
            // under both keys.
            minrow = maxCol != minCol ? findLabelRow(s3s2, minCol, gr, m) : maxrow;
            Message.print("maxrow: " + maxrow + " minrow: " + minrow + "\n");
            maxArray = getDataArray(size, m + 2, maxrow + 1);
            minArray = maxrow != minrow ? getDataArray(size, m + 2, minrow + 1) : maxArray;
            DataMap.put(key + "_max", maxArray);
            DataMap.put(key + "_min", minArray);

        }

    }

    /**
     * Reads six corner blocks spaced 4 columns apart, taking a single fall value from column 4m+1
     * and a rise value from 4m+2 at row gr+3. The values are stored under _fall and _rise
     * suffixes.
     */
    public void get_sack1end_q() {

        String _class = "sack1end_q";
        sheet = wb.getSheet(_class);
        Cell cell = sheet.findCell("Y" + ymux);
        if (cell == null) {
            return;
        }

        int gr = cell.getRow(); // get row

        String content, key;

        double d;
        for (int m = 0; m < 6; m++) {
            cell = sheet.getCell(m * 4, gr + 1); // get label

            content = cell.getContents();
            key = _class + "_" + content;

            cell = sheet.getCell(m * 4 + 1, gr + 3);
            content = cell.getContents();
            d = Double.parseDouble(content) * 1e09;
            DataMap.put(key + "_fall", d);

            cell = sheet.getCell(m * 4 + 2, gr + 3);
            content = cell.getContents();
            d = Double.parseDouble(content) * 1e09;
            DataMap.put(key + "_rise", d);

        }
    }

    /**
     * Reads named power values per corner. Up to seven blocks sit 12 columns apart, and an empty
     * label ends the scan early. Each block is read twice: first setting 0, then the selected
     * setting, so names present in both take the selected setting's values.
     */
    public void get_power() {
        String _class = "power";
        sheet = wb.getSheet(_class);
        Cell cell = sheet.findCell("Y" + ymux);
        if (cell == null) {
            return;
        }
        // Combines the two selectors into one index, s3s2*4 + s1s0; s3s2 = 1 and s1s0 = 2 give
        // setting 6.
        int setting = (s3s2 << 2) + s1s0;
        Message.print("power setting: " + setting);
        int gr = cell.getRow();
        String content;
        String key1;
        for (int m = 0; m < 7; m++) {
            cell = sheet.getCell(m * 12, gr + 1); // get label

            content = cell.getContents();
            if (content.equals("")) {
                break;
            }
            key1 = _class + "_" + content;
            // The setting-0 row starts two rows below the marker and the selected one four rows
            // below. getPowerValue adds two rows per setting, so setting 6 reads names at gr+16.
            getPowerValue(key1, 0, m * 12 + 1, gr + 2);
            getPowerValue(key1, setting, m * 12 + 1, gr + 4);

        }

    }

    /**
     * Walks right along row skip, pairing each name cell with the value cell directly below it. It
     * stores |value * 1e6| under "<key1>_<name>", for example "power_ss_1.35_-40_tckh". It stops
     * at an empty name or the sheet edge.
     */
    private void getPowerValue(String key1, int setting, int col, int row) {

        Cell cell;
        String content;
        String key2;
        double d;
        // Each setting takes two rows, a name row and a value row, so setting n starts 2n rows
        // below row.
        int skip = row + setting * 2;
        try {
            for (;;) {
                cell = sheet.getCell(col, skip);
                content = cell.getContents();
                if (content.equals("")) {
                    break;
                }
                key2 = key1 + "_" + content;

                // col advances only after the value is read, so the next iteration's name cell is
                // one column to the right.
                cell = sheet.getCell(col++, skip + 1);
                content = cell.getContents();
                // Math.abs discards the sign, so negative currents in the sheet become positive,
                // and Ca_ta_power_data multiplies tckh and tckl back by 1e-6.
                d = Math.abs(Double.parseDouble(content) * 1e06);
                DataMap.put(key2, d);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    /**
     * Builds 7x7 hold or setup tables per corner and pin from the named sheet. Corner blocks sit
     * every 10 columns. Within a block, pin names are in the next column starting two rows below
     * the marker, each followed by a 7x7 grid starting at the name's column. The tables go into
     * Final_Data, and the [0][0] and [2][2] cells into the fall or rise pdf maps.
     */
    public void hold_setup(String _class) throws IOException {
        int m, j, n;
        String content, corner;
        String[][] table = new String[7][7];
        sheet = wb.getSheet(_class);
        String tab = "table";
        String pdf = "pdf";
        String table_key = "";
        String pdf_key = "";
        String table_value = "";
        String pdf_value = "";
        double pdf_value_tmp = 0.0;

        Cell cell = sheet.findCell("Y" + ymux);
        if (cell == null) {
            return;
        }

        int gr = cell.getRow(); // get row

        int gc = sheet.getColumns(), pinc; // get cols

        double d;
        // Empty labels are skipped, so sparse column layouts are allowed.
        for (int i1 = 0; i1 < gc; i1 += 10) {
            cell = sheet.getCell(i1, gr + 1); // get label

            content = cell.getContents();
            if (content.equals("")) {
                continue;
            }

            corner = content;
            m = gr + 2;
            // Only blocks whose label names an ss, ff or tt corner are parsed; corner keeps that
            // label for the margin choice below.
            if (content.contains("ss") || content.contains("ff") || content.contains("tt")) {
                String sft = content;
                String pin = "";
                // Up to ten pin slots per corner. An empty name cell does not advance m, so only
                // consecutive named pins 9 rows apart are picked up.
                for (int k1 = 0; k1 < 10; k1++) {
                    cell = sheet.getCell((i1 + 1), m); // get pin name

                
                    content = cell.getContents();
                    if (content.equals("")) {
                        continue;
                    } else {
                        pinc = (i1 + 1);
                        String pinstr = content;
                        // The name is normalised with spaces turned to underscores and lower case,
                        // so "Address Fall" becomes "address_fall".
                        pin = content.replace(" ", "_").toLowerCase();
                        table_key = _class + "_" + tab + "_" + sft + "_" + pin;
                        pdf_key = _class + "_" + pdf + "_" + sft + "_" + pin;

                        pin = _class + "_" + sft + "_" + pin;


                        // Non-SRAM types keep only address and cen pins, and skipping a pin still
                        // steps m past its grid.
                        if (!isSRAM()) {
                            if (pin.contains("address") || pin.contains("cen")) {
                                pin = pin.replace("address", "a");

                            } else {
                                m = m + 9;
                                continue;
                            }
                        } else if (pin.contains("address")) {
                            pin = pin.replace("address", "a");


                        }

                        if (pin.contains("data")) {
                            pin = pin.replace("data", "d");
                        }
                        // With class "hold" and corner "ss_1.35_-40", "address_fall" becomes
                        // "hold_ss_1.35_-40_a_fall" and then "hold_ss_135_40_a_fall". table_key
                        // and pdf_key keep the unreplaced corner and pin text that get_table
                        // searches for.
                        pin = pin.replaceAll("[.-]", "");
                        for (n = 0; n < 7; n++) {
                            for (j = 0; j < 7; j++) {

                                cell = sheet.getCell(pinc + j, m + 1 + n);

                                content = cell.getContents();
                                // An empty cell becomes -1 and is clamped to 0 below, so empty and
                                // negative entries both read as 0 before any margin is added.
                                d = (content.equals("") || content == null) ? -1.0 : Double.parseDouble(content);

                                if (d < 0) {
                                    d = 0;
                                }

                                // Pins whose original name contains upper-case "CEN" get no
                                // margin. The setup margin is added only to cells that are 0,
                                // while the hold margin is added to every cell. Each corner takes
                                // the margin of its group: ss, ff or tt.
                                if ((corner.contains("ss") || corner.contains("tt") || corner.contains("ff"))&&!pinstr.contains("CEN")) {
                                    if (d == 0 && _class.equals("setup")) {
                                        d = d + (corner.contains("ss") ? setup_margin_ss : corner.contains("ff") ? setup_margin_ff : setup_margin_tt);
                                    }
                                    if (_class.equals("hold")) {
                                        d = d + (corner.contains("ss") ? hold_margin_ss : corner.contains("ff") ? hold_margin_ff : hold_margin_tt);
                                    }
                                }

                                // The first cell of the grid, after margin, becomes the pdf value.
                                if (n == 0 && j == 0) {
                                    pdf_value_tmp = d;
                                }
                                
                                table[n][j] = df.format(d);
                                // The centre cell, row 2 and column 2, becomes the summary value
                                // for the data table.
                                if (n == 2 && j == 2) {
                                    table_value = df.format(d);
                                }
                            }
                        }


                        pdf_value = df.format(pdf_value_tmp);


                        // The key is the shortened pin name, so two sheet pins that shorten to the
                        // same text replace each other's table.
                        Final_Data.put(pin, table);

                        // Only pins whose names end in fall or rise reach the pdf maps that
                        // get_table reads; any other pin is stored in Final_Data only.
                        if (pin.contains("_fall")) {
                            Table_Pdf_Data_fall.put(pdf_key, pdf_value);
                            Table_Pdf_Data_fall.put(table_key, table_value);
                        } else if (pin.contains("_rise")) {
                            Table_Pdf_Data_rise.put(pdf_key, pdf_value);
                            Table_Pdf_Data_rise.put(table_key, table_value);
                        }


                        // A fresh array per pin keeps the table just stored in Final_Data from
                        // being overwritten by the next pin.
                        table = new String[7][7];

                        // The step covers the name row, seven data rows and one spacer row.
                        m = m + 9; // row skip

                    }
                }

            }

        }


    }

    /**
     * Reads 7-entry fall and rise vectors per corner: blocks every 4 columns, fall in column m+1
     * and rise in column m+2, starting at gr+3. Values are scaled by 1e9 and formatted to three
     * decimals.
     */
    public void get_tran() {
        String _class = "tran";
        sheet = wb.getSheet(_class);
        Cell cell = sheet.findCell("Y" + ymux);
        if (cell == null) {
            return;
        }

        int gr = cell.getRow(); // get row

        int gc = sheet.getColumns(); // get cols

        String content, key;
        double d;
        String[] tmp_fall = new String[7];
        String[] tmp_rise = new String[7];
        for (int m = 0; m < gc; m += 4) {
            cell = sheet.getCell(m, gr + 1); // get label

            content = cell.getContents();
            key = _class + "_" + content;

            for (int i = 0; i < 7; i++) {
                cell = sheet.getCell(m + 1, gr + 3 + i);
                d = Double.parseDouble(cell.getContents()) * 1e09;
                tmp_fall[i] = df.format(d);

                cell = sheet.getCell(m + 2, gr + 3 + i);
                d = Double.parseDouble(cell.getContents()) * 1e09;
                tmp_rise[i] = df.format(d);
            }

            // Dots and dashes are removed, so "tran_ss_1.35_-40" is stored as
            // "tran_ss_135_40_fall" and "..._rise".
            key = key.replaceAll("[.-]", "");
            Final_Data.put(key + "_fall", tmp_fall);
            Final_Data.put(key + "_rise", tmp_rise);
            // New arrays per corner, so each stored vector stays independent.
            tmp_fall = new String[7];
            tmp_rise = new String[7];
        }
    }

    /**
     * Linear interpolation of values over the ascending axis incs. At or below incs[0] it returns
     * values[0]; above the last axis point it throws IllegalArgumentException. With incs {32, 64,
     * 128}, values {1.0, 1.4, 2.2} and var 100, it picks i = 2, frac = 28/64 = 0.4375 and returns
     * 2.2 - 0.8*0.4375 = 1.85.
     */
    public static double lookUp(double var, double[] incs, double[] values, String corner) {
        double d;

        Message.print("\nLookup " + corner + "\nvalue: " + var + "\n");
        if (var <= incs[0]) {
            Message.print("result: " + values[0] + "\n");
            return values[0];
        }

        for (int i = 0; i < incs.length; i++) {
            if (var <= incs[i]) {
                // i is at least 1 here, because the first check already returned for var <=
                // incs[0], so incs[i-1] exists. frac is the distance from the upper point as a
                // share of the interval.
                double frac = (incs[i] - var) / (incs[i] - incs[i - 1]);
                d = values[i] - ((values[i] - values[i - 1]) * frac);
                Message.print("frac: " + frac + " = (" + incs[i] + "-" + var + "/(" + incs[i] + "-" + incs[i - 1] + ")\n");
                Message.print("result: " + d + " = " + values[i] + "-((" + values[i] + "-" + values[i - 1] + ")*frac)\n");
                return d;
            }
        }

        // Also reached when incs is longer than values has entries for, or when var is NaN.
        throw new IllegalArgumentException("lookUp: illegal argument");
    }

    /**
     * Rounds half up at the given number of decimal places via Math.round: roundDouble(1.23456, 3)
     * computes 1234.56, rounds to 1235 and returns 1.235. The result is still a binary double, so
     * it may print with extra digits.
     */
    public static double roundDouble(double d, int places) {
        return Math.round(d * Math.pow(10, places)) /
                Math.pow(10, places);
    }

    /**
     * These give the lookUp axes: parse_col for the lookup by bits, parse_row for the lookup by
     * real_rows. Each must be ascending and no longer than the arrays it indexes.
     */
    abstract double[] parse_col();

    abstract double[] parse_row();

    /**
     * Returns null when the "ta" sheet has no marker for this ymux. Otherwise it searches right
     * along the label row for the first label containing corner. If the cell right of and below
     * that label contains fr, the table starts one row further; otherwise it starts ten rows
     * further, at the second sub-block. Values come from the seven columns right of the label.
     */
    public final String[][] popLibTable(String Ta, String fr, String corner) throws IOException {

        // Ta is a formatted string from Params and is parsed first; a non-numeric value throws
        // NumberFormatException.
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
        int m;

        String[][] libtable = new String[7][7];
        String content;
        m = 0;
        int corner_col = 0;
        int corner_row = 0;
        double d;
        try {
            // Starts at the marker column itself and moves right along the label row until a label
            // contains the corner text, for example "ss_1.35_-40".
            do {
                cell = sheet.getCell(gc++, gr + 1);
                content = cell.getContents();

            } while (!content.contains(corner));
            corner_col = cell.getColumn();
            corner_row = cell.getRow();

            // The pre-increment moves corner_row to the row below the label before the fr check,
            // so the +1 and +10 steps are counted from there.
            cell = sheet.getCell(corner_col + 1, ++corner_row);
            content = cell.getContents();
            if (!content.contains(fr)) {
                corner_row += 10;
            } else {
                corner_row += 1;
            }

            for (int i2 = 0; i2 < 7; i2++) {
                for (int j = 0; j < 7; j++) {
                    cell = sheet.getCell(corner_col + 1 + j, corner_row + i2);
                    content = cell.getContents();

                    d = Double.parseDouble(content);
                    libtable[i2][j] = dformat.format(d);
                }
            }


        } catch (ArrayIndexOutOfBoundsException e) {
        }
        // Every entry is shifted by the same amount so that [0][0] becomes ta while the other
        // cells keep their offsets. For example, 0.500 and 0.600 with ta 1.2 become 1.200 and
        // 1.300.
        double x = Double.parseDouble(libtable[0][0]);
        for (int r = 0; r < libtable.length; r++) {
            for (int c = 0; c < libtable[r].length; c++) {
                libtable[r][c] = dformat.format(Double.parseDouble(libtable[r][c]) - x + ta);

            }
        }
        return libtable;

    }

    abstract int get_row();

    abstract int get_col();

    abstract int get_col_bank();

    /**
     * Turns DataMap into results for seven corners. It interpolates the per-stage delays, sums
     * them into fall and rise access times, and combines power terms into read, write and standby
     * currents. It then builds Params, the lib tables, the hold and setup tables, the transition
     * vectors and finally the display tables. It must follow the sheet reads in get_DataMap.
     */
    final void Ca_ta_power_data() throws IOException {
        double[] row_inc, col_inc;
        double Tclk_emclkff125[] = null, Tclk_emclktt[] = null, Tclk_emclkss125[] = null,
                Tclk_emclkff0[] = null, Tclk_emclkff40[] = null, Tclk_emclkss40[] = null,
                Tclk_emclkss85[] = null;
        double Tdelayff125 = 0, Tdelaytt = 0, Tdelayss125 = 0, Tdelayff0 = 0, Tdelayff40 = 0,
                Tdelayss40 = 0, Tdelayss85 = 0;
        double Tclk_emclkss40_val, Tclk_emclkss125_val, Tclk_emclkff0_val,
                Tclk_emclkff125_val, Tclk_emclkff40_val,
                Tclk_emclktt_val, Tclk_emclkss85_val;
        double Temclk_sack1ff125_max[],
                Temclk_sack1tt_max[],
                Temclk_sack1ss125_max[],
                Temclk_sack1ff0_max[],
                Temclk_sack1ff40_max[],
                Temclk_sack1ss40_max[],
                Temclk_sack1ss85_max[],
                Temclk_sack1ff125_min[],
                Temclk_sack1tt_min[],
                Temclk_sack1ss125_min[],
                Temclk_sack1ff0_min[],
                Temclk_sack1ff40_min[],
                Temclk_sack1ss40_min[],
                Temclk_sack1ss85_min[];
        double Temclk_sack1ss40_val, Temclk_sack1ss125_val, Temclk_sack1ff0_val,
                Temclk_sack1ff125_val, Temclk_sack1ff40_val, Temclk_sack1tt_val, Temclk_sack1ss85_val;
        double fac1,  fac2;

        double Tsack1_qss40_tqf[],
                Tsack1_qss125_tqf[],
                Tsack1_qff125_tqf[],
                Tsack1_qff40_tqf[],
                Tsack1_qff0_tqf[],
                Tsack1_qtt_tqf[],
                Tsack1_qss85_tqf[];
        double Tsack1_qss40_val_tqf, Tsack1_qss125_val_tqf, Tsack1_qtt_val_tqf, Tsack1_qff0_val_tqf,
                Tsack1_qff125_val_tqf, Tsack1_qff40_val_tqf, Tsack1_qss85_val_tqf;
        double Tsack1_qss40_tqr[],
                Tsack1_qss125_tqr[],
                Tsack1_qff125_tqr[],
                Tsack1_qff40_tqr[],
                Tsack1_qff0_tqr[],
                Tsack1_qtt_tqr[],
                Tsack1_qss85_tqr[];
        double Tsack1_qss40_val_tqr, Tsack1_qss125_val_tqr, Tsack1_qtt_val_tqr, Tsack1_qff0_val_tqr,
                Tsack1_qff125_val_tqr, Tsack1_qff40_val_tqr, Tsack1_qss85_val_tqr;
        double Twl_openff125_max[],
                Twl_opentt_max[],
                Twl_openss125_max[],
                Twl_openff0_max[],
                Twl_openff40_max[],
                Twl_openss40_max[],
                Twl_openss85_max[],
                Twl_openff125_min[],
                Twl_opentt_min[],
                Twl_openss125_min[],
                Twl_openff0_min[],
                Twl_openff40_min[],
                Twl_openss40_min[],
                Twl_openss85_min[];
        double Twl_openssn40_val, Twl_openss125_val, Twl_openff0_val,
                Twl_openff125_val, Twl_openffn40_val, Twl_opentt_val, Twl_openss85_val;

        double tass40_f, tass40_r, tass125_f, tass125_r, taff125_f, taff125_r,
                taff40_f, taff40_r, taff0_f, taff0_r, tatt_f, tatt_r, tass85_f, tass85_r,
                ta_clkss40, ta_clkss125, ta_clktt, ta_clkff40, ta_clkff125, ta_clkff0, ta_clkss85, tccss40, tccss125, tccff40,
                tcctt, tccff125, tccff0, tccss85;
        int real_rows;

        double isbss_n40, isbss_125, isbss_85,
                isbtt_25, isbff_n40, isbff_0, isbff_125,
                isbcellss_n40, isbcellss_125, isbcellss_85, isbcelltt_25, isbcellff_n40, isbcellff_0, isbcellff_125,
                isbclkdrvss_n40,
                isbclkdrvss_125,
                isbclkdrvss_85,
                isbclkdrvtt_25,
                isbclkdrvff_n40,
                isbclkdrvff_0,
                isbclkdrvff_125,
                isbxdecss_n40,
                isbxdecss_125,
                isbxdecss_85,
                isbxdectt_25,
                isbxdecff_n40,
                isbxdecff_0,
                isbxdecff_125,
                isbymuxoffss_n40,
                isbymuxoffss_125,
                isbymuxoffss_85,
                isbymuxofftt_25,
                isbymuxoffff_n40,
                isbymuxoffff_0,
                isbymuxoffff_125;


        double tclkhss_n40, tclkhss_85, tclkhss_125, tclkhtt_25, tclkhff_n40, tclkhff_0, tclkhff_125;
        double tclklss_n40, tclklss_85, tclklss_125, tclkltt_25, tclklff_n40, tclklff_0, tclklff_125;

        double iymuxw0ss_n40,
                iymuxw0ss_125,
                iymuxw0ss_85,
                iymuxw0tt_25,
                iymuxw0ff_n40,
                iymuxw0ff_0,
                iymuxw0ff_125,
                iymuxw1ss_n40,
                iymuxw1ss_125,
                iymuxw1ss_85,
                iymuxw1tt_25,
                iymuxw1ff_n40,
                iymuxw1ff_0,
                iymuxw1ff_125,
                iymuxwss_n40,
                iymuxwss_125,
                iymuxwss_85,
                iymuxwtt_25,
                iymuxwff_n40,
                iymuxwff_0,
                iymuxwff_125;
        double iymuxr0ss_n40,
                iymuxr0ss_125,
                iymuxr0ss_85,
                iymuxr0tt_25,
                iymuxr0ff_n40,
                iymuxr0ff_0,
                iymuxr0ff_125,
                iymuxr1ss_n40,
                iymuxr1ss_125,
                iymuxr1ss_85,
                iymuxr1tt_25,
                iymuxr1ff_n40,
                iymuxr1ff_0,
                iymuxr1ff_125,
                iymuxrss_n40,
                iymuxrss_125,
                iymuxrss_85,
                iymuxrtt_25,
                iymuxrff_n40,
                iymuxrff_0,
                iymuxrff_125;
        double ixdecrss_n40,
                ixdecrss_125,
                ixdecrss_85,
                ixdecrtt_25,
                ixdecrff_n40,
                ixdecrff_0,
                ixdecrff_125;
        double ixdecwss_n40,
                ixdecwss_125,
                ixdecwss_85,
                ixdecwtt_25,
                ixdecwff_n40,
                ixdecwff_0,
                ixdecwff_125;
        double iclkdrvss_n40,
                iclkdrvss_125,
                iclkdrvss_85,
                iclkdrvtt_25,
                iclkdrvff_n40,
                iclkdrvff_0,
                iclkdrvff_125;
        double iclkdwvss_n40,
                iclkdwvss_125,
                iclkdwvss_85,
                iclkdwvtt_25,
                iclkdwvff_n40,
                iclkdwvff_0,
                iclkdwvff_125;
        double icellss_n40,
                icellss_125,
                icellss_85,
                icelltt_25,
                icellff_n40,
                icellff_0,
                icellff_125;

        double iccwss_n40,
                iccwss_125,
                iccwss_85,
                iccwtt_25,
                iccwff_n40,
                iccwff_0,
                iccwff_125;
        double iccrss_n40,
                iccrss_125,
                iccrss_85,
                iccrtt_25,
                iccrff_n40,
                iccrff_0,
                iccrff_125;

        // Both axes come from the subclass, not from rowinc or colinc, so they must match the
        // lengths of the arrays read from the sheets.
        row_inc = parse_row();
        col_inc = parse_col();

        // real_rows is the lookup point on the row axis. get_col and get_col_bank are called, but
        // their results are not used here.
        real_rows = get_row();
        get_col();

        get_col_bank();

        // Delay values are multiplied by their corner-group margin, and stay 0 for SRAM, which
        // also uses the Params constructor without delays.
        if (isSRAM() == false) {
            Tdelayff125 = ((Double) DataMap.get("delay_ff_1.65_125")).doubleValue() * delay_margin_ff;
            Tdelaytt = ((Double) DataMap.get("delay_tt_1.5_25")).doubleValue() * delay_margin_tt;
            Tdelayss125 = ((Double) DataMap.get("delay_ss_1.35_125")).doubleValue() * delay_margin_ss;
            Tdelayff0 = ((Double) DataMap.get("delay_ff_1.65_0")).doubleValue() * delay_margin_ff;
            Tdelayff40 = ((Double) DataMap.get("delay_ff_1.65_-40")).doubleValue() * delay_margin_ff;
            Tdelayss40 = ((Double) DataMap.get("delay_ss_1.35_-40")).doubleValue() * delay_margin_ss;
            Tdelayss85 = ((Double) DataMap.get("delay_ss_1.35_85")).doubleValue() * delay_margin_ss;

        }
        // get_DataMap reads clk_emclk for SRAM and non-SRAM alike.
        Tclk_emclkff125 = (double[]) (double[]) DataMap.get("clk_emclk_ff_1.65_125");
        Tclk_emclktt = (double[]) (double[]) DataMap.get("clk_emclk_tt_1.5_25");
        Tclk_emclkss125 = (double[]) (double[]) DataMap.get("clk_emclk_ss_1.35_125");
        Tclk_emclkff0 = (double[]) (double[]) DataMap.get("clk_emclk_ff_1.65_0");
        Tclk_emclkff40 = (double[]) (double[]) DataMap.get("clk_emclk_ff_1.65_-40");
        Tclk_emclkss40 = (double[]) (double[]) DataMap.get("clk_emclk_ss_1.35_-40");
        Tclk_emclkss85 = (double[]) (double[]) DataMap.get("clk_emclk_ss_1.35_85");
        // Stage one: the clock-to-emclk delay per corner, interpolated at real_rows along the row
        // axis.
        Message.print("\ngeting clk_emclk data ...\n");
        Tclk_emclkss40_val = lookUp((double) real_rows, row_inc, Tclk_emclkss40, "ss40");
        Tclk_emclkss125_val = lookUp((double) real_rows, row_inc, Tclk_emclkss125, "ss125");
        Tclk_emclkff125_val = lookUp((double) real_rows, row_inc, Tclk_emclkff125, "ff125");
        Tclk_emclkff40_val = lookUp((double) real_rows, row_inc, Tclk_emclkff40, "ff40");
        Tclk_emclkff0_val = lookUp((double) real_rows, row_inc, Tclk_emclkff0, "ff0");
        Tclk_emclktt_val = lookUp((double) real_rows, row_inc, Tclk_emclktt, "tt");
        Tclk_emclkss85_val = lookUp((double) real_rows, row_inc, Tclk_emclkss85, "ss85");
        Message.print("\ngeting clk_emclk data Done.\n");


        Temclk_sack1ff125_max = (double[]) (double[]) DataMap.get("emclk_sack1_ff_1.65_125_max");
        Temclk_sack1tt_max = (double[]) (double[]) DataMap.get("emclk_sack1_tt_1.5_25_max");
        Temclk_sack1ss125_max = (double[]) (double[]) DataMap.get("emclk_sack1_ss_1.35_125_max");
        Temclk_sack1ff0_max = (double[]) (double[]) DataMap.get("emclk_sack1_ff_1.65_0_max");
        Temclk_sack1ff40_max = (double[]) (double[]) DataMap.get("emclk_sack1_ff_1.65_-40_max");
        Temclk_sack1ss40_max = (double[]) (double[]) DataMap.get("emclk_sack1_ss_1.35_-40_max");
        Temclk_sack1ss85_max = (double[]) (double[]) DataMap.get("emclk_sack1_ss_1.35_85_max");

        Temclk_sack1ff125_min = (double[]) (double[]) DataMap.get("emclk_sack1_ff_1.65_125_min");
        Temclk_sack1tt_min = (double[]) (double[]) DataMap.get("emclk_sack1_tt_1.5_25_min");
        Temclk_sack1ss125_min = (double[]) (double[]) DataMap.get("emclk_sack1_ss_1.35_125_min");
        Temclk_sack1ff0_min = (double[]) (double[]) DataMap.get("emclk_sack1_ff_1.65_0_min");
        Temclk_sack1ff40_min = (double[]) (double[]) DataMap.get("emclk_sack1_ff_1.65_-40_min");
        Temclk_sack1ss40_min = (double[]) (double[]) DataMap.get("emclk_sack1_ss_1.35_-40_min");
        Temclk_sack1ss85_min = (double[]) (double[]) DataMap.get("emclk_sack1_ss_1.35_85_min");

        Message.print("\ngeting emclk_sack1 data ...\n");

        Message.print("maxCol: " + maxCol + " minCol: " + minCol + "\n");
        // weight between the max-column and min-column tables
        fac2 = maxCol != minCol ? (double) (maxCol - bits) / (double) (maxCol - minCol) : 1;
        Message.print("fac2: " + fac2 + " = " + "(" + maxCol + "-" + bits + ")" + "/(" + maxCol + "-" + minCol + ")\n");
        // fac1 weights the maxCol table and fac2 the minCol table. For bits 24, maxCol is 32 and
        // minCol 16, so fac2 = 8/16 = 0.5 and fac1 = 0.5. When bits is a power of two, fac2 is 1
        // and the min table, which then equals the max table, is used alone.
        fac1 = 1 - fac2;

        // Stage two: each corner's emclk_sack1 value is the row interpolation of both column
        // tables, blended by fac1 and fac2.
        Temclk_sack1ss40_val = lookUp((double) real_rows, row_inc, Temclk_sack1ss40_max, "ss40") * fac1 + lookUp((double) real_rows, row_inc, Temclk_sack1ss40_min, "ss40") * fac2;
        Temclk_sack1ss125_val = lookUp((double) real_rows, row_inc, Temclk_sack1ss125_max, "ss125") * fac1 + lookUp((double) real_rows, row_inc, Temclk_sack1ss125_min, "ss125") * fac2;
        Temclk_sack1ff125_val = lookUp((double) real_rows, row_inc, Temclk_sack1ff125_max, "ff125") * fac1 + lookUp((double) real_rows, row_inc, Temclk_sack1ff125_min, "ff125") * fac2;
        Temclk_sack1ff40_val = lookUp((double) real_rows, row_inc, Temclk_sack1ff40_max, "ff40") * fac1 + lookUp((double) real_rows, row_inc, Temclk_sack1ff40_min, "ff40") * fac2;
        Temclk_sack1ff0_val = lookUp((double) real_rows, row_inc, Temclk_sack1ff0_max, "ff0") * fac1 + lookUp((double) real_rows, row_inc, Temclk_sack1ff0_min, "ff0") * fac2;
        Temclk_sack1tt_val = lookUp((double) real_rows, row_inc, Temclk_sack1tt_max, "tt") * fac1 + lookUp((double) real_rows, row_inc, Temclk_sack1tt_min, "tt") * fac2;
        Temclk_sack1ss85_val = lookUp((double) real_rows, row_inc, Temclk_sack1ss85_max, "ss85") * fac1 + lookUp((double) real_rows, row_inc, Temclk_sack1ss85_min, "ss85") * fac2;
        Message.print("\ngeting emclk_sack1 data Done.\n");


        Tsack1_qss40_tqf = (double[]) (double[]) DataMap.get("sack1_q_ss_1.35_-40_tqf");
        Tsack1_qss125_tqf = (double[]) (double[]) DataMap.get("sack1_q_ss_1.35_125_tqf");
        Tsack1_qff125_tqf = (double[]) (double[]) DataMap.get("sack1_q_ff_1.65_125_tqf");
        Tsack1_qff40_tqf = (double[]) (double[]) DataMap.get("sack1_q_ff_1.65_-40_tqf");
        Tsack1_qff0_tqf = (double[]) (double[]) DataMap.get("sack1_q_ff_1.65_0_tqf");
        Tsack1_qtt_tqf = (double[]) (double[]) DataMap.get("sack1_q_tt_1.5_25_tqf");
        Tsack1_qss85_tqf = (double[]) (double[]) DataMap.get("sack1_q_ss_1.35_85_tqf");
        Message.print("\ngeting sack1_q fall data ...\n");
        // Stage three uses bits on the column axis rather than real_rows. A bits value above the
        // last axis point makes lookUp throw.
        Tsack1_qss40_val_tqf = lookUp((double) bits, col_inc, Tsack1_qss40_tqf, "ss40");
        Tsack1_qss125_val_tqf = lookUp((double) bits, col_inc, Tsack1_qss125_tqf, "ss125");
        Tsack1_qff125_val_tqf = lookUp((double) bits, col_inc, Tsack1_qff125_tqf, "ff125");
        Tsack1_qff40_val_tqf = lookUp((double) bits, col_inc, Tsack1_qff40_tqf, "ff40");
        Tsack1_qff0_val_tqf = lookUp((double) bits, col_inc, Tsack1_qff0_tqf, "ff0");
        Tsack1_qtt_val_tqf = lookUp((double) bits, col_inc, Tsack1_qtt_tqf, "tt");
        Tsack1_qss85_val_tqf = lookUp((double) bits, col_inc, Tsack1_qss85_tqf, "ss85");
        Message.print("\ngeting sack1_q fall data Done.\n");

        Tsack1_qss40_tqr = (double[]) (double[]) DataMap.get("sack1_q_ss_1.35_-40_tqr");
        Tsack1_qss125_tqr = (double[]) (double[]) DataMap.get("sack1_q_ss_1.35_125_tqr");
        Tsack1_qff125_tqr = (double[]) (double[]) DataMap.get("sack1_q_ff_1.65_125_tqr");
        Tsack1_qff40_tqr = (double[]) (double[]) DataMap.get("sack1_q_ff_1.65_-40_tqr");
        Tsack1_qff0_tqr = (double[]) (double[]) DataMap.get("sack1_q_ff_1.65_0_tqr");
        Tsack1_qtt_tqr = (double[]) (double[]) DataMap.get("sack1_q_tt_1.5_25_tqr");
        Tsack1_qss85_tqr = (double[]) (double[]) DataMap.get("sack1_q_ss_1.35_85_tqr");
        Message.print("\ngeting sack1_q rise data ...\n");
        Tsack1_qss40_val_tqr = lookUp((double) bits, col_inc, Tsack1_qss40_tqr, "ss40");
        Tsack1_qss125_val_tqr = lookUp((double) bits, col_inc, Tsack1_qss125_tqr, "ss125");
        Tsack1_qff125_val_tqr = lookUp((double) bits, col_inc, Tsack1_qff125_tqr, "ff125");
        Tsack1_qff40_val_tqr = lookUp((double) bits, col_inc, Tsack1_qff40_tqr, "ff40");
        Tsack1_qff0_val_tqr = lookUp((double) bits, col_inc, Tsack1_qff0_tqr, "ff0");
        Tsack1_qtt_val_tqr = lookUp((double) bits, col_inc, Tsack1_qtt_tqr, "tt");
        Tsack1_qss85_val_tqr = lookUp((double) bits, col_inc, Tsack1_qss85_tqr, "ss85");
        Message.print("\ngeting sack1_q rise data Done.\n");


        Twl_openff125_max = (double[]) (double[]) DataMap.get("wl_open_ff_1.65_125_max");
        Twl_opentt_max = (double[]) (double[]) DataMap.get("wl_open_tt_1.5_25_max");
        Twl_openss125_max = (double[]) (double[]) DataMap.get("wl_open_ss_1.35_125_max");
        Twl_openff0_max = (double[]) (double[]) DataMap.get("wl_open_ff_1.65_0_max");
        Twl_openff40_max = (double[]) (double[]) DataMap.get("wl_open_ff_1.65_-40_max");
        Twl_openss40_max = (double[]) (double[]) DataMap.get("wl_open_ss_1.35_-40_max");
        Twl_openss85_max = (double[]) (double[]) DataMap.get("wl_open_ss_1.35_85_max");

        Twl_openff125_min = (double[]) (double[]) DataMap.get("wl_open_ff_1.65_125_min");
        Twl_opentt_min = (double[]) (double[]) DataMap.get("wl_open_tt_1.5_25_min");
        Twl_openss125_min = (double[]) (double[]) DataMap.get("wl_open_ss_1.35_125_min");
        Twl_openff0_min = (double[]) (double[]) DataMap.get("wl_open_ff_1.65_0_min");
        Twl_openff40_min = (double[]) (double[]) DataMap.get("wl_open_ff_1.65_-40_min");
        Twl_openss40_min = (double[]) (double[]) DataMap.get("wl_open_ss_1.35_-40_min");
        Twl_openss85_min = (double[]) (double[]) DataMap.get("wl_open_ss_1.35_85_min");
        Message.print("\ngeting wl_open data .....\n");
        // Word-line open time, blended with the same column weights, feeds only the dynamic
        // current terms below, not Ta.
        Twl_openssn40_val =
                lookUp((double) real_rows, row_inc, Twl_openss40_max, "ss40") * fac1 +
                lookUp((double) real_rows, row_inc, Twl_openss40_min, "ss40") * fac2;
        Twl_openss125_val =
                lookUp((double) real_rows, row_inc, Twl_openss125_max, "ss125") * fac1 +
                lookUp((double) real_rows, row_inc, Twl_openss125_min, "ss125") * fac2;
        Twl_openff125_val =
                lookUp((double) real_rows, row_inc, Twl_openff125_max, "ff125") * fac1 +
                lookUp((double) real_rows, row_inc, Twl_openff125_min, "ff125") * fac2;
        Twl_openffn40_val =
                lookUp((double) real_rows, row_inc, Twl_openff40_max, "ff40") * fac1 +
                lookUp((double) real_rows, row_inc, Twl_openff40_min, "ff40") * fac2;
        Twl_openff0_val =
                lookUp((double) real_rows, row_inc, Twl_openff0_max, "ff0") * fac1 +
                lookUp((double) real_rows, row_inc, Twl_openff0_min, "ff0") * fac2;
        Twl_opentt_val =
                lookUp((double) real_rows, row_inc, Twl_opentt_max, "tt") * fac1 +
                lookUp((double) real_rows, row_inc, Twl_opentt_min, "tt") * fac2;
        Twl_openss85_val =
                lookUp((double) real_rows, row_inc, Twl_openss85_max, "ss85") * fac1 +
                lookUp((double) real_rows, row_inc, Twl_openss85_min, "ss85") * fac2;
        Message.print("\ngeting wl_open data Done.\n");


        Message.print("\nCalculating Ta data....\n");
        Message.print("\n ss margin: " + ta_margin_ss + "\n");
        Message.print(" ff margin: " + ta_margin_ff + "\n");
        Message.print(" tt margin: " + ta_margin_tt + "\n");
        // Ta per corner and edge is the three stage delays summed, rounded to three decimals, then
        // multiplied by the corner-group margin. For example, 1.2 + 0.8 + 0.5004 rounds to 2.5,
        // and with margin 1.1 that gives 2.75.
        tass40_f =
                roundDouble(Tclk_emclkss40_val + Temclk_sack1ss40_val + Tsack1_qss40_val_tqf, 3) * ta_margin_ss;
        tass125_f =
                roundDouble(Tclk_emclkss125_val + Temclk_sack1ss125_val + Tsack1_qss125_val_tqf, 3) * ta_margin_ss;
        taff125_f =
                roundDouble(Tclk_emclkff125_val + Temclk_sack1ff125_val + Tsack1_qff125_val_tqf, 3) * ta_margin_ff;
        taff40_f =
                roundDouble(Tclk_emclkff40_val + Temclk_sack1ff40_val + Tsack1_qff40_val_tqf, 3) * ta_margin_ff;
        taff0_f =
                roundDouble(Tclk_emclkff0_val + Temclk_sack1ff0_val + Tsack1_qff0_val_tqf, 3) * ta_margin_ff;
        tatt_f =
                roundDouble(Tclk_emclktt_val + Temclk_sack1tt_val + Tsack1_qtt_val_tqf, 3) * ta_margin_tt;
        tass85_f =
                roundDouble(Tclk_emclkss85_val + Temclk_sack1ss85_val + Tsack1_qss85_val_tqf, 3) * ta_margin_ss;


        Message.print(" tass40_f: " + tass40_f + " = (" + Tclk_emclkss40_val + "+" + Temclk_sack1ss40_val + "+" +
                Tsack1_qss40_val_tqf + ")\n");
        Message.print(" tass125_f " + tass125_f + "= (" + Tclk_emclkss125_val + "+" + Temclk_sack1ss125_val + "+" +
                Tsack1_qss125_val_tqf + ")\n");
        Message.print(" taff125_f " + taff125_f + "= (" + Tclk_emclkff125_val + "+" + Temclk_sack1ff125_val + "+" +
                Tsack1_qff125_val_tqf + ")\n");
        Message.print(" taff40_f " + taff40_f + "= (" + Tclk_emclkff40_val + "+" + Temclk_sack1ff40_val + "+" +
                Tsack1_qff40_val_tqf + ")\n");
        Message.print(" taff0_f " + taff0_f + "= (" + Tclk_emclkff0_val + "+" + Temclk_sack1ff0_val + "+" +
                Tsack1_qff0_val_tqf + ")\n");
        Message.print(" tatt_f " + tatt_f + "= (" + Tclk_emclktt_val + "+" + Temclk_sack1tt_val + "+" +
                Tsack1_qtt_val_tqf + ")\n");
        Message.print(" tass85_f " + tass85_f + "= (" + Tclk_emclkss85_val + "+" + Temclk_sack1ss85_val + "+" +
                Tsack1_qss85_val_tqf + ")\n");




        tass40_r =
                roundDouble(Tclk_emclkss40_val + Temclk_sack1ss40_val + Tsack1_qss40_val_tqr, 3) * ta_margin_ss;
        tass125_r =
                roundDouble(Tclk_emclkss125_val + Temclk_sack1ss125_val + Tsack1_qss125_val_tqr, 3) * ta_margin_ss;
        taff125_r =
                roundDouble(Tclk_emclkff125_val + Temclk_sack1ff125_val + Tsack1_qff125_val_tqr, 3) * ta_margin_ff;
        taff40_r =
                roundDouble(Tclk_emclkff40_val + Temclk_sack1ff40_val + Tsack1_qff40_val_tqr, 3) * ta_margin_ff;
        taff0_r =
                roundDouble(Tclk_emclkff0_val + Temclk_sack1ff0_val + Tsack1_qff0_val_tqr, 3) * ta_margin_ff;
        tatt_r =
                roundDouble(Tclk_emclktt_val + Temclk_sack1tt_val + Tsack1_qtt_val_tqr, 3) * ta_margin_tt;
        tass85_r =
                roundDouble(Tclk_emclkss85_val + Temclk_sack1ss85_val + Tsack1_qss85_val_tqr, 3) * ta_margin_ss;


        Message.print(" tass40_r: " + tass40_r + " = (" + Tclk_emclkss40_val + "+" + Temclk_sack1ss40_val + "+" +
                Tsack1_qss40_val_tqr + ")\n");
        Message.print(" tass125_r " + tass125_r + "= (" + Tclk_emclkss125_val + "+" + Temclk_sack1ss125_val + "+" +
                Tsack1_qss125_val_tqr + ")\n");
        Message.print(" taff125_r " + taff125_r + "= (" + Tclk_emclkff125_val + "+" + Temclk_sack1ff125_val + "+" +
                Tsack1_qff125_val_tqr + ")\n");
        Message.print(" taff40_r " + taff40_r + "= (" + Tclk_emclkff40_val + "+" + Temclk_sack1ff40_val + "+" +
                Tsack1_qff40_val_tqr + ")\n");
        Message.print(" taff0_r " + taff0_r + "= (" + Tclk_emclkff0_val + "+" + Temclk_sack1ff0_val + "+" +
                Tsack1_qff0_val_tqr + ")\n");
        Message.print(" tatt_r " + tatt_r + "= (" + Tclk_emclktt_val + "+" + Temclk_sack1tt_val + "+" +
                Tsack1_qtt_val_tqr + ")\n");
        Message.print(" tass85_r " + tass85_r + "= (" + Tclk_emclkss85_val + "+" + Temclk_sack1ss85_val + "+" +
                Tsack1_qss85_val_tqr + ")\n");


        // Fixed additions for ymux 16 apply to the ss -40, ss 125 and tt values only. They use
        // rows, which is words/ymux, rather than real_rows. The two ymux-16 row ranges do not
        // overlap, so at most one applies.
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

        // The ymux 4 addition applies for any row count.
        if (ymux == 4) {
            tass40_f += 0.1;
            tass40_r += 0.1;
            tass125_r += 0.1;
            tass125_f += 0.1;
            tatt_f += 0.1;
            tatt_r += 0.1;
        }

        double tass40, tass125, taff125, taff40, taff0, tatt, tass85;

        // Each corner's Ta is the larger of fall and rise, and ta_clk is 80% of it; for example, a
        // Ta of 2.75 gives 2.2.
        tass40 = tass40_f >= tass40_r ? tass40_f : tass40_r;
        ta_clkss40 = tass40 * 0.8;

        tass125 = tass125_f >= tass125_r ? tass125_f : tass125_r;
        ta_clkss125 = tass125 * 0.8;

        tass85 = tass85_f >= tass85_r ? tass85_f : tass85_r;
        ta_clkss85 = tass85 * 0.8;

        tatt = tatt_f >= tatt_r ? tatt_f : tatt_r;
        ta_clktt = tatt * 0.8;


        taff40 = taff40_f >= taff40_r ? taff40_f : taff40_r;
        ta_clkff40 = taff40 * 0.8;

        taff125 = taff125_f >= taff125_r ? taff125_f : taff125_r;
        ta_clkff125 = taff125 * 0.8;

        taff0 = taff0_f >= taff0_r ? taff0_f : taff0_r;
        ta_clkff0 = taff0 * 0.8;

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


        // These values stay equal to Ta for dual-port and two-port types and are 0 otherwise.
        tccss40 = isdp() || is2p() ? tass40 : 0;
        tccss125 = isdp() || is2p() ? tass125 : 0;
        tcctt = isdp() || is2p() ? tatt : 0;
        tccff125 = isdp() || is2p() ? taff125 : 0;
        tccff40 = isdp() || is2p() ? taff40 : 0;
        tccff0 = isdp() || is2p() ? taff0 : 0;
        tccss85 = isdp() || is2p() ? tass85 : 0;

        // The read path stored |value * 1e6|, so multiplying by 1e-6 returns the sheet's magnitude
        // for clock high and low.
        tclkhss_n40 = ((Double) DataMap.get("power_ss_1.35_-40_tckh")).doubleValue()*1e-06;
        tclkhss_125 = ((Double) DataMap.get("power_ss_1.35_125_tckh")).doubleValue()*1e-06;
        tclkhtt_25 = ((Double) DataMap.get("power_tt_1.5_25_tckh")).doubleValue()*1e-06;
        tclkhff_n40 = ((Double) DataMap.get("power_ff_1.65_-40_tckh")).doubleValue()*1e-06;
        tclkhff_0 = ((Double) DataMap.get("power_ff_1.65_0_tckh")).doubleValue()*1e-06;
        tclkhff_125 = ((Double) DataMap.get("power_ff_1.65_125_tckh")).doubleValue()*1e-06;
        tclkhss_85 = ((Double) DataMap.get("power_ss_1.35_85_tckh")).doubleValue()*1e-06;


        tclklss_n40 = ((Double) DataMap.get("power_ss_1.35_-40_tckl")).doubleValue()*1e-06;
        tclklss_125 = ((Double) DataMap.get("power_ss_1.35_125_tckl")).doubleValue()*1e-06;
        tclkltt_25 = ((Double) DataMap.get("power_tt_1.5_25_tckl")).doubleValue()*1e-06;
        tclklff_n40 = ((Double) DataMap.get("power_ff_1.65_-40_tckl")).doubleValue()*1e-06;
        tclklff_0 = ((Double) DataMap.get("power_ff_1.65_0_tckl")).doubleValue()*1e-06;
        tclklff_125 = ((Double) DataMap.get("power_ff_1.65_125_tckl")).doubleValue()*1e-06;
        tclklss_85 = ((Double) DataMap.get("power_ss_1.35_85_tckl")).doubleValue()*1e-06;


        // The clock-driver read and write currents come from the ilogic_r and ilogic_w names.
        iclkdrvss_n40 = ((Double) DataMap.get("power_ss_1.35_-40_ilogic_r")).doubleValue();
        iclkdrvss_125 = ((Double) DataMap.get("power_ss_1.35_125_ilogic_r")).doubleValue();
        iclkdrvtt_25 = ((Double) DataMap.get("power_tt_1.5_25_ilogic_r")).doubleValue();
        iclkdrvff_125 = ((Double) DataMap.get("power_ff_1.65_125_ilogic_r")).doubleValue();
        iclkdrvff_0 = ((Double) DataMap.get("power_ff_1.65_0_ilogic_r")).doubleValue();
        iclkdrvff_n40 = ((Double) DataMap.get("power_ff_1.65_-40_ilogic_r")).doubleValue();
        iclkdrvss_85 = ((Double) DataMap.get("power_ss_1.35_85_ilogic_r")).doubleValue();
        iclkdwvss_n40 = ((Double) DataMap.get("power_ss_1.35_-40_ilogic_w")).doubleValue();
        iclkdwvss_125 = ((Double) DataMap.get("power_ss_1.35_125_ilogic_w")).doubleValue();
        iclkdwvtt_25 = ((Double) DataMap.get("power_tt_1.5_25_ilogic_w")).doubleValue();
        iclkdwvff_125 = ((Double) DataMap.get("power_ff_1.65_125_ilogic_w")).doubleValue();
        iclkdwvff_0 = ((Double) DataMap.get("power_ff_1.65_0_ilogic_w")).doubleValue();
        iclkdwvff_n40 = ((Double) DataMap.get("power_ff_1.65_-40_ilogic_w")).doubleValue();
        iclkdwvss_85 = ((Double) DataMap.get("power_ss_1.35_85_ilogic_w")).doubleValue();

        ixdecrss_n40 = ((Double) DataMap.get("power_ss_1.35_-40_ixdec_r")).doubleValue();
        ixdecrss_125 = ((Double) DataMap.get("power_ss_1.35_125_ixdec_r")).doubleValue();
        ixdecrtt_25 = ((Double) DataMap.get("power_tt_1.5_25_ixdec_r")).doubleValue();
        ixdecrff_n40 = ((Double) DataMap.get("power_ff_1.65_-40_ixdec_r")).doubleValue();
        ixdecrff_0 = ((Double) DataMap.get("power_ff_1.65_0_ixdec_r")).doubleValue();
        ixdecrff_125 = ((Double) DataMap.get("power_ff_1.65_125_ixdec_r")).doubleValue();
        ixdecrss_85 = ((Double) DataMap.get("power_ss_1.35_85_ixdec_r")).doubleValue();
        ixdecwss_n40 = ((Double) DataMap.get("power_ss_1.35_-40_ixdec_w")).doubleValue();
        ixdecwss_125 = ((Double) DataMap.get("power_ss_1.35_125_ixdec_w")).doubleValue();
        ixdecwtt_25 = ((Double) DataMap.get("power_tt_1.5_25_ixdec_w")).doubleValue();
        ixdecwff_n40 = ((Double) DataMap.get("power_ff_1.65_-40_ixdec_w")).doubleValue();
        ixdecwff_0 = ((Double) DataMap.get("power_ff_1.65_0_ixdec_w")).doubleValue();
        ixdecwff_125 = ((Double) DataMap.get("power_ff_1.65_125_ixdec_w")).doubleValue();
        ixdecwss_85 = ((Double) DataMap.get("power_ss_1.35_85_ixdec_w")).doubleValue();

        iymuxw0ss_n40 = ((Double) DataMap.get("power_ss_1.35_-40_iymux_w0")).doubleValue();
        iymuxw0ss_125 = ((Double) DataMap.get("power_ss_1.35_125_iymux_w0")).doubleValue();
        iymuxw0tt_25 = ((Double) DataMap.get("power_tt_1.5_25_iymux_w0")).doubleValue();
        iymuxw0ff_n40 = ((Double) DataMap.get("power_ff_1.65_-40_iymux_w0")).doubleValue();
        iymuxw0ff_0 = ((Double) DataMap.get("power_ff_1.65_0_iymux_w0")).doubleValue();
        iymuxw0ff_125 = ((Double) DataMap.get("power_ff_1.65_125_iymux_w0")).doubleValue();
        iymuxw0ss_85 = ((Double) DataMap.get("power_ss_1.35_85_iymux_w0")).doubleValue();
        iymuxw1ss_n40 = ((Double) DataMap.get("power_ss_1.35_-40_iymux_w1")).doubleValue();
        iymuxw1ss_125 = ((Double) DataMap.get("power_ss_1.35_125_iymux_w1")).doubleValue();
        iymuxw1tt_25 = ((Double) DataMap.get("power_tt_1.5_25_iymux_w1")).doubleValue();
        iymuxw1ff_n40 = ((Double) DataMap.get("power_ff_1.65_-40_iymux_w1")).doubleValue();
        iymuxw1ff_0 = ((Double) DataMap.get("power_ff_1.65_0_iymux_w1")).doubleValue();
        iymuxw1ff_125 = ((Double) DataMap.get("power_ff_1.65_125_iymux_w1")).doubleValue();
        iymuxw1ss_85 = ((Double) DataMap.get("power_ss_1.35_85_iymux_w1")).doubleValue();

        // The per-bit y-mux current is the mean of the 0 and 1 cases divided by the I/O count: w0
        // 40 and w1 24 with ioarray 32 give 64/32/2 = 1.0.
        iymuxwss_n40 = (iymuxw0ss_n40 + iymuxw1ss_n40) / ioarray / 2;
        iymuxwss_125 = (iymuxw0ss_125 + iymuxw1ss_125) / ioarray / 2;
        iymuxwtt_25 = (iymuxw0tt_25 + iymuxw1tt_25) / ioarray / 2;
        iymuxwff_n40 = (iymuxw0ff_n40 + iymuxw1ff_n40) / ioarray / 2;
        iymuxwff_0 = (iymuxw0ff_0 + iymuxw1ff_0) / ioarray / 2;
        iymuxwff_125 = (iymuxw0ff_125 + iymuxw1ff_125) / ioarray / 2;
        iymuxwss_85 = (iymuxw0ss_85 + iymuxw1ss_85) / ioarray / 2;


        iymuxr0ss_n40 = ((Double) DataMap.get("power_ss_1.35_-40_iymux_r0")).doubleValue();
        iymuxr0ss_125 = ((Double) DataMap.get("power_ss_1.35_125_iymux_r0")).doubleValue();
        iymuxr0tt_25 = ((Double) DataMap.get("power_tt_1.5_25_iymux_r0")).doubleValue();
        iymuxr0ff_n40 = ((Double) DataMap.get("power_ff_1.65_-40_iymux_r0")).doubleValue();
        iymuxr0ff_0 = ((Double) DataMap.get("power_ff_1.65_0_iymux_r0")).doubleValue();
        iymuxr0ff_125 = ((Double) DataMap.get("power_ff_1.65_125_iymux_r0")).doubleValue();
        iymuxr0ss_85 = ((Double) DataMap.get("power_ss_1.35_85_iymux_r0")).doubleValue();
        iymuxr1ss_n40 = ((Double) DataMap.get("power_ss_1.35_-40_iymux_r1")).doubleValue();
        iymuxr1ss_125 = ((Double) DataMap.get("power_ss_1.35_125_iymux_r1")).doubleValue();
        iymuxr1tt_25 = ((Double) DataMap.get("power_tt_1.5_25_iymux_r1")).doubleValue();
        iymuxr1ff_n40 = ((Double) DataMap.get("power_ff_1.65_-40_iymux_r1")).doubleValue();
        iymuxr1ff_0 = ((Double) DataMap.get("power_ff_1.65_0_iymux_r1")).doubleValue();
        iymuxr1ff_125 = ((Double) DataMap.get("power_ff_1.65_125_iymux_r1")).doubleValue();
        iymuxr1ss_85 = ((Double) DataMap.get("power_ss_1.35_85_iymux_r1")).doubleValue();

        iymuxrss_n40 = (iymuxr0ss_n40 + iymuxr1ss_n40) / ioarray / 2;
        iymuxrss_125 = (iymuxr0ss_125 + iymuxr1ss_125) / ioarray / 2;
        iymuxrtt_25 = (iymuxr0tt_25 + iymuxr1tt_25) / ioarray / 2;
        iymuxrff_n40 = (iymuxr0ff_n40 + iymuxr1ff_n40) / ioarray / 2;
        iymuxrff_0 = (iymuxr0ff_0 + iymuxr1ff_0) / ioarray / 2;
        iymuxrff_125 = (iymuxr0ff_125 + iymuxr1ff_125) / ioarray / 2;
        iymuxrss_85 = (iymuxr0ss_85 + iymuxr1ss_85) / ioarray / 2;

        // The cell read current is used for the write totals as well as the read totals.
        icellss_n40 = ((Double) DataMap.get("power_ss_1.35_-40_iread")).doubleValue();
        icellss_125 = ((Double) DataMap.get("power_ss_1.35_125_iread")).doubleValue();
        icelltt_25 = ((Double) DataMap.get("power_tt_1.5_25_iread")).doubleValue();
        icellff_n40 = ((Double) DataMap.get("power_ff_1.65_-40_iread")).doubleValue();
        icellff_0 = ((Double) DataMap.get("power_ff_1.65_0_iread")).doubleValue();
        icellff_125 = ((Double) DataMap.get("power_ff_1.65_125_iread")).doubleValue();
        icellss_85 = ((Double) DataMap.get("power_ss_1.35_85_iread")).doubleValue();

        isbcellss_n40 = ((Double) DataMap.get("power_ss_1.35_-40_leakage")).doubleValue();
        isbcellss_125 = ((Double) DataMap.get("power_ss_1.35_125_leakage")).doubleValue();
        isbcelltt_25 = ((Double) DataMap.get("power_tt_1.5_25_leakage")).doubleValue();
        isbcellff_n40 = ((Double) DataMap.get("power_ff_1.65_-40_leakage")).doubleValue();
        isbcellff_0 = ((Double) DataMap.get("power_ff_1.65_0_leakage")).doubleValue();
        isbcellff_125 = ((Double) DataMap.get("power_ff_1.65_125_leakage")).doubleValue();
        isbcellss_85 = ((Double) DataMap.get("power_ss_1.35_85_leakage")).doubleValue();

        isbclkdrvss_n40 = ((Double) DataMap.get("power_ss_1.35_-40_ilogic_off")).doubleValue();
        isbclkdrvss_125 = ((Double) DataMap.get("power_ss_1.35_125_ilogic_off")).doubleValue();
        isbclkdrvtt_25 = ((Double) DataMap.get("power_tt_1.5_25_ilogic_off")).doubleValue();
        isbclkdrvff_n40 = ((Double) DataMap.get("power_ff_1.65_-40_ilogic_off")).doubleValue();
        isbclkdrvff_0 = ((Double) DataMap.get("power_ff_1.65_0_ilogic_off")).doubleValue();
        isbclkdrvff_125 = ((Double) DataMap.get("power_ff_1.65_125_ilogic_off")).doubleValue();
        isbclkdrvss_85 = ((Double) DataMap.get("power_ss_1.35_85_ilogic_off")).doubleValue();
        
        // Only the x-decoder standby term is divided by xdec_margin.
        isbxdecss_n40 = ((Double) DataMap.get("power_ss_1.35_-40_ixdec_off")).doubleValue() / xdec_margin;
        isbxdecss_125 = ((Double) DataMap.get("power_ss_1.35_125_ixdec_off")).doubleValue() / xdec_margin;
        isbxdectt_25 = ((Double) DataMap.get("power_tt_1.5_25_ixdec_off")).doubleValue() / xdec_margin;
        isbxdecff_n40 = ((Double) DataMap.get("power_ff_1.65_-40_ixdec_off")).doubleValue() / xdec_margin;
        isbxdecff_0 = ((Double) DataMap.get("power_ff_1.65_0_ixdec_off")).doubleValue() / xdec_margin;
        isbxdecff_125 = ((Double) DataMap.get("power_ff_1.65_125_ixdec_off")).doubleValue() / xdec_margin;
        isbxdecss_85 = ((Double) DataMap.get("power_ss_1.35_85_ixdec_off")).doubleValue() / xdec_margin;

        isbymuxoffss_n40 = ((Double) DataMap.get("power_ss_1.35_-40_iymux_off")).doubleValue();
        isbymuxoffss_125 = ((Double) DataMap.get("power_ss_1.35_125_iymux_off")).doubleValue();
        isbymuxofftt_25 = ((Double) DataMap.get("power_tt_1.5_25_iymux_off")).doubleValue();
        isbymuxoffff_n40 = ((Double) DataMap.get("power_ff_1.65_-40_iymux_off")).doubleValue();
        isbymuxoffff_0 = ((Double) DataMap.get("power_ff_1.65_0_iymux_off")).doubleValue();
        isbymuxoffff_125 = ((Double) DataMap.get("power_ff_1.65_125_iymux_off")).doubleValue();
        isbymuxoffss_85 = ((Double) DataMap.get("power_ss_1.35_85_iymux_off")).doubleValue();

        // Each dynamic current is cols*icell*wl_open/1000, plus (clock driver +
        // x-decoder)/Frequency, plus iymux*bits/Frequency, rounded to three places. With cols 128,
        // icell 0.5, wl_open 2.0, driver plus decoder 100, Frequency 50, iymux 1 and bits 32, that
        // is 0.128 + 2 + 0.64 = 2.768.
        iccwss_n40 = roundDouble((cols * icellss_n40 * Twl_openssn40_val / 1000 +
                (iclkdwvss_n40 + ixdecwss_n40) / Frequency +
                ((iymuxwss_n40) * bits) / Frequency), 3);
        iccwss_125 = roundDouble((cols * icellss_125 * Twl_openss125_val / 1000 +
                (iclkdwvss_125 + ixdecwss_125) / Frequency +
                ((iymuxwss_125) * bits) / Frequency), 3);
        iccwss_85 = roundDouble((cols * icellss_85 * Twl_openss85_val / 1000 +
                (iclkdwvss_85 + ixdecwss_85) / Frequency +
                ((iymuxwss_85) * bits) / Frequency), 3);
        // Read totals differ from write totals only in using the _r clock-driver, x-decoder and
        // y-mux values.
        iccrss_n40 = roundDouble(cols * icellss_n40 * Twl_openssn40_val / 1000 +
                (iclkdrvss_n40 + ixdecrss_n40) / Frequency +
                ((iymuxrss_n40) * bits) / Frequency, 3);
        iccrss_125 = roundDouble(cols * icellss_125 * Twl_openss125_val / 1000 +
                (iclkdrvss_125 + ixdecrss_125) / Frequency +
                ((iymuxrss_125) * bits) / Frequency, 3);
        iccrss_85 = roundDouble(cols * icellss_85 * Twl_openss85_val / 1000 +
                (iclkdrvss_85 + ixdecrss_85) / Frequency +
                ((iymuxrss_85) * bits) / Frequency, 3);
        iccwtt_25 = roundDouble((cols * icelltt_25 * Twl_opentt_val / 1000 +
                (iclkdwvtt_25 + ixdecwtt_25) / Frequency +
                ((iymuxwtt_25) * bits) / Frequency), 3);
        iccrtt_25 = roundDouble((cols * icelltt_25 * Twl_opentt_val / 1000 +
                (iclkdrvtt_25 + ixdecrtt_25) / Frequency +
                ((iymuxrtt_25) * bits) / Frequency), 3);
        iccwff_n40 = roundDouble((cols * icellff_n40 * Twl_openffn40_val / 1000 +
                (iclkdwvff_n40 + ixdecwff_n40) / Frequency +
                ((iymuxwff_n40) * bits) / Frequency), 3);
        iccwff_0 = roundDouble((cols * icellff_0 * Twl_openff0_val / 1000 +
                (iclkdwvff_0 + ixdecwff_0) / Frequency +
                ((iymuxwff_0) * bits) / Frequency), 3);
        iccwff_125 = roundDouble((cols * icellff_125 * Twl_openff125_val / 1000 +
                (iclkdwvff_125 + ixdecwff_125) / Frequency +
                ((iymuxwff_125) * bits) / Frequency), 3);
        iccrff_n40 = roundDouble(cols * icellff_n40 * Twl_openffn40_val / 1000 +
                (iclkdrvff_n40 + ixdecrff_n40) / Frequency +
                ((iymuxrff_n40) * bits) / Frequency, 3);
        iccrff_0 = roundDouble(cols * icellff_0 * Twl_openff0_val / 1000 +
                (iclkdrvff_0 + ixdecrff_0) / Frequency +
                ((iymuxrff_0) * bits) / Frequency, 3);
        iccrff_125 = roundDouble(cols * icellff_125 * Twl_openff125_val / 1000 +
                (iclkdrvff_125 + ixdecrff_125) / Frequency +
                ((iymuxrff_125) * bits) / Frequency, 3);

        Message.print("\nCalculating Dynamic power ....\n");
        Message.print(" iccwss_n40 = roundDouble(((cols * icellss_n40 * Twl_openssn40_val / 1000) + (iclkdwvss_n40 + ixdecwss_n40) /Frequency + ((iymuxwss_n40) * bits) /Frequency), \n");
        Message.print(iccwss_n40 + " " + cols + " " + icellss_n40 + " " + Twl_openssn40_val + " " + iclkdwvss_n40 + " " + ixdecwss_n40 + " " + Frequency + " " + iymuxwss_n40 + " " + bits + " " + Frequency + "\n");
        Message.print(" iccwss_125 = roundDouble(((cols * icellss_125 * Twl_openss125_val / 1000) + (iclkdwvss_125 + ixdecwss_125) /Frequency + ((iymuxwss_125) * bits) /Frequency), \n");
        Message.print(iccwss_125 + " " + cols + " " + icellss_125 + " " + Twl_openss125_val + " " + iclkdwvss_125 + " " + ixdecwss_125 + " " + Frequency + " " + iymuxwss_125 + " " + bits + " " + Frequency + "\n");
        Message.print(" iccwss_85 = roundDouble(((cols * icellss_85 * Twl_openss85_val / 1000) + (iclkdwvss_85 + ixdecwss_85) /Frequency + ((iymuxwss_85) * bits) /Frequency), \n");
        Message.print(iccwss_85 + " " + cols + " " + icellss_85 + " " + Twl_openss85_val + " " + iclkdwvss_85 + " " + ixdecwss_85 + " " + Frequency + " " + iymuxwss_85 + " " + bits + " " + Frequency + "\n");

        Message.print(" iccrss_n40 = roundDouble(((cols * icellss_n40 * Twl_openssn40_val / 1000) + (iclkdrvss_n40 + ixdecrss_n40) /Frequency + ((iymuxrss_n40) * bits) /Frequency), \n");
        Message.print(iccrss_n40 + " " + cols + " " + icellss_n40 + " " + Twl_openssn40_val + " " + iclkdrvss_n40 + " " + ixdecrss_n40 + " " + Frequency + " " + iymuxrss_n40 + " " + bits + " " + Frequency + "\n");
        Message.print(" iccrss_125 = roundDouble(((cols * icellss_125 * Twl_openss125_val / 1000) + (iclkdrvss_125 + ixdecrss_125) /Frequency + ((iymuxrss_125) * bits) /Frequency), \n");
        Message.print(iccrss_125 + " " + cols + " " + icellss_125 + " " + Twl_openss125_val + " " + iclkdrvss_125 + " " + ixdecrss_125 + " " + Frequency + " " + iymuxrss_125 + " " + bits + " " + Frequency + "\n");
        Message.print(" iccrss_85 = roundDouble(((cols * icellss_85 * Twl_openss85_val / 1000) + (iclkdrvss_85 + ixdecrss_85) /Frequency + ((iymuxrss_85) * bits) /Frequency), \n");
        Message.print(iccrss_85 + " " + cols + " " + icellss_85 + " " + Twl_openss85_val + " " + iclkdrvss_85 + " " + ixdecrss_85 + " " + Frequency + " " + iymuxrss_85 + " " + bits + " " + Frequency + "\n");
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


        // Standby is (cell leakage*words*bits + clock-driver off + x-decoder off*rows + y-mux
        // off/ioarray*bits), multiplied by the corner voltage (1.35 ss, 1.5 tt, 1.65 ff) and
        // divided by 1000, then rounded to six places.
        isbss_n40 = roundDouble(((isbcellss_n40 * words * bits) + isbclkdrvss_n40 + (isbxdecss_n40 * rows) + (isbymuxoffss_n40 / ioarray) * bits) * 1.35 / 1000, 6);
        isbss_125 = roundDouble(((isbcellss_125 * words * bits) + isbclkdrvss_125 + (isbxdecss_125 * rows) + (isbymuxoffss_125 / ioarray) * bits) * 1.35 / 1000, 6);
        isbss_85 = roundDouble(((isbcellss_85 * words * bits) + isbclkdrvss_85 + (isbxdecss_85 * rows) + (isbymuxoffss_85 / ioarray) * bits) * 1.35 / 1000, 6);

        isbtt_25 = roundDouble(((isbcelltt_25 * words * bits) + isbclkdrvtt_25 + (isbxdectt_25 * rows) + (isbymuxofftt_25 / ioarray) * bits) * 1.5 / 1000, 6);

        isbff_n40 = roundDouble(((isbcellff_n40 * words * bits) + isbclkdrvff_n40 + (isbxdecff_n40 * rows) + (isbymuxoffff_n40 / ioarray) * bits) * 1.65 / 1000, 6);
        isbff_125 = roundDouble(((isbcellff_125 * words * bits) + isbclkdrvff_125 + (isbxdecff_125 * rows) + (isbymuxoffff_125 / ioarray) * bits) * 1.65 / 1000, 6);
        isbff_0 = roundDouble(((isbcellff_0 * words * bits) + isbclkdrvff_0 + (isbxdecff_0 * rows) + (isbymuxoffff_0 / ioarray) * bits) * 1.65 / 1000, 6);

        Message.print("\nCalculating Standby power ....\n");
        Message.print(" isbss_n40 = roundDouble(((isbcellss_n40 * words * bits) + isbclkdrvss_n40 + (isbxdecss_n40 * rows) + (isbymuxoffss_n40/ioarray) * bits) * 1.35 / 1000\n");
        Message.print(isbss_n40 + " " + isbcellss_n40 + " " + words + " " + bits + " " + isbclkdrvss_n40 + " " + isbxdecss_n40 + " " + rows + " " + isbymuxoffss_n40 + " " + ioarray + " " + bits + "\n");

        Message.print(" isbss_125 = roundDouble(((isbcellss_125 * words * bits) + isbclkdrvss_125 + (isbxdecss_125 * rows) + (isbymuxoffss_125/ioarray) * bits) * 1.35 / 1000\n");
        Message.print(isbss_125 + " " + isbcellss_125 + " " + words + " " + bits + " " + isbclkdrvss_125 + " " + isbxdecss_125 + " " + rows + " " + isbymuxoffss_125 + " " + ioarray + " " + bits + "\n");

        Message.print(" isbss_85 = roundDouble(((isbcellss_85 * words * bits) + isbclkdrvss_85 + (isbxdecss_85 * rows) + (isbymuxoffss_85/ioarray) * bits) * 1.35 / 1000\n");
        Message.print(isbss_85 + " " + isbcellss_85 + " " + words + " " + bits + " " + isbclkdrvss_85 + " " + isbxdecss_85 + " " + rows + " " + isbymuxoffss_85 + " " + ioarray + " " + bits + "\n");

        Message.print(" isbtt_25 = roundDouble(((isbcelltt_25 * words * bits) + isbclkdrvtt_25 + (isbxdectt_25 * rows) + (isbymuxofftt_25/ioarray) * bits) * 1.5 / 1000\n");
        Message.print(isbtt_25 + " " + isbcelltt_25 + " " + words + " " + bits + " " + isbclkdrvtt_25 + " " + isbxdectt_25 + " " + rows + " " + isbymuxofftt_25 + " " + ioarray + " " + bits + "\n");

        Message.print(" isbff_n40 = roundDouble(((isbcellff_n40 * words * bits) + isbclkdrvff_n40 + (isbxdecff_n40 * rows) + (isbymuxoffff_n40/ioarray) * bits) * 1.65 / 1000\n");
        Message.print(isbff_n40 + " " + isbcellff_n40 + " " + words + " " + bits + " " + isbclkdrvff_n40 + " " + isbxdecff_n40 + " " + rows + " " + isbymuxoffff_n40 + " " + ioarray + " " + bits + "\n");

        Message.print(" isbff_125 = roundDouble(((isbcellff_125 * words * bits) + isbclkdrvff_125 + (isbxdecff_125 * rows) + (isbymuxoffff_125/ioarray) * bits) * 1.65 / 1000\n");
        Message.print(isbff_125 + " " + isbcellff_125 + " " + words + " " + bits + " " + isbclkdrvff_125 + " " + isbxdecff_125 + " " + rows + " " + isbymuxoffff_125 + " " + ioarray + " " + bits + "\n");

        Message.print(" isbff_0 = roundDouble(((isbcellff_0 * words * bits) + isbclkdrvff_0 + (isbxdecff_0 * rows) + (isbymuxoffff_0/ioarray) * bits) * 1.65 / 1000\n");
        Message.print(isbff_0 + " " + isbcellff_0 + " " + words + " " + bits + " " + isbclkdrvff_0 + " " + isbxdecff_0 + " " + rows + " " + isbymuxoffff_0 + " " + ioarray + " " + bits + "\n");
        Message.print("\nCalculating Standby power Done\n");


        // The non-SRAM constructor takes the seven margined delays in addition to the Ta, current,
        // standby and tcc values.
        Params param = null;
        if (isSRAM() == false) {
            param = new Params(tass40_r, tass125_r, tass85_r, tass40_f, tass125_f, tass85_f, tatt_r, tatt_f, taff40_r, taff40_f,
                    taff0_r, taff0_f, taff125_r, taff125_f,
                    tass40, tass125, tass85, tatt, taff40, taff125, taff0,
                    iccwss_n40, iccwss_125, iccwss_85, iccrss_125, iccrss_85, iccrss_n40, iccwtt_25, iccrtt_25, iccwff_n40, iccrff_n40, iccwff_0, iccrff_0,
                    iccwff_125, iccrff_125, isbss_n40, isbss_125, isbss_85, isbtt_25, isbff_0, isbff_n40, isbff_125,
                    tccss40, tccss125, tccss85, tcctt, tccff125, tccff0, tccff40,Tdelayff125,Tdelayff0,Tdelayff40,
                    Tdelayss125,Tdelayss85,Tdelayss40,Tdelaytt,prefix);
        } else {
            param = new Params(tass40_r, tass125_r, tass85_r, tass40_f, tass125_f, tass85_f, tatt_r, tatt_f, taff40_r, taff40_f,
                    taff0_r, taff0_f, taff125_r, taff125_f,
                    tass40, tass125, tass85, tatt, taff40, taff125, taff0,
                    iccwss_n40, iccwss_125, iccrss_125, iccwss_85, iccrss_85, iccrss_n40, iccwtt_25, iccrtt_25, iccwff_n40, iccrff_n40, iccwff_0, iccrff_0,
                    iccwff_125, iccrff_125, isbss_n40, isbss_125, isbss_85, isbtt_25, isbff_0, isbff_n40, isbff_125,
                    tccss40, tccss125, tccss85, tcctt, tccff125, tccff0, tccff40,prefix);
        }

        // Clock high and low times are passed separately after construction; get_table reads them
        // back through the Params getters.
        param.setTclkHL(tclkhss_n40, tclkhss_125, tclkhss_85, tclkhtt_25,
                tclkhff_n40, tclkhff_0, tclkhff_125, tclklss_n40, tclklss_125,
                tclklss_85, tclkltt_25, tclklff_n40, tclklff_0, tclklff_125);



        // One lib table per corner and edge, rebased to Params' Ta strings. A null entry means the
        // ta sheet lacks a marker for this ymux.
        Final_Data.put("ltrss40", popLibTable(param.getTarss_n40(), "rise", "ss_1.35_-40"));
        Final_Data.put("ltfss40", popLibTable(param.getTafss_n40(), "fall", "ss_1.35_-40"));

        Final_Data.put("ltrss125", popLibTable(param.getTarss_125(), "rise", "ss_1.35_125"));
        Final_Data.put("ltfss125", popLibTable(param.getTafss_125(), "fall", "ss_1.35_125"));

        Final_Data.put("ltrss85", popLibTable(param.getTarss_85(), "rise", "ss_1.35_85"));
        Final_Data.put("ltfss85", popLibTable(param.getTafss_85(), "fall", "ss_1.35_85"));


        Final_Data.put("ltrff125", popLibTable(param.getTarff_125(), "rise", "ff_1.65_125"));
        Final_Data.put("ltfff125", popLibTable(param.getTafff_125(), "fall", "ff_1.65_125"));

        Final_Data.put("ltrff40", popLibTable(param.getTarff_n40(), "rise", "ff_1.65_-40"));
        Final_Data.put("ltfff40", popLibTable(param.getTafff_n40(), "fall", "ff_1.65_-40"));

        Final_Data.put("ltrff0", popLibTable(param.getTarff_0(), "rise", "ff_1.65_0"));
        Final_Data.put("ltfff0", popLibTable(param.getTafff_0(), "fall", "ff_1.65_0"));

        Final_Data.put("ltrtt", popLibTable(param.getTartt_25(), "rise", "tt_1.5_25"));
        Final_Data.put("ltftt", popLibTable(param.getTaftt_25(), "fall", "tt_1.5_25"));

        // Stored as an object so that get_table can read every corner value back from Final_Data.
        Final_Data.put("param", param);


        // Each corner's cycle value is stored twice: from the getter with argument 1 under
        // min_period_*, and with argument 0.8 under tcyc_* below.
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


        // These must run before get_table, which reads the pdf maps filled here. hold runs before
        // setup, but each writes distinct keys.
        hold_setup("hold");
        hold_setup("setup");

        get_tran();

        // Runs last because it reads "param" back from Final_Data.
        get_table();


    }

    /**
     * Builds the row-per-item data table and the pdf table across six corners, omitting ss 85.
     * Fixed rows cover voltage, temperature, chip size, Tcyc and Ta. Each pin adds a hold row and
     * a setup row, followed by the clock rows and the current rows. sk shifts the later rows by
     * the pin-count difference from the four-pin layout.
     */
    void get_table() {

        // The pdf table uses two rows per pin plus three clock rows; the four-pin SRAM case uses 8
        // + 3 = 11.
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

        // Default SRAM layout: 6 fixed rows, 8 pin rows at 6 to 13, clock rows at 14 to 16 and
        // current rows at 17 to 20.
        Object[][] data = new Object[21][7];
        String[][] pdf_data = new String[dp_pdf_data_row][14];
        String fr, cc;

        String[] corner = {"ss_1.35_-40", "ss_1.35_125", "ff_1.65_-40", "ff_1.65_0", "ff_1.65_125", "tt_1.5_25"};
        String[] pins = {"_address", "_data", "_wen", "_cen"};
        int sk = 0;
        // Two-port drops the wen pin, which removes two rows, so sk is -2 and the pdf table has 12
        // columns.
        if (is2p()) {
            sk = -2;
            data = new Object[19][7];
            pdf_data = new String[dp_pdf_data_row][12];
            pins = new String[]{"_address", "_data", "_cen"};
        }

        // Non-SRAM keeps only address and cen, so sk is -4: pins occupy 6 to 9, clocks 10 to 12,
        // iccr 13 and isb 14, in 15 rows. This check comes after the two-port one and overrides
        // it.
        if (isSRAM() == false) {
            sk = -4;
            data = new Object[15][7];
            pdf_data = new String[dp_pdf_data_row][9];
            pins = new String[]{"_address", "_cen"};
        }

        // Bit-write SRAM adds bwen, giving sk +2 and 23 rows, except for prefixes containing that
        // text, which drop wen and keep the default row count.
        if (bitwrite && isSRAM()) {
            sk = 2;
            data = new Object[23][7];
            pins = new String[]{"_address", "_data", "_bwen", "_wen", "_cen"};
            if (prefix.contains("S55NLLG2PH")) {
                sk = 0;
                data = new Object[21][7];
                pins = new String[]{"_address", "_data", "_bwen", "_cen"};
            }
        }

        // The column order matches the corner array below: ss -40, ss 125, ff -40, ff 0, ff 125,
        // tt 25.
        data[0] = new Object[]{"volt", 1.35, 1.35, 1.65, 1.65, 1.65, 1.5};
        data[1] = new Object[]{"temp(C)", -40, 125, -40, 0, 125, 25};
        data[2] = new Object[]{"dx (um)", chipx, chipx, chipx, chipx, chipx, chipx};
        data[3] = new Object[]{"dy (um)", chipy, chipy, chipy, chipy, chipy, chipy};

        data[4] = new Object[]{"Tcyc(ns)", ((Params) Final_Data.get("param")).getTcycss_n40(1),
                    ((Params) Final_Data.get("param")).getTcycss_125(1), ((Params) Final_Data.get("param")).getTcycff_n40(1),
                    ((Params) Final_Data.get("param")).getTcycff_0(1), ((Params) Final_Data.get("param")).getTcycff_125(1),
                    ((Params) Final_Data.get("param")).getTcyctt_25(1)};
        // Index 2 is the ss 125 column, so the single Tcyc and Ta entries take the ss 125 values.
        Final_Data.put("Tcyc", data[4][2]);
        data[5] = new Object[]{"Ta", ((Params) Final_Data.get("param")).getTass_n40(), ((Params) Final_Data.get("param")).getTass_125(),
                    ((Params) Final_Data.get("param")).getTaff_n40(), ((Params) Final_Data.get("param")).getTaff_0(),
                    ((Params) Final_Data.get("param")).getTaff_125(), ((Params) Final_Data.get("param")).getTatt_25()};

        Final_Data.put("Ta", data[5][2]);
        // The clock rows are stored as strings via concatenation, while the other rows keep the
        // getter types.
        data[14 + sk] = new Object[]{"Tckh", ((Params) Final_Data.get("param")).getTclkhss_n40() + "",
                    ((Params) Final_Data.get("param")).getTclkhss_125() + "", ((Params) Final_Data.get("param")).getTclkhff_n40() + "",
                    ((Params) Final_Data.get("param")).getTclkhff_0() + "", ((Params) Final_Data.get("param")).getTclkhff_125() + "",
                    ((Params) Final_Data.get("param")).getTclkhtt_25() + ""};
        data[15 + sk] = new Object[]{"Tckl", ((Params) Final_Data.get("param")).getTclklss_n40() + "",
                    ((Params) Final_Data.get("param")).getTclklss_125() + "", ((Params) Final_Data.get("param")).getTclklff_n40() + "",
                    ((Params) Final_Data.get("param")).getTclklff_0() + "", ((Params) Final_Data.get("param")).getTclklff_125() + "",
                    ((Params) Final_Data.get("param")).getTclkltt_25() + ""};

        // Clock rise skew is a fixed per-corner set, the same as the pdf row below.
        data[16 + sk] = new Object[]{"Tckr", "1.500", "1.500", "0.750", "0.750", "0.750", "1.000"};

        // Index 3 is the ff -40 column.
        Final_Data.put("Tckh", data[14 + sk][3]);
        Final_Data.put("Tckl", data[15 + sk][3]);
        Final_Data.put("Tckr", data[16 + sk][3]);
        // SRAM rows add icc and iccw, taking four rows from 17+sk. Non-SRAM rows take two, iccr
        // and isb.
        if (isSRAM()) {
            data[17 + sk] = new Object[]{"icc", ((Params) Final_Data.get("param")).getIccss_n40(),
                        ((Params) Final_Data.get("param")).getIccss_125(), ((Params) Final_Data.get("param")).getIccff_n40(),
                        ((Params) Final_Data.get("param")).getIccff_0(), ((Params) Final_Data.get("param")).getIccff_125(),
                        ((Params) Final_Data.get("param")).getIcctt_25()};

            data[18 + sk] = new Object[]{"iccr", ((Params) Final_Data.get("param")).getIccrss_n40(),
                        ((Params) Final_Data.get("param")).getIccrss_125(), ((Params) Final_Data.get("param")).getIccrff_n40(),
                        ((Params) Final_Data.get("param")).getIccrff_0(), ((Params) Final_Data.get("param")).getIccrff_125(),
                        ((Params) Final_Data.get("param")).getIccrtt_25()};

            data[19 + sk] = new Object[]{"iccw", ((Params) Final_Data.get("param")).getIccwss_n40(),
                        ((Params) Final_Data.get("param")).getIccwss_125(), ((Params) Final_Data.get("param")).getIccwff_n40(),
                        ((Params) Final_Data.get("param")).getIccwff_0(), ((Params) Final_Data.get("param")).getIccwff_125(),
                        ((Params) Final_Data.get("param")).getIccwtt_25()};

            data[20 + sk] = new Object[]{"isb(mW)", ((Params) Final_Data.get("param")).getIsbss_n40(),
                        ((Params) Final_Data.get("param")).getIsbss_125(), ((Params) Final_Data.get("param")).getIsbff_n40(),
                        ((Params) Final_Data.get("param")).getIsbff_0(), ((Params) Final_Data.get("param")).getIsbff_125(),
                        ((Params) Final_Data.get("param")).getIsbtt_25()};
        } else {
            data[17 + sk] = new Object[]{"iccr", ((Params) Final_Data.get("param")).getIccrss_n40(),
                        ((Params) Final_Data.get("param")).getIccrss_125(), ((Params) Final_Data.get("param")).getIccrff_n40(),
                        ((Params) Final_Data.get("param")).getIccrff_0(), ((Params) Final_Data.get("param")).getIccrff_125(),
                        ((Params) Final_Data.get("param")).getIccrtt_25()};


            data[18 + sk] = new Object[]{"isb(mW)", ((Params) Final_Data.get("param")).getIsbss_n40(),
                        ((Params) Final_Data.get("param")).getIsbss_125(), ((Params) Final_Data.get("param")).getIsbff_n40(),
                        ((Params) Final_Data.get("param")).getIsbff_0(), ((Params) Final_Data.get("param")).getIsbff_125(),
                        ((Params) Final_Data.get("param")).getIsbtt_25()};
        }

        fr = "";
        cc = "";
        String[] tmp_hold = new String[6];
        String[] tmp_setup = new String[6];
        String[] pdf_hold = new String[12];
        String[] pdf_setup = new String[12];

        // Pin rows start at index 6, directly after the Ta row, each pin adding a hold row then a
        // setup row.
        int data_index = 6, pdf_index = 0, index1, index2, pdf_index1, pdf_index2;
        for (String p : pins) {
            index1 = 0;
            index2 = 0;
            pdf_index1 = 0;
            pdf_index2 = 0;
            // The order of checks maps each pin suffix to its short code. "_bwen" does not contain
            // "_wen", so bwen gets "bw".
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

            // Corners are visited in the column order of the data table, so each corner appends
            // its value at the next index. The map key order varies, but each corner and pin has
            // at most one matching fall key per kind.
            for (String c : corner) {
                Set<String> keys = Table_Pdf_Data_fall.keySet();
                Iterator<String> it_keys = keys.iterator();
                while (it_keys.hasNext()) {
                    String rr = it_keys.next();
                    // Keys are matched by substring on the kind, corner and pin. The fall key's
                    // rise partner is found by swapping "_fall" for "_rise"; if that partner is
                    // absent, parsing its null value throws.
                    if (rr.contains("hold_table") && rr.contains(c) && rr.contains(p)) {
                        fr = rr.replace("_fall", "_rise");

                        String s1 = (String) Table_Pdf_Data_fall.get(rr);
                        double d1 = Double.parseDouble(s1);

                        String s2 = (String) Table_Pdf_Data_rise.get(fr);
                        double d2 = Double.parseDouble(s2);

                        // The larger of the fall and rise values is kept, so each entry is the
                        // more demanding edge for that corner.
                        if (d1 > d2) {
                            tmp_hold[index1++] = df.format(d1);
                        } else {
                            tmp_hold[index1++] = df.format(d2);
                        }
                    } else if (rr.contains("setup_table") && rr.contains(c) && rr.contains(p)) {
                        fr = rr.replace("_fall", "_rise");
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
                        fr = rr.replace("_fall", "_rise");
                        String s1 = (String) Table_Pdf_Data_fall.get(rr);
                        double d1 = Double.parseDouble(s1);

                        String s2 = (String) Table_Pdf_Data_rise.get(fr);
                        double d2 = Double.parseDouble(s2);

                        if (d1 > d2) {
                            pdf_hold[pdf_index1++] = df.format(d1);
                            // Each pdf value is followed by an empty string, filling the 12 slots
                            // as six value and blank pairs.
                            pdf_hold[pdf_index1++] = "";
                        } else {
                            pdf_hold[pdf_index1++] = df.format(d2);
                            pdf_hold[pdf_index1++] = "";
                        }
                    } else if (rr.contains("setup_pdf") && rr.contains(c) && rr.contains(p)) {
                        fr = rr.replace("_fall", "_rise");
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

            // Note the row orders: data rows go hold then setup, while pdf rows go setup then
            // hold.
            data[data_index++] = add(cc, "h", tmp_hold);
            data[data_index++] = add(cc, "s", tmp_setup);
            pdf_data[pdf_index++] = add_pdf_data(cc, "s", "Setup", pdf_setup);
            pdf_data[pdf_index++] = add_pdf_data(cc, "h", "Hold", pdf_hold);

            // Fresh arrays per pin, because add and add_pdf_data copy the contents but the loop
            // would otherwise mix pins.
            tmp_hold = new String[6];
            tmp_setup = new String[6];
            pdf_hold = new String[12];
            pdf_setup = new String[12];
        }
            // The pdf clock rows follow the same six corners as the data table, each value
            // followed by a blank cell.
            pdf_data[pdf_index++] = new String[]{"Tckh", "Clock High", ((Params) Final_Data.get("param")).getTclkhss_n40(), "",
                        ((Params) Final_Data.get("param")).getTclkhss_125(), "", ((Params) Final_Data.get("param")).getTclkhff_n40(), "",
                        ((Params) Final_Data.get("param")).getTclkhff_0(), "", ((Params) Final_Data.get("param")).getTclkhff_125(), "",
                        ((Params) Final_Data.get("param")).getTclkhtt_25(), ""};
            pdf_data[pdf_index++] = new String[]{"Tckl", "Clock Low", ((Params) Final_Data.get("param")).getTclklss_n40(), "",
                        ((Params) Final_Data.get("param")).getTclklss_125(), "", ((Params) Final_Data.get("param")).getTclklff_n40(), "",
                        ((Params) Final_Data.get("param")).getTclklff_0(), "", ((Params) Final_Data.get("param")).getTclklff_125(), "",
                        ((Params) Final_Data.get("param")).getTclkltt_25(), ""};
            pdf_data[pdf_index++] = new String[]{"Tckr", "Clock Rise Skew", "1.500", " ", "1.500", " ", "0.750", " ", "0.750", " ", "0.750", " ", "1.000", " "};


        // Both tables are handed back through Final_Data.
        Final_Data.put("datatable", data);
        Final_Data.put("pdftable", pdf_data);

    }

    /**
     * Prefixes the row label, for example "Tah", then copies the six corner values. The ss 125
     * value at index 1 is stored under the matching Final_Data key. cc and hs are compared with
     * ==, so callers must pass the same string literals that get_table uses.
     */
    String[] add(String cc, String hs, String[] data) {
        String[] newarray = new String[7];
        newarray[0] = "T" + cc + hs;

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
     * Builds a 14-entry pdf row: a code such as "Tas", a description such as "Address Setup", and
     * twelve value and blank cells. A cc not listed leaves the description null.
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
        // Copies exactly 12 entries, so data must have at least 12 slots; null slots left by
        // missing corners are copied as null.
        System.arraycopy(data, 0, newarray, 2, 12);

        return newarray;
    }
}
