/*
 * Applies each InputValidationState to the input-account screen: it toggles the Next button and
 * updates the rule indicators.
 */
package app.account.register;

import ai.solvovex.app.britetro.account.ui.register.Britetro_InputAccountFragment;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

public class InputStateObserver implements Observer {
    public final Britetro_InputAccountFragment fragment;

    public InputStateObserver(Britetro_InputAccountFragment inputAccountFragment) {
        this.fragment = inputAccountFragment;
    }

    @Override
    public void onChanged(@Nullable Object obj) {
        InputValidationState inputValidationState = (InputValidationState) obj;
        // A null state is skipped, leaving the button and the rules as they were.
        if (inputValidationState != null) {
            this.fragment.binding.btnNext.setEnabled(inputValidationState.nextEnabled);
            // Each rule counts as met only when its field has text and no error: an empty user
            // name stays unmet even when userNameError is null.
            this.fragment.updateRules(!TextUtils.isEmpty(this.fragment.binding.cetUserName.getText().toString()) && inputValidationState.userNameError == null, !TextUtils.isEmpty(this.fragment.binding.petPassword.getText().toString()) && inputValidationState.passwordError == null);
        }
    }
}
