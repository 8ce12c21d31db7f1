/*
 * Checks ZalraRo.MainClass end to end. Each test writes a sample tree with SampleTree, runs the
 * program in its own JVM through Run, opens the written .xls with jxl, and compares cells with the
 * SampleTree functions that made the input. The @BeforeAll step writes the non_ov timing workbook
 * once and keeps it, together with the tree path, for the later tests, so it must run before any
 * test reads timing or tree. Cells are found relative to a corner label under its Y<mux> heading,
 * and the stored seconds are scaled back to nanoseconds before comparing.
 */
package ZalraRo;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.List;
import java.util.Locale;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import sample.Run;
import sample.SampleTree;

/**
 * Runs MainClass as the jar does on trees that SampleTree writes, and reads the workbooks back.
 */
class MainClassTest {
    /**
     * Sheet names in the order the timing workbook must list them; the comma-locale test walks the
     * same list.
     */
    static final String[] TIMING = {"clk_emclk", "emclk_sack1", "sack1_q", "wl_open", "tran", "power", "ta", "setup", "hold"};

    @TempDir
    static Path tmp;
    /**
     * The non_ov tree is kept so that the -nov and comma-locale runs read the same input as the
     * shared workbook.
     */
    static Path tree;
    static Workbook timing;

    @BeforeAll
    static void writeTimingWorkbook() throws Exception {
        tree = tmp.resolve("non_ov");
        SampleTree.write(tree, "S013EELPSP", SampleTree.NON_OV);
        Path out = Files.createDirectories(tmp.resolve("out"));
        Run run = Run.main(tmp, "ZalraRo.MainClass", "-rawdata", tree.toString(), "-xls", out.toString());
        // A non-zero exit stops the setup here, with the program's printed output as the message.
        assertEquals(0, run.code, run.out);
        // Without -nov the output is named _Crit_ov.xls, even though the tree carries the NON_OV
        // corners.
        timing = Workbook.getWorkbook(out.resolve("S013EELPSP_v0p11_Crit_ov.xls").toFile());
    }

    /** Column and row of the corner's label in the block of mux Y<mux>. */
    static int[] corner(Sheet s, int mux, String corner) {
        // findCell takes the first cell whose text matches, so the Y<mux> heading must be unique
        // on the sheet; corner labels sit on the row just under it.
        int row = s.findCell("Y" + mux).getRow() + 1;
        for (int col = 0; col < s.getColumns(); col++) {
            if (s.getCell(col, row).getContents().equals(corner)) {
                return new int[]{col, row};
            }
        }
        return fail(corner + " not on " + s.getName());
    }

    static double num(Sheet s, int col, int row) {
        return Double.parseDouble(s.getCell(col, row).getContents());
    }

    static void assertNs(double expected, Sheet s, int col, int row) {
        // The sheets hold seconds, so scaling by 1e9 compares them with SampleTree's nanosecond
        // functions, within 1e-9 ns.
        assertEquals(expected, num(s, col, row) * 1e9, 1e-9, s.getName() + " " + col + "," + row);
    }

    /** Row of the first label below the corner, in its column or, for matrices, the next one. */
    static int labelRow(Sheet s, int[] at, String label) {
        // The search window is two columns wide and 100 rows deep from the corner label, so the
        // label must fall inside it.
        Cell cell = s.findCell(label, at[0], at[1], at[0] + 1, at[1] + 100, false);
        assertTrue(cell != null, label + " not on " + s.getName());
        return cell.getRow();
    }

