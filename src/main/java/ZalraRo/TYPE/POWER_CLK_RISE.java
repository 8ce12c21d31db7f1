/*
 * Writes one worksheet of rising-edge POWER_CLK_RISE tables, write or read, one band per entry of
 * ReadDataFile.crits. Unlike its siblings it draws each corner with printXLS_power, and it skips
 * entries without a table silently instead of printing "ERROR". printXLS must set the shared
 * static sheet before addXLS writes to it.
 */
package ZalraRo.TYPE;

import ZalraRo.CRIT_YN;
import ZalraRo.ReadDataFile;
import ZalraRo.TYPE.Util.CORNER;

import java.util.logging.Level;
import java.util.logging.Logger;

import jxl.write.Label;
import jxl.write.WriteException;

public class POWER_CLK_RISE extends Type {

    public static void printXLS(String typeName) {
        Type.printXLS();
        type = typeName;
        sheet = wwb.createSheet(type.replaceAll("write", "w").replaceAll("rise", "r").replaceAll("read", "r")
                .replaceAll("fall", "f"), sheetnum++);
        Indexs = new int[]{1, 2, 3, 4, 5, 6, 7, 8};
        int col = 0;
        int row = 0;
        for (CRIT_YN cy : ReadDataFile.crits) {
            POWER_CLK_RISE power_clk = null;
            // Only rise names select a table. A fall name, or a rise name with neither write nor
            // read, writes nothing for any entry.
            if (typeName.contains("rise")) {
                if (typeName.contains("write")) {
                    power_clk = cy.power_clk_write_rise;
                } else if (typeName.contains("read")) {
                    power_clk = cy.power_clk_read_rise;
                }
            }
            if (power_clk != null) {
                try {
                    Label label = new Label(col, row, cy.mux);
                    sheet.addCell(label);
                    row++;
                    int length_v = power_clk.addXLS(col, row);
                    row += (length_v + 2);
                } catch (WriteException ex) {
                    Logger.getLogger(POWER_CLK_RISE.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }
    }

    @Override
    public int addXLS(int col, int row) {
        int length_v = 0;

        for (CORNER corner : data) {
            // col is a local copy, so moving it here does not shift the caller's col, which stays
            // 0.
            corner.printXLS_power(sheet, col, row);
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
