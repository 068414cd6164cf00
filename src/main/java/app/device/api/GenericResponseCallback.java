/*
 * Passes any HTTP success payload to the listener as is, with no cast or transformation.
 */
package app.device.api;

import app.mvvm.result.SimpleResultCallback;

/** Callback that delivers a generic object result. */
public class GenericResponseCallback extends ApiCallbacks.BaseCallback<Object> {
    public GenericResponseCallback(DeviceRepository store, SimpleResultCallback listener) {
        super(listener);
    }

    @Override
    public void argHttpSuccessCallback(Object obj) {
        // No listener, no delivery.
        if (this.listener != null) {
            this.listener.onSuccess(obj);
        }
    }
}
