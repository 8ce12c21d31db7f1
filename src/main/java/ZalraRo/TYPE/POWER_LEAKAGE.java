/*
 * Writes one worksheet holding each entry's leakage table from ReadDataFile.crits, with no rise or
 * fall choice, so typeName only names the sheet. printXLS labels each entry with its mux on one
 * row and lets addXLS spread that entry's corners across the next rows. It then skips down by the
 * tallest corner plus two.
 */
package ZalraRo.TYPE;

import ZalraRo.CRIT_YN;
import ZalraRo.ReadDataFile;
import ZalraRo.TYPE.Util.CORNER;

import java.util.logging.Level;
import java.util.logging.Logger;

import jxl.write.Label;
import jxl.write.WriteException;

public class POWER_LEAKAGE extends Type {

    public static void printXLS(String typeName) {
        Type.printXLS();
        type = typeName;
        sheet = wwb.createSheet(type.replaceAll("write", "w").replaceAll("rise", "r").replaceAll("read", "r")
                .replaceAll("fall", "f"), sheetnum++);
        Indexs = new int[]{1, 5, 6, 7, 8, 9, 10};
        int col = 0;
        int row = 0;
        for (CRIT_YN cy : ReadDataFile.crits) {
            POWER_LEAKAGE power_leakage = cy.leakage;
            if (power_leakage != null) {
                try {
                    Label label = new Label(col, row, cy.mux);
                    sheet.addCell(label);
                    row++;
                    int length_v = power_leakage.addXLS(col, row);
                    row += (length_v + 2);
                } catch (WriteException ex) {
                    Logger.getLogger(POWER_LEAKAGE.class.getName()).log(Level.SEVERE, null, ex);
                }
            } else {
                // An entry with no leakage table prints "ERROR" and adds no rows.
                System.out.println("ERROR");
            }
        }
    }

    @Override
    public int addXLS(int col, int row) {
        int length_v = 0;
        for (CORNER corner : data) {
            corner.printXLS(sheet, col, row);
            if (corner.size_H() != 0) {
                // Example: corners with size_H 3 and 5 start at columns 0 and 5, and the next
                // would start at 12.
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
