/*
 * Runs the same selection pass as batch removal, but for removal from the group and without the
 * prohibited-type check. If any selected device is an offline mesh device, it shows a warning
 * dialog; otherwise a non-empty selection gets a plain confirm dialog, and an empty one gets
 * nothing. Each dialog's listener keeps the selected list. RemoveFromGroupConfirmListener matches
 * continue_remove_from_group and RemoveGroupConfirmListener matches common_action_confirm, the
 * strings passed as each dialog's second argument.
 */
package app.britetro.home.room.group;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

import android.view.View;

import app.multitype.ItemTyped;

import java.util.ArrayList;
import java.util.List;

/// 从群组移除设备
public final class BatchRemoveFromGroupClickListener implements View.OnClickListener {
    public final RoomGroupDetailDialog presenter;

    public BatchRemoveFromGroupClickListener(RoomGroupDetailDialog popupView) {
        presenter = popupView;
    }

    @Override
    public final void onClick(View v) {

        List<Britetro_HomeDeviceModel> modelList = presenter.deviceAdapter.getData();
        List<Britetro_HomeDeviceModel> selectDeviceList = new ArrayList<>();
        // Set by any selected device that is both offline and a mesh device; once true it stays
        // true for the rest of the loop.
        boolean b = false;
        for (ItemTyped object : modelList) {
            if (object instanceof Britetro_HomeDeviceModel) {
                Britetro_HomeDeviceModel item = (Britetro_HomeDeviceModel) object;
                if (item.getCheckStats() == 2) {
                    selectDeviceList.add(item);
                    if (!item.isOnline() && item.isMeshDevice()) {
                        b = true;
                    }
                }
            }
        }

        // The offline warning wins; b being true already implies a non-empty list, since only
        // selected devices can set it.
        if (b) {
            CommonDialog dialog = new CommonDialog<>(
                    presenter.getContext().getString(R.string.remove_from_gorup),
                    presenter.getContext().getString(R.string.continue_remove_from_group),
                    1,
                    presenter.getContext(),
                    new RemoveFromGroupConfirmListener(presenter, selectDeviceList));
            dialog.viewCreatedListener = new RemoveGroupTipCallback(presenter, dialog);
            dialog.show(presenter.activity.getSupportFragmentManager(), "dialogOffLineTip");

        } else if (!selectDeviceList.isEmpty()) {
            CommonDialog dialog = new CommonDialog<>(
                    "",
                    presenter.getContext().getString(R.string.common_action_confirm),
                    1,
                    presenter.getContext(),
                    new RemoveGroupConfirmListener(presenter, selectDeviceList));
            dialog.viewCreatedListener = new RemoveFromGroupConfirmCallback(presenter, dialog);
            dialog.show(presenter.activity.getSupportFragmentManager(), "dialogRemoveDeviceConfirm");
        }
    }
}
