package app.device.api;

import app.mvvm.result.SimpleResultCallback;

/** Callback that delivers an object result. */
public class ObjectSuccessCallback extends ArgHttpCallbacks.ArgHttpListenerAdapter<Object> {
    public ObjectSuccessCallback(RequestContext store, SimpleResultCallback listener) {
        super(listener);
    }

    @Override
    public void argHttpSuccessCallback(Object obj) {
        // The result is passed on as is; with no listener it is dropped.
        if (this.listener != null) {
            this.listener.onSuccess(obj);
        }
    }
}
