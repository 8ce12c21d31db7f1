/*
 * Prints the emclk_sack1 sheet, with one block per CRIT_YN that has this data: a mux label, then
 * the corners side by side. Instances also keep a list of distinct column numbers derived from
 * strings passed to addCols. Type.printXLS runs before the shared static sheet is created, so the
 * instance addXLS writes into the new sheet.
 */
package ZalraRo.TYPE;

import ZalraRo.CRIT_YN;
import ZalraRo.ReadDataFile;
import ZalraRo.TYPE.Util.CORNER;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jxl.write.Label;
import jxl.write.WriteException;

public class EMCLK_SACK1 extends Type {

    public ArrayList<Integer> cols;

    public EMCLK_SACK1() {
        // printXLS later sets the same Indexs value again on the shared field.
        Indexs = new int[]{1, 2};
    }

    /**
     * Takes the first run of digits in m, maps it to the column (1 + n) * 8 and records it once.
     * For example, cs3 gives 32, and a second cs3 adds nothing. A string with no digits is
     * ignored, and digits beyond the int range make parseInt throw.
     */
    public void addCols(String m) {
        if (cols == null) {
            cols = new ArrayList<>();
        }

        Pattern pat = Pattern.compile("(\\d+)");
        Matcher match = pat.matcher(m);
        if (match.find()) {
            int cs = Integer.parseInt(match.group(1));
            int col = (1 + cs) * 8;
            if (!isExist(col)) {
                cols.add(col);

            }
        }

    }

    /**
     * Linear scan, so recording many columns costs time quadratic in their count.
     */
    private boolean isExist(int col) {
        for (int i : cols) {
            if (i == col) {
                return true;
            }
        }
        return false;
    }

    public static void printXLS() {

        Type.printXLS();

        type = "emclk_sack1";

        sheet = wwb.createSheet(type, sheetnum++);

        Indexs = new int[]{1, 2};

        int col = 0, row = 0;
        for (CRIT_YN cy : ReadDataFile.crits) {
            if (cy.emclk_sack1 != null) {
                try {
                    Label label = new Label(col, row, cy.mux);
                    sheet.addCell(label);
                    // The data starts one row below the label, and the next mux block starts two
                    // rows past the tallest corner.
                    int length_v = cy.emclk_sack1.addXLS(col, ++row);
                    row += length_v + 2;
                } catch (WriteException ex) {
                    Logger.getLogger(EMCLK_SACK1.class.getName()).log(Level.SEVERE, null, ex);
                }

            }
        }

    }

    @Override
    public int addXLS(int col, int row) {
        // Corners are spaced by their width plus two columns, or by 10 when their width is zero.
        // The tallest height is returned, for example 6 for heights 6 and 2.
        int length_v = 0;
        for (CORNER corner : data) {
            corner.printXLS(sheet, col, row);
            if (corner.size_H() != 0) {
                col += corner.size_H() + 2;
            } else {
                col += 10;
            }
            if (corner.size_V() > length_v) {
                length_v = corner.size_V();
            }
        }
        return length_v;
    }

}
