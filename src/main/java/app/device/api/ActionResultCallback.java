/*
 * Converts any success into a generic successful action result for the listener; the returned
 * payload itself is never passed on.
 */
package app.device.api;

import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;

import app.mvvm.result.SimpleResultCallback;

public class ActionResultCallback extends ResultObservers.ListenerObserver<Object> {
    public ActionResultCallback(DeviceRepository2 store, SimpleResultCallback listener) {
        super(listener);
    }

    @Override
    public void onSuccess(Object obj) {
        // Without a listener the result is silently dropped.
        if (this.listener != null) {
            this.listener.onSuccess(Britetro_ActionResultModel.ofSuccessful());
        }
    }
}
