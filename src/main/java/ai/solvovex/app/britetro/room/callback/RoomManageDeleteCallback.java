/*
 * Handles the result of deleting a room from the management list. A loading dialog is shown at the
 * start and closed on every outcome. Errors and failures show a toast instead of changing the
 * list, and one failure code gets its own message.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;
import ai.solvovex.app.britetro.room.Britetro_RoomManageActivity;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;
import app.mvvm.result.ResultListenerAdapter;

/**
 * On success, removes the adapter row at deletePosition and marks the data changed.
 */
public class RoomManageDeleteCallback extends ResultListenerAdapter {
    public final Britetro_RoomManageActivity activity;

    public RoomManageDeleteCallback(Britetro_RoomManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showLoadingDialog(true);
    }

    @Override
    public void onError(Throwable error) {
        activity.dismissLoadingDialog();
        // Thrown errors always show the generic failure toast.
        ToastUtil.showShortToast(R.string.common_action_result_failure);
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        activity.dismissLoadingDialog();
        // Error code 16031 shows remove_has_device_room. Every other code shows the generic
        // failure message.
        if (errorCode == 16031) {
            ToastUtil.showShortToast(R.string.remove_has_device_room);
        } else {
            ToastUtil.showShortToast(R.string.common_action_result_failure);
        }
    }

    @Override
    public void onSuccess(Object data) {
        // data must be a Britetro_ActionResultModel. The cast runs before the row is removed, so a
        // wrong type leaves the list unchanged.
        Britetro_ActionResultModel result = (Britetro_ActionResultModel) data;
        // deletePosition must still point at the deleted room when this runs.
        activity.adapter.removeItem(activity.deletePosition);
        // Records that the room list was changed on this screen.
        activity.dataChanged = true;
        activity.dismissLoadingDialog();
        // The toolbar is updated after the row is removed, so it reflects the shorter list.
        Britetro_RoomManageActivity.updateToolbarOption(activity);
    }
}
