/*
 * Handles taps in the validate screen's scene-and-group list, after a click throttle, by item
 * type. Type 1 runs a scene according to its kind: local, mixed, cycle or other. Type 2 shows a
 * message dialog whose confirmation goes to SceneLinkConfirmListener. Type 3 flips a group's
 * on/off state when proxy login or an online mesh gateway allows it.
 */
package app.device.setup;

import ai.solvovex.android.mesh.ApplicationKey;
import ai.solvovex.android.mesh.BleMeshController;
import ai.solvovex.android.mesh.vendor.VendorNumberSetMeshMessage;
import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.configuration.Britetro_ValidateDeviceActivity;
import ai.solvovex.app.britetro.configuration.Britetro_ValidateDeviceViewModel;
import ai.solvovex.app.britetro.configuration.adapter.SceneAndGroupAdapter;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_MeshGroupModel;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

import android.text.TextUtils;
import android.view.View;

import androidx.core.util.Pair;

import app.device.api.DeviceRepository2;
import app.device.api.HouseManager;
import app.mesh.group.MeshController;
import app.udp.UdpManager;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.mvvm.result.Result2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrovo.argracesdk.device.entity.report.DeviceProperty;
import com.dorrovo.argracesdk.network.NetworkUtil;
import com.dorrovo.argracesdk.scene.entity.ArgMeshSceneInfo;

import java.util.Collections;

/**
 * 校验页面列表点击item时执行
 */
public final class SceneItemClickListener implements OnItemClickListener {
    public final Britetro_ValidateDeviceActivity activity;

