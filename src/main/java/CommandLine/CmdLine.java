/*
 * Parses the memory generator's command-line arguments into public fields, which other code reads
 * after process returns. The constructor stores a memory name in a static field that every
 * instance shares. That name chooses which size table -range prints and is shown in the usage
 * line. process reads the arguments once, left to right, then checks that -bits, -mux and -words
 * were given and that at least one output view was picked. Every failure, along with -help and
 * -range, ends the JVM through System.exit, so a caller that gets control back has passed both
 * checks.
 */
package CommandLine;

import Garranex.Bomb;

public class CmdLine {
    /**
     * Static, so each new CmdLine replaces the name seen by every earlier instance; if it is null,
     * -range throws NullPointerException at the first equals call.
     */
    public static String memory;
    public boolean update;
    public String instname = "";
    /**
     * The string fields start as "" rather than null, so the checks after parsing can test
     * equals("") and readers never meet null for an option that was not given.
     */
    public String words = "";
    public String savepath = "";
    public String ymux = "";
    public String bits = "";
    public String version = "";    
    public String ip_code = "";    
    /**
     * Set before printUsage is called for -help, because printUsage uses it to choose exit status
     * 0 instead of 1.
     */
    public boolean help;
    public boolean nov;
    public boolean sm;
    public boolean ip;
    public boolean ver;
    public boolean dt;
    public boolean nm4blk;
    public boolean tc;    
    public boolean lib2pdf;     
    public boolean verilog;
    public boolean gds;
    public boolean cdl;
    public boolean bitwrite;
    public boolean sop;
    public boolean vmine;
    public boolean redundancy;
    public boolean flat;
    public String leaf = "";
    public String codefile = "";
    public boolean lef;
    public boolean lib;
    public boolean pdf;
    public boolean printprocess;
    
