package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeV1Fragment;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

import java.util.Objects;

/**
 * Hands each Result2 posted to the observed LiveData to a new ExecutionToastCallback bound to the
 * fragment.
 */
public final class HomeFragmentObserver implements Observer {

    public final Britetro_HomeV1Fragment fragment;

    public HomeFragmentObserver(Britetro_HomeV1Fragment britetro_HomeV1Fragment) {
        this.fragment = britetro_HomeV1Fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Result2 result = (Result2) obj;
        // This throws before handle is reached if no fragment was given.
        Objects.requireNonNull(fragment);
        result.dispatch(new ExecutionToastCallback(fragment));
    }
}
