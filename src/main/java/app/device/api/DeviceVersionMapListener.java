/*
 * Finishes an Observable with device versions. On success it caches the map as JSON under the
 * DeviceVersionList key, then emits the map. On failure it emits an empty HashMap. Either way the
 * emitter gets one item and then onComplete, so a failure reaches subscribers as an empty map
 * rather than as an error.
 */
package app.device.api;

import app.mvvm.result.SimpleResultCallback;

import lib.json.core.util.JsonUtils;

import io.reactivex.ObservableEmitter;

import java.util.HashMap;
import java.util.Map;

public class DeviceVersionMapListener implements SimpleResultCallback {
    public final HouseManager repository;
    public final ObservableEmitter emitter;

    public DeviceVersionMapListener(HouseManager repository, ObservableEmitter emitter) {
        this.repository = repository;
        this.emitter = emitter;
    }

    @Override
    public void onFailure(int code, String message) {
        emitter.onNext(new HashMap<>());
        emitter.onComplete();
    }

    @Override
    public void onSuccess(Object versionMap) {
        Map versionEntityMap = (Map) versionMap;
        String cacheKey = repository.getKeyOfCacheItem("DeviceVersionList");
        HouseManager.saveToStore(repository, cacheKey, JsonUtils.toJson(versionEntityMap));
        emitter.onNext(versionEntityMap);
        emitter.onComplete();
    }
}
