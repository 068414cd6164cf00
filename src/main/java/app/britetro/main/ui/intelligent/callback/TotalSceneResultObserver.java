/*
 * Dispatches each auto scene list result emitted by LiveData to a new TotalSceneListCallback. That
 * callback fills the adapter on success and calls checkRefreshFinished either way.
 */
package app.britetro.main.ui.intelligent.callback;

import ai.solvovex.app.britetro.main.ui.intelligent.Britetro_TotalIntelligentFragment;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

import java.util.Objects;

public final class TotalSceneResultObserver implements Observer {
    public final Britetro_TotalIntelligentFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        Result2 result = (Result2) obj;
        Objects.requireNonNull(fragment);
        result.dispatch(new TotalSceneListCallback(fragment));
    }
    public TotalSceneResultObserver(Britetro_TotalIntelligentFragment homeFragment) {
        this.fragment = homeFragment;
    }
}
