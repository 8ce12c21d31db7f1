/*
 * Walks a result directory tree and picks out measurement files by their path. It gathers each
 * file's data into one CRIT_YN per mux, then writes spreadsheet sheets from that data. The
 * constructor first hands the cen, BITCELL and clk result files to their type classes, then
 * recurses through every file. Each path is parsed by getInfo or getInfo_Power, chosen by
 * Infor.detailpower; the match fills the shared static Infor fields, and getData then loads that
 * file and merges it into crits. genXLS must build the data before printing, because the output
 * name uses Infor.memory and Infor.version as left by the last matched file, and the printers read
 * crits.
 */
package ZalraRo;

import ZalraRo.TYPE.BITCELL_CLK;
import ZalraRo.TYPE.CEN;
import ZalraRo.TYPE.CLK_EMCLK;
import ZalraRo.TYPE.EMCLK_SACK1;
import ZalraRo.TYPE.HOLD;
import ZalraRo.TYPE.POWER;
import ZalraRo.TYPE.POWER_ADDR;
import ZalraRo.TYPE.POWER_BWEN;
import ZalraRo.TYPE.POWER_CEN;
import ZalraRo.TYPE.POWER_CLK;
import ZalraRo.TYPE.POWER_CLK_RISE;
import ZalraRo.TYPE.POWER_DATA;
import ZalraRo.TYPE.POWER_LEAKAGE;
import ZalraRo.TYPE.POWER_WEN;
import ZalraRo.TYPE.SACK1_Q;
import ZalraRo.TYPE.SETUP;
import ZalraRo.TYPE.TA;
import ZalraRo.TYPE.TRAN;
import ZalraRo.TYPE.Type;
import ZalraRo.TYPE.WL_OPEN;

