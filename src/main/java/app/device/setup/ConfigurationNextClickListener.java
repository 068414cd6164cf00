/*
 * Handles the next button on the copy-or-replace progress screen. A button tagged 2 ends the flow.
 * It counts the related groups that need checking, then routes to the device validation page with
 * the activity's task data, or closes the screen, or brings the main activity back. Any other tag
 * hides the button and has the view model start copying the current device.
 */
package app.device.setup;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.configuration.Britetro_DeviceCopyOrReplaceProgressActivity;
import ai.solvovex.app.britetro.main.MainActivity;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrovo.argracesdk.mesh.entity.ArgMeshGroup;

import app.device.api.HouseManager;

public final class ConfigurationNextClickListener implements View.OnClickListener {
    public final Britetro_DeviceCopyOrReplaceProgressActivity activity;

    public ConfigurationNextClickListener(Britetro_DeviceCopyOrReplaceProgressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // A null tag goes to the copy branch. A non-null tag must be an Integer for the cast to
        // succeed.
        if (view.getTag() != null && ((Integer) view.getTag()).intValue() == 2) {
            //房间管理是否开启
            boolean isRoomManage = HouseManager.getInstance().isRoomGroupSupported();
            int validateFunction = 0;
            if (activity.relativeFunctionInfo.getGroupList() != null && !activity.relativeFunctionInfo.getGroupList().isEmpty()) {
                for (ArgMeshGroup meshGroup : activity.relativeFunctionInfo.getGroupList()) {
                    // A group is left out only when room management is on and the group has scope
                    // 2, a positive relative id and type 1 or 9. Every other group is counted. For
                    // example, with room management off, three groups give validateFunction 3.
                    if (!(isRoomManage && meshGroup.getScope() == 2 && meshGroup.getRelativeId() > 0
                            && (meshGroup.getType() == 1 || meshGroup.getType() == 9))) {
                        validateFunction++;
                    }
                }
            }
            // Validation is needed when there is at least one scene or at least one counted group.
            // The route reads the primary mesh address of deviceList's first entry, so deviceList
            // must not be empty on this path.
            if ((activity.relativeFunctionInfo.getSceneList() != null && !activity.relativeFunctionInfo.getSceneList().isEmpty())
                    || validateFunction > 0) {
                //需要验证的配网
                ARouter.getInstance()
                        .build("/device/validate")
                        .withString("houseId", activity.houseId)
                        .withString("deviceHolderId", activity.deviceHolderId)
                        .withInt("deviceMeshAddress", activity.deviceMeshAddress)
                        .withInt("taskType", activity.taskType)
                        .withString("deviceInfoJson", activity.deviceInfoJson)
                        .withParcelableArrayList("deviceList", activity.deviceList)
                        .withInt("newDeviceMeshAddress", activity.deviceList.get(0).getMeshPrimaryAddress())
                        .navigation();
                // Finishing after navigation takes this screen off the back stack.
                activity.finish();
            } else { //不需要验证的配网
                // Task type 1 only closes this screen. Any other type starts MainActivity with
                // CLEAR_TOP and REORDER_TO_FRONT, so an existing MainActivity is reused and the
                // activities above it are cleared.
                if (activity.taskType == 1) {
                    activity.finish();
                } else {
                    Intent intent = new Intent(MainApplication.instance, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    activity.startActivity(intent);
                }
            }
        } else {
            activity.binding.nextButton.setVisibility(View.INVISIBLE);
            activity.viewModel.startCopyCurrentDevice();
        }
    }
}
