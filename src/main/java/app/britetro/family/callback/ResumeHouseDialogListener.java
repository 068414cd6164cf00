/*
 * Runs when the confirm dialog returns on the reply-delivery screen; the dialog's own value is
 * ignored. It posts a loading state to replyResult, then asks a new ArgDeviceManager to resume the
 * activity's house. The outcome reaches the view model through ReplyDeliveryResultCallback wrapped
 * in ApiCallbacks.ListenerCallback.
 */
package app.britetro.family.callback;

import app.device.api.ApiCallbacks;
import app.device.api.HouseManager;
import ai.solvovex.app.britetro.family.Britetro_FamilyReplyDeliveryActivity;
import ai.solvovex.app.britetro.family.Britetro_FamilyReplyDeliveryViewModal;
import app.mvvm.result.Result2;
import ai.solvovex.app.britetro.widget.CommonDialog;

import com.dorrovo.argracesdk.device.ArgDeviceManager;

import java.util.Objects;

public final class ResumeHouseDialogListener implements CommonDialog.ResultCallback {
	public final Britetro_FamilyReplyDeliveryActivity activity;
    public ResumeHouseDialogListener(Britetro_FamilyReplyDeliveryActivity activity) {
		this.activity = activity;
	}


	@Override
	public final void onResult(Object $data) {
		Britetro_FamilyReplyDeliveryViewModal viewModal = activity.viewModel;
		// The house to resume is the activity's familyId, read at the moment the dialog returns.
		String houseId = activity.familyId;
		// Loading is posted before the request, so observers can show progress while resumeHouse
		// runs.
		viewModal.replyResult.postValue(Result2.loading());
		HouseManager repository = viewModal.repository;
		ReplyDeliveryResultCallback callback = new ReplyDeliveryResultCallback(viewModal);
		// Throws NullPointerException when the repository's sdk is null, before any request is
		// made.
		Objects.requireNonNull(repository.sdk);
		new ArgDeviceManager().resumeHouse(houseId, new ApiCallbacks.ListenerCallback<>(callback));
	}
}
