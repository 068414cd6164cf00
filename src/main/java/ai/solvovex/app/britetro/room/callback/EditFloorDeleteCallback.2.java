package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;
import ai.solvovex.app.britetro.data.model.Britetro_SimpleRoomModel;
import ai.solvovex.app.britetro.room.EditFloorViewModel;
import ai.solvovex.app.mvvm.result.Result;
import app.mvvm.result.SimpleResultCallback;

public class EditFloorDeleteCallback implements SimpleResultCallback<Britetro_ActionResultModel> {
    public final EditFloorViewModel viewModel;
    public final Britetro_SimpleRoomModel model;

    public EditFloorDeleteCallback(EditFloorViewModel viewModel, Britetro_SimpleRoomModel model) {
        this.viewModel = viewModel;
        this.model = model;
    }

    @Override
    public void onFailure(int code, String msg) {
        // Code and message reach observers unchanged.
        viewModel.roomResult.postValue(Result.failure(code, msg));
    }

    @Override
    public void onSuccess(Britetro_ActionResultModel result) {
        // Success posts the deleted room model rather than the server's result, so observers learn
        // which room was removed.
        viewModel.roomResult.postValue(Result.success(model));
    }
}
