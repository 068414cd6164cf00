/*
 * Records a successful list on the store's cachedVersions field before returning it to the
 * listener; failures are relayed with their code and message.
 */
package app.device.api;

import app.mvvm.result.SimpleResultCallback;

import java.util.List;

public class HomeListCallback implements SimpleResultCallback {
    public final DeviceRepository2 store;
    public final SimpleResultCallback listener;

    public HomeListCallback(DeviceRepository2 store, SimpleResultCallback listener) {
        this.store = store;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object obj) {
        List result = (List) obj;
        this.store.cachedVersions = result;
        // The listener is dereferenced without a null check, so one must be supplied.
        this.listener.onSuccess(result);
    }

    @Override
    public void onFailure(int code, String msg) {
        this.listener.onFailure(code, msg);
    }
}
