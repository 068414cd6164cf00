/*
 * Fills in a CommonDialog's content once its view exists: the confirm_remove_selected_device text,
 * the common_action_remove confirm label in a fixed colour, and a hidden title. The detail dialog
 * is held only so its context can resolve the string.
 */
package app.britetro.home.room.group;

import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

import android.graphics.Color;
import android.view.View;

public class RemoveDeviceConfirmCallback implements CommonDialog.ViewCreatedListener {
    public final RoomGroupDetailDialog detailDialog;
    public final CommonDialog dialog;

    public RemoveDeviceConfirmCallback(RoomGroupDetailDialog detailDialog, CommonDialog commonDialog) {
        this.detailDialog = detailDialog;
        this.dialog = commonDialog;
    }

    @Override
    public void onViewCreated() {
        dialog.setContentText(detailDialog.getContext().getString(R.string.confirm_remove_selected_device));
        dialog.setConfirmText(R.string.common_action_remove);
        dialog.setConfirmTextColor(Color.parseColor("#FF5042"));
        dialog.setTitleVisibility(View.GONE);
    }
}
