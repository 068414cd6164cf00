/*
 * Forwards each observed Result2 to a new IntelligentSceneCallback bound to the fragment, and lets
 * Result2.dispatch choose between success and failure handling.
 */
package app.britetro.main.ui.intelligent.callback;

import ai.solvovex.app.britetro.main.ui.intelligent.Britetro_IntelligentFragment;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

public final class IntelligentListObserver implements Observer<Result2> {
    public final Britetro_IntelligentFragment fragment;

    public IntelligentListObserver(Britetro_IntelligentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Result2 result) {
        // A fresh callback is made per change. A null result throws here.
        result.dispatch(new IntelligentSceneCallback(fragment));
    }
}
