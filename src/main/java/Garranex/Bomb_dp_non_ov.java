/*
 * Builds timing and power figures for a memory of `words` × `bits` with column mux `ymux`. It
 * reads a per-prefix spreadsheet workbook through jxl and interpolates the workbook's tables.
 * Subclasses supply the memory kind, margins, frequency, I/O count and row/column breakpoints
 * through the abstract hooks that the constructor and `Ca_ta_power_data` call. Callers set
 * `prefix`, `s1s0`, `s3s2` and the chip size, then call `getDataBase` and then `get_DataMap`. Each
 * sheet reader stores raw values in `DataMap`, and `Ca_ta_power_data` combines them into access
 * times, currents and tables in `Final_Data`. The current `sheet`, `rowinc`, `colinc`, `maxCol`
 * and `minCol` are state shared between the readers, so their call order matters.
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
 * The maps are raw `HashMap`s holding mixed value types, so every read from `DataMap` or
 * `Final_Data` casts to the type that the matching reader stored.
 */
abstract public class Bomb_dp_non_ov{
    
    /**
     * `maxCol` is the smallest power of two, at least 2, that is not below `bits`. `minCol` is the
     * next lower power, or `maxCol` itself when `bits` is a power of two. Both are set in
     * `get_emclk_sack1_wl_open` and read by `Ca_ta_power_data` to blend two tables. `maxCol` is
     * never reset, so on the second reader call the loop starts from the first result and leaves
     * it unchanged.
     */
    private int maxCol=0;
    private int minCol=0;
    Workbook wb;
    Sheet sheet;
    /**
     * `s1s0` picks the row block read from `clk_emclk` and `delay`, and it forms the power setting
     * together with `s3s2`. `s3s2` also picks the label row in `emclk_sack1` and `wl_open`. Both
     * default to 0, so they must be set before `get_DataMap` if another setting is wanted.
     */
    int s1s0,s3s2;
    public int ymux,words,bits;
    /**
     * Both are derived once in the constructor: `rows = words/ymux` with integer division, and
     * `cols = bits*ymux`. For example, `words` 1000 and `ymux` 16 give `rows` 62. `rows` drives
     * the ymux-specific Ta additions and the standby xdec term. `cols` scales the cell term of
     * every dynamic current.
     */
    int rows,cols;
    /**
     * `prefix` names the workbook file and resource, is passed into `Params`, and is tested by
     * `get_table`'s bitwrite branch. It must therefore be set before `getDataBase`.
     */
    String prefix;
    /**
     * When true on an SRAM, `get_table` adds a `bwen` pin. This grows the data table and uses the
     * larger pdf row counts.
     */
    public boolean bitwrite=false;
    double chipx,chipy;
    
    /**
     * These hold distinct breakpoint values read from column 1 of the first sheet that needs them,
     * and they are reused by every later reader. `rowinc` is filled by the `clk_emclk` or
     * `emclk_sack1`/`wl_open` reader, and `colinc` by `sack1_q`. A reader skips reading once its
     * list is non-empty.
     */
    ArrayList<Double> colinc = new ArrayList();
    ArrayList<Double> rowinc = new ArrayList();
    
    /**
     * `DataMap` holds raw sheet values under `<sheet>_<corner header>` plus a suffix such as
     * `_tqf`, `_max` or a power name. Values are `double[]` for interpolation tables and `Double`
     * for single values. `Final_Data` collects every computed result and is the map that
     * `get_DataMap` returns.
     */
    HashMap DataMap = new HashMap();
    HashMap Final_Data = new HashMap();
    /**
     * Both maps are filled by `hold_setup`, keyed by its `table_` and `pdf_` keys: pins whose
     * names contain `_fall` go to the fall map, and `_rise` pins go to the rise map. `get_table`
     * walks the fall map and looks up each key's `_rise` twin in the rise map.
     */
    HashMap Table_Pdf_Data_fall = new HashMap();
    HashMap Table_Pdf_Data_rise = new HashMap();
  
    /**
     * `Locale.ROOT` keeps `.` as the decimal separator, which matters because the formatted
     * strings are parsed back with `Double.parseDouble` in `popLibTable` and `get_table`. With
     * three decimals, 1.23456 becomes "1.235".
     */
    DecimalFormat df = new DecimalFormat("###0.000", DecimalFormatSymbols.getInstance(Locale.ROOT));
    
    public static boolean SRAM=true;
    
    /**
     * `Frequency` divides the clock, xdec and ymux terms of every dynamic current, and
     * `setFrequency` may replace the default of 50. At 0 those terms become infinite or NaN.
     */
    public int Frequency=50;
    
