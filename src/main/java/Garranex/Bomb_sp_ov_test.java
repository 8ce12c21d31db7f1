/*
 * Turns the characterization sheets of a jxl workbook into per-corner timing, current and table
 * values for one memory size, and collects them in Final_Data. Every reader puts a sheet into the
 * shared sheet field, finds the anchor cell "Y"+ymux (Y16 for the delay sheet) and walks
 * fixed-width column blocks below it. Because of that, getDataArray, get_rowcolinc and
 * findLabelRow read whichever sheet was chosen last. getDataBase must run first with prefix set,
 * and s1s0 and s3s2 pick row blocks, so set them before get_DataMap. get_DataMap fills DataMap,
 * PowerMap and the axes; Ca_ta_power_data then interpolates, builds Params and ends with
 * hold_setup, get_tran and get_table.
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
 * Subclasses fix the memory type and margins through the hooks the constructor calls, and supply
 * the interpolation axes and sizes that Ca_ta_power_data uses.
 */
public abstract class Bomb_sp_ov_test {

    /**
     * Loaded by getDataBase; every reader below dereferences it, so it must be set before any of
     * them runs.
     */
    Workbook wb;
    /**
     * Shared cursor: each reader reassigns it with wb.getSheet before calling getDataArray,
     * get_rowcolinc or findLabelRow, which read it implicitly. A helper called after another
     * reader has switched sheets reads the wrong sheet.
     */
    Sheet sheet;
    /**
     * Row-block selector: get_clk_emclk skips s1s0*(size+1) rows, get_delay skips s1s0*2 rows, and
     * get_power uses it as the low two bits of its setting.
     */
    int s1s0;
    /**
     * Forms the left part of the "setting/columns" labels that findLabelRow matches, and the high
     * bits of the power setting.
     */
    int s3s2;
    public int ymux,words,bits;
    /**
     * rows uses integer division, so a words count that is not a multiple of ymux truncates;
     * words=1024, ymux=8, bits=32 give rows=128 and cols=256. rows feeds the Ta adders and the
     * decoder standby term; cols feeds the dynamic cell term.
     */
    int rows,cols;
    String prefix;
    /**
     * When true, get_table grows its layout: SRAM types add the _bwen pin, and the pdf row count
     * rises.
     */
    public boolean bitwrite=false;
    /**
     * Copied unchanged into the dx and dy rows of the table that get_table builds, so setChipSize
     * should run before get_DataMap.
     */
    double chipx,chipy;
    /**
     * In this class only its size is read, as the array length for the two arrays of each block in
     * get_sack1_q.
     */
    ArrayList<Double> colinc=new ArrayList<Double>();
    /**
     * Filled by whichever of get_clk_emclk or get_emclk_sack1_wl_open first runs with an anchor;
     * later calls see it non-empty and reuse it. Its size is the length of every row-indexed
     * array.
     */
    ArrayList<Double> rowinc=new ArrayList<Double>();
    /**
     * Raw values keyed "<sheet>_<column label>[_suffix]": Doubles from get_delay, get_power and
     * get_sack1end_q, double[] from the table readers. Times are scaled by 1e9 and power values by
     * 1e6 as they are read.
     */
    HashMap DataMap=new HashMap();
    /**
     * Power values as read (absolute, unscaled), plus the interpolated wl_open times scaled back
     * by 1e-9; get_DataMapPy hands this map out.
     */
    HashMap PowerMap=new HashMap();
    /**
     * Output of the whole run: numbers, lib table strings, the Params object and the two tables
     * built by get_table.
     */
    HashMap Final_Data=new HashMap();
    /**
     * hold_setup puts here the [0][0] value (pdf keys) and the [2][2] value (table keys) of every
     * _fall pin; get_table pairs each key with its _rise twin in the next map.
     */
    HashMap Table_Pdf_Data_fall=new HashMap();
    HashMap Table_Pdf_Data_rise=new HashMap();
    /**
     * Always gives three decimals, with '.' as the decimal point whatever the default locale,
     * because popLibTable and get_table parse these strings back with Double.parseDouble.
     */
    DecimalFormat df=new DecimalFormat("###0.000", DecimalFormatSymbols.getInstance(Locale.ROOT));
    /**
     * Static and public, so one assignment is seen by every instance; the methods in this class
     * branch on isSRAM() instead.
     */
    public static boolean SRAM=true;
    /**
     * Divides the clock, decoder and ymux terms of every icc value; subclasses set it in
     * setFrequency. At 0 those double terms become infinite.
     */
    public int Frequency=50;
    /**
     * Multiply the non-SRAM delay values in Ca_ta_power_data; left at 0, the delays come out as 0.
     */
    double delay_margin_ff=0;
    double delay_margin_ss=0;
    double delay_margin_tt=0;
    /**
     * Multiply the rounded Ta sums of each corner family; a value of 1 leaves them unchanged.
     */
    double ta_margin_ff=1;
    double ta_margin_ss=1;
    double ta_margin_tt=1;
    /**
     * Divides every ixdec_off standby term, so it has to stay non-zero.
     */
    double xdec_margin=1;
    /**
     * Of these six, this class reads only setup_margin_tt: hold_setup adds it to non-CEN cells of
     * ss and tt corners on both the hold and the setup sheet.
     */
    double setup_margin_ff=0;
    double setup_margin_ss=0;
    double setup_margin_tt=0;
    double hold_margin_ff=0;
    double hold_margin_ss=0;
    double hold_margin_tt=0;
    /**
     * Divisor of the ymux read and write averages and of the ymux standby term.
     */
    int ioarray=32;
    /**
     * Set by get_emclk_sack1_wl_open and read by Ca_ta_power_data for the column interpolation
     * weights; both start at 0.
     */
    private int maxCol=0,minCol=0;

    /**
     * Derives rows and cols from the size, then calls the hooks in a fixed order, setMemType
     * first. The hooks run before subclass field initializers, so subclass instance fields still
     * hold their defaults while the hooks execute.
     */
    public Bomb_sp_ov_test(int words,int ymux,int bits){
        this.words=words;
        this.ymux=ymux;
        this.bits=bits;
        rows=words/ymux;
        cols=bits*ymux;
        setMemType();
        setDelayMargin();
        setTaMargin();
        setXdecMargin();
        setFrequency();
        setIoarray();
        setSetupHoldMargin();
    }
    
    /**
     * Selects the row block read in the delay, clk_emclk and power sheets; call it before
     * get_DataMap.
     */
    public void setS1S0(int s1s0){
        this.s1s0=s1s0;
    }
    
    /**
     * Selects the labels matched in emclk_sack1 and wl_open and the upper part of the power
     * setting; call it before get_DataMap.
     */
    public void setS3S2(int s3s2){
        this.s3s2=s3s2;
    }
    public void setChipSize(double chipx,double chipy){
        this.chipx=chipx;
        this.chipy=chipy;
    }
    
    /**
     * Non-SRAM types read the delay sheet, build Params with the delay values, keep only address
     * and cen pins in hold_setup, and get a shorter table in get_table.
     */
    abstract boolean isSRAM();
    
    /**
     * If either isdp or is2p is true, the tcc values equal Ta instead of 0; isdp also changes the
     * pdf row count, and is2p changes the table pins.
     */
    abstract boolean isdp();
    
    abstract boolean is2p();
    
    /**
     * Called first in the constructor, before the margin, frequency and ioarray hooks.
     */
    abstract void setMemType();
    
    abstract void setDelayMargin();
    
    abstract void setTaMargin();
    
    abstract void setSetupHoldMargin();
    
    abstract void setXdecMargin();
    
    abstract void setFrequency();
    
    abstract void setIoarray();
    
    public void printProcess(boolean b){
        Message.on=b;
    }
    
    /**
     * Tries libpath + "reffile/<prefix>_Crit_en_ov" on disk first, then the same name as a
     * classpath resource. libpath is concatenated as is, so it must end with a separator, and
     * prefix must already be set. Any exception from either source prints an error and exits with
     * status 1.
     */
    public void getDataBase(String libpath){
        try {
            String datapath=libpath+"reffile/"+prefix+"_Crit_en_ov";
            File f=new File(datapath);
            if (f.exists()){
                wb=Workbook.getWorkbook(f);
            }else{
                // The leading slash resolves the name from the classpath root, not relative to the
                // Garranex package.
                wb=Workbook.getWorkbook(getClass().getResourceAsStream("/reffile/"+prefix+"_Crit_en_ov"));
            }
        }catch (Exception e) {
            System.out.println("Error: not find DataBase!");
            e.printStackTrace();
            System.exit(1);
        }
    }
        
    
    
    /**
     * Returns the live map, not a copy; it is complete only after get_DataMap has run get_power
     * and Ca_ta_power_data.
     */
    public HashMap get_DataMapPy() throws IOException {
        return PowerMap;
    }
        
