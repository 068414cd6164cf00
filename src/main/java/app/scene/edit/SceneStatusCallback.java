/*
 * Wraps a request's outcome in a Result2 and posts it to the view model's deleteResult live data.
 * Success carries the returned object; failure carries its code and message.
 */
package app.scene.edit;

import ai.solvovex.app.britetro.scene.edit.Britetro_SceneEditViewModel;

import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

public class SceneStatusCallback implements SimpleResultCallback<Object> {
    public final Britetro_SceneEditViewModel viewModel;

    public SceneStatusCallback(Britetro_SceneEditViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(int code, String msg) {
        this.viewModel.deleteResult.postValue(Result2.failure(code, msg));
    }

    @Override
    public void onSuccess(Object param) {
        this.viewModel.deleteResult.postValue(Result2.success(param));
    }
}
