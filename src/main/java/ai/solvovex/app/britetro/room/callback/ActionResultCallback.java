package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;
import ai.solvovex.app.britetro.room.Britetro_RoomSettingsViewModal;

import app.text.TextHelper;
import app.mvvm.result.SimpleResultCallback;

import io.reactivex.ObservableEmitter;

/**
 * Bridges a SimpleResultCallback to an emitter: success emits the model and completes, failure
 * goes through TextHelper.emitSourceError.
 */
public class ActionResultCallback implements SimpleResultCallback {
    public final ObservableEmitter emitter;

    public ActionResultCallback(Britetro_RoomSettingsViewModal viewModal, ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onFailure(int code, String message) {
        TextHelper.emitSourceError(code, message, emitter);
    }

    @Override
    public void onSuccess(Object obj) {
        // A success value that is not an Britetro_ActionResultModel throws ClassCastException here.
        Britetro_ActionResultModel actionResultModel = (Britetro_ActionResultModel) obj;
        this.emitter.onNext(actionResultModel);
        this.emitter.onComplete();
    }
}
