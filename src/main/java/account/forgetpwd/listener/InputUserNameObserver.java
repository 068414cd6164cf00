/*
 * Reacts to the user-name validation code. A code of zero enables the next button, and the rule
 * hint is marked satisfied only when the user-name field is also non-empty. A null code disables
 * the button and sets the rule state to false.
 */
package account.forgetpwd.listener;

import ai.solvovex.app.britetro.account.ui.forgetpwd.Britetro_InputUserNameFragment;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Observer;

public final class InputUserNameObserver implements Observer {
    private final Britetro_InputUserNameFragment fragment;

    public InputUserNameObserver(Britetro_InputUserNameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        Integer errorCode = (Integer) o;
        if (errorCode != null) {
            Log.e("result==", "" + errorCode);
            fragment.binding.btnNext.setEnabled(errorCode.intValue() == 0);
            // Zero alone is not enough for the rule: with code 0 and an empty field, the button is
            // enabled but updateRules gets false.
            fragment.updateRules(!TextUtils.isEmpty(fragment.binding.cetUserName.getText().toString())
                    && errorCode.intValue() == 0);
        } else {
            fragment.binding.btnNext.setEnabled(false);
            fragment.updateRules(false);
        }
    }
}
