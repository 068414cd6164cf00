/*
 * Reacts to a pair whose first value is a device id by dismissing the loading dialog. If
 * DeviceRepository2 knows that device, it opens the delete-device dialog with the pair's second
 * string.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.room.Britetro_RoomSettingsActivity;

import android.util.Pair;

import androidx.lifecycle.Observer;

import app.device.api.DeviceRepository2;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

public final class RoomSettingsDeviceObserver implements Observer {
    public final Britetro_RoomSettingsActivity activity;

    public RoomSettingsDeviceObserver(Britetro_RoomSettingsActivity a) {
        this.activity = a;
    }

    @Override
    public final void onChanged(Object o) {
        Pair pair = (Pair) o;
        activity.dismissLoadingDialog();
        ArgDevice device = DeviceRepository2.getInstance().getDevice2((String) pair.first);
        // An unknown id leaves only the dismissed loading dialog; no dialog is shown.
        if (device != null) {
            activity.showDeleteDeviceDialog(device, (String) pair.second, "");
        }
    }
}
