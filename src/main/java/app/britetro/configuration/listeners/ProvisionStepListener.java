/*
 * Reacts to the end of a provisioning run in the popup, whether the user cancels or the run
 * completes. Both paths stop the batch, hide the selection list and the bottom container, and show
 * the result view. That view is filled from the view model's argDeviceModels and failedDevices,
 * and the toolbar's right option becomes a finish action. Only cancel first marks unfinished
 * devices as failed, and it wires MeshFinishClickListener, while complete wires
 * MeshOpenBleClickListener.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;
import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import ai.solvovex.app.britetro.configuration.fragments.Britetro_MeshDeviceListSelectFragment;
import ai.star.oem.R;

import android.view.View;

import ui.popup.ProvisioningPopup;

import java.util.List;

/**
 * Switches the screen to the provisioning results when the
 * {@link ProvisioningPopup} is cancelled or completes.
 */
public class ProvisionStepListener implements ProvisioningPopup.ProvisioningCallback2 {

    public final Britetro_MeshDeviceListSelectFragment fragment;

    public ProvisionStepListener(Britetro_MeshDeviceListSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        // The batch is stopped before reconciling, so the success and failure lists are final.
        Britetro_BleDeviceViewModel bleDeviceViewModel = fragment.viewModel11;
        bleDeviceViewModel.stopBatch();

        // deviceList is the full selection that ConfirmClickListener stored, including devices
        // rejected before provisioning. If it is null, the reconciliation step is skipped.
        List<BleDeviceModel> allDevices = fragment.provisioner.deviceList;
        if (allDevices != null) {
            for (BleDeviceModel device : allDevices) {
                // A device in neither the success list nor the failure list counts as failed
                if (!bleDeviceViewModel.argDeviceModels.contains(device)
                        && !bleDeviceViewModel.failedDevices.contains(device)) {
                    // For example, with 5 selected, 2 succeeded and 1 rejected, the other 2 are
                    // added here, giving 2 succeeded and 3 failed.
                    bleDeviceViewModel.failedDevices.add(device);
                }
            }
        }

        // Switches the screen from the selection list to the result view and hides the bottom
        // container.
        fragment.binding.rvSelectList.setVisibility(View.GONE);
        fragment.binding.svProvisionResult.setVisibility(View.VISIBLE);
        fragment.binding.llBottomContainer.setVisibility(View.GONE);

        fragment.updateSuccessList(fragment.viewModel11.argDeviceModels);
        fragment.updateFailedList(fragment.viewModel11.failedDevices);

        fragment.toolbar.showRightOption();
        fragment.toolbar.setOptionText(R.string.common_action_finish);
        // The finish listener receives this callback object, not the fragment.
        fragment.toolbar.setOptionOnClickListener(new MeshFinishClickListener(this));
    }

    @Override
    public void onComplete() {
        // Complete does not reconcile unfinished devices, so a device that is in neither list
        // appears in neither result list.
        fragment.viewModel11.stopBatch();
        fragment.binding.rvSelectList.setVisibility(View.GONE);
        fragment.binding.svProvisionResult.setVisibility(View.VISIBLE);
        fragment.binding.llBottomContainer.setVisibility(View.GONE);

        fragment.updateSuccessList(fragment.viewModel11.argDeviceModels);
        fragment.updateFailedList(fragment.viewModel11.failedDevices);

        fragment.toolbar.showRightOption();
        fragment.toolbar.setOptionText(R.string.common_action_finish);
        fragment.toolbar.setOptionOnClickListener(new MeshOpenBleClickListener(this));
    }
}
