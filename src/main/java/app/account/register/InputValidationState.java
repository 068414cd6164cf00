/*
 * Validation result for the account input screen: an optional error per field and whether Next may
 * be pressed.
 */
package app.account.register;

import androidx.annotation.Nullable;

public class InputValidationState {
    public boolean nextEnabled;
    @Nullable
    public Integer passwordError;
    @Nullable
    public Integer userNameError;

    /**
     * Error state: records the user-name error and always leaves Next disabled.
     */
    public InputValidationState(@Nullable Integer num, @Nullable Integer num2, @Nullable Integer num3) {
        this.userNameError = num;
        this.passwordError = null;
        this.nextEnabled = false;
    }

    /**
     * Error-free state, where the caller decides whether Next is enabled.
     */
    public InputValidationState(boolean z) {
        this.userNameError = null;
        this.passwordError = null;
        this.nextEnabled = z;
    }
}
