/*
 * Sets up the dialog that warns some devices have no room set, with skip as the close action and
 * continue as the confirm action.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_MeshDeviceListSelectFragment;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

import android.view.View;

/**
 * 选择房间弹框回调
 */
public class UnsetRoomDialogConfigurer implements CommonDialog.ViewCreatedListener {

    public final Britetro_MeshDeviceListSelectFragment meshFragment;
    public final CommonDialog dialog;

    public UnsetRoomDialogConfigurer(Britetro_MeshDeviceListSelectFragment meshDeviceListSelectFragment, CommonDialog dialog) {
        this.meshFragment = meshDeviceListSelectFragment;
        this.dialog = dialog;
    }
    @Override
    public void onViewCreated() {
        // 设置内容、确定文案和关闭文案
        dialog.setContentText(meshFragment.getString(R.string.have_device_un_set_room_tips));
        dialog.setCloseText(R.string.action_skip);
        dialog.setConfirmText(R.string.action_continue);
        dialog.setConfirmTextColor(meshFragment.getColorCompat(R.color.color_FF00B6BD));
        dialog.sendResultOnClose = true;
        // 设置背景点击无效
        dialog.setCancelable(false);
        // The title is hidden, leaving the content text as the only message. The
        // setCancelable(false) call above stops back presses and outside taps from dismissing the
        // dialog.
        dialog.setTitleVisibility(View.GONE);
    }
}
