package app.log;

import android.util.Log;

import java.util.Arrays;
import java.util.IllegalFormatException;

/**
 * Tagged, formatted debug log. A call with one argument logs it under the tag "Logger2"; a call
 * with more takes the first as the tag and the second as a format for the rest, for example
 * log("Upd", "code = %s", 3).
 */
public final class Logger2 {

    private Logger2() {
    }

    public static void log(Object... args) {
        write(Log.DEBUG, args);
    }

    public static void info(Object... args) {
        write(Log.INFO, args);
    }

    public static void error(Object... args) {
        write(Log.ERROR, args);
    }

    public static void logFormat(String tag, String format, Object... args) {
        write(Log.DEBUG, new Object[]{tag, format, args});
    }

    private static void write(int priority, Object[] args) {
        if (args == null || args.length < 2) {
            Object only = args == null ? null : args[0];
            Log.println(priority, "Logger2", only instanceof Throwable ? Log.getStackTraceString((Throwable) only) : String.valueOf(only));
            return;
        }
        Object[] rest = Arrays.copyOfRange(args, 2, args.length);
        if (rest.length == 1 && rest[0] instanceof Object[]) {
            rest = (Object[]) rest[0];
        }
        String message = String.valueOf(args[1]);
        if (rest != null && rest.length > 0) {
            try {
                message = String.format(message, rest);
            } catch (IllegalFormatException e) {
                message = message + " " + Arrays.toString(rest);
            }
        }
        Log.println(priority, String.valueOf(args[0]), message);
    }
}
