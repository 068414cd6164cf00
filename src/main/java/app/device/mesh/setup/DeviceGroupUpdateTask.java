/*
 * Records one device's group-removal result in the batch dialog's adapter and refreshes the
 * dialog's counter. It finds the header row for the device id and adds the id to the success or
 * failure list without duplicates. It then redraws that row with a partial-update payload and
 * shows the number of successes over the dialog's sortMode value.
 */
package app.device.mesh.setup;

import ai.solvovex.app.britetro.configuration.fragments.adapter.BatchRemoveFromGroupAdapter;
import ai.solvovex.app.britetro.main.ui.home.data.DeviceLinkSceneModel;

import android.text.TextUtils;

import app.britetro.configuration.listeners.BatchRemovePopup;

public final class DeviceGroupUpdateTask implements Runnable {
    public final GroupSceneCopier2 holder;
    public final String deviceId;
    public final boolean selected;

    public DeviceGroupUpdateTask(GroupSceneCopier2 holder, String deviceId, boolean selected) {
        this.holder = holder;
        this.deviceId = deviceId;
        this.selected = selected;
    }

    @Override
    public final void run() {
        BatchRemovePopup dialog = holder.listener.getBatchDialog();
        BatchRemoveFromGroupAdapter adapter = dialog.adapter;

        int pos;
        int index = 0;
        // Linear search for the first header row with this device id; pos stays -1 when none
        // matches, and then neither list changes.
        while (true) {
            if (index >= adapter.getItemCount()) {
                pos = -1;
                break;
            } else {
                DeviceLinkSceneModel item = adapter.getItem(index);
                if (TextUtils.equals(item.getDeviceId(), deviceId) && item.isHeader()) {
                    pos = index;
                    break;
                }
                index++;
            }
        }

        final int total;
        if (pos < 0) {
            total = adapter.successDeviceIds.size();
        } else {
            if (selected && !adapter.successDeviceIds.contains(deviceId)) {
                adapter.successDeviceIds.add(deviceId);
            } else if (!selected && !adapter.failDeviceIds.contains(deviceId)) {
                adapter.failDeviceIds.add(deviceId);
            }

            // Passes a payload so a bind with payloads can update only the result part of this
            // row.
            adapter.notifyItemChanged(pos, "update_device_result");
            total = adapter.successDeviceIds.size();
        }

        // The count is always the success list size, e.g. 3 successes with sortMode 5 shows 3/5.
        dialog.countText.setText(String.format("%d/%d", total, dialog.sortMode));
    }
}
