/*
 * Handles the result of creating a family on Britetro_NewFamilyActivity. It shows the loading
 * dialog on start and dismisses it on every outcome. Failures show a hint toast, and errorCode
 * 16027 selects the same-name text. Success shows a success toast and closes the screen with
 * RESULT_OK.
 */
package app.britetro.family.callback;

import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;
import ai.solvovex.app.britetro.family.Britetro_NewFamilyActivity;
import app.mvvm.result.ResultListenerAdapter;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import android.app.Activity;

public class NewFamilyCallback extends ResultListenerAdapter {
	public final Britetro_NewFamilyActivity activity;

	public NewFamilyCallback(Britetro_NewFamilyActivity activity) {
		this.activity = activity;
	}

	
	
	@Override
	public void onStart() {
		activity.showLoadingDialog(true);
		
	}

	@Override
	public void onError(Throwable t) {
		activity.dismissLoadingDialog();
		// A thrown error always gets the generic failure hint. No code is available here to pick a
		// specific text.
		ToastUtil.showTypedToast(ToastUtil.ToastType.HINT, activity.getString(R.string.common_action_result_failure));
	}

	
	@Override
	public void onFailure(int errorCode, String errorMsg) {
		activity.dismissLoadingDialog();
		// Only 16027 selects new_family_same_name. Any other code, including 0 or negatives, falls
		// through to the generic failure hint.
		if (errorCode == 16027) {
			ToastUtil.showTypedToast(ToastUtil.ToastType.HINT, activity.getString(R.string.new_family_same_name));		
		} else {
			ToastUtil.showTypedToast(ToastUtil.ToastType.HINT, activity.getString(R.string.common_action_result_failure));
		}
	}

	
	@Override
	public void onSuccess(Object $data) {
		Britetro_ActionResultModel data = ((Britetro_ActionResultModel) $data);
		activity.dismissLoadingDialog();
		ToastUtil.showShortToast(R.string.common_action_result_success);
		// The result is set before finish so that the opener sees RESULT_OK and can refresh its
		// family list.
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
}
