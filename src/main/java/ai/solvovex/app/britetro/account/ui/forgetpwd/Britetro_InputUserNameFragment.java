/*
 * Collects the account name for a password reset and asks the server to send a reset code. It
 * shares one forget-password view model with the other fragments of its activity. Each edit of the
 * name field is sent to validatePhone, and the validation outcome comes back through the errorCode
 * observer. Tapping Next stores the account on the view model, posts a loading state, and calls
 * the repository with a SendCodeCallback that reports back to that view model.
 */
package ai.solvovex.app.britetro.account.ui.forgetpwd;

import ai.solvovex.app.britetro.databinding.FragmentForgetpwdInputAccountBinding;
import ai.solvovex.app.akeetabone.mvvm.BoneMvvmFragment;
import ai.solvovex.app.akeetabone.mvvm.BoneSubViewModel;
import ai.star.oem.R;

import app.mvvm.result.Result2;
import account.forgetpwd.listener.InputUserNameObserver;
import account.forgetpwd.listener.SendCodeCallback;
import app.britetro.callbacks.AppUtils;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

public class Britetro_InputUserNameFragment
        extends BoneMvvmFragment<BoneSubViewModel, FragmentForgetpwdInputAccountBinding>
        implements View.OnClickListener {
    /**
     * Bound to the activity's ViewModelStore, so sibling fragments in the same activity get this
     * same instance. It is null until initViewModel runs.
     */
    public Britetro_ForgetPwdViewModel forgetPwdViewModel;
    /**
     * Dial code: "+86" picks the phone hint and phone rule text, and any other value picks email.
     * An empty or null value hides the rules row. It is assigned only when state is being
     * restored.
     */
    public String countryCode;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forgetpwd_input_account;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Both initData and initView call this, and the null check inside makes the second call a
        // no-op.
        initViewModel();

        if (savedInstanceState != null) {
            String accountName = savedInstanceState.getString("accountName");
            countryCode = AppUtils.getUserCountryCode();
            binding.cetUserName.setText(accountName);
            forgetPwdViewModel.validatePhone(countryCode, accountName);
            // On restore the row is shown in its not-yet-valid state until the revalidation result
            // arrives through errorCode.
            updateRules(false);
        }
    }
    
    @Override
    public void initView() {
        initViewModel();

        binding.cetUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Every edit revalidates the full current text with whatever countryCode holds at
                // that moment.
                forgetPwdViewModel.validatePhone(countryCode, editable.toString());
            }
        });

        binding.btnNext.setOnClickListener(Britetro_InputUserNameFragment.this);

        // The observer follows this fragment's lifecycle and is given the fragment itself.
        forgetPwdViewModel.errorCode.observe(this, new InputUserNameObserver(this));
    }

    /**
     * For example, countryCode "+86" with isValidate true gives the phone hint, a visible rules
     * row, the check icon shown and the tip icon hidden. With countryCode null, the row becomes
     * INVISIBLE and the email rule text is set anyway.
     */
    public final void updateRules(boolean isValidate) {
        binding.cetUserName.setHint(TextUtils.equals("+86", countryCode)
                ? R.string.prompt_phone :
                R.string.prompt_email
        );

        if (!TextUtils.isEmpty(countryCode)) {
            binding.llUsernameRules.setVisibility(View.VISIBLE);
            if (isValidate) {
                binding.ivUsernameTips.setVisibility(View.GONE);
                binding.ivUsernameRight.setVisibility(View.VISIBLE);
            } else {
                binding.ivUsernameTips.setVisibility(View.VISIBLE);
                binding.ivUsernameRight.setVisibility(View.GONE);
            }
        } else {
            // INVISIBLE keeps the row's space in the layout, so the views below do not jump when
            // it reappears.
            binding.llUsernameRules.setVisibility(View.INVISIBLE);
        }
        binding.tvUsernameRule.setText(
                TextUtils.equals("+86", countryCode)
                        ? R.string.phone_account_rules
                        : R.string.email_account_rules
        );
    }

    public final void initViewModel() {
        if (forgetPwdViewModel == null) {
            // getActivity() is the owner, which makes this the activity-wide instance.
            forgetPwdViewModel = new ViewModelProvider(getActivity()).get(Britetro_ForgetPwdViewModel.class);
        }
    }

    @Override
    public void onClick(View view) {
        Britetro_ForgetPwdViewModel viewModel = forgetPwdViewModel;
        // The account is stored before the request so that later steps can read it from the shared
        // view model.
        String account = viewModel.account = binding.cetUserName.getEditableText().toString();
        // postValue can be called from any thread; the loading state is posted before the request
        // starts.
        viewModel.stepResult.postValue(Result2.loading());
        viewModel.repository.requestVerificationOfForget(account, new SendCodeCallback(viewModel));
    }
}