    @Test
    void timingWorkbookHoldsTheInputValues() {
        assertArrayEquals(TIMING, timing.getSheetNames());
        // c = 5 picks tt_1.2_25 from NON_OV, and m = 1 is mux 8, the second entry of
        // SampleTree.MUX.
        int c = 5, m = 1, mux = 8;
        String cn = SampleTree.NON_OV[c];

        Sheet s = timing.getSheet("clk_emclk");
        int[] at = corner(s, mux, cn);
        // The setting-2 label stands 15 rows under the corner and its table starts one row lower,
        // so breakpoint k = 3 is 16 + 3 rows down, two columns right.
        assertEquals("2", s.getCell(at[0], at[1] + 15).getContents());
        assertNs(SampleTree.clkEmclk(c, m, 2, 3), s, at[0] + 2, at[1] + 16 + 3);

        for (String type : new String[]{"emclk_sack1", "wl_open"}) {
            s = timing.getSheet(type);
            at = corner(s, mux, cn);
            // Bank tables are labelled setting/columns; the other three labels only have to exist.
            for (String label : new String[]{"0/16", "0/32", "1/16"}) {
                labelRow(s, at, label);
            }
            int row = labelRow(s, at, "1/32");
            // Setting 1 with 32 columns is colcode 4, and breakpoint k = 4 sits four rows under
            // the label's first data row, two columns right.
            assertNs(SampleTree.bank(type.equals("wl_open"), c, m, 1, 4, 4), s, at[0] + 2, row + 1 + 4);
        }

        s = timing.getSheet("sack1_q");
        at = corner(s, mux, cn);
        // sack1_q keeps fall two columns and rise three columns right of the corner, with data
        // from two rows down, so bits breakpoint k = 5 is at row + 7.
        assertNs(SampleTree.sack1q(c, m, 5, false), s, at[0] + 2, at[1] + 2 + 5);
        assertNs(SampleTree.sack1q(c, m, 5, true), s, at[0] + 3, at[1] + 2 + 5);

        s = timing.getSheet("tran");
        at = corner(s, mux, cn);
        assertNs(SampleTree.tran(c, m, 6, false), s, at[0] + 1, at[1] + 2 + 6);
        assertNs(SampleTree.tran(c, m, 6, true), s, at[0] + 2, at[1] + 2 + 6);

        s = timing.getSheet("power");
        at = corner(s, mux, cn);
        // The setting-2 label sits seven rows down with the item names on the same row; ilogic_w
        // is DYNAMIC item 1, and its value is one row lower.
        assertEquals("2", s.getCell(at[0], at[1] + 7).getContents());
        assertEquals("ilogic_w", s.getCell(at[0] + 2, at[1] + 7).getContents());
        assertEquals(SampleTree.dynamic(c, m, 2, 1), num(s, at[0] + 2, at[1] + 8), 1e-12);

        s = timing.getSheet("ta");
        at = corner(s, mux, cn);
        // The fall table starts under this label and the rise table nine rows later; rows are slew
        // and columns are load, because SampleTree.ta packs i = 7 * slew + load.
        assertEquals("fall", s.getCell(at[0] + 1, at[1] + 1).getContents());
        assertEquals("rise", s.getCell(at[0] + 1, at[1] + 10).getContents());
        // i = 25 is slew 3, load 4, so the cell is at load column 1 + 4 and slew row 2 + 3; the
        // value is compared as six-decimal text with a dot.
        assertEquals(String.format(Locale.ROOT, "%.6f", SampleTree.ta(c, m, 7 * 3 + 4, false)), s.getCell(at[0] + 1 + 4, at[1] + 2 + 3).getContents());
        assertEquals(String.format(Locale.ROOT, "%.6f", SampleTree.ta(c, m, 48, true)), s.getCell(at[0] + 1 + 6, at[1] + 11 + 6).getContents());

        // setup takes ADDRESS as the larger of columns 19 and 21 and WEN from 21/22; hold WEN from 23/24
        String[][] checks = {{"setup", "ADDRESS rise", "21"}, {"setup", "WEN fall", "22"}, {"hold", "WEN rise", "23"}, {"hold", "DATA fall", "16"}};
        for (String[] check : checks) {
            s = timing.getSheet(check[0]);
            at = corner(s, mux, cn);
            int row = labelRow(s, at, check[1]);
            // File row 19 is slew 2, load 5, read at load column 1 + 5 and slew row 2 under the
            // label's first data row.
            double expected = SampleTree.setupHold(check[0].equals("hold"), c, m, Integer.parseInt(check[2]), 7 * 2 + 5);
            assertEquals(String.format(Locale.ROOT, "%.6f", expected), s.getCell(at[0] + 1 + 5, row + 1 + 2).getContents(), check[1]);
        }
        // the CEN tables come from cen/result, tags cen_sr, cen_sf, cen_hr, cen_hf
        String[][] cen = {{"setup", "CEN rise", "0"}, {"setup", "CEN fall", "1"}, {"hold", "CEN rise", "2"}, {"hold", "CEN fall", "3"}};
        for (String[] check : cen) {
            s = timing.getSheet(check[0]);
            at = corner(s, mux, cn);
            int row = labelRow(s, at, check[1]);
            // i = 43 is slew 6, load 1; the cen file is written in ns, so the value is compared
            // unscaled.
            double expected = SampleTree.cen(Integer.parseInt(check[2]), c, 7 * 6 + 1);
            assertEquals(expected, num(s, at[0] + 1 + 1, row + 1 + 6), 1e-9, check[0] + " " + check[1]);
        }
    }

