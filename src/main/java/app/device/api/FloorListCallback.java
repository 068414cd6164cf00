/*
 * Persists a successful floor list as JSON under house_floor_list_ plus the given key, then
 * returns it to the listener as typed floor models; failures pass through untouched.
 */
package app.device.api;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeFloorModel;

import app.mvvm.result.SimpleResultCallback;
import com.alibaba.fastjson.JSON;

/** Callback for the floor list; persists and returns parsed floors. */
public class FloorListCallback implements SimpleResultCallback<Object> {
    public final HouseManager repository;
    public final String key;
    public final SimpleResultCallback listener;

    public FloorListCallback(HouseManager repository, String key, SimpleResultCallback listener) {
        this.repository = repository;
        this.key = key;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object obj) {
        // Serializing first lets one JSON string serve both the stored copy and the typed
        // re-parse, so the listener gets floor models whatever concrete type the raw result had.
        String json = JSON.toJSONString(obj);
        HouseManager.saveToStore(this.repository, String.format("house_floor_list_%s", this.key), json);
        if (this.listener != null) {
            this.listener.onSuccess(JSON.parseArray(json, Britetro_HomeFloorModel.class));
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        if (this.listener != null) {
            this.listener.onFailure(errorCode, errorMessage);
        }
    }
}
