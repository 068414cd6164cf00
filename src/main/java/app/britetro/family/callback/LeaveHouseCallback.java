/*
 * Reports the outcome of leaving a house to Britetro_FamilyMemberViewModal by posting a Result2 to
 * resultLiveData. A failure carries the code and message and is also logged.
 */
package app.britetro.family.callback;

import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;
import ai.solvovex.app.britetro.family.Britetro_FamilyMemberViewModal;
import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

import android.util.Log;

public class LeaveHouseCallback implements SimpleResultCallback {

	public final Britetro_FamilyMemberViewModal viewModel;

	public LeaveHouseCallback(Britetro_FamilyMemberViewModal viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public void onFailure(int errorCode, String errorMsg) {
		// The failure keeps the server's errorCode and errorMsg unchanged, so the screen can
		// choose its message from them.
		viewModel.resultLiveData.postValue(Result2.failure(errorCode, errorMsg));
		// Logged after posting, with the view model's class name as the tag.
		Log.d("Britetro_FamilyMemberViewModal", "leaveHouse onFailure errorCode=" + errorCode + ", errorMsg=" + errorMsg);
	}

	@Override
	public void onSuccess(Object data) {
        // Any type other than Britetro_ActionResultModel throws ClassCastException here. Null is
        // wrapped as a success.
        Britetro_ActionResultModel body = ((Britetro_ActionResultModel) data);
		viewModel.resultLiveData.postValue(Result2.success(body));
	}
}
