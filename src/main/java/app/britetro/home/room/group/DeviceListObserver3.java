/*
 * Reacts to each new group device list by setting check state 0 on current adapter items missing
 * from it, then giving the list to the dialog's adapter. RoomGroupDetailDialog registers it in
 * onCreate and removes it on detach.
 */
package app.britetro.home.room.group;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.main.ui.home.pop.RoomGroupDevicesAdapter;

import androidx.lifecycle.Observer;

import java.util.List;

public class DeviceListObserver3 implements Observer {

    public final RoomGroupDetailDialog detailDialog;

    public DeviceListObserver3(RoomGroupDetailDialog detailDialog) {
        this.detailDialog = detailDialog;
    }

    @Override
    public void onChanged(Object o) {
        final List<Britetro_HomeDeviceModel> list = (List<Britetro_HomeDeviceModel>) o;
        if (list != null) {
            RoomGroupDevicesAdapter roomGroupDevicesAdapter = this.detailDialog.deviceAdapter;
            // Walks the adapter's current data before setNewData replaces it, so only entries
            // already shown are reset; contains relies on the device model's equals.
            for (Britetro_HomeDeviceModel deviceModel : (List<Britetro_HomeDeviceModel>) roomGroupDevicesAdapter.getData()) {
                if (!list.contains(deviceModel)) {
                    deviceModel.setCheckStats(0);
                }
            }
        }
        this.detailDialog.deviceAdapter.setNewData(list);
    }
}
