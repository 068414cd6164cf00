/*
 * Loads the full image behind a content URI as a bitmap, using the activity's content resolver. An
 * IOException from reading is thrown on, so an Rx stream using this mapper ends with an error
 * instead of a value.
 */
package app.camera.listeners;

import ai.solvovex.app.britetro.configuration.camera.Britetro_CameraScanActivity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import io.reactivex.functions.Function;

import java.io.IOException;

public final class UriToBitmapMapper implements Function<Uri, Bitmap> {
    public final Britetro_CameraScanActivity activity;

    public UriToBitmapMapper(Britetro_CameraScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Bitmap apply(Uri uri) throws IOException {
        return MediaStore.Images.Media.getBitmap(this.activity.getContentResolver(), uri);
    }
}
