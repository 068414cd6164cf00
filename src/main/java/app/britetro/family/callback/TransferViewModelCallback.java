/*
 * Forwards a transfer call's outcome to the view model's transferLiveData, wrapping either the
 * data or the code and message in a Result2.
 */
package app.britetro.family.callback;

import ai.solvovex.app.britetro.family.Britetro_FamilyTransferViewModal;

import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

public class TransferViewModelCallback implements SimpleResultCallback<Object> {
    public final Britetro_FamilyTransferViewModal viewModel;

    public TransferViewModelCallback(Britetro_FamilyTransferViewModal viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(int code, String message) {
        // postValue lets these callbacks run on any thread, and observers receive the value on the
        // main thread.
        viewModel.transferLiveData.postValue(Result2.failure(code, message));
    }

    @Override
    public void onSuccess(Object data) {
        viewModel.transferLiveData.postValue(Result2.success(data));
    }
}
