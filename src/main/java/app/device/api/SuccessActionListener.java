/*
 * Listener wrapper whose success path reports only that the action completed; failures keep the
 * behaviour of CachedRepository.ListenerWrapper, since only onSuccess is overridden.
 */
package app.device.api;

import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;

import app.mvvm.result.SimpleResultCallback;

/**
 * Discards the server result and reports Britetro_ActionResultModel.ofSuccessful() to the listener
 * instead.
 */
public class SuccessActionListener extends CachedRepository.ListenerWrapper<Object> {
    public SuccessActionListener(DeviceRepository2 dataSource, SimpleResultCallback listener) {
        super(listener);
    }

    @Override
    public void onSuccess(Object result) {
        // With a null listener a success does nothing.
        if (listener != null) {
            listener.onSuccess(Britetro_ActionResultModel.ofSuccessful());
        }
    }
}
