/*
 * Handles the reply to adding a device from the 485 connect screen. A failure shows a fail toast
 * chosen by error code and keeps the screen open. A success opens the room selection route with
 * the new device's details and then closes this screen.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_485ConnectActivity;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import app.mvvm.result.ResultListenerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.network.ArgHTTPError;

public class Connect485Callback extends ResultListenerAdapter {
    public final Britetro_485ConnectActivity connectActivity;

    public Connect485Callback(Britetro_485ConnectActivity connectActivity) {
        super();
        this.connectActivity = connectActivity;
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        // Only the two gateway error types compared here get their own strings; any other code,
        // including unknown ones, shows the generic add_devices_fail text.
        if (errorCode == ArgHTTPError.ErrorType.GATEWAY_NOT_REPEAT_BIND.getErrorCode()) {
            ToastUtil.showTypedToast(ToastUtil.ToastType.FAIL, connectActivity.getString(R.string.code_14016));
        } else if (errorCode == ArgHTTPError.ErrorType.GATEWAY_EXCEED_MAX_NUM.getErrorCode()) {
            ToastUtil.showTypedToast(ToastUtil.ToastType.FAIL, connectActivity.getString(R.string.code_1029));
        } else {
            ToastUtil.showTypedToast(ToastUtil.ToastType.FAIL, connectActivity.getString(R.string.add_devices_fail));
        }
    }

    @Override
    public void onSuccess(Object object) {
        ArgDevice device = (ArgDevice) object;
        // The gateway id and fromWhich come from the activity, while the id, image, name and
        // product key come from the returned device; the extra key strings must match what the
        // route's destination reads.
        ARouter.getInstance()
                .build("/device/selectRoom")
                .withString("gatewayId", connectActivity.gatewayId)
                .withString("deviceId", device.getDeviceId())
                .withString("picUrl", device.getImage())
                .withString("name", device.getName())
                .withString("productKey", device.getProductKey())
                .withInt("fromWhich", connectActivity.fromWhich)
                .navigation();
        // Finishing after navigation takes this screen off the back stack, so going back from room
        // selection does not return here.
        connectActivity.finish();
    }
}
