/*
 * Passes each scene update result emitted by LiveData to a new TotalSceneItemUpdateListener. That
 * listener redraws the changed row on success, or the whole list with a toast on error or failure.
 */
package app.britetro.main.ui.intelligent.callback;

import ai.solvovex.app.britetro.main.ui.intelligent.Britetro_TotalIntelligentFragment;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

import java.util.Objects;

/**
 * 场景更新LiveData回调
 */
public final class TotalSceneUpdateObserver implements Observer {
    public final Britetro_TotalIntelligentFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        Result2 result = (Result2) obj;
        Objects.requireNonNull(fragment);
        result.dispatch(new TotalSceneItemUpdateListener(fragment));
    }
    public TotalSceneUpdateObserver(Britetro_TotalIntelligentFragment totalSceneItemUpdateListener) {
        this.fragment = totalSceneItemUpdateListener;
    }
}
