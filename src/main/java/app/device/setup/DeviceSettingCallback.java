/*
 * Tracks one device setting request on the validate screen. It shows a loading dialog on start,
 * hides it on completion and shows a toast for success or failure. A successful setting also posts
 * a DeviceUpdateEvent on the default EventBus.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_ValidateDeviceActivity;
import ai.solvovex.app.britetro.events.DeviceUpdateEvent;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import app.net.callback.AbstractCallback;
import org.greenrobot.eventbus.EventBus;

public class DeviceSettingCallback extends AbstractCallback<Boolean> {
    public final Britetro_ValidateDeviceActivity activity;

    public DeviceSettingCallback(Britetro_ValidateDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // The shared requesting flag stops a second start from opening another dialog while one
        // request is running. onComplete clears the flag.
        if (!activity.requesting.get()) {
            activity.requesting.set(true);
            activity.showLoadingDialog(true);
        }
    }

    @Override
    public void onComplete() {
        activity.requesting.set(false);
        activity.dismissLoadingDialog();
    }

    @Override
    public void onFailure(int code, String message) {
        ToastUtil.showShortToast(R.string.setting_failed);
    }

    @Override
    public void onSuccess(Boolean successResult) {
        ToastUtil.showShortToast(R.string.setting_success);
        EventBus.getDefault().post(DeviceUpdateEvent.create());
    }
}
