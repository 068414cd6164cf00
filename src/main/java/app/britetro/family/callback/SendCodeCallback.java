/*
 * Handles sending a verification code from Britetro_FamilyInputCodeFragment. It shows the loading
 * dialog on start and dismisses it on failure and on success. Failures pick a toast by error type.
 * Success starts a 60-second ResendCodeTimer and blocks the resend label until that timer
 * finishes.
 */
package app.britetro.family.callback;

import ai.solvovex.app.britetro.family.Britetro_FamilyInputCodeFragment;
import app.mvvm.result.ResultListenerAdapter;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import android.widget.Toast;

import com.dorrovo.argracesdk.network.ArgHTTPError;

public class SendCodeCallback extends ResultListenerAdapter<Object> {
	public final Britetro_FamilyInputCodeFragment fragment;
	public SendCodeCallback(Britetro_FamilyInputCodeFragment fragment) {
		this.fragment = fragment;
	}
	
	

	@Override
	public void onStart() {
		fragment.showLoadingDialog();
	}
	
	@Override
	public void onFailure(int errorCode, String errorMsg) {		
		fragment.dismissLoadingDialog();
		// The frequent-access error and unrecognised codes show the server's errorMsg. The
		// invalid-code and wrong-code errors show fixed strings.
		if (errorCode == ArgHTTPError.ErrorType.FREQUENT_ACCESS_TO_SMS_VERIFICATION_CODES.getErrorCode()) {
			ToastUtil.showCustomToast(errorMsg, Toast.LENGTH_SHORT);
		} else if (errorCode == ArgHTTPError.ErrorType.AUTH_CODE_INVALID.getErrorCode()) {
			ToastUtil.showShortToast(R.string.code_1017);//验证码无效
		} else if (errorCode == ArgHTTPError.ErrorType.AUTH_CODE_ERROR.getErrorCode()) {
			ToastUtil.showShortToast(R.string.code_1006);//验证码错误
		} else {			
			ToastUtil.showCustomToast(errorMsg, Toast.LENGTH_SHORT);
		}
	}
	
	
	@Override
	public void onSuccess(Object $data) {
		fragment.dismissLoadingDialog();
		
		//修改倒计时文字
		if (fragment.countDownTimer != null) {
			// Cancelling the previous timer keeps two countdowns from writing to the same label
			// after repeated sends.
			fragment.countDownTimer.cancel();
		}
		
		// The label stays unclickable until ResendCodeTimer.onFinish makes it clickable again.
		fragment.binding.tvForgetPwdSendAgain.setClickable(false);
		// 60000 ms total with 1000 ms ticks gives a label counting down from about 59s toward 0s.
		fragment.countDownTimer = new ResendCodeTimer(fragment, 60000, 1000);
		fragment.countDownTimer.start();
	}
}
