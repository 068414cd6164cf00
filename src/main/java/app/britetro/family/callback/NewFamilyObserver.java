/*
 * Bridges LiveData results to NewFamilyCallback: each change is cast to Result2 and dispatched to
 * a new callback bound to the same activity, so any value that is not a Result2 throws.
 */
package app.britetro.family.callback;

import ai.solvovex.app.britetro.family.Britetro_NewFamilyActivity;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

public final class NewFamilyObserver implements Observer {
    public final Britetro_NewFamilyActivity activity;

    public NewFamilyObserver(Britetro_NewFamilyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object result) {
        ((Result2) result).dispatch(new NewFamilyCallback(activity));
    }
}
