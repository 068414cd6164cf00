/*
 * Combines three sources into one device info: the copied device, the house's mesh groups and the
 * house's scenes. Groups match by numeric id and scenes by scene id string. The result lists
 * follow the house's order, not the device's. The cleaned info is stored on the view model and
 * also returned.
 */
package app.core.base.main.configuration;

import ai.solvovex.app.britetro.configuration.Britetro_ValidateDeviceViewModel;

import android.text.TextUtils;

import com.dorrovo.argracesdk.device.entity.DeviceRelativeFunctionInfo;
import com.dorrovo.argracesdk.mesh.entity.ArgMeshGroup;
import com.dorrovo.argracesdk.scene.entity.ArgMeshSceneInfo;

import io.reactivex.functions.Function3;

import java.util.ArrayList;
import java.util.List;

/**
 * Joins the copied device's info with the house's current mesh groups and scenes: the device's
 * groups and scenes are replaced by the house's current entries with the same id, and those the
 * house no longer has are dropped.
 */
public final class ValidateDeviceZipper implements Function3<Object, Object, Object, Object> {
    public final Britetro_ValidateDeviceViewModel viewModel;

    public ValidateDeviceZipper(Britetro_ValidateDeviceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object apply(Object info, Object houseGroups, Object houseScenes) {
        DeviceRelativeFunctionInfo deviceInfo = (DeviceRelativeFunctionInfo) info;
        List<ArgMeshGroup> groups = new ArrayList<>();
        // A device with no group list ends with an empty list, not null, because the group list is
        // set either way below.
        if (deviceInfo.getGroupList() != null) {
            for (ArgMeshGroup group : (List<ArgMeshGroup>) houseGroups) {
                for (ArgMeshGroup deviceGroup : deviceInfo.getGroupList()) {
                    // The break stops a house group from being added twice when the device lists
                    // its id more than once.
                    if (deviceGroup.getId() == group.getId()) {
                        groups.add(group);
                        break;
                    }
                }
            }
        }
        List<ArgMeshSceneInfo> scenes = new ArrayList<>();
        if (deviceInfo.getSceneList() != null) {
            for (ArgMeshSceneInfo scene : (List<ArgMeshSceneInfo>) houseScenes) {
                for (ArgMeshSceneInfo deviceScene : deviceInfo.getSceneList()) {
                    // TextUtils.equals treats two null scene ids as equal, so they match.
                    if (TextUtils.equals(deviceScene.getSceneId(), scene.getSceneId())) {
                        scenes.add(scene);
                        break;
                    }
                }
            }
        }
        // Example: device groups 1 and 4 against house groups 1, 2 and 3 leave only the house's
        // group 1.
        deviceInfo.setGroupList(groups);
        deviceInfo.setSceneList(scenes);
        viewModel.functionInfo = deviceInfo;
        return deviceInfo;
    }
}
