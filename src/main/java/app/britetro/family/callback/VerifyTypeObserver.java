/*
 * Observes a LiveData of Result2 in the verify-type fragment and dispatches each value to a new
 * VerifyTypeCallback bound to that fragment.
 */
package app.britetro.family.callback;

import ai.solvovex.app.britetro.family.Britetro_FamilyVerifyTypeFragment;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

public final class VerifyTypeObserver implements Observer {

    public final Britetro_FamilyVerifyTypeFragment fragment;

    public VerifyTypeObserver(Britetro_FamilyVerifyTypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object result) {
        Result2 res = (Result2) result;

        res.dispatch(new VerifyTypeCallback(fragment));
    }
}
