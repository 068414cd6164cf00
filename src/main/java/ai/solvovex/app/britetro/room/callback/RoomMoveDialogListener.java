/*
 * Sets up the move-device confirmation dialog once its view is created: a bold title appearance,
 * confirm and cancel labels, and a title built from the device's current room name. It is attached
 * as the dialog's viewCreatedListener before the dialog is shown.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.room.Britetro_RoomSettingsActivity;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

public final class RoomMoveDialogListener implements CommonDialog.ViewCreatedListener {
    public final Britetro_RoomSettingsActivity activity;
    public final CommonDialog dialog;
    public final Britetro_HomeDeviceModel device;

    public RoomMoveDialogListener(Britetro_RoomSettingsActivity activity, CommonDialog dialog, Britetro_HomeDeviceModel device) {
        this.activity = activity;
        this.dialog = dialog;
        this.device = device;

    }

    @Override
    public final void onViewCreated() {
        this.dialog.setTitleAppearance(R.style.CommonDialogTitleBoldTextAppearance);
        this.dialog.setConfirmText(R.string.common_action_confirm);
        this.dialog.setCloseText(R.string.common_action_cancel);
        // The format string receives the device's present room name as its single argument.
        this.dialog.setTitleString(String.format(this.activity.getString(R.string.room_settings_label_confirm_move_device), device.getRoomName()));
    }
}
