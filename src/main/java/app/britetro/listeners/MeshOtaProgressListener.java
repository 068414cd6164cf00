/*
 * Adapts mesh OTA callbacks onto an RxJava ObservableEmitter. Each progress value becomes onNext,
 * an error is logged and then emitted as onError, and success completes the stream, so callers can
 * subscribe to the whole upgrade as one Observable.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceUpdateViewModel;
import ai.solvovex.app.britetro.helper.MeshOtaHelper;
import app.log.Logger2;

public class MeshOtaProgressListener implements MeshOtaHelper.OtaCallback {
    public final io.reactivex.ObservableEmitter subscriber;

    /*固件升级回调*/
    public MeshOtaProgressListener(Britetro_DeviceUpdateViewModel viewModel, io.reactivex.ObservableEmitter subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onProgress(int progress) {
        subscriber.onNext(progress);
    }

    @Override
    public void onError(Throwable e) {
        Logger2.error("MeshOtaFailure", e.getMessage(), null);
        // Once onError or onComplete has been emitted, the stream is terminated and later progress
        // values are not delivered downstream.
        subscriber.onError(e);
    }

    @Override
    public void onSuccess() {
        subscriber.onComplete();
    }
}
