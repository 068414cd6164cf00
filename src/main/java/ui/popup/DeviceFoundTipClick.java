/*
 * Handles a tap on the tip text of the found-device popup, and does so only when a listener is
 * set. It dismisses the popup, and when the tapped view is the tip, it calls idle(false) on the
 * mesh controller and routes to /device/ble_scan in mesh auto-discovery mode with the device list.
 * Finally it clears the popup's found-device list.
 */
package ui.popup;

import ai.solvovex.android.mesh.BleMeshController;
import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import ai.solvovex.app.britetro.devices.Britetro_DeviceListActivity;
import ai.star.oem.R;

import android.view.View;

import app.britetro.listeners.DeviceListActivityHolder;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public final class DeviceFoundTipClick implements View.OnClickListener {
    public final DeviceFoundPopup popup;

    public DeviceFoundTipClick(DeviceFoundPopup deviceFoundPopup) {
        this.popup = deviceFoundPopup;
    }

    @Override
    public void onClick(View view) {
        if (popup.listener != null) {
            popup.dismiss();
            DeviceListActivityHolder holder = popup.listener;
            int id = view.getId();
            Britetro_DeviceListActivity activity = holder.activity;
            if (id == R.id.tv_device_found_tip) {
                BleMeshController.getInstance().idle(false);
                Postcard postcard = ARouter.getInstance().build("/device/ble_scan").withBoolean("isMesh", true)
                        .withBoolean("isAutoDiscovery", true);
                // The list comes from the activity's bleDevicePopup, not from this popup; a null
                // list is sent as an empty one.
                ArrayList<BleDeviceModel> devices = activity.bleDevicePopup.foundDevices;
                postcard.withParcelableArrayList("meshDeviceList", devices == null ? new ArrayList<>() : devices).navigation();
            }
            // Runs for any view id, so the popup's list is cleared after every handled tap.
            ArrayList<BleDeviceModel> foundDevices = popup.foundDevices;
            if (foundDevices != null) {
                foundDevices.clear();
            }
        }
    }
}
