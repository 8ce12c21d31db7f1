/*
 * Holds the rows read for one setting: an optional head row and the data rows in list. For ta,
 * hold and setup types, parseMatrix turns chosen columns of every row into named Matrix value
 * lists scaled by 10^9 and then drops list. parseOldMatrix merges each matrix with the same-named
 * ones that OldLib reads. printXLS writes the matrices in blocks seven values wide. Printing and
 * sizing therefore depend on whether parseMatrix has already run.
 */
package ZalraRo.TYPE.Util;

import ZalraRo.Infor;
import ZalraRo.TYPE.CEN;
import ZalraRo.TYPE.Type;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WriteException;

public class DataList {       
        public Data head;
        public ArrayList<Data> list;
        public ArrayList<Matrix> matrixs;
        
        public void addHead(String str){
            head = new Data(str);
        }

        public void addData(String str){
            if(str==null)
            return;
        if(list==null)
            list = new ArrayList<Data>();
        list.add(new Data(str));
        }

        /**
         * Writes nothing while list is still set, because Setting_DataList prints the raw rows
         * itself in that case. Each matrix gets a name row, then its values seven per row; the
         * value at position 9 (counting from zero) goes to column col+2, row row+2. Matrix.add
         * allows at most 49 values, so no more than seven value rows follow a name, and the step
         * of nine rows leaves a blank row before the next matrix.
         */
        public void printXLS(WritableSheet sheet, int col, int row){
            if(list!=null)
                return;
            for(Matrix m:matrixs){
                try {
                    Label label = new Label(col, row, m.name);
                    sheet.addCell(label);
                    int i=0;
                    int j = 0;

                    if(m.switchMatrix()!=null){
                    for(String str: m.switchMatrix()){
                        label = new Label(col+i, row+1+j, str );
                        // On setup and hold sheets, any value of magnitude 1 or more gets the red
                        // format; a "fail" placeholder is written as it is.
                        if((Type.type.equals("setup")||Type.type.equals("hold")) && !str.equals("fail"))
                    {

                    double d = Double.parseDouble(str);
                    if(Math.abs(d)>=1)
                       label = new Label(col+i, row+1+j, str, Type.format() );
                    }
                        sheet.addCell(label);
                        i++;
                        if(i%7==0){
                            i=0;j++;
                            
                        }
                    }
                    }
                    row+=9;
                    
                } catch (WriteException ex) {
                    Logger.getLogger(DataList.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }

        /**
         * Other types return at once. Afterwards list is null, so size_H and size_V report 0 and
         * printXLS writes the matrices.
         */
        public void parseMatrix(){
            if(!(Infor.type.equals("ta")||Infor.type.equals("hold")||Infor.type.equals("setup")))
                return;

            if(matrixs==null)
                matrixs = new ArrayList<Matrix>();
            if(Infor.type.equals("ta"))
                {parseTA();}
            else {parseHOLD_SETUP();
            }
            list = null;
        }

        /**
         * Builds one matrix from column index of every row, multiplied by 10^9, clamped at 0 and
         * formatted with six decimals, so 1.5E-10 becomes 0.150000. ADDRESS matrices take the
         * larger of columns index and index+2 and record "fail" when either is missing or
         * unparseable. Other matrices skip such rows entirely.
         */
        private void parse(String name,int index){
            if(list==null)
                return;
            Matrix m = new Matrix();
            m.name = name;
            for(Data d:list){
                if(name.startsWith("ADDRESS")){
                    try{
                        double d1 = Double.parseDouble(d.item[index])*Math.pow(10, 9);
                        double d2 = Double.parseDouble(d.item[index+2])*Math.pow(10, 9);
                        d1 = d1>d2?d1:d2;
                        if(d1<0) d1 = 0;
                        m.add(Type.df.format(d1));
                    }catch(Exception e){
                        m.add("fail");
                    }
                }else{
                try{
                     double d1 = Double.parseDouble(d.item[index])*Math.pow(10, 9);
                     if(d1<0) d1 = 0;
                     m.add(Type.df.format(d1));
                }catch(Exception e){
                }
                }
            }
            matrixs.add(m);
        }

        private void parseTA(){
            parse("fall",3);
            parse("rise",4);
        }

        /**
         * All hold and setup columns are offset by 15. The two types differ only in where WEN is
         * read (columns 23 and 24 for hold, 21 and 22 for setup) and in the type name passed to
         * CEN.getData.
         */
        private void parseHOLD_SETUP(){
            int range=15;
            parse("DATA rise",0+range);
            parse("DATA fall",1+range);
            parse("BWEN rise",2+range);
            parse("BWEN fall",3+range);
            parse("ADDRESS rise",4+range);
            parse("ADDRESS fall",5+range);
            if(Infor.type.equals("hold"))
            {
                parse("WEN rise",8+range);
                parse("WEN fall",9+range);
                CEN.getData("hold", "rise", Infor.corner, matrixs);
                CEN.getData("hold", "fall", Infor.corner, matrixs);
            }
            else{
                parse("WEN rise",6+range);
                parse("WEN fall",7+range);
                CEN.getData("setup", "rise", Infor.corner, matrixs);
                CEN.getData("setup", "fall", Infor.corner, matrixs);
            }
        }

        /**
         * Does nothing until parseMatrix has created matrixs. An empty old list, which OldLib.read
         * returns for its one special case, is replaced by these same matrices, so each matrix is
         * compared with itself. Every pair is passed to compare, which ignores pairs whose names
         * differ.
         */
        public void parseOldMatrix(){
            if(matrixs==null)
                return;
            OldLib old = new OldLib();
            old.read(Infor.corner.toUpperCase(),Infor.mux);
            if(old.matrixs==null)
                return;
            if(old.matrixs.size()==0)
                old.matrixs = matrixs;
            for(Matrix m: matrixs){
                for(Matrix o: old.matrixs){
                    m.compare(o);
                }
            }
        }

        /**
         * Width is the item count of the longest row; with list null, as after parseMatrix, both
         * sizes are 0.
         */
        public int size_H(){
            if(list==null)
                return 0;
            int size = 0;
            for(Data d:list){
                if(d.size()>size)
                    size = d.size();
            }
            return size;
        }

        public int size_V(){
            if(list==null)
                return 0;
            return list.size();
        }

        public String toString(){
            String str = head.toString()+"\n";
            if(list!=null)
            for(Data d:list){
                str += "("+d.size()+")"+d+"\n";
            }
            return str;
        }
}
