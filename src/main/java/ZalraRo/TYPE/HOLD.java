/*
 * Prints the hold sheet, with one block for each CRIT_YN that has hold data. Unlike the other
 * printers, blocks are placed by the shared Type.matrix_range offset rather than by returned
 * heights. printXLS_two must be the entry point, because printXLS itself does not set type and
 * would otherwise reuse the previous printer's name.
 */
package ZalraRo.TYPE;

import ZalraRo.CRIT_YN;
import ZalraRo.ReadDataFile;
import ZalraRo.TYPE.Util.CORNER;

import java.util.logging.Level;
import java.util.logging.Logger;

import jxl.write.Label;
import jxl.write.WriteException;

public class HOLD extends Type {

    public static void printXLS_two() {
        type = "hold";
        printXLS();
    }

    public static void printXLS() {
        Type.printXLS();

        sheet = wwb.createSheet(type, sheetnum++);

        Indexs = null;

        int col = 0, row = 0;
        for (CRIT_YN cy : ReadDataFile.crits) {
            if (cy.hold != null) {
                try {
                    // each mux block is shifted down by a fixed matrix height
                    Label label = new Label(col, row+Type.matrix_range, cy.mux);
                    sheet.addCell(label);
                    // row grows by one per block while matrix_range grows by 92, so the third
                    // block's label lands at row 2 + 184 and its data at 3 + 184. The height
                    // returned by addXLS is not used.
                    cy.hold.addXLS(col, ++row+Type.matrix_range);
                    Type.matrix_range+=92;
                } catch (WriteException ex) {
                    Logger.getLogger(HOLD.class.getName()).log(Level.SEVERE, null, ex);
                }

            }
        }
        // Reset so the next printer that uses matrix_range starts from offset zero.
        Type.matrix_range=0;
    }

    @Override
    public int addXLS(int col, int row) {
        // Lays the corners out to the right, each using its width plus two columns, or 10 columns
        // when empty, and returns the tallest height.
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
