/*
 * Receives the Disposable handed out when a stream is subscribed and shows the activity's loading
 * dialog; the disposable itself is not kept.
 */
package app.camera.listeners;

import ai.solvovex.app.britetro.configuration.camera.Britetro_CameraScanActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class ScanProgressConsumer implements Consumer<Disposable> {
    public final Britetro_CameraScanActivity activity;

    public ScanProgressConsumer(Britetro_CameraScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Disposable disposable) {
        this.activity.showLoadingDialog(true);
    }
}
