/*
 * Receives the result of a permission request and, only when it is granted, opens a content picker
 * for images from the scan activity.
 */
package app.camera.listeners;

import ai.solvovex.app.britetro.configuration.camera.Britetro_CameraScanActivity;

import android.content.Intent;

import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.functions.Consumer;

public final class GalleryPermissionConsumer implements Consumer<Permission> {
    public final Britetro_CameraScanActivity activity;

    public GalleryPermissionConsumer(Britetro_CameraScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Permission result) {
        // A denied permission does nothing here, so the user stays on the scan screen.
        if (result.granted) {
            // pick an image from the gallery
            Intent intent = new Intent();
            intent.setAction("android.intent.action.GET_CONTENT");
            intent.setType("image/*");
            // The picked image comes back to the activity's onActivityResult with request code
            // 153.
            this.activity.startActivityForResult(intent, 153);
        }
    }
}
