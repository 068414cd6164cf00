package app.device.api;

import app.mvvm.result.SimpleResultCallback;
import h.a.h_2;

public class EmitterCallback implements SimpleResultCallback<Object> {
    public final h_2 emitter;

    public EmitterCallback(DeviceCacheManager store, h_2 emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(Object obj) {
        // Emits one value, then completes.
        this.emitter.onNext(obj);
        this.emitter.onComplete();
    }

    @Override
    public void onFailure(int code, String msg) {
        // Only the message survives; the error code is lost.
        this.emitter.onError(new Exception(msg));
    }
}
