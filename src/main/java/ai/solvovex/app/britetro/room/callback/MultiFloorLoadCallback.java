/*
 * Shows a loaded room list on the multi-floor screen. A loading dialog shows on start and is
 * dismissed on every outcome. Failure also toasts data_acquisition_failed.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.room.Britetro_MultiFloorActivity;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import app.mvvm.result.ResultListenerAdapter;

import java.util.List;

public class MultiFloorLoadCallback extends ResultListenerAdapter {
    public final Britetro_MultiFloorActivity activity;

    public MultiFloorLoadCallback(Britetro_MultiFloorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        this.activity.showLoadingDialog(true);
    }

    @Override
    public void onError(Throwable throwable) {
        this.activity.dismissLoadingDialog();
    }

    @Override
    public void onFailure(int i, String s) {
        this.activity.dismissLoadingDialog();
        ToastUtil.showShortToast(R.string.data_acquisition_failed);
    }

    @Override
    public void onSuccess(Object obj) {
        List list = (List) obj;
        // setList replaces every row instead of appending, so each load shows exactly the returned
        // list.
        this.activity.floorAdapter.setList(list);
        this.activity.dismissLoadingDialog();
    }
}
