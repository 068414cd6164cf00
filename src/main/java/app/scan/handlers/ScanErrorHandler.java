/*
 * Reacts to an error from the stream it subscribes to by showing the invalid toast; the Throwable
 * itself is neither logged nor inspected.
 */
package app.scan.handlers;

import ai.solvovex.app.britetro.scan.Britetro_ScanQrActivity;

public final class ScanErrorHandler implements io.reactivex.functions.Consumer {

    public final Britetro_ScanQrActivity activity;

    public ScanErrorHandler(Britetro_ScanQrActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object object) {
        Throwable th = (Throwable) object;
        activity.showInvalidToast();
    }
}
