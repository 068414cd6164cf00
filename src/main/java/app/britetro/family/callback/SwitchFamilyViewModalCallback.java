/*
 * Passes a family-list request's outcome to Britetro_SwitchFamilyViewModal by posting a Result2 to
 * operationState, either a failure with the code and message or a success wrapping the list.
 */
package app.britetro.family.callback;

import ai.solvovex.app.britetro.data.model.Britetro_SimpleFamilyModel;
import ai.solvovex.app.britetro.family.Britetro_SwitchFamilyViewModal;
import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

import java.util.List;

public class SwitchFamilyViewModalCallback implements SimpleResultCallback {

	public final Britetro_SwitchFamilyViewModal viewModal;

	public SwitchFamilyViewModalCallback(Britetro_SwitchFamilyViewModal viewModal) {
		this.viewModal = viewModal;
	}

	@Override
	public void onFailure(int errorCode, String errorMsg) {
		Result2 failResult = Result2.failure(errorCode, errorMsg);
		// postValue delivers the value on the main thread, so this may run from a background
		// thread.
		viewModal.operationState.postValue(failResult);
	}

	@Override
	public void onSuccess(Object data) {
        List<Britetro_SimpleFamilyModel> mockData = (List<Britetro_SimpleFamilyModel>) data;
		// The list is wrapped as it arrives, so a null or empty list is still posted as a success.
		Result2 successResult = Result2.success(mockData);
		viewModal.operationState.postValue(successResult);
	}
}
