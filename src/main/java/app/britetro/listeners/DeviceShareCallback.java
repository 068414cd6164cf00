/*
 * Reports the result of a device share request with a short toast: one message on success and one
 * on failure, whatever the error code or message. The constructor keeps nothing from the activity
 * it receives.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailActivity;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;
import app.net.callback.AbstractCallback;

public class DeviceShareCallback
        extends AbstractCallback<Object> {
    public DeviceShareCallback(Britetro_DeviceDetailActivity activity) {
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        ToastUtil.showShortToast(R.string.device_share_device_fail);
    }

    @Override
    public void onSuccess(Object result) {
        ToastUtil.showShortToast(R.string.device_share_device);
    }
}
