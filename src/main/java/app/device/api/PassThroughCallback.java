/*
 * Relays success results unchanged to the wrapped listener when one is set; failures follow
 * CachedRepository.ListenerWrapper.
 */
package app.device.api;

import app.mvvm.result.SimpleResultCallback;

public class PassThroughCallback extends CachedRepository.ListenerWrapper<Object> {
    public PassThroughCallback(DeviceRepository2 dataSource, SimpleResultCallback listener) {
        super(listener);
    }

    @Override
    public void onSuccess(Object result) {
        if (listener != null) {
            listener.onSuccess(result);
        }
    }
}
