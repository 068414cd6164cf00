/*
 * Handles the result of a room removal from the management screen. Start shows a loading dialog,
 * and every outcome closes it and shows a toast. A failure fetches the rooms again. A success sets
 * dataChanged, leaves edit mode, refreshes the toolbar and reloads the rooms, rather than removing
 * a row locally.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;
import ai.solvovex.app.britetro.room.Britetro_RoomManageActivity;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;
import app.mvvm.result.ResultListenerAdapter;

public class RoomManageRemoveCallback extends ResultListenerAdapter {
    public final Britetro_RoomManageActivity activity;

    public RoomManageRemoveCallback(Britetro_RoomManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showLoadingDialog(true);
    }

    @Override
    public void onError(Throwable error) {
        // Unlike onFailure, a thrown error does not refetch the rooms, so the list stays as
        // currently shown.
        activity.dismissLoadingDialog();
        ToastUtil.showShortToast(R.string.common_action_result_failure);
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        activity.dismissLoadingDialog();
        // Refetching after a failure makes the list reload rather than stay in its edited state.
        activity.fetchRooms();
        ToastUtil.showShortToast(R.string.common_action_result_failure);
    }

    @Override
    public void onSuccess(Object data) {
        // data must be a Britetro_ActionResultModel. The cast runs before any state changes.
        Britetro_ActionResultModel result = (Britetro_ActionResultModel) data;
        activity.dataChanged = true;
        // editMode is cleared before refreshToolbar runs, so the toolbar sees the reset flag.
        activity.adapter.editMode = false;
        Britetro_RoomManageActivity.refreshToolbar(activity);
        activity.fetchRooms();
        activity.dismissLoadingDialog();
        ToastUtil.showShortToast(R.string.common_action_result_success);
    }
}
