/*
 * Starts copying a mesh group's linked scenes onto the group's devices and shows progress in a
 * BatchRemovePopup. A scene list arrives, the popup fills with one row per device followed by one
 * row per scene, and a GroupSceneCopier2 then walks the devices. The copier is stored on the home
 * view model and reports to the dialog's groupEditListener.
 */
package app.britetro.home.room.group;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.main.ui.home.data.DeviceLinkSceneModel;

import android.view.View;

import androidx.lifecycle.Observer;

import app.britetro.configuration.listeners.BatchRemovePopup;
import app.device.mesh.setup.GroupSceneCopier2;
import app.device.mesh.setup.StopSendTask;

import com.dorrovo.argracesdk.scene.entity.GroupLinkSceneInfoNew;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LinkSceneListObserver implements Observer {
    public final RoomGroupDetailDialog dialog;

    public LinkSceneListObserver(RoomGroupDetailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(Object obj) {
        List list = (List) obj;
        // All of the work below runs only while the dialog's loading flag is set.
        if (dialog.loading) {
            dialog.loading = true;
            dialog.batchDialog = new BatchRemovePopup(this.dialog.getContext());
            BatchRemovePopup popup = this.dialog.batchDialog;
            View root = this.dialog.binding.getRoot();
            popup.setBackgroundAlpha(0.66F);
            // Gravity value 17 centres the popup on the dialog's root view.
            popup.showAtLocation(root, 17, 0, 0);
            ArrayList arrayList = new ArrayList();
            // Rows are built device by device. For example, 2 devices and 3 scenes give 8 rows:
            // device A, its 3 scenes, device B, its 3 scenes.
            for (Britetro_HomeDeviceModel device : this.dialog.devices) {
                arrayList.add(new DeviceLinkSceneModel(device.getDeviceID(), device.getDeviceName(), device.getIconUrl()));
                if (list != null) {
                    for (GroupLinkSceneInfoNew groupLinkSceneInfoNew : (List<GroupLinkSceneInfoNew>) list) {
                        arrayList.add(new DeviceLinkSceneModel(groupLinkSceneInfoNew.getLocalSceneId(), device.getDeviceID(), groupLinkSceneInfoNew.getName(), groupLinkSceneInfoNew.getIcon()));
                    }
                }
            }
            BatchRemovePopup batchDialog = this.dialog.batchDialog;
            int size = this.dialog.devices.size();
            batchDialog.adapter.setList(arrayList);
            batchDialog.completeButton.setEnabled(false);
            // sortMode receives the device count, not a mode constant.
            batchDialog.sortMode = size;
            Britetro_HomeViewModel homeViewModel = this.dialog.homeViewModel;
            int groupAddress = this.dialog.meshGroup.getGroupAddress();
            List<Britetro_HomeDeviceModel> devices = this.dialog.devices;
            GroupSceneCopier2.Listener groupEditListener = this.dialog.groupEditListener;
            // All fields are set before nextDevice, because copying starts from them.
            GroupSceneCopier2 copier = new GroupSceneCopier2(groupAddress);
            homeViewModel.meshTaskHolder = copier;
            copier.listener = groupEditListener;
            copier.sceneList = list;
            copier.deviceList = devices;
            if (list == null) {
                Collections.emptyList();
            }
            if ((devices == null ? Collections.emptyList() : devices).isEmpty()) {
                // With no devices, the stop task is posted to the main handler instead of copying.
                copier.mainHandler.post(new StopSendTask(copier));
            } else {
                // The indices are reset so copying starts at the first device and its first scene.
                copier.deviceIndex = 0;
                copier.sceneIndex = 0;
                copier.nextDevice();
            }
        }
    }
}
