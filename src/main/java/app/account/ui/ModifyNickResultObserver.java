/*
 * Watches the nickname result. It closes the loading dialog that the save click opened, then
 * dispatches the Result2 to a new ModifyNickRequestCallback for this activity.
 */
package app.account.ui;

import ai.solvovex.app.britetro.me.Britetro_ModifyNickActivity;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

public final class ModifyNickResultObserver implements Observer {
    public final Britetro_ModifyNickActivity activity;

    public ModifyNickResultObserver(Britetro_ModifyNickActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        activity.dismissLoadingDialog();
        Result2 state = (Result2) obj;
        state.dispatch(new ModifyNickRequestCallback(activity));
    }
}