    public CmdLine(String memory_option) {
        memory = memory_option;
    }
    /**
     * Prints the mux, words and bits ranges for the stored memory name, then always exits with
     * status 0. A name that matches no branch prints nothing but still exits. Options after -range
     * are never read, options before it are discarded, and the required-option checks in process
     * never run.
     */
    private static void printMemorySize() {
        
        // Matching is exact and case-sensitive, and the first equal branch wins.
        if (memory.equals("S65NLLVHSSPR")) {
            System.out.println("    ----------------------");
            System.out.println("    mux  words       bits");            
            System.out.println("    ----------------------");
            System.out.println("    8    512-2048    2-64");
            System.out.println("    16   1024-4096   2-32");
            System.out.println("    32   2048-8192   2-16");
            System.out.println("    ----------------------");
        }       
        else if (memory.equals("S65NLLHS1PH")) {
            System.out.println("    ----------------------");
            System.out.println("    mux  words       bits");
            System.out.println("    ----------------------");
            System.out.println("    1    32-256      4-128 (+2)");
            System.out.println("    2    64-512      2-128");
            System.out.println("    4    128-1024    2-64");
            System.out.println("    ----------------------");
        }      
        else if (memory.equals("S65NLLHSSPH")) {
            System.out.println("    ----------------------");
            System.out.println("    mux  words       bits");
            System.out.println("    ----------------------");
            System.out.println("    8    512-4096    2-128");
            System.out.println("    16   1024-8192   2-64");
            System.out.println("    32   2048-16384  2-32");      
            System.out.println("only when row > 256, max column is 1024, otherwise the number is 512.");      
            System.out.println("    ----------------------");
        }
        else if (memory.equals("S65NLLHSDPH")) {
            System.out.println("    ----------------------------------");
            System.out.println("    mux  words                   bits");
            System.out.println("    ----------------------------------");
            System.out.println("                  |- words<=512  2-64");
            System.out.println("    4   128-1024 -|    ");
            System.out.println("                  |- words >512  2-128");           
            System.out.println("                       ");
            System.out.println("                  |- words<=1024 2-32");
            System.out.println("    8   256-4096 -|    ");
            System.out.println("                  |- words >1024 2-64");           
            System.out.println("                       ");            
            System.out.println("                  |- words<=2048 2-16");            
            System.out.println("    16  512-8192 -|    ");
            System.out.println("                  |- words >2048 2-32");            
            System.out.println("    ----------------------------------");
        }
        else if (memory.equals("S65NLLHS2PH")) {
            System.out.println("    --------------------");
            System.out.println("    mux  words     bits");
            System.out.println("    --------------------");
            System.out.println("    1    32-256    4-128 (+2)");
            System.out.println("    2    64-512    2-64");
            System.out.println("    4    128-1024  2-32");
            System.out.println("    --------------------");
        }

        else if(memory.equals("S65NLLHSVMH"))  {
            System.out.println("    ----------------------");
            System.out.println("    mux  words       bits");
            System.out.println("    ----------------------");
            System.out.println("    16     512-8192  2-64");
            System.out.println("    32   1024-8192  1-32");
            System.out.println("    64   2048-8192  1-16");            
            System.out.println("    ----------------------");
        }
        else if (memory.equals("S013EELPSP"))  {
            System.out.println("    ----------------------");
            System.out.println("    mux   words     bits");
            System.out.println("    ----------------------");
            System.out.println("    8     64-4096   2-64");
            System.out.println("    4     32-2048   2-64");
            System.out.println("    ----------------------"); 
        }
        else if (memory.equals("S013EELPDP") || memory.equals("S013EELP2P"))  {
            System.out.println("    ----------------------");
            System.out.println("    mux   words     bits");
            System.out.println("    ----------------------");
            System.out.println("    2     16-1024   2-64");
            System.out.println("    4     32-2048   2-64");
            System.out.println("    ----------------------"); 
        }
        // Runs whether or not any table was printed, which is what makes -range a terminal option.
        System.exit(0);

    }
    /**
     * Prints the usage text and then ends the JVM. One line depends on Bomb.SRAM: when it is false
     * the -codefile line is shown, otherwise the -bitwrite line. process accepts both options
     * whichever way the flag is set.
     */
    public void printUsage() {
        System.out.println("java -jar " + memory + " [options...]");
        if (!Bomb.SRAM)
            System.out.println("-codefile VAL : code file for verilog cdl or gds generation");
        else
            System.out.println("-bitwrite     : toggle bitwrite");
        // A one-element array holding a single string with embedded newlines. Its trailing newline
        // plus println's own leaves a blank line after the list.
        String[] outputs = {
            "-help         : display usage options\n" +
            "-nov           : generate typical voltage is 1.2v lib and pdf datasheet\n" +
            "-words VAL    : number of words\n" +
            "-mux VAL      : column multiplexor value\n" +
            "-bits VAL     : number of bits\n" +
            "-cdl          : generate cdl\n" +
            "-gds          : generate GDS\n" +
            "-lef          : generates .lef footprint\n" +
            "-lib          : generates Synopsys .lib model\n" +
            "-v            : generates verilog model\n" +
            "-pdf          : generates pdf datasheet\n" +    
            "-instname VAL : define instance name\n" +
            "-savepath VAL : define saved file path\n"
        };

        for (String output : outputs) {
            System.out.println(output);
        }
        // Every path that reaches printUsage ends here, so nothing after a call to it runs: with
        // status 0 for -help, and 1 for a bad option or a failed check.
        System.exit(help ? 0 : 1);
    }

