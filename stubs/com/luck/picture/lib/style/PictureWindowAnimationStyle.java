/*
 * Stand-in for PictureSelector (io.github.lucksiege:pictureselector, served by no registry this
 * machine reaches): the animation a picking or preview screen opens with.
 */
package com.luck.picture.lib.style;

import com.luck.picture.lib.R;

public class PictureWindowAnimationStyle {
    public int activityEnterAnimation = R.anim.ps_anim_fade_in;
}
