/*
 * Changes the selection of one scanned device in the selector adapter, keyed by its mesh UUID,
 * when its row is clicked.
 */
package app.configuration.listeners;

import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import ai.solvovex.app.britetro.configuration.fragments.adapter.ScannedDeviceSelectorAdapter;

import android.view.View;

public final class DeviceSelectClickListener implements View.OnClickListener {
    public final ScannedDeviceSelectorAdapter adapter;
    public final BleDeviceModel device;

    public DeviceSelectClickListener(ScannedDeviceSelectorAdapter adapter, BleDeviceModel device) {
        this.adapter = adapter;
        this.device = device;
    }

    @Override
    public void onClick(View v) {
        // With maxSelectCount of 1, a click on the selected row does nothing, so the only choice
        // cannot be cleared. With any other limit, each click flips the row's state.
        if (1 == adapter.maxSelectCount) {
            //only one
            if (!adapter.isSelected(device)) {
                adapter.select(device.getMeshUUID());
            }
        } else {
            //multi select
            if (adapter.isSelected(device)) {
                adapter.deselect(device.getMeshUUID());
            } else {
                adapter.select(device.getMeshUUID());
            }
        }
    }
}
