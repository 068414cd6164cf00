/*
 * Handles the next-step click on the device mode screen. It copies the fragment's mode into the
 * host activity, picks an ARouter path plus the type and mesh values from that mode, and navigates
 * there with every pairing parameter the activity holds. single is true when the activity has no
 * Wi-Fi name. A mode with no branch, such as 8, leaves path null, so the click does nothing.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.Britetro_DeviceModeActivity;
import ai.solvovex.app.britetro.configuration.Britetro_DeviceModeViewModel;
import ai.solvovex.app.britetro.configuration.fragments.Britetro_DeviceModeFragment;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public final class DeviceModeNavigator implements View.OnClickListener {
    public final Britetro_DeviceModeFragment fragment;

    public DeviceModeNavigator(final Britetro_DeviceModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        final Britetro_DeviceModeActivity ctx = (Britetro_DeviceModeActivity) fragment.getActivity();
        // This must run first, because every branch below reads ctx.mode rather than the
        // fragment's value.
        ctx.mode = fragment.mode;
        final boolean single = TextUtils.isEmpty(ctx.wifiName);
        String path = null;
        int type = 0;
        boolean mesh = false;
        if (ctx.mode == 1) {
            mesh = false;
            type = 0;
            path = "/device/progress";
        } else if (ctx.mode == 2) {
            mesh = false;
            type = 0;
            // When no product info has loaded yet, neither brand check matches, so mode 2 goes to
            // the slow-flash page.
            final Britetro_DeviceModeViewModel viewModel = ctx.viewModel;
            // YaoKan and YunQi devices skip the slow flash step
            path = !(viewModel.productInfoLiveData.getValue() != null && TextUtils.equals("YaoKan", viewModel.productInfoLiveData.getValue().getBrandCode()))
                    && !(viewModel.productInfoLiveData.getValue() != null && TextUtils.equals("YunQi", viewModel.productInfoLiveData.getValue().getBrandCode()))
                    ? "/device/slow_flash" : "/device/progress";
        } else if (ctx.mode == 3 || ctx.mode == 7) {
            path = "/device/ble_scan";
            mesh = false;
            type = 0;
        } else if (ctx.mode == 6) {
            // Mode 6 shares the BLE scan page with modes 3 and 7, but it is the only mode that
            // sends isMesh as true.
            path = "/device/ble_scan";
            mesh = true;
            type = 0;
        } else if (ctx.mode == 4) {
            mesh = false;
            // Modes 4 and 5 open the same Zigbee configuration page and differ only by type, 1 or
            // 2.
            type = 1;
            path = "/configuration/zigbee";
        } else if (ctx.mode == 5) {
            mesh = false;
            type = 2;
            path = "/configuration/zigbee";
        }
        if (path != null) {
            // When product info is missing, the integration and brand codes are sent as empty
            // strings rather than null.
            ARouter.getInstance().build(path)
                    .withInt("mode", ctx.mode)
                    .withInt("type", type)
                    .withString("deviceId", ctx.deviceId)
                    .withString("productKey", ctx.productKey)
                    .withString("productName", ctx.productName)
                    .withString("wifiName", ctx.wifiName)
                    .withString("password", ctx.password)
                    .withString("bssid", ctx.bssid)
                    .withByteArray("ssidBytes", ctx.ssidBytes)
                    .withInt("fromWhich", ctx.fromWhich)
                    .withBoolean("single", single)
                    .withBoolean("isMesh", mesh)
                    .withString("protocolType", ctx.protocolType)
                    .withString("intergrationCode", ctx.viewModel.productInfoLiveData.getValue() != null ? ctx.viewModel.productInfoLiveData.getValue().getIntergrationCode() : "")
                    .withString("brandCode", ctx.viewModel.productInfoLiveData.getValue() != null ? ctx.viewModel.productInfoLiveData.getValue().getBrandCode() : "")
                    .withString("nodeType", ctx.nodeType)
                    .withInt("modelId", ctx.modelId)
                    .navigation();
        }
    }
}
