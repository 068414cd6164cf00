/*
 * Publishes a fetched floor list to the view model's floor LiveData. Failures do nothing, so the
 * last posted list stays in place.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;

import app.mvvm.result.SimpleResultCallback;

import java.util.List;

public class HomeSource implements SimpleResultCallback {
    public final Britetro_HomeViewModel viewModel;

    public HomeSource(Britetro_HomeViewModel britetro_HomeViewModel) {
        this.viewModel = britetro_HomeViewModel;
    }

    @Override
    public void onSuccess(Object obj) {
        List list = (List) obj;
        // There is no null check, so a null result is posted as null.
        this.viewModel.floorListLiveData.postValue(list);
    }

    @Override
    public void onFailure(int i, String str) {
    }
}
