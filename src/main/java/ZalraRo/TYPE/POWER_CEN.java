/*
 * Writes one worksheet of rise or fall POWER_CEN tables, one band per entry of ReadDataFile.crits:
 * a mux label row, then that entry's corners placed side by side by addXLS. printXLS must create
 * the shared static sheet first, because addXLS writes to it directly.
 */
package ZalraRo.TYPE;

import ZalraRo.CRIT_YN;
import ZalraRo.ReadDataFile;
import ZalraRo.TYPE.Util.CORNER;

import java.util.logging.Level;
import java.util.logging.Logger;

import jxl.write.Label;
import jxl.write.WriteException;

public class POWER_CEN extends Type {

    public static void printXLS(String typeName) {
        Type.printXLS();
        type = typeName;
        sheet = wwb.createSheet(type.replaceAll("write", "w").replaceAll("rise", "r").replaceAll("read", "r")
                .replaceAll("fall", "f"), sheetnum++);
        Indexs = new int[]{0, 1, 2, 3, 4, 5};
        int col = 0;
        int row = 0;
        for (CRIT_YN cy : ReadDataFile.crits) {
            POWER_CEN power_cen = null;
            // A type name with neither "rise" nor "fall" gives null for every entry, so nothing is
            // written for any entry and "ERROR" is printed once per entry.
            if (typeName.contains("rise")) {
                power_cen = cy.power_cen_rise;
            } else if (typeName.contains("fall")) {
                power_cen = cy.power_cen_fall;
            }
            if (power_cen != null) {
                try {
                    Label label = new Label(col, row, cy.mux);
                    sheet.addCell(label);
                    row++;
                    int length_v = power_cen.addXLS(col, row);
                    row += (length_v + 2);
                } catch (WriteException ex) {
                    Logger.getLogger(POWER_CEN.class.getName()).log(Level.SEVERE, null, ex);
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
                // Two spare columns separate corners, and a corner whose size_H is 0 still takes
                // 10 columns.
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
