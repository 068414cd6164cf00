/*
 * Shows a forced firmware update dialog on the device detail screen each time new version info is
 * observed, but only if the view model already holds a device. Otherwise the value is dropped.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailActivity;
import ai.star.oem.R;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.britetro.ui.dialog.FirmwareForceUpdateDialog;

import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.device.entity.upgrade.ArgDeviceVersion;


public final class DeviceVersionObserver implements Observer {
    public final Britetro_DeviceDetailActivity activity;

    public DeviceVersionObserver(Britetro_DeviceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        ArgDeviceVersion versionInfo = (ArgDeviceVersion) o;
        ArgDevice device = activity.viewModel.device.getValue();
        if (device != null) {
            String roomName = activity.getRoomName();
            // An empty or null room name falls back to the "unassigned rooms" string.
            String shownRoomName = TextUtils.isEmpty(roomName) ? com.blankj.utilcode.util.StringUtils.getString(R.string.unassigned_rooms) : roomName;
            FirmwareForceUpdateDialog dialog = new FirmwareForceUpdateDialog(activity, 1, shownRoomName, device.getName());
            // The listener receives this dialog and the version info that triggered it, tying each
            // dialog to the version that was observed.
            dialog.listener = new DeviceUpdateDialogListener(activity, dialog, versionInfo);
            dialog.show();
        }
    }
}
