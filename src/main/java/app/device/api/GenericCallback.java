/*
 * BaseCallback with an untyped result. Success is handed straight to the listener, and failures
 * get BaseCallback's token and network-notice handling.
 */
package app.device.api;

import app.mvvm.result.SimpleResultCallback;

public class GenericCallback extends ApiCallbacks.BaseCallback<Object> {

    public GenericCallback(HouseApiSession repository, boolean showNetworkDialog, SimpleResultCallback listener) {
        super(showNetworkDialog, listener);
    }

    @Override
    public void argHttpSuccessCallback(Object result) {
        if (listener != null) {
            listener.onSuccess(result);
        }
    }
}
