/*
 * Handles the result of a member action on Britetro_FamilyMemberActivity. It shows the loading
 * dialog on start and dismisses it on every outcome. Errors and failures show a short failure
 * toast. Success shows a success toast, closes the remove popup, and ends the activity with
 * RESULT_OK.
 */
package app.britetro.family.callback;

import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;
import ai.solvovex.app.britetro.family.Britetro_FamilyMemberActivity;
import app.mvvm.result.ResultListenerAdapter;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import android.app.Activity;

public class FamilyMemberCallback extends ResultListenerAdapter {
	public final Britetro_FamilyMemberActivity activity;
	
	public FamilyMemberCallback(Britetro_FamilyMemberActivity activity) {
		this.activity = activity;
	}

	
	@Override
	public void onStart() {
		activity.showLoadingDialog(true);
	}

	@Override
	public void onError(Throwable t) {
		activity.dismissLoadingDialog();
		ToastUtil.showShortToast(R.string.common_action_result_failure);
	}

	@Override
	public void onFailure(int errorCode, String errorMsg) {
		activity.dismissLoadingDialog();
		ToastUtil.showShortToast(R.string.common_action_result_failure);
	}

	@Override
	public void onSuccess(Object $data) {
		final Britetro_ActionResultModel data = ((Britetro_ActionResultModel) $data);
		activity.dismissLoadingDialog();
		ToastUtil.showShortToast(R.string.common_action_result_success);
		// removePopup is null when no popup was ever created, so dismiss is only called on an
		// existing one.
		if (activity.removePopup != null) {
			activity.removePopup.dismiss();
		}
		// The result is set before finish so that the calling screen receives RESULT_OK and can
		// react, for example by reloading members.
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
}
