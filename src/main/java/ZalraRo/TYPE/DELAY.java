/*
 * Prints the delay sheet, with one block for each CRIT_YN that has delay data: a mux label, then
 * that entry's corners laid out horizontally. The shared static type, sheet and Indexs are set
 * after Type.printXLS and before any instance addXLS runs, because addXLS writes to that static
 * sheet.
 */
package ZalraRo.TYPE;

import ZalraRo.CRIT_YN;
import ZalraRo.ReadDataFile;
import ZalraRo.TYPE.Util.CORNER;

import java.util.logging.Level;
import java.util.logging.Logger;

import jxl.write.Label;
import jxl.write.WriteException;

public class DELAY extends Type {
    
    public static void printXLS()
    {
        Type.printXLS();
        
        type = "delay";
        
        sheet = wwb.createSheet(type, sheetnum++);
        
        Indexs = new int[]{0};
        
        int col = 0,row = 0 ;
        for (CRIT_YN cy : ReadDataFile.crits) {
            if (cy.delay != null) {
                try {
                    Label label = new Label(col, row, cy.mux);
                    sheet.addCell(label);
                    // The block begins one row under the mux label, and the next mux begins two
                    // rows below this block's tallest corner.
                    int length_v = cy.delay.addXLS(col, ++row);
                    row += length_v + 2;
                } catch (WriteException ex) {
                    Logger.getLogger(DELAY.class.getName()).log(Level.SEVERE, null, ex);

                }

            }
        }
        
    }
    @Override
    public int addXLS(int col, int row) {
        // Places corners across the sheet, each spanning its width plus two, or 10 columns if its
        // width is zero. It reports the greatest corner height so the caller can step past the
        // block; for example, heights 3 and 4 give 4.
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
