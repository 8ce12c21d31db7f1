/*
 * Writes the fixed "sack1_sack1end" worksheet, giving each entry of ReadDataFile.crits that holds
 * a sack1_sack1end table a mux label row followed by its corners placed left to right. printXLS
 * creates the shared static sheet, so addXLS must only be called after it. Entries without the
 * table are passed over with no output.
 */
package ZalraRo.TYPE;

import ZalraRo.CRIT_YN;
import ZalraRo.ReadDataFile;
import ZalraRo.TYPE.Util.CORNER;

import java.util.logging.Level;
import java.util.logging.Logger;

import jxl.write.Label;
import jxl.write.WriteException;

public class SACK1_SACK1END extends Type {

    public static void printXLS() {
        Type.printXLS();
        type = "sack1_sack1end";
        sheet = wwb.createSheet(type, sheetnum++);
        Indexs = new int[]{1, 2, 3};
        int col = 0;
        int row = 0;
        for (CRIT_YN cy : ReadDataFile.crits) {
            if (cy.sack1_sack1end != null) {
                try {
                    Label label = new Label(col, row, cy.mux);
                    sheet.addCell(label);
                    int length_v = cy.sack1_sack1end.addXLS(col, ++row);
                    // The returned tallest height plus 2 sets where the next entry's label goes.
                    row += (length_v + 2);
                } catch (WriteException ex) {
                    Logger.getLogger(SACK1_SACK1END.class.getName()).log(Level.SEVERE, null, ex);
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
