/*
 * Handles an upgrade-status result on the device detail screen. When the task status is
 * "updating", it shows the updating text in the matching firmware row. It also stores the OTA step
 * in the view-model counter that DeviceDetailFirmwareCallback checks before overwriting that row.
 * Other statuses and failures change nothing.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailActivity;
import ai.star.oem.R;

import app.net.callback.AbstractCallback;
import app.britetro.callbacks.AppUtils;

import com.dorrovo.argracesdk.device.entity.upgrade.ArgDeviceUpgradeStatus;

public class DeviceDetailUpgradeStatusCallback extends AbstractCallback {
    public final Britetro_DeviceDetailActivity activity;

    public DeviceDetailUpgradeStatusCallback(Britetro_DeviceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        ArgDeviceUpgradeStatus status = (ArgDeviceUpgradeStatus) result;
        // A null result, or any status other than the exact string "updating", is ignored.
        if (status != null && "updating".equals(status.getTaskStatus())) {
            if (status.isBleFirmware()) {
                activity.binding.itemBleFirmwareUpdate.setDetail(activity.getString(R.string.device_firmware_updating));
                // A positive pendingRequests stops DeviceDetailFirmwareCallback from replacing the
                // updating text with the version.
                activity.viewModel.pendingRequests = AppUtils.parseIntSafe(status.getOtaStep());
            } else if (status.isWifiFirmware()) {
                activity.binding.itemWifiFirmwareUpdate.setDetail(activity.getString(R.string.device_firmware_updating));
                activity.viewModel.retryCount = AppUtils.parseIntSafe(status.getOtaStep());
            }
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {

    }
}
