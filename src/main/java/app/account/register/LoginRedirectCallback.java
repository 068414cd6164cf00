/*
 * Closes the register screen and opens the login screen with the given account name, whatever
 * result the dialog returns.
 */
package app.account.register;

import ai.solvovex.app.britetro.account.ui.login.Britetro_LoginActivity;
import ai.solvovex.app.britetro.account.ui.register.Britetro_RegisterActivity;
import ai.solvovex.app.britetro.widget.CommonDialog;

public class LoginRedirectCallback implements CommonDialog.ResultCallback<Object> {
    public final String accountName;
    public final Britetro_RegisterActivity activity;

    public LoginRedirectCallback(Britetro_RegisterActivity britetro_RegisterActivity, String str) {
        this.activity = britetro_RegisterActivity;
        this.accountName = str;
    }

    @Override
    public void onResult(Object obj) {
        // The intent is built from the stored account name, so login opens with that account
        // supplied.
        this.activity.finish();
        this.activity.startActivity(Britetro_LoginActivity.createIntentWithAccount(this.accountName));
    }
}
