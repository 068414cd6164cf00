/*
 * Every public method except logWithPriority passes its arguments to write with a fixed default
 * priority: DEBUG, INFO, ERROR or VERBOSE depending on the method. A leading priority and tag in
 * the arguments can override that default.
 */
package app.log;

import android.util.Log;

/**
 * The app's debug log. Each method joins its arguments into one logcat line. A call that starts
 * with an Android priority and a tag, such as log(Log.DEBUG, "batch", msg), logs under that
 * priority and tag; any other call logs under the tag "AppLogger".
 */
public final class AppLogger {

    private static final String TAG = "AppLogger";

    /**
     * Only static methods are used; the class is never instantiated.
     */
    private AppLogger() {
    }

    public static void log(Object... args) {
        write(Log.DEBUG, args);
    }

    public static void debug(Object... args) {
        write(Log.DEBUG, args);
    }

    public static void info(Object... args) {
        write(Log.INFO, args);
    }

    public static void error(Object... args) {
        write(Log.ERROR, args);
    }

    public static void logError(Object... args) {
        write(Log.ERROR, args);
    }

    public static void logFailure(Object... args) {
        write(Log.ERROR, args);
    }

    public static void logEvent(Object... args) {
        write(Log.INFO, args);
    }

    public static void logWithTag(Object... args) {
        write(Log.DEBUG, args);
    }

    public static void logWithType(Object... args) {
        write(Log.DEBUG, args);
    }

    /**
     * Skips write entirely: there is no prefix parsing, and a null message logs as the text null.
     */
    public static void logWithPriority(int priority, String tag, String message) {
        Log.println(priority, tag, String.valueOf(message));
    }

    public static void logScroll(Object... args) {
        write(Log.VERBOSE, args);
    }

    public static void logPreScroll(Object... args) {
        write(Log.VERBOSE, args);
    }

    public static void print(Object[] args) {
        write(Log.DEBUG, args);
    }

    private static void write(int priority, Object[] args) {
        String tag = TAG;
        int start = 0;
        // The prefix counts only when at least one message argument follows it. For example,
        // log(Log.WARN, "net") has just two arguments, so both are printed as text under the
        // default tag.
        if (args != null && args.length >= 3 && args[0] instanceof Integer && args[1] instanceof String) {
            priority = (Integer) args[0];
            tag = (String) args[1];
            start = 2;
        }
        StringBuilder line = new StringBuilder();
        // A null array, as in print(null), logs the word null instead of failing.
        if (args == null) {
            line.append("null");
        } else {
            for (int i = start; i < args.length; i++) {
                if (i > start) {
                    line.append(' ');
                }
                Object arg = args[i];
                // A Throwable expands to its full stack trace; any other value, including null,
                // goes through String.valueOf.
                line.append(arg instanceof Throwable ? Log.getStackTraceString((Throwable) arg) : String.valueOf(arg));
            }
        }
        Log.println(priority, tag, line.toString());
    }
}
