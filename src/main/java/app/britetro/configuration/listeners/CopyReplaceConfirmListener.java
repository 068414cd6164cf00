/*
 * Runs when the copy/replace warning dialog is confirmed. It forwards the selected devices and the
 * fragment's task settings to the progress screen, then closes the selection screen.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import ai.solvovex.app.britetro.configuration.fragments.Britetro_SelectDeviceForCopyOrReplaceFragment;
import ai.solvovex.app.britetro.widget.CommonDialog;

import app.device.api.HouseManager;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

public final class CopyReplaceConfirmListener implements CommonDialog.ResultCallback {

    public final Britetro_SelectDeviceForCopyOrReplaceFragment fragment;

    public CopyReplaceConfirmListener(Britetro_SelectDeviceForCopyOrReplaceFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object obj) {
        List<BleDeviceModel> selected = fragment.scanAdapter.getSelectedDevices();
        // With no devices selected, confirming has no effect and the selection screen stays open.
        if (selected.size() != 0) {
            // The house id comes from the current-house singleton. Mesh address, holder id, task
            // type, model filter and device info JSON are read from the fragment as they stand at
            // confirm time. The selection is copied into an ArrayList for the parcelable extra.
            ARouter.getInstance().build("/device/copy_or_replace/progress")
                    .withString("houseId", HouseManager.getInstance().currentHouseId)
                    .withInt("deviceMeshAddress", fragment.meshAddress)
                    .withString("deviceHolderId", fragment.holderId)
                    .withInt("taskType", fragment.taskType)
                    .withString("filterModelId", fragment.filterModelId)
                    .withString("deviceInfoJson", fragment.deviceInfoJson)
                    .withParcelableArrayList("deviceList", new ArrayList<>(selected)).navigation();
            // The selection activity finishes right after the progress screen is launched, so
            // going back from that screen does not return here.
            fragment.requireActivity().finish();
        }
    }
}
