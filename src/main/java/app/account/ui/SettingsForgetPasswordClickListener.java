/*
 * Stateless click listener that opens the forgot-password route through ARouter. It passes the
 * account name from the session authorization and sets verifyAccount to true.
 */
package app.account.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrovo.argracesdk.ArgSessionManager;

public final class SettingsForgetPasswordClickListener implements View.OnClickListener {
    /**
     * One shared instance is enough, because the listener holds no state.
     */
    public static final SettingsForgetPasswordClickListener INSTANCE = new SettingsForgetPasswordClickListener();

    @Override
    public final void onClick(View view) {
        String accountName = ArgSessionManager.sharedInstance().getAuthorization().getUserName();
        ARouter.getInstance().build("/account/forget_pwd")
                .withString("accountName", accountName)
                .withBoolean("verifyAccount", true)
                .navigation();
    }
}
