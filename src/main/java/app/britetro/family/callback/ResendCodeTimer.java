/*
 * Counts down on the fragment's resend label. Each tick shows the whole seconds left, and on
 * finish the label returns to the resend text and becomes clickable again. SendCodeCallback starts
 * the timer and disables clicks first.
 */
package app.britetro.family.callback;

import ai.solvovex.app.britetro.family.Britetro_FamilyInputCodeFragment;
import ai.star.oem.R;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;

public class ResendCodeTimer extends CountDownTimer {
	
	public final Britetro_FamilyInputCodeFragment fragment;
	
	public ResendCodeTimer(Britetro_FamilyInputCodeFragment fragment, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.fragment = fragment;
	}

	@Override
	public void onFinish() {
		fragment.binding.tvForgetPwdSendAgain.setText(R.string.forget_pwd_label_resend_code);
		// Reverses the setClickable(false) applied in SendCodeCallback when this timer started.
		fragment.binding.tvForgetPwdSendAgain.setClickable(true);
	}

	@SuppressLint("DefaultLocale")
	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division floors the value, so 59,500 ms left shows "59s" and 999 ms shows "0s".
		fragment.binding.tvForgetPwdSendAgain.setText(String.format("%ds", (millisUntilFinished / 1000)));
	}
	
}
