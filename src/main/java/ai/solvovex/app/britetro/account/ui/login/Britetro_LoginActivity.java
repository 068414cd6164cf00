/*
 * Shows the login screen and switches between password login and code login through the view
 * model's codeLoginMode flag, which is bound into the layout. Text changes, privacy checkbox
 * clicks and taps on the agreement label each run the view model's validateInputs. Its
 * validityState output enables the login button, and login outcomes arrive through observers on
 * codeLoginResult, registerResult and loginTokenResult. The selected country lives in countryCode
 * and countryName. These are filled either by initDefaultCountry or in onResume from values saved
 * through AppUtils, and onResume also pushes the matching service location into the
 * ArgSessionManager settings. initData pre-fills the credentials, may log in straight away, and
 * shows a privacy dialog that cannot be dismissed until agreement is stored.
 */
package ai.solvovex.app.britetro.account.ui.login;

import app.text.TextHelper;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.databinding.ActivityLoginBinding;
import ai.solvovex.app.britetro.main.MainActivity;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.annotation.SuppressLint;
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
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import app.account.country.model.CountryEntry;
import app.britetro.login.listener.LoginResultObserver;
import app.britetro.login.listener.LoginStateObserver;
import app.britetro.login.listener.PrivacyDialogListener;
import app.britetro.login.listener.LoginButtonClickListener;
import app.britetro.login.listener.LoginUserObserver;
import app.britetro.login.listener.PrivacyDialogCallback;
import app.britetro.login.listener.ErrorCodeHolder;
import app.britetro.login.listener.PasswordClearClickListener;
import app.britetro.ui.dialog.PrivacyDialog;
import app.britetro.callbacks.AppUtils;
import app.device.PolicyNavigator;
import lib.json.core.util.JsonUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.ArgSystemSettings;

public class Britetro_LoginActivity extends BoneImmersiveMvvmActivity<Britetro_LoginViewModel, ActivityLoginBinding> implements View.OnClickListener {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Created lazily in initData and reused, so a repeated initData does not create a second
     * dialog.
     */
    public PrivacyDialog privacyDialog;
    /**
     * Both start empty. Text changes only trigger validation once both are set, and
     * initDefaultCountry fills them only while either one is empty.
     */
    public String countryCode = "";
    public String countryName = "";

    public static Intent createIntent() {
        return createIntentWithAccount(null);
    }

