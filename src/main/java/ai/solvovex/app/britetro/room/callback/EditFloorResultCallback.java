/*
 * Relays the result of a floor rename into the view model's floorNameResult LiveData, as a Result2
 * failure carrying the code and message, or as a success carrying the returned data.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.room.EditFloorViewModel;
import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

public class EditFloorResultCallback implements SimpleResultCallback<Object> {
    public final EditFloorViewModel viewModel;

    public EditFloorResultCallback(EditFloorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        // postValue lets this callback run on any thread. The observer receives the value later on
        // the main thread.
        viewModel.floorNameResult.postValue(Result2.failure(errorCode, errorMsg));
    }

    @Override
    public void onSuccess(Object data) {
        viewModel.floorNameResult.postValue(Result2.success(data));
    }
}
