/*
 * Stand-in for PictureSelector (io.github.lucksiege:pictureselector, served by no registry this
 * machine reaches): screen measures.
 */
package com.luck.picture.lib.utils;

import android.content.Context;

public final class DensityUtil {
    public static int getRealScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
