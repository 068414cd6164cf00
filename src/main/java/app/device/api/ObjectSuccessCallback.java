/*
 * Forwards the untyped success payload from the HTTP callback to the listener as received.
 */
package app.device.api;

import app.mvvm.result.SimpleResultCallback;

/** Callback that delivers an object result. */
public class ObjectSuccessCallback extends ApiCallbacks.BaseCallback<Object> {
    public ObjectSuccessCallback(DeviceRepository store, SimpleResultCallback listener) {
        super(listener);
    }

    @Override
    public void argHttpSuccessCallback(Object obj) {
        // A null listener means the payload is discarded.
        if (this.listener != null) {
            this.listener.onSuccess(obj);
        }
    }
}
