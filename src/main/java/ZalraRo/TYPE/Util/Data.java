/*
 * One row of whitespace-separated values. Before printing, parseItem keeps only the columns listed
 * in Type.Indexs, so with Indexs {2,3} and items "a b c d e" the printed cells are "c" and "d".
 * Cells go left to right from col, and any ".0000000" is deleted from a value, so "3.0000000"
 * prints as "3".
 */
package ZalraRo.TYPE.Util;

import ZalraRo.TYPE.Type;

import java.util.logging.Level;
import java.util.logging.Logger;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WriteException;

public class Data{
    public String[] item;

    public Data(){
    }

    /**
     * The text is trimmed and then split on runs of whitespace or "|" characters.
     */
    public Data(String str){
        if(str!=null)
        this.item=str.trim().split("[\\s|\n]+");
    }

    public int size(){
        if(item==null)
            return 0;
        return item.length;
    }

    /**
     * With Indexs null the row stays whole. Otherwise item is replaced in place by the selected
     * columns, and an index past the row's end leaves that slot null.
     */
    private void parseItem(){
        if(Type.Indexs==null)
            return;
        String[] temp = new String[Type.Indexs.length];
        int m=0;
        for(int i:Type.Indexs){
            try{
                temp[m++]=item[i];
            } catch(Exception e){
            }
        }
        item=temp;
    }

    public void printXLS(WritableSheet sheet, int col, int row){
        parseItem();
        for(String str: item){
            try {
                if(str!=null&&str.contains(".0000000"))
                    str=str.replace(".0000000", "");
                Label label = new Label(col++, row, str );
                sheet.addCell(label);
            } catch (WriteException ex) {
                Logger.getLogger(Data.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }
    //for power
    public void printXLS_power(WritableSheet sheet, int col, int row){
        parseItem();
        for(int i=0;i<item.length;i++){
        String str = item[i];
            try {
                if(str!=null&&str.contains(".0000000"))
                    str=str.replace(".0000000", "");
                Label label = new Label(col++, row, str );
                sheet.addCell(label);
            } catch (WriteException ex) {
                Logger.getLogger(Data.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }
    @Override
    public String toString(){
        String str = "";
        for(String s:item){
            str+=s+" " ;
        }
        return str;
    }
}
