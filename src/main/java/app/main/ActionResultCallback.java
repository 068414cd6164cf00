/*
 * Forwards the outcome of an action request into the view model's action-result live data.
 * Failures keep their code and message, and successes carry the result model.
 */
package app.main;

import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;
import ai.solvovex.app.britetro.main.MainViewModal;

import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

public class ActionResultCallback implements SimpleResultCallback {
    public final MainViewModal viewModel;

    public ActionResultCallback(MainViewModal viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(int code, String msg) {
        viewModel.actionResultLiveData.postValue(Result2.failure(code, msg));
    }

    @Override
    public void onSuccess(Object data) {
        // The cast assumes the success payload is an action-result model. Any other type throws
        // ClassCastException here.
        Britetro_ActionResultModel actionResultModel = (Britetro_ActionResultModel) data;
        viewModel.actionResultLiveData.postValue(Result2.success(actionResultModel));
    }
}
