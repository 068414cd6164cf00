package app.britetro.family.callback;

import ai.solvovex.app.britetro.family.Britetro_FamilyInputCodeFragment;
import ai.solvovex.app.britetro.family.Britetro_FamilyVerificationActivity;
import app.mvvm.result.ResultListenerAdapter;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import android.widget.Toast;

public class TransferSuccessCallback extends ResultListenerAdapter<Object> {
	public final Britetro_FamilyInputCodeFragment fragment;

	public TransferSuccessCallback(Britetro_FamilyInputCodeFragment fragment) {
		this.fragment = fragment;
	}


	@Override
	public void onFailure(int errorCode, String errorMsg) {
		// This callback opens no loading dialog, so a failure only shows the server's message.
		ToastUtil.showCustomToast(errorMsg, Toast.LENGTH_SHORT);
	}

	@Override
	public void onSuccess(Object $data) {
		// The host must be an Britetro_FamilyVerificationActivity. Any other host throws
		// ClassCastException, and a detached fragment, whose getActivity is null, throws
		// NullPointerException.
		ToastUtil.showTypedToast(ToastUtil.ToastType.SUCCESS, fragment.getString(R.string.transfer_success));
		((Britetro_FamilyVerificationActivity)fragment.getActivity()).openSwitchFamily();
	}
}
