/*
 * Writes one worksheet of POWER_CLK tables: a mux label row followed by a band of corners for each
 * entry of ReadDataFile.crits. The type name selects the table, where rise offers only the standby
 * table and fall offers standby, write or read. printXLS creates the shared static sheet that
 * addXLS then fills, and it advances row past each band.
 */
package ZalraRo.TYPE;

import ZalraRo.CRIT_YN;
import ZalraRo.ReadDataFile;
import ZalraRo.TYPE.Util.CORNER;

import java.util.logging.Level;
import java.util.logging.Logger;

import jxl.write.Label;
import jxl.write.WriteException;

public class POWER_CLK extends Type {

    public static void printXLS(String typeName) {
        Type.printXLS();
        type = typeName;
        sheet = wwb.createSheet(type.replaceAll("write", "w").replaceAll("rise", "r").replaceAll("read", "r")
                .replaceAll("fall", "f"), sheetnum++);
        Indexs = new int[]{0, 1, 2, 3, 4, 5};
        int col = 0;
        int row = 0;
        for (CRIT_YN cy : ReadDataFile.crits) {
            POWER_CLK power_clk = null;
            if (typeName.contains("rise")) {
                // A rise name without "standby" leaves power_clk null, so each entry prints
                // "ERROR".
                if (typeName.contains("standby")) {
                    power_clk = cy.power_clk_standby_rise;
                }
            } else if (typeName.contains("fall")) {
                // When a fall name holds more than one keyword, "standby" wins over "write", and
                // "write" wins over "read".
                if (typeName.contains("standby")) {
                    power_clk = cy.power_clk_standby_fall;
                } else if (typeName.contains("write")) {
                    power_clk = cy.power_clk_write_fall;
                } else if (typeName.contains("read")) {
                    power_clk = cy.power_clk_read_fall;
                }
            }
            if (power_clk != null) {
                try {
                    Label label = new Label(col, row, cy.mux);
                    sheet.addCell(label);
                    row++;
                    int length_v = power_clk.addXLS(col, row);
                    // Example: with the corners starting on row 1 and the tallest corner's size_V
                    // at 3, the next label goes on row 6.
                    row += (length_v + 2);
                } catch (WriteException ex) {
                    Logger.getLogger(POWER_CLK.class.getName()).log(Level.SEVERE, null, ex);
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
