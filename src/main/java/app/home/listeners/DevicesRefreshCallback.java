/*
 * Callback for a device refresh on the home devices screen. On success the adapter gets rows
 * rebuilt by the view model for the fragment's roomId, while a failure leaves the shown list as it
 * was.
 */
package app.home.listeners;

import ai.solvovex.app.britetro.main.ui.home.tabs.Britetro_HomeDevicesFragment;
import app.multitype.ItemTyped;
import app.net.callback.AbstractCallback;

import java.util.List;

public class DevicesRefreshCallback extends AbstractCallback<List<ItemTyped>> {
    public final Britetro_HomeDevicesFragment fragment;

    public DevicesRefreshCallback(Britetro_HomeDevicesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<ItemTyped> list) {
        this.fragment.adapter.setItems(this.fragment.viewModel.buildRoomItems(this.fragment.roomId));
    }

    @Override
    public void onFailure(int i, String str) {
    }
}
