/*
 * Listener for the delete-device dialog. Retry, completion and cancel do nothing. A forced delete
 * asks the room-settings screen to open its delete dialog again for the same device, room and
 * group.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.room.Britetro_RoomSettingsActivity;

import app.britetro.ui.dialog.DeleteDeviceDialog2;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

public class DeviceActionCallback implements DeleteDeviceDialog2.DeleteResultListener {

    @Override
    public void onRetry() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onForceDelete() {
        activity.showDeleteDeviceDialog(device, roomId, groupId);
    }

    @Override
    public void onCancel() {

    }

    public final Britetro_RoomSettingsActivity activity;

    public final ArgDevice device;

    public final String roomId;

    public final String groupId;

    /**
     * The two strings are stored as roomId then groupId, in that order. Passing them swapped here
     * would pass them swapped to showDeleteDeviceDialog.
     */
    public DeviceActionCallback(Britetro_RoomSettingsActivity roomSettingsActivity,
                                ArgDevice argDevice, String str, String str2) {
        this.activity = roomSettingsActivity;
        this.device = argDevice;
        this.roomId = str;
        this.groupId = str2;
    }
}
