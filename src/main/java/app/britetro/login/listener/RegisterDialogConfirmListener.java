/*
 * When the register prompt is confirmed, routes through ARouter to "/register/register" and passes
 * the captured account as the "account" string. The dialog's result value is ignored.
 */
package app.britetro.login.listener;

import ai.solvovex.app.britetro.account.ui.login.Britetro_LoginActivity;
import ai.solvovex.app.britetro.widget.CommonDialog;

import com.alibaba.android.arouter.launcher.ARouter;

public class RegisterDialogConfirmListener implements CommonDialog.ResultCallback<Object> {

  public final String account;

  public RegisterDialogConfirmListener(Britetro_LoginActivity activity, String account) {
    this.account = account;
  }

  @Override
  public void onResult(Object res) {
    ARouter.getInstance().build("/register/register")
        .withString("account", account)
        .navigation();
  }
}
