/*
 * Confirms a batch removal. When the dialog result equals getString(common_action_remove), it
 * shows the loading dialog and passes the stored device list to updateDevices; any other result,
 * including null, does nothing.
 */
package app.britetro.home.room.group;

import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

import java.util.List;

/// 删除设备确认回调
public final class RemoveDevicesConfirmListener implements CommonDialog.ResultCallback {
    public final RoomGroupDetailDialog presenter;
    public final List devices;

    public RemoveDevicesConfirmListener(RoomGroupDetailDialog obj, List list) {
        presenter = obj;
        devices = list;
    }

    @Override
    public final void onResult(Object obj) {
        if (presenter.getContext().getString(R.string.common_action_remove).equals(obj)) {
            presenter.activity.showLoadingDialog(false);
            presenter.updateDevices(devices);
        }
    }
}
