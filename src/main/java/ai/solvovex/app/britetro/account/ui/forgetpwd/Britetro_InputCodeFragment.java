/*
 * Shows the verification-code entry step shared by the register, code-login and password-reset
 * flows. initData picks an activity-scoped view model by bizType and observes its progress and
 * action results. The code view enables Next only while the input is complete; Next passes the
 * code to setAccount. The resend link calls reset only after the 60 s countdown has restored its
 * resend label. A saved instance state restores the code, the account hint and a running
 * countdown.
 */
package ai.solvovex.app.britetro.account.ui.forgetpwd;

import ai.solvovex.app.britetro.account.ui.login.Britetro_CodeLoginVerificationViewModal;
import ai.solvovex.app.britetro.account.ui.register.Britetro_RegisterViewModel;
import ai.solvovex.app.britetro.databinding.FragmentForgetpwdInputCodeBinding;
import ai.solvovex.app.akeetabone.mvvm.BoneMvvmFragment;
import ai.solvovex.app.akeetabone.mvvm.BoneSubViewModel;
import ai.solvovex.app.akeetabone.widget.VerificationCodeView;
import ai.star.oem.R;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.account.authorize.AuthorizeView;
import account.forgetpwd.listener.InputCodeButtonObserver;
import account.forgetpwd.listener.InputCodeFragmentObserver;

public class Britetro_InputCodeFragment extends BoneMvvmFragment<BoneSubViewModel, FragmentForgetpwdInputCodeBinding> implements View.OnClickListener {
    /**
     * Replaced on each startCountDown after the old one is cancelled, and cancelled again in
     * onDestroyView.
     */
    public CountDownTimer countDownTimer;
    public String verificationCode;

    public AuthorizeView viewModel2;
    /**
     * Defaults to 1; initData replaces it only with a value found in saved state.
     */
    public int bizType = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forgetpwd_input_code;
    }

    @Override
    public void initView() {
        binding.vcvForgetPwdCode.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void onInputComplete(String value) {
                // Only a complete code enables Next and records the value that Next will submit.
                binding.btnNext.setEnabled(true);
                verificationCode = value;
            }

            @Override
            public void onInputChanged(String newValue) {
                // Any edit disables Next until the input is complete again.
                binding.btnNext.setEnabled(false);
            }
        });
        binding.btnNext.setOnClickListener(this);
        binding.tvForgetPwdSendAgain.setOnClickListener(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            bizType = savedInstanceState.getInt("bizType", 1);
        }
        // A view model assigned beforehand is kept; one is chosen only when none is set.
        if (viewModel2 == null) {
            // Scoping to the host activity shares the same view model instance with the activity
            // and its other fragments.
            ViewModelProvider provider = new ViewModelProvider(getActivity());
            // 1: register, 3 and 4: code verification, anything else: password reset
            if (bizType == 1) {
                viewModel2 = provider.get(Britetro_RegisterViewModel.class);
            } else if (bizType == 3) {
                viewModel2 = provider.get(Britetro_CodeLoginVerificationViewModal.class);
                // Types 3 and 4 both use the code-login view model and pass bizType to its
                // showError.
                viewModel2.showError(bizType);
            }else if (bizType == 4) {
                viewModel2 = provider.get(Britetro_CodeLoginVerificationViewModal.class);
                viewModel2.showError(bizType);
            } else {
                viewModel2 = provider.get(Britetro_ForgetPwdViewModel.class);
            }
        }
        if (savedInstanceState != null) {
            String address = savedInstanceState.getString("accountName");
            verificationCode = savedInstanceState.getString("verificationCode");
            // The countdown flag defaults to false, so a saved state without it does not restart
            // the timer.
            boolean sendOnReset = savedInstanceState.getBoolean("countdown", false);
            String codeSentTips = getString(R.string.forget_pwd_label_send_code_complete);
            binding.tvForgetPwdSendResult.setText(String.format(codeSentTips, address));
            binding.vcvForgetPwdCode.setCode(verificationCode);
            if (sendOnReset) {
                startCountDown();
            }
            // The restored code is passed to showTitle so the view model re-checks it and posts a
            // fresh progress value.
            viewModel2.showTitle(verificationCode);
        }
        // Type 3 labels the button as sign-in; every other type shows Next.
        binding.btnNext.setText(bizType == 3?R.string.action_sign_in:R.string.common_action_next);
        viewModel2.getProgress().observe(this, new InputCodeButtonObserver(this));
        viewModel2.getActionResult().observe(this, new InputCodeFragmentObserver(this));
    }

    /**
     * Start a countdown timer to count
     */
    public final void startCountDown() {
        // Cancelling first keeps two timers from writing the label at the same time.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The link stays unclickable for the whole countdown and is re-enabled in onFinish.
        binding.tvForgetPwdSendAgain.setClickable(false);
        // Runs 60 s with 1 s ticks; a tick with 45300 ms left shows "45 s", because integer
        // division drops the remainder.
        countDownTimer = new CountDownTimer(60000L, 1000) {
            @SuppressLint("DefaultLocale")
            @Override
            public void onTick(long millisUntilFinished) {
                String text = String.format("%d s", millisUntilFinished / 1000);
                binding.tvForgetPwdSendAgain.setText(text);
            }

            @Override
            public void onFinish() {
                // Restoring this exact label is what onClick checks before it allows a resend.
                binding.tvForgetPwdSendAgain.setText(R.string.forget_pwd_label_resend_code);
                binding.tvForgetPwdSendAgain.setClickable(true);
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnNext) {
            // Sends the last complete code, or the one restored from saved state.
            viewModel2.setAccount(verificationCode);
        } else if (id == R.id.tv_forget_pwd_send_again) {
            CharSequence text = binding.tvForgetPwdSendAgain.getText();
            // While the label shows a countdown it differs from the resend text, so the click is
            // ignored.
            if (!TextUtils.equals(text, getString(R.string.forget_pwd_label_resend_code))) {
                return;
            }
            viewModel2.reset();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling here keeps later ticks from writing to the binding of a view that is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }

    public static final int defaultValue = 0;
}
