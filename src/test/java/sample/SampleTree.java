/*
 * Builds synthetic simulation result trees on disk. write lays out per-mux, per-corner .mt files
 * for each timing type, plus the cen, BITCELL and clk side files, and writeDetail lays out the
 * detail power files. Each number written comes from a closed-form function of corner index, mux
 * index, setting and table index, so a test can recompute any expected cell by calling the same
 * function. mt and row give every file the same header, column row and trailing temperature and
 * alter cells, and all formatting uses Locale.ROOT, so the text does not depend on the default
 * locale.
 */
package sample;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Locale;

/**
 * Writes a small simulation tree in the layout MainClass reads (../shared/sim-layout.md). Every
 * number comes from the public functions below, so tests can work out what a sheet must hold.
 * Timing functions return nanoseconds; the files hold seconds.
 * Usage: java -cp target/test-classes sample.SampleTree OUTDIR
 * writes OUTDIR/bomb, OUTDIR/non_ov, OUTDIR/ov (timing trees) and OUTDIR/detail (detail power).
 */
public class SampleTree {
    /**
     * A function's c indexes whichever corner set the tree was written with, so the same c names
     * different corners in different sets.
     */
    public static final String[] BOMB = {"ss_1.08_-40", "ss_1.08_125", "ff_1.32_-40", "ff_1.32_0", "ff_1.32_125", "tt_1.2_25"};
    public static final String[] NON_OV = {"ss_1.08_-40", "ss_1.08_125", "ff_1.32_-40", "ff_1.32_0", "ff_1.32_125", "tt_1.2_25", "ss_1.00_85"};
    public static final String[] OV = {"ss_1.35_-40", "ss_1.35_85", "ss_1.35_125", "ff_1.65_-40", "ff_1.65_0", "ff_1.65_125", "tt_1.5_25"};
    /**
     * m in every function indexes this array, so m = 1 means mux 8.
     */
    public static final int[] MUX = {4, 8};
    /** Row breakpoints of clk_emclk, emclk_sack1 and wl_open; bit breakpoints of sack1_q. */
    public static final int[] ROWS = {16, 32, 64, 128, 256, 512};
    public static final int[] BITS = {4, 8, 16, 32, 64, 128};
    /** The standby file holds the first three; BITCELL/result gives leakage and iread, clk/result tckh and tckl. */
    public static final String[] STANDBY = {"ilogic_off", "ixdec_off", "iymux_off", "leakage", "iread", "tckh", "tckl"};
    /**
     * Item names of each power_x.mt<setting> file, in column order; dynamic's n indexes this
     * array.
     */
    public static final String[] DYNAMIC = {"ilogic_r", "ilogic_w", "ixdec_r", "ixdec_w", "iymux_w0", "iymux_w1", "iymux_r0", "iymux_r1"};
    /**
     * Each type is written for both rise and fall; the index DETAIL.length stands for leakage in
     * writeDetail and detail.
     */
    public static final String[] DETAIL = {"addr", "bwen_write", "bwen_read", "data_write", "data_read", "wen", "cen",
        "clk_standby", "clk_write", "clk_read"};

    /** c is the corner's place in its set, m the mux's place in MUX. */
    static double base(int c, int m) {
        // c = 5, m = 1 gives 0.55, the base of tt_1.2_25 at mux 8 in NON_OV.
        return 0.1 * c + 0.05 * m;
    }

    public static double clkEmclk(int c, int m, int setting, int k) {
        // With c = 1, m = 1, setting 0 and k = 2, the result is 0.5 + 0.15 + 0.02 = 0.67.
        return 0.5 + base(c, m) + 0.02 * setting + 0.01 * k;
    }

    /** emclk_sack1 (wl false) or wl_open (wl true); colcode 3 is 16 columns, 4 is 32. */
    public static double bank(boolean wl, int c, int m, int setting, int colcode, int k) {
        // bank(false, 5, 1, 1, 4, 4) = 0.3 + 0.55 + 0.02 + 0.04 + 0.04 = 0.95; 32 columns add 0.04
        // over 16.
        return (wl ? 0.6 : 0.3) + base(c, m) + 0.02 * setting + 0.04 * (colcode - 3) + 0.01 * k;
    }

