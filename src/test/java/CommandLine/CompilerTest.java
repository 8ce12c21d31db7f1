package CommandLine;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Garranex.Params;
import Garranex.S013EELPSP_DATA_test;
import Garranex.S013EELPSP_OV_DATA_test;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import sample.Run;
import sample.SampleTree;

/**
 * Runs the compiler's start as a user does, in a folder whose reffile/ holds the workbooks that
 * ZalraRo.MainClass wrote from the sample trees. Every figure below is worked out from
 * SampleTree's numbers for words 512 and mux 8, so rows = 64 (exactly the breakpoint k = 2) and
 * the mux index m = 1; sack1_q is looked up at bits between its breakpoints 16 (k = 2) and 32.
 */
class CompilerTest {
    @TempDir
    static Path tmp;
    static Path run;

    static Path workbook(String set, String[] corners, String name, String... options) throws Exception {
        Path tree = tmp.resolve(set), out = Files.createDirectories(tmp.resolve(set + "_xls"));
        SampleTree.write(tree, set.equals("bomb") ? "S011HDSP" : "S013EELPSP", corners);
        List<String> args = new ArrayList<>(List.of("-rawdata", tree.toString(), "-xls", out.toString()));
        args.addAll(Arrays.asList(options));
        Run r = Run.main(tmp, "ZalraRo.MainClass", args.toArray(new String[0]));
        assertEquals(0, r.code, r.out);
        return out.resolve(name);
    }

    @BeforeAll
    static void placeWorkbooks() throws Exception {
        run = Files.createDirectories(tmp.resolve("run/reffile")).getParent();
        Path bomb = workbook("bomb", SampleTree.BOMB, "S011HDSP_v0p11_Crit_ov.xls");
        Path nonOv = workbook("non_ov", SampleTree.NON_OV, "S013EELPSP_v0p11_Crit_non_ov.xls", "-nov");
        Path ov = workbook("ov", SampleTree.OV, "S013EELPSP_v0p11_Crit_ov.xls");
        for (String prefix : new String[]{"S110HDSP", "S110HDDP", "S011HDP2", "S011HDPD", "S110HD1P", "S110HDP2", "S110HDPD"}) {
            Files.copy(bomb, run.resolve("reffile/" + prefix + "_Crit_en"));
        }
        for (String prefix : new String[]{"S130EELPSP", "S130EELPDP", "S130HDDP"}) {
            Files.copy(nonOv, run.resolve("reffile/" + prefix + "_Crit_en"));
            Files.copy(ov, run.resolve("reffile/" + prefix + "_Crit_en_ov"));
        }
    }

    /** The printed datasheet table: each row's label to its six corner values. */
    static Map<String, String[]> datatable(String... args) throws Exception {
        Run r = Run.main(run, "CommandLine.MainClass", args);
        assertEquals(0, r.code, r.out);
        Map<String, String[]> table = new HashMap<>();
        for (String line : r.out.split("\n")) {
            String[] cells = line.split("\t");
            table.put(cells[0], Arrays.copyOfRange(cells, 1, cells.length));
        }
        assertTrue(table.containsKey("volt"), r.out);
        return table;
    }

    /**
     * S011/S110 (Bomb, six corners), bits 24, corner ss_1.08_125 (c = 1, base 0.15): clk_emclk
     * 0.5 + 0.15 + 0.02 = 0.67; emclk_sack1 weighs the banks by the right column bank 8 * 12 = 96
     * between 16 and 32, fac1 = 5: 0.51 * 5 - 0.47 * 4 = 0.67; sack1_q rise at 24 = 0.15 + 0.2 +
     * 0.024 + 0.006 + 0.004 = 0.384. Ta = 1.724 * 1.05 = 1.810, tcyc = 1.3 * Ta = 2.353; tckh comes
     * from clk/result, 0.25 * 1.1.
     */
    @Test
    void bombFamilyPrintsItsDatasheet() throws Exception {
        for (String memory : new String[]{"S011HDSP", "S011HDDP", "S011HDP2", "S011HDPD", "S110HD1P", "S110HDP2", "S110HDPD", "S110HDSP"}) {
            Map<String, String[]> table = datatable(memory, "-words", "512", "-mux", "8", "-bits", "24", "-lib");
            assertArrayEquals(new String[]{"-40", "125", "-40", "0", "125", "25"}, table.get("temp(C)"), memory);
            assertEquals("1.810", table.get("ta")[1], memory);
            assertEquals("2.353", table.get("tcyc(ns)")[1], memory);
            assertEquals("0.275", table.get("tckh")[1], memory);
            assertTrue(table.containsKey("Tah") && table.containsKey("isb(mW)"), memory);
        }
    }

    /**
     * S013EELPSP, bits 20, corner tt (margin 1.0): the banks weigh fac1 = (20 - 16) / 16 = 0.25
     * toward 32 columns. -nov, tt_1.2_25 (c = 5, base 0.55): 1.07 + (0.91 * 0.25 + 0.87 * 0.75)
     * + 0.781 = 2.731. Without it, tt_1.5_25 (c = 6, base 0.65): 1.17 + 0.98 + 0.881 = 3.031.
     */
    @Test
    void singlePortReadsNonOvAndOvWorkbooks() throws Exception {
        Map<String, String[]> nov = datatable("S013EELPSP", "-nov", "-words", "512", "-mux", "8", "-bits", "20", "-lib");
        assertEquals("1.2", nov.get("volt")[5]);
        assertEquals("2.731", nov.get("Ta")[5]);
        Map<String, String[]> ov = datatable("S013EELPSP", "-words", "512", "-mux", "8", "-bits", "20", "-pdf");
        assertEquals("1.5", ov.get("volt")[5]);
        assertEquals("3.031", ov.get("Ta")[5]);
    }

