/*
 * Glide target that passes a loaded image on to a uCrop engine callback. A ready resource is cast
 * to Bitmap and handed over; when Glide clears the load, the callback gets null. A null callback
 * makes both events no-ops.
 */
package app.britetro.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yalantis.ucrop.UCropImageEngine;

public class BitmapTarget extends com.bumptech.glide.request.target.CustomTarget {
    public final UCropImageEngine.OnCallbackListener callback;

    public BitmapTarget(AlbumCallbackAdapter albumCallbackAdapter, UCropImageEngine.OnCallbackListener callback) {
        this.callback = callback;
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable com.bumptech.glide.request.transition.Transition transition) {
        // The cast assumes the request was loaded as a Bitmap; any other resource type throws
        // ClassCastException.
        Bitmap bitmap = (Bitmap) resource;
        if (callback != null) {
            callback.onCall(bitmap);
        }
    }

    @Override
    public void onLoadCleared(@Nullable Drawable drawable) {
        if (callback != null) {
            // A null result tells the receiver the target was cleared, so it should drop any
            // bitmap it got earlier.
            callback.onCall(null);
        }
    }
}
