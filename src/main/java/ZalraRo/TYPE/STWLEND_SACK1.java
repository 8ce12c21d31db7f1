/*
 * Writes the fixed "stwlend_sack1" worksheet: each entry of ReadDataFile.crits with a
 * stwlend_sack1 table gets a mux label row, then its corners side by side starting one row lower.
 * printXLS must create the shared static sheet before addXLS writes to it, and entries lacking the
 * table are skipped without output.
 */
package ZalraRo.TYPE;

import ZalraRo.CRIT_YN;
import ZalraRo.ReadDataFile;
import ZalraRo.TYPE.Util.CORNER;

import java.util.logging.Level;
import java.util.logging.Logger;

import jxl.write.Label;
import jxl.write.WriteException;

public class STWLEND_SACK1 extends Type {

    public static void printXLS() {
        Type.printXLS();
        type = "stwlend_sack1";
        sheet = wwb.createSheet(type, sheetnum++);
        Indexs = new int[]{1, 6};
        int col = 0;
        int row = 0;
        for (CRIT_YN cy : ReadDataFile.crits) {
            if (cy.stwlend_sack1 != null) {
                try {
                    Label label = new Label(col, row, cy.mux);
                    sheet.addCell(label);
                    int length_v = cy.stwlend_sack1.addXLS(col, ++row);
                    // If addCell throws, neither ++row nor this step runs, so the next label goes
                    // on the same row.
                    row += (length_v + 2);
                } catch (WriteException ex) {
                    Logger.getLogger(STWLEND_SACK1.class.getName()).log(Level.SEVERE, null, ex);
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
