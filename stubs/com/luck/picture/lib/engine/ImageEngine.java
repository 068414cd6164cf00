/*
 * Stand-in for PictureSelector (io.github.lucksiege:pictureselector, served by no registry this
 * machine reaches): the image loader the app hands in.
 */
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);

    void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight);

    void loadGridImage(Context context, String url, ImageView imageView);
}
