/*
 * Handles a gateway picked in the gateway dialog of the device list screen. Nothing happens for a
 * null or offline gateway. Otherwise the activity first tries its 485 configuration route. Only if
 * that returns false does ARouter open "/device/mode" with the template ID, the gateway's device
 * ID, product key, protocol type and mode 5.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceListActivity;
import ai.solvovex.app.britetro.main.ui.home.Britetro_GatewayListAdapter;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.widget.CommonDialog;

import com.alibaba.android.arouter.launcher.ARouter;

public final class GatewayDeviceSelectListener implements CommonDialog.ResultCallback {
    public final DeviceListGatewayCallback wrapper;

    public GatewayDeviceSelectListener(DeviceListGatewayCallback wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final void onResult(Object o) {
        // The selected item is a GatewayItem, read through the home device model type.
        Britetro_HomeDeviceModel model = (Britetro_GatewayListAdapter.GatewayItem) o;
        if (model != null && model.isOnline()) {
            // The activity is reached through the wrapper's gatewayDialogCallback.
            Britetro_DeviceListActivity activity = wrapper.gatewayDialogCallback.activity;
            if (!activity.navigateTo485Config(activity.protocolType, model.getDeviceID(), 2)) {
                ARouter.getInstance().build("/device/mode").withInt("templateId", wrapper.gatewayDialogCallback.activity.templateId)
                        .withString("deviceId", model.getDeviceID()).withString("productKey", wrapper.gatewayDialogCallback.activity.productKey)
                        .withString("protocolType", wrapper.gatewayDialogCallback.activity.protocolType).withInt("mode", 5).navigation();
            }
        }
    }
}
