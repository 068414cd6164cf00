package ai.solvovex.android.mesh.utils;

import android.util.Log;

/**
 * Log output of the mesh package, switched on and off as a whole by enableLog.
 */
public final class Logger {

    private static final String DEFAULT_TAG = "SolvovexMesh";

    private static boolean enabled = true;

    private Logger() {
    }

    public static void enableLog(boolean enable) {
        enabled = enable;
    }

    public static void d(String msg) {
        d(DEFAULT_TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }

    public static void v(String tag, String msg) {
        if (enabled) {
            Log.v(tag, msg);
        }
    }
}
