/*
 * Stores each successful result in the repository cache under the given key, then hands the same
 * object on to the listener.
 */
package app.device.api;

import app.mvvm.result.SimpleResultCallback;

public class CachingCallback extends ResultObservers.ListenerObserver<Object> {
    public final HouseManager repository;
    public final String key;

    public CachingCallback(HouseManager repository, SimpleResultCallback listener, String key) {
        super(listener);
        this.repository = repository;
        this.key = key;
    }

    @Override
    public void onSuccess(Object obj) {
        // Caching happens only when a listener exists, so a null listener also skips the cache
        // write.
        if (this.listener != null) {
            this.repository.saveToCache(this.key, obj);
            this.listener.onSuccess(obj);
        }
    }
}
