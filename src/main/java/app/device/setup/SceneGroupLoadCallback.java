/*
 * Loads the scenes and groups related to a device for the validate screen and shows them in one
 * sectioned list. On success, it splits scenes into manual and automatic ones. It converts each
 * mesh group into a Britetro_MeshGroupModel that carries its member device ids and addresses. It
 * then builds the list as manual scenes, groups and automatic scenes, each under its own header. A
 * loading dialog covers the request from start to completion, and a failure shows the server
 * message as a toast.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_ValidateDeviceActivity;
import ai.solvovex.app.britetro.configuration.adapter.SceneAndGroupAdapter;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_MeshGroupModel;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import app.net.callback.AbstractCallback;

import com.dorrovo.argracesdk.device.entity.DeviceRelativeFunctionInfo;
import com.dorrovo.argracesdk.mesh.entity.ArgMeshGroup;
import com.dorrovo.argracesdk.scene.entity.ArgMeshSceneInfo;
import com.dorrovo.argracesdk.scene.entity.ArgSceneInfo;

import java.util.ArrayList;
import java.util.List;

public class SceneGroupLoadCallback extends AbstractCallback<DeviceRelativeFunctionInfo> {
    public final Britetro_ValidateDeviceActivity activity;

    public SceneGroupLoadCallback(Britetro_ValidateDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showLoadingDialog(true);
    }

    @Override
    public void onComplete() {
        activity.dismissLoadingDialog();
    }

    @Override
    public void onSuccess(DeviceRelativeFunctionInfo successResult) {
        List<SceneAndGroupAdapter.SceneItem> manualSceneList = new ArrayList<>();
        List<SceneAndGroupAdapter.SceneItem> autoSceneList = new ArrayList<>();
        //场景
        if (successResult.getSceneList() != null && !successResult.getSceneList().isEmpty()) {
            // Scenes whose type is neither manual nor automatic are dropped. The adapter gets 1 as
            // the first SceneItem argument for manual scenes and 2 for automatic ones.
            for (ArgMeshSceneInfo sceneInfo : successResult.getSceneList()) {
                //手动场景
                if (ArgSceneInfo.ArgSceneType.Manual.getType() == sceneInfo.getType()) {
                    manualSceneList.add(new SceneAndGroupAdapter.SceneItem(1, sceneInfo));
                } else if (ArgSceneInfo.ArgSceneType.Auto.getType() == sceneInfo.getType()) {
                    //自动场景
                    autoSceneList.add(new SceneAndGroupAdapter.SceneItem(2, sceneInfo));
                }
            }
        }
        List<SceneAndGroupAdapter.MeshGroupItem> groupList = new ArrayList<>();
        //分组
        if (successResult.getGroupList() != null && !successResult.getGroupList().isEmpty()) {
            // These variables are reused across iterations, but a new model is created for each
            // group, so every list item holds its own object.
            Britetro_MeshGroupModel britetroMeshGroupModel;
            List<ArgMeshGroup.MeshGroupDevice> groupDeviceList;
            for (ArgMeshGroup meshGroup : successResult.getGroupList()) {
                britetroMeshGroupModel = new Britetro_MeshGroupModel();
                britetroMeshGroupModel.setGroupId(meshGroup.getId());
                britetroMeshGroupModel.setGroupAddress(meshGroup.getGroupAddress());
                britetroMeshGroupModel.setGroupName(meshGroup.getGroupName());
                britetroMeshGroupModel.setTag(meshGroup.getTag());
                britetroMeshGroupModel.setPic(meshGroup.getPic());
                britetroMeshGroupModel.setType(meshGroup.getType());
                britetroMeshGroupModel.setModelTypeId(meshGroup.getModelTypeId());
                britetroMeshGroupModel.setModelTypeTopId(meshGroup.getModelTypeTopId());
                britetroMeshGroupModel.setDeviceCount(meshGroup.getDeviceCount());
                britetroMeshGroupModel.setRoomId(meshGroup.getRoomId());
                britetroMeshGroupModel.setRoomName(meshGroup.getRoomName());
                britetroMeshGroupModel.setIsCommonGroup(meshGroup.getIsCommonGroup());
                groupDeviceList = meshGroup.getBritetroMeshGroupDeviceList();
                // A group with no device list keeps its member lists empty. Ids and addresses are
                // added in the same loop order, one pair per member device.
                if (groupDeviceList != null) {
                    for (ArgMeshGroup.MeshGroupDevice meshGroupDevice : groupDeviceList) {
                        britetroMeshGroupModel.addGroupDeviceId(meshGroupDevice.getDeviceId());
                        britetroMeshGroupModel.addGroupDeviceAddr(meshGroupDevice.getAddr());
                    }
                }

                groupList.add(new SceneAndGroupAdapter.MeshGroupItem(britetroMeshGroupModel));
            }
        }
        // The raw List mixes headers and items. A section with no entries gets no header. For
        // example, no scenes and two groups give one group header followed by two group items.
        List list = new ArrayList<>();
        if (!manualSceneList.isEmpty()) {
            list.add(new SceneAndGroupAdapter.SectionHeaderItem(activity.getString(R.string.launch_manual)));//手动
            list.addAll(manualSceneList);
        }

        if (!groupList.isEmpty()) {
            list.add(new SceneAndGroupAdapter.SectionHeaderItem(activity.getString(R.string.mesh_group)));//分组
            list.addAll(groupList);
        }

        if (!autoSceneList.isEmpty()) {
            list.add(new SceneAndGroupAdapter.SectionHeaderItem(activity.getString(R.string.launch_auto)));//自动
            list.addAll(autoSceneList);
        }

        // If no scene or group was found, an empty list is passed to the adapter.
        activity.sceneAdapter.setList(list);
    }

    @Override
    public void onFailure(int code, String message) {
        ToastUtil.showCustomToast(message, 0);
    }
}
