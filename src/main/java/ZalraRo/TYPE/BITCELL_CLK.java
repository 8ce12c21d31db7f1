/*
 * Reads a whitespace-separated name/value result file into a static map keyed by corner and name,
 * then prints the entries for the current corner into a sheet. getData must run before
 * printBITCELL_CLK. A "corner X" pair switches the current key prefix, and each later pair is
 * stored as x_name with a double value.
 */
package ZalraRo.TYPE;

import ZalraRo.FileReader;
import ZalraRo.Infor;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;
import jxl.write.WriteException;

public class BITCELL_CLK extends Type {

    /**
     * Keys are the lowercase corner, an underscore and the measurement name; a later file
     * overwrites equal keys.
     */
    public static HashMap<String, Double> bitcell_clk = new HashMap();
    static WritableCellFormat format = null;

    public BITCELL_CLK() {
        Indexs = new int[]{0};
    }

    /**
     * A missing file, or a pair seen before the first corner line, ends the program. A value that
     * is not a number makes parseDouble throw. Example: "corner TT" followed by "tclk 1.2e-9"
     * stores tt_tclk = 1.2e-9.
     */
    public static void getData(String path) {
        File bitcell = new File(path);
        if (!bitcell.exists()) {
            System.out.println("Error: " + path + " is not exist .");
            System.exit(0);
        }

        String data_str = new String(FileReader.load(bitcell.getPath()));
        Pattern p = Pattern.compile("([\\w\\.\\-]+)\\s+([\\w\\.\\-]+)");
        Matcher m = p.matcher(data_str);
        String key = null;
        while (m.find()) {
            String str = m.group(0);
            if (m.group(1).equals("corner")) {
                key = getKey(str);
            } else {
                if (key == null) {
                    System.out.println("BITCELL_CLK : key is null\n");
                    System.exit(0);
                }
                bitcell_clk.put(key + "_" + m.group(1), Double.parseDouble(m.group(2)));
            }
        }

    }

    /**
     * Returns the corner name from a "corner NAME" token pair, lowercased.
     */
    private static String getKey(String str) {
        String key = null;
        Pattern p = Pattern.compile("^\\s*corner\\s+([\\w\\.\\-]+)\\s*$");
        Matcher m = p.matcher(str);
        if (m.matches()) {
            key = m.group(1);
        }
        return key.toLowerCase();
    }

    /**
     * Each key containing Infor.corner takes one column: the name without its corner prefix goes
     * at row and the value at row+1. HashMap iteration order is unspecified, so the column order
     * can vary between runs.
     */
    public static void printBITCELL_CLK(WritableSheet sheet, int col, int row) {
        Set<String> keys = bitcell_clk.keySet();
       
        Iterator<String> it = keys.iterator();
        while (it.hasNext()) {
            try {
                String key = it.next();
                if (!key.contains(Infor.corner)) {
                    continue;
                }
                double value = bitcell_clk.get(key);
                
                Label label = new Label(col, row, key.replace(Infor.corner + "_", ""));
                sheet.addCell(label);
                
                label = new Label(col++, row + 1, value + "");
                sheet.addCell(label);
            } catch (WriteException ex) {
                Logger.getLogger(BITCELL_CLK.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    @Override
    public int addXLS(int col, int row) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
