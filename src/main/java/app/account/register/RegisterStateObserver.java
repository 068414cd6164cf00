/*
 * Forwards each login Result2 to a new LoginCallback through Result2.dispatch, so login outcomes
 * reach the register activity.
 */
package app.account.register;

import ai.solvovex.app.britetro.account.ui.register.Britetro_RegisterActivity;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

import java.util.Objects;

public final class RegisterStateObserver implements Observer {
    public final Britetro_RegisterActivity activity;

    @Override
    public final void onChanged(Object obj) {
        Result2<String> statusResult = (Result2) obj;
        Objects.requireNonNull(activity);
        statusResult.dispatch(new LoginCallback(activity));
    }

    public RegisterStateObserver(Britetro_RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }
}
