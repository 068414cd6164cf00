/*
 * Takes the text confirmed in a dialog and renames the mesh device at the stored index through
 * DeviceRepository2. A DeviceRenameCallback, given the view model, device id and new name,
 * receives the outcome.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;
import ai.solvovex.app.britetro.configuration.fragments.Britetro_MeshDeviceListSelectFragment;
import ai.solvovex.app.britetro.widget.CommonDialog;

import app.device.setup.DeviceRenameCallback;
import app.device.api.DeviceRepository2;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

public final class MeshPasswordListener implements CommonDialog.ResultCallback {
    public final Britetro_MeshDeviceListSelectFragment meshFragment;

    public final int deviceIndex;

    public MeshPasswordListener(Britetro_MeshDeviceListSelectFragment meshFragment,
                                int deviceIndex) {
        this.meshFragment = meshFragment;
        this.deviceIndex = deviceIndex;
    }

    @Override
    public final void onResult(Object obj) {
        // The dialog result is cast to String, so the dialog must deliver the entered name as
        // text.
        String name = (String) obj;
        // The index is looked up only when the dialog confirms, so it must still be a valid
        // position in argDevices at that moment.
        ArgDevice device = meshFragment.viewModel11.argDevices.get(deviceIndex);
        Britetro_BleDeviceViewModel viewModel = meshFragment.viewModel11;
        String deviceId = device.getDeviceId();
        DeviceRepository2.getInstance().modifyDeviceName(deviceId, name,
                new DeviceRenameCallback(viewModel, deviceId, name));
    }
}
