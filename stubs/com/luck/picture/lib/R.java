/*
 * Stand-in for PictureSelector (io.github.lucksiege:pictureselector, served by no registry this
 * machine reaches): the library's R, with the one resource the app names, taken from Android's own.
 */
package com.luck.picture.lib;

public final class R {
    public static final class anim {
        public static final int ps_anim_fade_in = android.R.anim.fade_in;
    }
}
