/*
 * Fills in a CommonDialog once its view exists with the continue_remove_from_group confirm label
 * in colorAccent and the off_line_device_remove_from_group_tip message. Unlike the two confirm
 * callbacks, it does not change the title's visibility.
 */
package app.britetro.home.room.group;

import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

public class RemoveGroupTipCallback implements CommonDialog.ViewCreatedListener {

    public final RoomGroupDetailDialog detailDialog;
    public final CommonDialog dialog;

    public RemoveGroupTipCallback(RoomGroupDetailDialog detailDialog, CommonDialog dialog) {
        this.detailDialog = detailDialog;
        this.dialog = dialog;
    }

    @Override
    public void onViewCreated() {
        this.dialog.setConfirmText(R.string.continue_remove_from_group);
        this.dialog.setConfirmTextColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.colorAccent));
        this.dialog.setContentText(this.detailDialog.getContext().getString(R.string.off_line_device_remove_from_group_tip));
    }
}
