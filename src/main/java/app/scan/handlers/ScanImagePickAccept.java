/*
 * Opens the system content picker for images after a storage permission result, but only when the
 * permission was granted; a denial does nothing.
 */
package app.scan.handlers;

import ai.solvovex.app.britetro.scan.Britetro_ScanQrActivity;

import android.content.Intent;

import java.util.Objects;

public final class ScanImagePickAccept implements io.reactivex.functions.Consumer {

    public final Britetro_ScanQrActivity activity;

    public ScanImagePickAccept(Britetro_ScanQrActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object object) {
        com.tbruyelle.rxpermissions2.Permission permission = (com.tbruyelle.rxpermissions2.Permission) object;
        Objects.requireNonNull(activity);
        // 权限已授予时打开图片选择
        if (permission.granted) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.GET_CONTENT");
            intent.setType("image/*");
            // The chosen image comes back to the activity's onActivityResult under request code
            // 153.
            activity.startActivityForResult(intent, 153);
        }
    }
}
