/*
 * Writes the fixed "sack1end_q" worksheet: for each entry of ReadDataFile.crits that has a
 * sack1end_q table, a mux label row and then that table's corners side by side. Entries without
 * one are skipped with no message. printXLS sets the shared static sheet before addXLS draws on
 * it.
 */
package ZalraRo.TYPE;

import ZalraRo.CRIT_YN;
import ZalraRo.ReadDataFile;
import ZalraRo.TYPE.Util.CORNER;

import java.util.logging.Level;
import java.util.logging.Logger;

import jxl.write.Label;
import jxl.write.WriteException;

public class SACK1END_Q extends Type {

    public static void printXLS() {
        Type.printXLS();
        type = "sack1end_q";
        sheet = wwb.createSheet(type, sheetnum++);
        Indexs = new int[]{0, 1};
        int col = 0;
        int row = 0;
        for (CRIT_YN cy : ReadDataFile.crits) {
            if (cy.sack1end_q != null) {
                try {
                    Label label = new Label(col, row, cy.mux);
                    sheet.addCell(label);
                    // ++row moves past the label before the corners are placed, and it runs only
                    // after addCell succeeds.
                    int length_v = cy.sack1end_q.addXLS(col, ++row);
                    row += (length_v + 2);
                } catch (WriteException ex) {
                    Logger.getLogger(SACK1END_Q.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }
    }

    @Override
    public int addXLS(int col, int row) {
        int length_v = 0;
        for (CORNER corner : data) {
            corner.printXLS(sheet, col, row);
            // A corner whose size_H is 0 still reserves 10 columns.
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
