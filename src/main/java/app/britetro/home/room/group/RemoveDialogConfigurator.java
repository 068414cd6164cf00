/*
 * Fills in the removal confirmation dialog once its view exists. It sets the confirm label to
 * continue_remove in red (#FF5042) and shows the offline-device removal tip. RemoveConfirmListener
 * matches that same string, so the two must stay in step.
 */
package app.britetro.home.room.group;

import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

import android.graphics.Color;

public class RemoveDialogConfigurator implements CommonDialog.ViewCreatedListener {
    public final RoomGroupDetailDialog dialog;
    public final CommonDialog confirmDialog;

    public RemoveDialogConfigurator(RoomGroupDetailDialog dialog, CommonDialog confirmDialog) {
        this.dialog = dialog;
        this.confirmDialog = confirmDialog;
    }

    @Override
    public void onViewCreated() {
        confirmDialog.setConfirmText(R.string.continue_remove);
        confirmDialog.setConfirmTextColor(Color.parseColor("#FF5042"));
        confirmDialog.setContentText(this.dialog.getContext().getString(R.string.off_line_device_remove_tip));
    }
}
