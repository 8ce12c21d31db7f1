/*
 * Writes the "wl_open" sheet, keeping item columns 1 and 2 for each Data row. For each crits entry
 * that has a wl_open value, it writes the mux label on one row, places that entry's corners on the
 * next row through addXLS, and moves down by the returned height plus two.
 */
package ZalraRo.TYPE;

import ZalraRo.CRIT_YN;
import ZalraRo.ReadDataFile;
import ZalraRo.TYPE.Util.CORNER;

import java.util.logging.Level;
import java.util.logging.Logger;

import jxl.write.Label;
import jxl.write.WriteException;

public class WL_OPEN extends Type {

        public static void printXLS(){
            Type.printXLS();
            type = "wl_open";
            sheet= wwb.createSheet(type,sheetnum++) ;
            Indexs = new int[]{1,2};
            int col = 0;
            int row = 0;
            for(CRIT_YN cy: ReadDataFile.crits){
               if(cy.wl_open!=null){
                   try {
                       Label label = new Label(col, row, cy.mux);
                       sheet.addCell(label);
                       int length_v = cy.wl_open.addXLS(col, ++row);
                       // A block of height 3 starting with its label on row 4 puts its corners on
                       // row 5 and the next label on row 10.
                       row += length_v+2;
                   } catch (WriteException ex) {
                       Logger.getLogger(WL_OPEN.class.getName()).log(Level.SEVERE, null, ex);
                   }
               }
           }
        }

        /**
         * Each corner's column start grows by the previous corner's widest row plus 2, or by 10
         * when that corner has no rows. The tallest corner sets the returned height.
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
