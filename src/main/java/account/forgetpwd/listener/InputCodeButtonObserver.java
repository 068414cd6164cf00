/*
 * Enables the code screen's next button only while the observed error code is exactly zero; any
 * other code, and a null value, disables it.
 */
package account.forgetpwd.listener;

import ai.solvovex.app.britetro.account.ui.forgetpwd.Britetro_InputCodeFragment;

import androidx.lifecycle.Observer;

public final class InputCodeButtonObserver implements Observer {
    private final Britetro_InputCodeFragment fragment;

    public InputCodeButtonObserver(Britetro_InputCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        Integer errorCode = (Integer) o;
        if (errorCode != null) {
            fragment.binding.btnNext.setEnabled(errorCode.intValue() == 0);
        } else {
            fragment.binding.btnNext.setEnabled(false);
        }
    }
}
