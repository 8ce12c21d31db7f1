/*
 * Holds one named corner's Setting_DataList entries and prints them as a column block headed by
 * the corner name. addData keeps entries ordered by numeric setting as they arrive, and printXLS
 * sorts them again through compareTo before writing. size_H and size_V give the widest row and the
 * total row count, which callers use to place the next block. The static index and range shift
 * every corner's column by range*index and are shared by all instances.
 */
package ZalraRo.TYPE.Util;

import ZalraRo.Infor;
import ZalraRo.TYPE.BITCELL_CLK;

import java.util.ArrayList;
import java.util.Collections;
import java.util.logging.Level;
import java.util.logging.Logger;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WriteException;

public class CORNER{
    public String corner;
    public ArrayList<Setting_DataList> data ;
    public static int index = 0;
    public static int range = 1;

    public void addData(Setting_DataList sd){
        if(sd==null)
            return;
        if(data==null)
            data = new ArrayList<Setting_DataList>();
        insert(sd);
    }

    /**
     * Tags the entry with Infor.column, then places it by numeric setting. A 0 goes to the front,
     * even ahead of an older 0. Any other setting goes before the first entry with a larger
     * setting; a -1 also goes before the first entry whose head has more items. With settings 2
     * and 5 held, a new 3 lands between them.
     */
    private void insert(Setting_DataList sd){
        sd.col= Infor.column;
        int setting = Integer.parseInt(sd.setting);
        if(setting==0){
            data.add(0,sd);
            return;
        }

        int i=0;
        for(Setting_DataList s: data){
            if(setting==-1&&sd.datalist.head.size()<s.datalist.head.size()){
                data.add(i,sd);
                return;
            }
            int t = Integer.parseInt(s.setting);
            if(setting<t){
                data.add(i,sd);
                return;
            }
            i++;
        }
        data.add(sd);
    }

    public void printXLS(WritableSheet sheet, int col, int row){
        try {
            Label label = new Label(col+range*index, row++, corner );
            sheet.addCell(label);
            
            Collections.sort(data);
            for(Setting_DataList sd:data){
                sd.printXLS(sheet, col+range*index, row);
            }
            // Setting_DataList.index accumulates row offsets while the entries print, so it is
            // cleared here before the next corner starts at its own first row.
            Setting_DataList.index = 0;
        } catch (WriteException ex) {
            Logger.getLogger(CORNER.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    //for power
    public void printXLS_power(WritableSheet sheet, int col, int row){
        try {
            Label label = new Label(col+range*index, row++, corner );
            Infor.corner=corner;
            sheet.addCell(label);
            Collections.sort(data);
            int i=0;
            for(Setting_DataList sd:data){
                sd.printXLS_power(sheet, col+range*index, row);
                if(i==0)
                BITCELL_CLK.printBITCELL_CLK(sheet, col+4, row);
                i++;
            }
            Setting_DataList.index = 0;
        } catch (WriteException ex) {
            Logger.getLogger(CORNER.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public int size_H(){
        if(data==null)
            return 0;
        int size = 0;
        for(Setting_DataList sd:data){
            if(sd.size_H()>size)
                size = sd.size_H();
        }
        return size;
    }

    public int size_V(){
        if(data==null)
            return 0;
        int size = 0;
        for(Setting_DataList sd:data){
            size += sd.size_V();
        }
        return size;
    }

    @Override
    public String toString(){
        String str = "\ncorner: "+corner+" \n";
        for(Setting_DataList sd:data){
            str += sd+"\n";
        }
        return str;
    }
}
