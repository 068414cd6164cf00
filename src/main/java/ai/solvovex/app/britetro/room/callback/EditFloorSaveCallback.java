package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.room.EditFloorActivity;
import ai.solvovex.app.britetro.utils.ToastUtil;

import app.mvvm.result.ResultListenerAdapter;

/**
 * Save result for the floor edit screen.
 */
public class EditFloorSaveCallback extends ResultListenerAdapter<Object> {
    public final EditFloorActivity.SaveOwner owner;

    public EditFloorSaveCallback(EditFloorActivity.SaveOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
        owner.activity.showLoadingDialog(true);
    }

    @Override
    public void onFailure(int code, String message) {
        ToastUtil.showCustomToast(message, 0);
        owner.activity.dismissLoadingDialog();
    }

    @Override
    public void onSuccess(Object data) {
        // RESULT_OK (-1) is set before finish so the caller receives it; the dialog is dismissed
        // afterwards.
        owner.activity.setResult(-1);
        owner.activity.finish();
        owner.activity.dismissLoadingDialog();
    }
}
