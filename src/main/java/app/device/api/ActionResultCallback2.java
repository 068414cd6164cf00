package app.device.api;

import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;

import app.mvvm.result.SimpleResultCallback;

/**
 * Replaces any success payload with Britetro_ActionResultModel.ofSuccessful(), so the server result
 * is discarded.
 */
public class ActionResultCallback2 extends CachedRepository.ListenerWrapper<Object> {
    public ActionResultCallback2(DeviceRepository2 dataSource, SimpleResultCallback listener) {
        super(listener);
    }

    @Override
    public void onSuccess(Object result) {
        if (listener != null) {
            listener.onSuccess(Britetro_ActionResultModel.ofSuccessful());
        }
    }
}
