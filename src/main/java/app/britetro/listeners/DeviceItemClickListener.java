/*
 * Handles a tap on a device list row by selecting or deselecting the row's device in the adapter,
 * keyed by its holder ID. When an item-select listener is attached, the tap is first checked
 * against firmware version and online state.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.DeviceListItemAdapter;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import android.view.View;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

public final class DeviceItemClickListener implements View.OnClickListener {
    public final DeviceListItemAdapter adapter;
    public final Britetro_HomeDeviceModel model;

    public DeviceItemClickListener(DeviceListItemAdapter adapter, Britetro_HomeDeviceModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        DeviceListItemAdapter.ItemSelectListener listener = adapter.listener;
        // Without a listener this check is skipped and any device can be toggled.
        if (listener != null) {
            boolean selectable;
            // Lowest firmware version that supports selection, by device kind
            String highestSupportVersion = ArgDevice.isSwitch(model.getDeviceRealType()) ? "0130"
                    : ArgDevice.isCurtain(model.getModelId()) ? "1306" : "1608";
            // The comparison is on strings. A curtain with firmware "1305" gives
            // "1306".compareTo("1305") > 0, so a toast is shown and the tap is ignored. Firmware
            // "1306" or "1400" goes on to the online check.
            if (highestSupportVersion.compareTo(model.getFirmwareVersion()) > 0) {
                ToastUtil.showShortToast(R.string.error_device_firmware_not_support);
                selectable = false;
            } else {
                selectable = model.isOnline();
            }
            if (!selectable) {
                return;
            }
        }
        // Mode 1 only adds, so tapping an already selected device leaves it selected. Any other
        // mode toggles.
        if (1 == adapter.mode) {
            String deviceHolderID = model.getDeviceHolderID();
            if (adapter.selectedMap.get(deviceHolderID) == null) {
                adapter.select(model.getDeviceHolderID());
            }
        } else {
            String deviceHolderID = model.getDeviceHolderID();
            if (adapter.selectedMap.get(deviceHolderID) != null) {
                adapter.deselect(model.getDeviceHolderID());
            } else {
                adapter.select(model.getDeviceHolderID());
            }
        }
    }
}
