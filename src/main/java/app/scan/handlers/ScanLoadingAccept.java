package app.scan.handlers;

import ai.solvovex.app.britetro.scan.Britetro_ScanQrActivity;

/**
 * Shows the loading dialog for each value received; the value is cast to Disposable and otherwise
 * ignored.
 */
public final class ScanLoadingAccept implements io.reactivex.functions.Consumer {

    public final Britetro_ScanQrActivity activity;

    public ScanLoadingAccept(Britetro_ScanQrActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object object) {
        io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) object;
        activity.showLoadingDialog(true);
    }
}
