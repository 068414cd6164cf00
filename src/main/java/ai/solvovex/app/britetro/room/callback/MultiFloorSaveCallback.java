/*
 * Handles a save on the multi-floor screen. A loading dialog shows on start and is dismissed on
 * every outcome. Only success sets dataChanged and reloads rooms through the view model; error and
 * failure show nothing more.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.room.Britetro_MultiFloorActivity;

import app.mvvm.result.ResultListenerAdapter;

public class MultiFloorSaveCallback extends ResultListenerAdapter<Object> {
    public final Britetro_MultiFloorActivity activity;

    public MultiFloorSaveCallback(Britetro_MultiFloorActivity activity) {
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
    }

    @Override
    public void onSuccess(Object obj) {
        this.activity.dataChanged = true;
        this.activity.dismissLoadingDialog();
        this.activity.viewModel.loadRooms(this.activity.houseId, false, this.activity.isSelfOwner);
    }
}
