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

/**
 * Next-step button on the connect-progress screen. Every path ends by finishing the activity.
 */
public final class NextStepClickListener implements View.OnClickListener {
    public final Britetro_DeviceConnectProgressActivity activity;

    @Override
    public final void onClick(View view) {
        Britetro_DeviceConnectProgressActivity britetro_DeviceConnectProgressActivity = this.activity;
        // After a failed connect, types that are not isYsType() get ResultCode(1). Ys types
        // restart through the matching config flow or the ysConn route.
        if (britetro_DeviceConnectProgressActivity.connectFailed) {
            if (!britetro_DeviceConnectProgressActivity.isYsType()) {
                EventBus.getDefault().post(new ResultCode(1));
            } else if (britetro_DeviceConnectProgressActivity.isYunQiBrand()) {
                britetro_DeviceConnectProgressActivity.startEsptouchConfig();
            } else if (britetro_DeviceConnectProgressActivity.isYaoKanIntegration()) {
                britetro_DeviceConnectProgressActivity.startYaokanConfig();
            } else {
                // Carries the original product key, serial number, verify code and template id
                // back, with isback set to true.
                ARouter.getInstance().build("/devices/ysConn").withString("productKey", britetro_DeviceConnectProgressActivity.productKey).withString("sn", britetro_DeviceConnectProgressActivity.sn).withString("code", britetro_DeviceConnectProgressActivity.code).withInt("templateId", britetro_DeviceConnectProgressActivity.templateId).withBoolean("isback", true).navigation();
            }
            britetro_DeviceConnectProgressActivity.finish();
            return;
        }
        // The state is read once here. Without a successful state and a device, the activity just
        // finishes.
        ConfigurationState value = britetro_DeviceConnectProgressActivity.viewModel.stateLiveData.getValue();
        // Sent on every path that was not a failed connect, before any navigation.
        EventBus.getDefault().post(ResultCode.empty());
        if (value != null && value.isSuccess()) {
            ArgDevice device = value.getDevice();
            if (device != null) {
                // Room selection gets the device id, image, name and mesh primary address from the
                // bound device.
                Postcard postcard = ARouter.getInstance().build("/device/selectRoom").withString("deviceId", device.getDeviceId()).withString("picUrl", device.getImage()).withString("name", device.getName()).withInt("meshPrimaryAddress", device.getMeshPrimaryAddress());
                Britetro_DeviceConnectProgressViewModel connectViewModel = britetro_DeviceConnectProgressActivity.viewModel;
                String deviceId = device.getDeviceId();
                // The version is looked up by the same device id. netId is always 1 here.
                postcard.withString("deviceVersion", connectViewModel.deviceVersions.get(deviceId)).withString("mType", britetro_DeviceConnectProgressActivity.type).withInt("netId", 1).withString("intergrationCode", britetro_DeviceConnectProgressActivity.intergrationCode).navigation();
            }
        }
        britetro_DeviceConnectProgressActivity.finish();
    }

    public NextStepClickListener(Britetro_DeviceConnectProgressActivity britetro_DeviceConnectProgressActivity) {
        this.activity = britetro_DeviceConnectProgressActivity;
    }
}
