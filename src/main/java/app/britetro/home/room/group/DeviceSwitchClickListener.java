/*
 * Handles a tap on a device row in two phases. Outside select mode, a row with check state 0
 * toggles a mesh device that can switch. It builds a vendor on/off message, writes the new value
 * into the model's switch properties and sends it through MeshController. It reports the local
 * result when the mesh or gateway is reachable, then updates the UI state at once. Rows in state 1
 * or 2 instead flip between those states, and the state-2 rows are recounted and reported. A
 * state-0 tap never reaches the selection phase.
 */
package app.britetro.home.room.group;

import java.util.List;
import ai.solvovex.android.mesh.ApplicationKey;
import ai.solvovex.android.mesh.BleMeshController;
import ai.solvovex.android.mesh.transport.VendorMeshMessage;
import ai.solvovex.android.mesh.vendor.VendorOnOffSetMessage;
import ai.solvovex.app.britetro.constant.SwitchKey;
import ai.solvovex.app.britetro.data.DeviceSwitchStatusManager;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.main.ui.home.pop.RoomGroupDevicesAdapter;

import android.text.TextUtils;
import android.view.View;

import app.device.api.HouseManager;
import app.mesh.group.MeshController;
import app.udp.UdpManager;

import com.blankj.utilcode.util.GsonUtils;

import com.dorrovo.argracesdk.device.entity.report.DeviceProperty;

/// 处理 Mesh 设备的开关以及选择状态切换
public class DeviceSwitchClickListener implements View.OnClickListener {
    public final RoomGroupDevicesAdapter adapter;
    public final Britetro_HomeDeviceModel device;
    public final int position;

    public DeviceSwitchClickListener(RoomGroupDevicesAdapter adapter, Britetro_HomeDeviceModel item, int position) {
        this.adapter = adapter;
        device = item;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        // The gate uses the bound device's state, but the switched model is read from
        // presenter.deviceAdapter at position, so both must refer to the same row.
        if (adapter.itemActionListener != null
                && device.getCheckStats() == 0) {
            // The cast assumes itemActionListener is a RoomGroupDeviceListener; any other
            // implementation throws ClassCastException here.
            RoomGroupDetailDialog presenter = ((RoomGroupDeviceListener) adapter.itemActionListener).detailDialog;
            RoomGroupDevicesAdapter deviceAdapter = presenter.deviceAdapter;
            if (!deviceAdapter.selectMode) {
                Britetro_HomeDeviceModel model = (Britetro_HomeDeviceModel) deviceAdapter.getData().get(position);
                if (model != null && model.isMeshDevice() && model.canSwitch()) {
                    String netId = String.valueOf(model.getNetId());
                    int meshPrimaryAddress = model.getMeshPrimaryAddress();
                    // Inverts the current value: a switch that is now on gives onOff 0, and one
                    // that is off gives 1.
                    int onOff = !model.isPropertySwitchOn() ? 1 : 0;
                    // Captured before sending, so the reporting check below uses the connection
                    // state at tap time.
                    boolean notConnectedMesh = !model.isConnectedMesh();
                    boolean noRetry = TextUtils.equals("2", model.getModelTypeId());
                    ApplicationKey applicationKey = BleMeshController.getInstance().getApplicationKey();
                    // With no application key, nothing is sent and the UI is not updated; the tap
                    // then falls through to the selection phase, which returns for state 0.
                    if (applicationKey != null) {
                        VendorMeshMessage message = new VendorOnOffSetMessage(applicationKey, meshPrimaryAddress, onOff,
                                255);
                        if (model.getSwitchProperty() != null) {
                            for (String key : model.getSwitchProperty().keySet()) {
                                if (SwitchKey.isSwitchProperty(key)) {
                                    // Each key that SwitchKey accepts is overwritten with "1" or
                                    // "0", so propertiesJson carries the state just requested.
                                    model.getSwitchProperty().put(key, String.valueOf(onOff));
                                }
                            }
                        }
                        String propertiesJson = GsonUtils.toJson(model.getSwitchProperty());
                        // Model type "2" gets a retry count of 0 and a 1000 ms delay; every other
                        // type gets a retry count of 2 and a 500 ms delay. Both accept at most one
                        // response.
                        if (noRetry) {
                            message.setVendorRetryCount(0);
                            message.setVendorRespMax(1);
                            message.setVendorRetryDelay(1000L);
                            MeshController.InstanceHolder.instance.sendMessage(netId, meshPrimaryAddress, message,
                                    propertiesJson, null);
                        } else {
                            message.setVendorRetryCount(2);
                            message.setVendorRespMax(1);
                            message.setVendorRetryDelay(500L);
                            MeshController.InstanceHolder.instance.sendMessage(netId, meshPrimaryAddress, message,
                                    propertiesJson, null);
                        }
                        // 本地执行的结果需要上报
                        if (!notConnectedMesh || UdpManager.SingletonHolder.instance.isGatewayOnline(model.getNetId())) {
                            String houseId = HouseManager.getInstance().currentHouseId;
                            DeviceProperty property = DeviceProperty.createProperty("Switch", onOff != 0);
                            MeshController meshController = MeshController.InstanceHolder.instance;
                            String propertyJson = property.getPropertyJson();
                            meshController.meshRequest.reportExecuteLocalGroupOrDevice(houseId, meshPrimaryAddress,
                                    propertyJson, null);
                        }
                        // The pending status check is cancelled and the UI updated right after
                        // sending, before any device response.
                        DeviceSwitchStatusManager.getInstance().cancelPending(model.getDeviceID());
                        presenter.homeViewModel.updateDeviceSwitchState(model, 255, onOff != 0, -1L, true);
                    }
                }
            }
        }
        // State-0 rows stop here, so only rows already in state 1 or 2, for example after a long
        // press, take part in selection.
        if (device.getCheckStats() == 0) {
            return;
        }
        if (device.getCheckStats() == 1) {
            device.setCheckStats(2);
        } else {
            device.setCheckStats(1);
        }
        int selectedDeviceCount = 0;
        // The cast assumes every element of adapter.getData() is a Britetro_HomeDeviceModel; any
        // other item throws ClassCastException. For example, three rows with two at state 2 report
        // 2.
        for (Britetro_HomeDeviceModel homeDeviceModel : (List<Britetro_HomeDeviceModel>) adapter.getData()) {
            if (homeDeviceModel.getCheckStats() == 2) {
                selectedDeviceCount++;
            }
        }
        if (adapter.checkCountListener != null) {
            ((RemoveButtonStateListener) adapter.checkCountListener).onCountChanged(selectedDeviceCount);
        }
        adapter.notifyItemChanged(position);
    }
}