import java.io.File;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReadDataFile {

    /**
     * Shared result of every read, one entry per distinct mux string; it is static, so repeated
     * constructions keep adding to the same list.
     */
    public static ArrayList<CRIT_YN> crits = new ArrayList();

    public ReadDataFile(String path) {
        // Backslashes become forward slashes and a trailing slash is ensured, so the subpaths
        // below join correctly; for example C:\run becomes C:/run/.
        path = path.replaceAll("\\\\", "/");
        if (!path.endsWith("/")) {
            path += "/";
        }
         File cen = new File(path + "cen/result");
        if (cen.exists()) {
            CEN.getResultFile(cen.getPath());
        }
        File bitcell = new File(path + "BITCELL/result");
        if (bitcell.exists()) {
            BITCELL_CLK.getData(bitcell.getPath());
        }
        
        // The clk result is read only when the process is not "28", and it goes into the same
        // BITCELL_CLK map as the BITCELL result, so keys from both files share one map.
        if(!Infor.process.equals("28"))
        {
            File clk = new File(path + "clk/result");
            if (clk.exists()) {
                BITCELL_CLK.getData(clk.getPath());
            }
        }
        // The root is checked only after the result files, which are each checked on their own; a
        // missing root ends the program with exit status 0.
        File dir = new File(path);
        if (!dir.exists()) {
            System.out.println("ERROR: " + dir + " Not Found !");
            System.exit(0);
        }
        read(dir);
    }

    /**
     * Depth-first walk: a file is matched against the path pattern for the current mode and loaded
     * on a match, and a directory recurses into its children. A null listing, as for an unreadable
     * directory, is skipped.
     */
    private void read(File file) {
        if (file.isFile()) {
            String path = file.getAbsolutePath();
            boolean ok = false ;
            if(Infor.detailpower)
            {
                  ok = getInfo_Power(path);
            }else
              ok = getInfo(path);
            
            if (ok) {
                getData();
            }
        } else if (file.isDirectory()) {
            File[] dir = file.listFiles();
            if(dir==null)return ;
            for (File f : dir) {
                read(f);
            }
        }
    }

    /**
     * Loads the file recorded by the last path match and merges it into the CRIT_YN for the
     * current mux. A new entry joins crits only when extractDetailPowerData reports success, while
     * an existing entry is updated whatever the result.
     */
    private void getData() {
        if (!Infor.ready) {
            return;
        }
        byte[] oriData = FileReader.load(Infor.dataFilePath);
        String dataStr = new String(oriData);
        CRIT_YN crit = isExist(Infor.mux);
        if (crit == null) {
            crit = new CRIT_YN();
            crit.mux = Infor.mux;
            if(crit.extractDetailPowerData(dataStr))
            crits.add(crit);
        } else {
            crit.extractDetailPowerData(dataStr);
        }
    }

    /**
     * Parses a timing result path and, on a match, resets Infor and fills memory, mux, type and
     * corner from the directories. For example, /a/S55ABC_Crit_Y4/delay/tt/clk2_x.mt0 gives memory
     * S55ABC, mux Y4, type delay, corner tt, setting 2 and column 0. Group 0 is the whole path
     * because matches() must cover all of it.
     */
    private boolean getInfo(String path) {
        path = path.replaceAll("\\\\", "/");
        Pattern patt = Pattern.compile(".+/(S[0-9]{2,3}\\w+)_Crit_(Y\\d+)/(\\w+)/(.+?)/[a-zA-Z]+(\\d+)?_.+?\\.mt(\\d+)?$");
        Matcher match = patt.matcher(path);

        if (match.matches()) {
            Infor.reset();
            Infor.dataFilePath = match.group(0);
            Infor.memory = match.group(1);
            Infor.version = "v0p11";
            Infor.mux = match.group(2);
            Infor.type = match.group(3);
            Infor.corner = match.group(4);

            // A number after the file name's leading letters is the setting, and the .mt number is
            // then the column. Without it the .mt number becomes the setting, and with neither
            // number the setting is "-1".
            if (match.group(5) != null) {
                Infor.setting = match.group(5);
                if (match.group(6) != null) {
                    Infor.column = match.group(6);
                }
            } else {
                Infor.column = null;
                if (match.group(6) != null) {
                    Infor.setting = match.group(6);
                } else {
                    Infor.setting = "-1";
                }
            }

            // Each listed memory name picks a fixed old-library directory; any other name leaves
            // oldlib unchanged here.
            if (Infor.memory.equals("S55NLLGSPH")) {
                Infor.oldlib = "/home/memorytemp/jdoe/Files/old_lib/S55NLLGSPH";
            } else if (Infor.memory.equals("S55NLLGDPH")) {
                Infor.oldlib = "/home/memorytemp/jdoe/Files/old_lib/S55NLLGDPH";
            } else if (Infor.memory.equals("S55NLLGVMH")) {
                Infor.oldlib = "/home/memorytemp/jdoe/Files/old_lib/S65NLLHSVMH";
            } else if (Infor.memory.equals("S55NLLG2PH")) {
                Infor.oldlib = "/home/memorytemp/jdoe/Files/old_lib/S65NLLHS2PH";
            } else if (Infor.memory.equals("S55NLLG1PH")) {
                Infor.oldlib = "/home/memorytemp/jdoe/Files/old_lib/S65NLLHS1PH";
            } else if (Infor.memory.equals("S55NLLUHSSPL")) {
                Infor.oldlib = "/home/memorytemp/jdoe/Files/old_lib/S65NLLVHSSPR";
            } else if (Infor.memory.equals("S110HDSP")) {
                Infor.oldlib = "/home/memorytemp/jdoe/Files/old_lib/S65NLLVHSSPR";
            } else if (Infor.memory.equals("S011HDDP")) {
                Infor.oldlib = "/nas/projects/S110G_compiler/S110G_DP_real/asmith/S011HDDP";
            }
            Infor.ready = true;
            return true;
        }
        return false;
    }
    
    /**
     * Power-mode counterpart of getInfo. The third directory must be literally power, followed by
     * a power type and a corner, and the file name must contain fall, rise or leakage, optionally
     * after a word and an underscore. For example, /a/S55ABC_Crit_Y8/power/addr/ff/rise_a.mt3
     * gives powertype addr, corner ff, risefall rise and setting 3.
     */
    private boolean getInfo_Power(String path)
    {
        path = path.replaceAll("\\\\","/");
        Pattern patt = Pattern.compile(".+/(S[0-9]{2,3}\\w+)_Crit_(Y\\d+)/(power)/(\\w+)/(.+?)/(?:\\w+_)?(fall|rise|leakage).+?\\.mt(\\d*)$");
        Matcher match = patt.matcher(path);
        
        if(match.matches())
        {
            Infor.reset();
            Infor.dataFilePath = match.group(0);
            Infor.memory = match.group(1);
            Infor.version = "v0p11";
            Infor.mux = match.group(2);
            Infor.type = match.group(3);
            Infor.powertype = match.group(4);
            Infor.corner = match.group(5);
            Infor.risefall = match.group(6);
            Infor.setting = match.group(7);
            Infor.ready = true ;
            return true ;
        }
        
        return false ;
    }

    /**
     * Writes to a fixed default output directory.
     */
    public static void genXLS(String dir) {
        String xlspath = "/nas/usrhome/e000000/tmp";
        genXLS(dir, xlspath);
    }

    /**
     * Builds the data by constructing ReadDataFile, then chooses the file name by mode:
     * _Crit_ov.xls or _Crit_non_ov.xls (when Infor.nov) for timing sheets, or the same names
     * ending in _Power for detailed power. Each printer adds its sheets to Type.wwb. The workbook
     * is written and closed once at the end, and a failure there is logged rather than thrown.
     */
    public static void genXLS(String dir, String xlspath) {
        if (!xlspath.endsWith("/")) {
            xlspath += "/";
        }
        System.out.println("Loading  datas ...");
        new ReadDataFile(dir);
        Type.genPath = xlspath + Infor.memory + "_" + Infor.version + "_Crit.xls";
        if (!Infor.detailpower) {
            Type.genPath = xlspath + Infor.memory + "_" + Infor.version + "_Crit_ov.xls";
            if(Infor.nov)Type.genPath = xlspath + Infor.memory + "_" + Infor.version + "_Crit_non_ov.xls";
            System.out.println("Generating  " + Type.genPath);
            
            CLK_EMCLK.printXLS();
            EMCLK_SACK1.printXLS();
            SACK1_Q.printXLS();
            WL_OPEN.printXLS();
            TRAN.printXLS();
            POWER.printXLS();
            TA.printXLS();
            // Setup and hold go through printXLS_two, which sets the sheet type before printing.
            SETUP.printXLS_two();
            HOLD.printXLS_two();
        } else {
            Type.genPath = xlspath + Infor.memory + "_" + Infor.version + "_Crit_ov_Power.xls";
            if(Infor.nov)Type.genPath = xlspath + Infor.memory + "_" + Infor.version + "_Crit_non_ov_Power.xls";
            System.out.println("Generating  " + Type.genPath);
            // Each call receives the label of the sheet it prints. The clk read and write rise
            // edges use POWER_CLK_RISE, and the other clk edges use POWER_CLK.
            POWER_ADDR.printXLS("addr_rise");
            POWER_ADDR.printXLS("addr_fall");
            POWER_BWEN.printXLS("bwen_write_rise");
            POWER_BWEN.printXLS("bwen_write_fall");
            POWER_BWEN.printXLS("bwen_read_rise");
            POWER_BWEN.printXLS("bwen_read_fall");
            POWER_DATA.printXLS("data_write_rise");
            POWER_DATA.printXLS("data_write_fall");
            POWER_DATA.printXLS("data_read_rise");
            POWER_DATA.printXLS("data_read_fall");
            POWER_WEN.printXLS("wen_rise");
            POWER_WEN.printXLS("wen_fall");
            POWER_CEN.printXLS("cen_rise");
            POWER_CEN.printXLS("cen_fall");
            POWER_CLK.printXLS("clk_standby_rise");
            POWER_CLK.printXLS("clk_standby_fall");
            POWER_CLK_RISE.printXLS("clk_read_rise");
            POWER_CLK.printXLS("clk_read_fall");
            POWER_CLK_RISE.printXLS("clk_write_rise");
            POWER_CLK.printXLS("clk_write_fall");
            POWER_LEAKAGE.printXLS("leakage");
        }
        System.out.println("Done.");

        try {
            // Skipped when Type.wwb is null.
            if (Type.wwb != null) {
                Type.wwb.write();
                Type.wwb.close();
            }
        } catch (Exception ex) {
            Logger.getLogger(ReadDataFile.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Linear search of crits by mux string that returns the first equal entry or null. Because
     * getData adds only after a null result, each mux has at most one entry.
     */
    private CRIT_YN isExist(String mux) {
        for (CRIT_YN cy : crits) {
            if (cy.mux.equals(mux)) {
                return cy;
            }
        }
        return null;
    }
}