    /**
     * Dual ports at tt. S013HDDP (margin 1.0) as S013EELPSP -nov: 2.731; S013EELPDP -nov (margin
     * 1.4): 3.823. S013EELPDP ov, bits 32 (one bank): 1.17 + 1.01 + 0.89 = 3.07 * 1.4 = 4.298.
     */
    @Test
    void dualPortsPrintTheirDatasheets() throws Exception {
        assertEquals("2.731", datatable("S013HDDP", "-words", "512", "-mux", "8", "-bits", "20", "-v").get("Ta")[5]);
        assertEquals("3.823", datatable("S013EELPDP", "-nov", "-words", "512", "-mux", "8", "-bits", "20", "-lib").get("Ta")[5]);
        assertEquals("4.298", datatable("S013EELPDP", "-words", "512", "-mux", "8", "-bits", "32", "-lib").get("Ta")[5]);
    }

    /**
     * S013EELPDP ov, bits 20, ss_1.35_125 (c = 2, base 0.25, margin 1.4): 0.77 + (0.61 * 0.25 +
     * 0.57 * 0.75) + 0.481 = 1.831, Ta 2.563; weighing toward 32 columns gave 0.60 and 2.591.
     */
    @Test
    void dualPortOvWeighsTheNearerBank() throws Exception {
        assertEquals("2.563", datatable("S013EELPDP", "-words", "512", "-mux", "8", "-bits", "20", "-lib").get("Ta")[1]);
    }

    /** Under a locale whose decimal separator is a comma, the datasheet is the same. */
    @Test
    void commaLocaleGivesTheSameDatasheet() throws Exception {
        String[] args = {"S013EELPDP", "-nov", "-words", "512", "-mux", "8", "-bits", "20", "-lib"};
        Run german = Run.java(run, Run.GERMAN, "CommandLine.MainClass", args);
        assertEquals(0, german.code, german.out);
        assertEquals(Run.main(run, "CommandLine.MainClass", args).out, german.out);
    }

    @Test
    void commandLineChecks() throws Exception {
        String usage = "java -jar S013EELPSP [options...]";
        Run r = Run.main(run, "CommandLine.MainClass", "S013EELPSP", "-mux", "8", "-bits", "20", "-lib");
        assertTrue(r.out.contains("Error: -bits, -mux and -words must be defined") && r.out.contains(usage), r.out);
        r = Run.main(run, "CommandLine.MainClass", "S013EELPSP", "-words", "512", "-mux", "8", "-bits", "20");
        assertTrue(r.out.contains("Error: No output view specified") && r.out.contains(usage), r.out);
        r = Run.main(run, "CommandLine.MainClass", "S013EELPSP", "-words", "512", "-mux", "8", "-bits", "20", "-lib", "-x");
        assertTrue(r.out.contains("\"-x\" is not a valid option") && r.out.contains(usage), r.out);
        r = Run.main(run, "CommandLine.MainClass", "S013EELPSP", "-range");
        assertTrue(r.out.contains("8     64-4096   2-64"), r.out);
        r = Run.main(run, "CommandLine.MainClass", "S013EELPSP", "-help");
        assertTrue(r.out.contains("usage options") && r.out.contains("-bitwrite"), r.out);
        r = Run.main(run, "CommandLine.MainClass", "S999XX", "-words", "512", "-mux", "8", "-bits", "20", "-lib");
        assertTrue(r.out.contains("java -jar S999XX [options...]") && !r.out.contains("temp(C)"), r.out);
        r = Run.main(tmp, "CommandLine.MainClass", "S013EELPSP", "-words", "512", "-mux", "8", "-bits", "20", "-lib");
        assertTrue(r.out.contains("Error: not find DataBase!") && !r.out.contains("temp(C)"), r.out);
    }

    /**
     * The _test classes keep a second map of raw power values and wl_open times in s. wl_open at
     * tt, bits 20: non-ov 1.21 * 0.25 + 1.17 * 0.75 = 1.18 ns; ov 1.31 * 0.25 + 1.27 * 0.75 = 1.28 ns.
     */
    @Test
    void testLibrariesReturnBothMaps() throws Exception {
        S013EELPSP_DATA_test nonOv = new S013EELPSP_DATA_test(512, 8, 20);
        nonOv.getDataBase(run + "/");
        HashMap map = nonOv.get_DataMap();
        assertTrue(map.get("datatable") instanceof Object[][]);
        // ss_1.00_85 standby at its 1.00 V: (0.0016 * 512 * 20 + 3.3 + 1.32 / 8 * 64 + 5.28 * 20) / 1000; 1.08 V gave 0.146712
        assertEquals("0.135844", ((Params) map.get("param")).getIsbss_85());
        HashMap py = nonOv.get_DataMapPy();
        assertEquals(1.18e-9, (Double) py.get("Twl_opentt25_val"), 1e-15);
        assertEquals(SampleTree.standby(5, 0, 4), (Double) py.get("power_tt_1.2_25_iread"), 1e-15);

        S013EELPSP_OV_DATA_test ov = new S013EELPSP_OV_DATA_test(512, 8, 20);
        ov.getDataBase(run + "/");
        assertTrue(ov.get_DataMap().get("datatable") instanceof Object[][]);
        py = ov.get_DataMapPy();
        assertEquals(1.28e-9, (Double) py.get("Twl_opentt25_val"), 1e-15);
        assertEquals(SampleTree.dynamic(6, 1, 0, 1), (Double) py.get("power_tt_1.5_25_ilogic_w"), 1e-15);
    }
}
