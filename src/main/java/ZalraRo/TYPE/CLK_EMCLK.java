/*
 * Prints the clk_emclk sheet, with one block for each CRIT_YN that has clk_emclk data: a mux label
 * row followed by that entry's corners side by side. Type.printXLS runs first, and then the shared
 * static type, sheet and Indexs are set, so the instance addXLS writes into the new sheet.
 */
package ZalraRo.TYPE;

import ZalraRo.CRIT_YN;
import ZalraRo.ReadDataFile;
import ZalraRo.TYPE.Util.CORNER;

import java.util.logging.Level;
import java.util.logging.Logger;

import jxl.write.Label;
import jxl.write.WriteException;

public class CLK_EMCLK extends Type {

    
    public static void printXLS()
    {
        Type.printXLS();
        
        type = "clk_emclk";
        
        sheet = wwb.createSheet(type, sheetnum++);
        
        Indexs = new int[]{1,2};
        
        int col = 0,row = 0 ;
        for (CRIT_YN cy : ReadDataFile.crits) {
            if (cy.clk_emclk != null) {
                try {
                    Label label = new Label(col, row, cy.mux);
                    sheet.addCell(label);
                    // The data starts one row below the label, and the next block starts two rows
                    // below the tallest corner.
                    int length_v = cy.clk_emclk.addXLS(col, ++row);
                    row += length_v + 2;
                } catch (WriteException ex) {
                    Logger.getLogger(CLK_EMCLK.class.getName()).log(Level.SEVERE, null, ex);

                }

            }
        }
        
    }
    @Override
    public int addXLS(int col, int row) {
        // Corners go left to right, each taking its width plus two spacer columns, or 10 columns
        // when its width is zero. It returns the tallest corner height; for example, heights 5 and
        // 7 return 7.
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
