/*
 * Passes each Result2 emitted by the observed LiveData on to the fragment's toast feedback.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeV1Fragment;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

public final class FragmentResultObserver implements Observer {
    public final Britetro_HomeV1Fragment fragment;

    public FragmentResultObserver(Britetro_HomeV1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Any value that is not a Result2 fails this cast with a ClassCastException.
        Result2 result = (Result2) obj;
        // Each Result goes to a new ExecutionToastCallback bound to this fragment.
        result.dispatch(new ExecutionToastCallback(fragment));
    }
}
