/*
 * Turns a device-list result into a Result2 on the settings view model's devicesResult. When a net
 * key is set, it keeps only the devices with that key. Failures pass through as they are.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.room.Britetro_RoomSettingsViewModal;

import android.text.TextUtils;

import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

import java.util.ArrayList;
import java.util.List;

public class RoomDeviceFilterCallback implements SimpleResultCallback<List<Britetro_HomeDeviceModel>> {

    @Override
    public void onSuccess(List<Britetro_HomeDeviceModel> devices) {
        // A null or empty netKey means no filter, so the full list is posted unchanged.
        if (!TextUtils.isEmpty(netKey)) {

            List<Britetro_HomeDeviceModel> filtered = new ArrayList<>();

            for (Britetro_HomeDeviceModel device : devices) {
                // netKey is non-empty here, so devices whose key is null never match and are
                // dropped.
                if (TextUtils.equals(device.getNetKey(), this.netKey)) {
                    filtered.add(device);
                }
            }
            // postValue may be called from any thread. Observers get the latest posted value on
            // the main thread.
            modal.devicesResult.postValue(Result2.success(filtered));
        } else {
            modal.devicesResult.postValue(Result2.success(devices));
        }
    }

    @Override
    public void onFailure(int i, String str) {
        // The failure code and message are forwarded unchanged for the screen to interpret.
        modal.devicesResult.postValue(Result2.failure(i, str));
    }

    public final Britetro_RoomSettingsViewModal modal;

    public final String netKey;

    public RoomDeviceFilterCallback(Britetro_RoomSettingsViewModal modal, String netKey) {
        this.modal = modal;
        this.netKey = netKey;
    }

}
