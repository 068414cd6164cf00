/*
 * Reacts to the code verification request for the verification screen. Failure shows a toast, and
 * success tells the holder's activity to move to its next step.
 */
package app.britetro.login.listener;

import ai.solvovex.app.britetro.account.ui.login.Britetro_CodeLoginVerificationActivity.VerificationActivityHolder;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import android.widget.Toast;

import app.net.callback.AbstractCallback;

import com.dorrovo.argracesdk.network.ArgHTTPError;

public class CodeVerificationCallback extends AbstractCallback<String> {

  public final VerificationActivityHolder holder;

  public CodeVerificationCallback(VerificationActivityHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onFailure(int code, String errorMsg) {
    // The auth-code error gets a fixed localized message. Every other code shows the message that
    // came with the failure, even when that message is empty.
    if (code == ArgHTTPError.ErrorType.AUTH_CODE_ERROR.getErrorCode()) {
      ToastUtil.showShortToast(R.string.auth_code_error);
    } else {
      ToastUtil.showCustomToast(errorMsg, Toast.LENGTH_SHORT);
    }
  }

  @Override
  public void onSuccess(String data) {
    holder.activity.navigateNext();
  }
}
