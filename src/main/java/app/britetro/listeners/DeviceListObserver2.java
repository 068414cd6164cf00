/*
 * Observes the lists of discovered Bluetooth devices and shows them in the device-list screen's
 * DeviceFoundPopup. Nothing happens while the activity is not visible or the list is empty.
 * Otherwise the popup is created on first use, shown again if hidden, or has its list replaced if
 * already showing. Then the popup's tip line is set to the device count.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import ai.solvovex.app.britetro.devices.Britetro_DeviceListActivity;
import ai.star.oem.R;

import ui.popup.DeviceFoundPopup;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

public final class DeviceListObserver2 implements Observer {
    public final Britetro_DeviceListActivity activity;

    @Override
    public final void onChanged(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        // Emissions that arrive while the screen is hidden are only logged and dropped; the popup
        // catches up on the next emission.
        if (!activity.visible) {
            com.blankj.utilcode.util.LogUtils.log(3, "Dana", "回调了。getMeshDeviceModels");
            return;
        }
        // A null or empty list leaves the popup and its count as they were.
        if (arrayList == null || arrayList.isEmpty()) {
            return;
        }
        // On first use the popup is created and its listener wired before the devices are shown.
        if (activity.bleDevicePopup == null) {
            activity.bleDevicePopup = new DeviceFoundPopup(activity);
            activity.bleDevicePopup.listener = new DeviceListActivityHolder(activity);
            activity.showBleDevices(arrayList);
        } else if (!activity.bleDevicePopup.isShowing()) {
            activity.showBleDevices(arrayList);
        } else {
            // Popup already visible: replace its device list in place
            DeviceFoundPopup shownPopup = activity.bleDevicePopup;
            ArrayList<BleDeviceModel> devices = shownPopup.foundDevices;
            if (devices == null) {
                shownPopup.foundDevices = new ArrayList<>();
            } else {
                devices.clear();
            }
            shownPopup.foundDevices.addAll(arrayList);
        }
        // The popup is non-null here on all three paths, so the count always updates.
        DeviceFoundPopup popup = activity.bleDevicePopup;
        int size = arrayList.size();
        com.blankj.utilcode.util.LogUtils.log(3, "Dana",
                String.format(com.blankj.utilcode.util.StringUtils.getString(R.string.device_found_count), Integer.valueOf(size)));
        // Formats the device_found_count string with the list size; for example, 3 devices gives
        // that text with 3 filled in.
        popup.tipView.setText(String.format(com.blankj.utilcode.util.StringUtils.getString(R.string.device_found_count), Integer.valueOf(size)));
    }

    public DeviceListObserver2(Britetro_DeviceListActivity activity) {
        this.activity = activity;
    }
}
