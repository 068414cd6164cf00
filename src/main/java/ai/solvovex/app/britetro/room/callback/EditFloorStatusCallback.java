/*
 * Relays the result of a floor delete request into floorDeleteResult, as a Result2 failure with
 * code and message or a success with the returned data.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.room.EditFloorViewModel;
import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

public class EditFloorStatusCallback implements SimpleResultCallback<Object> {
    public final EditFloorViewModel viewModel;

    public EditFloorStatusCallback(EditFloorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        // postValue accepts calls from any thread. If two posts arrive before the main thread
        // runs, the observer sees only the later one.
        viewModel.floorDeleteResult.postValue(Result2.failure(errorCode, errorMsg));
    }

    @Override
    public void onSuccess(Object data) {
        viewModel.floorDeleteResult.postValue(Result2.success(data));
    }
}
