/*
 * Writes the "setup" worksheet with one fixed-height block per entry of ReadDataFile.crits that
 * holds a setup table. Blocks are placed by Type.matrix_range, which grows by 92 per block and is
 * reset to 0 at the end, not by each table's own height.
 */
package ZalraRo.TYPE;

import ZalraRo.CRIT_YN;
import ZalraRo.ReadDataFile;
import ZalraRo.TYPE.Util.CORNER;

import java.util.logging.Level;
import java.util.logging.Logger;

import jxl.write.Label;
import jxl.write.WriteException;

public class SETUP extends Type {

    /**
     * printXLS never sets type itself, so calling it directly names the sheet after whatever type
     * last held.
     */
    public static void printXLS_two() {
        type = "setup";
        printXLS();
    }

    public static void printXLS() {
        Type.printXLS();
        sheet = wwb.createSheet(type, sheetnum++);
        Indexs = null;
        int col = 0;
        int row = 0;
        for (CRIT_YN cy : ReadDataFile.crits) {
            if (cy.setup != null) {
                try {
                    Label label = new Label(col, row + Type.matrix_range, cy.mux);
                    sheet.addCell(label);
                    cy.setup.addXLS(col, ++row + Type.matrix_range);
                    // The height returned by addXLS is ignored. Example: labels land on rows 0, 93
                    // and 186, because row gains 1 and matrix_range gains 92 per block.
                    Type.matrix_range += 92;
                } catch (WriteException ex) {
                    Logger.getLogger(SETUP.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }
        Type.matrix_range = 0;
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
