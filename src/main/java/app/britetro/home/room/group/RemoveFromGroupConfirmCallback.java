/*
 * Fills in a CommonDialog's content once its view exists: the
 * confirm_remove_selected_device_from_group text resolved through the detail dialog's context, the
 * common_action_confirm label tinted with colorAccent, and a hidden title.
 */
package app.britetro.home.room.group;

import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

import android.view.View;

public class RemoveFromGroupConfirmCallback implements CommonDialog.ViewCreatedListener {
    public final RoomGroupDetailDialog detailDialog;
    public final CommonDialog dialog;

    public RemoveFromGroupConfirmCallback(RoomGroupDetailDialog detailDialog, CommonDialog commonDialog) {
        this.detailDialog = detailDialog;
        this.dialog = commonDialog;
    }

    @Override
    public void onViewCreated() {
        dialog.setContentText(detailDialog.getContext().getString(R.string.confirm_remove_selected_device_from_group));
        dialog.setConfirmText(R.string.common_action_confirm);
        dialog.setConfirmTextColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.colorAccent));
        dialog.setTitleVisibility(View.GONE);
    }
}