    public static double sack1q(int c, int m, int k, boolean rise) {
        // k indexes BITS; at every k, rise is 0.004 above fall.
        return 0.2 + base(c, m) + 0.012 * k + (rise ? 0.004 : 0);
    }

    public static double tran(int c, int m, int i, boolean rise) {
        return 0.05 + base(c, m) / 10 + 0.01 * i + (rise ? 0.002 : 0);
    }

    public static double ta(int c, int m, int i, boolean rise) {
        // i packs slew and load as 7 * slew + load; i = 25 is slew 3, load 4, giving 1.0 + base +
        // 0.03 + 0.004 for fall.
        return 1.0 + base(c, m) + 0.01 * (i / 7) + 0.001 * (i % 7) + (rise ? 0.003 : 0);
    }

    /** Column 15..24 of row i of a setup or hold file. */
    public static double setupHold(boolean hold, int c, int m, int col, int i) {
        // The value grows with col, so the larger of two columns is always the higher one; each
        // file row adds 0.0001.
        return (hold ? 0.05 : 0.1) + 0.01 * (col - 15) + base(c, m) / 10 + 0.0001 * i;
    }

    /** tag 0..3 is cen_sr, cen_sf, cen_hr, cen_hf; in ns as the result file holds it. */
    public static double cen(int tag, int c, int i) {
        // The value does not depend on the mux; cen(0, 5, 43) = 0.2 + 0.005 + 0.0043 = 0.2093,
        // which fits the four decimals write uses.
        return 0.2 + 0.01 * tag + 0.001 * c + 0.0001 * i;
    }

    /** Standby item n of STANDBY; tckh and tckl as written (ns), currents in A. The side files hold one value for every mux. */
    public static double standby(int c, int m, int n) {
        double[] v = {2.0e-6, 8.0e-7, 3.2e-6, 1.0e-9, 2.0e-5, 0.25, 0.3};
        // Only the first three items, which are written per mux, depend on m; standby(5, 0, 3) =
        // 1.0e-9 * 1.5 = 1.5e-9.
        return v[n] * (1 + 0.1 * c + (n < 3 ? 0.05 * m : 0));
    }

    /** Dynamic item n of DYNAMIC for setting s, in A. */
    public static double dynamic(int c, int m, int s, int n) {
        // dynamic(5, 1, 2, 1) = (5.0e-4 + 1.0e-4 + 2.0e-5) * 1.55 = 9.61e-4.
        return (5.0e-4 + 1.0e-4 * n + 1.0e-5 * s) * (1 + 0.1 * c + 0.05 * m);
    }


    /** Column n (1..9) of row r of a detail power file of type t (index in DETAIL, 10 is leakage). */
    public static double detail(int t, boolean rise, int c, int m, int r, int n) {
        // detail(0, true, 2, 0, 1, 5) = 1.0e-6 + 5.0e-7 + 1.0e-8 + 2.0e-9 + 5.0e-11 = 1.51205e-6.
        return 1.0e-6 * (1 + t) + 1.0e-7 * n + 1.0e-8 * r + 1.0e-9 * c + 1.0e-10 * m + (rise ? 5.0e-11 : 0);
    }

    static String e(double v) {
        // Locale.ROOT keeps a dot as the decimal separator; seven digits after the point keep
        // detail's smallest step visible.
        return String.format(Locale.ROOT, "%.7e", v);
    }

    static String ns(double v) {
        return e(v * 1e-9);
    }

    static void mt(Path file, String title, String head, String rows) throws IOException {
        Files.createDirectories(file.getParent());
        // The two names appended to the column row, temper and alter#, label the two cells that
        // row adds at the end of every data line.
        Files.writeString(file, "$DATA1 SOURCE='HSPICE' VERSION='X'\n.TITLE '" + title + "'\n " + head
                + " temper alter#\n" + rows);
    }

    static String row(Object... cells) {
        StringBuilder b = new StringBuilder();
        for (Object o : cells) {
            // Doubles go through e, and anything else, such as strings already made by ns or e, is
            // written as it is.
            b.append(' ').append(o instanceof Double ? e((Double) o) : o.toString());
        }
        return b.append(" 2.5000000e+01 1.0000000e+00\n").toString();
    }

