/*
 * Writes one worksheet of POWER_BWEN tables, one band of rows per entry of ReadDataFile.crits,
 * each headed by the entry's mux label. The type name picks one of four tables: rise or fall, then
 * write or read. printXLS sets the shared static sheet before calling addXLS, which places the
 * entry's corners left to right and returns the tallest one's height so the next band starts below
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

public class POWER_BWEN extends Type {

    public static void printXLS(String typeName) {
        Type.printXLS();
        type = typeName;
        sheet = wwb.createSheet(type.replaceAll("write", "w").replaceAll("rise", "r").replaceAll("read", "r")
                .replaceAll("fall", "f"), sheetnum++);
        Indexs = new int[]{0, 1, 2, 3, 4, 5};
        int col = 0;
        int row = 0;
        for (CRIT_YN cy : ReadDataFile.crits) {
            POWER_BWEN power_bwen = null;
            // Rise is tested before fall. Within each, any name without "write" takes the read
            // table, and a name with neither rise nor fall leaves the table null.
            if (typeName.contains("rise")) {
                if (typeName.contains("write")) {
                    power_bwen = cy.power_bwen_write_rise;
                } else {
                    power_bwen = cy.power_bwen_read_rise;
                }
            } else if (typeName.contains("fall")) {
                if (typeName.contains("write")) {
                    power_bwen = cy.power_bwen_write_fall;
                } else {
                    power_bwen = cy.power_bwen_read_fall;
                }
            }
            if (power_bwen != null) {
                try {
                    Label label = new Label(col, row, cy.mux);
                    sheet.addCell(label);
                    // row moves down only after addCell succeeds, so after a WriteException the
                    // next entry reuses this row.
                    row++;
                    int length_v = power_bwen.addXLS(col, row);
                    row += (length_v + 2);
                } catch (WriteException ex) {
                    Logger.getLogger(POWER_BWEN.class.getName()).log(Level.SEVERE, null, ex);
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
