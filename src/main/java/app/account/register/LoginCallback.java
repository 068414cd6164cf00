/*
 * Handles the login request started from the register screen. A loading dialog shows on start and
 * is dismissed on both outcomes. Success opens MainActivity and finishes the register activity,
 * while failure picks a toast based on the error code.
 */
package app.account.register;

import ai.solvovex.app.britetro.account.ui.register.Britetro_RegisterActivity;
import ai.solvovex.app.britetro.main.MainActivity;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import android.content.Intent;

import app.britetro.callbacks.AppUtils;
import app.net.callback.AbstractCallback;

import com.dorrovo.argracesdk.network.ArgHTTPError;

public class LoginCallback extends AbstractCallback<String> {
    public final Britetro_RegisterActivity activity;

    @Override
    public void onStart() {
        this.activity.showLoadingDialog(true);
    }

    @Override
    public void onFailure(int i, String str) {
        this.activity.dismissLoadingDialog();
        // No network gets its own fixed message, without a lookup through AppUtils.
        if (i == ArgHTTPError.ErrorType.NETWORK_UNAVAILABLE.getErrorCode()) {
            ToastUtil.showShortToast(R.string.not_network);
        } else if (i == ArgHTTPError.ErrorType.NO_REGISTER.getErrorCode() || i == ArgHTTPError.ErrorType.PASSWORD_ERROR.getErrorCode()) {
            ToastUtil.showCustomToast(AppUtils.getErrorMessage(this.activity.getApplicationContext(), i, R.string.login_info_error), 0);
        } else {
            ToastUtil.showCustomToast(AppUtils.getErrorMessage(this.activity.getApplicationContext(), i, R.string.login_failed), 0);
        }
    }

    @Override
    public void onSuccess(String str) {
        this.activity.dismissLoadingDialog();
        // MainActivity is started before finish() so the register screen closes once the next
        // screen is requested.
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        this.activity.finish();
    }

    public LoginCallback(Britetro_RegisterActivity britetro_RegisterActivity) {
        this.activity = britetro_RegisterActivity;
    }
}
