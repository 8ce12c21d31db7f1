/*
 * Keeps the path of the cen result file and, on each request, pulls one numeric block for a
 * setup/hold, rise/fall and corner combination into a Matrix. getResultFile must be called before
 * getData, which rereads the file every time.
 */
package ZalraRo.TYPE;

import ZalraRo.FileReader;
import ZalraRo.TYPE.Util.Matrix;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CEN extends Type {

    private static String resultFile;

    public CEN() {
        Indexs = null;
    }

    public static void getResultFile(String path) {
        resultFile = path;
    }

    /**
     * Builds a two-letter code, for example setup and fall give cen_sf; anything other than
     * "setup" counts as hold. The pattern then needs that label, the corner text later on, and
     * exactly 49 numbers after it. Without a match, nothing is added.
     */
    public static void getData(String setup_hold, String rise_fall, String corner, ArrayList<Matrix> matrixs) {
        String shrf = "";
        if (setup_hold.equals("setup")) {
            shrf = "s";
        } else {
            shrf = "h";
        }

        if (rise_fall.equals("rise")) {
            shrf += "r";
        } else {
            shrf += "f";
        }
        String deal = new String(FileReader.load(resultFile)).replaceAll("\n", " ");
        Pattern p = Pattern.compile("(?s)cen_" + shrf + "\\s*(?:.*?)" + corner + "\\s*((?:[\\d\\.e-]+\\s*){49})");
        Matcher mat = p.matcher(deal);
        if (mat.find()) {
            Matrix m = new Matrix();
            m.name = "CEN " + rise_fall;
            m.getValues(mat.group(1));
            matrixs.add(m);
        }
    }

    @Override
    public int addXLS(int col, int row) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
