/*
 * Handles a request whose success leads to the code verification screen. Both outcomes hide the
 * loading dialog first. Failure shows the returned message as a toast.
 */
package app.britetro.login.listener;

import ai.solvovex.app.britetro.account.ui.login.Britetro_CodeLoginVerificationActivity;
import ai.solvovex.app.britetro.account.ui.login.Britetro_LoginActivity;
import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;
import ai.solvovex.app.britetro.utils.ToastUtil;

import android.widget.Toast;

import app.net.callback.AbstractCallback;

public class LoginVerificationCallback extends AbstractCallback<Britetro_ActionResultModel> {

  public final Britetro_LoginActivity activity;

  public LoginVerificationCallback(Britetro_LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(int code, String errorMsg) {
    activity.dismissLoadingDialog();
    ToastUtil.showCustomToast(errorMsg, Toast.LENGTH_SHORT);
  }

  @Override
  public void onSuccess(Britetro_ActionResultModel data) {
    activity.dismissLoadingDialog();
    // The typed account is read from the user name field at success time and sent with 4 as the
    // last argument, unlike the 3 sent by LoginSendCodeCallback.
    activity.startActivity(Britetro_CodeLoginVerificationActivity
        .createIntent(activity,
            activity.binding.cetUserName.getText().toString(),
            4));
  }
}
