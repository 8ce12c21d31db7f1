/*
 * Writes the fixed "sack1_q" worksheet, one band per entry of ReadDataFile.crits that holds a
 * sack1_q table. Each band is a mux label row, then the table's corners side by side, with the
 * band's height taken from the tallest one. Entries lacking the table are skipped silently.
 */
package ZalraRo.TYPE;

import ZalraRo.CRIT_YN;
import ZalraRo.ReadDataFile;
import ZalraRo.TYPE.Util.CORNER;

import java.util.logging.Level;
import java.util.logging.Logger;

import jxl.write.Label;
import jxl.write.WriteException;

public class SACK1_Q extends Type {

    /**
     * Indexs is static, so building any SACK1_Q replaces the shared value for every type, not just
     * for this instance.
     */
    public SACK1_Q() {
        Indexs = new int[]{1, 2, 3};
    }

    public static void printXLS() {
        Type.printXLS();
        type = "sack1_q";
        sheet = wwb.createSheet(type, sheetnum++);
        Indexs = new int[]{1, 2, 3};
        int col = 0;
        int row = 0;
        for (CRIT_YN cy : ReadDataFile.crits) {
            if (cy.sack1_q != null) {
                try {
                    Label label = new Label(col, row, cy.mux);
                    sheet.addCell(label);
                    int length_v = cy.sack1_q.addXLS(col, ++row);
                    // Example: a band with its label on row 4 and corners 6 high puts the next
                    // label on row 13.
                    row += (length_v + 2);
                } catch (WriteException ex) {
                    Logger.getLogger(SACK1_Q.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }
    }

    @Override
    public int addXLS(int col, int row) {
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
