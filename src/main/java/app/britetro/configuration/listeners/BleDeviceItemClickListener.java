/*
 * Sends a tap on a scanned BLE device to the next provisioning step, chosen by the view model's
 * flags. Mesh scan and non-legacy mode both open the progress screen with the Wi-Fi name, password
 * and a protocol type. They differ in the mode value (6 versus 3), and only mesh scan passes the
 * device name. In legacy mode, a device without Wi-Fi support is written straight into the local
 * database and the naming screen opens. A legacy device that does support Wi-Fi gets no action
 * here.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;
import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import ai.solvovex.app.britetro.configuration.fragments.Britetro_BleDeviceListFragment;
import ai.solvovex.app.britetro.db.AppDatabase;
import ai.solvovex.app.britetro.db.dao.DeviceDao;
import ai.solvovex.app.britetro.db.entity.DeviceEntity;
import ai.solvovex.app.britetro.networksdk.ble.data.BleDevice;
import ai.star.oem.R;

import android.text.TextUtils;
import android.view.View;

import app.device.api.HouseManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.login.ArgAuthorization;

public final class BleDeviceItemClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener {
    public final Britetro_BleDeviceListFragment bleFragment;

    public BleDeviceItemClickListener(Britetro_BleDeviceListFragment bleFragment) {
        this.bleFragment = bleFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The adapter position is the tapped row, so the model is the device the user picked.
        BleDeviceModel model = bleFragment.adapter.getItem(i);
        Britetro_BleDeviceViewModel viewModel = bleFragment.viewModel;
        if (viewModel.useMeshScan) {
            // For the protocol type, the device's own value is used when it is non-empty.
            // Otherwise it falls back to the fragment's protocolType. The non-legacy branch below
            // uses the same rule.
            ARouter.getInstance().build("/device/progress").withParcelable("ble_device", model)
                    .withString("name", model.getDeviceName()).withString("wifiName", bleFragment.viewModel.wifiName)
                    .withString("password", bleFragment.viewModel.wifiPassword).withInt("mode", 6)
                    .withString("protocolType",
                            TextUtils.isEmpty(model.getProtocolType())
                                    ? bleFragment.protocolType : model.getProtocolType())
                    .navigation();
        } else if (!viewModel.legacyMode) {
            ARouter.getInstance().build("/device/progress").withInt("mode", 3)
                    .withString("wifiName", bleFragment.viewModel.wifiName)
                    .withString("password", bleFragment.viewModel.wifiPassword)
                    .withString("protocolType",
                            TextUtils.isEmpty(model.getProtocolType())
                                    ? bleFragment.protocolType : model.getProtocolType())
                    .withParcelable("ble_device", model).navigation();
        } else if (!model.isSupportWifi()) {
            // 纯蓝牙设备直接保存到本地数据库
            boolean saved = false;
            // Saving needs both a current house id and a logged-in user with a non-empty name. If
            // either is missing, nothing is stored and no screen opens, so the tap has no visible
            // effect.
            if (!TextUtils.isEmpty(HouseManager.getInstance().currentHouseId)) {
                ArgAuthorization authorization = ArgSessionManager.sharedInstance().getAuthorization();
                if (authorization != null && !TextUtils.isEmpty(authorization.getUserName())) {
                    DeviceDao dao = AppDatabase.getInstance(viewModel.getApplication()).deviceDao();
                    String userName = authorization.getUserName();
                    DeviceEntity entity = new DeviceEntity();
                    BleDevice device = model.getDevice();
                    entity.setUseName(userName);
                    entity.setHomeId(HouseManager.getInstance().currentHouseId);
                    // The stored name is the generic device_detail string, not the advertised
                    // name. The naming screen opened afterwards gets the same default, so the user
                    // can replace it there.
                    entity.setName(viewModel.getApplication().getString(R.string.device_detail));
                    entity.setDeviceId(model.getDeviceId());
                    entity.setMac(device.getAddress());
                    entity.setImage(model.getImageUrl());
                    entity.setProductKey(model.getProductKey());
                    // Every entry saved by this branch gets the fixed node type "BLE", with the
                    // MAC taken from the underlying BleDevice address.
                    entity.setNodeType("BLE");
                    dao.addDevice(entity);
                    saved = true;
                }
            }
            // The naming screen opens only after the entity was handed to the DAO.
            if (saved) {
                ARouter.getInstance().build("/device/setName").withParcelable("ble_device", model)
                        .withString("name", bleFragment.getString(R.string.device_detail)).navigation();
            }
        }
    }
}
