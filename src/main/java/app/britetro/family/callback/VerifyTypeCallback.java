/*
 * Reports the result of the transfer verification step. Failure toasts the given message. Success
 * toasts the transfer-success text and asks the hosting verification activity to open family
 * switching.
 */
package app.britetro.family.callback;

import ai.solvovex.app.britetro.family.Britetro_FamilyVerificationActivity;
import ai.solvovex.app.britetro.family.Britetro_FamilyVerifyTypeFragment;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import android.widget.Toast;

import app.mvvm.result.ResultListenerAdapter;

public class VerifyTypeCallback extends ResultListenerAdapter<Object> {
    public final Britetro_FamilyVerifyTypeFragment fragment;

    public VerifyTypeCallback(Britetro_FamilyVerifyTypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int code, String message) {
        ToastUtil.showCustomToast(message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onSuccess(Object result) {
        // After the toast, the host is cast to Britetro_FamilyVerificationActivity; a detached
        // fragment or a different host type makes that line throw.
        ToastUtil.showTypedToast(ToastUtil.ToastType.SUCCESS, fragment.getString(R.string.transfer_success));
        ((Britetro_FamilyVerificationActivity) fragment.getActivity()).openSwitchFamily();
    }
}
