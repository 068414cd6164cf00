/*
 * Redraws rows when a device's state changes. A device with an empty ID redraws the whole list;
 * otherwise only the row that indexOf finds is redrawn.
 */
package app.britetro.home.room.group;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import java.util.List;

/// 设备状态发生变化，刷新
public final class DeviceUpdateObserver implements Observer {
    public final RoomGroupDetailDialog presenter;

    public DeviceUpdateObserver(RoomGroupDetailDialog popupView) {
        this.presenter = popupView;
    }

    @Override
    public final void onChanged(Object obj) {
        Britetro_HomeDeviceModel item = (Britetro_HomeDeviceModel) obj;
        if (TextUtils.isEmpty(item.getDeviceID())) {
            presenter.deviceAdapter.notifyDataSetChanged();
        } else {
            List models = presenter.deviceAdapter.getData();
            if (models != null) {
                // indexOf matches using Britetro_HomeDeviceModel.equals; a device not in the list
                // yields -1, and nothing is redrawn.
                int index = models.indexOf(item);
                if (index >= 0) {
                    presenter.deviceAdapter.notifyItemChanged(index);
                }
            }
        }
    }
}
