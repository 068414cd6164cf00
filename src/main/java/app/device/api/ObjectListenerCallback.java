/*
 * Forwards the HTTP success payload unchanged to the wrapped listener, or does nothing if there is
 * none; failures are handled as ApiCallbacks.BaseCallback does.
 */
package app.device.api;

import app.mvvm.result.SimpleResultCallback;

public class ObjectListenerCallback extends ApiCallbacks.BaseCallback<Object> {
    public ObjectListenerCallback(DeviceRepository2 dataSource, SimpleResultCallback listener) {
        super(listener);
    }

    @Override
    public void argHttpSuccessCallback(Object message) {
        if (listener != null) {
            listener.onSuccess(message);
        }
    }
}
