/*
 * Feeds one property fetch into a stream: success caches the value under the property key, then
 * emits a properties model that pairs the value name with the value.
 */
package app.device.api;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_PropertiesModel;

import app.mvvm.result.SimpleResultCallback;
import io.reactivex.ObservableEmitter;

public class PropertiesCallback implements SimpleResultCallback<Object> {
    public final DeviceRepository2 store;
    public final String key;
    public final ObservableEmitter emitter;
    public final String name;

    public PropertiesCallback(DeviceRepository2 store, String propertyKey, ObservableEmitter emitter, String valueName) {
        this.store = store;
        this.key = propertyKey;
        this.emitter = emitter;
        this.name = valueName;
    }

    @Override
    public void onSuccess(Object obj) {
        this.store.cache.put(this.key, obj);
        this.emitter.onNext(new Britetro_PropertiesModel(this.name, obj));
        this.emitter.onComplete();
    }

    @Override
    public void onFailure(int code, String msg) {
        // Failure completes without emitting or erroring, so a failed property simply contributes
        // nothing downstream.
        this.emitter.onComplete();
    }
}