    /** The timing tree of one memory: every type, both muxes, and the cen, BITCELL and clk side files. */
    public static void write(Path root, String mem, String[] corners) throws IOException {
        // The three side files are built first, and both mux directories share them.
        StringBuilder cenFile = new StringBuilder(), bit = new StringBuilder(), clk = new StringBuilder();
        String[] tags = {"cen_sr", "cen_sf", "cen_hr", "cen_hf"};
        // cen/result holds four blocks, one per tag; each is a tag line followed by one line per
        // corner of 49 four-decimal values in ns.
        for (int t = 0; t < 4; t++) {
            cenFile.append(tags[t]).append('\n');
            for (int c = 0; c < corners.length; c++) {
                cenFile.append(corners[c]);
                for (int i = 0; i < 49; i++) {
                    cenFile.append(String.format(Locale.ROOT, " %.4f", cen(t, c, i)));
                }
                cenFile.append('\n');
            }
        }
        for (int c = 0; c < corners.length; c++) {
            bit.append("corner ").append(corners[c]).append('\n');
            clk.append("corner ").append(corners[c]).append('\n');
            // Items 3 and 4 go under the corner line in BITCELL/result and items 5 and 6 in
            // clk/result, all at m = 0.
            for (int n = 3; n < 7; n++) {
                (n < 5 ? bit : clk).append(STANDBY[n]).append(' ').append(e(standby(c, 0, n))).append('\n');
            }
        }
        Files.createDirectories(root.resolve("cen"));
        Files.createDirectories(root.resolve("BITCELL"));
        Files.createDirectories(root.resolve("clk"));
        Files.writeString(root.resolve("cen/result"), cenFile);
        Files.writeString(root.resolve("BITCELL/result"), bit);
        Files.writeString(root.resolve("clk/result"), clk);

        for (int m = 0; m < MUX.length; m++) {
            Path dir = root.resolve(mem + "_Crit_Y" + MUX[m]);
            for (int c = 0; c < corners.length; c++) {
                String cn = corners[c];
                // Four settings, one file each, with the setting as the .mt extension; each row
                // holds index, rows breakpoint and delay.
                for (int s = 0; s < 4; s++) {
                    StringBuilder b = new StringBuilder();
                    for (int k = 0; k < ROWS.length; k++) {
                        b.append(row((double) k + 1, (double) ROWS[k], ns(clkEmclk(c, m, s, k))));
                    }
                    mt(dir.resolve("clk_emclk/" + cn + "/clk_x.mt" + s), "clk_emclk", "index rows delay", b.toString());
                }
                for (int w = 0; w < 2; w++) {
                    String type = w == 1 ? "wl_open" : "emclk_sack1", stem = w == 1 ? "wl" : "es";
                    for (int s = 0; s < 2; s++) {
                        // The colcode becomes the extension and the setting goes into the stem, so
                        // es1_x.mt4 is emclk_sack1, setting 1, 32 columns.
                        for (int col = 3; col <= 4; col++) {
                            StringBuilder b = new StringBuilder();
                            for (int k = 0; k < ROWS.length; k++) {
                                b.append(row((double) k + 1, (double) ROWS[k], ns(bank(w == 1, c, m, s, col, k))));
                            }
                            mt(dir.resolve(type + "/" + cn + "/" + stem + s + "_x.mt" + col), type, "index rows delay", b.toString());
                        }
                    }
                }
                StringBuilder b = new StringBuilder();
                for (int k = 0; k < BITS.length; k++) {
                    b.append(row((double) k + 1, (double) BITS[k], ns(sack1q(c, m, k, false)), ns(sack1q(c, m, k, true))));
                }
                mt(dir.resolve("sack1_q/" + cn + "/sackq_x.mt0"), "sack1_q", "index cols tq_fall tq_rise", b.toString());
                b = new StringBuilder();
                for (int i = 0; i < 7; i++) {
                    b.append(row((double) i + 1, 1.0e-11 * (i + 1), ns(tran(c, m, i, false)), ns(tran(c, m, i, true))));
                }
                mt(dir.resolve("tran/" + cn + "/tran_x.mt0"), "tran", "index slew tr_fall tr_rise", b.toString());
                b = new StringBuilder();
                for (int i = 0; i < 49; i++) {
                    // Row i carries slew step i / 7 + 1 and load step i % 7 + 1, so the 49 rows
                    // cover a 7 by 7 grid.
                    b.append(row((double) i + 1, 1.0e-11 * (i / 7 + 1), 1.0e-14 * (i % 7 + 1), ns(ta(c, m, i, false)), ns(ta(c, m, i, true))));
                }
                mt(dir.resolve("ta/" + cn + "/ta_x.mt0"), "ta", "index slew load ta_fall ta_rise", b.toString());
                for (int h = 0; h < 2; h++) {
                    String type = h == 1 ? "hold" : "setup";
                    StringBuilder head = new StringBuilder("index");
                    // p1..p24 name the columns after index; only p15..p24 carry timing values, and
                    // p1..p14 hold a fixed ramp.
                    for (int col = 1; col < 25; col++) {
                        head.append(" p").append(col);
                    }
                    b = new StringBuilder();
                    for (int i = 0; i < 49; i++) {
                        Object[] cells = new Object[25];
                        cells[0] = (double) i + 1;
                        for (int col = 1; col < 15; col++) {
                            cells[col] = 1.0e-12 * col;
                        }
                        for (int col = 15; col < 25; col++) {
                            cells[col] = ns(setupHold(h == 1, c, m, col, i));
                        }
                        b.append(row(cells));
                    }
                    mt(dir.resolve(type + "/" + cn + "/" + type + "_x.mt0"), type, head.toString(), b.toString());
                }
                String[] vals = new String[3];
                for (int n = 0; n < 3; n++) {
                    vals[n] = e(standby(c, m, n));
                }
                mt(dir.resolve("power/" + cn + "/standby_x.mt0"), "standby", "ilogic_off ixdec_off iymux_off", row((Object[]) vals));
                // power_x.mt0..mt3 hold one row each, the eight DYNAMIC items for that setting.
                for (int s = 0; s < 4; s++) {
                    vals = new String[DYNAMIC.length];
                    for (int n = 0; n < DYNAMIC.length; n++) {
                        vals[n] = e(dynamic(c, m, s, n));
                    }
                    mt(dir.resolve("power/" + cn + "/power_x.mt" + s), "power", String.join(" ", DYNAMIC), row((Object[]) vals));
                }
            }
        }
    }

