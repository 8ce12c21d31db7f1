package sample;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * One start of a program's main in its own JVM, as a user starts it: the exit code and what it
 * printed, standard error included.
 */
public final class Run {
    /** JVM options for a locale whose decimal separator is a comma. */
    public static final List<String> GERMAN = List.of("-Duser.language=de", "-Duser.country=DE");

    public final int code;
    public final String out;

    private Run(int code, String out) {
        this.code = code;
        this.out = out;
    }

    /** Starts mainClass on the test class path in dir and waits for it. */
    public static Run main(Path dir, String mainClass, String... args) throws Exception {
        return java(dir, List.of(), mainClass, args);
    }

    /** The same, with JVM options such as -Duser.language=de before the class. */
    public static Run java(Path dir, List<String> options, String mainClass, String... args) throws Exception {
        List<String> cmd = new ArrayList<>(List.of(Paths.get(System.getProperty("java.home"), "bin", "java").toString()));
        cmd.addAll(options);
        cmd.addAll(List.of("-cp", System.getProperty("java.class.path"), mainClass));
        cmd.addAll(Arrays.asList(args));
        Process p = new ProcessBuilder(cmd).directory(dir.toFile()).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        if (!p.waitFor(300, TimeUnit.SECONDS)) {
            p.destroyForcibly();
            throw new IllegalStateException(mainClass + " did not end: " + out);
        }
        return new Run(p.exitValue(), out);
    }
}
