package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;
import ai.solvovex.app.britetro.room.EditFloorViewModel;
import ai.solvovex.app.mvvm.result.Result;
import app.mvvm.result.SimpleResultCallback;

/**
 * Reports save outcomes through actionResult, separate from floorSaveResult and roomResult, so
 * each observer sees only its own operation.
 */
public class EditFloorSaveCallback implements SimpleResultCallback<Britetro_ActionResultModel> {
    public final EditFloorViewModel viewModel;
    public EditFloorSaveCallback(EditFloorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(int code, String msg) {
        viewModel.actionResult.postValue(Result.failure(code, msg));
    }

    @Override
    public void onSuccess(Britetro_ActionResultModel result) {
        viewModel.actionResult.postValue(Result.success(result));
    }

}
