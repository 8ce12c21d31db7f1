/*
 * Writes the "tran" sheet the same way the other sheet writers do, keeping item columns 2 and 3
 * for each Data row. Each crits entry with a tran value gets a mux label followed by its corners
 * from addXLS, and the returned height decides where the next entry starts.
 */
package ZalraRo.TYPE;

import ZalraRo.CRIT_YN;
import ZalraRo.ReadDataFile;
import ZalraRo.TYPE.Util.CORNER;

import java.util.logging.Level;
import java.util.logging.Logger;

import jxl.write.Label;
import jxl.write.WriteException;

public class TRAN extends Type {

        public static void printXLS(){
            Type.printXLS();
            type = "tran";
            sheet= wwb.createSheet(type,sheetnum++) ;
            Indexs = new int[]{2,3};
            int col = 0;
            int row = 0;
            for(CRIT_YN cy: ReadDataFile.crits){
               if(cy.tran!=null){
                   try {
                       Label label = new Label(col, row, cy.mux);
                       sheet.addCell(label);
                       int length_v = cy.tran.addXLS(col, ++row);
                       // With a returned height of 5, a label on row 0 puts corners on row 1 and
                       // the next label on row 8: one label row, five data rows and two blank
                       // rows.
                       row += length_v+2;
                   } catch (WriteException ex) {
                       Logger.getLogger(TRAN.class.getName()).log(Level.SEVERE, null, ex);
                   }
               }
           }
        }

        /**
         * Corners go left to right, each shifted by the widest row of the previous corner plus 2,
         * or by 10 for an empty one; the result is the height of the tallest corner, used by the
         * caller as the block height.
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
