/*
 * Reacts to one device model change by rebuilding the room's item list, finding that device's row
 * and refreshing only that row, or the whole list if the device is absent, then schedules a
 * DeviceListRefreshTask 100 ms later on the fragment's handler.
 */
package app.home.listeners;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.main.ui.home.tabs.Britetro_HomeDevicesFragment;

import androidx.lifecycle.Observer;

import app.multitype.ItemTyped;

import java.util.ArrayList;

public final class DeviceChangeObserver implements Observer<Britetro_HomeDeviceModel> {

    public final Britetro_HomeDevicesFragment fragment;

    public DeviceChangeObserver(Britetro_HomeDevicesFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onChanged(Britetro_HomeDeviceModel model) {
        ArrayList<ItemTyped> items = (ArrayList) fragment.viewModel.buildRoomItems(fragment.roomId);
        int index = -1;
        // Scans from the end, so the last item with an equal device ID wins; a model with a null
        // ID never matches and leaves index at -1.
        for (int i = items.size() - 1; i >= 0; i--) {
            ItemTyped type = items.get(i);
            if (Britetro_HomeDeviceModel.isInstance(type) && model.getDeviceID() != null &&
                    model.getDeviceID().equals(((Britetro_HomeDeviceModel) type).getDeviceID())) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            fragment.adapter.notifyDataSetChanged();
        } else {
            fragment.adapter.notifyItemChanged(index);
        }
        // Pending messages with code 0 are dropped before the new task is posted.
        fragment.handler.removeMessages(0);
        fragment.handler.postDelayed(new DeviceListRefreshTask(fragment), 100);
    }
}
