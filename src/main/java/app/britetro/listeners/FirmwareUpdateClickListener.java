/*
 * Handles the Wi-Fi firmware update tap on the device detail screen. A chain of guards runs in a
 * fixed order, and each failing guard shows a dialog or toast and stops. Only when every guard
 * passes does it open the update screen for a result with request code 2, passing the device id,
 * firmware type and version extras.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailActivity;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.device.entity.upgrade.ArgDeviceVersion;

public final class FirmwareUpdateClickListener implements View.OnClickListener {
    public final Britetro_DeviceDetailActivity activity;

    public FirmwareUpdateClickListener(Britetro_DeviceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Nothing happens until the view model has loaded a device.
        ArgDevice device = activity.viewModel.device.getValue();
        if (device == null) {
            return;
        }
        // Checked before online state, so a device with connectType 0 always gets the dialog, even
        // when it is offline.
        if (device.getConnectType() == 0) {
            CommonDialog.showMessage(activity, null, activity.getString(R.string.config_by_wifi_tips), null);
            return;
        }
        if (!device.isOnline()) {
            ToastUtil.showShortToast(R.string.device_firmware_offline);
            return;
        }
        // Blocks the tap while pendingRequests is strictly between 0 and 100. For example, 40 is
        // blocked, but 0 or 100 lets the tap continue.
        if (activity.viewModel.pendingRequests > 0 && activity.viewModel.pendingRequests < 100) {
            ToastUtil.showShortToast(R.string.updating_other_firmware);
            return;
        }
        // The visibility of the red dot on the Wi-Fi firmware item decides whether an update
        // exists; when the dot is not visible, the device is reported as already up to date.
        if (activity.binding.itemWifiFirmwareUpdate.redDotView.getVisibility() != View.VISIBLE) {
            ToastUtil.showShortToast(R.string.device_firmware_newest_version);
            return;
        }

        ArgDeviceVersion wifiFirmware = activity.viewModel.findWifiFirmware();
        // Defaults to empty strings when findWifiFirmware returns null, so the update screen still
        // opens, with blank version extras.
        String currVersion = "";
        String newVersion = "";
        String firmwareType = "";
        if (wifiFirmware != null) {
            currVersion = wifiFirmware.getCurrFullVersion();
            newVersion = wifiFirmware.getNewFirmwareVersion();
            firmwareType = wifiFirmware.getFirmwareType();
        }

        ARouter.getInstance().build("/device/update")
                .withString("deviceId", activity.getDeviceIdOrDefault())
                .withString("firmwareType", firmwareType)
                .withString("currVersion", currVersion)
                .withString("newVersion", newVersion)
                .withInt("progress", activity.viewModel.retryCount)
                .navigation(activity, 2);
    }
}
