/*
 * Handles confirmation in a delete-device dialog shown during room selection. It reopens the
 * room-selection dialog for the device and room. For low-power devices it also calls the view
 * model's changeRoom with its last flag false.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_SelectRoomActivity;
import app.britetro.ui.dialog.DeleteDeviceDialog;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

public class DeleteDialogListener implements DeleteDeviceDialog.DeleteDeviceCallback {

    public final Britetro_SelectRoomActivity activity;
    public final ArgDevice device;
    public final String roomId;

    public DeleteDialogListener(Britetro_SelectRoomActivity activity, ArgDevice device, String roomId) {
        this.activity = activity;
        this.device = device;
        this.roomId = roomId;
    }

    @Override
    public void onDelete() {
        Britetro_SelectRoomActivity.showSelectRoomDialog(activity, device, roomId);

        // Other device kinds rely only on the reopened dialog.
        if (device.isLowPowerDevice()) {
            activity.viewModel.changeRoom(device, roomId, false);
        }

    }

    @Override
    public void onCancel() {
    }
}
