/*
 * Loads the bitmap behind an image Uri through the activity's content resolver; an IOException
 * from reading it reaches the stream as an error.
 */
package app.scan.handlers;

import ai.solvovex.app.britetro.scan.Britetro_ScanQrActivity;

import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;

public final class ScanUriToBitmap implements io.reactivex.functions.Function {

    public final Britetro_ScanQrActivity activity;

    public ScanUriToBitmap(Britetro_ScanQrActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object apply(Object object) throws IOException {
        return MediaStore.Images.Media.getBitmap(this.activity.getContentResolver(), (Uri) object);
    }
}
