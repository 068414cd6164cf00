/*
 * Dispatches each Result2 it receives to a new ForgetPwdActivityCallback, which shows loading,
 * errors or the next forgot-password step on the activity.
 */
package account.forgetpwd.listener;

import ai.solvovex.app.britetro.account.ui.forgetpwd.Britetro_ForgetPwdActivity;
import app.mvvm.result.Result2;

import androidx.lifecycle.Observer;

public final class ForgetPwdActivityObserver implements Observer {
    private final Britetro_ForgetPwdActivity activity;

    public ForgetPwdActivityObserver(Britetro_ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        Result2 result = (Result2) o;
        result.dispatch(new ForgetPwdActivityCallback(activity));
    }
}
