/*
 * Hands the success object from the HTTP callback directly to the listener, if one exists.
 */
package app.device.api;

import app.mvvm.result.SimpleResultCallback;

/** Callback that delivers the raw network response object. */
public class RawResponseCallback extends ApiCallbacks.BaseCallback<Object> {
    public RawResponseCallback(DeviceRepository store, SimpleResultCallback listener) {
        super(listener);
    }

    @Override
    public void argHttpSuccessCallback(Object obj) {
        if (this.listener != null) {
            this.listener.onSuccess(obj);
        }
    }
}
