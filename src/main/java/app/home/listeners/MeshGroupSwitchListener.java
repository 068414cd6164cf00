/*
 * Toggles a group's on/off state when its switch is tapped in the group list. It reaches the
 * fragment through the adapter's click listener and reads the group model at the stored position.
 * After throttling, it picks one path: a dialog for a group with no devices, or a toast when
 * neither a device nor a gateway is online. Plain groups get a switch or AC-gateway command. Mesh,
 * mixed, room-lighting and category groups get a mesh send. Each send path first calls reloadGroup
 * with the target state, then sends.
 */
package app.home.listeners;

import ai.solvovex.app.britetro.data.model.SmartGroupModel;
import ai.solvovex.app.britetro.main.ui.home.tabs.Britetro_MeshGroupAdapter;
import ai.solvovex.app.britetro.main.ui.home.tabs.Britetro_MeshGroupFragment;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import android.view.View;

import app.device.api.HouseManager;
import app.mesh.group.MeshController;
import app.udp.UdpManager;
import ui.popup.EmptyMeshGroupDialog;

import com.dorrovo.argracesdk.device.entity.report.DeviceProperty;

/**
 * 群组列表 - 点击开关按钮事件
 */
public final class MeshGroupSwitchListener implements View.OnClickListener {
    public final Britetro_MeshGroupAdapter adapter;
    public final int position;
    /**
     * position indexes the fragment's meshAdapter data and is looked up when the click
     * happens, so the model reflects the list at click time.
     */
    public MeshGroupSwitchListener(Britetro_MeshGroupAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Britetro_MeshGroupAdapter.GroupClickListener clickListener = adapter.clickListener;
        if (clickListener != null) {
            // The cast assumes the adapter's listener is the fragment's GroupClickHandler; any
            // other implementation throws ClassCastException.
            Britetro_MeshGroupFragment.GroupClickHandler handler = (Britetro_MeshGroupFragment.GroupClickHandler) clickListener;
            // A position past the end of the current data throws IndexOutOfBoundsException.
            SmartGroupModel model = (SmartGroupModel) handler.fragment.meshAdapter.getData().get(position);
            // Null list entries and clicks that clickThrottle rejects do nothing.
            if (model != null && handler.fragment.clickThrottle.tryAcquire()) {
                // Empty groups open EmptyMeshGroupDialog with a GroupMenuCallback for the group id
                // and send no command.
                if (model.getDeviceCount() == 0) {
                    // 空群组：弹出提示框
                    Britetro_MeshGroupFragment fragment = handler.fragment;
                    int groupId = model.getGroupId();
                    EmptyMeshGroupDialog dialog = new EmptyMeshGroupDialog(fragment.getActivity());
                    dialog.callback = new GroupMenuCallback(fragment, groupId);
                    dialog.show();
                } else if (!handler.fragment.homeViewModel.hasOnlineDevice(model.getGroupDeviceIds())
                        && !UdpManager.SingletonHolder.instance.isAnyGatewayOnline(model.getNetId())) {
                    // Reached when homeViewModel finds no online device among the group's device
                    // ids and no gateway on the group's netId is online.
                    ToastUtil.showShortToast(R.string.mesh_control_failed);
                } else if (!model.isMeshGroup() && !model.isMixGroup() && !model.isRoomLightingGroup()
                        && !model.isCategoryGroup()) {
                    // For plain groups, AC-gateway groups take the lighting and mesh retry path;
                    // all others take sendSwitchCommand.
                    if (model.isACGatewayGroup()) {
                        int groupAddress = model.getGroupAddress();
                        // The target state is the inverse of the model's current state; a group
                        // that is on is sent off.
                        boolean turnOn = !model.isOnOff();
                        MeshController meshController = MeshController.InstanceHolder.instance;
                        // A false isProxyLogin2 counts as mesh disconnected. The flag is passed to
                        // setRetry and decides the report below.
                        boolean meshDisconnected = !meshController.isProxyLogin2();
                        int onlineDeviceCount = model.getOnlineDeviceCount();
                        // The fragment is updated with the target state before any command is
                        // sent.
                        handler.fragment.reloadGroup(model, turnOn);
                        handler.fragment.homeViewModel.sendLightingCommand(model.getNetId(), groupAddress, turnOn, groupAddress, null);
                        String netId = model.getNetId();
                        meshController.setRetry(netId, groupAddress, turnOn, 0, 2, onlineDeviceCount, 500L, meshDisconnected, true, null);
                        // The local execution is reported only when mesh is connected or some
                        // gateway on the netId is online.
                        if (!meshDisconnected || UdpManager.SingletonHolder.instance.isAnyGatewayOnline(model.getNetId())) {
                            String houseId = HouseManager.getInstance().currentHouseId;
                            String propertyJson = DeviceProperty.createProperty("Switch", turnOn).getPropertyJson();
                            meshController.meshRequest.reportExecuteLocalGroupOrDevice(houseId, groupAddress, propertyJson, null);
                        }
                    } else {
                        // Other plain groups send a switch command by group id and device ids,
                        // with no mesh send or local report.
                        boolean turnOn = !model.isOnOff();
                        handler.fragment.reloadGroup(model, turnOn);
                        handler.fragment.homeViewModel.sendSwitchCommand(model.getGroupId(), model.getGroupDeviceIds(), turnOn);
                    }
                } else {
                    // This path always sends over mesh and reports locally, without the
                    // connectivity check used for AC-gateway groups.
                    boolean turnOn = !model.isOnOff();
                    int groupAddress = model.getGroupAddress();
                    MeshController meshController = MeshController.InstanceHolder.instance;
                    boolean meshDisconnected = !meshController.isProxyLogin2();
                    int onlineDeviceCount = model.getOnlineDeviceCount();
                    handler.fragment.reloadGroup(model, turnOn);
                    meshController.send(model.getNetId(), groupAddress, turnOn, 0, 2, onlineDeviceCount, meshDisconnected, null);
                    String houseId = HouseManager.getInstance().currentHouseId;
                    // The report is a Switch property set to the target state, sent for the
                    // current house id.
                    String propertyJson = DeviceProperty.createProperty("Switch", turnOn).getPropertyJson();
                    meshController.meshRequest.reportExecuteLocalGroupOrDevice(houseId, groupAddress, propertyJson, null);
                    // Mixed groups also get the device switch command after the mesh send.
                    if (model.isMixGroup()) {
                        handler.fragment.homeViewModel.sendSwitchCommand(model.getGroupId(), model.getGroupDeviceIds(), turnOn);
                    }
                }
            }
        }
    }
}
