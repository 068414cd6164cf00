/*
 * Follows the new-password validation code: the finish button is enabled only for code zero, and
 * updatePasswordRules gets true only for code zero with non-empty password text.
 */
package account.forgetpwd.listener;

import ai.solvovex.app.britetro.account.ui.forgetpwd.Britetro_ModifyPasswordFragment;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

public final class ModifyPasswordObserver implements Observer {
    private final Britetro_ModifyPasswordFragment fragment;

    public ModifyPasswordObserver(Britetro_ModifyPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        Integer errorCode = (Integer) o;
        if (errorCode != null) {
            fragment.binding.btnFinish.setEnabled(errorCode.intValue() == 0);
            // With code 0 but an empty password field, the finish button is enabled while the
            // rules get false; a null code sets both to off.
            fragment.updatePasswordRules(!TextUtils.isEmpty(fragment.binding.petPassword.getText().toString())
                    && errorCode.intValue() == 0);
        } else {
            fragment.binding.btnFinish.setEnabled(false);
            fragment.updatePasswordRules(false);
        }
    }
}
