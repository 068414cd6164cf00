/*
 * Handles the send-code request for the login screen. On success it hides the loading dialog and
 * opens code verification for the typed account. On failure it picks a toast based on the error
 * code, and some codes show nothing.
 */
package app.britetro.login.listener;

import ai.solvovex.app.britetro.account.ui.login.Britetro_CodeLoginVerificationActivity;
import ai.solvovex.app.britetro.account.ui.login.Britetro_LoginActivity;
import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import android.widget.Toast;

import app.net.callback.AbstractCallback;
import app.britetro.callbacks.AppUtils;

import com.dorrovo.argracesdk.network.ArgHTTPError;

public class LoginSendCodeCallback extends AbstractCallback<Britetro_ActionResultModel> {

  public final Britetro_LoginActivity activity;

  public LoginSendCodeCallback(Britetro_LoginActivity activity) {
    this.activity = activity;
  }

  /**
   * The loading dialog is not hidden here. Both onFailure and onSuccess hide it themselves, except
   * on code 1004.
   */
  @Override
  public void onComplete() {
  }

  @Override
  public void onFailure(int code, String errorMsg) {
    // Code 1004 returns without hiding the loading dialog and without a toast.
    if (code == 1004) {

    } else {
      activity.dismissLoadingDialog();
      // When the network is unavailable, the dialog is hidden but no toast is shown.
      if (code == ArgHTTPError.ErrorType.NETWORK_UNAVAILABLE.getErrorCode()) {
        //不处理
      } else {
        // These three codes map to fixed fallback strings. AUTH_CODE_INVALID maps to code_1017,
        // CODE_SMS_LIMIT_DAY to code_2009, and CODE_SMS_LIMIT_MINTER to code_2010. AppUtils then
        // resolves the message for the code with that fallback.
        if (code == ArgHTTPError.ErrorType.AUTH_CODE_INVALID.getErrorCode() ||
            code == ArgHTTPError.ErrorType.CODE_SMS_LIMIT_DAY.getErrorCode() ||
            code == ArgHTTPError.ErrorType.CODE_SMS_LIMIT_MINTER.getErrorCode()) {
          int res;
          if (code == ArgHTTPError.ErrorType.AUTH_CODE_INVALID.getErrorCode()) {
            res = R.string.code_1017;
          } else if (code == ArgHTTPError.ErrorType.CODE_SMS_LIMIT_DAY.getErrorCode()) {
            res = R.string.code_2009;
          } else {
            res = R.string.code_2010;
          }
          ToastUtil.showCustomToast(
              AppUtils.getErrorMessage(activity, code, res),
              Toast.LENGTH_SHORT);
        } else if (code ==
            ArgHTTPError.ErrorType.FREQUENT_ACCESS_TO_SMS_VERIFICATION_CODES.getErrorCode()) {
          ToastUtil.showCustomToast(errorMsg, Toast.LENGTH_SHORT);
        } else {
          ToastUtil.showCustomToast(errorMsg, Toast.LENGTH_SHORT);
        }
      }
    }
  }

  @Override
  public void onSuccess(Britetro_ActionResultModel data) {
    activity.dismissLoadingDialog();
    // The verification screen receives the account read from the user name field now, with 3 as
    // the last argument, where LoginVerificationCallback passes 4.
    activity.startActivity(Britetro_CodeLoginVerificationActivity
        .createIntent(activity,
            activity.binding.cetUserName.getText().toString(),
            3));
  }
}
