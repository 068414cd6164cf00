/*
 * Hands each scene refresh result emitted by LiveData to a new ManualSceneListBoneCallback built
 * around the manual scene fragment.
 */
package app.britetro.main.ui.intelligent.callback;

import ai.solvovex.app.britetro.main.ui.intelligent.Britetro_ManualIntelligentFragment;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

import java.util.Objects;

public final class ManualSceneRefreshObserver implements Observer {
    public final Britetro_ManualIntelligentFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        Result2 result = (Result2) obj;
        // Throws NullPointerException before dispatch if no fragment was given.
        Objects.requireNonNull(fragment);
        result.dispatch(new ManualSceneListBoneCallback(fragment));
    }
    public ManualSceneRefreshObserver(Britetro_ManualIntelligentFragment homeFragment) {
        this.fragment = homeFragment;
    }
}
