/*
 * Renames a device from a dialog result. The entered text becomes the new name, and the device id
 * is read at the stored position in the view model's argDevices. The repository's modifyDeviceName
 * is then called with a DeviceRenameCallback that carries the view model, id and name.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;
import ai.solvovex.app.britetro.configuration.fragments.Britetro_MultiSelectRoomFragment;
import ai.solvovex.app.britetro.widget.CommonDialog;

import app.device.api.DeviceRepository2;
import app.device.setup.DeviceRenameCallback;

import java.util.Objects;

public final class RoomSelectDialogListener implements CommonDialog.ResultCallback {
    public final Britetro_MultiSelectRoomFragment fragment;
    public final int position;

    public RoomSelectDialogListener(final Britetro_MultiSelectRoomFragment fragment, final int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onResult(Object obj) {
        String name = (String) obj;
        Britetro_BleDeviceViewModel britetro_BleDeviceViewModel = fragment.bleDeviceViewModel;
        Objects.requireNonNull(britetro_BleDeviceViewModel);
        // position must be a valid index into argDevices when the dialog returns; otherwise get
        // throws.
        String deviceId = britetro_BleDeviceViewModel.argDevices.get(position).getDeviceId();
        DeviceRepository2.getInstance().modifyDeviceName(deviceId, name, new DeviceRenameCallback(britetro_BleDeviceViewModel, deviceId, name));
    }
}
