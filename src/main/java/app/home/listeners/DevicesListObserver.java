/*
 * Whenever the observed device list changes, rebuilds the rows for the fragment's room from the
 * view model's buildRoomItems(roomId) and hands them to the adapter in place of the old ones.
 */
package app.home.listeners;

import ai.solvovex.app.britetro.main.ui.home.tabs.Britetro_HomeDevicesFragment;

import androidx.lifecycle.Observer;

import java.util.List;

public final class DevicesListObserver implements Observer {
    public final Britetro_HomeDevicesFragment fragment;

    public DevicesListObserver(Britetro_HomeDevicesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        fragment.adapter.setItems(fragment.viewModel.buildRoomItems(fragment.roomId));
    }
}
