/*
 * Forwards an invitation result to Britetro_InvitedMemberViewModel as a Result2 on resultLiveData,
 * either a failure carrying the code and message or a success carrying the returned model.
 */
package app.britetro.family.callback;

import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;
import ai.solvovex.app.britetro.family.Britetro_InvitedMemberViewModel;
import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

public class InvitedMemberCallback implements SimpleResultCallback {

	public final Britetro_InvitedMemberViewModel viewModel;

	public InvitedMemberCallback(Britetro_InvitedMemberViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public void onFailure(int errorCode, String errorMsg) {
		// postValue may be called from a background thread. LiveData delivers the value on the
		// main thread, and if several values are posted before delivery, only the last one
		// arrives.
		viewModel.resultLiveData.postValue(Result2.failure(errorCode, errorMsg));
	}

	@Override
	public void onSuccess(Object data) {
		final Britetro_ActionResultModel body = ((Britetro_ActionResultModel) data);
		// A null body is still posted as a success.
		viewModel.resultLiveData.postValue(Result2.success(body));
	}

}
