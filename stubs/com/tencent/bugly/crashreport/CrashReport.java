/*
 * Stand-in for the Bugly crash-reporting SDK: the served library sends reports to its own servers,
 * which a run here must not call. Only the member the app calls; crashes stay in the local log.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        Log.i("CrashReport", "crash reporting stays local (app id " + appId + ")");
    }

    /** A caught exception the app wants reported: logged locally. */
    public static void postCatchedException(Throwable thr) {
        Log.e("CrashReport", "caught exception", thr);
    }
}