    @Test
    void novNamesTheSameWorkbooksNonOv() throws Exception {
        Path out = Files.createDirectories(tmp.resolve("nov"));
        // -nov changes only the name: the output must carry _non_ov, and no _ov workbook may
        // appear in this folder.
        assertEquals(0, Run.main(tmp, "ZalraRo.MainClass", "-rawdata", tree.toString(), "-xls", out.toString(), "-nov").code);
        assertFalse(Files.exists(out.resolve("S013EELPSP_v0p11_Crit_ov.xls")));
        Workbook nov = Workbook.getWorkbook(out.resolve("S013EELPSP_v0p11_Crit_non_ov.xls").toFile());
        assertArrayEquals(TIMING, nov.getSheetNames());
        assertEquals(timing.getSheet("ta").getCell(1, 3).getContents(), nov.getSheet("ta").getCell(1, 3).getContents());

        Path detail = tmp.resolve("detail_nov");
        // The detail tree here uses the BOMB corners, and -detailpower -nov must still write the
        // _non_ov_Power workbook.
        SampleTree.writeDetail(detail, "S013EELPSP", SampleTree.BOMB);
        assertEquals(0, Run.main(tmp, "ZalraRo.MainClass", "-rawdata", detail.toString(), "-xls", out.toString(), "-detailpower", "-nov").code);
        assertTrue(Files.exists(out.resolve("S013EELPSP_v0p11_Crit_non_ov_Power.xls")));
    }

    @Test
    void detailPowerWorkbookHasEveryPowerSheet() throws Exception {
        Path detail = tmp.resolve("detail");
        SampleTree.writeDetail(detail, "S013EELPSP", SampleTree.NON_OV);
        Path out = Files.createDirectories(tmp.resolve("detail_out"));
        Run run = Run.main(tmp, "ZalraRo.MainClass", "-rawdata", detail.toString(), "-xls", out.toString(), "-detailpower");
        assertEquals(0, run.code, run.out);
        Workbook wb = Workbook.getWorkbook(out.resolve("S013EELPSP_v0p11_Crit_ov_Power.xls").toFile());
        // sheet, power type (index in SampleTree.DETAIL, 10 is leakage), rise, file column shown second
        Object[][] sheets = {{"addr_r", 0, true, 5}, {"addr_f", 0, false, 5}, {"bwen_w_r", 1, true, 1}, {"bwen_w_f", 1, false, 1},
            {"bwen_r_r", 2, true, 1}, {"bwen_r_f", 2, false, 1}, {"data_w_r", 3, true, 1}, {"data_w_f", 3, false, 1},
            {"data_r_r", 4, true, 1}, {"data_r_f", 4, false, 1}, {"wen_r", 5, true, 2}, {"wen_f", 5, false, 2},
            {"cen_r", 6, true, 1}, {"cen_f", 6, false, 1}, {"clk_standby_r", 7, true, 1}, {"clk_standby_f", 7, false, 1},
            {"clk_r_r", 9, true, 2}, {"clk_r_f", 9, false, 1}, {"clk_w_r", 8, true, 2}, {"clk_w_f", 8, false, 1}, {"leakage", 10, true, 5}};
        // There is one sheet per power type and edge, plus leakage, in the listed order; the clk
        // read sheets come before clk write, although DETAIL lists write first.
        assertEquals(sheets.length, wb.getNumberOfSheets());
        int c = 2, m = 0;
        for (int i = 0; i < sheets.length; i++) {
            Sheet s = wb.getSheet(i);
            assertEquals(sheets[i][0], s.getName());
            int[] at = corner(s, 4, SampleTree.NON_OV[c]);
            // File row r = 1 is the second data row, three rows under the corner label and two
            // columns right. Because each argument of detail has its own decimal place, the value
            // shows which type, edge and column landed there.
            double expected = SampleTree.detail((Integer) sheets[i][1], (Boolean) sheets[i][2], c, m, 1, (Integer) sheets[i][3]);
            assertEquals(expected, num(s, at[0] + 2, at[1] + 3), 1e-15, s.getName());
        }
    }

