/*
 * Pairs a setting, held as a numeric string, with its DataList and prints them as a labelled group
 * of rows. The static index is a running row offset shared by all instances: each print writes at
 * row+index and then adds its row count, so consecutive entries of one corner stack downward until
 * CORNER resets index. compareTo orders entries by numeric setting and then by width.
 */
package ZalraRo.TYPE.Util;

import java.util.logging.Level;
import java.util.logging.Logger;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WriteException;

public class Setting_DataList implements Comparable<Setting_DataList> {

        public String setting;
        public DataList datalist;
        public static int index = 0;
        public String col = null;

        public Setting_DataList(){
        }

        public Setting_DataList(String s,DataList dl){
            setting = s;
            datalist = dl;
        }

        /**
         * The label is the setting, or "setting/2^(col+1)" when a column tag is set, so setting
         * "5" with col "2" prints "5/8". The label is left out for setting -1, and data starts one
         * column to its right. Raw rows print while list exists; otherwise the parsed matrices
         * print at row, without index.
         */
        public void printXLS(WritableSheet sheet, int col, int row){
            try {
                Label label = new Label(col++, row+index, this.col!=null?setting+"/"+getColNum():setting);
                if(!setting.equals("-1"))
                sheet.addCell(label);
                if(datalist.list!=null){
                    for(Data d: datalist.list){
                    d.printXLS(sheet,col,row+index);
                    row++;
                }
                }else
                    datalist.printXLS(sheet,col, row);
            } catch (WriteException ex) {
                Logger.getLogger(Setting_DataList.class.getName()).log(Level.SEVERE, null, ex);
            }
            // After parseMatrix, size_V is 0, so index does not advance for entries that hold only
            // matrices.
            index+=datalist.size_V();
            }

        private int getColNum(){
        int cs = Integer.parseInt(col);
        return (int)Math.pow(2, cs+1);
        }
        //for power
        public void printXLS_power(WritableSheet sheet, int col, int row){
            Label label = new Label(col++, row+index, this.col!=null?setting+"/"+getColNum():setting);
            try {
                sheet.addCell(label);
            } catch (WriteException ex) {
                Logger.getLogger(Setting_DataList.class.getName()).log(Level.SEVERE, null, ex);
            }
            for(Data d: datalist.list){
                d.printXLS_power(sheet,col,row+index);
                row++;
            }
            index+=datalist.size_V();
        }

        public int size_H(){
            if(datalist==null)
                return 0;
            return datalist.size_H();
        }

        public int size_V(){
            if(datalist==null)
                return 0;
            return datalist.size_V();
        }

        public String toString(){
            String str ="";
            if(this.col!=null)
                str = "col: "+col;
            str += "\n"+setting+" \n\t"+datalist;
            return str;
        }

        
        /**
         * Equal settings fall back to the difference in width, so the narrower list sorts first;
         * settings "3" and "10" give -7.
         */
        public int compareTo(Setting_DataList o) {
                int a = Integer.parseInt(setting);
                int b = Integer.parseInt(o.setting);
                if(a==b)
                    return size_H()-o.size_H();
                else
                    return a-b;
            }

    }
