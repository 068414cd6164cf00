/*
 * Handles the answer from the Bluetooth prompt on the device list. It records that the prompt was
 * shown, then requests Bluetooth enabling unless the answer is "0".
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceListActivity;
import ai.solvovex.app.britetro.widget.CommonDialog;

import android.text.TextUtils;

import app.mesh.provision.BleManagerHolder;

public class DeviceListDialogListener implements CommonDialog.ResultCallback {

    public final Britetro_DeviceListActivity activity;

    public DeviceListDialogListener(Britetro_DeviceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object o) {
        // Set before the check, so the prompt counts as shown whatever the user chose.
        activity.bleDialogShown = true;
        // TextUtils.equals treats null and "0" as unequal, so a null answer also triggers the
        // enable request.
        if (!TextUtils.equals((String) o, "0")) {
            BleManagerHolder.requestEnable(activity, 16);
        }
    }

}
