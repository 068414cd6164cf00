/*
 * Handles the result of a batch device removal by sending each removed device its own reset or
 * delete action, then closing the owning fragment's loading dialog and posting a MeshGroupRef
 * event. onSuccess walks the returned list once and picks one path per device: AC gateway
 * sub-devices are removed through their parent mesh node, other mesh devices get a direct mesh
 * message, Yaokan devices are reset, and Yaokan sub-devices have their remotes deleted before the
 * remaining Yaokan data is exported to the cloud. A local mesh node is held back and reset only
 * after the loop. onFailure only closes the loading dialog.
 */
package app.home.listeners;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeDeviceViewModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.main.ui.home.tabs.Britetro_HomeDevicesFragment;

import android.text.TextUtils;

import app.britetro.home.callbacks.ExportInfoCallback;
import app.device.api.ApiCallbacks;
import app.device.api.HouseManager;
import app.event.MeshGroupRef;
import app.mesh.group.MeshController;
import app.mvvm.result.ResultListenerAdapter;

import com.dorlavex.yaokansdk.manager.Yaokan;
import com.dorlavex.yaokansdk.model.RemoteCtrl;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 批量删除回调
 */
public class BatchRemoveCallback extends ResultListenerAdapter {
    /**
     * Fragment whose loading dialog is closed on either outcome and whose view models supply the
     * parent-device lookup and the Yaokan export.
     */
    public final Britetro_HomeDevicesFragment owner;

