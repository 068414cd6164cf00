/*
 * Copies every entry of a map result into the store's cache before forwarding the result; non-map
 * results skip caching, and failures go straight to the listener.
 */
package app.device.api;

import app.mvvm.result.SimpleResultCallback;

import java.util.Map;

public class MapCacheCallback implements SimpleResultCallback<Object> {
    public final DeviceRepository2 store;
    public final SimpleResultCallback listener;

    public MapCacheCallback(DeviceRepository2 store, SimpleResultCallback listener) {
        this.store = store;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object obj) {
        if (obj instanceof Map) {
            for (Map.Entry<String, ?> entry : ((Map<String, ?>) obj).entrySet()) {
                // Existing keys are overwritten, so the latest response wins.
                this.store.cache.put(entry.getKey(), entry.getValue());
            }
        }
        if (this.listener != null) {
            this.listener.onSuccess(obj);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        if (this.listener != null) {
            this.listener.onFailure(code, msg);
        }
    }
}