    /**
     * The flags clear the existing task so login becomes the root screen. A non-empty account
     * travels as the accountName extra that initData reads back.
     */
    public static Intent createIntentWithAccount(String account) {
        Intent intent = new Intent(MainApplication.instance, Britetro_LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (!TextUtils.isEmpty(account)) {
            Bundle bundle = new Bundle();
            bundle.putString("accountName", account);
            intent.putExtras(bundle);
        }
        return intent;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        binding.cbPrivacy.setOnClickListener(new LoginButtonClickListener(this));

        // The trailing space here and the spaces around and are counted by the span offsets
        // further down, so changing them shifts every span.
        String checkService = getString(R.string.register_label_check_service_privacy) + " ";
        String privacyPolicy = getString(R.string.register_privacy_agreement);
        String serviceTerms = getString(R.string.register_service_terms);
        String and = " " + getString(R.string.register_label_and) + " ";
        SpannableString spanText = new SpannableString(TextHelper.appendThreeStrings(
                TextHelper.newBuilderFourStrings(checkService, "《", privacyPolicy, "》", and),
                "《", serviceTerms, "》"));

        // Tapping the leading label flips the checkbox and revalidates, just as a tap on the
        // checkbox itself would.
        ClickableSpan servicePrivacySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                binding.cbPrivacy.setChecked(!binding.cbPrivacy.isChecked());
                updateValidation();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ds.linkColor); // 使用链接颜色
                ds.setUnderlineText(false); // 去掉下划线
            }
        };
        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PolicyNavigator.openPrivacyPolicy();
            }
        };

        ClickableSpan serviceTermsSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PolicyNavigator.openServiceTerms();
            }
        };

        int linkColor = getColorCompat(R.color.colorAccentSecondary);
        ForegroundColorSpan grayColorSpan = new ForegroundColorSpan(getColorCompat(R.color.color_999999));
        ForegroundColorSpan privacyPolicyColorSpan = new ForegroundColorSpan(linkColor);
        ForegroundColorSpan serviceTermsColorSpan = new ForegroundColorSpan(linkColor);

        // 设置部分文本颜色
        int privacyPolicySpanStart = checkService.length() + 1;
        // The offsets assume the text reads checkService, 《, policy, 》, and, 《, terms, 》, with
        // each bracket one character long. For example, with checkService at 10 chars, policy at
        // 4, and at 5 and terms at 6: the policy runs 11 to 15, and the terms start at 15+1+5+1=22
        // and end at 28.
        int privacySpanEnd = privacyPolicySpanStart + privacyPolicy.length();
        int serviceTermsSpanStart = privacySpanEnd + 1 + and.length() + 1;
        int serviceTermsSpanEnd = serviceTermsSpanStart + serviceTerms.length();

        // The label gets both a click span and a gray color span over the same range, from 0 to
        // the end of checkService.
        spanText.setSpan(servicePrivacySpan, 0, checkService.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spanText.setSpan(grayColorSpan, 0, checkService.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spanText.setSpan(privacyPolicySpan, privacyPolicySpanStart, privacySpanEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Start-1 and end+1 widen the colored range to take in the 《 and 》 around the title, while
        // the click span before it covers only the title text.
        spanText.setSpan(privacyPolicyColorSpan, privacyPolicySpanStart - 1, privacySpanEnd + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spanText.setSpan(serviceTermsSpan, serviceTermsSpanStart, serviceTermsSpanEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spanText.setSpan(serviceTermsColorSpan, serviceTermsSpanStart - 1, serviceTermsSpanEnd + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // 设置文本到TextView
        binding.ctvServicePrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        // The LinkMovementMethod set just before this is what lets the ClickableSpans receive taps
        // at all.
        binding.ctvServicePrivacy.setText(spanText);
        // A transparent highlight removes the press background that LinkMovementMethod would
        // otherwise draw over a tapped span.
        binding.ctvServicePrivacy.setHighlightColor(getResources().getColor(android.R.color.transparent));


        viewModel.codeLoginResult.observe(this, new LoginStateObserver(this));
        viewModel.registerResult.observe(this, new LoginResultObserver(this));

        // The login button's enabled state follows the holder's flag. A null value is ignored, so
        // the button keeps its last state.
        viewModel.validityState.observe(this, new Observer<ErrorCodeHolder>() {
            @Override
            public void onChanged(@Nullable ErrorCodeHolder latest) {
                if (null == latest) {
                    return;
                }
                binding.btnLogin.setEnabled(latest.flag);
                String userName = binding.cetUserName.getText().toString();
                TextUtils.isEmpty(userName);
                String password = binding.petPassword.getText().toString();
                TextUtils.isEmpty(password);
                onValidationChanged();
            }
        });
        viewModel.loginTokenResult.observe(this, new LoginUserObserver(this));

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // A change in either field revalidates, but only after a country has been chosen. The
            // clear icon is shown only while the password is non-empty.
            @Override
            public void afterTextChanged(Editable s) {
                String userName = binding.cetUserName.getText().toString();
                String password = binding.petPassword.getText().toString();
                // 在文本改变之后执行的逻辑
                if (!TextUtils.isEmpty(countryCode) && !TextUtils.isEmpty(countryName)) {
                    viewModel.validateInputs(countryCode, userName, password, binding.cbPrivacy.isChecked());
                }
                binding.ivClearPassword.setVisibility(
                        TextUtils.isEmpty(password) ? View.GONE : View.VISIBLE
                );
            }
        };
        binding.ivClearPassword.setOnClickListener(new PasswordClearClickListener(this));

        // Focusing either field fills in the default country, but only after privacy has been
        // agreed, so no country data is saved before consent.
        View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {//获取焦点
                    if (viewModel.isPrivacyAgreed()) {
                        initDefaultCountry();
                    }
                }
            }
        };
        binding.cetUserName.addTextChangedListener(textWatcher);
        binding.petPassword.addTextChangedListener(textWatcher);
        binding.cetUserName.setOnFocusChangeListener(focusChangeListener);
        binding.petPassword.setOnFocusChangeListener(focusChangeListener);

        binding.cetUserName.setOnClickListener(this);
        binding.petPassword.setOnClickListener(this);
        binding.tvCodeLogin.setOnClickListener(this);
        binding.tvMoreWaysLogin.setOnClickListener(this);
        binding.tvRegisterLeft.setOnClickListener(this);

        // Returning false leaves the keyboard's own Done handling in place after attemptLogin
        // runs.
        binding.petPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    attemptLogin();
                }
                return false;
            }
        });
        // The toolbar navigation only leaves code-login mode. In password mode a click does
        // nothing here.
        binding.tbToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel.codeLoginMode.get()) {
                    toggleCodeLogin();
                }
            }
        });
        binding.tvLoginSelectedCountry.setOnClickListener(this);
        binding.btnLogin.setOnClickListener(this);
        binding.tvForgetPassword.setOnClickListener(this);
        binding.tvRegister.setOnClickListener(this);
    }

    /**
     * Only when no country is set yet, this saves a fixed mainland China entry (phone code +86,
     * server type CN) through AppUtils and sets the CN service location and app credentials on the
     * ArgSessionManager settings. It then updates the label and the isCN binding. It returns true
     * whether or not anything changed.
     */
    public final boolean initDefaultCountry() {
        if (TextUtils.isEmpty(countryCode) || TextUtils.isEmpty(countryName)) {
            CountryEntry countryEntry = new CountryEntry();
            countryEntry.chineseName = "中国大陆";
            countryEntry.chineseTwName = "中國大陸";
            countryEntry.englishName = "China";
            countryEntry.frenchName = "China";
            countryEntry.germanName = "China";
            countryEntry.italyName = "China";
            countryEntry.spanishName = "China";
            countryEntry.sortKey = "中国大陆";
            countryEntry.countryCode = "42";
            countryEntry.serverType = "CN";
            countryEntry.phoneCode = "+86";
            AppUtils.saveUserCountryCode("+86");
            AppUtils.saveUserCountry(JsonUtils.toJson(countryEntry));
            AppUtils.saveServiceLocation(countryEntry.serverType);
            ArgSessionManager.sharedInstance().getSystemSettings().serviceLocation = ArgSystemSettings.ServiceLocation.CN;
            ArgSessionManager.sharedInstance().getSystemSettings().appKey = "YOUR_APP_KEY";
            ArgSessionManager.sharedInstance().getSystemSettings().appSecret = "YOUR_APP_SECRET";
            // countryName comes from the entry's localized name, and the label shows it followed
            // by +86.
            countryName = countryEntry.getLocalizedName();
            countryCode = "+86";
            binding.tvLoginSelectedCountry.setText(countryName + countryCode);
            binding.setIsCN(true);
        }
        return true;
    }

    /**
     * Switching mode also unchecks the privacy box. The revalidation that follows therefore cannot
     * reach the all-valid state until the user agrees again.
     */
    public final void toggleCodeLogin() {
        viewModel.codeLoginMode.set(!viewModel.codeLoginMode.get());
        binding.cbPrivacy.setChecked(false);
        updateValidation();
    }

    public final void attemptLogin() {
        // The checkbox is checked here as well because keyboard Done calls this without going
        // through the button's enabled state. An unchecked box gives a toast instead of a login.
        if (!binding.cbPrivacy.isChecked()) {
            ToastUtil.showShortToast(R.string.please_read_and_agree_service_privacy);
            return;
        }
        showLoadingDialog(true);
        // In code-login mode the view model ignores the password and requests a code for the user
        // name.
        viewModel.login(
                binding.cetUserName.getText().toString(),
                binding.petPassword.getText().toString()
        );
    }

    public final void updateValidation() {
        viewModel.validateInputs(
                countryCode,
                binding.cetUserName.getText().toString(),
                binding.petPassword.getText().toString(),
                binding.cbPrivacy.isChecked()
        );
    }

    public final void onValidationChanged() {

    }

    public final void navigateToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // Code login and more ways both toggle the mode, and both register entries open the same
        // route.
        switch (id) {
            case R.id.tv_code_login:
            case R.id.tv_more_ways_login:
                toggleCodeLogin();
                break;
            case R.id.btnLogin:
                attemptLogin();
                break;
            case R.id.tvRegisterLeft:
            case R.id.tv_register:
                TextHelper.navigateToRoute("/register/register");
                break;
            case R.id.tv_forget_password:
                // The default country is saved before leaving, and the typed user name is passed
                // on as accountName.
                initDefaultCountry();
                ARouter.getInstance().build("/account/forget_pwd")
                        .withString("accountName", binding.cetUserName.getText().toString())
                        .navigation();
                break;
            case R.id.cetUserName:
                if (v.hasFocus()) {
                    initDefaultCountry();
                }
                break;
            case R.id.petPassword:
                if (v.hasFocus()) {
                    initDefaultCountry();
                }
                break;
            case R.id.tv_login_selected_country:
                // Choosing a country is disabled during code login.
                if (viewModel.codeLoginMode.get()) {
                    return;
                }
                String selectedCountry = countryCode;
                Intent intent = new Intent(MainApplication.instance, Britetro_ChooseCountryActivity.class);
                intent.putExtra("phoneCode", selectedCountry);
                // onResume reloads the country from AppUtils when this screen comes back to the
                // front.
                startActivityForResult(intent, 1000);

                break;
        }
    }

    @Override
    public void onNewIntent(@SuppressLint("UnknownNullness") Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        String newCountryName = AppUtils.getUserCountry();
        String newCountryCode = AppUtils.getUserCountryCode();
        // This block runs only when the saved phone code differs from the current one. Switching
        // from +86 to another code, or the reverse, clears the user name, because validateInputs
        // checks the phone-number format only for +86. For example, +86 to +1 clears it, +1 to +44
        // keeps it, and a change from empty keeps it.
        if (!TextUtils.equals(newCountryCode, countryCode)) {
            if (!TextUtils.isEmpty(countryCode) && !TextUtils.isEmpty(newCountryCode)) {
                if (TextUtils.equals("+86", countryCode) ||
                        TextUtils.equals("+86", newCountryCode)) {
                    binding.cetUserName.getText().clear();
                }
            }
            // The fields take the new values even when those are empty. The session settings and
            // the label change only when both values are present.
            countryName = newCountryName;
            countryCode = newCountryCode;
            if (!TextUtils.isEmpty(newCountryName) && !TextUtils.isEmpty(newCountryCode)) {
                String selectedMode = AppUtils.getServiceLocation();
                ArgSessionManager.sharedInstance().getSystemSettings().serviceLocation = AppUtils.toServiceLocation(selectedMode);
                ArgSessionManager.sharedInstance().getSystemSettings().appKey = "YOUR_APP_KEY";
                ArgSessionManager.sharedInstance().getSystemSettings().appSecret = "YOUR_APP_SECRET";
                // Only +86 appends the code to the label and sets isCN.
                if ("+86".equals(newCountryCode)) {
                    binding.tvLoginSelectedCountry.setText(newCountryName + newCountryCode);
                    binding.setIsCN(true);
                } else {
                    binding.tvLoginSelectedCountry.setText(newCountryName);
                    binding.setIsCN(false);
                }
                onValidationChanged();
            }
        }
    }


    @Override
    public void initData(Bundle arguments) {
        setStatusBarColor(true, getColorCompat(android.R.color.white));
        // Extras take priority. Otherwise the repository's logged-in name is used, or the last
        // login account when that is empty, together with the repository's stored password.
        String userName = null;
        String password = null;
        if (arguments != null) {
            userName = arguments.getString("accountName");
            password = arguments.getString("password");
        }
        if (TextUtils.isEmpty(userName)) {
            Britetro_LoginViewModel viewModel = this.viewModel;
            ActivityLoginBinding binding = this.binding;
            String loggedInUserName = viewModel.loginRepository.getLoggedInUserName();
            binding.setUserName(TextUtils.isEmpty(loggedInUserName) ?
                    AppUtils.getLastLoginAccount() : loggedInUserName);
            binding.setPassword(viewModel.loginRepository.getLoggedInPassword());
        } else {
            binding.setUserName(userName);
            binding.setPassword(password);
        }
        binding.setIsCodeLogin(this.viewModel.codeLoginMode);
        binding.ivClearPassword.setVisibility(TextUtils.isEmpty(password) ? View.GONE : View.VISIBLE);
        // Auto-login runs only when both values came from the extras. The fallback path leaves
        // these locals null.
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {
            showLoadingDialog(true);
            this.viewModel.login(userName, password);
        }
        // Until agreement is stored, the dialog is shown and cannot be closed with back or by
        // tapping outside. The isShowing and isFinishing checks prevent showing it twice or on a
        // closing activity.
        if (!viewModel.isPrivacyAgreed()) {
            if (null == privacyDialog) {
                privacyDialog = new PrivacyDialog(this,
                        false, new PrivacyDialogCallback(this));
                privacyDialog.readyListener = new PrivacyDialogListener(this);
            }
            privacyDialog.setCancelable(false);
            privacyDialog.setCanceledOnTouchOutside(false);
            if (!privacyDialog.isShowing() && !isFinishing()) {
                privacyDialog.show();
            }
        }
    }

}
