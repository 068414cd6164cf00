/*
 * Consumer of permission results that starts code detection on the scanner view and draws its scan
 * frame.
 */
package app.camera.listeners;

import ai.solvovex.app.britetro.configuration.camera.Britetro_CameraScanActivity;

import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.functions.Consumer;

public final class ScanPermissionConsumer implements Consumer<Permission> {
    public final Britetro_CameraScanActivity activity;

    public ScanPermissionConsumer(Britetro_CameraScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Permission result) {
        // Runs for each emitted Permission without reading its fields.
        this.activity.scanBinding.zxingView.startSpotAndShowRect();
    }
}
