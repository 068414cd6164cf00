/*
 * Drives the UI around a device removal request. A loading dialog shows from start until
 * completion. Success leaves the detail screen through backToHomeOrFinish, and failure shows a
 * toast.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailActivity;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import app.britetro.callbacks.AppUtils;
import app.net.callback.AbstractCallback;

import com.dorrovo.argracesdk.network.ArgHTTPError;

public class RemoveDeviceCallback
        extends AbstractCallback<Object> {
    public final Britetro_DeviceDetailActivity activity;

    public RemoveDeviceCallback(Britetro_DeviceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showLoadingDialog(true);
    }

    @Override
    public void onComplete() {
        activity.dismissLoadingDialog();
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        // The gateway-still-has-devices code gets its own message asking to remove sub-devices.
        // Any other code is turned into text by AppUtils.getErrorMessage, which also receives
        // R.string.execute_fail.
        if (errorCode == ArgHTTPError.ErrorType.GATEWAY_EXISTS_DEVICE.getErrorCode()) {
            ToastUtil.showShortToast(R.string.remove_sub_devices);
        } else {
            ToastUtil.showCustomToast(AppUtils.getErrorMessage(activity.getApplicationContext(), errorCode, R.string.execute_fail), 0);
        }
    }

    @Override
    public void onSuccess(Object data) {
        activity.backToHomeOrFinish();
    }
}