    /**
     * Fills the fields from args in order. For repeated string options the last value wins, and
     * flags only ever become true. A value-taking option consumes the next argument only if one
     * exists. With args {"-words"}, pos 0 fails 0 + 1 < 1, so control reaches the final else, and
     * "-words" is reported as not a valid option, with exit status 1.
     */
    public void process(String[] args) {
        int pos;
        final int length = args.length;
        for (pos = 0; pos < length; pos++) {
            // The prefix ++pos steps onto the value, and the loop's pos++ then moves past it.
            // "-words 1024 -bits 32" stores 1024 and 32. Values are not checked, so "-words -bits"
            // stores "-bits" as the word count.
            if (args[pos].equals("-words") && pos + 1 < length) {
                this.words = args[++pos];
            }
            else if (args[pos].equals("-mux") && pos + 1 < length) {
                this.ymux = args[++pos];
            }
            else if (args[pos].equals("-bits") && pos + 1 < length) {
                this.bits = args[++pos];
            }
            else if (args[pos].equals("-nov")) {
                this.nov = true;
            }
            else if (args[pos].equals("-sm")) {
                this.sm = true;
            }
            else if (args[pos].equals("-nm4blk")) {
                this.nm4blk = true;
            }            
            else if (args[pos].equals("-dt")) {
                this.dt = true;
            }       
            else if (args[pos].equals("-tc")) {
                this.tc = true;
            }
            else if (args[pos].equals("-lib2pdf")) {
                this.lib2pdf = true;
            }   
            else if (args[pos].equals("-v")) {
                this.verilog = true;
            }
            else if (args[pos].equals("-lef")) {
                this.lef = true;
            }
            else if (args[pos].equals("-lib")) {
                this.lib = true;
            }
            else if (args[pos].equals("-pdf")) {
                this.pdf = true;
            }
            else if (args[pos].equals("-cdl")) {
                this.cdl = true;
            }
            else if (args[pos].equals("-gds")) {
                this.gds = true;
            }
            else if (args[pos].equals("-bitwrite")) {
                this.bitwrite = true;
            }
            else if (args[pos].equals("-redundancy")) {
                this.redundancy = true;
            }
            else if (args[pos].equals("-spin")) {
                // The option text -spin sets the field sop, so search by both names when tracing
                // this setting.
                this.sop = true;
            }
            else if (args[pos].equals("-vmine")) {
                this.vmine = true;
            }
            else if (args[pos].equals("-gpro")) {
                // The option text -gpro sets the field printprocess.
                this.printprocess = true;
            }
            else if (args[pos].equals("-flat")) {
                this.flat = true;
            }
            else if (args[pos].equals("-instname") && pos + 1 < length) {
                this.instname = args[++pos];
            }
            else if (args[pos].equals("-leaf") && pos + 1 < length) {
                this.leaf = args[++pos];
            }
            else if (args[pos].equals("-codefile") && pos + 1 < length) {
                this.codefile = args[++pos];
            }
            else if (args[pos].equals("-savepath") && pos + 1 < length) {
                this.savepath = args[++pos];
            }
            else if (args[pos].equals("-ver") && pos + 1 < length) {
                this.version = args[++pos];
            }
            else if (args[pos].equals("-ip") && pos + 1 < length) {
                this.ip_code = args[++pos];
            }            
            else if (args[pos].equals("-range")) {
                printMemorySize();
            }
            else if (args[pos].equals("-help")) {
                System.out.println("usage options");
                this.help = true;
                printUsage();
            }
            else {
                System.out.println("\"" + args[pos] + "\" is not a valid option");
                printUsage();
            }

        } // end of for loop

        // Runs only after the whole loop, so these options may appear in any order. An explicitly
        // empty argument such as -bits "" counts as missing, because it leaves the field equal to
        // "".
        if (this.bits.equals("") || this.ymux.equals("") || this.words.equals("")) {
            System.out.println("Error: -bits, -mux and -words must be defined");
            printUsage();
        }       
        // If no output view was selected, print usage and exit
        if (!(this.verilog || this.lib || this.lef || this.pdf || this.gds|| this.cdl)) {
            // Only these six flags count as views, so -bitwrite, -flat, -tc and the other switches
            // alone still fail here. The size check runs first and printUsage exits, so a command
            // that lacks both the sizes and a view reports only the size error.
            System.out.println("Error: No output view specified");
            printUsage();
        }
      
       
    }
    
}
