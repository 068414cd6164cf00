/*
 * Caches a successful list of authorized login devices as JSON, keyed by the last login account
 * and the home id, then passes the original list to the listener; failures are relayed unchanged.
 */
package app.device.api;

import app.britetro.callbacks.AppUtils;
import app.home.helper.MmkvStore;
import app.mvvm.result.SimpleResultCallback;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class LoginDeviceListCallback implements SimpleResultCallback {
    public final DeviceRepository2 store;
    public final String homeId;
    public final SimpleResultCallback listener;

    public LoginDeviceListCallback(DeviceRepository2 store, String homeId, SimpleResultCallback listener) {
        this.store = store;
        this.homeId = homeId;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object obj) {
        List loginDevices = (List) obj;
        Objects.requireNonNull(store);
        try {
            MmkvStore houseStore = MmkvStore.getHouseStore();
            // For account "a1" and home "h9" the key reads authorized_login_device_list_a1_h9.
            String key = String.format("authorized_login_device_list_%s_%s", AppUtils.getLastLoginAccount(), homeId);
            // A null list is stored as an empty JSON array, while the listener still receives
            // null.
            String json = com.blankj.utilcode.util.GsonUtils.toJson(loginDevices == null ? Collections.emptyList() : loginDevices);
            houseStore.kv.putString(key, json);
        } catch (Exception ignored) {
        }
        if (this.listener != null) {
            this.listener.onSuccess(loginDevices);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        if (this.listener != null) {
            this.listener.onFailure(code, msg);
        }
    }
}
