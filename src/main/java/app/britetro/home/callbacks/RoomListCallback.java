/*
 * Passes a scene list result to the view model: success forwards the list to updateScenes, while
 * failure posts an empty list to sceneListLiveData so observers clear any shown scenes.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;

import app.mvvm.result.SimpleResultCallback;

import java.util.Collections;
import java.util.List;

public class RoomListCallback implements SimpleResultCallback {
    public final Britetro_HomeViewModel viewModel;

    public RoomListCallback(Britetro_HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(int code, String msg) {
        viewModel.sceneListLiveData.postValue(Collections.emptyList());
    }

    @Override
    public void onSuccess(Object data) {
        viewModel.updateScenes((List) data);
    }
}
