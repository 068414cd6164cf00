/*
 * Stand-in for the Mars xlog logger (com.tencent.mars.xlog), which no registry serves: the members
 * the app calls, writing through a LogImp (by default android.util.Log) at or above the set level.
 */
package com.tencent.mars.xlog;

public class Log {
    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;
    public static final int LEVEL_FATAL = 5;
    public static final int LEVEL_NONE = 6;

    public interface LogImp {
        void log(int level, String tag, String message);
    }

    public static class AndroidLogImp implements LogImp {
        @Override
        public void log(int level, String tag, String message) {
            android.util.Log.println(level <= LEVEL_VERBOSE ? android.util.Log.VERBOSE : Math.min(level + 2, android.util.Log.ASSERT), tag, message);
        }
    }

    private static int level = LEVEL_VERBOSE;
    private static LogImp logImp = new AndroidLogImp();

    public static void setLevel(int newLevel, boolean jni) {
        level = newLevel;
    }

    public static int getLogLevel() {
        return level;
    }

    public static LogImp getImpl() {
        return logImp;
    }

    public static void setLogImp(LogImp imp) {
        logImp = imp;
    }

    public static void d(String tag, String format, Object... args) {
        write(LEVEL_DEBUG, tag, format, args);
    }

    public static void i(String tag, String format, Object... args) {
        write(LEVEL_INFO, tag, format, args);
    }

    public static void e(String tag, String format, Object... args) {
        write(LEVEL_ERROR, tag, format, args);
    }

    private static void write(int at, String tag, String format, Object... args) {
        if (at < level || logImp == null) {
            return;
        }
        logImp.log(at, tag, args == null || args.length == 0 ? format : String.format(format, args));
    }
}
