/*
 * Reports a successful action to the listener as a fresh success result model, dropping whatever
 * payload the call returned.
 */
package app.device.api;

import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;

import app.mvvm.result.SimpleResultCallback;

public class ActionCompleteCallback extends ResultObservers.ListenerObserver<Object> {
    public ActionCompleteCallback(DeviceRepository2 store, SimpleResultCallback listener) {
        super(listener);
    }

    @Override
    public void onSuccess(Object obj) {
        // A null listener makes success a no-op.
        if (this.listener != null) {
            this.listener.onSuccess(Britetro_ActionResultModel.ofSuccessful());
        }
    }
}
