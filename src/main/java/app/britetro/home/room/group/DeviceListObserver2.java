/*
 * Refreshes the group detail dialog whenever the observed device list emits; the emitted value is
 * not passed on, because refreshData takes no arguments.
 */
package app.britetro.home.room.group;

import androidx.lifecycle.Observer;

import java.util.List;

/// 设备列表发生变化，刷新数据
public final class DeviceListObserver2 implements Observer {
    public final RoomGroupDetailDialog presenter;

    public DeviceListObserver2(RoomGroupDetailDialog popupView) {
        this.presenter = popupView;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        presenter.refreshData();
    }
}
