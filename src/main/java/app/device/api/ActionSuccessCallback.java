/*
 * Signals completion to the listener with a success result model, ignoring the object the
 * operation produced.
 */
package app.device.api;

import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;

import app.mvvm.result.SimpleResultCallback;

public class ActionSuccessCallback extends ResultObservers.ListenerObserver<Object> {
    public ActionSuccessCallback(DeviceRepository2 store, SimpleResultCallback listener) {
        super(listener);
    }

    @Override
    public void onSuccess(Object obj) {
        // Skipped when no listener was supplied.
        if (this.listener != null) {
            this.listener.onSuccess(Britetro_ActionResultModel.ofSuccessful());
        }
    }
}
