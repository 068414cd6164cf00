/*
 * Opens the screen for the device tapped at a fixed adapter position, but only outside select
 * mode. Gateways go to an ARouter route chosen by whether they are mesh devices. One fixed product
 * key or model goes to a separate detail route. Every other device opens a React Native package
 * through the dialog's ReactNativeManager. Without network, only mesh devices still open; the rest
 * get the network-unavailable dialog.
 */
package app.britetro.home.room.group;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.main.ui.home.pop.RoomGroupDevicesAdapter;
import ai.solvovex.app.britetro.react.ReactNativeManager;

import android.text.TextUtils;
import android.view.View;

import app.device.api.ApiCallbacks;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrovo.argracesdk.network.NetworkUtil;

/// 设备点击回调
public final class DeviceItemClickListener implements View.OnClickListener {
    public final RoomGroupDevicesAdapter adapter;
    /**
     * Captured when the listener is created and read again at click time, so it must still be a
     * valid index into the adapter's data or get() throws.
     */
    public final int position;

    public DeviceItemClickListener(RoomGroupDevicesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (!adapter.selectMode
                && adapter.itemSelectListener != null) {
            // The cast requires itemSelectListener to be a GroupDevicesItemListener; any other
            // implementation throws ClassCastException here.
            RoomGroupDetailDialog presenter = ((GroupDevicesItemListener)adapter.itemSelectListener).dialog;
            // Reads from presenter.deviceAdapter rather than this.adapter; a non-device item at
            // this position would throw ClassCastException on the cast.
            Britetro_HomeDeviceModel item = (Britetro_HomeDeviceModel) presenter.deviceAdapter.getData().get(position);
            if (item != null) {
                if (item.isGateway()) {
                    if (item.isMeshDevice()) {
                        // Mesh gateways use the generic device detail route flagged with isGateWay
                        // 1, while non-mesh gateways use the gateway route and also pass the
                        // product key.
                        ARouter.getInstance()
                                .build("/device/detail")
                                .withString("deviceId", item.getDeviceID())
                                .withInt("isGateWay",1)
                                .navigation();
                    } else {
                        ARouter.getInstance().build("/devices/gateway")
                                .withString("deviceId", item.getDeviceID())
                                .withString("productKey",item.getProductKey())
                                .navigation();
                    }
                } else if (TextUtils.equals(item.getProductKey(), "g651fEpDuQQ")
                        || TextUtils.equals(item.getModel(), "CS_CTQ6X_1G2WFR")) {
                    ARouter.getInstance().build("/devices/ysDetail")
                            .withString("title", item.getDeviceName())
                            .withString("deviceId", item.getDeviceID())
                            .navigation();
                } else {
                    if (NetworkUtil.isNetworkAvailable(MainApplication.instance)) {
                        String productKey = item.getProductKey();
                        ReactNativeManager.PackageInfo packageInfo = new ReactNativeManager.PackageInfo(productKey, item.getDeviceID(),
                                item.getDeviceHolderID(), item.getMac(), item.getBindToken(), false);
                        presenter.reactNativeManager.open(packageInfo, false);

                    } else {
                        if (item.isMeshDevice()) {
                            String productKey = item.getProductKey();
                            // The offline package omits the device ID; this constructor takes one
                            // argument fewer than the online call above.
                            ReactNativeManager.PackageInfo packageInfo = new ReactNativeManager.PackageInfo(productKey, item.getDeviceHolderID(),
                                    item.getMac(), item.getBindToken(), false);
                            presenter.reactNativeManager.open(packageInfo, false);
                        } else {
                            ApiCallbacks.showNetworkUnavailableDialog();
                        }
                    }

                }
            }
        }
    }
}
