/*
 * Screen for entering a new password, used for both the forgot-password flow and setting a
 * password during registration. bizType picks the title and which activity-scoped view model backs
 * the screen: Britetro_RegisterViewModel for 1, Britetro_ForgetPwdViewModel otherwise, both used
 * through the AuthorizeTipView type. Each password edit goes to showTip. The progress LiveData is
 * observed by ModifyPasswordObserver, and Finish submits the password through sendCode.
 */
package ai.solvovex.app.britetro.account.ui.forgetpwd;

import ai.solvovex.app.britetro.account.ui.register.Britetro_RegisterViewModel;
import ai.solvovex.app.britetro.databinding.FragmentForgetpwdModifyPasswordBinding;
import ai.solvovex.app.akeetabone.mvvm.BoneMvvmFragment;
import ai.solvovex.app.akeetabone.mvvm.BoneSubViewModel;
import ai.star.oem.R;

import app.account.authorize.AuthorizeTipView;
import account.forgetpwd.listener.ModifyPasswordObserver;
import app.britetro.callbacks.AppUtils;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

public class Britetro_ModifyPasswordFragment
        extends BoneMvvmFragment<BoneSubViewModel, FragmentForgetpwdModifyPasswordBinding>
        implements View.OnClickListener {
    /**
     * Fixed on the first initViewModel call; the null check keeps it from being switched later,
     * even if bizType changes.
     */
    public AuthorizeTipView passwordViewModel;
    /**
     * 1 means set-password mode, and the default 0 means forgot-password mode.
     */
    public int bizType = 0;
    /**
     * Only its emptiness matters here: it decides whether the password rules row is shown.
     */
    public String phoneCode;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forgetpwd_modify_password;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            bizType = savedInstanceState.getInt("bizType");
            savedInstanceState.getString("verificationCode");
        }

        // Only mode 1 changes the title; other modes keep the layout's title.
        if (bizType == 1) {
            binding.tvForgetPwdTitle.setText(R.string.prompt_set_password);
        }

        // Runs after bizType is read, so a first lookup made here picks the view model that
        // matches the restored mode.
        initViewModel();

        phoneCode = AppUtils.getUserCountryCode();
    }

    @Override
    public void initView() {
        initViewModel();

        binding.petPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each change passes the whole current password text, not just the edited part.
                passwordViewModel.showTip(editable.toString());
            }
        });

        binding.btnFinish.setOnClickListener(Britetro_ModifyPasswordFragment.this);

        passwordViewModel.getProgress().observe(this, new ModifyPasswordObserver(this));
    }

    /**
     * Visibility follows phoneCode and the icons follow isValidate. For example, phoneCode "+1"
     * with isValidate false shows the row, shows the tip icon and hides the check icon. The rule
     * text is always the password rules string.
     */
    public final void updatePasswordRules(boolean isValidate) {
        if (!TextUtils.isEmpty(phoneCode)) {
            binding.llPasswordRules.setVisibility(View.VISIBLE);
            if (isValidate) {
                binding.ivPasswordTips.setVisibility(View.GONE);
                binding.ivPasswordRight.setVisibility(View.VISIBLE);
            } else {
                binding.ivPasswordTips.setVisibility(View.VISIBLE);
                binding.ivPasswordRight.setVisibility(View.GONE);
            }
        } else {
            binding.llPasswordRules.setVisibility(View.INVISIBLE);
        }
        binding.llPasswordRules.setVisibility(
                !TextUtils.isEmpty(phoneCode)
                        ? View.VISIBLE
                        : View.INVISIBLE
        );
        binding.tvPasswordRule.setText(R.string.password_account_rules);
    }

    public final void initViewModel() {
        if (passwordViewModel == null) {
            if (bizType == 1) {
                passwordViewModel = new ViewModelProvider(getActivity()).get(Britetro_RegisterViewModel.class);
            } else {
                passwordViewModel = new ViewModelProvider(getActivity()).get(Britetro_ForgetPwdViewModel.class);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The password text typed in the field is what sendCode receives.
        passwordViewModel.sendCode(binding.petPassword.getEditableText().toString());
    }
}
