/*
 * Publishes the loaded list to linkSceneLiveData. A null list and a failed load both post an empty
 * list, so observers never receive null and cannot tell a failure from no items.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;

import app.mvvm.result.SimpleResultCallback;

import java.util.Collections;
import java.util.List;

public class HomeFamilyListCallback implements SimpleResultCallback {
    public final Britetro_HomeViewModel viewModel;

    public HomeFamilyListCallback(Britetro_HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object data) {
        List sceneList = (List) data;
        // Replacing null keeps the posted value non-null for observers.
        if (sceneList == null) sceneList = Collections.emptyList();
        viewModel.linkSceneLiveData.postValue(sceneList);
    }

    @Override
    public void onFailure(int code, String message) {
        viewModel.linkSceneLiveData.postValue(Collections.emptyList());
    }
}
