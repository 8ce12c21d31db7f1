/*
 * Writes one worksheet listing, for every entry of ReadDataFile.crits, its rise or fall POWER_ADDR
 * tables under a mux label. printXLS creates the sheet in the inherited static sheet field and
 * then calls addXLS for each entry, so addXLS draws on whichever sheet was last assigned there.
 * Each entry's corners sit side by side on one band of rows.
 */
package ZalraRo.TYPE;

import ZalraRo.CRIT_YN;
import ZalraRo.ReadDataFile;
import ZalraRo.TYPE.Util.CORNER;

import java.util.logging.Level;
import java.util.logging.Logger;

import jxl.write.Label;
import jxl.write.WriteException;

public class POWER_ADDR extends Type {

    public static void printXLS(String typeName) {
        Type.printXLS();
        type = typeName;
        // Shortens write, rise, read and fall, so "power_addr_rise" names the sheet
        // "power_addr_r".
        sheet = wwb.createSheet(type.replaceAll("write", "w").replaceAll("rise", "r").replaceAll("read", "r")
                .replaceAll("fall", "f"), sheetnum++);
        Indexs = new int[]{1, 5, 6, 7, 8, 9, 10};
        int col = 0;
        int row = 0;
        for (CRIT_YN cy : ReadDataFile.crits) {
            POWER_ADDR power_addr = null;
            if (typeName.contains("rise")) {
                power_addr = cy.power_addr_rise;
            } else if (typeName.contains("fall")) {
                power_addr = cy.power_addr_fall;
            }
            if (power_addr != null) {
                try {
                    Label label = new Label(col, row, cy.mux);
                    sheet.addCell(label);
                    row++;
                    int length_v = power_addr.addXLS(col, row);
                    // Example: the label is on row 0, the corners start on row 1, and the tallest
                    // corner is 5 high, so the next label goes on row 8.
                    row += (length_v + 2);
                } catch (WriteException ex) {
                    Logger.getLogger(POWER_ADDR.class.getName()).log(Level.SEVERE, null, ex);
                }
            } else {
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
