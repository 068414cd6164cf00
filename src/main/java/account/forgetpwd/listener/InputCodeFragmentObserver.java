/*
 * Dispatches each Result2 posted for the code-entry fragment to a new InputCodeCallback, which
 * handles loading, error toasts and the countdown after a successful request.
 */
package account.forgetpwd.listener;

import ai.solvovex.app.britetro.account.ui.forgetpwd.Britetro_InputCodeFragment;
import app.mvvm.result.Result2;

import androidx.lifecycle.Observer;

public final class InputCodeFragmentObserver implements Observer {
    private final Britetro_InputCodeFragment fragment;

    public InputCodeFragmentObserver(Britetro_InputCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        Result2 result = (Result2) o;
        result.dispatch(new InputCodeCallback(fragment));
    }
}
