/*
 * Stand-in for PictureSelector (io.github.lucksiege:pictureselector, served by no registry this
 * machine reaches): drops a second click that follows the first within 800 ms.
 */
package com.luck.picture.lib.utils;

import android.os.SystemClock;

public final class DoubleUtils {
    private static long lastClickTime = -1;

    public static boolean isFastDoubleClick() {
        long now = SystemClock.uptimeMillis();
        // a clock behind the last click (a restarted clock) counts as no double click
        boolean fast = lastClickTime >= 0 && now >= lastClickTime && now - lastClickTime < 800;
        lastClickTime = now;
        return fast;
    }
}
