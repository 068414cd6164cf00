/*
 * Handles the result of adding a device from Britetro_DeviceDetailFragment. Success and failure
 * both dismiss the loading dialog and cancel the polling Timer kept in cameraConnViewModel.
 * Success registers the device with the session's device manager and routes to room selection.
 * Failure either shows a message for a known error code or posts CameraConnState 1, carrying sn
 * and code, back to the connection flow.
 */
package app.camera.setup.ui;

import ai.solvovex.app.britetro.configuration.camera.Britetro_CameraConnActivity;
import ai.solvovex.app.britetro.configuration.camera.fragment.Britetro_DeviceDetailFragment;

import android.text.TextUtils;
import android.view.View;

import app.net.callback.AbstractCallback;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.device.entity.ArgDevice;

import java.util.Timer;

public class DeviceAddCallback extends AbstractCallback {

    public final Britetro_DeviceDetailFragment fragment;

    public DeviceAddCallback(Britetro_DeviceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        // While the fragment's isBack flag is set, failures are ignored completely, so the dialog
        // and the timer are left as they are.
        if (fragment.isBack){
            return;
        }
        fragment.dismissLoadingDialog();
        // Cancelling stops the BindPollingTask that DeviceBindClickListener scheduled, so no
        // further polls run once a result has arrived.
        Timer timer = fragment.cameraConnViewModel.timer;
        if (timer != null) {
            timer.cancel();
        }
        // Only codes 13004, 14022 and 14023 map to a message: wrong serial number, wrong
        // verification code, or already added by another user. Every other code leaves the string
        // empty.
        String errorMsg = "";
        if (errorCode == 13004) {
            errorMsg = "当前设备序列号错误，请重新扫描添加";
        } else if (errorCode == 14022) {
            errorMsg = "当前设备验证码错误，请重新扫描添加";
        } else if (errorCode == 14023) {
            errorMsg = "该设备已被其他用户添加";
        }

        // A mapped error hides the checkbox text and the next button and shows the message in
        // their place. An unmapped code, for example 500, instead posts state 1 with sn and code.
        if (!TextUtils.isEmpty(errorMsg)){
            fragment.binding.tvIsbind.setVisibility(View.VISIBLE);
            fragment.binding.tvIsbind.setText(errorMsg);
            fragment.binding.checkboxText.setVisibility(View.GONE);
            fragment.binding.nextButton.setVisibility(View.GONE);
        }else {
            Britetro_CameraConnActivity.CameraConnState state = new Britetro_CameraConnActivity.CameraConnState(1);
            state.setSn(fragment.sn);
            state.setCode(fragment.code);
            fragment.cameraConnViewModel.connStateData.postValue(state);
        }

    }

    @Override
    public void onSuccess(Object data) {
        ArgDevice device = (ArgDevice) data;
        fragment.dismissLoadingDialog();
        Timer timer = fragment.cameraConnViewModel.timer;
        if (timer != null) {
            timer.cancel();
        }
        // A null device leaves the activity open, with the dialog already dismissed and the timer
        // already stopped.
        if (device != null) {
            ArgSessionManager.sharedInstance().getArgDeviceManager().addDevice(device);
            ARouter.getInstance().build("/device/selectRoom")
                    .withString("deviceId", device.getDeviceId())
                    .withString("picUrl", device.getImage())
                    .withString("name", device.getName())
                    .withInt("meshPrimaryAddress", device.getMeshPrimaryAddress())
                    .navigation();
            // The activity is finished right after navigation is requested, so this setup screen
            // does not stay behind room selection.
            fragment.getActivity().finish();
        }
    }
}
