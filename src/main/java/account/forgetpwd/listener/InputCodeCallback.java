/*
 * Maps the result of a request on the code-entry fragment to UI: a loading dialog on start, a
 * toast chosen by error code on failure, and the countdown on success. InputCodeFragmentObserver
 * creates one for each Result2 it receives.
 */
package account.forgetpwd.listener;

import ai.solvovex.app.britetro.account.ui.forgetpwd.Britetro_InputCodeFragment;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import android.widget.Toast;

import app.mvvm.result.ResultListenerAdapter;

import com.dorrovo.argracesdk.network.ArgHTTPError;

public class InputCodeCallback extends ResultListenerAdapter {

    private final Britetro_InputCodeFragment fragment;

    public InputCodeCallback(Britetro_InputCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        fragment.showLoadingDialog();
    }

    @Override
    public void onFailure(int code, String msg) {
        fragment.dismissLoadingDialog();
        // Rate-limit errors show the server message, invalid and wrong codes get fixed texts, and
        // anything else gets a generic text that ignores msg.
        if (code == ArgHTTPError.ErrorType.FREQUENT_ACCESS_TO_SMS_VERIFICATION_CODES.getErrorCode()) {
            ToastUtil.showCustomToast(msg, Toast.LENGTH_SHORT);
        } else if (code == ArgHTTPError.ErrorType.AUTH_CODE_INVALID.getErrorCode()) {
            ToastUtil.showShortToast(R.string.code_1017);
        } else if (code == ArgHTTPError.ErrorType.AUTH_CODE_ERROR.getErrorCode()) {
            ToastUtil.showShortToast(R.string.code_1006);
        } else {
            ToastUtil.showShortToast(R.string.common_action_result_failure);
        }
    }

    @Override
    public void onSuccess(Object data) {
        fragment.dismissLoadingDialog();
        // The countdown starts only on success, after the dialog is dismissed; a failed request
        // starts none.
        fragment.startCountDown();
    }
}
