/*
 * Serves PictureSelector's ImageEngine by building Glide Drawable requests. Each loader first
 * checks that the context's activity is still usable. The grid variant loads fixed-size,
 * center-cropped thumbnails with a placeholder. The sized variant decodes to the caller's bounds,
 * and the plain one lets Glide size to the view.
 */
package app.home.helper;

import ai.star.oem.R;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

/**
 * Glide 图片加载
 */
public class GlideImageLoader implements ImageEngine {

    /**
     * Uses the holder idiom: INSTANCE is built when SingletonHolder is first used, not when
     * GlideImageLoader loads. The constructor stays public, so other instances can still be
     * created.
     */
    public static final class SingletonHolder {
        public static final GlideImageLoader INSTANCE = new GlideImageLoader();
    }

    public GlideImageLoader() {
    }

    /**
     * This is the only variant that passes fixed 200, 200 to override, plus centerCrop and the
     * ps_image_placeholder drawable.
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Each loader returns without loading when ActivityCompatHelper.assertValidRequest(context) is false.
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }

        // asDrawable yields a Drawable that into(ImageView) can set directly.
        com.bumptech.glide.RequestBuilder builder = com.bumptech.glide.Glide.with(context).asDrawable();
        builder = builder.load(url);
        ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) builder.override(200, 200))
                .centerCrop())
                .placeholder(R.drawable.ps_image_placeholder))
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // override makes Glide decode at maxWidth by maxHeight instead of the view's measured
        // size.
        com.bumptech.glide.RequestBuilder builder = com.bumptech.glide.Glide.with(context).asDrawable();
        builder = builder.load(url);
        ((com.bumptech.glide.RequestBuilder) builder.override(maxWidth, maxHeight))
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        com.bumptech.glide.RequestBuilder builder = com.bumptech.glide.Glide.with(context).asDrawable();
        builder = builder.load(url);
        // With no override, Glide waits for the ImageView's size and decodes to that size.
        builder.into(imageView);
    }
}
