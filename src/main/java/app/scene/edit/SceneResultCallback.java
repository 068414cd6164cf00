/*
 * Wraps a request's outcome in a Result2 and posts it to the view model's updateResult live data.
 * Success carries the returned object; failure carries the code and message unchanged.
 */
package app.scene.edit;

import ai.solvovex.app.britetro.scene.edit.Britetro_SceneEditViewModel;

import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

public class SceneResultCallback implements SimpleResultCallback<Object> {
    public final Britetro_SceneEditViewModel viewModel;

    public SceneResultCallback(Britetro_SceneEditViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(int code, String msg) {
        this.viewModel.updateResult.postValue(Result2.failure(code, msg));
    }

    @Override
    public void onSuccess(Object object) {
        this.viewModel.updateResult.postValue(Result2.success(object));
    }
}
