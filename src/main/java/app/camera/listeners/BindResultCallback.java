/*
 * Reports a failed bind request to the view model by posting a failure result to stringResult,
 * carrying the server's code and message. The success path only casts its value to the action
 * result model.
 */
package app.camera.listeners;

import ai.solvovex.app.britetro.configuration.camera.Britetro_CameraConnViewModel;
import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;

import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

public class BindResultCallback implements SimpleResultCallback {
    public final Britetro_CameraConnViewModel viewModel;

    public BindResultCallback(Britetro_CameraConnViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(int code, String message) {
        this.viewModel.stringResult.postValue(Result2.failure(code, message));
    }

    @Override
    public void onSuccess(Object result) {
        Britetro_ActionResultModel actionResultModel = ((Britetro_ActionResultModel) result);
    }
}