    /** The detail power tree of one memory: every power type rise and fall, and leakage. */
    public static void writeDetail(Path root, String mem, String[] corners) throws IOException {
        for (int m = 0; m < MUX.length; m++) {
            Path dir = root.resolve(mem + "_Crit_Y" + MUX[m] + "/power");
            for (int c = 0; c < corners.length; c++) {
                for (int t = 0; t <= DETAIL.length; t++) {
                    for (int r = 0; r < 2; r++) {
                        boolean rise = r == 0;
                        // Index DETAIL.length is leakage, which has no edges and is written only
                        // once, with the rise flag set.
                        if (t == DETAIL.length && !rise) {
                            continue;
                        }
                        String name = t == DETAIL.length ? "leakage" : DETAIL[t];
                        String file = t == DETAIL.length ? "leakage_x.mt0" : name + (rise ? "_rise" : "_fall") + "_x.mt0";
                        StringBuilder b = new StringBuilder();
                        // Each file gets three rows, r = 0..2, each with nine value columns after
                        // the index.
                        for (int k = 0; k < 3; k++) {
                            Object[] cells = new Object[10];
                            cells[0] = (double) k + 1;
                            for (int n = 1; n < 10; n++) {
                                cells[n] = detail(t, rise, c, m, k, n);
                            }
                            b.append(row(cells));
                        }
                        mt(dir.resolve(name + "/" + corners[c] + "/" + file), name, "index v1 v2 v3 v4 v5 v6 v7 v8 v9", b.toString());
                    }
                }
            }
        }
    }

    public static void main(String[] args) throws IOException {
        // Without an argument the trees go under sample in the working directory.
        Path out = Paths.get(args.length > 0 ? args[0] : "sample");
        write(out.resolve("bomb"), "S011HDSP", BOMB);
        write(out.resolve("non_ov"), "S013EELPSP", NON_OV);
        write(out.resolve("ov"), "S013EELPSP", OV);
        writeDetail(out.resolve("detail"), "S013EELPSP", NON_OV);
        System.out.println("Sample trees written under " + out);
    }
}
