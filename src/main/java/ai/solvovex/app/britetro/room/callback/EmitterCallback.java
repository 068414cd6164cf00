/*
 * Adapts a SimpleResultCallback to an RxJava ObservableEmitter. Success emits the value and
 * completes the stream. Failure becomes a Throwable built from the message, and the numeric code
 * is dropped.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.room.Britetro_RoomSettingsViewModal;

import app.mvvm.result.SimpleResultCallback;

import io.reactivex.ObservableEmitter;

public class EmitterCallback implements SimpleResultCallback {
    public final ObservableEmitter emitter;

    public EmitterCallback(Britetro_RoomSettingsViewModal viewModal, ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onFailure(int i, String s) {
        this.emitter.onError(new Throwable(s));
        this.emitter.onComplete();
    }

    @Override
    public void onSuccess(Object obj) {
        this.emitter.onNext(obj);
        this.emitter.onComplete();
    }
}
