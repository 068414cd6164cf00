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

        a.g.a.e_2 builder = a.g.a.b_2.e(context).l();
        builder.F = url;
        builder.I = true;
        ((a.g.a.e_2) ((a.g.a.e_2) ((a.g.a.e_2) builder.j(200, 200))
                .s(DownsampleStrategy.c, new a.g.a.j.q.c.i_2()))
                .k(R.drawable.ps_image_placeholder))
                .y(imageView);
    }

    @Override
    public void b(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!q.b(context)) {
            return;
        }
        a.g.a.e_2 builder = a.g.a.b_2.e(context).l();
        builder.F = url;
        builder.I = true;
        ((a.g.a.e_2) builder.j(maxWidth, maxHeight))
                .y(imageView);
    }

    @Override
    public void c(Context context, String url, ImageView imageView) {
        if (!q.b(context)) {
            return;
        }
        a.g.a.e_2 builder = a.g.a.b_2.e(context).l();
        builder.F = url;
        builder.I = true;
        builder.y(imageView);
    }
}
