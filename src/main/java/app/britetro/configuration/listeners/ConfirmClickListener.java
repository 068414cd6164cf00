/*
 * Starts batch provisioning of the mesh devices the user ticked. The adapter's checked MAC strings
 * are matched back to device models, and each model gets its own copy of the view model's home
 * rooms. The provisioning popup opens at zero progress, and the view model's result lists are
 * reset. Devices that cannot be configured go straight into failedDevices. Any running
 * BatchProvisioner is then replaced by a new one, which gets the Wi-Fi credentials and a
 * BleDeviceListListener built over the view model and the full selection.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;
import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import ai.solvovex.app.britetro.configuration.fragments.Britetro_MeshDeviceListSelectFragment;
import ai.solvovex.app.britetro.configuration.fragments.adapter.SelectMeshListAdapter;

import android.text.TextUtils;
import android.view.View;

import app.device.setup.BleDeviceListListener;
import app.device.setup.HomeRoomListTypeToken;
import app.mesh.provision.BatchProvisioner;

import com.blankj.utilcode.util.GsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ConfirmClickListener implements View.OnClickListener {

    public final Britetro_MeshDeviceListSelectFragment fragment;

    public ConfirmClickListener(Britetro_MeshDeviceListSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        List<BleDeviceModel> selectedDevices;

        SelectMeshListAdapter adapter = fragment.selectListAdapter;
        if (adapter.checkedMacs.size() == 0) {
            selectedDevices = Collections.emptyList();
        } else {
            selectedDevices = new ArrayList<>();
            // Each checked MAC is compared with every adapter row, so the result follows the order
            // of checkedMacs. A MAC that matches two rows adds both, and 3 checked MACs over 10
            // rows means 30 comparisons.
            for (String checkedMac : adapter.checkedMacs) {
                for (int i = 0; i < adapter.getData().size(); i++) {
                    BleDeviceModel deviceModel = adapter.getItem(i);
                    if (TextUtils.equals(checkedMac, deviceModel.getMac())) {
                        selectedDevices.add(deviceModel);
                    }
                }
            }
        }

        Britetro_BleDeviceViewModel bleDeviceViewModel = fragment.viewModel11;
        // selectedDevices is never null at this point, so the room copy is skipped only when
        // homeRooms is null.
        if (!(selectedDevices == null || bleDeviceViewModel.homeRooms == null)) {
            for (BleDeviceModel device : selectedDevices) {
                // Round-tripping homeRooms through JSON gives each device freshly built room
                // objects instead of one shared list.
                device.setHomeRoomModelList((List) GsonUtils.fromJson(
                        GsonUtils.toJson(bleDeviceViewModel.homeRooms),
                        new HomeRoomListTypeToken(bleDeviceViewModel).getType()));
            }
        }

        // The popup keeps the whole selection, including devices rejected below.
        // ProvisionStepListener.onCancel reads it later to mark unfinished devices as failed.
        fragment.provisioner.deviceList = selectedDevices;
        fragment.provisioner.showAt(fragment.binding.getRoot(), selectedDevices.size());
        fragment.provisioner.setProgress(0, false);

        // deviceCount includes devices that will fail the isCanConfig check.
        bleDeviceViewModel.deviceCount = selectedDevices.size();
        // Results from any earlier batch are cleared first, so the lists describe only this run.
        bleDeviceViewModel.argDeviceModels.clear();
        bleDeviceViewModel.failedDevices.clear();
        bleDeviceViewModel.resultsByDeviceId.clear();

        // Devices rejected by isCanConfig are never handed to the provisioner and count as failed
        // at once.
        List<BleDeviceModel> permittedDevices = new ArrayList<>();
        for (BleDeviceModel device : selectedDevices) {
            if (device.isCanConfig()) {
                permittedDevices.add(device);
            } else {
                bleDeviceViewModel.failedDevices.add(device);
            }
        }

        BatchProvisioner batchProvisioner = bleDeviceViewModel.batchProvisioner;
        // Any earlier batch is stopped before it is replaced, so only the new provisioner keeps
        // running.
        if (batchProvisioner != null) {
            batchProvisioner.stop();
        }

        BatchProvisioner batchProvisioner2 = new BatchProvisioner();
        bleDeviceViewModel.batchProvisioner = batchProvisioner2;
        // Only permitted devices are provisioned, but the listener receives the whole selection.
        batchProvisioner2.start2(permittedDevices, bleDeviceViewModel.wifiName,
                bleDeviceViewModel.wifiPassword, new BleDeviceListListener(bleDeviceViewModel, selectedDevices));
        // The batchRunning flag is set after start2 returns.
        bleDeviceViewModel.batchRunning = true;
    }
}
