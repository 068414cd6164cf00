package lib.common.util.tools;

/**
 * Shell command helpers.
 */
public final class ShellHelper {
    /** Ends each command written to a shell's standard input. */
    public static final String LINE_SEP = System.getProperty("line.separator");

    private ShellHelper() {
    }
}
