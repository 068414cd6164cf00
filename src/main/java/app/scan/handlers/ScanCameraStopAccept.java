package app.scan.handlers;

import ai.solvovex.app.britetro.scan.Britetro_ScanQrActivity;

/**
 * Starts scanning (zxingView.startSpotAndShowRect()) for every permission result, granted or not; the result is cast but never
 * read.
 */
public final class ScanCameraStopAccept implements io.reactivex.functions.Consumer {

    public final Britetro_ScanQrActivity activity;

    public ScanCameraStopAccept(Britetro_ScanQrActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object object) {
        com.tbruyelle.rxpermissions2.Permission permission = (com.tbruyelle.rxpermissions2.Permission) object;
        activity.binding.zxingView.startSpotAndShowRect();
    }
}
