package app.britetro.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BitmapTarget extends com.bumptech.glide.request.target.CustomTarget {
    public final a.b0.a.q.a_2 callback;

    public BitmapTarget(AlbumCallbackAdapter albumCallbackAdapter, a.b0.a.q.a_2 callback) {
        this.callback = callback;
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable com.bumptech.glide.request.transition.Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        a.b0.a.q.a_2 callback = this.callback;
        if (callback != null) {
            ((a.b0.a.x.c_2) callback).a(bitmap);
        }
    }

    @Override
    public void onLoadCleared(@Nullable Drawable drawable) {
        a.b0.a.q.a_2 callback = this.callback;
        if (callback != null) {
            ((a.b0.a.x.c_2) callback).a(null);
        }
    }
}
