/*
 * Prints the power sheet, with one block per CRIT_YN that has power data: a mux label, then the
 * corners side by side. It works like the timing printers but lays out each corner with
 * printXLS_power. Indexs is set to null, and Type.printXLS runs before the static sheet is
 * created.
 */
package ZalraRo.TYPE;

import ZalraRo.CRIT_YN;
import ZalraRo.ReadDataFile;
import ZalraRo.TYPE.Util.CORNER;

import java.util.logging.Level;
import java.util.logging.Logger;

import jxl.write.Label;
import jxl.write.WriteException;

public class POWER extends Type {
    
    public static void printXLS()
    {
        Type.printXLS();
        
        type = "power";
        
        sheet = wwb.createSheet(type, sheetnum++);
        
        Indexs = null;
        
        int col = 0,row = 0 ;
        for (CRIT_YN cy : ReadDataFile.crits) {
            if (cy.power != null) {
                try {
                    Label label = new Label(col, row, cy.mux);
                    sheet.addCell(label);
                    // The data sits one row under the label, and the next block begins two rows
                    // below the tallest corner.
                    int length_v = cy.power.addXLS(col, ++row);
                    row += length_v + 2;
                } catch (WriteException ex) {
                    Logger.getLogger(POWER.class.getName()).log(Level.SEVERE, null, ex);

                }

            }
        }
        
    }
    @Override
    public int addXLS(int col, int row) {
        // Each corner is written in power layout and then takes its width plus two columns, or 10
        // when its width is zero. It returns the greatest height, for example 8 for heights 8 and
        // 5.
        int length_v = 0;
        for (CORNER corner : data) {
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