    /**
     * These defaults hold unless the constructor's subclass setters change them. A delay margin of
     * 0 makes every non-SRAM delay 0. A Ta margin of 1 leaves access times unscaled. An xdec
     * margin of 1 leaves standby xdec current undivided. Setup and hold margins of 0 add nothing
     * in `hold_setup`.
     */
    double delay_margin_ff=0, delay_margin_ss=0, delay_margin_tt=0;
    double ta_margin_ff=1, ta_margin_ss=1, ta_margin_tt=1;
    double xdec_margin=1;
    double setup_margin_ff=0, setup_margin_ss=0, setup_margin_tt=0;
    double hold_margin_ff=0, hold_margin_ss=0, hold_margin_tt=0;
    /**
     * `ioarray` divides the ymux write, read and off currents to give per-I/O values, and
     * `setIoarray` may change it. At 0 those terms become infinite or NaN.
     */
    int ioarray=32;   
    
    
    /**
     * The abstract setters run inside this constructor, before any subclass field initializers.
     * Values they store in this class's fields persist, but subclass fields assigned by them would
     * be reset afterwards by the subclass's own initializers. `rows` and `cols` are computed
     * first, so the setters can already read them.
     */
    public Bomb_dp_non_ov(int words,int ymux,int bits){
        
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
    
    public void setS1S0(int s1s0) {
        this.s1s0 = s1s0;
    }
    
    public void setS3S2(int s3s2) {
        this.s3s2 = s3s2;
    }    
    
    /**
     * `chipx` and `chipy` are copied into the dx and dy rows of `get_table`'s data table for all
     * six corners.
     */
    public void setChipSize(double chipx,double chipy){
        this.chipx=chipx;
        this.chipy=chipy;
    }
    
    /**
     * `isSRAM` chooses between the non-SRAM path (delay sheet, address and cen pins only, `Params`
     * with delays) and the SRAM path. `isdp` and `is2p` make tcc equal Ta and select the table
     * shapes in `get_table`.
     */
    abstract boolean isSRAM();
    abstract boolean isdp();
    abstract boolean is2p();
    /**
     * The constructor calls each of these setters once, starting with `setMemType` and ending with
     * `setSetupHoldMargin`. Their effect reaches this class through the margin, frequency and
     * ioarray fields that are read later.
     */
    abstract void setMemType();    
    abstract void setDelayMargin();
    abstract void setSetupHoldMargin();
    abstract void setTaMargin();
    abstract void setXdecMargin();
    abstract void setFrequency();
    abstract void setIoarray();
    
    
   
    /**
     * `Message.on` is a static flag, so this setting applies to every instance and not only this
     * one.
     */
    public void printProcess(boolean b){
        Message.on=b;
    }
    
    
    // Loads the workbook from libpath, falling back to the bundled resource
    public void getDataBase(String libpath){
        try{
        // `libpath` is concatenated as is, so it must end with a path separator. If `prefix` is
        // still null, the name becomes "null_Crit_en".
        String datapath = libpath+"reffile/"+prefix+"_Crit_en";
        
        File f = new File(datapath);
        
        // A file under `libpath` takes priority; otherwise the same name is loaded from the
        // classpath under /reffile/.
        if (f.exists())
            wb = Workbook.getWorkbook(f);
        else
            wb = Workbook.getWorkbook(getClass().getResourceAsStream("/reffile/"+prefix+"_Crit_en"));
       
      }catch(Exception e){
            // Any exception while opening, including an unreadable workbook or a missing resource,
            // ends the JVM with status 1. Callers therefore never continue with `wb` unset by this
            // method.
            System.out.println("Error: not find DataBase!");
            e.printStackTrace();
            System.exit(1);
       }
        
    }
    
    
    /**
     * Order matters here. `clk_emclk` fills `rowinc`, `sack1_q` fills `colinc`, the `emclk_sack1`
     * call sets `maxCol` and `minCol`, and `power` fills the current values. All of this happens
     * before `Ca_ta_power_data` reads them from `DataMap`. The same `Final_Data` map is returned
     * on every call and keeps accumulating entries.
     */
    public HashMap get_DataMap()throws IOException{
     
     get_clk_emclk("clk_emclk");
     if(!isSRAM()){
         // Only non-SRAM memories read the delay sheet, which matches `Ca_ta_power_data` reading
         // the `delay_` keys only when `isSRAM` is false.
         get_delay(); //non-SRAM delays
     }
     get_sack1_q();
     // Both sheets share one reader. The first call computes `maxCol` and `minCol`, and the second
     // finds them already set.
     get_emclk_sack1_wl_open("emclk_sack1");
     get_emclk_sack1_wl_open("wl_open");
     get_power();   
     Ca_ta_power_data(); 
     return Final_Data;   
        
    }
      
    /**
     * Walks down column `start_col` from `start_row`, parsing each cell and appending it only if
     * not already present. For example, cells 64, 128, 128, 256 yield [64, 128, 256]. The walk
     * stops at an empty cell, at a cell containing "row", or when jxl's `getCell` runs past the
     * sheet end and throws `ArrayIndexOutOfBoundsException`, which is caught. Any other
     * non-numeric text throws `NumberFormatException` to the caller.
     */
    void get_rowcolinc(ArrayList<Double> rcinc, int start_col, int start_row){
        try{
          while(true){
            Cell cell = sheet.getCell(start_col,start_row++);
            String content = cell.getContents();
            if ( content.equals("") || content.contains("row") || content==null ) break;
            double d = Double.parseDouble(content);
            if(!(rcinc.contains(d))){
                
                rcinc.add(d);
                Message.print((d)+" ");
            }
        }
      }catch(ArrayIndexOutOfBoundsException ex){
      } 
        
    }
     
    /**
     * Reads one delay per corner and always locates the "Y16" label, whatever `ymux` is. Corner
     * blocks are 3 columns apart, with the header at row gr+1 and the value one column right at
     * row gr+3+2*`s1s0`; for example, `s1s0` = 1 reads row gr+5. Values are multiplied by 1e9 and
     * stored as `Double` under `delay_<header>`.
     */
    public void get_delay(){
        String _class="delay";
        
        sheet = wb.getSheet(_class);
        Cell cell = sheet.findCell("Y16");
        if ( cell == null )
            return;
        int gr = cell.getRow();
        int gc = sheet.getColumns();                
        for(int m=0;m<gc;m+=3){
            cell = sheet.getCell(m,gr+1);
            String content = cell.getContents();
            String key = _class+"_"+content;
            cell = sheet.getCell(m+1,gr+3+s1s0*2);
            double d = Double.parseDouble(cell.getContents())*1.0e9;            
            DataMap.put(key,d);           
        }          
        
    }
    
    /**
     * Reads one interpolation array per corner. Blocks are 4 columns apart, with the header at
     * gr+1 and values in the block's third column. Each `s1s0` setting takes size+1 rows starting
     * at gr+3, so with 5 row breakpoints and `s1s0` = 2 the array starts at gr+15. A missing Y
     * label leaves `DataMap` without these keys.
     */
    public void get_clk_emclk(String _class){    
        
        sheet = wb.getSheet(_class);
        Cell cell = sheet.findCell("Y"+ymux);
        if ( cell == null )
            return;
        int gr = cell.getRow();
        int gc = sheet.getColumns();   
               
        // `rowinc` is read from this sheet only if no earlier reader filled it. All row-indexed
        // sheets are therefore treated as sharing the same breakpoints, and the array length
        // `size` comes from that list.
        if(rowinc.isEmpty()){
            Message.print("\ngetting rows data....\n");
            get_rowcolinc(rowinc, 1, gr+3);
        }
        if(rowinc.isEmpty()){
            System.out.println("Error: get_clk_emclk rowsinc is empty!");
            // This ends the whole JVM with exit status 1.
            System.exit(1);
        }
        
        Message.print("\ngetting "+_class+" data....\n");
        
        int size=rowinc.size();
        for(int m=0;m<gc;m+=4){
            cell = sheet.getCell(m,gr+1);
            String content = cell.getContents();
            String key = _class+"_"+content;
            Message.print("\tgetting "+content+" data..\n");
            double[] tmp = getDataArray(size,m+2,gr+3+s1s0*(size+1));
            DataMap.put(key,tmp);
        }     
        
     Message.print("getting "+ _class +" data Done\n\n");
    
    }
     
    /**
     * Reads `size` consecutive cells down column `col` from `row`, multiplying each by 1e9. It
     * uses the current `sheet` field, so the caller must have set it first. An empty or
     * non-numeric cell throws `NumberFormatException`.
     */
    double[] getDataArray(int size,int col, int row){        
        Message.print("\tcol: "+col+" row: "+row+"\n");
        double[] tmp = new double[size];
        for(int i=0;i<size;++i){
            Cell cell = sheet.getCell(col, row+i);
            double d = Double.parseDouble(cell.getContents())*1.0e9;  
            tmp[i]=d;
            Message.print(d+" ");
        }
        Message.print("\n");
        
        return tmp;
        
    }
    
    /**
     * Reads a fall array and a rise array per corner, indexed by column breakpoints rather than
     * rows. Blocks are 5 columns apart: fall values come from the third column and rise values
     * from the fourth, both starting at gr+3 with no `s1s0` offset. They are stored as `<key>_tqf`
     * and `<key>_tqr`.
     */
    public void get_sack1_q(){    
        
        String _class="sack1_q";
        sheet = wb.getSheet(_class);
        Cell cell = sheet.findCell("Y"+ymux);
        if ( cell == null )
            return;
        int gr = cell.getRow();
        int gc = sheet.getColumns();   
               
        if(colinc.isEmpty()){
            Message.print("\ngetting cols data....\n");
            get_rowcolinc(colinc, 1, gr+3);
        }
        // If no column breakpoints were found, this prints a message and exits the JVM with status
        // 0.
        if(colinc.isEmpty()){
            System.out.println("Unknown Error: get_sack1_q colinc is empty!");
            System.exit(0);
        }
        
        Message.print("\ngetting "+ _class +" data....\n");
        
        int size=colinc.size();
        for(int m=0;m<gc;m+=5){
            cell = sheet.getCell(m,gr+1);
            String content = cell.getContents();
            String key = _class+"_"+content;
            Message.print("\tgetting "+content+" data..\n");
            double[] tmpf = getDataArray(size,m+2,gr+3);
            double[] tmpr = getDataArray(size,m+3,gr+3);
            DataMap.put(key+"_tqf",tmpf);
            DataMap.put(key+"_tqr",tmpr);
        }   
        Message.print("getting "+ _class +" data Done\n\n");
    }
   
    /**
     * Builds the label "`<setting>/<column as int>`" (for example, setting 1 and column 32.0 give
     * "1/32") and scans column `startcol` downward from `startrow`+2 for an exact match. Reaching
     * a cell that starts with Y, or with ff, tt or ss, means the next block has begun, so the
     * label counts as missing. A missing label prints an error and exits with status 0; the final
     * return exists only to satisfy the compiler.
     */
    public int findLabelRow(int setting, double column,int startrow,int startcol){
    
        String aim=setting+"/"+(int)column;
        Message.print(aim+"\n");
        int gr = sheet.getRows();
        for(int m=startrow+2;m<gr;++m){
            Cell cell = sheet.getCell(startcol,m);
            String content = cell.getContents();
            if(content.startsWith("Y") || content.matches("^(ff|tt|ss).*")){
                System.out.println("Error: not find "+aim);
                System.exit(0);
            }
            if(content.equals(aim)){
                return m;
            }
        }             
        System.out.println("Error: not find "+aim);
        System.exit(0);
        return 0;
    }
     
    /**
     * For each corner block, 4 columns apart, reads two arrays from the rows labelled for `maxCol`
     * and `minCol` under the current `s3s2`, so that `Ca_ta_power_data` can blend them by `bits`.
     * Each array starts one row below its label, in the block's third column. When `maxCol` equals
     * `minCol`, the `_min` key stores the same array object as `_max`.
     */
    public void get_emclk_sack1_wl_open(String _class) {
    
  
        sheet = wb.getSheet(_class);
        Cell cell = sheet.findCell("Y"+ymux);
        if ( cell == null )
            return;
        int gr = cell.getRow();
        int gc = sheet.getColumns();   
               
        if(rowinc.isEmpty()){
            get_rowcolinc(rowinc, 1, gr+3);
        }
        if(rowinc.isEmpty()){
            System.out.println("Unknown Error: get_emclk_sack1_wl_open");
            System.exit(0);
        }
        
        // The return value of `get_col_bank` is discarded here, so only any side effect of the
        // subclass implementation matters.
        get_col_bank();
        
        // smallest power of two not below bits
        int i = 1;
        while (maxCol < bits) {
            maxCol = (int)Math.pow(2, i++);
        }
       
        // Worked cases: `bits` 24 gives `maxCol` 32 and `minCol` 16; `bits` 32 gives 32 for both.
        // `bits` 1 gives `maxCol` 2, because the loop starts at 2^1, and `minCol` 1.
        minCol=(maxCol==bits)?(maxCol):(maxCol/2);
          
        int size=rowinc.size();
        Message.print("\ngetting "+ _class +" data....\n");
        for(int m=0;m<gc;m+=4){
            cell = sheet.getCell(m,gr+1);
            String content = cell.getContents();
            String key = _class+"_"+content;
            int maxrow,minrow;
            double[]  maxArray,minArray;
            // Label rows are searched in the block's first column, starting below the Y label's
            // row.
            maxrow=findLabelRow(s3s2, maxCol, gr, m);
            minrow=(maxCol!=minCol)?findLabelRow(s3s2, minCol, gr, m):maxrow;
            
            Message.print("maxrow: "+maxrow+" minrow: "+minrow+"\n");
            
            maxArray=getDataArray(size,m+2,maxrow+1);
            minArray=(maxrow!=minrow)?getDataArray(size,m+2,minrow+1):maxArray;
            
            DataMap.put(key+"_max",maxArray);
            DataMap.put(key+"_min",minArray);
         }
         
        
    }
     
    /**
     * Reads six corner blocks 4 columns apart. Each block has one fall value in its second column
     * and one rise value in its third, both at row gr+3. Values are scaled by 1e9 and stored as
     * `Double` under `<key>_fall` and `<key>_rise`. Exactly six blocks are read.
     */
    public void get_sack1end_q(){
    
        String _class="sack1end_q";
        
        sheet = wb.getSheet(_class);
        Cell cell = sheet.findCell("Y"+ymux);
        if ( cell == null )
            return;
        int gr = cell.getRow();
                   
        for(int m=0;m<6;++m){            
            cell = sheet.getCell(m*4,gr+1);
            String content = cell.getContents();
            String key = _class+"_"+content;
            cell = sheet.getCell(m*4+1,gr+3);
            content = cell.getContents();
            double d = Double.parseDouble(content)*1.0e9;
            DataMap.put(key+"_fall",d);
            cell = sheet.getCell(m*4+2,gr+3);
            content = cell.getContents();
            d = Double.parseDouble(content)*1.0e9;
            DataMap.put(key+"_rise",d);
        }    
        
    }
    
    /**
     * Reads up to seven corner blocks, 12 columns apart, stopping at the first empty header. Each
     * block is read twice: once for setting 0 and once for the chosen setting. Both passes write
     * the same key names, so a name present in the second pass replaces the value from the first.
     */
    public void get_power(){    
    
        String _class="power";
      
        sheet = wb.getSheet(_class);
        Cell cell = sheet.findCell("Y"+ymux);
        if (cell == null)
            return;
        
        // `setting` packs `s3s2` above `s1s0`; for example, `s3s2` = 1 and `s1s0` = 2 give 6. The
        // second pass then starts at row gr+4+2*6 = gr+16.
        int setting =(s3s2<<2)+s1s0;
        Message.print("power setting: "+setting);
        int gr = cell.getRow();
        
        for(int m=0;m<7;++m){
            cell = sheet.getCell(m*12,gr+1);
            String content = cell.getContents();
            
            if(content.equals(""))  break;
            
            String key1 = _class+"_"+content;
            getPowerValue(key1,0,m*12+1,gr+2);
            getPowerValue(key1,setting,m*12+1,gr+4);
        } 
        
    }
    
    /**
     * Reads name/value pairs along a row pair, with names in row `row`+2*`setting` and values one
     * row below, moving one column right per pair. Reading stops at an empty name or at the sheet
     * edge, where the caught `ArrayIndexOutOfBoundsException` ends the loop. Each value is
     * multiplied by 1e6 and stored as its absolute value under `<key1>_<name>`, for example
     * `power_ss_1.08_-40_leakage`.
     */
    private void getPowerValue(String key1, int setting, int col, int row){                       
     
         int skip=row+setting*2;
     
         try{ 
             while(true){
            
                 Cell cell = sheet.getCell(col,skip);
                 String content = cell.getContents();                 
                 if (content.equals(""))  break;
                 String key2 = key1+"_"+content;
                 // `col++` takes effect after the read, so each value comes from the same column
                 // as its name, and the next pair starts one column to the right.
                 cell = sheet.getCell(col++,skip+1);
                 content = cell.getContents();
                 double d = Math.abs(Double.parseDouble(content)*1e6);
                 DataMap.put(key2,d);
              }
            
            }catch(ArrayIndexOutOfBoundsException e){ }
    
    
    }
    
    /**
     * Reads a 7×7 table per pin per corner and stores each as a `String[7][7]` in `Final_Data`.
     * Corner blocks are 10 columns apart, with the header at gr+1. Within a block, pins take 9
     * rows each from gr+2: the name sits in the block's second column, and the table occupies the
     * 7 rows below, starting in that same column. It also records each pin's first and centre
     * cells in the fall or rise pdf maps for `get_table`.
     */
    public void hold_setup(String _class) throws IOException{
    

        String table[][] = new String[7][7];
    
        sheet = wb.getSheet(_class);
        
        String tab="table";
        String pdf="pdf";
        String table_key="", pdf_key="";
        String table_value="", pdf_value="";
        
        Cell cell = sheet.findCell("Y"+ymux);
        if ( cell == null )
            return;        
        int gr = cell.getRow();
        int gc = sheet.getColumns();
        
        for(int i=0; i< gc; i+=10){
            
            cell = sheet.getCell(i,gr+1);                          
            String content = cell.getContents();  
            
            // An empty header is skipped, and a header without ss, ff or tt is ignored.
            if(content.equals("")) continue;
            
            // corner name
            String corner = content; 
            int m=gr+2;
            
            if( content.contains("ss") ||content.contains("ff") || content.contains("tt") ){
           
                String sft=content;            
                       
                String pin="";
                
                // Each block holds at most ten pins. An empty name cell does not advance `m`, so
                // every remaining iteration rereads that same empty cell, and the block
                // effectively ends there.
                for(int k=0;k<10;++k){
                                     
                    cell = sheet.getCell(i+1,m);
                    content = cell.getContents();
                    
                    if(content.equals("")) continue;
                    
                    String pinstr=content;
                        
                    // Pin name
                    pin = content.replace(" ", "_").toLowerCase(); 
                    // The table and pdf keys keep the lowercased, underscored pin name before the
                    // renaming below. For example, block ss_1.08_-40 with pin "Address Fall" gives
                    // `hold_table_ss_1.08_-40_address_fall`.
                    table_key = _class+"_"+tab+"_"+sft+"_"+pin;
                    pdf_key = _class+"_"+pdf+"_"+sft+"_"+pin;
                    pin=_class+"_"+sft+"_"+pin;
                    
                    // Non-SRAM memories keep only pins whose names contain address or cen; every
                    // other pin is stepped over by its 9 rows.
                    if (!(isSRAM()) ) {
                       
                        if(!(pin.contains("address") || pin.contains("cen")) )  {
                            m+=9; // next pin
                            continue;
                        }
                        pin=pin.replace("address","a");
                        
                    }else{    
                        if(pin.contains("address"))        pin=pin.replace("address","a");
                    }
                    if(pin.contains("data"))        pin=pin.replace("data","d");
                    // Dots and hyphens are removed from the whole `Final_Data` key, corner
                    // included, so the example pin becomes `hold_ss_108_40_a_fall`.
                    pin=pin.replaceAll("[.-]","");
                    double pdf_value_tmp=0;
                       
                    for(int n=0; n< 7; ++n){
                        for(int j=0; j< 7; ++j){ 
                        
                            cell = sheet.getCell(i+1+j,m+1+n);
                            content = cell.getContents();
                            
                            // An empty cell becomes -1 and so clamps to 0 below; any other
                            // non-numeric text throws `NumberFormatException`.
                            double d=(content.equals("")||content==null)?-1:Double.parseDouble(content);                        
                                
                            //clamp negative values to zero and add margin
                            d=(d<0)?0:d;
                            // corner is the block header, which the enclosing test already
                            // required to contain ss, ff or tt, so only the case-sensitive "CEN"
                            // check in the raw name decides here. Each corner takes the margin of
                            // its group: ss, ff or tt.
                            if ( (corner.contains("ss") || corner.contains("tt") || corner.contains("ff") ) && !((pinstr.contains("CEN"))) ) {
                               // The setup margin fills only entries that are 0 after clamping,
                               // while the hold margin is added to every entry. For setup, a 0.000
                               // entry in an ss block becomes `setup_margin_ss`.
                               if ( d == 0 && _class.equals("setup") )  d += corner.contains("ss") ? setup_margin_ss : corner.contains("ff") ? setup_margin_ff : setup_margin_tt;
                               if ( _class.equals("hold") )  d += corner.contains("ss") ? hold_margin_ss : corner.contains("ff") ? hold_margin_ff : hold_margin_tt;
                            }                     
                            //first table value goes to the pdf table
                            if(n==0 && j==0) pdf_value_tmp=d;
                        
                            table[n][j] = df.format(d);
                            
                            // The centre entry [2][2] is the single table value that `get_table`
                            // later uses for its summary rows.
                            if(((n)==2) && ((j)==2)){
                                table_value = df.format(d);
                            }
                                
                        }
                    }   
                    pdf_value = df.format(pdf_value_tmp);                
                    Final_Data.put(pin, table);
                        
                    // Pins whose names contain neither `_fall` nor `_rise` still reach
                    // `Final_Data`, but they never enter the summary maps.
                    if(pin.contains("_fall")){
                        Table_Pdf_Data_fall.put(pdf_key, pdf_value);
                        Table_Pdf_Data_fall.put(table_key, table_value);
                    }else if(pin.contains("_rise")){
                        Table_Pdf_Data_rise.put(pdf_key, pdf_value);
                        Table_Pdf_Data_rise.put(table_key, table_value);
                    }                    
                    // A new array is needed here because `Final_Data` keeps the reference to the
                    // previous one. Reusing it would make every stored pin show the last pin's
                    // values.
                    table = new String[7][7];                      
                            
                    // This advances past the name row, the 7 table rows and one more row, which is
                    // where the next pin's name is read.
                    m+=9; // next pin                                
                            
                }
            }//if            
        }            
        
    
    }   
    
    /**
     * Reads seven fall and seven rise values per corner block, with blocks 4 columns apart, from
     * rows gr+3 to gr+9 in each block's second and third columns. Values are scaled by 1e9 and
     * formatted to three decimals. Keys lose their dots and hyphens, so `tran_ss_1.08_-40` is
     * stored as `tran_ss_108_40_fall` and `tran_ss_108_40_rise`.
     */
    public void get_tran(){
    
        String _class="tran";
        
        sheet = wb.getSheet(_class);
        Cell cell = sheet.findCell("Y"+ymux);
        if ( cell == null )
            return;
        int gr = cell.getRow();
        int gc = sheet.getColumns();
        
        String[] tmp_fall = new String[7];
        String[] tmp_rise = new String[7];
        for(int m=0;m<gc;m+=4){            
            cell = sheet.getCell(m,gr+1);
            String content = cell.getContents();
            String key = _class+"_"+content;
            for(int i=0; i<7; ++i){
                cell = sheet.getCell(m+1,gr+3+i);
                double d = Double.parseDouble(cell.getContents())*1e9;
                tmp_fall[i] = df.format(d);
                cell = sheet.getCell(m+2,gr+3+i);
                d = Double.parseDouble(cell.getContents())*1e9;
                tmp_rise[i] = df.format(d);     
            }
            key = key.replaceAll("[.-]","");
            Final_Data.put(key+"_fall", tmp_fall);
            Final_Data.put(key+"_rise", tmp_rise); 
            // Fresh arrays are needed because `Final_Data` holds the previous ones by reference.
            tmp_fall = new String[7];
            tmp_rise = new String[7];      
        }
    
    }    
    
    /**
     * Performs piecewise-linear interpolation over the ascending breakpoints `incs`. A `var` at or
     * below `incs[0]` returns `values[0]`. Otherwise the loop finds the first breakpoint not below
     * `var`, and that index is at least 1, so `i-1` is valid. Example: `incs` {64,128,256},
     * `values` {1.0,1.4,2.2} and `var` 192 give frac = 64/128 = 0.5, so the result is 2.2-0.8*0.5
     * = 1.8. A `var` above the last breakpoint throws `IllegalArgumentException`.
     */
    public static double lookUp(double var, double[] incs, double[] values,String corner) { 
        Message.print("\nLookup "+corner+"\n"+"value: "+var+"\n");
             
        if (var<=incs[0]) {
            Message.print("result: "+values[0]+"\n");
            return values[0];
        }
        for (int i=0;i<incs.length;i++) {
            if (var<=incs[i]) {
                double frac = (incs[i]-var)/(incs[i]-incs[i-1]);
                double d=values[i]-(values[i]-values[i-1])*frac;
                
                Message.print("frac: "+frac+" = "+"("+incs[i]+"-"+var+"/("+incs[i]+"-"+incs[i-1]+")\n");
                Message.print("result: "+d+" = "+values[i]+"-((" +values[i]+"-"+values[i-1]+")*frac"+")\n");
                
                return d;
            }
        }
        throw new IllegalArgumentException("lookUp: illegal argument"); 
    }//lookUp
    
    /**
     * Rounds through `Math.round` on the scaled value, with ties going toward positive infinity.
     * For example, 1.23456 with 3 places becomes 1234.56, which rounds to 1235, giving 1.235.
     */
    public static double roundDouble(double d, int places) {
        return Math.round(d * Math.pow(10, places)) / Math.pow(10, places);
    } 
    
    /**
     * These supply the breakpoint arrays that `lookUp` uses for column-indexed and row-indexed
     * tables. They must be ascending, and the value arrays read from the sheets must be at least
     * as long.
     */
    abstract double[] parse_col();
    abstract double[] parse_row();
    
    /**
     * The search runs right along the header row from the Y label until a header contains corner.
     * The cell one row down and one column right decides which 7x7 table is used. If it contains
     * fr, the table starts just below it; otherwise it starts 10 rows lower. Example: header row 5
     * gives rows 7..13 or rows 16..22.
     */
    public final String[][] popLibTable(String Ta, String fr, String corner) throws IOException{
    
         double ta=Double.parseDouble(Ta);
       
         String _class="ta";
         sheet = wb.getSheet(_class);
         Cell cell = sheet.findCell("Y"+ymux);
         if ( cell == null )
             return null;
         DecimalFormat dformat = new DecimalFormat("###0.000", DecimalFormatSymbols.getInstance(Locale.ROOT));
         // `gc` here is the Y label's column, not the sheet width, so the corner search starts at
         // that column and moves right along row gr+1.
         int gc = cell.getColumn();
         int gr = cell.getRow();
	 String[][] libtable = new String[7][7];
         
         int m=0,corner_col=0,corner_row=0;
         String content;
         try{
             while(true){
                 // If no header contains `corner`, `getCell` eventually runs off the sheet, and
                 // the caught exception leaves `libtable` unfilled.
                 cell = sheet.getCell(gc++,gr+1);
                 content = cell.getContents();
                 if(content.contains(corner)){
                     corner_col=cell.getColumn();
                     corner_row=cell.getRow();
                     break;
                 }                 
             }
             cell = sheet.getCell(corner_col+1,++corner_row);
             content = cell.getContents();
             if ( content.contains(fr) )
                corner_row++;
             else
                corner_row+=10;
             for(int i=0; i<7; ++i)
                 for(int j=0; j<7; ++j){
                     cell = sheet.getCell(corner_col+1+j,corner_row+i);
                     content = cell.getContents();
                     double d = Double.parseDouble(content);
                     libtable[i][j] = dformat.format(d);
                 }	
                
         }catch(ArrayIndexOutOfBoundsException e){ }
         
         
         //shift the table so that its first entry equals ta
         double x=Double.parseDouble(libtable[0][0]);
         // Example: with a first entry of 0.500 and Ta 1.200, an entry of 0.800 becomes 1.500, and
         // the first entry itself becomes Ta.
         for(int r=0;r<libtable.length;r++)
            for(int c=0;c<libtable[r].length;c++)
                libtable[r][c]=dformat.format(Double.parseDouble(libtable[r][c])-x+ta);
         return libtable;
    }
    
    /**
     * `get_row`'s result is the row count at which row-indexed tables are interpolated.
     * `get_col`'s result is discarded by `Ca_ta_power_data`.
     */
    abstract int get_row();
    
    abstract int get_col();
    
    abstract int get_col_bank();
    
    
    /**
     * Turns `DataMap` into per-corner access times, currents, cycle entries and tables.
     * Row-indexed tables are interpolated at `get_row`'s count, and `sack1_q` is interpolated at
     * `bits`. `emclk_sack1` and `wl_open` additionally blend their `maxCol` and `minCol` arrays.
     * Every key read here must exist, because a missing `Double` fails on unboxing and a missing
     * array fails when `lookUp` indexes it. The method ends by building `Params`, the Ta tables,
     * hold/setup, transition and summary tables.
     */
    final void Ca_ta_power_data() throws IOException{
        
                          
        double row_inc[]= parse_row();       
        double col_inc[]= parse_col();
                
        
        int real_rows=get_row();
        get_col();
        get_col_bank();
        
        double Tclk_emclkff125[]=null,Tclk_emclktt[]=null,Tclk_emclkss125[]=null,Tclk_emclkff0[]=null,Tclk_emclkff40[]=null,Tclk_emclkss40[]=null,Tclk_emclkss85[]=null;
        double Tdelayff125=0,Tdelaytt=0,Tdelayss125=0,Tdelayff0=0,Tdelayff40=0,Tdelayss40=0,Tdelayss85=0;
        
        if(!(isSRAM())){
            // Non-SRAM delays are scaled by their group's delay margin, so with the default margin
            // of 0 every delay is 0.
            Tdelayff125=(Double)DataMap.get("delay_ff_1.32_125")*delay_margin_ff;
            Tdelaytt=(Double)DataMap.get("delay_tt_1.2_25")*delay_margin_tt;
            Tdelayss125=(Double)DataMap.get("delay_ss_1.08_125")*delay_margin_ss;
            Tdelayff0=(Double)DataMap.get("delay_ff_1.32_0")*delay_margin_ff;
            Tdelayff40=(Double)DataMap.get("delay_ff_1.32_-40")*delay_margin_ff;
            Tdelayss40=(Double)DataMap.get("delay_ss_1.08_-40")*delay_margin_ss;
            Tdelayss85=(Double)DataMap.get("delay_ss_1.00_85")*delay_margin_ss;
            
        }
        // get_DataMap reads clk_emclk for SRAM and non-SRAM alike.
        Tclk_emclkff125=(double[])(double[])DataMap.get("clk_emclk_ff_1.32_125");
        Tclk_emclktt=(double[])(double[])DataMap.get("clk_emclk_tt_1.2_25");
        Tclk_emclkss125=(double[])(double[])DataMap.get("clk_emclk_ss_1.08_125");
        Tclk_emclkff0=(double[])(double[])DataMap.get("clk_emclk_ff_1.32_0");
        Tclk_emclkff40=(double[])(double[])DataMap.get("clk_emclk_ff_1.32_-40");
        Tclk_emclkss40=(double[])(double[])DataMap.get("clk_emclk_ss_1.08_-40");
        Tclk_emclkss85=(double[])(double[])DataMap.get("clk_emclk_ss_1.00_85");
        
        Message.print("\ngeting clk_emclk data ...\n");
        
        // Each corner's value is interpolated at the real row count. For example, breakpoints
        // {64,128,256} with `real_rows` 192 give the midpoint of the 128 and 256 entries.
        double Tclk_emclkss40_val=lookUp(real_rows,row_inc,Tclk_emclkss40,"ss40");
        double Tclk_emclkss125_val=lookUp(real_rows,row_inc,Tclk_emclkss125,"ss125");
        double Tclk_emclkff125_val=lookUp(real_rows,row_inc,Tclk_emclkff125,"ff125");
        double Tclk_emclkff40_val=lookUp(real_rows,row_inc,Tclk_emclkff40,"ff40");
        double Tclk_emclkff0_val=lookUp(real_rows,row_inc,Tclk_emclkff0,"ff0");
        
        double Tclk_emclktt_val=lookUp(real_rows,row_inc,Tclk_emclktt,"tt");
        double Tclk_emclkss85_val=lookUp(real_rows,row_inc,Tclk_emclkss85,"ss85");
        
        Message.print("\ngeting clk_emclk data Done.\n");
               
        //emclk_sack1
        double Temclk_sack1ff125_max[]=(double[])(double[])DataMap.get("emclk_sack1_ff_1.32_125_max");
        double Temclk_sack1tt_max[]=(double[])(double[])DataMap.get("emclk_sack1_tt_1.2_25_max");
        double Temclk_sack1ss125_max[]=(double[])(double[])DataMap.get("emclk_sack1_ss_1.08_125_max");
        double Temclk_sack1ff0_max[]=(double[])(double[])DataMap.get("emclk_sack1_ff_1.32_0_max");
        double Temclk_sack1ff40_max[]=(double[])(double[])DataMap.get("emclk_sack1_ff_1.32_-40_max");
        double Temclk_sack1ss40_max[]=(double[])(double[])DataMap.get("emclk_sack1_ss_1.08_-40_max");
        double Temclk_sack1ss85_max[]=(double[])(double[])DataMap.get("emclk_sack1_ss_1.00_85_max");
 	
        double Temclk_sack1ff125_min[]=(double[])(double[])DataMap.get("emclk_sack1_ff_1.32_125_min");
        double Temclk_sack1tt_min[]=(double[])(double[])DataMap.get("emclk_sack1_tt_1.2_25_min");
        double Temclk_sack1ss125_min[]=(double[])(double[])DataMap.get("emclk_sack1_ss_1.08_125_min");
        double Temclk_sack1ff0_min[]=(double[])(double[])DataMap.get("emclk_sack1_ff_1.32_0_min");
        double Temclk_sack1ff40_min[]=(double[])(double[])DataMap.get("emclk_sack1_ff_1.32_-40_min");
        double Temclk_sack1ss40_min[]=(double[])(double[])DataMap.get("emclk_sack1_ss_1.08_-40_min");
        double Temclk_sack1ss85_min[]=(double[])(double[])DataMap.get("emclk_sack1_ss_1.00_85_min");
        
        Message.print("\ngeting emclk_sack1 data ...\n");
        
        Message.print("maxCol: "+maxCol+" minCol: "+minCol+"\n");
        // weights for interpolating between the maxCol and minCol tables
        double fac2 = (maxCol!=minCol)?((double)(maxCol- bits)/(double)(maxCol-minCol)):1;
        Message.print("fac2: "+fac2+" = "+"("+maxCol+"-"+bits+")"+"/("+maxCol+"-"+minCol+")\n");
        
        // Worked cases: `bits` 24 with `maxCol` 32 and `minCol` 16 gives `fac2` = 8/16 = 0.5 and
        // `fac1` = 0.5. `bits` 20 gives `fac2` = 0.75, so the `minCol` array weighs more. When
        // `bits` is a power of two, `fac2` is 1 and `fac1` is 0, and the single table is used.
        double fac1 = 1 - fac2;
                
        double Temclk_sack1ss40_val=((lookUp(real_rows,row_inc,Temclk_sack1ss40_max,"ss40")*fac1)+(lookUp(real_rows,row_inc,Temclk_sack1ss40_min,"ss40")*fac2));
        double Temclk_sack1ss125_val=((lookUp(real_rows,row_inc,Temclk_sack1ss125_max,"ss125")*fac1)+(lookUp(real_rows,row_inc,Temclk_sack1ss125_min,"ss125")*fac2));
        double Temclk_sack1ff125_val=((lookUp(real_rows,row_inc,Temclk_sack1ff125_max,"ff125")*fac1)+lookUp(real_rows,row_inc,Temclk_sack1ff125_min,"ff125")*fac2);
        double Temclk_sack1ff40_val=((lookUp(real_rows,row_inc,Temclk_sack1ff40_max,"ff40")*fac1)+(lookUp(real_rows,row_inc,Temclk_sack1ff40_min,"ff40")*fac2));
        double Temclk_sack1ff0_val=((lookUp(real_rows,row_inc,Temclk_sack1ff0_max,"ff0")*fac1)+(lookUp(real_rows,row_inc,Temclk_sack1ff0_min,"ff0")*fac2));
        
        double Temclk_sack1tt_val=((lookUp(real_rows,row_inc,Temclk_sack1tt_max,"tt")*fac1)+(lookUp(real_rows,row_inc,Temclk_sack1tt_min,"tt")*fac2));
        double Temclk_sack1ss85_val=((lookUp(real_rows,row_inc,Temclk_sack1ss85_max,"ss85")*fac1)+(lookUp(real_rows,row_inc,Temclk_sack1ss85_min,"ss85")*fac2));
        Message.print("\ngeting emclk_sack1 data Done.\n");
        
        //sack1_q
        
        double Tsack1_qss40_tqf[]=(double[])(double[])DataMap.get("sack1_q_ss_1.08_-40_tqf");
        double Tsack1_qss125_tqf[]=(double[])(double[])DataMap.get("sack1_q_ss_1.08_125_tqf");
        double Tsack1_qff125_tqf[]=(double[])(double[])DataMap.get("sack1_q_ff_1.32_125_tqf");
        double Tsack1_qff40_tqf[]=(double[])(double[])DataMap.get("sack1_q_ff_1.32_-40_tqf");
        double Tsack1_qff0_tqf[]=(double[])(double[])DataMap.get("sack1_q_ff_1.32_0_tqf");
        double Tsack1_qtt_tqf[]=(double[])(double[])DataMap.get("sack1_q_tt_1.2_25_tqf");
        double Tsack1_qss85_tqf[]=(double[])(double[])DataMap.get("sack1_q_ss_1.00_85_tqf");
        
        Message.print("\ngeting sack1_q fall data ...\n");
        
        // `sack1_q` arrays are indexed by bit count, using `parse_col`'s breakpoints rather than
        // the row breakpoints.
        double Tsack1_qss40_val_tqf=lookUp(bits,col_inc,Tsack1_qss40_tqf,"ss40");
        double Tsack1_qss125_val_tqf=lookUp(bits,col_inc,Tsack1_qss125_tqf,"ss125");
        double Tsack1_qff125_val_tqf=lookUp(bits,col_inc,Tsack1_qff125_tqf,"ff125");
        double Tsack1_qff40_val_tqf=lookUp(bits,col_inc,Tsack1_qff40_tqf,"ff40");
        double Tsack1_qff0_val_tqf=lookUp(bits,col_inc,Tsack1_qff0_tqf,"ff0");
        
        double Tsack1_qtt_val_tqf=lookUp(bits,col_inc,Tsack1_qtt_tqf,"tt");
        double Tsack1_qss85_val_tqf=lookUp(bits,col_inc,Tsack1_qss85_tqf,"ss85");
        
        Message.print("\ngeting sack1_q fall data Done.\n");
        
        double Tsack1_qss40_tqr[]=(double[])(double[])DataMap.get("sack1_q_ss_1.08_-40_tqr");
        double Tsack1_qss125_tqr[]=(double[])(double[])DataMap.get("sack1_q_ss_1.08_125_tqr");
        double Tsack1_qff125_tqr[]=(double[])(double[])DataMap.get("sack1_q_ff_1.32_125_tqr");
        double Tsack1_qff40_tqr[]=(double[])(double[])DataMap.get("sack1_q_ff_1.32_-40_tqr");
        double Tsack1_qff0_tqr[]=(double[])(double[])DataMap.get("sack1_q_ff_1.32_0_tqr");
        double Tsack1_qtt_tqr[]=(double[])(double[])DataMap.get("sack1_q_tt_1.2_25_tqr");
        double Tsack1_qss85_tqr[]=(double[])(double[])DataMap.get("sack1_q_ss_1.00_85_tqr");
        
        Message.print("\ngeting sack1_q rise data ...\n");
        
        double Tsack1_qss40_val_tqr=lookUp(bits,col_inc,Tsack1_qss40_tqr,"ss40");
        double Tsack1_qss125_val_tqr=lookUp(bits,col_inc,Tsack1_qss125_tqr,"ss125");
        double Tsack1_qff125_val_tqr=lookUp(bits,col_inc,Tsack1_qff125_tqr,"ff125");
        double Tsack1_qff40_val_tqr=lookUp(bits,col_inc,Tsack1_qff40_tqr,"ff40");
        double Tsack1_qff0_val_tqr=lookUp(bits,col_inc,Tsack1_qff0_tqr,"ff0");
        
        
        double Tsack1_qtt_val_tqr=lookUp(bits,col_inc,Tsack1_qtt_tqr,"tt");
        double Tsack1_qss85_val_tqr=lookUp(bits,col_inc,Tsack1_qss85_tqr,"ss85");
        
        Message.print("\ngeting sack1_q rise data Done.\n");
        
        //wl_open
        
        
        double Twl_openff125_max[]=(double[])(double[])DataMap.get("wl_open_ff_1.32_125_max");
        double Twl_opentt_max[]=(double[])(double[])DataMap.get("wl_open_tt_1.2_25_max");
        double Twl_openss125_max[]=(double[])(double[])DataMap.get("wl_open_ss_1.08_125_max");
        double Twl_openff0_max[]=(double[])(double[])DataMap.get("wl_open_ff_1.32_0_max");
        double Twl_openff40_max[]=(double[])(double[])DataMap.get("wl_open_ff_1.32_-40_max");
        double Twl_openss40_max[]=(double[])(double[])DataMap.get("wl_open_ss_1.08_-40_max");
        double Twl_openss85_max[]=(double[])(double[])DataMap.get("wl_open_ss_1.00_85_max");
                
        double Twl_openff125_min[]=(double[])(double[])DataMap.get("wl_open_ff_1.32_125_min");
        double Twl_opentt_min[]=(double[])(double[])DataMap.get("wl_open_tt_1.2_25_min");
        double Twl_openss125_min[]=(double[])(double[])DataMap.get("wl_open_ss_1.08_125_min");
        double Twl_openff0_min[]=(double[])(double[])DataMap.get("wl_open_ff_1.32_0_min");
        double Twl_openff40_min[]=(double[])(double[])DataMap.get("wl_open_ff_1.32_-40_min");
        double Twl_openss40_min[]=(double[])(double[])DataMap.get("wl_open_ss_1.08_-40_min");
        double Twl_openss85_min[]=(double[])(double[])DataMap.get("wl_open_ss_1.00_85_min");
        Message.print("\ngeting wl_open data .....\n");
        
        Message.print("fac1: "+fac1+" = "+"("+maxCol+"-"+bits+")"+"/("+maxCol+"-"+minCol+")\n");
        
        
        // These use the same `fac1`/`fac2` blend as `emclk_sack1`. The `wl_open` results feed only
        // the cell term of the dynamic currents.
        double Twl_openssn40_val=lookUp(real_rows,row_inc,Twl_openss40_max,"ss40")*fac1+lookUp(real_rows,row_inc,Twl_openss40_min,"ss40")*fac2;
        double Twl_openss125_val=lookUp(real_rows,row_inc,Twl_openss125_max,"ss125")*fac1+lookUp(real_rows,row_inc,Twl_openss125_min,"ss125")*fac2;
        double Twl_openff125_val=lookUp(real_rows,row_inc,Twl_openff125_max,"ff125")*fac1+lookUp(real_rows,row_inc,Twl_openff125_min,"ff125")*fac2;
        double Twl_openffn40_val=lookUp(real_rows,row_inc,Twl_openff40_max,"ff40")*fac1+lookUp(real_rows,row_inc,Twl_openff40_min,"ff40")*fac2;
        double Twl_openff0_val=lookUp(real_rows,row_inc,Twl_openff0_max,"ff0")*fac1+lookUp(real_rows,row_inc,Twl_openff0_min,"ff0")*fac2;
        double Twl_opentt_val=lookUp(real_rows,row_inc,Twl_opentt_max,"tt")*fac1+lookUp(real_rows,row_inc,Twl_opentt_min,"tt")*fac2;
        double Twl_openss85_val=lookUp(real_rows,row_inc,Twl_openss85_max,"ss85")*fac1+lookUp(real_rows,row_inc,Twl_openss85_min,"ss85")*fac2;
        Message.print("\ngeting wl_open data Done.\n");
        
        //Ta
        
        Message.print("\nCalculating Ta data....\n");
        
        Message.print("\n ss margin: "+ta_margin_ss+"\n");
        Message.print(" ff margin: "+ta_margin_ff+"\n");
        Message.print(" tt margin: "+ta_margin_tt+"\n");
        
        // Each corner's access time is `clk_emclk` + `emclk_sack1` + `sack1_q`, rounded to 3
        // places and then scaled by the group's Ta margin. `_f` uses the `sack1_q` fall array and
        // `_r` uses the rise array. Example: 0.5 + 1.2 + 0.3456 rounds to 2.046, and a margin of
        // 1.1 gives 2.2506.
        double tass40_f=roundDouble((Tclk_emclkss40_val+Temclk_sack1ss40_val+Tsack1_qss40_val_tqf),3)*ta_margin_ss;
        double tass125_f=roundDouble((Tclk_emclkss125_val+Temclk_sack1ss125_val+Tsack1_qss125_val_tqf),3)*ta_margin_ss;
        double taff125_f=roundDouble((Tclk_emclkff125_val+Temclk_sack1ff125_val+Tsack1_qff125_val_tqf),3)*ta_margin_ff;
        double taff40_f=roundDouble((Tclk_emclkff40_val+Temclk_sack1ff40_val+Tsack1_qff40_val_tqf),3)*ta_margin_ff;
        double taff0_f=roundDouble((Tclk_emclkff0_val+Temclk_sack1ff0_val+Tsack1_qff0_val_tqf),3)*ta_margin_ff;
                
        double tatt_f=roundDouble((Tclk_emclktt_val+Temclk_sack1tt_val+Tsack1_qtt_val_tqf),3)*ta_margin_tt;
        double tass85_f=roundDouble((Tclk_emclkss85_val+Temclk_sack1ss85_val+Tsack1_qss85_val_tqf),3)*ta_margin_ss;
        
        Message.print(" tass40_f: "+tass40_f+" = "+"("+Tclk_emclkss40_val+"+"+Temclk_sack1ss40_val+"+"+Tsack1_qss40_val_tqf+")"+"\n");
        Message.print(" tass125_f "+tass125_f+"= "+"("+Tclk_emclkss125_val+"+"+Temclk_sack1ss125_val+"+"+Tsack1_qss125_val_tqf+")"+"\n");
        Message.print(" taff125_f "+taff125_f+"= "+"("+Tclk_emclkff125_val+"+"+Temclk_sack1ff125_val+"+"+Tsack1_qff125_val_tqf+")"+"\n");
        Message.print(" taff40_f "+taff40_f+"= "+"("+Tclk_emclkff40_val+"+"+Temclk_sack1ff40_val+"+"+Tsack1_qff40_val_tqf+")"+"\n");
        Message.print(" taff0_f "+taff0_f+"= "+"("+Tclk_emclkff0_val+"+"+Temclk_sack1ff0_val+"+"+Tsack1_qff0_val_tqf+")"+"\n");
        Message.print(" tatt_f "+tatt_f+"= "+"("+Tclk_emclktt_val+"+"+Temclk_sack1tt_val+"+"+Tsack1_qtt_val_tqf+")"+"\n");
        Message.print(" tass85_f "+tass85_f+"= "+"("+Tclk_emclkss85_val+"+"+Temclk_sack1ss85_val+"+"+Tsack1_qss85_val_tqf+")"+"\n");
        
        double tass40_r=roundDouble((Tclk_emclkss40_val+Temclk_sack1ss40_val+Tsack1_qss40_val_tqr),3)*ta_margin_ss;
        double tass125_r=roundDouble((Tclk_emclkss125_val+Temclk_sack1ss125_val+Tsack1_qss125_val_tqr),3)*ta_margin_ss;
        double taff125_r=roundDouble((Tclk_emclkff125_val+Temclk_sack1ff125_val+Tsack1_qff125_val_tqr),3)*ta_margin_ff;
        double taff40_r=roundDouble((Tclk_emclkff40_val+Temclk_sack1ff40_val+Tsack1_qff40_val_tqr),3)*ta_margin_ff;
        double taff0_r=roundDouble((Tclk_emclkff0_val+Temclk_sack1ff0_val+Tsack1_qff0_val_tqr),3)*ta_margin_ff;
                        
                
        double tatt_r=roundDouble((Tclk_emclktt_val+Temclk_sack1tt_val+Tsack1_qtt_val_tqr),3)*ta_margin_tt;
        double tass85_r=roundDouble((Tclk_emclkss85_val+Temclk_sack1ss85_val+Tsack1_qss85_val_tqr),3)*ta_margin_ss;
       
        Message.print(" tass40_r: "+tass40_r+" = "+"("+Tclk_emclkss40_val+"+"+Temclk_sack1ss40_val+"+"+Tsack1_qss40_val_tqr+")"+"\n");
        Message.print(" tass125_r "+tass125_r+"= "+"("+Tclk_emclkss125_val+"+"+Temclk_sack1ss125_val+"+"+Tsack1_qss125_val_tqr+")"+"\n");
        Message.print(" taff125_r "+taff125_r+"= "+"("+Tclk_emclkff125_val+"+"+Temclk_sack1ff125_val+"+"+Tsack1_qff125_val_tqr+")"+"\n");
        Message.print(" taff40_r "+taff40_r+"= "+"("+Tclk_emclkff40_val+"+"+Temclk_sack1ff40_val+"+"+Tsack1_qff40_val_tqr+")"+"\n");
        Message.print(" taff0_r "+taff0_r+"= "+"("+Tclk_emclkff0_val+"+"+Temclk_sack1ff0_val+"+"+Tsack1_qff0_val_tqr+")"+"\n");                
        Message.print(" tatt_r "+tatt_r+"= "+"("+Tclk_emclktt_val+"+"+Temclk_sack1tt_val+"+"+Tsack1_qtt_val_tqr+")"+"\n");
        Message.print(" tass85_r "+tass85_r+"= "+"("+Tclk_emclkss85_val+"+"+Temclk_sack1ss85_val+"+"+Tsack1_qss85_val_tqr+")"+"\n");
                      
        
        
      
        // These additions use `rows` from the constructor, not `real_rows`. With `ymux` 16,
        // 129..512 rows add 0.25 to the ss -40 and ss 125 values and 0.4 to tt, while 64..128 rows
        // add 0.1 to the same six values. `ymux` 4 adds 0.1 regardless of rows. The ss 85 and ff
        // values never change here, and because the additions come after rounding, the results may
        // carry more than three decimals.
        if(ymux == 16 && 129 <= rows && rows <= 512){            
           tass40_f += 0.25;
           tass40_r += 0.25;            
           tass125_r += 0.25;
           tass125_f += 0.25;             
           tatt_f += 0.4;
           tatt_r += 0.4;            
           
        }
        if(ymux == 16 && 64 <= rows && rows <= 128){
            tass40_f += 0.1;
	    tass40_r += 0.1;
	    tass125_r += 0.1;
	    tass125_f += 0.1;
	    tatt_f += 0.1;
	    tatt_r += 0.1;
        }
        
        if(ymux == 4){
            tass40_f += 0.1;
	    tass40_r += 0.1;
	    tass125_r += 0.1;
	    tass125_f += 0.1;
	    tatt_f += 0.1;
	    tatt_r += 0.1;
        }
        
        // take the larger of fall and rise
        double tass40 = (tass40_f>=tass40_r)?tass40_f:tass40_r;
        // Each `ta_clk` value is 0.8 of the larger of the fall and rise Ta for that corner.
        double ta_clkss40=tass40*0.8;
        
        double tass125 = (tass125_f>=tass125_r)?tass125_f:tass125_r;
        double ta_clkss125=tass125*0.8;
        
        double tass85 = (tass85_f>=tass85_r)?tass85_f:tass85_r;
        double ta_clkss85=tass85*0.8;

        
        double tatt = (tatt_f>=tatt_r)?tatt_f:tatt_r;
        double ta_clktt=tatt*0.8;
        
        
        double taff40 = (taff40_f>=taff40_r)?taff40_f:taff40_r;
        double ta_clkff40=taff40*0.8;
        
        double taff125 = (taff125_f>=taff125_r)?taff125_f:taff125_r;
        double ta_clkff125=taff125*0.8;
        
        double taff0 = (taff0_f>=taff0_r)?taff0_f:taff0_r;
        double ta_clkff0=taff0*0.8;
        
                
        Final_Data.put("ta_clkss125",ta_clkss125);
        Final_Data.put("ta_clkss40",ta_clkss40);
        Final_Data.put("ta_clktt",ta_clktt);
        
        Final_Data.put("ta_clkff40",ta_clkff40);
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

        // tcc equals the corner's Ta only for dp or 2p memories; otherwise it is 0.
        double tccss40 = (isdp() || is2p())?(tass40):0;
        double tccss125 = (isdp() || is2p())?(tass125):0;
        double tcctt = (isdp() || is2p())?(tatt):0;
        double tccff125 = (isdp() || is2p())?(taff125):0;
        double tccff40 = (isdp() || is2p())?(taff40):0;
        double tccff0 = (isdp() || is2p())?(taff0):0;
        double tccss85 = (isdp() || is2p())?(tass85):0;
        
       
               
        // `getPowerValue` stored `tckh` and `tckl` as |value|×1e6, so multiplying by 1e-6 returns
        // the sheet's magnitude.
        double tclkhss_n40=((Double)DataMap.get("power_ss_1.08_-40_tckh"))*1e-6;
        double tclkhss_125=((Double)DataMap.get("power_ss_1.08_125_tckh"))*1e-6;
        double tclkhtt_25=((Double)DataMap.get("power_tt_1.2_25_tckh"))*1e-6;
        double tclkhff_n40=((Double)DataMap.get("power_ff_1.32_-40_tckh"))*1e-6;
        double tclkhff_0=((Double)DataMap.get("power_ff_1.32_0_tckh"))*1e-6;
        double tclkhff_125=((Double)DataMap.get("power_ff_1.32_125_tckh"))*1e-6;
        double tclkhss_85=((Double)DataMap.get("power_ss_1.00_85_tckh"))*1e-6;
               
                
        
        double tclklss_n40=((Double)DataMap.get("power_ss_1.08_-40_tckl"))*1e-6;
        double tclklss_125=((Double)DataMap.get("power_ss_1.08_125_tckl"))*1e-6;
        double tclkltt_25=((Double)DataMap.get("power_tt_1.2_25_tckl"))*1e-6;
        double tclklff_n40=((Double)DataMap.get("power_ff_1.32_-40_tckl"))*1e-6;
        double tclklff_0=((Double)DataMap.get("power_ff_1.32_0_tckl"))*1e-6;
        double tclklff_125=((Double)DataMap.get("power_ff_1.32_125_tckl"))*1e-6;
        double tclklss_85=((Double)DataMap.get("power_ss_1.00_85_tckl"))*1e-6;
       
        
        
        
        // These currents are used exactly as stored, that is, as sheet magnitudes times 1e6.
        double iclkdrvss_n40=((Double)DataMap.get("power_ss_1.08_-40_ilogic_r"));
        double iclkdrvss_125=((Double)DataMap.get("power_ss_1.08_125_ilogic_r"));
        double iclkdrvtt_25=((Double)DataMap.get("power_tt_1.2_25_ilogic_r"));
        double iclkdrvff_125=((Double)DataMap.get("power_ff_1.32_125_ilogic_r"));
        double iclkdrvff_0=((Double)DataMap.get("power_ff_1.32_0_ilogic_r"));
        double iclkdrvff_n40=((Double)DataMap.get("power_ff_1.32_-40_ilogic_r"));
        double iclkdrvss_85=((Double)DataMap.get("power_ss_1.00_85_ilogic_r"));
        
        double iclkdwvss_n40=((Double)DataMap.get("power_ss_1.08_-40_ilogic_w"));
        double iclkdwvss_125=((Double)DataMap.get("power_ss_1.08_125_ilogic_w"));
        double iclkdwvtt_25=((Double)DataMap.get("power_tt_1.2_25_ilogic_w"));
        double iclkdwvff_125=((Double)DataMap.get("power_ff_1.32_125_ilogic_w"));
        double iclkdwvff_0=((Double)DataMap.get("power_ff_1.32_0_ilogic_w"));
        double iclkdwvff_n40=((Double)DataMap.get("power_ff_1.32_-40_ilogic_w"));
        double iclkdwvss_85=((Double)DataMap.get("power_ss_1.00_85_ilogic_w"));
        
                        
        double ixdecrss_n40=((Double)DataMap.get("power_ss_1.08_-40_ixdec_r"));
        double ixdecrss_125=((Double)DataMap.get("power_ss_1.08_125_ixdec_r"));
        double ixdecrtt_25=((Double)DataMap.get("power_tt_1.2_25_ixdec_r"));
        double ixdecrff_n40=((Double)DataMap.get("power_ff_1.32_-40_ixdec_r"));
        double ixdecrff_0=((Double)DataMap.get("power_ff_1.32_0_ixdec_r"));
        double ixdecrff_125=((Double)DataMap.get("power_ff_1.32_125_ixdec_r"));
        double ixdecrss_85=((Double)DataMap.get("power_ss_1.00_85_ixdec_r"));
        
        
        
        double ixdecwss_n40=((Double)DataMap.get("power_ss_1.08_-40_ixdec_w"));
        double ixdecwss_125=((Double)DataMap.get("power_ss_1.08_125_ixdec_w"));
        double ixdecwtt_25=((Double)DataMap.get("power_tt_1.2_25_ixdec_w"));
        double ixdecwff_n40=((Double)DataMap.get("power_ff_1.32_-40_ixdec_w"));
        double ixdecwff_0=((Double)DataMap.get("power_ff_1.32_0_ixdec_w"));
        double ixdecwff_125=((Double)DataMap.get("power_ff_1.32_125_ixdec_w"));
        double ixdecwss_85=((Double)DataMap.get("power_ss_1.00_85_ixdec_w"));
        
       
        
        double iymuxw0ss_n40=((Double)DataMap.get("power_ss_1.08_-40_iymux_w0"));
        double iymuxw0ss_125=((Double)DataMap.get("power_ss_1.08_125_iymux_w0"));
        double iymuxw0tt_25=((Double)DataMap.get("power_tt_1.2_25_iymux_w0"));
        double iymuxw0ff_n40=((Double)DataMap.get("power_ff_1.32_-40_iymux_w0"));
        double iymuxw0ff_0=((Double)DataMap.get("power_ff_1.32_0_iymux_w0"));
        double iymuxw0ff_125=((Double)DataMap.get("power_ff_1.32_125_iymux_w0"));
        double iymuxw0ss_85=((Double)DataMap.get("power_ss_1.00_85_iymux_w0"));
        
        double iymuxw1ss_n40=((Double)DataMap.get("power_ss_1.08_-40_iymux_w1"));
        double iymuxw1ss_125=((Double)DataMap.get("power_ss_1.08_125_iymux_w1"));
        double iymuxw1tt_25=((Double)DataMap.get("power_tt_1.2_25_iymux_w1"));
        double iymuxw1ff_n40=((Double)DataMap.get("power_ff_1.32_-40_iymux_w1"));
        double iymuxw1ff_0=((Double)DataMap.get("power_ff_1.32_0_iymux_w1"));
        double iymuxw1ff_125=((Double)DataMap.get("power_ff_1.32_125_iymux_w1"));
        double iymuxw1ss_85=((Double)DataMap.get("power_ss_1.00_85_iymux_w1"));
        
        
        // Each ymux current is the mean of the 0 and 1 variants divided by `ioarray`. For example,
        // w0 64 and w1 32 with `ioarray` 32 give (64+32)/32/2 = 1.5.
        double iymuxwss_n40=(iymuxw0ss_n40+iymuxw1ss_n40)/ioarray/2;
        double iymuxwss_125=(iymuxw0ss_125+iymuxw1ss_125)/ioarray/2;
        double iymuxwtt_25=(iymuxw0tt_25+iymuxw1tt_25)/ioarray/2;
        double iymuxwff_n40=(iymuxw0ff_n40+iymuxw1ff_n40)/ioarray/2;
        double iymuxwff_0=(iymuxw0ff_0+iymuxw1ff_0)/ioarray/2;
        double iymuxwff_125=(iymuxw0ff_125+iymuxw1ff_125)/ioarray/2;
        double iymuxwss_85=(iymuxw0ss_85+iymuxw1ss_85)/ioarray/2;
        
        
        double iymuxr0ss_n40=((Double)DataMap.get("power_ss_1.08_-40_iymux_r0"));
        double iymuxr0ss_125=((Double)DataMap.get("power_ss_1.08_125_iymux_r0"));
        double iymuxr0tt_25=((Double)DataMap.get("power_tt_1.2_25_iymux_r0"));
        double iymuxr0ff_n40=((Double)DataMap.get("power_ff_1.32_-40_iymux_r0"));
        double iymuxr0ff_0=((Double)DataMap.get("power_ff_1.32_0_iymux_r0"));
        double iymuxr0ff_125=((Double)DataMap.get("power_ff_1.32_125_iymux_r0"));
        double iymuxr0ss_85=((Double)DataMap.get("power_ss_1.00_85_iymux_r0"));
        
        double iymuxr1ss_n40=((Double)DataMap.get("power_ss_1.08_-40_iymux_r1"));
        double iymuxr1ss_125=((Double)DataMap.get("power_ss_1.08_125_iymux_r1"));
        double iymuxr1tt_25=((Double)DataMap.get("power_tt_1.2_25_iymux_r1"));
        double iymuxr1ff_n40=((Double)DataMap.get("power_ff_1.32_-40_iymux_r1"));
        double iymuxr1ff_0=((Double)DataMap.get("power_ff_1.32_0_iymux_r1"));
        double iymuxr1ff_125=((Double)DataMap.get("power_ff_1.32_125_iymux_r1"));
        double iymuxr1ss_85=((Double)DataMap.get("power_ss_1.00_85_iymux_r1"));
        
        double iymuxrss_n40=(iymuxr0ss_n40+iymuxr1ss_n40)/ioarray/2;
        double iymuxrss_125=(iymuxr0ss_125+iymuxr1ss_125)/ioarray/2;
        double iymuxrtt_25=(iymuxr0tt_25+iymuxr1tt_25)/ioarray/2;
        double iymuxrff_n40=(iymuxr0ff_n40+iymuxr1ff_n40)/ioarray/2;
        double iymuxrff_0=(iymuxr0ff_0+iymuxr1ff_0)/ioarray/2;
        double iymuxrff_125=(iymuxr0ff_125+iymuxr1ff_125)/ioarray/2;
        double iymuxrss_85=(iymuxr0ss_85+iymuxr1ss_85)/ioarray/2;
        
        double icellss_n40=((Double)DataMap.get("power_ss_1.08_-40_iread"));
        double icellss_125=((Double)DataMap.get("power_ss_1.08_125_iread"));
        double icelltt_25=((Double)DataMap.get("power_tt_1.2_25_iread"));
        double icellff_n40=((Double)DataMap.get("power_ff_1.32_-40_iread"));
        double icellff_0=((Double)DataMap.get("power_ff_1.32_0_iread"));
        double icellff_125=((Double)DataMap.get("power_ff_1.32_125_iread"));
        double icellss_85=((Double)DataMap.get("power_ss_1.00_85_iread"));
        
        
        double isbcellss_n40=((Double)DataMap.get("power_ss_1.08_-40_leakage"));
        double isbcellss_125=((Double)DataMap.get("power_ss_1.08_125_leakage"));
        double isbcelltt_25=((Double)DataMap.get("power_tt_1.2_25_leakage"));
        double isbcellff_n40=((Double)DataMap.get("power_ff_1.32_-40_leakage"));
        double isbcellff_0=((Double)DataMap.get("power_ff_1.32_0_leakage"));
        double isbcellff_125=((Double)DataMap.get("power_ff_1.32_125_leakage"));
        double isbcellss_85=((Double)DataMap.get("power_ss_1.00_85_leakage"));
        
        double isbclkdrvss_n40=((Double)DataMap.get("power_ss_1.08_-40_ilogic_off"));
        double isbclkdrvss_125=((Double)DataMap.get("power_ss_1.08_125_ilogic_off"));
        double isbclkdrvtt_25=((Double)DataMap.get("power_tt_1.2_25_ilogic_off"));
        double isbclkdrvff_n40=((Double)DataMap.get("power_ff_1.32_-40_ilogic_off"));
        double isbclkdrvff_0=((Double)DataMap.get("power_ff_1.32_0_ilogic_off"));
        double isbclkdrvff_125=((Double)DataMap.get("power_ff_1.32_125_ilogic_off"));
        double isbclkdrvss_85=((Double)DataMap.get("power_ss_1.00_85_ilogic_off"));
        
        
        // Standby xdec current is divided by `xdec_margin`, so a margin above 1 lowers it.
        double isbxdecss_n40=((Double)DataMap.get("power_ss_1.08_-40_ixdec_off")/xdec_margin);
        double isbxdecss_125=((Double)DataMap.get("power_ss_1.08_125_ixdec_off")/xdec_margin);
        double isbxdectt_25=((Double)DataMap.get("power_tt_1.2_25_ixdec_off")/xdec_margin);
        double isbxdecff_n40=((Double)DataMap.get("power_ff_1.32_-40_ixdec_off")/xdec_margin);
        double isbxdecff_0=((Double)DataMap.get("power_ff_1.32_0_ixdec_off")/xdec_margin);
        double isbxdecff_125=((Double)DataMap.get("power_ff_1.32_125_ixdec_off")/xdec_margin);
        double isbxdecss_85=((Double)DataMap.get("power_ss_1.00_85_ixdec_off")/xdec_margin);
        
       
        
        double isbymuxoffss_n40=((Double)DataMap.get("power_ss_1.08_-40_iymux_off"));
        double isbymuxoffss_125=((Double)DataMap.get("power_ss_1.08_125_iymux_off"));
        double isbymuxofftt_25=((Double)DataMap.get("power_tt_1.2_25_iymux_off"));
        double isbymuxoffff_n40=((Double)DataMap.get("power_ff_1.32_-40_iymux_off"));
        double isbymuxoffff_0=((Double)DataMap.get("power_ff_1.32_0_iymux_off"));
        double isbymuxoffff_125=((Double)DataMap.get("power_ff_1.32_125_iymux_off"));
        double isbymuxoffss_85=((Double)DataMap.get("power_ss_1.00_85_iymux_off"));
        
        // standby power
        
        double isbss_n40=roundDouble((isbcellss_n40*(words*bits)+isbclkdrvss_n40+isbxdecss_n40*(rows)+(isbymuxoffss_n40/ioarray)*(bits))*1.08/1000,6);
        double isbss_125=roundDouble((isbcellss_125*(words*bits)+isbclkdrvss_125+isbxdecss_125*(rows)+(isbymuxoffss_125/ioarray)*(bits))*1.08/1000,6);
        double isbss_85=roundDouble((isbcellss_85*(words*bits)+isbclkdrvss_85+isbxdecss_85*(rows)+(isbymuxoffss_85/ioarray)*(bits))*1.00/1000,6);
        
        // Each standby sum adds cell leakage times words*bits, the logic off term, xdec off times
        // rows, and iymux off/ioarray times bits. The sum is multiplied by the corner's value from
        // the volt row (1.08, 1.00, 1.2 or 1.32), divided by 1000 and rounded to 6 places.
        double isbtt_25=roundDouble((isbcelltt_25*(words*bits)+isbclkdrvtt_25+isbxdectt_25*(rows)+(isbymuxofftt_25/ioarray)*(bits))*1.2/1000,6);
        double isbff_n40=roundDouble((isbcellff_n40*(words*bits)+isbclkdrvff_n40+isbxdecff_n40*(rows)+(isbymuxoffff_n40/ioarray)*(bits))*1.32/1000,6);
        double isbff_125=roundDouble((isbcellff_125*(words*bits)+isbclkdrvff_125+isbxdecff_125*(rows)+(isbymuxoffff_125/ioarray)*(bits))*1.32/1000,6);
        double isbff_0=roundDouble((isbcellff_0*(words*bits)+isbclkdrvff_0+isbxdecff_0*(rows)+(isbymuxoffff_0/ioarray)*(bits))*1.32/1000,6);
        
        
        // dynamic power
        double iccwss_n40 = roundDouble((((cols)*(icellss_n40)*(Twl_openssn40_val)/1000)+((iclkdwvss_n40+ixdecwss_n40)/Frequency)+(((iymuxwss_n40)*(bits))/Frequency)),3);          
        // Each dynamic current is `cols`×icell×wl_open/1000, plus (clock + xdec
        // current)/`Frequency`, plus ymux current×`bits`/`Frequency`, rounded to 3 places.
        // Example: `cols` 128, icell 0.5 and wl_open 2.0 give 0.128; clock 10 and xdec 6 at 50
        // give 0.32; ymux 1.5×32/50 gives 0.96; the total is 1.408. Write and read forms differ
        // only in their clock, xdec and ymux currents.
        double iccwss_125 = roundDouble((((cols)*(icellss_125)*(Twl_openss125_val)/1000)+((iclkdwvss_125+ixdecwss_125)/Frequency)+(((iymuxwss_125)*(bits))/Frequency)),3);
        
        double iccwss_85 = roundDouble((((cols)*(icellss_85)*(Twl_openss85_val)/1000)+((iclkdwvss_85+ixdecwss_85)/Frequency)+(((iymuxwss_85)*(bits))/Frequency)),3);          
        double iccrss_n40 = roundDouble((((cols)*(icellss_n40)*(Twl_openssn40_val)/1000)+((iclkdrvss_n40+ixdecrss_n40)/Frequency)+(((iymuxrss_n40)*(bits))/Frequency)),3);
        double iccrss_125 = roundDouble((((cols)*(icellss_125)*(Twl_openss125_val)/1000)+((iclkdrvss_125+ixdecrss_125)/Frequency)+(((iymuxrss_125)*(bits))/Frequency)),3);
        double iccrss_85 = roundDouble((((cols)*(icellss_85)*(Twl_openss85_val)/1000)+((iclkdrvss_85+ixdecrss_85)/Frequency)+(((iymuxrss_85)*(bits))/Frequency)),3);
       
        
        double iccwtt_25 = roundDouble((((cols)*(icelltt_25)*(Twl_opentt_val)/1000)+((iclkdwvtt_25+ixdecwtt_25)/Frequency)+(((iymuxwtt_25)*(bits))/Frequency)),3);
        double iccrtt_25 = roundDouble((((cols)*(icelltt_25)*(Twl_opentt_val)/1000)+((iclkdrvtt_25+ixdecrtt_25)/Frequency)+(((iymuxrtt_25)*(bits))/Frequency)),3);
        
        double iccwff_n40 = roundDouble((((cols)*(icellff_n40)*(Twl_openffn40_val)/1000)+((iclkdwvff_n40+ixdecwff_n40)/Frequency)+(((iymuxwff_n40)*(bits))/Frequency)),3);
        double iccwff_0 = roundDouble((((cols)*(icellff_0)*(Twl_openff0_val)/1000)+((iclkdwvff_0+ixdecwff_0)/Frequency)+(((iymuxwff_0)*(bits))/Frequency)),3);
        double iccwff_125 = roundDouble((((cols)*(icellff_125)*(Twl_openff125_val)/1000)+((iclkdwvff_125+ixdecwff_125)/Frequency)+(((iymuxwff_125)*(bits))/Frequency)),3);
        double iccrff_n40 = roundDouble((((cols)*(icellff_n40)*(Twl_openffn40_val)/1000)+((iclkdrvff_n40+ixdecrff_n40)/Frequency)+(((iymuxrff_n40)*(bits))/Frequency)),3);
        double iccrff_0 = roundDouble((((cols)*(icellff_0)*(Twl_openff0_val)/1000)+((iclkdrvff_0+ixdecrff_0)/Frequency)+(((iymuxrff_0)*(bits))/Frequency)),3);
        double iccrff_125 = roundDouble((((cols)*(icellff_125)*(Twl_openff125_val)/1000)+((iclkdrvff_125+ixdecrff_125)/Frequency)+(((iymuxrff_125)*(bits))/Frequency)),3);
        
        // Each block below prints a formula, then its result followed by the inputs in formula
        // order.
        Message.print("\nCalculating Dynamic power ....\n");
    
        Message.print(" iccwss_n40 = roundDouble(((cols * icellss_n40 * Twl_openssn40_val / 1000) + (iclkdwvss_n40 + ixdecwss_n40) /Frequency + ((iymuxwss_n40) * bits) /Frequency), \n");
        Message.print(iccwss_n40+" "+(cols)+" "+(icellss_n40)+" "+(Twl_openssn40_val)+" "+iclkdwvss_n40+" "+ixdecwss_n40+" "+Frequency+" "+iymuxwss_n40+" "+bits+" "+Frequency+"\n");
        Message.print(" iccwss_125 = roundDouble(((cols * icellss_125 * Twl_openss125_val / 1000) + (iclkdwvss_125 + ixdecwss_125) /Frequency + ((iymuxwss_125) * bits) /Frequency), \n");
        Message.print(iccwss_125+" "+(cols)+" "+(icellss_125)+" "+(Twl_openss125_val)+" "+iclkdwvss_125+" "+ixdecwss_125+" "+Frequency+" "+iymuxwss_125+" "+bits+" "+Frequency+"\n");
        
        Message.print(" iccwss_85 = roundDouble(((cols * icellss_85 * Twl_openss85_val / 1000) + (iclkdwvss_85 + ixdecwss_85) /Frequency + ((iymuxwss_85) * bits) /Frequency), \n");
        Message.print(iccwss_85+" "+(cols)+" "+(icellss_85)+" "+(Twl_openss85_val)+" "+iclkdwvss_85+" "+ixdecwss_85+" "+Frequency+" "+iymuxwss_85+" "+bits+" "+Frequency+"\n");
                
        Message.print(" iccrss_n40 = roundDouble(((cols * icellss_n40 * Twl_openssn40_val / 1000) + (iclkdrvss_n40 + ixdecrss_n40) /Frequency + ((iymuxrss_n40) * bits) /Frequency), \n");
        Message.print(iccrss_n40+" "+(cols)+" "+(icellss_n40)+" "+(Twl_openssn40_val)+" "+iclkdrvss_n40+" "+ixdecrss_n40+" "+Frequency+" "+iymuxrss_n40+" "+bits+" "+Frequency+"\n");
        
        Message.print(" iccrss_125 = roundDouble(((cols * icellss_125 * Twl_openss125_val / 1000) + (iclkdrvss_125 + ixdecrss_125) /Frequency + ((iymuxrss_125) * bits) /Frequency), \n");
        Message.print(iccrss_125+" "+(cols)+" "+(icellss_125)+" "+(Twl_openss125_val)+" "+iclkdrvss_125+" "+ixdecrss_125+" "+Frequency+" "+iymuxrss_125+" "+bits+" "+Frequency+"\n");
        
        Message.print(" iccrss_85 = roundDouble(((cols * icellss_85 * Twl_openss85_val / 1000) + (iclkdrvss_85 + ixdecrss_85) /Frequency + ((iymuxrss_85) * bits) /Frequency), \n");
        Message.print(iccrss_85+" "+(cols)+" "+(icellss_85)+" "+(Twl_openss85_val)+" "+iclkdrvss_85+" "+ixdecrss_85+" "+Frequency+" "+iymuxrss_85+" "+bits+" "+Frequency+"\n");
        
               
        Message.print(" iccwtt_25 = roundDouble(((cols * icelltt_25 * Twl_opentt_val / 1000) + (iclkdwvtt_25 + ixdecwtt_25) /Frequency + ((iymuxwtt_25) * bits) /Frequency), \n");
        Message.print(iccwtt_25+" "+(cols)+" "+(icelltt_25)+" "+(Twl_opentt_val)+" "+iclkdwvtt_25+" "+ixdecwtt_25+" "+Frequency+" "+iymuxwtt_25+" "+bits+" "+Frequency+"\n");
        
        Message.print(" iccrtt_25 = roundDouble(((cols * icelltt_25 * Twl_opentt_val / 1000) + (iclkdrvtt_25 + ixdecrtt_25) /Frequency + ((iymuxrtt_25) * bits) /Frequency), \n");
        Message.print(iccrtt_25+" "+(cols)+" "+(icelltt_25)+" "+(Twl_opentt_val)+" "+iclkdrvtt_25+" "+ixdecrtt_25+" "+Frequency+" "+iymuxrtt_25+" "+bits+" "+Frequency+"\n");
        
        
        Message.print(" iccwff_n40 = roundDouble(((cols * icellff_n40 * Twl_openffn40_val / 1000) + (iclkdwvff_n40 + ixdecwff_n40) /Frequency + ((iymuxwff_n40) * bits) /Frequency), \n");
        Message.print(iccwff_n40+" "+(cols)+" "+(icellff_n40)+" "+(Twl_openffn40_val)+" "+iclkdwvff_n40+" "+ixdecwff_n40+" "+Frequency+" "+iymuxwff_n40+" "+bits+" "+Frequency+"\n");
        
        
        Message.print(" iccwff_0 = roundDouble(((cols * icellff_0 * Twl_openff0_val / 1000) + (iclkdwvff_0 + ixdecwff_0) /Frequency + ((iymuxwff_0) * bits) /Frequency), \n");
        Message.print(iccwff_0+" "+(cols)+" "+(icellff_0)+" "+(Twl_openff0_val)+" "+iclkdwvff_0+" "+ixdecwff_0+" "+Frequency+" "+iymuxwff_0+" "+bits+" "+Frequency+"\n");
        
        Message.print(" iccwff_125 = roundDouble(((cols * icellff_125 * Twl_openff125_val / 1000) + (iclkdwvff_125 + ixdecwff_125) /Frequency + ((iymuxwff_125) * bits) /Frequency), \n");
        Message.print(iccwff_125+" "+(cols)+" "+(icellff_125)+" "+(Twl_openff125_val)+" "+iclkdwvff_125+" "+ixdecwff_125+" "+Frequency+" "+iymuxwff_125+" "+bits+" "+Frequency+"\n");
        
        
        Message.print(" iccrff_n40 = roundDouble(((cols * icellff_n40 * Twl_openffn40_val / 1000) + (iclkdrvff_n40 + ixdecrff_n40) /Frequency + ((iymuxrff_n40) * bits) /Frequency), \n");
        Message.print(iccrff_n40+" "+(cols)+" "+(icellff_n40)+" "+(Twl_openffn40_val)+" "+iclkdrvff_n40+" "+ixdecrff_n40+" "+Frequency+" "+iymuxrff_n40+" "+bits+" "+Frequency+"\n");
        
        
        Message.print(" iccrff_0 = roundDouble(((cols * icellff_0 * Twl_openff0_val / 1000) + (iclkdrvff_0 + ixdecrff_0) /Frequency + ((iymuxrff_0) * bits) /Frequency), \n");
        Message.print(iccrff_0+" "+(cols)+" "+(icellff_0)+" "+(Twl_openff0_val)+" "+iclkdrvff_0+" "+ixdecrff_0+" "+Frequency+" "+iymuxrff_0+" "+bits+" "+Frequency+"\n");
        
        Message.print(" iccrff_125 = roundDouble(((cols * icellff_125 * Twl_openff125_val / 1000) + (iclkdrvff_125 + ixdecrff_125) /Frequency + ((iymuxrff_125) * bits) /Frequency), \n");
        Message.print(iccrff_125+" "+(cols)+" "+(icellff_125)+" "+(Twl_openff125_val)+" "+iclkdrvff_125+" "+ixdecrff_125+" "+Frequency+" "+iymuxrff_125+" "+bits+" "+Frequency+"\n");
      
        Message.print("\nCalculating Dynamic power Done\n");
        
        Message.print("\nCalculating Standby power ....\n");
        
        Message.print(" isbss_n40 = roundDouble(((isbcellss_n40 * words * bits) + isbclkdrvss_n40 + (isbxdecss_n40 * rows) + (isbymuxoffss_n40/ioarray) * bits) * 1.08 / 1000\n");
        Message.print(isbss_n40+" "+isbcellss_n40+" "+words+" "+bits+" "+isbclkdrvss_n40+" "+isbxdecss_n40+" "+rows+" "+isbymuxoffss_n40+" "+ioarray+" "+bits+"\n");
        Message.print(" isbss_125 = roundDouble(((isbcellss_125 * words * bits) + isbclkdrvss_125 + (isbxdecss_125 * rows) + (isbymuxoffss_125/ioarray) * bits) * 1.08 / 1000\n");
        Message.print(isbss_125+" "+isbcellss_125+" "+words+" "+bits+" "+isbclkdrvss_125+" "+isbxdecss_125+" "+rows+" "+isbymuxoffss_125+" "+ioarray+" "+bits+"\n");
        Message.print(" isbss_85 = roundDouble(((isbcellss_85 * words * bits) + isbclkdrvss_85 + (isbxdecss_85 * rows) + (isbymuxoffss_85/ioarray) * bits) * 1.00 / 1000\n");
        Message.print(isbss_85+" "+isbcellss_85+" "+words+" "+bits+" "+isbclkdrvss_85+" "+isbxdecss_85+" "+rows+" "+isbymuxoffss_85+" "+ioarray+" "+bits+"\n");
        Message.print(" isbtt_25 = roundDouble(((isbcelltt_25 * words * bits) + isbclkdrvtt_25 + (isbxdectt_25 * rows) + (isbymuxofftt_25/ioarray) * bits) * 1.2 / 1000\n");
        Message.print(isbtt_25+" "+isbcelltt_25+" "+words+" "+bits+" "+isbclkdrvtt_25+" "+isbxdectt_25+" "+rows+" "+isbymuxofftt_25+" "+ioarray+" "+bits+"\n");
        Message.print(" isbff_n40 = roundDouble(((isbcellff_n40 * words * bits) + isbclkdrvff_n40 + (isbxdecff_n40 * rows) + (isbymuxoffff_n40/ioarray) * bits) * 1.32 / 1000\n");
        Message.print(isbff_n40+" "+isbcellff_n40+" "+words+" "+bits+" "+isbclkdrvff_n40+" "+isbxdecff_n40+" "+rows+" "+isbymuxoffff_n40+" "+ioarray+" "+bits+"\n");
        Message.print(" isbff_125 = roundDouble(((isbcellff_125 * words * bits) + isbclkdrvff_125 + (isbxdecff_125 * rows) + (isbymuxoffff_125/ioarray) * bits) * 1.32 / 1000\n");
        Message.print(isbff_125+" "+isbcellff_125+" "+words+" "+bits+" "+isbclkdrvff_125+" "+isbxdecff_125+" "+rows+" "+isbymuxoffff_125+" "+ioarray+" "+bits+"\n");
        Message.print(" isbff_0 = roundDouble(((isbcellff_0 * words * bits) + isbclkdrvff_0 + (isbxdecff_0 * rows) + (isbymuxoffff_0/ioarray) * bits) * 1.32 / 1000\n");
        Message.print(isbff_0+" "+isbcellff_0+" "+words+" "+bits+" "+isbclkdrvff_0+" "+isbxdecff_0+" "+rows+" "+isbymuxoffff_0+" "+ioarray+" "+bits+"\n");
        
        Message.print("\nCalculating Standby power Done\n");
        
        // Non-SRAM memories also pass the seven margin-scaled delays. The SRAM form takes the
        // timing and current values without them.
        Params param=null;  
        
        if(!(isSRAM())){           
            param=new Params(tass40_r, tass125_r, tass85_r, tass40_f, tass125_f, tass85_f, tatt_r, tatt_f, taff40_r, taff40_f, taff0_r, taff0_f, taff125_r, taff125_f, tass40, tass125, tass85, tatt, taff40, taff125, taff0, 
                    iccwss_n40, iccwss_125, iccwss_85, iccrss_125, iccrss_85, iccrss_n40, iccwtt_25, iccrtt_25, iccwff_n40, iccrff_n40, iccwff_0, iccrff_0, iccwff_125, iccrff_125, isbss_n40, isbss_125, isbss_85, isbtt_25, isbff_0, isbff_n40, isbff_125, tccss40, tccss125, tccss85, tcctt, tccff125, tccff0, tccff40, Tdelayff125, Tdelayff0, Tdelayff40, Tdelayss125, Tdelayss85, Tdelayss40, Tdelaytt, prefix);
                
        }else{
            
            param=new Params(tass40_r, tass125_r, tass85_r, tass40_f, tass125_f, tass85_f, tatt_r, tatt_f, taff40_r, taff40_f, taff0_r, taff0_f, taff125_r, taff125_f, tass40, tass125, tass85, tatt, taff40, taff125, taff0, 
                    iccwss_n40, iccwss_125, iccrss_125, iccwss_85, iccrss_85, iccrss_n40, iccwtt_25, iccrtt_25, iccwff_n40, iccrff_n40, iccwff_0, iccrff_0, iccwff_125, iccrff_125, isbss_n40, isbss_125, isbss_85, isbtt_25, isbff_0, isbff_n40, isbff_125, tccss40, tccss125, tccss85, tcctt, tccff125, tccff0, tccff40, prefix);
               
        }                
        
        // Clock high and low times enter separately; `get_table` reads them back through
        // `Params`'s getters.
        param.setTclkHL(tclkhss_n40, tclkhss_125, tclkhss_85, tclkhtt_25, tclkhff_n40, tclkhff_0, tclkhff_125, tclklss_n40, tclklss_125, tclklss_85, tclkltt_25, tclklff_n40, tclklff_0, tclklff_125);
              
        // Each corner gets a rise table and a fall table from the ta sheet. Each table is shifted
        // so that its first entry equals the Ta string that `Params` returns for that corner and
        // direction.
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
        
        
        // `param` must be stored before `get_table` runs, because that method reads it back from
        // `Final_Data`. The `min_period` entries pass 1.0 and the `tcyc` entries pass 0.8 to the
        // same getters.
        Final_Data.put("param" , param);
        Final_Data.put("min_period_ff0"  , param.getTcycff_0(1.0));
        Final_Data.put("min_period_ff40" , param.getTcycff_n40(1.0));
        Final_Data.put("min_period_ff125",param.getTcycff_125(1.0));
        Final_Data.put("min_period_ss40" , param.getTcycss_n40(1.0));
        Final_Data.put("min_period_ss125", param.getTcycss_125(1.0));
        
        
        Final_Data.put("min_period_ss85" , param.getTcycss_85(1.0));
        Final_Data.put("min_period_tt25" , param.getTcyctt_25(1.0));
        
        
        Final_Data.put("tcyc_ss40"  , param.getTcycss_n40(0.8));
        Final_Data.put("tcyc_ss125" , param.getTcycss_125(0.8));
        Final_Data.put("tcyc_ss85" , param.getTcycss_85(0.8));
        
        Final_Data.put("tcyc_ff0"   , param.getTcycff_0(0.8));
        Final_Data.put("tcyc_ff40"  , param.getTcycff_n40(0.8));
        Final_Data.put("tcyc_ff125" , param.getTcycff_125(0.8));
        
        Final_Data.put("tcyc_tt25"  , param.getTcyctt_25(0.8));
        
        
                
        // `hold_setup` must run before `get_table`, which reads the pdf maps that `hold_setup`
        // fills; hold and setup write separate keys.
        hold_setup("hold");
        hold_setup("setup");
               
        get_tran(); 
        get_table();              
               
    }
    
     

    /**
     * Assembles the summary data table and the pdf table and stores both in `Final_Data`. The data
     * table has a label column plus the six corners of the corner array. Rows 0..5 are fixed, each
     * pin then adds a hold row and a setup row from row 6, and `sk` shifts the clock and current
     * rows to follow the last pin row.
     */
    void get_table(){
    
	// The pdf table has one setup row and one hold row per pin plus 3 clock rows. dp sizes it at
	// 13 or 14 rows and other kinds at 11 or 13, depending on `bitwrite`.
	int dp_pdf_data_row=11;
        if(isdp()){    
		if(bitwrite)
            dp_pdf_data_row=14;
	 	else
                dp_pdf_data_row=13;
        }else{
            if(bitwrite)dp_pdf_data_row=13;
            else dp_pdf_data_row=11;
        }               
        // Default shape: 4 pins give rows 6..13, the clock rows take 14..16, and icc, iccr, iccw
        // and isb take 17..20, for 21 rows. 2p drops wen (3 pins, `sk` -2, 19 rows). Non-SRAM
        // keeps address and cen plus two current rows (`sk` -4, 15 rows). Bitwrite SRAM has 5 pins
        // (`sk` 2, 23 rows). The non-SRAM test runs after the 2p one, so it wins when both apply.
        Object[][] data =new Object[21][7];
        String[][] pdf_data =new String[dp_pdf_data_row][14];
        // Every data row lists its values in this corner order. The volt and temp rows below must
        // match it, and ss 85 has no column.
        String corner[] = {"ss_1.08_-40","ss_1.08_125","ff_1.32_-40","ff_1.32_0","ff_1.32_125","tt_1.2_25"};
        String pins[] = {"_address","_data","_wen","_cen"};
	int sk = 0;
	if(is2p()){
		sk = -2;
		data =new Object[19][7];
                pdf_data =new String[dp_pdf_data_row][12];
                pins=new String[]{"_address","_data","_cen"};
        }
	if(!(isSRAM())){
		sk = -4;
		data =new Object[15][7];
                pdf_data =new String[dp_pdf_data_row][9];
                pins =new String[]{"_address","_cen"};
	}else if(bitwrite){
	 	sk = 2;
            	data =new Object[23][7];
            	pins = new String[]{"_address","_data","_bwen","_wen","_cen"};
                
                // A prefix with this substring keeps bwen but drops wen, which returns the table
                // to the 21-row layout.
                if(prefix.contains("S55NLLG2PH")){
                     sk = 0;
                     data =new Object[21][7];
                     pins = new String[]{"_address","_data","_bwen","_cen"};
                }
        }
       
        //voltage temperature
	
        
       	data[0] = new Object[]{"volt",1.08,1.08,1.32,1.32,1.32,1.2};
       	data[1] = new Object[]{"temp(C)",-40,125,-40,0,125,25};

        data[2] = new Object[]{"dx (um)",chipx,chipx,chipx,chipx,chipx,chipx};
        data[3] = new Object[]{"dy (um)",chipy,chipy,chipy,chipy,chipy,chipy};


        //Tcyc is the clock min period
        data[4] = new Object[]{"Tcyc(ns)",((Params)Final_Data.get("param")).getTcycss_n40(1.0),((Params)Final_Data.get("param")).getTcycss_125(1.0),((Params)Final_Data.get("param")).getTcycff_n40(1.0),((Params)Final_Data.get("param")).getTcycff_0(1.0),((Params)Final_Data.get("param")).getTcycff_125(1.0),((Params)Final_Data.get("param")).getTcyctt_25(1.0)};
        // Index 0 is the label and index 1 is ss -40, so index 2 exports the ss 1.08 V, 125 C
        // value. The same column is used for Ta, the clock rows and `add`'s `data[1]`.
        Final_Data.put("Tcyc", data[4][2]);
        data[5] = new Object[]{"Ta",((Params)Final_Data.get("param")).getTass_n40(), ((Params)Final_Data.get("param")).getTass_125(), ((Params)Final_Data.get("param")).getTaff_n40(), ((Params)Final_Data.get("param")).getTaff_0(), ((Params)Final_Data.get("param")).getTaff_125(), ((Params)Final_Data.get("param")).getTatt_25()};
        Final_Data.put("Ta", data[5][2]);
       
        data[14+sk] = new Object[]{"Tckh",((Params)Final_Data.get("param")).getTclkhss_n40()+"",((Params)Final_Data.get("param")).getTclkhss_125()+"",((Params)Final_Data.get("param")).getTclkhff_n40()+"",((Params)Final_Data.get("param")).getTclkhff_0()+"",((Params)Final_Data.get("param")).getTclkhff_125()+"",((Params)Final_Data.get("param")).getTclkhtt_25()+""};
        data[15+sk] = new Object[]{"Tckl",((Params)Final_Data.get("param")).getTclklss_n40()+"",((Params)Final_Data.get("param")).getTclklss_125()+"",((Params)Final_Data.get("param")).getTclklff_n40()+"",((Params)Final_Data.get("param")).getTclklff_0()+"",((Params)Final_Data.get("param")).getTclklff_125()+"",((Params)Final_Data.get("param")).getTclkltt_25()+""};
        // `Tckr` is a fixed string per corner rather than a computed value.
        data[16+sk] = new Object[]{"Tckr","1.500","1.500","0.750","0.750","0.750","1.000"};
        
        Final_Data.put("Tckh", data[14+sk][2]);
        Final_Data.put("Tckl", data[15+sk][2]);
        Final_Data.put("Tckr", data[16+sk][2]);

        // SRAM adds icc and iccw rows; non-SRAM keeps only iccr and isb, which is why its table is
        // two rows shorter.
        if(isSRAM()){
            data[17+sk] = new Object[]{"icc",((Params)Final_Data.get("param")).getIccss_n40(),((Params)Final_Data.get("param")).getIccss_125(),((Params)Final_Data.get("param")).getIccff_n40(),((Params)Final_Data.get("param")).getIccff_0(),((Params)Final_Data.get("param")).getIccff_125(),((Params)Final_Data.get("param")).getIcctt_25()};
            data[18+sk] = new Object[]{"iccr",((Params)Final_Data.get("param")).getIccrss_n40(), ((Params)Final_Data.get("param")).getIccrss_125(), ((Params)Final_Data.get("param")).getIccrff_n40(), ((Params)Final_Data.get("param")).getIccrff_0(), ((Params)Final_Data.get("param")).getIccrff_125(), ((Params)Final_Data.get("param")).getIccrtt_25()};
           data[19+sk] = new Object[]{"iccw",((Params)Final_Data.get("param")).getIccwss_n40(), ((Params)Final_Data.get("param")).getIccwss_125(), ((Params)Final_Data.get("param")).getIccwff_n40(), ((Params)Final_Data.get("param")).getIccwff_0(), ((Params)Final_Data.get("param")).getIccwff_125(), ((Params)Final_Data.get("param")).getIccwtt_25()};
           data[20+sk] = new Object[]{"isb(mW)",((Params)Final_Data.get("param")).getIsbss_n40(), ((Params)Final_Data.get("param")).getIsbss_125(), ((Params)Final_Data.get("param")).getIsbff_n40(), ((Params)Final_Data.get("param")).getIsbff_0(), ((Params)Final_Data.get("param")).getIsbff_125(), ((Params)Final_Data.get("param")).getIsbtt_25()};

          
        }else{            
            data[17+sk] = new Object[]{"iccr",((Params)Final_Data.get("param")).getIccrss_n40(),((Params)Final_Data.get("param")).getIccrss_125(),((Params)Final_Data.get("param")).getIccrff_n40(),((Params)Final_Data.get("param")).getIccrff_0(),((Params)Final_Data.get("param")).getIccrff_125(),((Params)Final_Data.get("param")).getIccrtt_25()};
            data[18+sk] = new Object[]{"isb(mW)",((Params)Final_Data.get("param")).getIsbss_n40(), ((Params)Final_Data.get("param")).getIsbss_125(), ((Params)Final_Data.get("param")).getIsbff_n40(), ((Params)Final_Data.get("param")).getIsbff_0(), ((Params)Final_Data.get("param")).getIsbff_125(), ((Params)Final_Data.get("param")).getIsbtt_25()};
        }
       
        String fr="";
        String cc="";
        String tmp_hold[] = new String[6];
        String tmp_setup[] = new String[6];
        String pdf_hold[] = new String[12];
        String pdf_setup[] = new String[12];
        
        // `data_index` starts after the six fixed rows. Each pin adds its hold row before its
        // setup row, while the pdf table receives setup before hold.
        int data_index = 6;
        int pdf_index = 0;
        for(String p:pins){
            int index1 =0;
            int index2 =0;
        
            int pdf_index1 =0;
            int pdf_index2 =0;
        
            // `_wen` is tested before `_bwen`, but "_bwen" does not contain "_wen", so each pin
            // still maps to its own code.
            if(p.contains("_address")){
                  cc = "a";
            }else if(p.contains("_data")){
                  cc = "d";
            }else if(p.contains("_wen")){
                  cc = "w";
            }else if(p.contains("_bwen")){
                  cc = "bw";
            }else if(p.contains("_cen")){
                  cc = "c";
            }else{
                  cc = "null";
            }
        
     
            // For each corner in turn, every fall-map key is scanned. A key matching the corner
            // and the pin fills the next slot, so with one key per corner and pin the six slots
            // come out in corner order. The larger of the fall value and its `_rise` twin's value
            // is kept.
            for(String c:corner){
                 Set<String> keys = Table_Pdf_Data_fall.keySet();  //get all keys 		
                 Iterator<String> it_keys = keys.iterator(); 
                 while (it_keys.hasNext()) {  
                       String rr=it_keys.next();
                       if (rr.contains("hold_table") && rr.contains(c) && rr.contains(p)) {
                             //get rise
                             fr=rr.replace("_fall", "_rise");
                             // Each matching fall key needs a `_rise` twin in the rise map; a
                             // missing twin makes `parseDouble` throw `NullPointerException`.
                             String s1=(String)Table_Pdf_Data_fall.get(rr);
                             double d1=Double.parseDouble(s1);
                             String s2=(String)Table_Pdf_Data_rise.get(fr);
                             double d2=Double.parseDouble(s2);
                             if(d1>d2){
                                tmp_hold[index1++] = df.format(d1);
                             }else{
                                tmp_hold[index1++] = df.format(d2);
                             }
                       }else if(rr.contains("setup_table") && rr.contains(c) && rr.contains(p)){
                             fr=rr.replace("_fall", "_rise");
                             String s1=(String)Table_Pdf_Data_fall.get(rr);
                             double d1=Double.parseDouble(s1);
                             String s2=(String)Table_Pdf_Data_rise.get(fr);
                             double d2=Double.parseDouble(s2);
                             if(d1>d2){
                                tmp_setup[index2++] = df.format(d1);
                             }else{
                                tmp_setup[index2++] = df.format(d2);
                             }
                       }
                       // pdf arrays interleave each value with an empty string, so six corners
                       // fill the 12 slots that `add_pdf_data` copies.
                       if (rr.contains("hold_pdf") && rr.contains(c) && rr.contains(p)) {
                             //get rise
                             fr=rr.replace("_fall", "_rise");
                             String s1=(String)Table_Pdf_Data_fall.get(rr);
                             double d1=Double.parseDouble(s1);
                             String s2=(String)Table_Pdf_Data_rise.get(fr);
                             double d2=Double.parseDouble(s2);
                             if(d1>d2){
                                pdf_hold[pdf_index1++] = df.format(d1);
                                pdf_hold[pdf_index1++] = "";
                             }else{
                                pdf_hold[pdf_index1++] = df.format(d2);
                                pdf_hold[pdf_index1++] = "";
                             }
                       }else if(rr.contains("setup_pdf") && rr.contains(c) && rr.contains(p)){
                             fr=rr.replace("_fall", "_rise");
                             String s1=(String)Table_Pdf_Data_fall.get(rr);
                             double d1=Double.parseDouble(s1);
                             String s2=(String)Table_Pdf_Data_rise.get(fr);
                             double d2=Double.parseDouble(s2);
                             if(d1>d2){
                                pdf_setup[pdf_index2++] = df.format(d1);
                                pdf_setup[pdf_index2++] = "";
                             }else{
                                pdf_setup[pdf_index2++] = df.format(d2);
                                pdf_setup[pdf_index2++] = "";
                             }
                        } 
                  } 
            }
            data[data_index++] = add(cc,"h",tmp_hold);
            data[data_index++] = add(cc,"s",tmp_setup);
            pdf_data[pdf_index++] = add_pdf_data(cc,"s","Setup",pdf_setup);
            pdf_data[pdf_index++] = add_pdf_data(cc,"h","Hold",pdf_hold);
            // Fresh arrays prevent a pin with fewer matches from inheriting the previous pin's
            // values; unfilled slots stay null.
            tmp_hold = new String[6];
            tmp_setup = new String[6];
            pdf_hold = new String[12];
            pdf_setup = new String[12];
        }  
        // Three clock rows close the pdf table, with an empty or blank string after each corner
        // value.
        pdf_data[pdf_index++] = new String[]{"Tckh","Clock High",((Params)Final_Data.get("param")).getTclkhss_n40(),"",((Params)Final_Data.get("param")).getTclkhss_125(),"",((Params)Final_Data.get("param")).getTclkhff_n40(),"",((Params)Final_Data.get("param")).getTclkhff_0(),"",((Params)Final_Data.get("param")).getTclkhff_125(),"",((Params)Final_Data.get("param")).getTclkhtt_25(),""};
        pdf_data[pdf_index++] = new String[]{"Tckl","Clock Low",((Params)Final_Data.get("param")).getTclklss_n40(),"",((Params)Final_Data.get("param")).getTclklss_125(),"",((Params)Final_Data.get("param")).getTclklff_n40(),"",((Params)Final_Data.get("param")).getTclklff_0(),"",((Params)Final_Data.get("param")).getTclklff_125(),"",((Params)Final_Data.get("param")).getTclkltt_25(),""};
        pdf_data[pdf_index++] = new String[]{"Tckr","Clock Rise Skew","1.500"," ","1.500"," ","0.750"," ","0.750"," ","0.750"," ","1.000"," "};

        Final_Data.put("datatable",data);
        Final_Data.put("pdftable", pdf_data); 
    }
    /**
     * Labels the row "T"+code+h or s (for example, Tah), copies six corner values, and stores the
     * ss 125 value `data[1]` in `Final_Data` under that label. The `==` tests compare references
     * and match because `get_table` passes string literals, which Java interns. `data` must hold
     * at least six entries, or `arraycopy` throws.
     */
    String[] add(String cc,String hs,String data[]){
        String newarray[] = new String[7];
        newarray[0]="T"+cc+hs;
        System.arraycopy(data, 0, newarray, 1, 6); 
        if(cc=="a"&&hs=="h"){
            Final_Data.put("Tah", data[1]);
        }else if(cc=="a"&&hs=="s"){
            Final_Data.put("Tas", data[1]);
        }else if(cc=="c"&&hs=="h"){
            Final_Data.put("Tch", data[1]);
        }else if(cc=="c"&&hs=="s"){
            Final_Data.put("Tcs", data[1]);
        }else if(cc=="w"&&hs=="h"){
            Final_Data.put("Twh", data[1]);
        }else if(cc=="w"&&hs=="s"){
            Final_Data.put("Tws", data[1]);
        }else if(cc=="bw"&&hs=="h"){
            Final_Data.put("Tbwh", data[1]);
        }else if(cc=="bw"&&hs=="s"){
            Final_Data.put("Tbws", data[1]);
        }else if(cc=="d"&&hs=="h"){
            Final_Data.put("Tdh", data[1]);
        }else if(cc=="d"&&hs=="s"){
            Final_Data.put("Tds", data[1]);
        } 
        return newarray;
    } 
       
    /**
     * Builds a 14-cell pdf row: a code such as Tas, a readable name such as "Address Setup", then
     * 12 value cells. An unknown code leaves the name cell null, and `data` must hold at least 12
     * entries.
     */
    String[] add_pdf_data(String cc,String s,String hs,String data[]){
        String newarray[] = new String[14];
        newarray[0]="T"+cc+s;
        if(cc.equals("a")){
            newarray[1]="Address "+hs;
        }else if(cc.equals("d")){
            newarray[1]="Data "+hs;
        }else if(cc.equals("c")){
            newarray[1]="Chip Enable "+hs;
        }else if(cc.equals("w")){
            newarray[1]="Write Enable "+hs; 
        }else if(cc.equals("bw")){
            newarray[1]="Bit-write Enable "+hs; 
        }
        System.arraycopy(data, 0, newarray, 2, 12); 
        return newarray;
    } 
       
}
