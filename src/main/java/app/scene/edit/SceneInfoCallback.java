/*
 * Delivers a fetched scene's base info to the view model's sceneInfo live data. A failure is only
 * logged, so observers receive nothing on error.
 */
package app.scene.edit;

import ai.solvovex.app.britetro.scene.edit.Britetro_SceneEditViewModel;

import android.util.Log;

import com.dorrovo.argracesdk.scene.entity.ArgSceneBaseInfo;

import app.mvvm.result.SimpleResultCallback;

public class SceneInfoCallback implements SimpleResultCallback {
    public final Britetro_SceneEditViewModel viewModel;

    public SceneInfoCallback(Britetro_SceneEditViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(int code, String msg) {
        Log.e("==", msg);
    }

    @Override
    public void onSuccess(Object param) {
        // The result must be an ArgSceneBaseInfo, or this cast throws.
        ArgSceneBaseInfo info = (ArgSceneBaseInfo) param;
        this.viewModel.sceneInfo.postValue(info);
    }
}
