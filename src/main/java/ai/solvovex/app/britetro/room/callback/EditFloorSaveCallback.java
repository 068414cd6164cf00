/*
 * Handles saving on the edit floor screen. ViewModelCallback wraps the SDK outcome as a Result2
 * failure or success and posts it to the view model's actionResult. The outer callback shows a
 * loading dialog on start. On failure it toasts the server message; on success it returns
 * RESULT_OK and closes the activity.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.room.EditFloorActivity;
import ai.solvovex.app.britetro.utils.ToastUtil;

import app.mvvm.result.ResultListenerAdapter;
import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;
import ai.solvovex.app.britetro.room.EditFloorViewModel;
import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

public class EditFloorSaveCallback extends ResultListenerAdapter<Object> {
    public final EditFloorActivity owner;

    public EditFloorSaveCallback(EditFloorActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
        owner.showLoadingDialog(true);
    }

    @Override
    public void onFailure(int code, String message) {
        ToastUtil.showCustomToast(message, 0);
        owner.dismissLoadingDialog();
    }

    @Override
    public void onSuccess(Object data) {
        // -1 is Activity.RESULT_OK, which tells the screen that started this one for a result that
        // the save succeeded.
        owner.setResult(-1);
        owner.finish();
        owner.dismissLoadingDialog();
    }

    public static class ViewModelCallback implements SimpleResultCallback<Britetro_ActionResultModel> {
        public final EditFloorViewModel viewModel;
        public ViewModelCallback(EditFloorViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public void onFailure(int code, String msg) {
            viewModel.actionResult.postValue(Result2.failure(code, msg));
        }

        @Override
        public void onSuccess(Britetro_ActionResultModel result) {
            viewModel.actionResult.postValue(Result2.success(result));
        }

    }
}
