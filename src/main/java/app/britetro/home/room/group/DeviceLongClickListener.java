/*
 * Enters select mode on a long press. The adapter switches to select mode, the house label is set
 * to the adapter's room id and the dialog goes into edit mode. The pressed device then gets check
 * state 2, and a count of 1 is reported whatever the other rows hold.
 */
package app.britetro.home.room.group;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.main.ui.home.pop.RoomGroupDevicesAdapter;

import android.view.View;

import app.device.api.HouseManager;

/// 处理设备长按，进入选择模式
public class DeviceLongClickListener implements View.OnLongClickListener {
    public final RoomGroupDevicesAdapter adapter;
    public final Britetro_HomeDeviceModel device;

    public DeviceLongClickListener(RoomGroupDevicesAdapter adapter, Britetro_HomeDeviceModel item) {
        this.adapter = adapter;
        device = item;
    }

    @Override
    public boolean onLongClick(View view) {
        adapter.selectMode = true;
        HouseManager.getInstance().label = adapter.roomId;
        if (adapter.checkCountListener != null) {
            RoomGroupDetailDialog presenter = ((RemoveButtonStateListener) adapter.checkCountListener).dialog;
            presenter.setEditMode(true);
        }
        device.setCheckStats(2);
        if (adapter.checkCountListener != null) {
            ((RemoveButtonStateListener) adapter.checkCountListener).onCountChanged(1);
        }
        // Returning true consumes the long press, so no ordinary click is delivered for the same
        // touch.
        return true;
    }
}
