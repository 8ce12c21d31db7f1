package CommandLine;

import java.util.Arrays;
import java.util.HashMap;

/**
 * input: memory name, then the compiler options. Prints the datasheet table of the instance.
 **/
public class MainClass {

    /**
     * Loads Garranex.<name>, or returns null when there is no such class.
     */
    private static Class<?> memoryClass(String name) {
        try {
            return Class.forName("Garranex." + name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static void main(String[] args) throws Exception {
        CmdLine cmd = new CmdLine(args.length > 0 ? args[0] : "<memory>");
        cmd.process(Arrays.copyOfRange(args, Math.min(1, args.length), args.length));

        // The _OV class reads the ov workbook; -nov, or a memory without one, takes the _DATA class.
        Class<?> c = cmd.nov ? null : memoryClass(args[0] + "_OV_DATA");
        if (c == null) {
            c = memoryClass(args[0] + "_DATA");
        }
        if (c == null) {
            cmd.printUsage();
        }
        // The memory bases share no type, so their common public members are called by name.
        Object memory = c.getConstructor(int.class, int.class, int.class).newInstance(
                Integer.parseInt(cmd.words), Integer.parseInt(cmd.ymux), Integer.parseInt(cmd.bits));
        c.getField("bitwrite").setBoolean(memory, cmd.bitwrite);
        c.getMethod("printProcess", boolean.class).invoke(memory, cmd.printprocess);
        c.getMethod("getDataBase", String.class).invoke(memory, "./");
        HashMap data = (HashMap) c.getMethod("get_DataMap").invoke(memory);

        for (Object[] row : (Object[][]) data.get("datatable")) {
            if (row == null) {
                continue;
            }
            StringBuilder line = new StringBuilder();
            for (Object cell : row) {
                line.append(cell == null ? "" : cell).append('\t');
            }
            System.out.println(line.toString().trim());
        }
    }
}