    @Test
    void usageAndMissingFolder() throws Exception {
        Run help = Run.main(tmp, "ZalraRo.MainClass", "-help");
        assertTrue(help.out.contains("Usage:") && help.out.contains("-rawdata"), help.out);
        Run none = Run.main(tmp, "ZalraRo.MainClass", "-xls", tmp.toString());
        assertTrue(none.out.contains("Usage:"), none.out);
        Run missing = Run.main(tmp, "ZalraRo.MainClass", "-rawdata", tmp.resolve("nothing").toString());
        // A missing -rawdata folder is reported by its path followed by Not Found !
        assertTrue(missing.out.contains("nothing Not Found !"), missing.out);
    }

    /** BITCELL/result and clk/result name corners like ss_1.08_-40; each corner's values stand beside its own first power setting. */
    @Test
    void sideFilesReachThePowerSheetPerCorner() {
        Sheet s = timing.getSheet("power");
        for (int mux : SampleTree.MUX) {
            for (int c = 0; c < SampleTree.NON_OV.length; c++) {
                int[] at = corner(s, mux, SampleTree.NON_OV[c]);
                // n = 3..6 are leakage, iread, tckh and tckl, the side-file items written once per
                // corner.
                for (int n = 3; n < 7; n++) {
                    Cell name = s.findCell(SampleTree.STANDBY[n], at[0] + 4, at[1] + 1, at[0] + 7, at[1] + 1, false);
                    assertTrue(name != null, SampleTree.STANDBY[n] + " beside " + SampleTree.NON_OV[c]);
                    // The side files ignore the mux, hence m = 0 in both Y blocks; the tolerance
                    // is relative because the items range from about 1e-9 to 0.3.
                    assertEquals(SampleTree.standby(c, 0, n), num(s, name.getColumn(), at[1] + 2), 1e-12 * SampleTree.standby(c, 0, n));
                }
            }
        }
    }

