/*
 * Runs the device side of a local linkage scene once the confirm dialog returns. For a local scene
 * whose link types include a device link, it takes the first device linkage that has both a key
 * and an alarm value and works out the linked device's mesh address. It then sends an on or off
 * command to that address through MeshController, based on the "Switch" value, and shows the
 * result dialog. Any other scene, or any exception on the way, returns without action.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_ValidateDeviceActivity;
import ai.solvovex.app.britetro.configuration.adapter.SceneAndGroupAdapter;
import ai.solvovex.app.britetro.widget.CommonDialog;

import android.text.TextUtils;

import app.device.api.DeviceRepository2;
import app.mesh.group.MeshController;

import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.scene.entity.ArgMeshSceneInfo;
import com.dorrovo.argracesdk.scene.entity.ArgSceneLinkage;

import java.util.HashMap;
import java.util.Iterator;
import com.chad.library.adapter.base.entity.SectionEntity;

public class SceneLinkConfirmListener implements CommonDialog.ResultCallback<Object> {
    public final Britetro_ValidateDeviceActivity activity;
    public final SectionEntity sceneItem;

    public SceneLinkConfirmListener(Britetro_ValidateDeviceActivity activity, SectionEntity sceneItem) {
        this.activity = activity;
        this.sceneItem = sceneItem;
    }

    @Override
    public void onResult(Object result) {
        ArgMeshSceneInfo sceneInfo = ((SceneAndGroupAdapter.SceneItem) sceneItem).sceneInfo;
        // 如果是联动
        if (sceneInfo.isLocalScene()
                && sceneInfo.getLinkTypeList() != null
                && sceneInfo.getLinkTypeList().contains(ArgSceneLinkage.LinkType.DEVICE.getValue())) {
            try {
                // The local scene id must parse as hexadecimal, or the thrown exception skips the
                // whole step; for example "1A" passes and "xyz" does not.
                Integer.parseInt(sceneInfo.getLocalSceneId(), 16);
                HashMap map = new HashMap<>();
                String deviceHolderId = "";
                Iterator<ArgSceneLinkage> iterator = sceneInfo.getSceneLinkageList().iterator();
                int meshAddress;
                // Stops at the first device linkage that has both a device key and an alarm; if
                // none qualifies, the address stays 0 and the map stays empty.
                while (true) {
                    if (!iterator.hasNext()) {
                        meshAddress = 0;
                        break;
                    }
                    ArgSceneLinkage linkage = iterator.next();
                    if (TextUtils.equals(linkage.getLinkType(), ArgSceneLinkage.LinkType.DEVICE.getValue())
                            && !TextUtils.isEmpty(linkage.getDeviceKey()) && !TextUtils.isEmpty(linkage.getAlarm())) {
                        deviceHolderId = linkage.getDeviceHolderId();
                        meshAddress = linkage.getDeviceMesh();
                        map.put(linkage.getDeviceKey(), linkage.getAlarm());
                        break;
                    }
                }
                // A linkage to another device takes that device's primary mesh address from the
                // repository, keeping the linkage's own address if the device is not found; a
                // linkage to the device being set up uses the activity's new mesh address.
                if (!TextUtils.equals(deviceHolderId, activity.deviceHolderId)) {
                    ArgDevice device = DeviceRepository2.getInstance().getDevice2(deviceHolderId);
                    if (device != null) {
                        meshAddress = device.getMeshPrimaryAddress();
                    }
                } else {
                    meshAddress = activity.newDeviceMeshAddress;
                }
                // Nothing is sent unless the address is nonzero and an alarm value was stored.
                if (meshAddress != 0 && !map.isEmpty()) {
                    int switchValue;
                    try {
                        // The value is parsed as a number and truncated; "1.0" gives on, while
                        // "0", a missing "Switch" key or an unparsable value gives off.
                        switchValue = (int) Double.parseDouble((String) map.get("Switch"));
                    } catch (Exception e) {
                        switchValue = 0;
                    }
                    MeshController.InstanceHolder.instance.send("", meshAddress, 1 == switchValue, 255, false);
                    activity.showResultDialog();
                }
                return;
            } catch (Exception e) {
                // errors here leave the scene untouched
            }
        }
    }
}
