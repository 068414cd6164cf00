/*
 * Passes the outcome of a connect request to the view model's objectResult: a failure carries the
 * code and message, and a success carries the result.
 */
package app.camera.listeners;

import ai.solvovex.app.britetro.configuration.camera.Britetro_CameraConnViewModel;

import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

public class ConnectResultCallback implements SimpleResultCallback<Object> {
    public final Britetro_CameraConnViewModel viewModel;

    public ConnectResultCallback(Britetro_CameraConnViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(int code, String message) {
        this.viewModel.objectResult.postValue(Result2.failure(code, message));
    }

    @Override
    public void onSuccess(Object result) {
        // The result is passed on without a cast, so observers must check its type themselves.
        this.viewModel.objectResult.postValue(Result2.success(result));
    }
}