    /**
     * A bare ".mt" file of name = value lines is read as setting -1, and a side-file item whose
     * name holds the word corner is an item of the corner above it.
     */
    @Test
    void bareMtFileIsReadAsNameValuePairs() throws Exception {
        Path bare = tmp.resolve("bare");
        SampleTree.write(bare, "S013EELPSP", SampleTree.BOMB);
        // This file has no $DATA1 header and no column row, only name = value lines, which the
        // sheet lists under setting -1.
        Files.writeString(bare.resolve("S013EELPSP_Crit_Y4/power/tt_1.2_25/meas_x.mt"), ".TITLE 'meas'\n idd = 1.2340e-03\n vdd = -1.2000e+00\n");
        // The item is appended after BOMB's last corner block, tt_1.2_25, so it must show up
        // beside that corner.
        Files.writeString(bare.resolve("BITCELL/result"), "corner_leak 4.5e-10\n", StandardOpenOption.APPEND);
        Path out = Files.createDirectories(tmp.resolve("bare_out"));
        Run run = Run.main(tmp, "ZalraRo.MainClass", "-rawdata", bare.toString(), "-xls", out.toString());
        assertEquals(0, run.code, run.out);
        Sheet s = Workbook.getWorkbook(out.resolve("S013EELPSP_v0p11_Crit_ov.xls").toFile()).getSheet("power");
        int[] at = corner(s, 4, "tt_1.2_25");
        assertEquals("-1", s.getCell(at[0], at[1] + 1).getContents());
        assertEquals("idd", s.getCell(at[0] + 1, at[1] + 1).getContents());
        assertEquals("vdd", s.getCell(at[0] + 2, at[1] + 1).getContents());
        assertEquals(1.234e-3, num(s, at[0] + 1, at[1] + 2), 1e-12);
        assertEquals(-1.2, num(s, at[0] + 2, at[1] + 2), 1e-12);
        Cell item = s.findCell("corner_leak", at[0], at[1], at[0] + 12, at[1] + 2, false);
        assertTrue(item != null, "corner_leak beside tt_1.2_25");
        assertEquals(4.5e-10, num(s, item.getColumn(), item.getRow() + 1), 1e-20);
    }

    /** HSPICE writes "failed" for a measurement it could not make: the setup table shows "fail" there. */
    @Test
    void failedReadLeavesFailInTheSetupTable() throws Exception {
        Path failed = tmp.resolve("failed");
        SampleTree.write(failed, "S013EELPSP", SampleTree.BOMB);
        Path file = failed.resolve("S013EELPSP_Crit_Y4/setup/tt_1.2_25/setup_x.mt0");
        List<String> lines = Files.readAllLines(file);
        // The fourth line, after the header, title and column lines, is file row i = 0; trimming
        // the leading space keeps cells[0] as the index column.
        String[] cells = lines.get(3).trim().split("\\s+");
        cells[19] = "failed"; // ADDRESS rise is the larger of columns 19 and 21
        lines.set(3, " " + String.join(" ", cells));
        Files.write(file, lines);
        Path out = Files.createDirectories(tmp.resolve("failed_out"));
        Run run = Run.main(tmp, "ZalraRo.MainClass", "-rawdata", failed.toString(), "-xls", out.toString());
        assertEquals(0, run.code, run.out);
        Sheet s = Workbook.getWorkbook(out.resolve("S013EELPSP_v0p11_Crit_ov.xls").toFile()).getSheet("setup");
        int[] at = corner(s, 4, "tt_1.2_25");
        int row = labelRow(s, at, "ADDRESS rise");
        // Load 0, slew 0 shows fail although column 21 still holds a number, so one failed column
        // of the pair fails the cell.
        assertEquals("fail", s.getCell(at[0] + 1, row + 1).getContents());
        // The next load column comes from file row i = 1, which is untouched.
        assertEquals(String.format(Locale.ROOT, "%.6f", SampleTree.setupHold(false, 5, 0, 21, 1)), s.getCell(at[0] + 2, row + 1).getContents());
    }

    /** Under a locale whose decimal separator is a comma, the workbook holds the same numbers. */
    @Test
    void commaLocaleWritesTheSameWorkbook() throws Exception {
        Path out = Files.createDirectories(tmp.resolve("german"));
        Run run = Run.java(tmp, Run.GERMAN, "ZalraRo.MainClass", "-rawdata", tree.toString(), "-xls", out.toString());
        assertEquals(0, run.code, run.out);
        Workbook german = Workbook.getWorkbook(out.resolve("S013EELPSP_v0p11_Crit_ov.xls").toFile());
        for (String name : TIMING) {
            Sheet s = timing.getSheet(name), g = german.getSheet(name);
            for (int row = 0; row < s.getRows(); row++) {
                for (int col = 0; col < s.getColumns(); col++) {
                    // Every cell of every timing sheet is compared as text, so a comma written
                    // into any number fails here.
                    assertEquals(s.getCell(col, row).getContents(), g.getCell(col, row).getContents(), name + " " + col + "," + row);
                }
            }
        }
    }
}
