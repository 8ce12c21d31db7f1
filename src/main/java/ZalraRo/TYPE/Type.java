/*
 * Holds the static state shared by every sheet writer: one jxl workbook created lazily at genPath,
 * the current sheet and its type name, a running sheet index, and the item columns (Indexs) that
 * Data keeps when printing. Each instance collects CORNER objects by corner name, so a repeated
 * corner merges into the stored one. Each subclass's static printXLS calls Type.printXLS before
 * createSheet so that wwb exists.
 */
package ZalraRo.TYPE;

import ZalraRo.TYPE.Util.CORNER;
import ZalraRo.TYPE.Util.Setting_DataList;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.Locale;

import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Colour;
import jxl.format.VerticalAlignment;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

public abstract class Type {

    public static String genPath;
    public static WritableWorkbook wwb = null;
    public static WritableSheet sheet = null;
    public static int sheetnum = 0;
    public static int MUX_index = 0;
    public static String type;
    public static int[] Indexs;
    public static int matrix_range = 0;
    /**
     * The root locale keeps "." as the decimal mark whatever the platform default is, so 1.5
     * formats as 1.500000.
     */
    public static DecimalFormat df = new DecimalFormat("####0.000000", DecimalFormatSymbols.getInstance(Locale.ROOT));
    private static WritableCellFormat wcfFC = null;
    public ArrayList<CORNER> data;

    private CORNER isExist(String corname) {
        for (CORNER c : data) {
            if (c.corner.equals(corname)) {
                return c;
            }
        }
        return null;
    }

    /**
     * A null argument is ignored. For a corner name already held, the new entries are inserted one
     * by one into the stored CORNER so its setting order applies; otherwise the CORNER object
     * itself is kept.
     */
    public void addData(CORNER sd) {
        if (sd == null) {
            return;
        }
        if (data == null) {
            data = new ArrayList<CORNER>();
        }
        CORNER c = isExist(sd.corner);
        if (c == null) {
            data.add(sd);
        } else {
            for (Setting_DataList d : sd.data) {
                c.addData(d);
            }
        }
    }

    /**
     * Builds the centred Arial 10 red-background format on first use and returns the cached object
     * afterwards; it returns null when jxl throws during that build.
     */
    public static WritableCellFormat format() {

        if (wcfFC != null) {
            return wcfFC;
        }
        try {
            WritableFont wf = new WritableFont(WritableFont.ARIAL, 10);
            wcfFC = new WritableCellFormat(wf);
            wcfFC.setVerticalAlignment(VerticalAlignment.CENTRE);
            wcfFC.setAlignment(Alignment.CENTRE);
            wcfFC.setBackground(Colour.RED);

            return wcfFC;
        } catch (WriteException ex) {
        }
        return null;
    }

    public abstract int addXLS(int col, int row);

    /**
     * If the file cannot be created, the error is logged and the program exits with status 1, so
     * callers can rely on wwb being set once this returns.
     */
    public static void printXLS() {
        if (wwb == null) {
            try {
                wwb = Workbook.createWorkbook(new File(genPath));
            } catch (IOException ex) {
                Logger.getLogger(Type.class.getName()).log(Level.SEVERE, null, ex);
                System.exit(1);
            }
        }
    }
}
