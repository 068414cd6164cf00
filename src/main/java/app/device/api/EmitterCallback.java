/*
 * Bridges a result callback into an RxJava emitter: success emits the value once and completes,
 * failure errors the stream with the message.
 */
package app.device.api;

import app.mvvm.result.SimpleResultCallback;
import io.reactivex.ObservableEmitter;

public class EmitterCallback implements SimpleResultCallback<Object> {
    public final ObservableEmitter emitter;

    public EmitterCallback(DeviceRepository2 store, ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(Object obj) {
        this.emitter.onNext(obj);
        this.emitter.onComplete();
    }

    @Override
    public void onFailure(int code, String msg) {
        // Only the message survives; the numeric code is dropped when the exception is built.
        this.emitter.onError(new Exception(msg));
    }
}
