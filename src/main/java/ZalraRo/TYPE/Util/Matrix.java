/*
 * A named list of value strings. matrix holds freshly parsed values, and new_matrix holds the
 * result of compare against a same-named old matrix. switchMatrix returns new_matrix when the
 * current sheet type ends in "_F" and matrix otherwise, so the same data can print either way.
 */
package ZalraRo.TYPE.Util;

import ZalraRo.Infor;
import ZalraRo.TYPE.Type;

import java.util.ArrayList;

public class Matrix{
            public String name;
            public ArrayList<String> matrix;
            public ArrayList<String> new_matrix;

            /**
             * Appending a 50th value prints a message and exits with status 0, which keeps each
             * printed block within seven rows of seven.
             */
            public void add(String m){
                if(matrix==null)
                    matrix = new ArrayList<String>();
                this.matrix.add(m);
                if(matrix.size()>49){
                    System.out.println("matrix size >49");
                    System.exit(0);
                }
            }

            public ArrayList<String> switchMatrix(){
                if(Type.type.endsWith("_F"))
                {
                return new_matrix;
                }
                return matrix;
            }

            /**
             * Double quotes, commas, "|" and backslashes become spaces before splitting, so the
             * text "0.1, 0.2", "0.3" yields the three values 0.1, 0.2 and 0.3.
             */
            public void getValues(String str){
                String dataStr=str.replaceAll("[\"|,]", " ");
                dataStr = dataStr.replace("\\", " ");
                String[] array=dataStr.trim().split("\\s+");
                for(String s:array){
                    this.add(s);
                }
            }

            /**
             * Acts only when the names are equal. With no fresh values, the old list is used as it
             * is. CEN matrices instead take the values stored in OldLib.cen_map under
             * type_corner_name, so that key must be present. Once new_matrix has been set, later
             * calls leave it unchanged.
             */
            public void compare(Matrix old){
                if(!old.name.equals(this.name))
                    return;
                if(this.matrix==null){
                   this.new_matrix = old.matrix;
                   return;
                }
                if(name.startsWith("CEN")){
                    this.new_matrix=OldLib.cen_map.get(Infor.type+"_"+Infor.corner+"_"+name).matrix ;
                    return;
                }
                if(this.new_matrix!=null)
                    return;
                // Takes the element-wise maximum over the shorter length, so "0.200000" against
                // "0.3" gives "0.3". A "fail" placeholder takes the other side's value, and stays
                // when both sides failed.
                int min = matrix.size()<old.matrix.size()?matrix.size():old.matrix.size();
                for(int i=0; i<min ;i++){
                    String s1 = this.matrix.get(i);
                    String s2 = old.matrix.get(i);
                    double d1 = s1.equals("fail") ? Double.NEGATIVE_INFINITY : Double.parseDouble(s1);
                    double d2 = s2.equals("fail") ? Double.NEGATIVE_INFINITY : Double.parseDouble(s2);
                    double d3 = d1>d2?d1:d2;

                    if(this.new_matrix==null)
                        this.new_matrix = new ArrayList<String>();
                    this.new_matrix.add(d3 == Double.NEGATIVE_INFINITY ? "fail" : d3+"");
                }
                System.out.println("*****: "+new_matrix.size());
            }

            /**
             * Returns an empty string when compare has produced nothing; otherwise it returns the
             * name followed by new_matrix seven values per line, the same width as the sheet
             * blocks.
             */
            public String toString(){
                String str = name+"\n\t";
                int i=0;
                if(new_matrix ==null)
                    return "";
                for(String s:new_matrix){
                    str += s+" ";
                    i++;
                    if(i%7==0)
                        str += "\n\t";
                }
                return str;
            }


        }
