/*
 * Collects the account name and password for the first registration step, checks them as the user
 * types and sends the verification-code request. The country is read back from AppUtils in
 * onResume into countryCode and countryName. While either is empty, focusing, clicking or editing
 * the two fields pops a dialog asking for a country instead of validating. Validation goes through
 * the activity-scoped Britetro_RegisterViewModel, whose formState is watched by
 * InputStateObserver, and the Next button posts loading to its stepState before calling the
 * repository. The "+86" code switches the account between phone-number and email rules, hints and
 * texts.
 */
package ai.solvovex.app.britetro.account.ui.register;

import app.text.TextHelper;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.account.ui.login.Britetro_ChooseCountryActivity;
import ai.solvovex.app.britetro.databinding.FragmentRegisterInputAccountBinding;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.solvovex.app.akeetabone.mvvm.BoneMvvmFragment;
import ai.solvovex.app.akeetabone.mvvm.BoneSubViewModel;
import ai.star.oem.R;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.account.register.DialogButtonConfigurer;
import app.account.register.InputAccountDialogCallback;
import app.account.register.InputStateObserver;
import app.account.register.SendCodeCallback;
import app.device.PolicyNavigator;
import app.britetro.callbacks.AppUtils;
import app.mvvm.result.Result2;

public class Britetro_InputAccountFragment extends BoneMvvmFragment<BoneSubViewModel, FragmentRegisterInputAccountBinding> implements View.OnClickListener {
    public Britetro_RegisterViewModel registerViewModel;
    /**
     * Both start empty, so the fragment counts as having no country until onResume copies the
     * stored one.
     */
    public String countryCode = "";
    public String countryName = "";
    /**
     * Holds the latest country prompt; each call to ensureCountrySelected while no country is set
     * replaces it with a new dialog.
     */
    public CommonDialog countryDialog;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // This model is scoped to the activity, so this fragment and Britetro_RegisterActivity share
        // one instance, along with its step and account fields.
        registerViewModel = new ViewModelProvider(getActivity()).get(Britetro_RegisterViewModel.class);
        if (null != savedInstanceState) {
            // Restores the typed account name after recreation; the null default leaves the field
            // empty when the key is absent.
            String accountName = savedInstanceState.getString("accountName", null);
            binding.cetUserName.setText(accountName);
        }
        // Observed with this fragment as lifecycle owner, so updates stop once the fragment is
        // destroyed.
        registerViewModel.formState.observe(this, new InputStateObserver(this));
    }

    @Override
    public void initView() {
        binding.tvRegisterSelectedCountry.setOnClickListener(this);
        // Toggling the checkbox revalidates at once, because the typed text has not changed and
        // the text watcher would not fire.
        binding.cbPrivacy.setOnClickListener(v -> registerViewModel.validateInput(countryCode, binding.cetUserName.getText().toString(),
                binding.petPassword.getText().toString(),
                binding.cbPrivacy.isChecked()));
        String prefix = getString(R.string.register_label_check_service_privacy) + " ";
        String serviceTerms = getString(R.string.register_service_terms);
        String privacyPolicy = getString(R.string.register_privacy_agreement);
        String separator = String.format(" %s ", getString(R.string.register_label_and));
        // The span offsets below assume the text reads prefix, 《, privacy policy, 》, separator, 《,
        // service terms, 》, in that order.
        SpannableString privacyContent = new SpannableString(TextHelper.appendThreeStrings(TextHelper.newBuilderFourStrings(prefix, "《", privacyPolicy, "》", separator), "《", serviceTerms, "》"));
        ClickableSpan prefixClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                CheckBox checkBox = binding.cbPrivacy;
                checkBox.setChecked(!checkBox.isChecked());
                registerViewModel.validateInput(countryCode, binding.cetUserName.getText().toString(),
                        binding.petPassword.getText().toString(),
                        binding.cbPrivacy.isChecked());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Make it look like a link.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan toPrivacyPolicy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PolicyNavigator.openPrivacyPolicy();
            }
        };
        ClickableSpan toServiceTerms = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PolicyNavigator.openServiceTerms();
            }
        };
        @ColorInt int blueColor = getColorCompat(R.color.colorAccentSecondary);
        ForegroundColorSpan prefixSpan = new ForegroundColorSpan(getColorCompat(R.color.color_999999));
        ForegroundColorSpan privacySpan = new ForegroundColorSpan(blueColor);
        ForegroundColorSpan serviceSpan = new ForegroundColorSpan(blueColor);
        // The clickable parts skip the 《 》 brackets, the colored parts include them.
        int start = prefix.length() + 1;
        int end = start + privacyPolicy.length();
        // Example: a prefix of length 6 gives start 7; a privacy policy of length 14 gives end 21;
        // a separator " and " of length 5 gives nextPosition 21 + 1 + 5 + 1 = 28, stepping over
        // the closing 》 and the next 《; service terms of length 5 give end2 33, the index of the
        // last 》.
        int nextPosition = end + 1 + separator.length() + 1;
        int end2 = nextPosition + serviceTerms.length();
        // The prefix is both clickable and gray, so tapping the sentence itself toggles the
        // checkbox just like tapping the box.
        privacyContent.setSpan(prefixClickableSpan, 0, prefix.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        privacyContent.setSpan(prefixSpan, 0, prefix.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        privacyContent.setSpan(toPrivacyPolicy, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        privacyContent.setSpan(privacySpan, start - 1, end + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        privacyContent.setSpan(toServiceTerms, nextPosition, end2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        privacyContent.setSpan(serviceSpan, nextPosition - 1, end2 + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes taps on the text to the ClickableSpan onClick methods; without
        // it the spans are drawn but never clicked.
        binding.ctvServicePrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        binding.ctvServicePrivacy.setText(privacyContent);
        // A transparent highlight hides the background LinkMovementMethod paints over a span while
        // it is pressed.
        binding.ctvServicePrivacy.setHighlightColor(getResources().getColor(android.R.color.transparent));
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // With no country the prompt is shown and validation is skipped, since the
                // phone-or-email rule depends on countryCode.
                final boolean selected = ensureCountrySelected();
                if (selected) {
                    registerViewModel.validateInput(countryCode, binding.cetUserName.getText().toString(),
                            binding.petPassword.getText().toString(),
                            binding.cbPrivacy.isChecked());
                }
            }
        };
        View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ensureCountrySelected();
                }
            }
        };
        // One watcher serves both fields; it rereads both texts from the binding, so it does not
        // matter which field changed.
        binding.cetUserName.addTextChangedListener(textWatcher);
        binding.petPassword.addTextChangedListener(textWatcher);
        binding.btnNext.setOnClickListener(this);
        // Click listeners on the fields cover taps on a field that already has focus, when the
        // focus listener would not fire again.
        binding.cetUserName.setOnClickListener(this);
        binding.petPassword.setOnClickListener(this);
        binding.cetUserName.setOnFocusChangeListener(focusChangeListener);
        binding.petPassword.setOnFocusChangeListener(focusChangeListener);
    }

    /**
     * Sets the hint and rule text for the current countryCode and shows a check or a tip icon per
     * field from the two flags. With no country the rules row becomes INVISIBLE, keeping its space
     * in the layout, and the icons are left as they were. Example: countryCode "+86" with
     * usernameValidated false gives the phone hint, the phone rule text and the username tip icon.
     */
    public final void updateRules(final boolean usernameValidated, final boolean passwordValidated) {
        binding.cetUserName.setHint(TextUtils.equals("+86", countryCode) ? R.string.prompt_phone : R.string.prompt_email);
        if (!TextUtils.isEmpty(countryCode)) {
            binding.llUsernameRules.setVisibility(View.VISIBLE);
            if (usernameValidated) {
                binding.ivUsernameTips.setVisibility(View.GONE);
                binding.ivUsernameRight.setVisibility(View.VISIBLE);
            } else {
                binding.ivUsernameTips.setVisibility(View.VISIBLE);
                binding.ivUsernameRight.setVisibility(View.GONE);
            }
            if (passwordValidated) {
                binding.ivPasswordTips.setVisibility(View.GONE);
                binding.ivPasswordRight.setVisibility(View.VISIBLE);
            } else {
                binding.ivPasswordTips.setVisibility(View.VISIBLE);
                binding.ivPasswordRight.setVisibility(View.GONE);
            }
        } else {
            binding.llUsernameRules.setVisibility(View.INVISIBLE);
        }
        binding.tvUsernameRule.setText(TextUtils.equals("+86", countryCode) ? R.string.phone_account_rules : R.string.email_account_rules);
        binding.tvPasswordRule.setText(R.string.password_account_rules);
    }

    /**
     * Returns true only when both countryCode and countryName are non-empty. Otherwise it builds a
     * new country prompt, configured by DialogButtonConfigurer with the hint and choose-button
     * texts, and shows it on the activity's fragment manager under the tag "choose_country". It
     * then returns false.
     */
    public final boolean ensureCountrySelected() {
        if (TextUtils.isEmpty(countryCode) || TextUtils.isEmpty(countryName)) {
            countryDialog = new CommonDialog<>(null, null, 7, getContext(), new InputAccountDialogCallback(this));
            countryDialog.viewCreatedListener = new DialogButtonConfigurer(this, R.string.choose_country_hint, R.string.country_choose);
            countryDialog.show(getActivity().getSupportFragmentManager(), "choose_country");
            return false;
        }
        return true;
    }

    public final void openCountryPicker() {
        // Passes the current code as "phoneCode" with request code 1000; a new choice reaches this
        // fragment when onResume rereads it from AppUtils.
        startActivityForResult(new Intent(MainApplication.instance, Britetro_ChooseCountryActivity.class).putExtra("phoneCode", countryCode), 1000);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_register_input_account;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_register_selected_country:
                openCountryPicker();
                break;
            case R.id.btnNext: {
                Britetro_RegisterViewModel viewModel = registerViewModel;
                // Text is read straight from the fields; validateInput is not called on this path.
                String accountName = binding.cetUserName.getEditableText().toString();
                String password = binding.petPassword.getEditableText().toString();
                // Loading is posted before the request starts; SendCodeCallback is given the view
                // model, account and password to handle the result.
                viewModel.stepState.postValue(Result2.loading());
                viewModel.repository.requestVerificationOfRegister(accountName, new SendCodeCallback(viewModel, accountName, password));
                break;
            }
            case R.id.petPassword:
                if (v.hasFocus()) {
                    ensureCountrySelected();
                }
                break;
            case R.id.cetUserName:
                if (v.hasFocus()) {
                    ensureCountrySelected();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        String selectedCountry = AppUtils.getUserCountry();
        String code = AppUtils.getUserCountryCode();
        // Only runs when the stored code differs from the one held here, so an unchanged country
        // keeps the typed text and the rule icons.
        if (!TextUtils.equals(code, countryCode)) {
            if (!TextUtils.isEmpty(countryCode) && !TextUtils.isEmpty(code)) {
                // Switching to or from "+86" swaps the account between phone and email, so both
                // fields are cleared. For example, "+1" to "+44" keeps the text, while "+1" to
                // "+86" clears it. The first selection, made from an empty code, never clears
                // them.
                if (TextUtils.equals("+86", countryCode) || TextUtils.equals("+86", code)) {
                    binding.cetUserName.getText().clear();
                    binding.petPassword.getText().clear();
                }
            }
            countryName = selectedCountry;
            countryCode = code;
            if (!TextUtils.isEmpty(countryName) && !TextUtils.isEmpty(countryCode)) {
                if ("+86".equals(countryCode)) {
                    // Only the "+86" label appends the code to the country name.
                    binding.tvRegisterSelectedCountry.setText(selectedCountry + code);
                } else {
                    binding.tvRegisterSelectedCountry.setText(selectedCountry);
                }
                // Icons reset to not validated for the new country until the next validation runs.
                updateRules(false, false);
            }
        }
        // Runs on every resume, so returning from the picker without a choice brings the prompt
        // back.
        ensureCountrySelected();
    }
}
