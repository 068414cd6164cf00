/*
 * Lets the user confirm the last signed-in account before a password reset. It reads that account
 * from the LOGIN_USER_CONFIG preferences and shows it after a prompt in a second colour. Next then
 * asks for a reset code for that account through the shared forget-password view model, the same
 * way as the input-account screen.
 */
package ai.solvovex.app.britetro.account.ui.forgetpwd;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.databinding.FragmentForgetpwdVerifyAccountBinding;
import ai.solvovex.app.akeetabone.mvvm.BoneMvvmFragment;
import ai.solvovex.app.akeetabone.mvvm.BoneSubViewModel;
import ai.star.oem.R;

import app.mvvm.result.Result2;
import account.forgetpwd.listener.SendCodeCallback;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

public class Britetro_VerifyAccountFragment
        extends BoneMvvmFragment<BoneSubViewModel, FragmentForgetpwdVerifyAccountBinding>
        implements View.OnClickListener {
    public Britetro_ForgetPwdViewModel forgetPwdViewModel;
    /**
     * Null or empty when nothing is stored; in that case the label is never filled and onClick
     * does nothing.
     */
    public String accountName;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forgetpwd_verify_account;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initViewModel();

        SharedPreferences sp =
                MainApplication.instance
                        .getSharedPreferences("LOGIN_USER_CONFIG", Context.MODE_PRIVATE);
        sp.edit().apply();
        
        accountName = sp.getString("LOGIN_USER_NAME", null);
        // TextUtils.isEmpty also returns true for null, so no label is set when no stored name
        // exists.
        if (accountName == null || TextUtils.isEmpty(accountName)) return;
        try {
            String prefix = getString(R.string.verify_send_hint);
            String postfix = accountName;
            SpannableString spannable = new SpannableString(prefix + postfix);
            ForegroundColorSpan colorSpanPrefix = new ForegroundColorSpan(getColorCompat(R.color.color_666666));
            ForegroundColorSpan colorSpanPostfix = new ForegroundColorSpan(getColorCompat(R.color.color_FF333333));
            spannable.setSpan(colorSpanPrefix, 0, prefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // INCLUSIVE_EXCLUSIVE means text inserted right at the start of the account part takes
            // the dark colour too.
            spannable.setSpan(colorSpanPostfix, prefix.length(), prefix.length() + postfix.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.tvAccount.setText(spannable);
        } catch (Exception e) {
            // Any exception from getString, getColorCompat or the span calls is only printed, and
            // tvAccount keeps its layout text.
            e.printStackTrace();
        }
    }
    
    @Override
    public void initView() {
        initViewModel();

        binding.btnNext.setOnClickListener(Britetro_VerifyAccountFragment.this);
    }
    
    public final void initViewModel() {
        if (forgetPwdViewModel == null) {
            forgetPwdViewModel = new ViewModelProvider(getActivity()).get(Britetro_ForgetPwdViewModel.class);
        }
    }
    
    @Override
    public void onClick(View view) {
        // This guard is needed because initData may have returned early without a stored account.
        if (TextUtils.isEmpty(accountName)) return;
        Britetro_ForgetPwdViewModel viewModel = forgetPwdViewModel;
        // Same sequence as the input-account screen: store the account, post loading, then request
        // the code.
        String account = viewModel.account = accountName;
        viewModel.stepResult.postValue(Result2.loading());
        viewModel.repository.requestVerificationOfForget(account, new SendCodeCallback(viewModel));
    }
}
