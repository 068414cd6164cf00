/*
 * Handles taps on the available-devices list in room settings. It records the position on the
 * activity and then reads the device at that position. A device with no room, or a room id of 99
 * or 0, is added to this room at once. A device already in another room first needs confirmation
 * in a CommonDialog, whose callback performs the add and whose view listener sets the dialog's
 * text.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.room.Britetro_RoomSettingsActivity;
import ai.solvovex.app.britetro.room.Britetro_RoomSettingsDevicesAdapter;
import ai.solvovex.app.britetro.widget.CommonDialog;

import android.text.TextUtils;

public final class RoomSettingsDeviceClickListener implements Britetro_RoomSettingsDevicesAdapter.OnItemClickListener {
    public final Britetro_RoomSettingsActivity activity;

    public RoomSettingsDeviceClickListener(Britetro_RoomSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int position) {
        activity.pendingAddCount = position;
        Britetro_HomeDeviceModel device = (Britetro_HomeDeviceModel) activity.availableDevicesAdapter.getItem(position);
        if (device != null) {

            final String fromRoomId = device.getRoomID();
            // Empty, "99" and "0" are all treated as having no room, so no confirmation is asked;
            // TextUtils.isEmpty also returns true for null.
            if(TextUtils.isEmpty(fromRoomId) || TextUtils.equals(fromRoomId, "99") || TextUtils.equals(fromRoomId, "0")) {
                String.valueOf(fromRoomId);
                activity.addDeviceToRoom(device.getDeviceID(), activity.roomId);
            } else {
                CommonDialog dialog = new CommonDialog<>(device, 1, activity, new RoomChangeDialogCallback(activity,fromRoomId));

                dialog.viewCreatedListener = new RoomMoveDialogListener(activity, dialog, device);

                // showNow adds the dialog immediately under the tag "dialogChangeRoom".
                dialog.showNow(activity.getSupportFragmentManager(), "dialogChangeRoom");
            }
        }
    }
}
