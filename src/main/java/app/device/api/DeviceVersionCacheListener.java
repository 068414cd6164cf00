/*
 * Saves a successful device-version map as JSON in the house manager's store, under the cache key
 * built for DeviceVersionList; a failure writes nothing.
 */
package app.device.api;

import app.mvvm.result.SimpleResultCallback;

import lib.json.core.util.JsonUtils;

import java.util.Map;

public class DeviceVersionCacheListener implements SimpleResultCallback {
    public final HouseManager repository;

    public DeviceVersionCacheListener(HouseManager repository) {
        this.repository = repository;
    }

    @Override
    public void onFailure(int code, String message) {

    }

    @Override
    public void onSuccess(Object versionMap) {
        Map versionEntityMap = (Map) versionMap;
        String cacheKey = repository.getKeyOfCacheItem("DeviceVersionList");
        HouseManager.saveToStore(repository, cacheKey, JsonUtils.toJson(versionEntityMap));
    }
}
