/*
 * Collects every device in the dialog's adapter whose check state is 2, then takes one of three
 * outcomes. If any collected device is of a batch-prohibited type, it shows a toast and stops.
 * Otherwise, if any is an offline mesh device, it shows a warning dialog; if not, it shows a plain
 * confirm dialog. Nothing happens when no device has state 2. The collected list is handed to the
 * confirm listener of whichever dialog is shown, and that listener later performs the removal.
 */
package app.britetro.home.room.group;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

import android.view.View;
import android.widget.Toast;

import app.multitype.ItemTyped;

import java.util.ArrayList;
import java.util.List;

/// 处理删除设备
public final class BatchRemoveClickListener implements View.OnClickListener {
    public final RoomGroupDetailDialog presenter;

    public BatchRemoveClickListener(RoomGroupDetailDialog popupView) {
        presenter = popupView;
    }

    @Override
    public final void onClick(View v) {
        List<Britetro_HomeDeviceModel> modelList = presenter.deviceAdapter.getData();
        List<Britetro_HomeDeviceModel> selectDeviceList = new ArrayList<>();
        // Both flags are only ever set to true, never cleared, so the loop keeps scanning after
        // one trips and every state-2 device still reaches selectDeviceList.
        boolean hasProhibitDeice = false;
        boolean b = false;
        // Entries that are not Britetro_HomeDeviceModel are skipped by the instanceof check.
        for (ItemTyped object : modelList) {
            if (object instanceof Britetro_HomeDeviceModel) {
                Britetro_HomeDeviceModel item = (Britetro_HomeDeviceModel) object;
                if (item.getCheckStats() == 2) {
                    selectDeviceList.add(item);
                    // 这些类型的设备不支持批量删除
                    if ("30".equals(item.getModelTypeId())||"31".equals(item.getModelTypeId())) {
                        hasProhibitDeice = true;
                    }
                    if (!item.isOnline() && item.isMeshDevice()) {
                        b = true;
                    }
                }
            }
        }

        // Checked before b, so a selection holding both a prohibited type and an offline mesh
        // device gets only the toast and no dialog.
        if (hasProhibitDeice) {
            ToastUtil.showCustomToast(presenter.getContext().getString(R.string.have_prohibit_batch_deice), Toast.LENGTH_SHORT);
            return;
        }
        if (b) {
            final CommonDialog dialog = new CommonDialog<>(
                    presenter.getContext().getString(R.string.device_remove),
                    presenter.getContext().getString(R.string.continue_remove),
                    1,
                    presenter.getContext(),
                    new RemoveConfirmListener(presenter, selectDeviceList));
            // Assigned before show(), so the configurator is attached before the dialog is
            // displayed.
            dialog.viewCreatedListener = new RemoveDialogConfigurator(presenter, dialog);
            dialog.show(presenter.activity.getSupportFragmentManager(), "dialogOffLineTip");

        } else if (!selectDeviceList.isEmpty()) {
            // RemoveDevicesConfirmListener acts only when the dialog result equals
            // getString(common_action_remove), the same string passed here as the second argument;
            // keep the two in step.
            CommonDialog dialog = new CommonDialog<>(
                    "",
                    presenter.getContext().getString(R.string.common_action_remove),
                    1,
                    presenter.getContext(),
                    new RemoveDevicesConfirmListener(presenter, selectDeviceList));
            dialog.viewCreatedListener = new RemoveDeviceConfirmCallback(presenter, dialog);
            dialog.show(presenter.activity.getSupportFragmentManager(), "dialogRemoveDeviceConfirm");
        }
    }
}
