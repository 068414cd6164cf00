package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeV1Fragment;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

/**
 * Hands each current-family Result2 to a new FamilyResultCallback bound to this fragment.
 */
public final class FamilyObserver implements Observer {
    public final Britetro_HomeV1Fragment fragment;

    public FamilyObserver(Britetro_HomeV1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ((Result2) obj).dispatch(new FamilyResultCallback(fragment));
    }
}
