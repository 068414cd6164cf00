/*
 * The list payload is not read; each change rebuilds the fragment's room items from the view model
 * for roomId and hands the result to the adapter's setItems.
 */
package app.home.listeners;

import ai.solvovex.app.britetro.main.ui.home.tabs.Britetro_HomeDevicesFragment;

import androidx.lifecycle.Observer;

import java.util.List;

public final class DeviceListRefreshObserver implements Observer<List<?>> {

    public final Britetro_HomeDevicesFragment fragment;

    public DeviceListRefreshObserver(Britetro_HomeDevicesFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onChanged(List<?> tmp) {
        fragment.adapter.setItems(fragment.viewModel.buildRoomItems(fragment.roomId));
    }
}
