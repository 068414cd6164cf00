/*
 * Feeds upgrade-status results into the device update screen. Unless a result is already shown,
 * each success hands the task status and the parsed OTA step to the activity. Completion posts a
 * new UpdateTaskRunnable, holding this observer, to the activity's handler with a 1500 ms delay.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceUpdateActivity;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import app.net.callback.AbstractCallback;
import app.britetro.callbacks.AppUtils;

import com.dorrovo.argracesdk.device.entity.upgrade.ArgDeviceUpgradeStatus;
import com.dorrovo.argracesdk.network.ArgHTTPError;

public class DeviceUpgradeObserver extends AbstractCallback<ArgDeviceUpgradeStatus> {
    public final Britetro_DeviceUpdateActivity activity;

    public DeviceUpgradeObserver(Britetro_DeviceUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        activity.handler.postDelayed(new UpdateTaskRunnable(this), 1500L);
    }

    @Override
    public void onFailure(int code, String desc) {
        // Only the network-unavailable code reacts, and finishPending limits the toast to the
        // first such failure. Other codes are ignored.
        if (!activity.finishPending && code == ArgHTTPError.ErrorType.NETWORK_UNAVAILABLE.getErrorCode()) {
            activity.finishPending = true;
            ToastUtil.showShortToast(R.string.not_network);
        }
    }

    @Override
    public void onSuccess(ArgDeviceUpgradeStatus status) {
        if (!activity.resultShown) {
            String taskStatus = status.getTaskStatus();
            int otaStep = AppUtils.parseIntSafe(status.getOtaStep());
            activity.handleStatus(taskStatus, otaStep);
        }
    }
}
