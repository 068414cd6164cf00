/*
 * Runnable that refreshes switch state for the device whose mesh address equals position. A
 * matching device has its property switch set from hasSwitchOn, and its row is redrawn. With no
 * match and a position of 0, every mesh device in a non-empty list is synced the same way and the
 * whole list is redrawn. Any other unmatched position does nothing.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.room.Britetro_RoomDetailActivity;

public final class RoomDetailRefreshTask implements Runnable {
    public final Britetro_RoomDetailActivity.MeshCallback host;
    public final int position;

    public RoomDetailRefreshTask(Britetro_RoomDetailActivity.MeshCallback host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public final void run() {
        int index = host.activity.viewModel.getIndexByMeshAddress(position);
        if (index != -1) {
            Britetro_HomeDeviceModel device = host.activity.deviceAdapter.getDeviceAt(index);
            if (device != null) {
                // Copies the current hasSwitchOn value into the property switch, so the redrawn
                // row binds the up-to-date state.
                device.setPropertySwitchOn(device.hasSwitchOn());
                host.activity.deviceAdapter.notifyItemChanged(index);
            }
        } else if (position == 0 && host.activity.deviceAdapter.getItemCount() > 0) {
            // no single match: refresh every mesh device in the list
            for (Object item : host.activity.deviceAdapter.getItems()) {
                // Every adapter item must be an Britetro_HomeDeviceModel; any other type throws
                // ClassCastException here.
                Britetro_HomeDeviceModel device = (Britetro_HomeDeviceModel) item;
                // Non-mesh devices keep their property switch unchanged.
                if (device.isMeshDevice()) {
                    device.setPropertySwitchOn(device.hasSwitchOn());
                }
            }
            // A single full-list notify is used because any number of rows may have changed in the
            // loop.
            host.activity.deviceAdapter.notifyDataSetChanged();
        }
    }
}
