/*
 * Runnable that rebuilds the fragment's adapter items from its view model for the fragment's room.
 * roomId is read when the task runs, not when it is created.
 */
package app.home.listeners;

import ai.solvovex.app.britetro.main.ui.home.tabs.Britetro_HomeDevicesFragment;

/**
 * 刷新设备列表
 */
public class DeviceListRefreshTask implements Runnable {
    public final Britetro_HomeDevicesFragment fragment;

    public DeviceListRefreshTask(Britetro_HomeDevicesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.adapter.setItems(fragment.viewModel.buildRoomItems(fragment.roomId));
    }
}
