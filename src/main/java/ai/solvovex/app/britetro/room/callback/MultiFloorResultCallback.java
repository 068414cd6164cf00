/*
 * Reports an operation's outcome on the multi-floor screen with a loading dialog and toasts.
 * Failure also calls loadRooms with the activity's houseId and isSelfOwner. Success sets
 * dataChanged and shows a success toast, but leaves the adapter's rows as they are.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;
import ai.solvovex.app.britetro.room.Britetro_MultiFloorActivity;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import app.mvvm.result.ResultListenerAdapter;

import java.util.Objects;

public class MultiFloorResultCallback extends ResultListenerAdapter {
    public final Britetro_MultiFloorActivity activity;

    public MultiFloorResultCallback(Britetro_MultiFloorActivity activity) {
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
        this.activity.viewModel.loadRooms(this.activity.houseId, false, this.activity.isSelfOwner);
        ToastUtil.showShortToast(R.string.common_action_result_failure);
    }

    @Override
    public void onSuccess(Object obj) {
        // A success value that is not a Britetro_ActionResultModel throws ClassCastException here,
        // although the value is not read afterwards.
        Britetro_ActionResultModel actionResultModel = (Britetro_ActionResultModel) obj;
        this.activity.dataChanged = true;
        // Only checks that the adapter exists; no row is changed.
        Objects.requireNonNull(this.activity.floorAdapter);
        this.activity.dismissLoadingDialog();
        ToastUtil.showShortToast(R.string.common_action_result_success);
    }
}
