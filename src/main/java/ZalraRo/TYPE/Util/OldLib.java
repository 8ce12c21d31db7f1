/*
 * Reads old library files for one corner and mux and turns their per-pin constraint tables into
 * Matrix objects. read scans Infor.oldlib for non-hidden files whose names contain both strings.
 * getData collapses each file's whitespace and comments and matches the pin blocks, and each match
 * yields a rise matrix and a fall matrix. CEN matrices are also stored in the static cen_map,
 * where Matrix.compare looks them up by type, corner and name.
 */
package ZalraRo.TYPE.Util;

import ZalraRo.FileReader;
import ZalraRo.Infor;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OldLib {

        public ArrayList<Matrix> matrixs;
        public static HashMap<String,Matrix> cen_map;

        public void read(String corner,String mux){
            // For this memory and mux, the method returns an empty list without scanning;
            // DataList.parseOldMatrix then compares the current matrices with themselves.
            if(Infor.memory.equals("S55NLLHSSPH")&&mux.equals("Y4")){
                matrixs = new ArrayList<Matrix>();
                return;}
            File dir = new File(Infor.oldlib);
            File[] files = dir.listFiles();
            for(File f:files){
                if(f.getName().startsWith("."))
                    continue;
                if(f.getName().contains(mux)&&f.getName().contains(corner))
                    getData(f);
            }
        }

        private void getData(File file){
            byte[] oriData = FileReader.load(file.getPath());
            String dataStr = new String(oriData);
            // Removes every whitespace character and "|", so the pattern works on one unbroken
            // string and "bus (A) {" becomes "bus(A){".
            dataStr = dataStr.replaceAll("[\n|\\s|\t]", "");
            // Then removes block comments that contain no "/" between their delimiters.
            dataStr = dataStr.replaceAll("/\\*[^/]*\\*/" , "");
            // Group 2 is the pin, group 4 the rise values and group 5 the fall values. Only timing
            // blocks named Infor.type followed by "_rising" match, and the lazy quantifiers make
            // each match take the nearest block, inside the same pin.
            Pattern patt= Pattern.compile("(bus|pin)\\((BWEN|CEN|CENA|CENB|WEN|A|D|CENA|BWENA|BWENB|WENA|AA|AB|DA|DB)\\)\\{(?:(?!(?:bus|pin)\\(\\w+\\)\\{).)*?("+
                    Infor.type+")_rising.*?rise_constraint.*?values\\((.*?)\\);.*?fall_constraint.*?values\\((.*?)\\);");
            Matcher match = patt.matcher(dataStr);
            while(match.find()){
                String pinname=match.group(2);
                // The listed names ending in A or B lose that letter so both forms merge, for
                // example BWENB becomes BWEN. After that, D becomes DATA and A becomes ADDRESS, so
                // AA ends up as ADDRESS and DB as DATA, matching the names DataList.parse uses.
                if(pinname.equals("CENA")||pinname.equals("BWENA")||pinname.equals("WENA")||pinname.equals("AA")||pinname.equals("DA"))
                    pinname = pinname.replaceAll("A$", "");
                else if(pinname.equals("CENB")||pinname.equals("BWENB")||pinname.equals("AB")||pinname.equals("DB"))
                    pinname = pinname.replaceAll("B$", "");
                if(pinname.equals("D"))
                    pinname="DATA";
                else if (pinname.equals("A"))
                    pinname="ADDRESS";
                System.out.println("pname: "+pinname);
               Matrix m = new Matrix();
               m.name=pinname+" rise";
               m.getValues(match.group(4));
               add(m);
               if(pinname.equals("CEN"))
                   add_cen(m);
               m = new Matrix();
               m.name=pinname+" fall";
               m.getValues(match.group(5));
               add(m);
               if(pinname.equals("CEN"))
                   add_cen(m);
            }
            
        }

        /**
         * The map is created on first use, and a later file with the same type, corner and name
         * key replaces the earlier matrix.
         */
        private void add_cen(Matrix m){
            if(cen_map==null)
                cen_map = new HashMap<String,Matrix>();
            cen_map.put(Infor.type+"_"+Infor.corner+"_"+m.name, m);
        }

        public void add(Matrix m){
            if(matrixs==null)
                matrixs = new ArrayList<Matrix>();
            this.matrixs.add(m);
        }

    }
