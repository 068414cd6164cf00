/*
 * Handles the result of an action on a multi-floor row. A loading dialog shows on start, and error
 * or failure shows a failure toast. On success, the row at the activity's clickedPosition is
 * removed and dataChanged is set.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;
import ai.solvovex.app.britetro.room.Britetro_MultiFloorActivity;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import app.mvvm.result.ResultListenerAdapter;

public class MultiFloorActionCallback extends ResultListenerAdapter {
    public final Britetro_MultiFloorActivity activity;

    public MultiFloorActionCallback(Britetro_MultiFloorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        this.activity.showLoadingDialog(true);
    }

    @Override
    public void onError(Throwable throwable) {
        this.activity.dismissLoadingDialog();
        ToastUtil.showShortToast(R.string.common_action_result_failure);
    }

    @Override
    public void onFailure(int i, String s) {
        this.activity.dismissLoadingDialog();
        // Code 16031 gets the remove_has_device_room text; every other code gets the generic
        // failure text.
        if (i == 16031) {
            ToastUtil.showShortToast(R.string.remove_has_device_room);
        } else {
            ToastUtil.showShortToast(R.string.common_action_result_failure);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        Britetro_ActionResultModel actionResultModel = (Britetro_ActionResultModel) obj;
        // Removal uses the position stored at click time, so the rows must not shift before this
        // result arrives.
        this.activity.floorAdapter.removeAt(this.activity.clickedPosition);
        this.activity.dataChanged = true;
        this.activity.dismissLoadingDialog();
    }
}
