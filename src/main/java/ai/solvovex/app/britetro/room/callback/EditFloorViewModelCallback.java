/*
 * Forwards the result of a floor save into the view model's floorSaveResult LiveData: failures
 * carry their code and message, and successes carry the raw result. Both paths use postValue, so
 * they can run on a background thread.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.room.EditFloorViewModel;
import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

public class EditFloorViewModelCallback implements SimpleResultCallback<Object> {
    public final EditFloorViewModel viewModel;
    public EditFloorViewModelCallback(EditFloorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(int code, String msg) {
        viewModel.floorSaveResult.postValue(Result2.failure(code, msg));
    }

    @Override
    public void onSuccess(Object result) {
        viewModel.floorSaveResult.postValue(Result2.success(result));
    }

}
