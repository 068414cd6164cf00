/*
 * Passes an HTTP success result unchanged to the wrapped listener, or skips it if there is none;
 * failures follow ApiCallbacks.BaseCallback.
 */
package app.device.api;

import app.mvvm.result.SimpleResultCallback;

public class ListenerForwardCallback extends ApiCallbacks.BaseCallback<Object> {
    public ListenerForwardCallback(DeviceRepository dataSource, SimpleResultCallback listener) {
        super(listener);
    }

    @Override
    public void argHttpSuccessCallback(Object result) {
        if (listener != null) {
            listener.onSuccess(result);
        }
    }
}
