/*
 * Handles the next-step button after a connection attempt. After a failure, it picks a retry route
 * from the activity's type and brand checks. Otherwise it posts an empty result code and, when the
 * latest state is a success carrying a device, opens room selection for that device. Both paths
 * finish the activity.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_DeviceConnectProgressActivity;
import ai.solvovex.app.britetro.configuration.Britetro_DeviceConnectProgressViewModel;
import ai.solvovex.app.britetro.configuration.data.model.ConfigurationState;

import android.view.View;

import app.device.holder.ResultCode;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrovo.argracesdk.device.entity.ArgDevice;

import org.greenrobot.eventbus.EventBus;

public final class NextStepClickListener implements View.OnClickListener {
    public final Britetro_DeviceConnectProgressActivity activity;

    @Override
    public final void onClick(View view) {
        if (activity.connectFailed) {
            // Order matters here. Types failing isYsType post result code 1. Among the rest, the
            // brand check runs before the Yaokan check, and anything left goes to the
            // /devices/ysConn route with isback set.
            if (!activity.isYsType()) {
                EventBus.getDefault().post(new ResultCode(1));
            } else if (activity.isYunQiBrand()) {
                activity.startEsptouchConfig();
            } else if (activity.isYaoKanIntegration()) {
                activity.startYaokanConfig();
            } else {
                ARouter.getInstance().build("/devices/ysConn").withString("productKey", activity.productKey).withString("sn", activity.sn).withString("code", activity.code).withInt("templateId", activity.templateId).withBoolean("isback", true).navigation();
            }
            activity.finish();
            return;
        }
        ConfigurationState value = activity.viewModel.stateLiveData.getValue();
        // Posted before the state is checked, so listeners get it even when no room selection
        // follows.
        EventBus.getDefault().post(ResultCode.empty());
        if (value != null && value.isSuccess()) {
            ArgDevice device = value.getDevice();
            // A success without a device skips navigation but still finishes the activity.
            if (device != null) {
                Postcard postcard = ARouter.getInstance().build("/device/selectRoom").withString("deviceId", device.getDeviceId()).withString("picUrl", device.getImage()).withString("name", device.getName()).withInt("meshPrimaryAddress", device.getMeshPrimaryAddress());
                Britetro_DeviceConnectProgressViewModel connectViewModel = activity.viewModel;
                String deviceId = device.getDeviceId();
                postcard.withString("deviceVersion", connectViewModel.deviceVersions.get(deviceId)).withString("mType", activity.type).withInt("netId", 1).withString("intergrationCode", activity.intergrationCode).navigation();
            }
        }
        activity.finish();
    }

    public NextStepClickListener(Britetro_DeviceConnectProgressActivity britetro_DeviceConnectProgressActivity) {
        this.activity = britetro_DeviceConnectProgressActivity;
    }
}
