/*
 * Refreshes the online status of devices shown in the room group dialog when a new device list
 * arrives. Each incoming model is matched by device ID against the dialog's adapter items, and the
 * matching row gets a partial rebind.
 */
package app.britetro.home.room.group;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public final class DeviceOnlineStatusObserver implements Observer {
    public final RoomGroupDetailDialog dialog;

    @Override
    public final void onChanged(Object obj) {
        List models = (List) obj;
        BaseQuickAdapter adapter = this.dialog.deviceAdapter;
        // Nothing happens if the adapter is missing, is empty, or the list is null.
        if (adapter != null && adapter.getItemCount() > 0 && models != null) {
            for (int i = 0; i < models.size(); i++) {
                Britetro_HomeDeviceModel model = (Britetro_HomeDeviceModel) models.get(i);
                for (int j = 0; j < this.dialog.deviceAdapter.getItemCount(); j++) {
                    // The inner loop stops at the first adapter row with the same ID, so a
                    // duplicated ID in the adapter gets only its first row refreshed.
                    if (TextUtils.equals(model.getDeviceID(), ((Britetro_HomeDeviceModel) this.dialog.deviceAdapter.getItem(j)).getDeviceID())) {
                        // The string payload lets the adapter rebind just the status part instead
                        // of the whole row.
                        this.dialog.deviceAdapter.notifyItemChanged(j, "update_device_online_status");
                        break;
                    }
                }
            }
        }
    }

    public DeviceOnlineStatusObserver(RoomGroupDetailDialog dialog) {
        this.dialog = dialog;
    }
}
