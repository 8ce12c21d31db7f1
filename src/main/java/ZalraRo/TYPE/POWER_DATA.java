/*
 * Writes one worksheet of POWER_DATA tables, chosen by the type name as write or read and rise or
 * fall, one band per entry of ReadDataFile.crits. Each band is a mux label row followed by the
 * entry's corners, placed side by side by addXLS. addXLS reports the tallest corner's height so
 * printXLS can move row below it plus two spare rows. addXLS relies on the shared static sheet
 * that printXLS has just created.
 */
package ZalraRo.TYPE;

import ZalraRo.CRIT_YN;
import ZalraRo.ReadDataFile;
import ZalraRo.TYPE.Util.CORNER;

import java.util.logging.Level;
import java.util.logging.Logger;

import jxl.write.Label;
import jxl.write.WriteException;

public class POWER_DATA extends Type {

    public static void printXLS(String typeName) {
        Type.printXLS();
        type = typeName;
        // For instance "power_data_write_fall" becomes the sheet name "power_data_w_f".
        sheet = wwb.createSheet(type.replaceAll("write", "w").replaceAll("rise", "r").replaceAll("read", "r")
                .replaceAll("fall", "f"), sheetnum++);
        Indexs = new int[]{0, 1, 2, 3, 4, 5};
        int col = 0;
        int row = 0;
        for (CRIT_YN cy : ReadDataFile.crits) {
            POWER_DATA power_data = null;
            if (typeName.contains("rise")) {
                if (typeName.contains("write")) {
                    power_data = cy.power_data_write_rise;
                } else {
                    power_data = cy.power_data_read_rise;
                }
            } else if (typeName.contains("fall")) {
                if (typeName.contains("write")) {
                    power_data = cy.power_data_write_fall;
                } else {
                    power_data = cy.power_data_read_fall;
                }
            }

            if (power_data != null) {
                try {
                    Label label = new Label(col, row, cy.mux);
                    sheet.addCell(label);
                    row++;
                    int length_v = power_data.addXLS(col, row);
                    row += (length_v + 2);
                } catch (WriteException ex) {
                    Logger.getLogger(POWER_DATA.class.getName()).log(Level.SEVERE, null, ex);
                }
            } else {
                // Entries lacking the chosen table write nothing and leave row where it was.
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

            // length_v ends as the largest size_V. With empty data it stays 0, so the caller still
            // skips two rows.
            if (corner.size_V() > length_v) {
                length_v = corner.size_V();
            }
        }

        return length_v;
    }
}
