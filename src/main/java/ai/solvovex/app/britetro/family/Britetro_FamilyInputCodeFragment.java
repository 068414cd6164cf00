/*
 * Fragment where the user enters the verification code for a family transfer. initData gets the
 * shared view model from the host activity and restores the account, target user and family id
 * from saved state. It then observes the send-code and transfer results and requests a code for
 * the account. The code view enables the confirm button only when the input is complete. The
 * button submits the family id, target user id and code, and the resend link asks for a new code.
 */
package ai.solvovex.app.britetro.family;

import ai.solvovex.app.britetro.databinding.FragmentFamilyInputCodeBinding;
import ai.solvovex.app.akeetabone.mvvm.BoneMvvmFragment;
import ai.solvovex.app.akeetabone.mvvm.BoneSubViewModel;
import ai.solvovex.app.akeetabone.widget.VerificationCodeView;
import ai.star.oem.R;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.britetro.family.callback.FamilyRepository;
import app.britetro.family.callback.FamilyTransferObserver;
import app.britetro.family.callback.SendCodeObserver;

public class Britetro_FamilyInputCodeFragment
        extends BoneMvvmFragment<BoneSubViewModel, FragmentFamilyInputCodeBinding>
        implements View.OnClickListener {

    public FamilyRepository transferViewModel;

    /**
     * 邀请者手机号或邮箱
     */
    public String account;
    /**
     * 被邀请这id
     */
    public String targetUserId;
    /**
     * 家庭id
     */
    public String familyId;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Scoped to the activity, so this fragment shares one view model instance with the
        // activity and with any other fragment that asks it for the same class.
        transferViewModel = new ViewModelProvider(getActivity()).get(Britetro_FamilyTransferViewModal.class);
        // Without saved state, the three public fields keep whatever was assigned before initData,
        // and the result label is not filled in.
        if (savedInstanceState != null) {
            // 接收邀请账号信息,用于通过账号请求邀请
            account = savedInstanceState.getString("account");
            targetUserId = savedInstanceState.getString("targetUserId");
            familyId = savedInstanceState.getString("familyID");
            // 显示结果
            String categoryResult = getString(R.string.forget_pwd_label_send_code_complete);
            // The string resource serves as a format pattern, with the account as its argument.
            binding.tvForgetPwdSendResult.setText(String.format(categoryResult, account));
        }
        // 验证码请求结果观察
        transferViewModel.getTransferResult().observe(this, new SendCodeObserver(this));
        // 邀请结果观察
        transferViewModel.getInviteResult().observe(this, new FamilyTransferObserver(this));
        // 发送验证码
        transferViewModel.loadHouseInfo(account);
        // Focus goes to the code view, so input can start at once.
        binding.vcvPhoneCode.setFocusable(true);
        binding.vcvPhoneCode.setFocusableInTouchMode(true);
        binding.vcvPhoneCode.requestFocus();
    }

    @Override
    public void initView() {
        VerificationCodeView.InputCompleteListener inputCompleteListener = new VerificationCodeView.InputCompleteListener() {
            @Override
            public void onInputComplete(String code) {
                binding.btnOpt.setEnabled(true);
            }

            @Override
            public void onInputChanged(String text) {
                // Any change before completion disables the button again, so only a fully entered
                // code can be submitted.
                binding.btnOpt.setEnabled(false);
            }
        };
        // 验证码输入监听
        binding.vcvPhoneCode.setInputCompleteListener(inputCompleteListener);
        // 按钮点击监听
        binding.btnOpt.setOnClickListener(this);
        binding.tvForgetPwdSendAgain.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        final int viewId = view.getId();
        if (viewId == R.id.btnOpt) {
            String code = binding.vcvPhoneCode.getCode();
            // The third argument is the fixed string "0"; the outcome comes back through the
            // inviteResult observer registered in initData.
            transferViewModel.createHouse(familyId, targetUserId, "0", code);
        } else if (viewId == R.id.tv_forget_pwd_send_again) {
            // 重新发送验证码
            if (TextUtils.equals(binding.tvForgetPwdSendAgain.getText(), getString(R.string.forget_pwd_label_resend_code))) {
                // Resends only while the link's text equals the resend string; with any other text
                // the tap does nothing.
                transferViewModel.loadHouseInfo(account);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The timer is cancelled before the view is torn down; a null timer is skipped.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }

    /**
     * 默认标志
     */
    public static final int DEFAULT_FLAG = 0;

    /**
     * 倒计时
     */
    public CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_family_input_code;
    }
}
