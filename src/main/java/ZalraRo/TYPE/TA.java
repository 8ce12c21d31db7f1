/*
 * Writes the "ta" sheet of the shared workbook. The static printXLS opens the workbook if needed,
 * creates the sheet and selects item columns 3 and 4 for Data.parseItem. For each
 * ReadDataFile.crits entry that has a ta value, it writes the mux label and then lets addXLS lay
 * that entry's corners side by side. Entries here are spaced through the shared matrix_range by a
 * fixed step, not by the height addXLS returns.
 */
package ZalraRo.TYPE;

import ZalraRo.CRIT_YN;
import ZalraRo.ReadDataFile;
import ZalraRo.TYPE.Util.CORNER;

import java.util.logging.Level;
import java.util.logging.Logger;

import jxl.write.Label;
import jxl.write.WriteException;

public class TA extends Type {

        public static void printXLS(){
            Type.printXLS();
            type = "ta";
            sheet= wwb.createSheet(type,sheetnum++) ;
            Indexs = new int[]{3,4};
            int col = 0;
            int row = 0;
            for(CRIT_YN cy: ReadDataFile.crits){
               if(cy.ta!=null){
                   try {
                       Label label = new Label(col, row+matrix_range, cy.mux);
                       sheet.addCell(label);
                       // The row counter and matrix_range both feed the position, so the first
                       // label lands on row 0 with corners on row 1, and the second label lands on
                       // row 1+19 = 20 with corners on row 21.
                       cy.ta.addXLS(col, ++row+matrix_range);

                       matrix_range += 19;
                   } catch (WriteException ex) {
                       Logger.getLogger(TA.class.getName()).log(Level.SEVERE, null, ex);
                   }
               }
           }
           // Reset to zero so a later call starts again from the top of its sheet.
           matrix_range = 0;
        }

        /**
         * Places each corner after the previous one, using its widest row plus two blank columns,
         * or 10 columns when the corner has no rows (width 0); a 4-wide corner at column 0 puts
         * the next at column 6. Returns the tallest corner's row count.
         */
        @Override
        public int addXLS(int col, int row){
            int length_v = 0;
            for(CORNER corner:this.data){
                corner.printXLS(sheet, col, row);
                if(corner.size_H()!=0)
                    col = col+corner.size_H()+2;
                else
                    col += 10;
                if(corner.size_V()>length_v)
                    length_v = corner.size_V();
            }
            return length_v;
        }
}
