/*
 * Prints the int_timing sheet, with one block per CRIT_YN that holds int_timing data: a mux label,
 * then its corners arranged side by side. The static type, sheet and Indexs are assigned after
 * Type.printXLS, so the instance addXLS writes into the newly created sheet.
 */
package ZalraRo.TYPE;

import ZalraRo.CRIT_YN;
import ZalraRo.ReadDataFile;
import ZalraRo.TYPE.Util.CORNER;

import java.util.logging.Level;
import java.util.logging.Logger;

import jxl.write.Label;
import jxl.write.WriteException;

public class INT_TIMING extends Type {
     public static void printXLS()
    {
        Type.printXLS();
        
        type = "int_timing";
        
        sheet = wwb.createSheet(type, sheetnum++);
        
        Indexs = new int[]{0};
        
        int col = 0,row = 0 ;
        for (CRIT_YN cy : ReadDataFile.crits) {
            if (cy.int_timing != null) {
                try {
                    Label label = new Label(col, row, cy.mux);
                    sheet.addCell(label);
                    // The corners start one row under the label, and the next mux follows two rows
                    // after the tallest corner.
                    int length_v = cy.int_timing.addXLS(col, ++row);
                    row += length_v + 2;
                } catch (WriteException ex) {
                    Logger.getLogger(INT_TIMING.class.getName()).log(Level.SEVERE, null, ex);

                }

            }
        }
        
    }
    @Override
    public int addXLS(int col, int row) {
       // Advances across the sheet by each corner's width plus two columns, or 10 when the width
       // is zero. It returns the largest height; for example, heights 4, 9 and 1 return 9.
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