    public BatchRemoveCallback(Britetro_HomeDevicesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(int errorCode, String message) {
        owner.dismissLoadingDialog();
    }

    @Override
    public void onSuccess(Object o) {
        // The result must be a List of home device models: a non-List fails at this cast, and
        // wrong element types fail in the loop below.
        List<Britetro_HomeDeviceModel> list = (List<Britetro_HomeDeviceModel>) o;
        app.log.AppLogger.log("on batch remove result === ");

        // -1 marks that no local node was seen. The variable holds one address, so when several
        // listed devices are local, only the last one seen is sent the reset after the loop.
        int localNodeAddress = -1;
        for (Britetro_HomeDeviceModel device : list) {
            if (device.isACGatewaySubDevice()) {
                Britetro_HomeDeviceModel parentDevice = owner.viewModel.findDeviceByHolderId(device.getParentDeviceRecordId());
                // If the parent is not found, no message is sent, and the continue below still
                // keeps the sub-device out of the other branches.
                if (parentDevice != null) {
                    int meshAddress = parentDevice.getMeshPrimaryAddress();
                    MeshController meshController = MeshController.InstanceHolder.instance;
                    // The last send argument is the negation of isProxyLogin2(), the same flag
                    // every send in this class uses.
                    boolean isProxy = !meshController.isProxyLogin2();
                    // 子设备地址按低字节在前传给父设备
                    String payload = com.blankj.utilcode.util.ConvertUtils.bytes2HexString(new byte[]{(byte) (device.getMeshPrimaryAddress() & 0xFF),
                            (byte) (device.getMeshPrimaryAddress() >> 8 & 0xFF)});
                    // The 4170 message goes to the parent's address, not the child's. For example,
                    // a child at address 0x0102 gives bytes 0x02, 0x01 and the payload "0201".
                    meshController.send(meshAddress, 4170, payload, isProxy);
                }
                continue;
            }

            // Mesh devices with model type id "30" skip this branch and fall through to the Yaokan
            // checks below.
            if (device.isMeshDevice() && !TextUtils.equals(device.getModelTypeId(), "30")) {
                int address = device.getMeshPrimaryAddress();
                MeshController meshController = MeshController.InstanceHolder.instance;
                // Nodes that are not local are sent 32769 with an empty payload right away.
                if (!meshController.isLocalDevice(address)) {
                    meshController.send(address, 32769, "", !meshController.isProxyLogin2());
                } else {
                    // 该节点放到最后再重置
                    localNodeAddress = address;
                }
                continue;
            }

            if (device.isYaokan()) {
                // 重置设备
                Yaokan.instance().apReset(device.getMac(), device.getDeviceID());
                continue;
            }

            if (device.isYaokanSubDevice()) {
                // 子设备
                String nodeId = device.getDeviceID();
                // The device ID must contain at least one underscore. For "ABC_12", mac is "ABC"
                // and rid is "12"; any part after a second underscore is ignored.
                String mac = nodeId.split("_")[0];
                String rid = nodeId.split("_")[1];

                List<RemoteCtrl> remoteCtrls = Yaokan.instance().getRcList();
                if (remoteCtrls != null) {
                    for (RemoteCtrl ctrl : remoteCtrls) {
                        // Every remote of this hub (the id's first part is its device_id) whose
                        // rid matches is deleted, ignoring case.
                        if (ctrl.getRid().equalsIgnoreCase(rid) && mac.equalsIgnoreCase(ctrl.getDevice_id())) {

                            Yaokan.instance().deleteRcByUUID(ctrl.getUuid());
                        }
                    }
                }
                // After the matching remotes are removed one by one, the record for this mac and
                // rid is deleted as well.
                Yaokan.instance().deleteDeviceRc(mac, rid);

                Britetro_HomeDeviceViewModel deviceViewModel = owner.deviceViewModel;
                // The remote list is read again after the deletions above, and the cleanup runs on
                // that fresh list.
                List<RemoteCtrl> remoteCtrls2 = Yaokan.instance().getRcList();
                List<RemoteCtrl> xemoteCtrlsSet = new ArrayList<>();
                if (remoteCtrls2 != null) {
                    // 同一mac和rid只保留一个遥控器，其余及无mac的删除
                    for (RemoteCtrl remoteCtrl : remoteCtrls2) {
                        if (!TextUtils.isEmpty(remoteCtrl.getMac())) {
                            boolean isContain = false;
                            for (RemoteCtrl remoteCtrl1 : xemoteCtrlsSet) {
                                if (TextUtils.equals(remoteCtrl1.getMac(), remoteCtrl.getMac()) && TextUtils.equals(remoteCtrl1.getRid(), remoteCtrl.getRid())) {
                                    isContain = true;
                                    break;
                                }
                            }

                            if (!isContain) {
                                xemoteCtrlsSet.add(remoteCtrl);
                                continue;
                            }
                        }

                        // For example, with remotes A (mac m, rid 1), B (mac m, rid 1) and C
                        // (empty mac), A goes into the kept list, while B matches A and C has no
                        // mac, so both reach this delete.
                        Yaokan.instance().deleteRcByUUID(remoteCtrl.getUuid());
                    }
                }
                String deviceListString = Yaokan.instance().exportDeviceListStringFromDB();
                String rcString = Yaokan.instance().exportRcString();
                String homeId = HouseManager.getInstance().currentHouseId;
                // The exported device and remote strings are uploaded for the current house, and
                // ExportInfoCallback handles the reply; this upload runs once per Yaokan
                // sub-device in the list.
                deviceViewModel.deviceRegistration.exportYKInfoToCloud(homeId, deviceListString, rcString,
                        new ApiCallbacks.ListenerCallback<>(new ExportInfoCallback(deviceViewModel)));
            }
        }

        // The held-back local node gets the same 32769 message only after every other device has
        // been handled.
        if (localNodeAddress != -1) {
            app.log.AppLogger.logWithTag("homelink.log", "BatchRemove \u91cd\u7f6e\u8282\u70b9\u8bbe\u5907-----", null);
            MeshController meshController = MeshController.InstanceHolder.instance;
            meshController.send(localNodeAddress, 32769, "", !meshController.isProxyLogin2());
        }
        owner.dismissLoadingDialog();
        // The dialog closes and MeshGroupRef(4) is posted whatever mix of devices the list held,
        // including an empty list.
        EventBus.getDefault().post(new MeshGroupRef(4));
    }
}
