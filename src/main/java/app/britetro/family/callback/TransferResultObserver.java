/*
 * Observes a LiveData of Result2 on the transfer screen and dispatches each value to a new
 * TransferCallback built for that activity.
 */
package app.britetro.family.callback;

import ai.solvovex.app.britetro.family.Britetro_FamilyTransferActivity;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

public final class TransferResultObserver implements Observer {
    public final Britetro_FamilyTransferActivity activity;

    public TransferResultObserver(Britetro_FamilyTransferActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object result) {
        Result2 res = (Result2) result;

        res.dispatch(new TransferCallback(activity));
    }
}
