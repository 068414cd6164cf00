/*
 * Confirms removal from a group after the offline warning. Only a String result equal to
 * continue_remove_from_group shows the loading dialog and passes the stored devices to
 * prepareDeviceIds; every other result is ignored.
 */
package app.britetro.home.room.group;

import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

import java.util.List;

/// 从群组移除确认回复
public class RemoveFromGroupConfirmListener implements CommonDialog.ResultCallback {


    public final RoomGroupDetailDialog presenter;
    public final List devices;

    public RemoveFromGroupConfirmListener(RoomGroupDetailDialog presenter, List devices) {
        this.presenter = presenter;
        this.devices = devices;
    }

    @Override
    public void onResult(Object data) {
        if (data instanceof String && presenter.getContext().getString(R.string.continue_remove_from_group).equals(data)) {
            presenter.activity.showLoadingDialog(false);
            presenter.prepareDeviceIds(devices);
        }
    }
}
