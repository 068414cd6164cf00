/*
 * Handles the result of saving a device name on the rename screen. Failures become a toast. A
 * success is acted on only when the returned event carries the same name the activity just saved.
 * It then posts update events over EventBus, calls notifyTmallDevices and leaves the screen,
 * opening the gateway screen first when the rename started there. There is no onStart, so the
 * loading dialog shown by the save click is closed only in onComplete.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceNameActivity;
import ai.solvovex.app.britetro.events.CheckFirmForceUpdateEvent;
import ai.solvovex.app.britetro.events.DeviceUpdateEvent;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import android.text.TextUtils;

import app.britetro.callbacks.AppUtils;
import app.device.api.DeviceRepository2;
import app.device.holder.DeviceKeys;
import app.device.holder.ResultCode;
import app.net.callback.AbstractCallback;

import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("WeakerAccess")
public class DeviceNameCallback extends AbstractCallback {

    public final Britetro_DeviceNameActivity activity;

    public DeviceNameCallback(Britetro_DeviceNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int code, String message) {
        // Code -1 shows the message as given. Any other code is mapped to a text by AppUtils,
        // which falls back to the fail_to_edit string.
        if (code == -1) {
            ToastUtil.showCustomToast(message, 0);
        } else {
            int defaultRes = R.string.fail_to_edit;
            String res = AppUtils.getErrorMessage(activity.getApplicationContext(), code, defaultRes);
            ToastUtil.showCustomToast(res, 0);
        }
    }

    @Override
    public void onComplete() {
        activity.dismissLoadingDialog();
    }

    @Override
    public void onSuccess(Object data) {
        DeviceUpdateEvent event = (DeviceUpdateEvent) data;
        // A null event, or one whose deviceName differs from activity.name, is dropped without
        // posting anything or finishing the screen.
        if ((event == null) || !TextUtils.equals(event.deviceName, activity.name)) return;

        // Type "485" posts a DeviceKeys model built from activity fields; every other type posts
        // an empty ResultCode.
        if (TextUtils.equals(activity.mType, "485")) {
            DeviceKeys model = new DeviceKeys();
            model.deviceMac = activity.name;
            model.deviceName = activity.deviceId;
            model.deviceId = activity.roomName;
            EventBus.getDefault().post(model);
        } else {
            EventBus.getDefault().post(ResultCode.empty());
        }
        DeviceRepository2.getInstance().notifyTmallDevices(null);
        EventBus.getDefault().post(DeviceUpdateEvent.create());
        // fromWhich 2 ends here, so it skips both the gateway navigation and the firmware check
        // event.
        if (activity.fromWhich == 2) {
            activity.finish();
            return;
        }
//        1为网关过来
        if (activity.fromWhich == 1) {
            ARouter.getInstance().build("/devices/gateway")
                    .withString("deviceId", activity.gatewayId)
                    .withString("productKey", activity.productKey)
                    .navigation();
        }
        EventBus.getDefault().post(new CheckFirmForceUpdateEvent(activity.deviceId));
        activity.finish();
    }
}
