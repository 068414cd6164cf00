/*
 * Handles the password login result on the login screen. Success opens the main screen and closes
 * login. Failure picks a toast or a register prompt based on the error code. A thrown error shows
 * its message, and completion hides the loading dialog.
 */
package app.britetro.login.listener;

import ai.solvovex.app.britetro.account.ui.login.Britetro_LoginActivity;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

import android.widget.Toast;

import app.net.callback.AbstractCallback;
import app.britetro.callbacks.AppUtils;

import com.dorrovo.argracesdk.network.ArgHTTPError;

public class LoginCallback extends AbstractCallback<String> {

  public final Britetro_LoginActivity activity;

  public LoginCallback(Britetro_LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onComplete() {
    activity.dismissLoadingDialog();
  }

  @Override
  public void onError(Throwable err) {
    ToastUtil.showCustomToast(err.getMessage(), Toast.LENGTH_SHORT);
  }

  /**
   * No network gives a fixed toast. A wrong password, or any code not matched here, gives
   * AppUtils' message with its own fallback string. An unregistered phone or email account opens a
   * dialog that offers registration instead of a toast.
   */
  @Override
  public void onFailure(int code, String errorMsg) {
    if (code == ArgHTTPError.ErrorType.NETWORK_UNAVAILABLE.getErrorCode()) {
      ToastUtil.showShortToast(R.string.not_network);
    } else if (code == ArgHTTPError.ErrorType.PASSWORD_ERROR.getErrorCode()) {
      ToastUtil.showCustomToast(
          AppUtils.getErrorMessage(activity.getApplicationContext(), code,
              R.string.login_info_error),
          Toast.LENGTH_SHORT);
    } else if (code == ArgHTTPError.ErrorType.NO_REGISTER.getErrorCode() ||
        code == ArgHTTPError.ErrorType.EMAIL_ACCOUNT_NOT_REGISTER.getErrorCode()) {
      // The account comes from the user name field at the moment the failure arrives, and is
      // handed to the register route if the user confirms.
      String account = activity.binding.cetUserName.getText().toString();
      CommonDialog<Object> dialog = new CommonDialog<>(null, 1, activity,
          new RegisterDialogConfirmListener(activity, account));
      // The view-created listener is assigned before showNow, so it is in place when the dialog is
      // shown under the "dialogEmail" tag.
      dialog.viewCreatedListener = new EmailDialogListener(activity, dialog);
      dialog.showNow(activity.getSupportFragmentManager(), "dialogEmail");
    } else {
      ToastUtil.showCustomToast(
          AppUtils.getErrorMessage(activity.getApplicationContext(), code, R.string.login_failed),
          Toast.LENGTH_SHORT);
    }
  }

  @Override
  public void onSuccess(String data) {
    activity.navigateToMain();
    activity.finish();
  }
}