    /**
     * Order matters. get_clk_emclk fills rowinc, get_sack1_q fills colinc, the two
     * get_emclk_sack1_wl_open calls set maxCol and minCol, and get_power fills the power keys.
     * Ca_ta_power_data reads all of these. The delay keys read for non-SRAM types are put only by
     * get_delay, which this sequence calls for them.
     */
    public HashMap get_DataMap() throws IOException {
        get_clk_emclk("clk_emclk");
        if (!isSRAM()){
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
     * Collects an axis by reading column start_col downward from start_row until it meets an empty
     * cell, a cell containing "row", or the sheet edge. Values keep first-seen order and
     * duplicates are dropped: cells 16, 32, 32, 64, "" give [16, 32, 64]. Any other non-numeric
     * cell throws NumberFormatException out of this method.
     */
    void get_rowcolinc(ArrayList<Double> rcinc,int start_col,int start_row){
        try{
        while (true){
            Cell cell=sheet.getCell(start_col, start_row++);
            String content=cell.getContents();
            // A cell containing "row" marks the next header, so the axis ends there.
            if (content.equals("") || content.contains("row") ||  content==null){
                break; 
            }
            double d=Double.parseDouble(content);
            if (!rcinc.contains(d)){
                rcinc.add(d);
                Message.print( d + " "); 
            }
        }
        }catch(ArrayIndexOutOfBoundsException e){
        }
        
    }
    
    /**
     * Reads one scalar per 3-column block: the corner label from the row under the fixed Y16
     * anchor, and the value from the next column, s1s0*2 rows below the data start, scaled by 1e9.
     * With the anchor on row 5 and s1s0=1, the value comes from row 10.
     */
    public void get_delay(){
        String _class="delay";
        sheet=wb.getSheet(_class);
        Cell cell=sheet.findCell("Y16");
        // Without the anchor the delay keys stay absent, and unboxing them in Ca_ta_power_data's
        // non-SRAM branch throws NullPointerException.
        if (cell == null) {
            return;
        }
        int gr=cell.getRow();
        int gc=sheet.getColumns();
        double d;
        for (int m=0;m<gc;m+=3){
            cell=sheet.getCell(m, gr+1);
            String content=cell.getContents();
            String key=_class + "_" + content;
            cell=sheet.getCell(m+1, gr+3+s1s0*2);
            d=Double.parseDouble(cell.getContents())*1e9;
            DataMap.put(key,d);
        }
    }
    
    /**
     * Reads one row-indexed array per 4-column block: the label from the row under the anchor, the
     * data from column m+2. Setting blocks are stacked with one separator row, so data starts at
     * gr+3+s1s0*(size+1); with size=5 and s1s0=2 that is gr+15.
     */
    public void get_clk_emclk(String _class){
        sheet=wb.getSheet(_class);
        Cell cell=sheet.findCell("Y"+ymux);
        if (cell == null) {
            return;
        }
        int gr=cell.getRow();
        int gc=sheet.getColumns();
        //-------------getting rows data--------------
        if (rowinc.isEmpty()){
            Message.print("\ngetting rows data....\n");
            get_rowcolinc(rowinc, 1, gr+3);
        }
        // An empty axis here exits the JVM with status 1.
        if (rowinc.isEmpty()){
            System.out.println("Error: get_clk_emclk rowsinc is empty!");
            System.exit(1);
        }
        Message.print("\ngetting " + _class + " data....\n");
        int size=rowinc.size();
        double tmp[];
        for (int m=0;m<gc;m+=4){
            cell=sheet.getCell(m, gr+1);
            String content=cell.getContents();
            String key=_class + "_" +  content;
            Message.print("\tgetting "+ content + " data..\n");
            tmp=getDataArray(size,m+2,gr+3+s1s0*(size+1));
            DataMap.put(key,tmp);
        }
        Message.print("getting " + _class + " data Done\n\n");
    }
    
    /**
     * Reads size consecutive cells down column col from row and scales each by 1e9. Every cell
     * must parse as a number; an empty one throws NumberFormatException.
     */
    double[] getDataArray(int size,int col,int row){
        Message.print("\tcol: " + col + " row: " + row + "\n");
        double tmp[]=new double[size];
        for (int i = 0;i < size;i++) {
            Cell cell = sheet.getCell(col,row+i);
            double d = Double.parseDouble(cell.getContents()) *(1e9);
            tmp[i] = d;
            Message.print(d + " ");
        }
        Message.print("\n");
        return tmp;
    }
    
    /**
     * Reads two column-indexed arrays per block: fall values from column m+2 and rise values from
     * column m+3, both starting at gr+3 with no setting offset. They are stored under _tqf and
     * _tqr and later looked up by bits.
     */
    public void get_sack1_q(){
        String _class="sack1_q";
        sheet=wb.getSheet(_class);
        Cell cell=sheet.findCell("Y"+ymux);
        if (cell == null) {
            return;
        }
        int gr=cell.getRow();
        int gc=sheet.getColumns();
        if (colinc.isEmpty()){
            Message.print("\ngetting cols data....\n");
            get_rowcolinc(colinc,1,gr+3);
        }
        // Unlike get_clk_emclk, this path exits with status 0.
        if (colinc.isEmpty()){
            System.out.println("Unknown Error: get_sack1_q colinc is empty!");
            System.exit(0);
        }
        Message.print("\ngetting "+ _class +" data....\n");
        int size = colinc.size();
        double tmpf[]=null;
        double tmpr[]=null;
        // Blocks here are 5 columns wide, against 4 in the clock sheets.
        for (int m = 0;m < gc;m += 5){
            cell=sheet.getCell(m, gr + 1);
            String content=cell.getContents();
            String key=_class + "_" + content;
            Message.print("\tgetting " + content + " data..\n");
            tmpf=getDataArray(size,m+2,gr+3);
            tmpr=getDataArray(size,m+3,gr+3);
            DataMap.put(key + "_tqf",tmpf);
            DataMap.put(key + "_tqr",tmpr);
        }
        Message.print("getting " + _class + " data Done\n\n");
    }
    
    /**
     * Returns the row whose cell in column startcol equals "setting/column"; for example, s3s2=1
     * and 64.0 give "1/64". The search starts two rows below startrow and exits the program on
     * reaching a cell starting with Y or a corner header (ff, tt or ss), so it never leaves the
     * current block.
     */
    public int findLabelRow(int setting,double column,int startrow,int startcol){
        // The int cast drops the fraction, so 64.0 prints as 64.
        String aim=setting + "/" + (int)column;
        Message.print(aim + "\n");
        int gr=sheet.getRows();
        String content;
        Cell cell;
        for (int m = startrow+2;m < gr;m++){
            cell=sheet.getCell(startcol, m);
            content=cell.getContents();
            if (content.startsWith("Y") || content.matches("^(ff|tt|ss).*")){
                System.out.println("Error: not find " + aim);
                System.exit(0);
            }
            if (content.equals(aim)){
                return m;
            }
        }
        System.out.println("Error: not find " + aim);
        System.exit(0);
        return 0;
    }
    
    /**
     * Reads a max array and a min array per 4-column block, taken from the rows just below the
     * labels for maxCol and minCol. get_DataMap calls it twice; because maxCol is a field, the
     * second call finds it already at or above bits and keeps it.
     */
    public void get_emclk_sack1_wl_open(String _class){
        //_class: emclk_sack1 or wl_open
        sheet=wb.getSheet(_class);
        Cell cell=sheet.findCell("Y"+ymux);
        if (cell == null) {
            return;
        }
        int gr=cell.getRow();
        int gc=sheet.getColumns();
        //-------------getting rows data--------------
        if (rowinc.isEmpty()){
            get_rowcolinc(rowinc,1,gr+3);
        }
        if (rowinc.isEmpty()){
            System.out.println("Unknown Error: get_emclk_sack1_wl_open");
            System.exit(0);
        }
        get_col_bank();
        // maxCol: smallest power of two not below bits; minCol: the power of two below it
        for (int i=1;maxCol<bits;i++){
            // Examples: bits=40 stops at maxCol=64 with minCol=32; bits=32 gives maxCol=minCol=32,
            // so only one label is searched; bits=1 gives maxCol=2 and minCol=1.
            maxCol=(int)Math.pow(2, i);
        }
        minCol=maxCol==bits?maxCol:maxCol/2;
        int size = rowinc.size();
        double maxArray[]=null;
        double minArray[]=null;
        String content;
        int maxrow,minrow;
        Message.print("\ngetting " + _class + " data....\n");
        // Both labels must lie in this block's column m; findLabelRow exits the program when
        // either is missing.
        for (int m = 0;m < gc;m += 4){
            cell=sheet.getCell(m, gr + 1);
            content=cell.getContents();
            String key=_class + "_" + content;
            maxrow=findLabelRow(s3s2,maxCol,gr,m);
            // With equal column counts the min row is the max row, and both keys below share one
            // array.
            if (maxCol!=minCol)
                minrow=findLabelRow(s3s2,minCol,gr,m);
            else
                minrow=maxrow;
            Message.print("maxrow: "+ maxrow + " minrow: " + minrow + "\n");
            maxArray=getDataArray(size,m+2,maxrow+1);
            if (maxrow!=minrow)
                minArray=getDataArray(size,m+2,minrow+1);
            else
                minArray=maxArray;
            DataMap.put(key + "_max",maxArray);
            DataMap.put(key + "_min",minArray);
        }
    }
    
    /**
     * Reads six fixed 4-column blocks, each giving a scalar fall value (column +1) and rise value
     * (column +2) from the first data row, scaled by 1e9 and stored under _fall and _rise.
     */
    public void get_sack1end_q(){
        
        String _class="sack1end_q";
        sheet=wb.getSheet(_class);
        Cell cell=sheet.findCell("Y"+ymux);
        if (cell == null) {
            return;
        }
        int gr=cell.getRow();
        String key;
        String content;
        double d;
        for (int m=0;m<6;m++){
            cell=sheet.getCell(m*4, gr+1);
            content=cell.getContents();
            key=_class +"_"+ content;
            cell=sheet.getCell(m*4+1, gr+3);
            content=cell.getContents();
            d=Double.parseDouble(content)*1e9;
            DataMap.put(key+"_fall" ,d);
            cell=sheet.getCell(m*4+2, gr+3);
            content=cell.getContents();
            d=Double.parseDouble(content)*1e9;
            DataMap.put(key+ "_rise",d);
        }
    }
    
    /**
     * Reads up to seven 12-column blocks and stops at the first empty label. Each block is read
     * twice into the same key prefix: setting 0 from gr+2, then the chosen setting. Names present
     * in both reads keep the chosen setting's values.
     */
    public void get_power(){
        String _class="power";
        sheet=wb.getSheet(_class);
        Cell cell=sheet.findCell("Y"+ymux);
        if (cell == null) {
            return;
        }
        // Example: s3s2=2 and s1s0=1 give setting 9, which getPowerValue turns into row gr+4+18.
        int setting=(s3s2<<2)+s1s0;
        Message.print("power setting: "+setting);
        int gr=cell.getRow();
        String content,key1;
        for (int m = 0;m < 7;m++){
            cell=sheet.getCell(m*12, gr+1);
            content=cell.getContents();
            if (content.equals("")){
                break;
            }
            key1=_class + "_" +  content;
            getPowerValue(key1,0,m * 12 + 1,gr+2);
            getPowerValue(key1,setting,m * 12 + 1,gr+4);
        }
    }
     
    /**
     * Walks right along row row+setting*2, pairing each name cell with the value one row below,
     * until an empty name or the sheet edge. DataMap gets |v|*1e6 and PowerMap gets |v|: a cell of
     * -2.5e-6 stores 2.5 and 2.5e-6.
     */
    private void getPowerValue(String key1,int setting,int col,int row){
        double d;
        String content;
        String key2;
        int skip=row+setting*2;
        try{
            while(true){
                Cell cell=sheet.getCell(col,skip);
                content=cell.getContents();
                if (content.equals("")){
                    break;
                }
                key2=key1 + "_" + content;
                // The post-increment advances col after this read, so the next pass reads the next
                // name column.
                cell=sheet.getCell(col++,skip+1);
                content=cell.getContents();
                d=Math.abs(Double.parseDouble(content)*1e6);
                double dp=Math.abs(Double.parseDouble(content));
                DataMap.put(key2,d);
                PowerMap.put(key2, dp);
            }
        }catch( ArrayIndexOutOfBoundsException e){
        }
    }
    
    /**
     * For the hold or setup sheet, reads a 7x7 table per pin under each corner block, with blocks
     * every 10 columns. Each table becomes a quoted lib string in Final_Data, and its [0][0] and
     * [2][2] cells go to the fall or rise map for get_table.
     */
    public void hold_setup(String _class) throws IOException{
        String[][] table=new String[7][7];
        String datatable="\"",sft,corner,pin;
        sheet=wb.getSheet(_class);
        String tab="table";
        String pdf="pdf";
        String table_key="";
        String pdf_key="";
        String table_value="";
        String pdf_value="";
        Cell cell=sheet.findCell("Y"+ymux);
        if (cell == null) {
            return;
        }
        String content,pinstr;
        double d,pdf_value_tmp;
        int gr=cell.getRow();
        int gc=sheet.getColumns();
        for (int i=0;i<gc;i+=10){
            cell=sheet.getCell(i, gr+1);
            content=cell.getContents();
            if(!content.equals("")){
                corner=content;
                int m=gr+2;
                // Only headers naming an ss, ff or tt corner hold pin tables; other headers are
                // skipped.
                if(content.contains("ss") || content.contains("ff") || content.contains("tt")){
                    sft=content;
                    pin="";
                    // Pin blocks are 9 rows tall (label, 7 data rows, spacer). m moves only past a
                    // found block, so after an empty label cell the remaining passes read that
                    // same cell and add nothing.
                    for (int k=0;k<10;k++){
                        cell=sheet.getCell(i+1, m);
                        content=cell.getContents();
                        if (!content.equals("")){
                            pinstr=content;
                            // The label is lowercased with spaces turned into underscores, e.g.
                            // "Address Fall" becomes address_fall; the table and pdf keys keep
                            // this long name and the corner's dots and minus sign.
                            pin=content.replace(" ","_").toLowerCase();
                            table_key=_class + "_" + tab + "_"+sft + "_" + pin;
                            pdf_key=_class + "_" + pdf + "_"+sft + "_" + pin;
                            pin=_class + "_"+sft + "_" + pin;
                            // Non-SRAM types keep only address and cen pins; any other pin skips
                            // its 9-row block.
                            if (!isSRAM()){
                                if (pin.contains("address") || pin.contains("cen")){
                                    pin=pin.replace("address","a");
                                }else{
                                    m+=9;
                                    continue;
                                }
                            }else{
                                if(pin.contains("address")){
                                    pin=pin.replace("address","a");
                                }
                            }                            
                            if(pin.contains("data")){
                                pin=pin.replace("data","d");
                            }
                            // Trace: hold, ss_1.35_-40 and Address Fall give
                            // hold_ss_1.35_-40_a_fall, then hold_ss_135_-40_a_fall, then
                            // hold_ss_135_n40_a_fall.
                            pin=pin.replaceAll("[.]","").replaceAll("[-]","n");
                            pdf_value_tmp=0;
                            // Cells come from the 7x7 block that starts one column right of the
                            // block start and one row below the pin label.
                            for (int n=0;n<7;n++){
                                for (int j=0;j<7;j++){
                                    double dt;
                                    cell=sheet.getCell(i+1+j, m+1+n);
                                    content=cell.getContents();
                                    // Empty cells become -1, and any negative value is clamped to
                                    // 0 just below.
                                    if (content.equals("") || content==null)
                                        dt=-1;
                                    else
                                        dt=Double.parseDouble(content);
                                    if (dt<0){
                                        dt=0;
                                    }
                                    if ((corner.contains("ss") || corner.contains("tt")) && !pinstr.contains("CEN") )
                                        dt+=setup_margin_tt;
                                    // By this point setup_margin_tt has been added for ss and tt
                                    // corners unless the raw label contains CEN, so the [0][0] and
                                    // [2][2] copies include it.
                                    if(n==0 && j==0)
                                        pdf_value_tmp=dt;
                                    table[n][j]=df.format(dt);
                                    // Rows are written as quoted comma lists joined by ",\" plus a
                                    // newline and indent; the last row ends with "\ instead.
                                    if (j==6){
                                        if (n==6)
                                            datatable+=df.format(dt)+"\"\\";
                                        else
                                            datatable+=df.format(dt)+"\",\\\n                        \"";
                                    }else{
                                        datatable+=df.format(dt)+", ";
                                    }
                                    // [2][2] becomes the table value and [0][0] the pdf value,
                                    // both taken after clamping and margin.
                                    if(n==2 && j==2){
                                        table_value=df.format(dt);
                                    }
                                }
                            }
                            pdf_value=df.format(pdf_value_tmp);
                            Final_Data.put(pin,datatable);
                            // A pin label with neither _fall nor _rise goes only to Final_Data.
                            if (pin.contains("_fall")){
                                Table_Pdf_Data_fall.put(pdf_key, pdf_value);
                                Table_Pdf_Data_fall.put(table_key,table_value);
                            }else if (pin.contains("_rise")){
                                Table_Pdf_Data_rise.put(pdf_key, pdf_value);
                                Table_Pdf_Data_rise.put(table_key,table_value);
                            }

                            // Reset so the next pin starts with a fresh string.
                            datatable="\"";
                            table=new String[7][7];
                            m+=9;
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Reads seven fall values (column +1) and seven rise values (column +2) per 4-column block
     * from gr+3, scales them by 1e9, and joins each set as three-decimal values separated by ", ".
     */
    public void get_tran(){
        String _class="tran";
        sheet=wb.getSheet(_class);
        Cell cell=sheet.findCell("Y"+ymux);
        if (cell == null) {
            return;
        }
        int gr=cell.getRow();
        int gc=sheet.getColumns();
        String content;
        String key;
        double d;
        String tmp_fall[]=new String[7];
        String tmp_rise[]=new String[7];
        String tmp_rise_s="";
        String tmp_fall_s="";
        // Each block needs seven numeric cells in both of its value columns, or parseDouble
        // throws.
        for (int m=0;m<gc;m+=4){
            cell=sheet.getCell(m, gr+1);
            content=cell.getContents();
            key=_class+"_"+content;
            
            for (int i=0;i<7;i++){
                cell=sheet.getCell(m+1, gr+3+i);
                d=Double.parseDouble(cell.getContents())*1e9;
                
                tmp_fall[i]=df.format(d);
                if(i==6)
                    tmp_fall_s+=tmp_fall[i];
                else
                    tmp_fall_s+=tmp_fall[i]+", ";
                
                cell=sheet.getCell(m+2, gr+3+i);
                d=Double.parseDouble(cell.getContents())*1e9;
                tmp_rise[i]=df.format(d);
                if(i==6)
                    tmp_rise_s+=tmp_rise[i];
                else
                    tmp_rise_s+=tmp_rise[i]+", ";
            }
            // Example: tran_ff_1.65_-40 becomes tran_ff_165_n40, and then _fall and _rise are
            // appended.
            key=key.replaceAll("[.]","").replaceAll("[-]","n");
            tmp_fall=new String[7];
            tmp_rise=new String[7];
            Final_Data.put(key+"_fall", tmp_fall_s);
            Final_Data.put(key+"_rise", tmp_rise_s);
            tmp_fall_s="";
            tmp_rise_s="";
        }
    }
    
    /**
     * Piecewise-linear lookup: incs must be ascending and values at least as long. A var at or
     * below incs[0] clamps to values[0]; above the last increment there is no extrapolation and
     * the method throws.
     */
    public static double lookUp(double var, double incs[], double values[],String corner)
    {
        Message.print("\nLookup " + corner + "\nvalue: "+ var+"\n");
        if (var <= incs[0]) {
            Message.print("result: " + values[0]+"\n");
            return values[0];
        }
        for (int i = 0; i < incs.length; i++) {
            if (var <= incs[i]) {
                // linear interpolation between the two neighbouring increments
                double frac = (incs[i] - var)/ (incs[i] - incs[i - 1]);
                // Example: incs {64,128,256}, values {1.0,1.4,2.2}, var 192 give i=2,
                // frac=(256-192)/128=0.5 and result 2.2-0.8*0.5=1.8. With non-decreasing incs a
                // repeated increment never reaches this division, because an earlier index has
                // already matched.
                double d=values[i] - (values[i] - values[i-1])*frac;

                Message.print("frac: " + frac + " = " + "(" +incs[i] + "-" +var + "/(" + incs[i] + "-" + incs[i-1] + ")" + "\n");
                Message.print("result: " + d +" = " +values[i] +"-((" + values[i] + "-" +values[i-1] + ")*frac)" +"\n");
                return d;
            }
        }
        throw new IllegalArgumentException("lookUp: illegal argument");
    }
    
    public static double roundDouble(double d, int places)
    {
        // Rounds half up at the given decimal places: roundDouble(1.23456, 3) is
        // round(1234.56)/1000 = 1.235.
        return Math.round(d *Math.pow(10,places)) / (Math.pow(10,places));
    }
    
    /**
     * Axis for the bits lookups of sack1_q in Ca_ta_power_data.
     */
    abstract double[] parse_col();
    
    /**
     * Axis for the row-based lookups in Ca_ta_power_data; real_rows must not exceed its last
     * value, or lookUp throws.
     */
    abstract double[] parse_row();
    /**
     * Builds the lib table string for one corner and direction so that its top-left cell equals
     * Ta. It scans right from the anchor along the header row for a cell containing corner, then
     * checks the label one row lower. If that label contains fr the data starts at gr+3, otherwise
     * at gr+12, where the other direction's table is. Returns null when the sheet has no anchor.
     */
    public final String popLibTable(String Ta,String fr,String corner) throws IOException{
        
        // Ta comes from Params as a string and must parse as a number.
        double ta=Double.parseDouble(Ta);
        String _class="ta";
        sheet=wb.getSheet(_class);
        Cell cell=sheet.findCell("Y"+ymux);
        if (cell == null) return null;
        DecimalFormat dformat=new DecimalFormat("###0.000", DecimalFormatSymbols.getInstance(Locale.ROOT));
        int gc=cell.getColumn();
        int gr=cell.getRow();
        String[][] libtable=new String[7][7];
        int m=0,corner_col = 0,corner_row = 0;
        String content;
        double d;
        try{
            while(true){
                // Reads at gc and then advances it, so the loop stops on the first header cell
                // that contains corner.
                cell=sheet.getCell(gc++,gr+1);
                content=cell.getContents();
                if(content.contains(corner))
                    break;
            }
            corner_col=cell.getColumn();
            corner_row=cell.getRow();
            cell=sheet.getCell(corner_col+1,++corner_row);
            content=cell.getContents();
            if(!content.contains(fr))
                corner_row+=10;
            else
                corner_row++;
            // Seven rows by seven columns, starting one column right of the corner header.
            for (int i=0;i<7;i++){
                for (int j=0;j<7;j++){
                    cell=sheet.getCell(corner_col+1+j,corner_row+i);
                    content=cell.getContents();
                    d=Double.parseDouble(content);
                    libtable[i][j]=dformat.format(d);
                }
            }
        }catch( ArrayIndexOutOfBoundsException e){
        }
        
        // Shifts every cell by ta minus the original top-left, so the offsets between cells are
        // kept: with [0][0]=0.812, another cell at 0.850 and Ta 0.900, they become 0.900 and
        // 0.938.
        double x=Double.parseDouble(libtable[0][0]);
        String table="\"";
        for (int r=0;r<libtable.length;r++){
            for (int c=0;c<libtable[r].length;c++){
                libtable[r][c]=dformat.format(Double.parseDouble(libtable[r][c])-x+ta);
                if(c==libtable[r].length-1)
                   if (r==libtable.length-1)
                        table+=libtable[r][c]+"\"\\";
                    else
                        table+=libtable[r][c]+"\",\\\n                        \"";
                else
                    table+=libtable[r][c]+", ";
            }
        }
        return table;
    }
    
    /**
     * Row count passed to lookUp for clk_emclk, emclk_sack1 and wl_open.
     */
    abstract int get_row();
    
    abstract int get_col();
    
    abstract int get_col_bank();
    
    /**
     * Combines the DataMap tables into Ta, current and clock values per corner, then stores lib
     * tables, cycle values and the Params object in Final_Data. Every key it reads must exist: an
     * absent Double key throws NullPointerException on unboxing, and an absent array fails inside
     * lookUp.
     */
    final void Ca_ta_power_data() throws IOException{
        // The two axes come from the subclass, not from rowinc and colinc.
        double row_inc[]=parse_row();
        double col_inc[]=parse_col();
        int real_rows=get_row();
        get_col();
        get_col_bank();
        double Tclk_emclkff125[]=null,Tclk_emclktt[]=null,Tclk_emclkss125[]=null,Tclk_emclkff0[]=null,Tclk_emclkff40[]=null,Tclk_emclkss40[]=null,Tclk_emclkss85[]=null;
        double Tdelayff125=0,Tdelaytt=0,Tdelayss125=0,Tdelayff0=0,Tdelayff40=0,Tdelayss40=0,Tdelayss85=0;
        // SRAM types keep all seven delays at 0.
        if (!isSRAM()){
            Tdelayff125=(Double)DataMap.get("delay_ff_1.65_125")*delay_margin_ff;
            Tdelaytt=(Double)DataMap.get("delay_tt_1.5_25")*delay_margin_tt;
            Tdelayss125=(Double)DataMap.get("delay_ss_1.35_125")*delay_margin_ss;
            Tdelayff0=(Double)DataMap.get("delay_ff_1.65_0")*delay_margin_ff;
            Tdelayff40=(Double)DataMap.get("delay_ff_1.65_-40")*delay_margin_ff;
            Tdelayss40=(Double)DataMap.get("delay_ss_1.35_-40")*delay_margin_ss;
            Tdelayss85=(Double)DataMap.get("delay_ss_1.35_85")*delay_margin_ss;
        }
        // get_DataMap reads clk_emclk for SRAM and non-SRAM alike.
        Tclk_emclkff125=(double [])(double [])DataMap.get("clk_emclk_ff_1.65_125");
        Tclk_emclktt=(double [])(double [])DataMap.get("clk_emclk_tt_1.5_25");
        Tclk_emclkss125=(double [])(double [])DataMap.get("clk_emclk_ss_1.35_125");
        Tclk_emclkff0=(double [])(double [])DataMap.get("clk_emclk_ff_1.65_0");
        Tclk_emclkff40=(double [])(double [])DataMap.get("clk_emclk_ff_1.65_-40");
        Tclk_emclkss40=(double [])(double [])DataMap.get("clk_emclk_ss_1.35_-40");
        Tclk_emclkss85=(double [])(double [])DataMap.get("clk_emclk_ss_1.35_85");
        double Tclk_emclkss40_val,Tclk_emclkss125_val,Tclk_emclkff125_val,Tclk_emclkff40_val,Tclk_emclkff0_val,Tclk_emclktt_val,Tclk_emclkss85_val;
        Message.print("\ngeting clk_emclk data ...\n");
        // Each corner's clk_emclk time is interpolated at real_rows on the row axis.
        Tclk_emclkss40_val=lookUp(real_rows, row_inc, Tclk_emclkss40, "ss40");
        Tclk_emclkss125_val=lookUp(real_rows, row_inc, Tclk_emclkss125, "ss125");
        Tclk_emclkff125_val=lookUp(real_rows, row_inc, Tclk_emclkff125, "ff125");
        Tclk_emclkff40_val=lookUp(real_rows, row_inc, Tclk_emclkff40, "ff40");
        Tclk_emclkff0_val=lookUp(real_rows, row_inc, Tclk_emclkff0, "ff0");
        Tclk_emclktt_val=lookUp(real_rows, row_inc, Tclk_emclktt, "tt");
        Tclk_emclkss85_val=lookUp(real_rows, row_inc, Tclk_emclkss85, "ss85");
        Message.print("\ngeting clk_emclk data Done.\n");
        
        double Temclk_sack1ff125_max[]=(double [])(double [])DataMap.get("emclk_sack1_ff_1.65_125_max");
        double Temclk_sack1tt_max[]=(double [])(double [])DataMap.get("emclk_sack1_tt_1.5_25_max");
        double Temclk_sack1ss125_max[]=(double [])(double [])DataMap.get("emclk_sack1_ss_1.35_125_max");
        double Temclk_sack1ff0_max[]=(double [])(double [])DataMap.get("emclk_sack1_ff_1.65_0_max");
        double Temclk_sack1ff40_max[]=(double [])(double [])DataMap.get("emclk_sack1_ff_1.65_-40_max");
        double Temclk_sack1ss40_max[]=(double [])(double [])DataMap.get("emclk_sack1_ss_1.35_-40_max");
        double Temclk_sack1ss85_max[]=(double [])(double [])DataMap.get("emclk_sack1_ss_1.35_85_max");
        double Temclk_sack1ff125_min[]=(double [])(double [])DataMap.get("emclk_sack1_ff_1.65_125_min");
        double Temclk_sack1tt_min[]=(double [])(double [])DataMap.get("emclk_sack1_tt_1.5_25_min");
        double Temclk_sack1ss125_min[]=(double [])(double [])DataMap.get("emclk_sack1_ss_1.35_125_min");
        double Temclk_sack1ff0_min[]=(double [])(double [])DataMap.get("emclk_sack1_ff_1.65_0_min");
        double Temclk_sack1ff40_min[]=(double [])(double [])DataMap.get("emclk_sack1_ff_1.65_-40_min");
        double Temclk_sack1ss40_min[]=(double [])(double [])DataMap.get("emclk_sack1_ss_1.35_-40_min");
        double Temclk_sack1ss85_min[]=(double [])(double [])DataMap.get("emclk_sack1_ss_1.35_85_min");
        Message.print("\ngeting emclk_sack1 data ...\n");
        Message.print("maxCol: "+maxCol+" minCol: "+minCol+"\n");
        // fac2 weights the min-column table. Example: bits=40, maxCol=64 and minCol=32 give
        // fac2=(64-40)/32=0.75 and fac1=0.25, so each value is 0.25*max+0.75*min. For power-of-two
        // bits fac2 is 1, and max and min share one array.
        double fac2=maxCol!=minCol?(maxCol-bits)/((double)(maxCol-minCol)):1;
        Message.print("fac2: " + fac2 + " = " +"(" +maxCol + "-" + bits + ")" + "/(" + maxCol + "-" + minCol + ")\n");
        double fac1=1-fac2;
        double Temclk_sack1ss40_val,Temclk_sack1ss125_val,Temclk_sack1ff125_val,Temclk_sack1ff40_val,Temclk_sack1ff0_val,Temclk_sack1tt_val,Temclk_sack1ss85_val;
        Temclk_sack1ss40_val=lookUp(real_rows, row_inc,  Temclk_sack1ss40_max, "ss40")*fac1+lookUp(real_rows, row_inc,  Temclk_sack1ss40_min, "ss40")*fac2;
        Temclk_sack1ss125_val=lookUp(real_rows, row_inc, Temclk_sack1ss125_max,"ss125")*fac1+lookUp(real_rows, row_inc,  Temclk_sack1ss125_min, "ss125")*fac2;
        Temclk_sack1ff125_val=lookUp(real_rows, row_inc, Temclk_sack1ff125_max,"ff125")*fac1+lookUp(real_rows, row_inc,  Temclk_sack1ff125_min, "ff125")*fac2;
        Temclk_sack1ff40_val=lookUp(real_rows, row_inc,  Temclk_sack1ff40_max, "ff40")*fac1+lookUp(real_rows, row_inc,  Temclk_sack1ff40_min, "ff40")*fac2;
        Temclk_sack1ff0_val=lookUp(real_rows, row_inc,   Temclk_sack1ff0_max, "ff0")*fac1+lookUp(real_rows, row_inc,  Temclk_sack1ff0_min, "ff0")*fac2;
        Temclk_sack1tt_val=lookUp(real_rows, row_inc,    Temclk_sack1tt_max, "tt")*fac1+lookUp(real_rows, row_inc,  Temclk_sack1tt_min, "tt")*fac2;
        Temclk_sack1ss85_val=lookUp(real_rows, row_inc,  Temclk_sack1ss85_max, "ss85")*fac1+lookUp(real_rows, row_inc,  Temclk_sack1ss85_min, "ss85")*fac2;
        Message.print("\ngeting emclk_sack1 data Done.\n");
        
        double Tsack1_qss40_tqf[]=(double [])(double [])DataMap.get("sack1_q_ss_1.35_-40_tqf");
        double Tsack1_qss125_tqf[]=(double [])(double [])DataMap.get("sack1_q_ss_1.35_125_tqf");
        double Tsack1_qff125_tqf[]=(double [])(double [])DataMap.get("sack1_q_ff_1.65_125_tqf");
        double Tsack1_qff40_tqf[]=(double [])(double [])DataMap.get("sack1_q_ff_1.65_-40_tqf");
        double Tsack1_qff0_tqf[]=(double [])(double [])DataMap.get("sack1_q_ff_1.65_0_tqf");
        double Tsack1_qtt_tqf[]=(double [])(double [])DataMap.get("sack1_q_tt_1.5_25_tqf");
        double Tsack1_qss85_tqf[]=(double [])(double [])DataMap.get("sack1_q_ss_1.35_85_tqf");
        Message.print("\ngeting sack1_q fall data ...\n");
        double Tsack1_qss40_val_tqf,Tsack1_qss125_val_tqf,Tsack1_qff125_val_tqf,Tsack1_qff40_val_tqf,Tsack1_qff0_val_tqf,Tsack1_qtt_val_tqf,Tsack1_qss85_val_tqf;
        // sack1_q is interpolated on the column axis at bits rather than at rows.
        Tsack1_qss40_val_tqf=lookUp(bits,col_inc,Tsack1_qss40_tqf,"ss40");
        Tsack1_qss125_val_tqf=lookUp(bits,col_inc,Tsack1_qss125_tqf,"ss125");
        Tsack1_qff125_val_tqf=lookUp(bits,col_inc,Tsack1_qff125_tqf,"ff125");
        Tsack1_qff40_val_tqf=lookUp(bits,col_inc,Tsack1_qff40_tqf,"ff40");
        Tsack1_qff0_val_tqf=lookUp(bits,col_inc,Tsack1_qff0_tqf,"ff0");
        Tsack1_qtt_val_tqf=lookUp(bits,col_inc,Tsack1_qtt_tqf,"tt");
        Tsack1_qss85_val_tqf=lookUp(bits,col_inc,Tsack1_qss85_tqf,"ss85");
        Message.print("\ngeting sack1_q fall data Done.\n");
        
        double Tsack1_qss40_tqr[]=(double [])(double [])DataMap.get("sack1_q_ss_1.35_-40_tqr");
        double Tsack1_qss125_tqr[]=(double [])(double [])DataMap.get("sack1_q_ss_1.35_125_tqr");
        double Tsack1_qff125_tqr[]=(double [])(double [])DataMap.get("sack1_q_ff_1.65_125_tqr");
        double Tsack1_qff40_tqr[]=(double [])(double [])DataMap.get("sack1_q_ff_1.65_-40_tqr");
        double Tsack1_qff0_tqr[]=(double [])(double [])DataMap.get("sack1_q_ff_1.65_0_tqr");
        double Tsack1_qtt_tqr[]=(double [])(double [])DataMap.get("sack1_q_tt_1.5_25_tqr");
        double Tsack1_qss85_tqr[]=(double [])(double [])DataMap.get("sack1_q_ss_1.35_85_tqr");
        Message.print("\ngeting sack1_q rise data ...\n");
        double Tsack1_qss40_val_tqr,Tsack1_qss125_val_tqr,Tsack1_qff125_val_tqr,Tsack1_qff40_val_tqr,Tsack1_qff0_val_tqr,Tsack1_qtt_val_tqr,Tsack1_qss85_val_tqr;
        Tsack1_qss40_val_tqr=lookUp(bits,col_inc,Tsack1_qss40_tqr,"ss40");
        Tsack1_qss125_val_tqr=lookUp(bits,col_inc,Tsack1_qss125_tqr,"ss125");
        Tsack1_qff125_val_tqr=lookUp(bits,col_inc,Tsack1_qff125_tqr,"ff125");
        Tsack1_qff40_val_tqr=lookUp(bits,col_inc,Tsack1_qff40_tqr,"ff40");
        Tsack1_qff0_val_tqr=lookUp(bits,col_inc,Tsack1_qff0_tqr,"ff0");
        Tsack1_qtt_val_tqr=lookUp(bits,col_inc,Tsack1_qtt_tqr,"tt");
        Tsack1_qss85_val_tqr=lookUp(bits,col_inc,Tsack1_qss85_tqr,"ss85");
        Message.print("\ngeting sack1_q rise data Done.\n");
        
        double Twl_openff125_max[]=(double [])(double [])DataMap.get("wl_open_ff_1.65_125_max");
        double Twl_opentt_max[]=(double [])(double [])DataMap.get("wl_open_tt_1.5_25_max");
        double Twl_openss125_max[]=(double [])(double [])DataMap.get("wl_open_ss_1.35_125_max");
        double Twl_openff0_max[]=(double [])(double [])DataMap.get("wl_open_ff_1.65_0_max");
        double Twl_openff40_max[]=(double [])(double [])DataMap.get("wl_open_ff_1.65_-40_max");
        double Twl_openss40_max[]=(double [])(double [])DataMap.get("wl_open_ss_1.35_-40_max");
        double Twl_openss85_max[]=(double [])(double [])DataMap.get("wl_open_ss_1.35_85_max");
        double Twl_openff125_min[]=(double [])(double [])DataMap.get("wl_open_ff_1.65_125_min");
        double Twl_opentt_min[]=(double [])(double [])DataMap.get("wl_open_tt_1.5_25_min");
        double Twl_openss125_min[]=(double [])(double [])DataMap.get("wl_open_ss_1.35_125_min");
        double Twl_openff0_min[]=(double [])(double [])DataMap.get("wl_open_ff_1.65_0_min");
        double Twl_openff40_min[]=(double [])(double [])DataMap.get("wl_open_ff_1.65_-40_min");
        double Twl_openss40_min[]=(double [])(double [])DataMap.get("wl_open_ss_1.35_-40_min");
        double Twl_openss85_min[]=(double [])(double [])DataMap.get("wl_open_ss_1.35_85_min");
        Message.print("\ngeting wl_open data .....\n");
        double Twl_openssn40_val,Twl_openss125_val,Twl_openff125_val,Twl_openffn40_val,Twl_openff0_val,Twl_opentt_val,Twl_openss85_val;
        Twl_openssn40_val=lookUp(real_rows,row_inc,Twl_openss40_max,"ss40")*fac1+lookUp(real_rows,row_inc, Twl_openss40_min,"ss40")*fac2;
        Twl_openss125_val=lookUp(real_rows,row_inc,Twl_openss125_max,"ss125")*fac1+lookUp(real_rows,row_inc, Twl_openss125_min,"ss125")*fac2;
        Twl_openff125_val=lookUp(real_rows,row_inc,Twl_openff125_max,"ff125")*fac1+lookUp(real_rows,row_inc, Twl_openff125_min,"ff125")*fac2;
        Twl_openffn40_val=lookUp(real_rows,row_inc,Twl_openff40_max,"ff40")*fac1+lookUp(real_rows,row_inc, Twl_openff40_min,"ff40")*fac2;
        Twl_openff0_val=lookUp(real_rows,row_inc,Twl_openff0_max,"ff0")*fac1+lookUp(real_rows,row_inc, Twl_openff0_min,"ff0")*fac2;
        Twl_opentt_val=lookUp(real_rows,row_inc,Twl_opentt_max,"tt")*fac1+lookUp(real_rows,row_inc, Twl_opentt_min, "tt")*fac2;
        Twl_openss85_val=lookUp(real_rows,row_inc,Twl_openss85_max,"ss85")*fac1+lookUp(real_rows,row_inc, Twl_openss85_min,"ss85")*fac2;
        // Scaled by 1e-9 to undo the 1e9 applied when reading; the tt key is Twl_opentt25_val.
        PowerMap.put("Twl_openssn40_val", Twl_openssn40_val*1e-9);
        PowerMap.put("Twl_openss125_val", Twl_openss125_val*1e-9);
        PowerMap.put("Twl_openff125_val", Twl_openff125_val*1e-9);
        PowerMap.put("Twl_openffn40_val", Twl_openffn40_val*1e-9);
        PowerMap.put("Twl_openff0_val", Twl_openff0_val*1e-9);
        PowerMap.put("Twl_opentt25_val", Twl_opentt_val*1e-9);
        PowerMap.put("Twl_openss85_val", Twl_openss85_val*1e-9);
        Message.print("\ngeting wl_open data Done.\n");
       
        Message.print("\nCalculating Ta data....\n");
        Message.print("\n ss margin: "+ta_margin_ss+"\n");
        Message.print(" ff margin: "+ta_margin_ff+"\n");
        Message.print(" tt margin: "+ta_margin_tt+"\n");
        double tass40_f,tass125_f,taff125_f,taff40_f,taff0_f,tatt_f,tass85_f;
        
        // Ta per corner and edge is the sum of the three stages, rounded to 3 decimals, then
        // multiplied by the family margin: 0.512+0.301+0.190=1.003, times 1.1, gives 1.1033. Fall
        // uses the tqf array and rise the tqr array.
        tass40_f = roundDouble(Tclk_emclkss40_val+Temclk_sack1ss40_val+Tsack1_qss40_val_tqf,3)*ta_margin_ss;
        tass125_f =roundDouble(Tclk_emclkss125_val+Temclk_sack1ss125_val+Tsack1_qss125_val_tqf,3)*ta_margin_ss;
        taff125_f = roundDouble(Tclk_emclkff125_val+Temclk_sack1ff125_val+Tsack1_qff125_val_tqf,3)*ta_margin_ff;
        taff40_f = roundDouble(Tclk_emclkff40_val+Temclk_sack1ff40_val+Tsack1_qff40_val_tqf,3)*ta_margin_ff;
        taff0_f = roundDouble(Tclk_emclkff0_val+Temclk_sack1ff0_val+Tsack1_qff0_val_tqf,3)*ta_margin_ff;
        tatt_f = roundDouble(Tclk_emclktt_val+Temclk_sack1tt_val+Tsack1_qtt_val_tqf,3)*ta_margin_tt;
        tass85_f = roundDouble(Tclk_emclkss85_val+Temclk_sack1ss85_val+Tsack1_qss85_val_tqf,3)*ta_margin_ss;
        Message.print(" tass40_f: "+ tass40_f+" = " + "("+Tclk_emclkss40_val+"+"+Temclk_sack1ss40_val+"+"+Tsack1_qss40_val_tqf+")"+"\n");
        Message.print(" tass125_f "+ tass125_f+"= " + "("+Tclk_emclkss125_val+"+"+Temclk_sack1ss125_val+"+" + Tsack1_qss125_val_tqf + ")" + "\n");
        Message.print(" taff125_f "+ taff125_f+"= " + "("+Tclk_emclkff125_val+"+"+Temclk_sack1ff125_val+"+" + Tsack1_qff125_val_tqf + ")" + "\n");
        Message.print(" taff40_f "+ taff40_f+"= " + "("+Tclk_emclkff40_val+"+"+Temclk_sack1ff40_val+"+" + Tsack1_qff40_val_tqf + ")" + "\n");
        Message.print(" taff0_f "+ taff0_f+"= " + "("+Tclk_emclkff0_val+"+"+Temclk_sack1ff0_val+"+" + Tsack1_qff0_val_tqf + ")" + "\n");
        Message.print(" tatt_f "+ tatt_f+"= " + "("+Tclk_emclktt_val+"+"+Temclk_sack1tt_val+"+" + Tsack1_qtt_val_tqf + ")" + "\n");
        Message.print(" tass85_f "+ tass85_f+"= " + "("+Tclk_emclkss85_val+"+"+Temclk_sack1ss85_val+"+" + Tsack1_qss85_val_tqf + ")" + "\n");
        double tass40_r,tass125_r,taff125_r,taff40_r,taff0_r,tatt_r,tass85_r;
        tass40_r = roundDouble(Tclk_emclkss40_val+Temclk_sack1ss40_val+Tsack1_qss40_val_tqr,3)*ta_margin_ss;
        tass125_r = roundDouble(Tclk_emclkss125_val+Temclk_sack1ss125_val+Tsack1_qss125_val_tqr,3)*ta_margin_ss;
        taff125_r = roundDouble(Tclk_emclkff125_val+Temclk_sack1ff125_val+Tsack1_qff125_val_tqr,3)*ta_margin_ff;
        taff40_r = roundDouble(Tclk_emclkff40_val+Temclk_sack1ff40_val+Tsack1_qff40_val_tqr,3)*ta_margin_ff;
        taff0_r = roundDouble(Tclk_emclkff0_val+Temclk_sack1ff0_val+Tsack1_qff0_val_tqr,3)*ta_margin_ff;
        tatt_r = roundDouble(Tclk_emclktt_val+Temclk_sack1tt_val+Tsack1_qtt_val_tqr,3)*ta_margin_tt;
        tass85_r = roundDouble(Tclk_emclkss85_val+Temclk_sack1ss85_val+Tsack1_qss85_val_tqr,3)*ta_margin_ss;
        Message.print(" tass40_r: "+ tass40_r+" = " + "("+Tclk_emclkss40_val+"+"+Temclk_sack1ss40_val+"+"+Tsack1_qss40_val_tqr+")"+"\n");
        Message.print(" tass125_r "+ tass125_r+"= " + "("+Tclk_emclkss125_val+"+"+Temclk_sack1ss125_val+"+" + Tsack1_qss125_val_tqr + ")" + "\n");
        Message.print(" taff125_r "+ taff125_r+"= " + "("+Tclk_emclkff125_val+"+"+Temclk_sack1ff125_val+"+" + Tsack1_qff125_val_tqr + ")" + "\n");
        Message.print(" taff40_r "+ taff40_r+"= " + "("+Tclk_emclkff40_val+"+"+Temclk_sack1ff40_val+"+" + Tsack1_qff40_val_tqr+ ")" + "\n");
        Message.print(" taff0_r "+ taff0_r+"= " + "("+Tclk_emclkff0_val+"+"+Temclk_sack1ff0_val+"+" + Tsack1_qff0_val_tqr + ")" + "\n");
        Message.print(" tatt_r "+ tatt_r+"= " + "("+Tclk_emclktt_val+"+"+Temclk_sack1tt_val+"+" + Tsack1_qtt_val_tqr + ")" + "\n");
        Message.print(" tass85_r "+ tass85_r+"= " + "("+Tclk_emclkss85_val+"+"+Temclk_sack1ss85_val+"+" + Tsack1_qss85_val_tqr + ")" + "\n");
        // Fixed adders by layout: ymux 16 with 129..512 rows adds 0.25 to both edges of ss -40 and
        // ss 125 and 0.4 to tt; ymux 16 with 64..128 rows adds 0.1 to the same values; ymux 4 adds
        // 0.1 at any row count. ss 85 and the ff corners never change here.
        if (ymux==16&&(rows>=129 && rows<=512)){
           tass40_f+=0.250;
           tass40_r+=0.250;
           tass125_r+=0.250;
           tass125_f+=0.250;
           tatt_f+=0.400;
           tatt_r+=0.400;
        }
        if (ymux==16&&(rows>=64 && rows<=128)){
           tass40_f+=0.100;
           tass40_r+=0.100;
           tass125_r+=0.100;
           tass125_f+=0.100;
           tatt_f+=0.100;
           tatt_r+=0.100; 
        }
        if (ymux==4){
           tass40_f+=0.100;
           tass40_r+=0.100;
           tass125_r+=0.100;
           tass125_f+=0.100;
           tatt_f+=0.100;
           tatt_r+=0.100; 
        }
        // Each corner keeps the larger edge; the stored ta_clk value is 0.8 of it, so a Ta of 1.25
        // gives 1.0.
        double tass40=(tass40_f>=tass40_r) ? tass40_f:tass40_r;
        double ta_clkss40=tass40*0.8;
        double tass125=(tass125_f>=tass125_r) ? tass125_f:tass125_r;
        double ta_clkss125=tass125*0.8;
        
        double tass85=(tass85_f>=tass85_r) ? tass85_f:tass85_r;
        double ta_clkss85=tass85*0.8;
        
        double tatt=(tatt_f>=tatt_r) ? tatt_f:tatt_r;
        double ta_clktt=tatt*0.8;
        double taff40=(taff40_f >= taff40_r) ? taff40_f:taff40_r;
        double ta_clkff40=taff40*0.8;
        double taff125=(taff125_f >= taff125_r) ? taff125_f:taff125_r;
        double ta_clkff125=taff125*0.8;
        double taff0=(taff0_f >= taff0_r) ? taff0_f:taff0_r;
        double ta_clkff0=taff0*0.8;

        Final_Data.put("ta_clkss125", ta_clkss125);
        Final_Data.put("ta_clkss40",ta_clkss40);
        Final_Data.put("ta_clktt", ta_clktt);
        Final_Data.put("ta_clkff40", ta_clkff40);
        Final_Data.put("ta_clkff125", ta_clkff125);
        Final_Data.put("ta_clkff0", ta_clkff0);
        Final_Data.put("ta_clkss85", ta_clkss85);
        Message.print("\n tass40: "+ tass40+"\n");
        Message.print(" tass125 "+ tass125+"\n");
        Message.print(" taff125 "+taff125+"\n");
        Message.print(" taff40 "+taff40+"\n");
        Message.print(" taff0 "+taff0+"\n");
        Message.print(" tatt "+tatt+"\n");
        Message.print(" tass85 "+tass85+"\n");
        Message.print("\nCalculating Ta data Done.\n");
        // Dual-port and 2p types reuse Ta as tcc; other types pass 0.
        double tccss40=isdp()||is2p()?tass40:0;
        double tccss125=isdp()||is2p()?tass125:0;
        double tcctt=isdp()||is2p()?tatt:0;
        double tccff125=isdp()||is2p()?taff125:0;
        double tccff40=isdp()||is2p()?taff40:0;
        double tccff0=isdp()||is2p()?taff0:0;
        double tccss85=isdp()||is2p()?tass85:0;
        
        // Multiplying by 1e-6 undoes the 1e6 scaling from getPowerValue, giving the absolute sheet
        // values.
        double tclkhss_n40 = (Double) DataMap.get("power_ss_1.35_-40_tckh") * 1e-6;
        double tclkhss_125 = (Double) DataMap.get("power_ss_1.35_125_tckh") * 1e-6;
        double tclkhtt_25 = (Double) DataMap.get("power_tt_1.5_25_tckh") * 1e-6;
        double tclkhff_n40 = (Double) DataMap.get("power_ff_1.65_-40_tckh") * 1e-6;
        double tclkhff_0 = (Double) DataMap.get("power_ff_1.65_0_tckh") * 1e-6;
        double tclkhff_125 = (Double) DataMap.get("power_ff_1.65_125_tckh") * 1e-6;
        double tclkhss_85 = (Double) DataMap.get("power_ss_1.35_85_tckh") * 1e-6;
        
        double tclklss_n40 = (Double) DataMap.get("power_ss_1.35_-40_tckl") * 1e-6;
        double tclklss_125 = (Double) DataMap.get("power_ss_1.35_125_tckl") * 1e-6;
        double tclkltt_25 = (Double) DataMap.get("power_tt_1.5_25_tckl") * 1e-6;
        double tclklff_n40 = (Double) DataMap.get("power_ff_1.65_-40_tckl") * 1e-6;
        double tclklff_0 = (Double) DataMap.get("power_ff_1.65_0_tckl") * 1e-6;
        double tclklff_125 = (Double) DataMap.get("power_ff_1.65_125_tckl") * 1e-6;
        double tclklss_85 = (Double) DataMap.get("power_ss_1.35_85_tckl") * 1e-6;
        
        // These current values stay in the 1e6-scaled units that DataMap holds.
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
        
        // Average of the two ymux write values per ioarray: 64 and 96 with ioarray 32 give
        // 160/32/2 = 2.5.
        double iymuxwss_n40=(iymuxw0ss_n40+iymuxw1ss_n40)/ioarray/2;
        double iymuxwss_125=(iymuxw0ss_125+iymuxw1ss_125)/ioarray/2;
        double iymuxwtt_25=(iymuxw0tt_25+iymuxw1tt_25)/ioarray/2;
        double iymuxwff_n40=(iymuxw0ff_n40+iymuxw1ff_n40)/ioarray/2;
        double iymuxwff_0=(iymuxw0ff_0+iymuxw1ff_0)/ioarray/2;
        double iymuxwff_125=(iymuxw0ff_125+iymuxw1ff_125)/ioarray/2;
        double iymuxwss_85=(iymuxw0ss_85+iymuxw1ss_85)/ioarray/2;
        
        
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
        
        double iymuxrss_n40=(iymuxr0ss_n40+iymuxr1ss_n40)/ioarray/2;
        double iymuxrss_125=(iymuxr0ss_125+iymuxr1ss_125)/ioarray/2;
        double iymuxrtt_25=(iymuxr0tt_25+iymuxr1tt_25)/ioarray/2;
        double iymuxrff_n40=(iymuxr0ff_n40+iymuxr1ff_n40)/ioarray/2;
        double iymuxrff_0=(iymuxr0ff_0+iymuxr1ff_0)/ioarray/2;
        double iymuxrff_125=(iymuxr0ff_125+iymuxr1ff_125)/ioarray/2;
        double iymuxrss_85=(iymuxr0ss_85+iymuxr1ss_85)/ioarray/2;
        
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
        
        // Decoder standby values are divided by xdec_margin.
        double isbxdecss_n40 = (Double) DataMap.get("power_ss_1.35_-40_ixdec_off")/xdec_margin;
        double isbxdecss_125 = (Double) DataMap.get("power_ss_1.35_125_ixdec_off")/xdec_margin;
        double isbxdectt_25 = (Double) DataMap.get("power_tt_1.5_25_ixdec_off")/xdec_margin;
        double isbxdecff_n40 = (Double) DataMap.get("power_ff_1.65_-40_ixdec_off")/xdec_margin;
        double isbxdecff_0 = (Double) DataMap.get("power_ff_1.65_0_ixdec_off")/xdec_margin;
        double isbxdecff_125 = (Double) DataMap.get("power_ff_1.65_125_ixdec_off")/xdec_margin;
        double isbxdecss_85 = (Double) DataMap.get("power_ss_1.35_85_ixdec_off")/xdec_margin;
        
        double isbymuxoffss_n40 = (Double) DataMap.get("power_ss_1.35_-40_iymux_off");
        double isbymuxoffss_125 = (Double) DataMap.get("power_ss_1.35_125_iymux_off");
        double isbymuxofftt_25 = (Double) DataMap.get("power_tt_1.5_25_iymux_off");
        double isbymuxoffff_n40 = (Double) DataMap.get("power_ff_1.65_-40_iymux_off");
        double isbymuxoffff_0 = (Double) DataMap.get("power_ff_1.65_0_iymux_off");
        double isbymuxoffff_125 = (Double) DataMap.get("power_ff_1.65_125_iymux_off");
        double isbymuxoffss_85 = (Double) DataMap.get("power_ss_1.35_85_iymux_off");
        
        
        // Dynamic current per corner: cols*icell*Twl_open/1000 plus (clock + decoder)/Frequency
        // plus iymux*bits/Frequency, rounded to 3 places. Example: cols 256, icell 10, Twl_open
        // 0.5, clock+decoder 100, iymux 2.5, bits 32 and Frequency 50 give 1.28+2+1.6=4.88. Write
        // and read values use the matching w and r terms.
        double iccwss_n40 = roundDouble(((cols * icellss_n40 * Twl_openssn40_val / 1000) + (iclkdwvss_n40 + ixdecwss_n40) /Frequency + ((iymuxwss_n40) * bits) /Frequency),3);
        double iccwss_125 = roundDouble(((cols * icellss_125 * Twl_openss125_val / 1000) + (iclkdwvss_125 + ixdecwss_125) /Frequency + ((iymuxwss_125) * bits) /Frequency),3);
        double iccwss_85=roundDouble(((cols * icellss_85 * Twl_openss85_val / 1000) + (iclkdwvss_85 + ixdecwss_85) /Frequency + ((iymuxwss_85) * bits) /Frequency),3);
        double iccrss_n40 = roundDouble(((cols * icellss_n40 * Twl_openssn40_val / 1000) + (iclkdrvss_n40 + ixdecrss_n40) /Frequency + ((iymuxrss_n40) * bits) /Frequency),3);
        double iccrss_125 = roundDouble(((cols * icellss_125 * Twl_openss125_val / 1000) + (iclkdrvss_125 + ixdecrss_125) /Frequency + ((iymuxrss_125) * bits) /Frequency),3);
        double iccrss_85=roundDouble(((cols * icellss_85 * Twl_openss85_val / 1000) + (iclkdrvss_85 + ixdecrss_85) /Frequency + ((iymuxrss_85) * bits) /Frequency),3);
        double iccwtt_25 = roundDouble(((cols * icelltt_25 * Twl_opentt_val / 1000) + (iclkdwvtt_25 + ixdecwtt_25) /Frequency + ((iymuxwtt_25) * bits) /Frequency),3);
        double iccrtt_25 = roundDouble(((cols * icelltt_25 * Twl_opentt_val / 1000) + (iclkdrvtt_25 + ixdecrtt_25) /Frequency + ((iymuxrtt_25) * bits) /Frequency),3);
        double iccwff_n40 = roundDouble(((cols * icellff_n40 * Twl_openffn40_val / 1000) + (iclkdwvff_n40 + ixdecwff_n40) /Frequency + ((iymuxwff_n40) * bits) /Frequency),3);
        double iccwff_0 = roundDouble(((cols * icellff_0 * Twl_openff0_val / 1000) + (iclkdwvff_0 + ixdecwff_0) /Frequency + ((iymuxwff_0) * bits) /Frequency),3);
        double iccwff_125 = roundDouble(((cols * icellff_125 * Twl_openff125_val / 1000) + (iclkdwvff_125 + ixdecwff_125) /Frequency + ((iymuxwff_125) * bits) /Frequency),3);        
        double iccrff_n40 = roundDouble(((cols * icellff_n40 * Twl_openffn40_val / 1000) + (iclkdrvff_n40 + ixdecrff_n40) /Frequency + ((iymuxrff_n40) * bits) /Frequency),3);
        double iccrff_0 = roundDouble(((cols * icellff_0 * Twl_openff0_val / 1000) + (iclkdrvff_0 + ixdecrff_0) /Frequency + ((iymuxrff_0) * bits) /Frequency),3);
        double iccrff_125 = roundDouble(((cols * icellff_125 * Twl_openff125_val / 1000) + (iclkdrvff_125 + ixdecrff_125) /Frequency + ((iymuxrff_125) * bits) /Frequency),3);
        Message.print("\nCalculating Dynamic power ....\n");
        Message.print(" iccwss_n40 = roundDouble(((cols * icellss_n40 * Twl_openssn40_val / 1000) + (iclkdwvss_n40 + ixdecwss_n40) /Frequency + ((iymuxwss_n40) * bits) /Frequency), \n");
        Message.print(iccwss_n40+" "+cols+" "+icellss_n40+" "+Twl_openssn40_val+" "+iclkdwvss_n40+" "+ixdecwss_n40+" "+Frequency+" "+iymuxwss_n40+" "+bits+" "+Frequency+"\n");
        
        Message.print(" iccwss_125 = roundDouble(((cols * icellss_125 * Twl_openss125_val / 1000) + (iclkdwvss_125 + ixdecwss_125) /Frequency + ((iymuxwss_125) * bits) /Frequency), \n");
        Message.print(iccwss_125+" "+cols +" "+icellss_125+" "+Twl_openss125_val+" "+iclkdwvss_125+" "+ixdecwss_125+" "+Frequency+" "+iymuxwss_125+" "+bits+" "+Frequency+"\n");
        Message.print(" iccwss_85 = roundDouble(((cols * icellss_85 * Twl_openss85_val / 1000) + (iclkdwvss_85 + ixdecwss_85) /Frequency + ((iymuxwss_85) * bits) /Frequency), \n");
        Message.print(iccwss_85+" "+cols+" "+icellss_85+" "+Twl_openss85_val+" "+iclkdwvss_85+" "+ixdecwss_85+" "+Frequency+" "+iymuxwss_85+" "+bits+" "+Frequency+"\n");
        
        Message.print(" iccrss_n40 = roundDouble(((cols * icellss_n40 * Twl_openssn40_val / 1000) + (iclkdrvss_n40 + ixdecrss_n40) /Frequency + ((iymuxrss_n40) * bits) /Frequency), \n");
        Message.print(iccrss_n40+" "+cols+" "+icellss_n40+" "+Twl_openssn40_val+" "+iclkdrvss_n40+" "+ixdecrss_n40+" "+Frequency+" "+iymuxrss_n40+" "+bits+" "+Frequency+"\n");
        Message.print(" iccrss_125 = roundDouble(((cols * icellss_125 * Twl_openss125_val / 1000) + (iclkdrvss_125 + ixdecrss_125) /Frequency + ((iymuxrss_125) * bits) /Frequency), \n");
        Message.print(iccrss_125+" "+cols+" "+icellss_125+" "+Twl_openss125_val+" "+iclkdrvss_125+" "+ixdecrss_125+" "+Frequency+" "+iymuxrss_125+" "+bits+" "+Frequency+"\n");
        Message.print(" iccrss_85 = roundDouble(((cols * icellss_85 * Twl_openss85_val / 1000) + (iclkdrvss_85 + ixdecrss_85) /Frequency + ((iymuxrss_85) * bits) /Frequency), \n");
        Message.print(iccrss_85+" "+cols+" "+icellss_85+" "+Twl_openss85_val+" "+iclkdrvss_85+" "+ixdecrss_85+" "+Frequency+" "+iymuxrss_85+" "+bits+" "+Frequency+"\n");
        
        Message.print(" iccwtt_25 = roundDouble(((cols * icelltt_25 * Twl_opentt_val / 1000) + (iclkdwvtt_25 + ixdecwtt_25) /Frequency + ((iymuxwtt_25) * bits) /Frequency), \n");
        Message.print(iccwtt_25+" "+cols+" "+icelltt_25+" "+Twl_opentt_val+" "+iclkdwvtt_25+" "+ixdecwtt_25+" "+Frequency+" "+iymuxwtt_25+" "+bits+" "+Frequency+"\n");
        Message.print(" iccrtt_25 = roundDouble(((cols * icelltt_25 * Twl_opentt_val / 1000) + (iclkdrvtt_25 + ixdecrtt_25) /Frequency + ((iymuxrtt_25) * bits) /Frequency), \n");
        Message.print(iccrtt_25+" "+cols+" "+icelltt_25+" " +Twl_opentt_val+" "+iclkdrvtt_25+" "+ixdecrtt_25+" " + Frequency+" "+iymuxrtt_25+" "+bits+" "+Frequency+"\n");
        
        
        Message.print(" iccwff_n40 = roundDouble(((cols * icellff_n40 * Twl_openffn40_val / 1000) + (iclkdwvff_n40 + ixdecwff_n40) /Frequency + ((iymuxwff_n40) * bits) /Frequency), \n");
        Message.print(iccwff_n40+" "+ cols+" "+icellff_n40+" "+Twl_openffn40_val +" "+iclkdwvff_n40+" "+ixdecwff_n40+" "+Frequency+" "+iymuxwff_n40+" "+bits+" "+Frequency+"\n");        
        Message.print(" iccwff_0 = roundDouble(((cols * icellff_0 * Twl_openff0_val / 1000) + (iclkdwvff_0 + ixdecwff_0) /Frequency + ((iymuxwff_0) * bits) /Frequency), \n");
        Message.print(iccwff_0+" "+cols+" "+icellff_0+" "+Twl_openff0_val+" "+iclkdwvff_0+" "+ixdecwff_0+" "+Frequency+" "+iymuxwff_0+" "+bits+" "+Frequency+"\n");
        Message.print(" iccwff_125 = roundDouble(((cols * icellff_125 * Twl_openff125_val / 1000) + (iclkdwvff_125 + ixdecwff_125) /Frequency + ((iymuxwff_125) * bits) /Frequency), \n");
        Message.print(iccwff_125+" "+cols+" "+icellff_125+" "+ Twl_openff125_val+" "+iclkdwvff_125 +" "+ixdecwff_125+" " +Frequency+" "+iymuxwff_125+" "+bits+" "+Frequency+"\n");
        
        
        Message.print(" iccrff_n40 = roundDouble(((cols * icellff_n40 * Twl_openffn40_val / 1000) + (iclkdrvff_n40 + ixdecrff_n40) /Frequency + ((iymuxrff_n40) * bits) /Frequency), \n");
        Message.print(iccrff_n40+" "+cols+" "+icellff_n40+" "+ Twl_openffn40_val+" "+iclkdrvff_n40+" "+ixdecrff_n40+" "+Frequency+" "+iymuxrff_n40+" "+bits+" "+Frequency+"\n");
        Message.print(" iccrff_0 = roundDouble(((cols * icellff_0 * Twl_openff0_val / 1000) + (iclkdrvff_0 + ixdecrff_0) /Frequency + ((iymuxrff_0) * bits) /Frequency), \n");
        Message.print(iccrff_0+" "+ cols+" "+icellff_0+" "+ Twl_openff0_val+" "+iclkdrvff_0+" "+ixdecrff_0+" "+Frequency+" "+iymuxrff_0+" " + bits+" "+Frequency+"\n");
        Message.print(" iccrff_125 = roundDouble(((cols * icellff_125 * Twl_openff125_val / 1000) + (iclkdrvff_125 + ixdecrff_125) /Frequency + ((iymuxrff_125) * bits) /Frequency), \n");
        Message.print(iccrff_125+" "+cols+" "+icellff_125+" "+ Twl_openff125_val+" "+iclkdrvff_125+" " +ixdecrff_125+" "+Frequency+" "+iymuxrff_125+" "+bits+" "+Frequency+"\n");
        Message.print("\nCalculating Dynamic power Done\n");
        
        // Standby per corner: (cell*words*bits + clock off + decoder off*rows + ymux
        // off/ioarray*bits) times the corner voltage (1.35, 1.5 or 1.65, as in the keys), divided
        // by 1000 and rounded to 6 places.
        double isbss_n40=roundDouble((isbcellss_n40*words*bits+isbclkdrvss_n40+isbxdecss_n40*rows + (isbymuxoffss_n40/ioarray)*bits)*1.35/1000, 6);
        double isbss_125=roundDouble((isbcellss_125*words*bits+isbclkdrvss_125+isbxdecss_125*rows + (isbymuxoffss_125/ioarray)*bits)*1.35/1000, 6);
        double isbss_85=roundDouble((isbcellss_85*words*bits+isbclkdrvss_85+isbxdecss_85*rows + (isbymuxoffss_85/ioarray)*bits)*1.35/1000, 6);
        double isbtt_25=roundDouble((isbcelltt_25*words*bits+isbclkdrvtt_25+isbxdectt_25*rows + (isbymuxofftt_25/ioarray)*bits)*1.5/1000, 6);
        double isbff_n40=roundDouble((isbcellff_n40*words*bits+isbclkdrvff_n40+isbxdecff_n40*rows + (isbymuxoffff_n40/ioarray)*bits)*1.65/1000, 6);
        double isbff_125=roundDouble((isbcellff_125*words*bits+isbclkdrvff_125+isbxdecff_125*rows + (isbymuxoffff_125/ioarray)*bits)*1.65/1000, 6);
        double isbff_0=roundDouble((isbcellff_0*words*bits+isbclkdrvff_0+isbxdecff_0*rows + (isbymuxoffff_0/ioarray)*bits)*1.65/1000, 6);
        Message.print("\nCalculating Standby power ....\n");
        Message.print(" isbss_n40 = roundDouble(((isbcellss_n40 * words * bits) + isbclkdrvss_n40 + (isbxdecss_n40 * rows) + (isbymuxoffss_n40/ioarray) * bits) * 1.35 / 1000\n");
        Message.print(isbss_n40+" "+isbcellss_n40+" "+words+" "+bits+" "+isbclkdrvss_n40+" "+isbxdecss_n40+" "+rows+" "+isbymuxoffss_n40+" "+ioarray+" "+bits+"\n");
        Message.print(" isbss_125 = roundDouble(((isbcellss_125 * words * bits) + isbclkdrvss_125 + (isbxdecss_125 * rows) + (isbymuxoffss_125/ioarray) * bits) * 1.35 / 1000\n");
        Message.print(isbss_125+" "+isbcellss_125+" "+words+" "+bits+" "+isbclkdrvss_125+" "+isbxdecss_125+" "+rows+" "+isbymuxoffss_125+" "+ioarray+" "+bits+"\n");
        Message.print(" isbss_85 = roundDouble(((isbcellss_85 * words * bits) + isbclkdrvss_85 + (isbxdecss_85 * rows) + (isbymuxoffss_85/ioarray) * bits) * 1.35 / 1000\n");
        Message.print(isbss_85+" "+isbcellss_85+" "+words+" "+bits+" "+isbclkdrvss_85+" "+isbxdecss_85+" "+rows+" "+isbymuxoffss_85+" "+ioarray+" "+bits+"\n");
        Message.print(" isbtt_25 = roundDouble(((isbcelltt_25 * words * bits) + isbclkdrvtt_25 + (isbxdectt_25 * rows) + (isbymuxofftt_25/ioarray) * bits) * 1.5 / 1000\n");
        Message.print(isbtt_25+" "+isbcelltt_25+" "+words+" "+bits+" "+isbclkdrvtt_25+" "+isbxdectt_25+" "+rows+" "+isbymuxofftt_25+" "+ioarray+" "+bits+"\n");
        Message.print(" isbff_n40 = roundDouble(((isbcellff_n40 * words * bits) + isbclkdrvff_n40 + (isbxdecff_n40 * rows) + (isbymuxoffff_n40/ioarray) * bits) * 1.65 / 1000\n");
        Message.print(isbff_n40+" "+isbcellff_n40+" "+words+" "+bits+" "+isbclkdrvff_n40+" "+isbxdecff_n40+" "+rows+" "+isbymuxoffff_n40+" "+ioarray+" "+bits+"\n");
        Message.print(" isbff_125 = roundDouble(((isbcellff_125 * words * bits) + isbclkdrvff_125 + (isbxdecff_125 * rows) + (isbymuxoffff_125/ioarray) * bits) * 1.65 / 1000\n");
        Message.print(isbff_125+" "+isbcellff_125+" "+words+" "+bits+" "+isbclkdrvff_125+" "+isbxdecff_125+" "+rows+" "+isbymuxoffff_125+" "+ioarray+" "+bits+"\n");
        Message.print(" isbff_0 = roundDouble(((isbcellff_0 * words * bits) + isbclkdrvff_0 + (isbxdecff_0 * rows) + (isbymuxoffff_0/ioarray) * bits) * 1.65 / 1000\n");
        Message.print(isbff_0+" "+isbcellff_0+" "+words+" "+bits+" "+isbclkdrvff_0+" "+isbxdecff_0+" "+rows+" "+isbymuxoffff_0+" "+ioarray+" "+bits+"\n");
        Message.print("\nCalculating Standby power Done\n");
        
        Params param=null;
        // Non-SRAM types use the Params constructor that also takes the seven delays.
        if (!isSRAM()){
            param=new Params(tass40_r,tass125_r,tass85_r,
                    tass40_f,tass125_f,tass85_f,
                    tatt_r,tatt_f,taff40_r,taff40_f,
                    taff0_r,taff0_f,
                    taff125_r,taff125_f,
                    tass40,tass125,tass85,
                    tatt,taff40,taff125,taff0,
                    iccwss_n40,iccwss_125,iccwss_85,iccrss_125,iccrss_85,iccrss_n40,iccwtt_25,
                    iccrtt_25,iccwff_n40,iccrff_n40,iccwff_0,iccrff_0,iccwff_125,iccrff_125,
                    isbss_n40, isbss_125,isbss_85,isbtt_25,isbff_0,isbff_n40,isbff_125,
                    tccss40,tccss125,tccss85,tcctt,tccff125,tccff0,tccff40,
                    Tdelayff125, Tdelayff0, Tdelayff40, Tdelayss125,Tdelayss85, Tdelayss40, Tdelaytt,prefix);
        }
        else{
            param=new Params(tass40_r,tass125_r,tass85_r,
            tass40_f,tass125_f,tass85_f,
            tatt_r,tatt_f,taff40_r,taff40_f,
            taff0_r,taff0_f,
            taff125_r,taff125_f,
            tass40,tass125,tass85,
            tatt,taff40,taff125,taff0,
            iccwss_n40,iccwss_125,iccrss_125,iccwss_85,iccrss_85,iccrss_n40,iccwtt_25,
            iccrtt_25,iccwff_n40,iccrff_n40,iccwff_0,iccrff_0,iccwff_125,iccrff_125,
            isbss_n40, isbss_125,isbss_85,isbtt_25,isbff_0,isbff_n40,isbff_125,
            tccss40,tccss125,tccss85,tcctt,tccff125,tccff0,tccff40,prefix);
        }
        
        // Clock high and low widths are passed in through this setter, not through the
        // constructor.
        param.setTclkHL( tclkhss_n40, tclkhss_125, tclkhss_85, tclkhtt_25,
                     tclkhff_n40, tclkhff_0, tclkhff_125, tclklss_n40,
                     tclklss_125, tclklss_85, tclkltt_25, tclklff_n40,
                     tclklff_0, tclklff_125);
        // One lib table per corner and edge, each shifted so its top-left equals that corner's Ta
        // string from Params; a sheet without the ta anchor stores null.
        Final_Data.put("ltrssn40",popLibTable(param.getTarss_n40(),"rise","ss_1.35_-40"));
        Final_Data.put("ltfssn40",popLibTable(param.getTafss_n40(),"fall","ss_1.35_-40"));
        Final_Data.put("ltrss125",popLibTable(param.getTarss_125(),"rise","ss_1.35_125"));
        Final_Data.put("ltfss125",popLibTable(param.getTafss_125(),"fall","ss_1.35_125"));
        Final_Data.put("ltrss85",popLibTable(param.getTarss_85(),"rise","ss_1.35_85"));
        Final_Data.put("ltfss85",popLibTable(param.getTafss_85(),"fall","ss_1.35_85"));
        Final_Data.put("ltrff125",popLibTable(param.getTarff_125(),"rise","ff_1.65_125"));
        Final_Data.put("ltfff125",popLibTable(param.getTafff_125(),"fall","ff_1.65_125"));
        Final_Data.put("ltrffn40",popLibTable(param.getTarff_n40(),"rise","ff_1.65_-40"));
        Final_Data.put("ltfffn40",popLibTable(param.getTafff_n40(),"fall","ff_1.65_-40"));
        Final_Data.put("ltrff0",popLibTable(param.getTarff_0(),"rise","ff_1.65_0"));
        Final_Data.put("ltfff0",popLibTable(param.getTafff_0(),"fall","ff_1.65_0"));
        Final_Data.put("ltrtt25",popLibTable(param.getTartt_25(),"rise","tt_1.5_25"));
        Final_Data.put("ltftt25",popLibTable(param.getTaftt_25(),"fall","tt_1.5_25"));
        
        Final_Data.put("param", param);
        // The same Params cycle getters are read with 1 for min_period and with 0.8 for tcyc.
        Final_Data.put("min_period_ff0", param.getTcycff_0(1));
        Final_Data.put("min_period_ffn40", param.getTcycff_n40(1));
        Final_Data.put("min_period_ff125", param.getTcycff_125(1));
        Final_Data.put("min_period_ssn40", param.getTcycss_n40(1));
        Final_Data.put("min_period_ss125", param.getTcycss_125(1));
        Final_Data.put("min_period_ss85", param.getTcycss_85(1));
        Final_Data.put("min_period_tt25", param.getTcyctt_25(1));
        Final_Data.put("tcyc_ssn40",param.getTcycss_n40(0.8));
        Final_Data.put("tcyc_ss125", param.getTcycss_125(0.8));
        Final_Data.put("tcyc_ss85", param.getTcycss_85(0.8));
        Final_Data.put("tcyc_ff0", param.getTcycff_0(0.8));
        Final_Data.put("tcyc_ffn40", param.getTcycff_n40(0.8));
        Final_Data.put("tcyc_ff125", param.getTcycff_125(0.8));
        Final_Data.put("tcyc_tt25", param.getTcyctt_25(0.8));
        
        // hold_setup has to run before get_table, which reads the fall and rise maps it fills as
        // well as the param stored above.
        hold_setup("hold");
        hold_setup("setup");
        get_tran();
        get_table();
        
    }
    
    /**
     * Assembles two tables over six corners in the fixed order ss -40, ss 125, ff -40, ff 0, ff
     * 125, tt 25 (ss 85 is left out). data holds rows of a label plus six values; pdf_data holds
     * rows of key, description and six value/blank pairs.
     */
    void get_table(){
        // Row capacity of pdf_data; 2*pins+3 rows get filled, and any extra row stays an array of
        // null strings.
        int dp_pdf_data_row=11;
        if(isdp()){
            if(bitwrite){
               dp_pdf_data_row=14; 
            }else{
               dp_pdf_data_row=13;
            }
        }else{
             if(bitwrite)
                dp_pdf_data_row=13;
            else
                dp_pdf_data_row=11;
        }
        Object data[][]=new Object[21][7];
        String pdf_data[][]=new String[dp_pdf_data_row][14];
        String corner[]={"ss_1.35_-40","ss_1.35_125","ff_1.65_-40","ff_1.65_0","ff_1.65_125","tt_1.5_25"};
        String pins[]={"_address","_data","_wen","_cen"};
        // sk shifts rows 14..20 so the clock rows start at 6+2*pins: 4 pins give 14, 3 pins give
        // 12 with sk=-2, 2 pins give 10 with sk=-4, and 5 pins give 16 with sk=2.
        int sk=0 ;
        if(is2p()){
            sk=-2;
            data=new Object[19][7];
            pdf_data=new String[dp_pdf_data_row][12];
            pins= new String[]{"_address","_data","_cen"};
        }
        // Checked after is2p, so a non-SRAM type overrides the 2p layout.
        if(!isSRAM()){
            sk=-4;
            data=new Object[15][7];
            pdf_data=new String[dp_pdf_data_row][9];
            pins= new String[]{"_address","_cen"};
        }
        if(bitwrite && isSRAM()){
            sk=2;
            data=new Object[23][7];
            pins= new String[]{"_address","_data","_bwen","_wen","_cen"};
            // For a prefix containing this literal, bit-write keeps four pins without _wen and the
            // standard 21-row layout.
            if(prefix.contains("S55NLLG2PH")){
                sk=0;
                data=new Object[21][7];
                pins= new String[]{"_address","_data","_bwen","_cen"};
            }
        }
        
        // Rows 0..5 are fixed: voltage, temperature, size, cycle and Ta; rows 6 onward hold the
        // hold/setup pair of each pin.
        data[0]=new Object[]{"volt",1.35,1.35,1.65,1.65,1.65,1.5};
        data[1]=new Object[]{"temp(C)",-40,125,-40,0,125,25};
        data[2]=new Object[]{"dx (um)",chipx,chipx,chipx,chipx,chipx,chipx};
        data[3]=new Object[]{"dy (um)",chipy,chipy,chipy,chipy,chipy,chipy};
        // Factor 1 matches the min_period values stored in Final_Data.
        data[4]=new Object[]{"Tcyc(ns)",
                        ((Params)Final_Data.get("param")).getTcycss_n40(1),
                        ((Params)Final_Data.get("param")).getTcycss_125(1),
                        ((Params)Final_Data.get("param")).getTcycff_n40(1),
                        ((Params)Final_Data.get("param")).getTcycff_0(1),
                        ((Params)Final_Data.get("param")).getTcycff_125(1),
                        ((Params)Final_Data.get("param")).getTcyctt_25(1)
                        };
        // Index 2 is the ss 125 column, since index 0 is the label.
        Final_Data.put("Tcyc", data[4][2]);
        data[5]=new Object[]{"Ta",
                            ((Params)Final_Data.get("param")).getTass_n40(),
                            ((Params)Final_Data.get("param")).getTass_125(),
                            ((Params)Final_Data.get("param")).getTaff_n40(),
                            ((Params)Final_Data.get("param")).getTaff_0(),
                            ((Params)Final_Data.get("param")).getTaff_125(),
                            ((Params)Final_Data.get("param")).getTatt_25()
                            };
        Final_Data.put("Ta", data[5][2]);
        data[14+sk]=new Object[]{"Tckh",
                            ((Params)Final_Data.get("param")).getTclkhss_n40()+"",
                            ((Params)Final_Data.get("param")).getTclkhss_125()+"",
                            ((Params)Final_Data.get("param")).getTclkhff_n40()+"",
                            ((Params)Final_Data.get("param")).getTclkhff_0()+"",
                            ((Params)Final_Data.get("param")).getTclkhff_125()+"",
                            ((Params)Final_Data.get("param")).getTclkhtt_25()+""
                            };
        data[15+sk]=new Object[]{"Tckl",
                            ((Params)Final_Data.get("param")).getTclklss_n40()+"",
                            ((Params)Final_Data.get("param")).getTclklss_125()+"",
                            ((Params)Final_Data.get("param")).getTclklff_n40()+"",
                            ((Params)Final_Data.get("param")).getTclklff_0()+"",
                            ((Params)Final_Data.get("param")).getTclklff_125()+"",
                            ((Params)Final_Data.get("param")).getTclkltt_25()+""
                            };
        data[16+sk]=new Object[]{"Tckr","1.500","1.500","0.750","0.750","0.750","1.000"};
        // Index 3 is the ff -40 column.
        Final_Data.put("Tckh", data[14+sk][3]);
        Final_Data.put("Tckl", data[15+sk][3]);
        Final_Data.put("Tckr", data[16+sk][3]);
        // SRAM types get icc, iccr, iccw and isb rows; other types get only iccr and isb, which
        // fits their 15-row array with sk=-4.
        if(isSRAM()){
            data[17+sk]=new Object[]{"icc",
                            ((Params)Final_Data.get("param")).getIccss_n40(),
                            ((Params)Final_Data.get("param")).getIccss_125(),
                            ((Params)Final_Data.get("param")).getIccff_n40(),
                            ((Params)Final_Data.get("param")).getIccff_0(),
                            ((Params)Final_Data.get("param")).getIccff_125(),
                            ((Params)Final_Data.get("param")).getIcctt_25()
                            };
            data[18+sk]=new Object[]{"iccr",
                            ((Params)Final_Data.get("param")).getIccrss_n40(),
                            ((Params)Final_Data.get("param")).getIccrss_125(),
                            ((Params)Final_Data.get("param")).getIccrff_n40(),
                            ((Params)Final_Data.get("param")).getIccrff_0(),
                            ((Params)Final_Data.get("param")).getIccrff_125(),
                            ((Params)Final_Data.get("param")).getIccrtt_25()
                            };
            data[19+sk]=new Object[]{"iccw",
                            ((Params)Final_Data.get("param")).getIccwss_n40(),
                            ((Params)Final_Data.get("param")).getIccwss_125(),
                            ((Params)Final_Data.get("param")).getIccwff_n40(),
                            ((Params)Final_Data.get("param")).getIccwff_0(),
                            ((Params)Final_Data.get("param")).getIccwff_125(),
                            ((Params)Final_Data.get("param")).getIccwtt_25()
                            };
            data[20+sk]=new Object[]{"isb(mW)",
                            ((Params)Final_Data.get("param")).getIsbss_n40(),
                            ((Params)Final_Data.get("param")).getIsbss_125(),
                            ((Params)Final_Data.get("param")).getIsbff_n40(),
                            ((Params)Final_Data.get("param")).getIsbff_0(),
                            ((Params)Final_Data.get("param")).getIsbff_125(),
                            ((Params)Final_Data.get("param")).getIsbtt_25()
                            };
        }else{
            data[17+sk]=new Object[]{"iccr",
                            ((Params)Final_Data.get("param")).getIccrss_n40(),
                            ((Params)Final_Data.get("param")).getIccrss_125(),
                            ((Params)Final_Data.get("param")).getIccrff_n40(),
                            ((Params)Final_Data.get("param")).getIccrff_0(),
                            ((Params)Final_Data.get("param")).getIccrff_125(),
                            ((Params)Final_Data.get("param")).getIccrtt_25()
                            };
            data[18+sk]=new Object[]{"isb(mW)",
                            ((Params)Final_Data.get("param")).getIsbss_n40(),
                            ((Params)Final_Data.get("param")).getIsbss_125(),
                            ((Params)Final_Data.get("param")).getIsbff_n40(),
                            ((Params)Final_Data.get("param")).getIsbff_0(),
                            ((Params)Final_Data.get("param")).getIsbff_125(),
                            ((Params)Final_Data.get("param")).getIsbtt_25()
                            };
        }
        String fr="",cc="";
        String tmp_hold[]=new String[6];
        String tmp_setup[]=new String[6];
        String pdf_hold[]=new String[12];
        String pdf_setup[]=new String[12];
        int data_index=6,pdf_index=0;
        // Each pin adds a hold row and then a setup row to data, and a setup row and then a hold
        // row to pdf_data.
        for (String p:pins){
            int index1=0,index2=0,pdf_index1=0,pdf_index2=0;
            // Maps the pin suffix to the short code used in row labels; _address gives a, so its
            // rows are Tah and Tas.
            if(p.contains("_address"))
                cc="a";
            else if(p.contains("_data"))
                cc="d";
            else if (p.contains("_wen"))
                cc="w";
            else if (p.contains("_bwen"))
                cc="bw";
            else if(p.contains("_cen"))
                cc="c";
            else 
                cc="null";
            // For each corner, scans all fall keys for those naming the table kind, the corner and
            // the raw pin; with one match per corner, values land in corner order. Each fall key
            // needs its _rise twin in the rise map, or parseDouble(null) throws
            // NullPointerException.
            for (String c:corner){
                Set<String> keys=Table_Pdf_Data_fall.keySet();
                Iterator<String> it_keys=keys.iterator();
                while(it_keys.hasNext()){
                    String rr=it_keys.next();
                    if(rr.contains("hold_table") && rr.contains(c) && rr.contains(p) ){
                        fr=rr.replace("_fall","_rise");
                        String s1=(String)Table_Pdf_Data_fall.get(rr);
                        double d1 = Double.parseDouble(s1);
                        String s2=(String)Table_Pdf_Data_rise.get(fr);
                        double d2 = Double.parseDouble(s2);
                        // Keeps the larger of fall and rise, formatted to three decimals.
                        if (d1>d2){
                            tmp_hold[index1++]=df.format(d1);
                        }else{
                            tmp_hold[index1++]=df.format(d2);
                        }
                    }
                    else if(rr.contains("setup_table") && rr.contains(c) && rr.contains(p)){
                        fr=rr.replace("_fall","_rise");
                        String s1=(String)Table_Pdf_Data_fall.get(rr);
                        double d1 = Double.parseDouble(s1);
                        String s2=(String)Table_Pdf_Data_rise.get(fr);
                        double d2 = Double.parseDouble(s2);
                        if (d1>d2){
                            tmp_setup[index2++]=df.format(d1);
                        }else{
                            tmp_setup[index2++]=df.format(d2);
                        }
                    }
                    // pdf entries add a blank after each value, filling 12 slots for six corners.
                    if(rr.contains("hold_pdf") && rr.contains(c) && rr.contains(p) ){
                        fr=rr.replace("_fall","_rise");
                        String s1=(String)Table_Pdf_Data_fall.get(rr);
                        double d1 = Double.parseDouble(s1);
                        String s2=(String)Table_Pdf_Data_rise.get(fr);
                        double d2 = Double.parseDouble(s2);
                        if (d1>d2){
                            pdf_hold[pdf_index1++]=df.format(d1);
                            pdf_hold[pdf_index1++]="";
                        }else{
                            pdf_hold[pdf_index1++]=df.format(d2);
                            pdf_hold[pdf_index1++]="";
                        }
                    }
                    else if(rr.contains("setup_pdf") && rr.contains(c) && rr.contains(p)){
                        fr=rr.replace("_fall","_rise");
                        String s1=(String)Table_Pdf_Data_fall.get(rr);
                        double d1 = Double.parseDouble(s1);
                        String s2=(String)Table_Pdf_Data_rise.get(fr);
                        double d2 = Double.parseDouble(s2);
                        if (d1>d2){
                            pdf_setup[pdf_index2++]=df.format(d1);
                            pdf_setup[pdf_index2++]="";
                        }else{
                            pdf_setup[pdf_index2++]=df.format(d2);
                            pdf_setup[pdf_index2++]="";
                        }
                    }
                }
            }
            data[data_index++]= add(cc,"h",tmp_hold);
            data[data_index++]= add(cc,"s",tmp_setup);
            pdf_data[pdf_index++]=add_pdf_data(cc,"s","Setup",pdf_setup);
            pdf_data[pdf_index++]=add_pdf_data(cc,"h","Hold",pdf_hold);
            // Fresh arrays keep one pin's values from leaking into the next pin's rows.
            tmp_hold=new String[6];
            tmp_setup=new String[6];
            pdf_hold=new String[12];
            pdf_setup=new String[12];
        }
        // Clock rows follow the pin rows, and the Params getters supply their values as strings.
        pdf_data[pdf_index++]=new String[]{"Tckh","Clock High",
                            ((Params)Final_Data.get("param")).getTclkhss_n40(),"",
                            ((Params)Final_Data.get("param")).getTclkhss_125(),"",
                            ((Params)Final_Data.get("param")).getTclkhff_n40(),"",
                            ((Params)Final_Data.get("param")).getTclkhff_0(),"",
                            ((Params)Final_Data.get("param")).getTclkhff_125(),"",
                            ((Params)Final_Data.get("param")).getTclkhtt_25(),""
                            };
        pdf_data[pdf_index++]=new String[]{"Tckl","Clock Low",
                            ((Params)Final_Data.get("param")).getTclklss_n40(),"",
                            ((Params)Final_Data.get("param")).getTclklss_125(),"",
                            ((Params)Final_Data.get("param")).getTclklff_n40(),"",
                            ((Params)Final_Data.get("param")).getTclklff_0(),"",
                            ((Params)Final_Data.get("param")).getTclklff_125(),"",
                            ((Params)Final_Data.get("param")).getTclkltt_25(),""
                            };
        // Fixed clock rise skew values, with single spaces as the blank slots.
        pdf_data[pdf_index++]=new String[]{"Tckr","Clock Rise Skew","1.500"," ","1.500"," ","0.750"," ","0.750"," ","0.750"," ","1.000"," "};
        
        Final_Data.put("datatable",data);
        Final_Data.put("pdftable",pdf_data);
    }
    
    /**
     * Returns a 7-entry row: the label "T"+cc+hs, then the six corner values. It also records the
     * ss 125 value (data[1]) in Final_Data under names such as Tah or Tds. A cc of "null" gets a
     * row but no Final_Data key.
     */
    String[] add(String cc,String hs,String[] data){
        String[] newarray=new String[7];
        newarray[0]="T"+cc+hs;
        System.arraycopy(data, 0, newarray, 1, 6);
        if(cc=="a" &&hs=="h")
            Final_Data.put("Tah", data[1]);
        else if(cc=="a"&&hs=="s")
            Final_Data.put("Tas", data[1]);
        else if(cc=="c" &&hs=="h")
            Final_Data.put("Tch", data[1]);
        else if(cc=="c" &&hs=="s")
            Final_Data.put("Tcs", data[1]);
        else if(cc=="w" &&hs=="h")
            Final_Data.put("Twh", data[1]);
        else if(cc=="w" &&hs=="s")
            Final_Data.put("Tws", data[1]);
        else if(cc=="bw" &&hs=="h")
            Final_Data.put("Tbwh", data[1]);
        else if(cc=="bw" &&hs=="s")
            Final_Data.put("Tbws", data[1]);
        else if(cc=="d" &&hs=="h")
            Final_Data.put("Tdh", data[1]);
        else if(cc=="d" &&hs=="s")
            Final_Data.put("Tds", data[1]);
        return newarray;
    }
    
    /**
     * Returns a 14-entry pdf row: the key "T"+cc+s, a readable description, then the 12
     * value/blank slots. An unknown cc leaves the description null.
     */
    String[] add_pdf_data(String cc,String s,String hs,String[] data){
        String[] newarray=new String[14];
        newarray[0]="T"+cc+s;
        if(cc.equals("a")){
            newarray[1]="Address " + hs;
        }else if(cc.equals("d")){
            newarray[1]="Data "+ hs;
        }else if(cc.equals("c")){
            newarray[1]="Chip Enable "+hs;
        }else if (cc.equals("w")){
            newarray[1]="Write Enable "+hs;
        }else if (cc.equals("bw")){
            newarray[1]="Bit-write Enable "+hs;
        }
        System.arraycopy(data, 0, newarray, 2, 12);
        return newarray;
    }
}
