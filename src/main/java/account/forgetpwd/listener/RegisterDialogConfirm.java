/*
 * Confirm action of the not-registered prompt. The result argument is ignored; only the account
 * captured at construction is sent to the register route, under the key "account".
 */
package account.forgetpwd.listener;

import ai.solvovex.app.britetro.account.ui.forgetpwd.Britetro_ForgetPwdActivity;
import ai.solvovex.app.britetro.widget.CommonDialog;

import com.alibaba.android.arouter.launcher.ARouter;

public class RegisterDialogConfirm implements CommonDialog.ResultCallback<Object> {
    private final String account;

    public RegisterDialogConfirm(Britetro_ForgetPwdActivity activity, String account) {
        this.account = account;
    }

    @Override
    public void onResult(Object result) {
        // 跳转注册界面，并带上当前用户名
        ARouter.getInstance().build("/register/register").withString("account", account).navigation();
    }
}
