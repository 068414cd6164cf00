/*
 * Takes the settings screen through one family action result. Start shows the loading dialog.
 * Success dismisses it, shows a success toast, closes deleteDialog if one is held, reports
 * RESULT_OK and finishes the activity. Failure or error only dismisses it and shows a failure
 * toast.
 */
package app.britetro.family.callback;

import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;
import ai.solvovex.app.britetro.family.Britetro_FamilySettingsActivity;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import app.mvvm.result.ResultListenerAdapter;

public class FamilyActionResultCallback extends ResultListenerAdapter {

    public final Britetro_FamilySettingsActivity activity;

    public FamilyActionResultCallback(Britetro_FamilySettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        this.activity.showLoadingDialog(true);
    }

    @Override
    public void onSuccess(Object data) {
        Britetro_ActionResultModel actionResultModel = (Britetro_ActionResultModel) data;
        this.activity.dismissLoadingDialog();
        ToastUtil.showShortToast(R.string.common_action_result_success);
        if (this.activity.deleteDialog != null) {
            this.activity.deleteDialog.dismiss();
        }
        // -1 is Activity.RESULT_OK, returned to the activity that started this screen.
        this.activity.setResult(-1);
        this.activity.finish();
    }

    @Override // app.mvvm.result.ResultListenerAdapter
    public void onFailure(int errorCode, String errorMsg) {
        // Failure and error are handled alike: the code and message are dropped and only the
        // generic failure toast is shown.
        this.activity.dismissLoadingDialog();
        ToastUtil.showShortToast(R.string.common_action_result_failure);
    }

    @Override // app.mvvm.result.ResultListenerAdapter
    public void onError(Throwable e2) {
        this.activity.dismissLoadingDialog();
        ToastUtil.showShortToast(R.string.common_action_result_failure);
    }
}
