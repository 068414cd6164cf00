/*
 * Confirms removal from a group. When the result equals getString(common_action_confirm), the
 * stored devices go to prepareDeviceIds, and unlike the offline path no loading dialog is shown
 * first.
 */
package app.britetro.home.room.group;

import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

import java.util.List;

/// 从群组移除确定回调
public final class RemoveGroupConfirmListener implements CommonDialog.ResultCallback {
    public final RoomGroupDetailDialog presenter;
    public final List devices;

    public RemoveGroupConfirmListener(RoomGroupDetailDialog obj, List list) {
        presenter = obj;
        devices = list;
    }

    @Override
    public final void onResult(Object obj) {
        if (presenter.getContext().getString(R.string.common_action_confirm).equals(obj)) {
            presenter.prepareDeviceIds(devices);
        }
    }
}