    public SceneItemClickListener(Britetro_ValidateDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap refused by clickThrottle is dropped, not queued.
        if (!activity.clickThrottle.tryAcquire()) {
            return;
        }
        SectionEntity item = (SectionEntity) activity.sceneAdapter.getData().get(position);
        if (1 == item.getItemType()) {
            SceneAndGroupAdapter.SceneItem sceneItem = ((SceneAndGroupAdapter.SceneItem) item);
            ArgMeshSceneInfo sceneInfo = sceneItem.sceneInfo;
            if (sceneInfo.isLocalScene()) {
                if (sceneInfo.isLocalScene()) {
                    // With no net ID, the scene runs locally under proxy login, otherwise through
                    // the repository when a mesh gateway is online; with neither, a toast shows
                    // the condition tips.
                    if (TextUtils.isEmpty(sceneInfo.getNetId())) {
                        String sceneId = sceneInfo.getSceneId();
                        String localSceneId = sceneInfo.getLocalSceneId();
                        // Proxy login takes precedence, even when a gateway is also online.
                        if (MeshController.InstanceHolder.instance.isProxyLogin2()) {
                            activity.viewModel.executeLocalScene(localSceneId);
                        } else if (DeviceRepository2.getInstance().hasOnlineMeshGateway()) {
                            // Passes the scene ID, not the local one, together with the row
                            // position and sceneListLiveData as the result target.
                            activity.viewModel.repository.executeScene(sceneId,position,true, activity.viewModel.sceneListLiveData);
                        } else {
                            // 执行本地场景条件提示
                            ToastUtil.showShortToast(R.string.execute_local_scene_condition_tips);
                        }
                    } else {
                        // 通过mesh消息执行本地场景
                        Britetro_ValidateDeviceViewModel viewModel = activity.viewModel;
                        // With a net ID, the scene is triggered by a vendor mesh message carrying
                        // the local scene ID.
                        String netId = sceneInfo.getNetId();
                        ApplicationKey applicationKey = BleMeshController.getInstance().getApplicationKey();
                        // Without an application key or a local scene ID, nothing is sent and no
                        // result is posted.
                        if (applicationKey != null && !TextUtils.isEmpty(sceneInfo.getLocalSceneId())) {
                            VendorNumberSetMeshMessage message = new VendorNumberSetMeshMessage(applicationKey,
                                    65535, 4129, sceneInfo.getLocalSceneId());
                            MeshController meshController = MeshController.InstanceHolder.instance;
                            // The send outcome is discarded by NoopCallback.
                            meshController.sendMessage(netId, 65535, message, "", new NoopCallback(viewModel));
                            boolean proxyLogin = meshController.isProxyLogin2();
                            boolean netConnected = UdpManager.SingletonHolder.instance.isAnyGatewayOnline(netId);
                            // Execution is reported through meshRequest with the current house ID
                            // only under proxy login, or when a gateway on this net is online.
                            if (proxyLogin || netConnected) {
                                String houseId = HouseManager.getInstance().currentHouseId;
                                String localSceneId = sceneInfo.getLocalSceneId();
                                meshController.meshRequest.reportExecuteLocalScene(houseId, localSceneId, null);
                            }
                            // With a network, the scene result is loaded for this row. Offline, a
                            // success with an empty list is posted for the row instead, so
                            // observers still get a result for this position.
                            if (NetworkUtil.isNetworkAvailable(MainApplication.instance)) {
                                viewModel.repository.loadSceneResult(true, sceneInfo.getSceneId(), position, viewModel.sceneListLiveData);
                            } else {
                                viewModel.sceneListLiveData.postValue(Result2.success(Pair.create(position, Collections.emptyList())));
                            }
                        }
                    }
                } else {
                    if (DeviceRepository2.getInstance().hasOnlineMeshGateway()) {
                        activity.viewModel.sendSwitch(sceneInfo.getSceneId(),position,true);
                        SceneAndGroupAdapter sceneAdapter = activity.sceneAdapter;
                        sceneAdapter.waveStates.put(position, true);
                        sceneAdapter.notifyItemChanged(position, new Pair("show_loading_progress", Boolean.TRUE));
                    } else {
                        // 执行本地场景条件提示
                        ToastUtil.showShortToast(R.string.execute_local_scene_condition_tips);
                    }
                }
            } else if (sceneInfo.isMixScene()) {
                // Under proxy login, a mixed scene runs its local part directly, is also executed
                // through the repository, and then the result dialog is shown; otherwise
                // sendSwitch handles it.
                boolean proxy = MeshController.InstanceHolder.instance.isProxyLogin2();
                if (proxy) {
                    Britetro_ValidateDeviceViewModel viewModel = activity.viewModel;
                    sceneInfo.getSceneId();
                    viewModel.executeLocalScene(sceneInfo.getLocalSceneId());
                    activity.viewModel.repository.executeScene(sceneInfo.getSceneId(), position, false, 1, null);
                    activity.showResultDialog();
                } else {
                    activity.viewModel.sendSwitch(sceneInfo.getSceneId(),position,false);
                }
            } else if (sceneInfo.isCycleScene()) { // 循环执行场景
                // Cycle scenes need an online mesh gateway, and their results go to
                // sceneInfoLiveData rather than sceneListLiveData.
                if (DeviceRepository2.getInstance().hasOnlineMeshGateway()) {
                    activity.viewModel.repository.executeMeshScene(sceneInfo, position, activity.viewModel.sceneInfoLiveData);
                } else {
                    ToastUtil.showShortToast(R.string.exec_scene_error_no_online_gateway);
                }
            } else {
                // Any other scene kind goes through sendSwitch with false, the same call the mixed
                // case makes without proxy login.
                activity.viewModel.sendSwitch(sceneInfo.getSceneId(),position,false);
            }
        } else if (2 == item.getItemType()) {
            CommonDialog.showMessage(activity,activity.getString(R.string.validate_copy_or_replace_result_local_only_tips),null,new SceneLinkConfirmListener(activity,item));
        } else if (3 == item.getItemType()) {
            SceneAndGroupAdapter.MeshGroupItem meshGroupItem = ((SceneAndGroupAdapter.MeshGroupItem) item);
            Britetro_MeshGroupModel groupModel = meshGroupItem.groupModel;
            MeshController meshController = MeshController.InstanceHolder.instance;
            // Group control needs proxy login or an online mesh gateway; the result dialog is
            // shown before anything is sent.
            if (meshController.isProxyLogin2() || DeviceRepository2.getInstance().hasOnlineMeshGateway()) {
                activity.showResultDialog();
                // These four group kinds are toggled by a mesh send to the group address; any
                // other group only goes through updateSwitchStatus.
                if (groupModel.isMeshGroup() || groupModel.isMixGroup() || groupModel.isCategoryGroup() || groupModel.isRoomLightingGroup()) {
                    int groupAddress = groupModel.getGroupAddress();
                    // The target is the inverse of the cached state, e.g. a group shown as on is
                    // sent off.
                    boolean targetOnOff = !groupModel.isOnOff();
                    // Reaching this point without proxy login means a gateway was online, and
                    // isFromWifi marks that path.
                    boolean isFromWifi = !meshController.isProxyLogin2();
                    int accessType = 2;

                    meshController.send(null, groupAddress, targetOnOff, 0, accessType, groupModel.getOnlineDeviceCount(), isFromWifi, null);

                    String houseId = HouseManager.getInstance().currentHouseId;
                    // The new state is also reported as a Switch property JSON for the current
                    // house.
                    String property = DeviceProperty.createProperty("Switch", targetOnOff).getPropertyJson();
                    meshController.meshRequest.reportExecuteLocalGroupOrDevice(houseId,groupAddress,property,null);

                    if (groupModel.isMixGroup()) {
                        activity.viewModel.updateSwitchStatus(groupModel.getGroupId(), groupModel.getGroupDeviceIds(), targetOnOff);
                    }
                    // The displayed on/off state is updated immediately after sending.
                    activity.updateOnOffStatus(groupModel, targetOnOff);
                } else {
                    boolean targetOnOff = !groupModel.isOnOff();
                    activity.viewModel.updateSwitchStatus(groupModel.getGroupId(), groupModel.getGroupDeviceIds(), targetOnOff);
                    activity.updateOnOffStatus(groupModel, targetOnOff);
                }
            } else {
                ToastUtil.showShortToast(R.string.mesh_control_failed);
            }
        }
    }
}
