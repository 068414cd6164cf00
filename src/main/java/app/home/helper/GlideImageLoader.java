package app.home.helper;

import a.n.a.q;

import ai.star.oem.R;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Glide 图片加载
 */
public class GlideImageLoader implements a.r.a.a.u0.b_2 {

    /**
     * Holder class: INSTANCE is created when SingletonHolder is first touched, not when
     * GlideImageLoader loads.
     */
    public static final class SingletonHolder {
        public static final GlideImageLoader INSTANCE = new GlideImageLoader();
    }

    public GlideImageLoader() {
    }

    /**
     * This is the only variant that passes fixed 200, 200 to j, plus DownsampleStrategy.c and the
     * ps_image_placeholder drawable.
     */
    @Override
    public void a(Context context, String url, ImageView imageView) {
        // Each loader returns without loading when q.b(context) is false.
        if (!q.b(context)) {
            return;
        }

        com.bumptech.glide.RequestBuilder builder = com.bumptech.glide.Glide.with(context).asDrawable();
        builder = builder.load(url);
        ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) builder.override(200, 200))
                .centerCrop())
                .placeholder(R.drawable.ps_image_placeholder))
                .into(imageView);
    }

    @Override
    public void b(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!q.b(context)) {
            return;
        }
        com.bumptech.glide.RequestBuilder builder = com.bumptech.glide.Glide.with(context).asDrawable();
        builder = builder.load(url);
        ((com.bumptech.glide.RequestBuilder) builder.override(maxWidth, maxHeight))
                .into(imageView);
    }

    @Override
    public void c(Context context, String url, ImageView imageView) {
        if (!q.b(context)) {
            return;
        }
        com.bumptech.glide.RequestBuilder builder = com.bumptech.glide.Glide.with(context).asDrawable();
        builder = builder.load(url);
        builder.into(imageView);
    }
}
