/*
 * Forwards each registration Result2 from the view model to a new RegisterCallback through
 * Result2.dispatch.
 */
package app.account.register;

import ai.solvovex.app.britetro.account.ui.register.Britetro_RegisterActivity;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

import java.util.Objects;

public final class RegisterResultObserver implements Observer {
    public final Britetro_RegisterActivity activity;

    @Override
    public final void onChanged(Object obj) {
        Result2<RegisterResponse> statusResult = (Result2) obj;
        Objects.requireNonNull(activity);
        // A new callback per change binds the handler to the result being delivered, so onFailure
        // can read its data.
        statusResult.dispatch(new RegisterCallback(activity, statusResult));
    }

    public RegisterResultObserver(Britetro_RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }
}
