/*
 * LiveData observer that casts each emitted value to Result2 and dispatches it to a new
 * FamilySuccessCallback bound to the home fragment; a non-Result2 value throws.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeV1Fragment;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

public final class LoadingStateObserver implements Observer {
    public final Britetro_HomeV1Fragment fragment;

    public LoadingStateObserver(Britetro_HomeV1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ((Result2) obj).dispatch(new FamilySuccessCallback(fragment));
    }
}
