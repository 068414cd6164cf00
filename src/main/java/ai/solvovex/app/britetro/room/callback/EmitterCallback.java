package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.room.Britetro_RoomSettingsViewModal;

import app.mvvm.result.SimpleResultCallback;

import h.a.h_2;

/**
 * Forwards a SimpleResultCallback outcome to an emitter: one value and completion, or an error
 * built from the message.
 */
public class EmitterCallback implements SimpleResultCallback {
    public final h_2 emitter;

    public EmitterCallback(Britetro_RoomSettingsViewModal viewModal, h_2 emitter) {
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
