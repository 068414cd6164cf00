/*
 * Relays any HTTP success payload unchanged to the listener, and skips delivery when no listener
 * was given.
 */
package app.device.api;

import app.mvvm.result.SimpleResultCallback;

/** Callback that delivers a generic object result. */
public class ObjectResponseCallback extends ApiCallbacks.BaseCallback<Object> {
    public ObjectResponseCallback(DeviceRepository store, SimpleResultCallback listener) {
        super(listener);
    }

    @Override
    public void argHttpSuccessCallback(Object obj) {
        if (this.listener != null) {
            this.listener.onSuccess(obj);
        }
    }
}
