/*
 * Backs the login screen. login either requests a verification code or performs a password login,
 * depending on codeLoginMode, and validateInputs turns the current inputs into an ErrorCodeHolder
 * on validityState. Code requests post to codeLoginResult, except for the register-code fallback,
 * which goes through LoginViewModelCallback. Password logins post only the access token to
 * loginTokenResult. Of the AuthorizeView methods, only getActionResult returns a stream here; the
 * others do nothing or return null. Privacy consent is read from a preference store loaded on
 * first use.
 */
package ai.solvovex.app.britetro.account.ui.login;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.account.data.Britetro_LoginRepository;
import ai.solvovex.app.britetro.account.data.Britetro_RegisterRepository;
import ai.solvovex.app.britetro.account.data.model.LoggedInUser;
import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;
import ai.solvovex.app.akeetabone.mvvm.BoneViewModel;
import ai.star.oem.R;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.account.authorize.AuthorizeView;
import app.britetro.login.listener.ErrorCodeHolder;
import app.britetro.login.listener.LoginViewModelCallback;
import app.britetro.callbacks.AppUtils;
import app.mvvm.result.SimpleResultCallback;
import app.mvvm.result.Result2;
import app.storage.prefs.PreferenceStore;

public class Britetro_LoginViewModel extends BoneViewModel implements AuthorizeView {

    public MutableLiveData<ErrorCodeHolder> validityState = new MutableLiveData<>();
    public MutableLiveData<Result2<String>> loginTokenResult = new MutableLiveData<>();
    public MutableLiveData<Result2<Britetro_ActionResultModel>> codeLoginResult = new MutableLiveData<>();
    public MutableLiveData<Result2<Britetro_ActionResultModel>> registerResult = new MutableLiveData<>();

    /**
     * The activity binds this into the layout, so flipping it switches the screen between modes
     * and changes how login and validateInputs behave.
     */
    public ObservableBoolean codeLoginMode = new ObservableBoolean(false);
    public Britetro_LoginRepository loginRepository;
    public PreferenceStore privacyStore;

    public Britetro_LoginViewModel(@NonNull Application application) {
        super(application);
        loginRepository = Britetro_LoginRepository.getInstance();
        Britetro_RegisterRepository registerRepository = Britetro_RegisterRepository.getInstance();
    }

    @Override
    public LiveData<Result2<Britetro_ActionResultModel>> getActionResult() {
        return codeLoginResult;
    }

    @Override
    public LiveData<Integer> getProgress() {
        return null;
    }

    @Override
    public void setAccount(String account) {

    }

    @Override
    public void showError(int error) {

    }

    @Override
    public void showTitle(CharSequence title) {

    }

    @Override
    public void reset() {

    }

    /**
     * The store is fetched once and cached in privacyStore. A missing key counts as not agreed.
     */
    public boolean isPrivacyAgreed() {
        if (privacyStore == null) {
            privacyStore = PreferenceStore.getInstance(MainApplication.instance);
        }
        return privacyStore.preferences.getBoolean("SP_KEY_AGREE_PRIVACY", false);
    }

    /**
     * 登录逻辑
     *
     * @param username 用户名
     * @param password 密码
     */
    public void login(String username, String password) {
        if (codeLoginMode.get()) {
            // If the login-code request fails with error 1004, it is retried as a register-code
            // request for the same name, and that outcome goes through LoginViewModelCallback. Any
            // other failure is posted to codeLoginResult directly.
            loginRepository.fetchLoginCode(username, new SimpleResultCallback<Britetro_ActionResultModel>() {
                @Override
                public void onFailure(int error, String message) {
                    if (error == 1004) {
                        loginRepository.fetchRegisterCode(username,
                                new LoginViewModelCallback(Britetro_LoginViewModel.this));
                    } else {
                        codeLoginResult.postValue(Result2.failure(error, message));
                    }
                }

                @Override
                public void onSuccess(Britetro_ActionResultModel data) {
                    codeLoginResult.postValue(Result2.success(data));
                }
            });
        } else {
            loginRepository.login(
                    username,
                    password,
                    new SimpleResultCallback<LoggedInUser>() {
                        @Override
                        public void onFailure(int error, String message) {
                            loginTokenResult.postValue(Result2.failure(error, message));
                        }

                        @Override
                        public void onSuccess(LoggedInUser data) {
                            loginTokenResult.postValue(Result2.success(data.getAccessToken()));
                        }
                    }
            );
        }
    }

    /**
     * 输入参数校验
     *
     * @param countryCode 国家码
     * @param userName    用户名
     * @param password    密码
     */
    public void validateInputs(String countryCode, String userName, String password, boolean privacyAgreed) {
        // Each code uses -1 for empty or missing, 0 for valid, and a positive string resource id
        // for an invalid value.
        int userNameError = -1;
        int passwordError = -1;
        int privacyError = -1;
        if (!TextUtils.isEmpty(userName)) {
            userNameError = 0;
            // The phone-number format is checked only for +86. Under any other country code, any
            // non-empty name counts as valid.
            if (TextUtils.equals("+86", countryCode)) {
                userNameError = AppUtils.isValidPhoneNumber(userName) ? 0 : R.string.invalid_username;
            }
        }
        if (!TextUtils.isEmpty(password)) {
            passwordError = AppUtils.isValidPassword(password) ? 0 : R.string.forget_pwd_label_pwd_content_rule;
        }
        if (privacyAgreed) {
            privacyError = 0;
        }
        // code login does not use the password
        if (codeLoginMode.get()) {
            // Code login overrides the password state, so an empty or rule-breaking password no
            // longer blocks validity.
            passwordError = 0;
        }
        if (userNameError == 0 && passwordError == 0 && privacyError == 0) {
            // This uses setValue rather than postValue, so it must run on the main thread. The
            // text watchers and click handlers that call it do.
            validityState.setValue(new ErrorCodeHolder(true));
        } else {
            // Both -1 and 0 map to null, so only real error messages reach the holder.
            // privacyError has no slot here and only keeps the result out of the valid branch. For
            // example, under +86 with a name that AppUtils rejects and an empty password, the
            // holder gets (invalid_username, null).
            validityState.setValue(new ErrorCodeHolder(
                    userNameError <= 0 ? null : userNameError,
                    passwordError <= 0 ? null : passwordError
            ));
        }
    }

    /**
     * Takes the repository directly and uses the application singleton. privacyStore still loads
     * lazily on the first isPrivacyAgreed call.
     */
    public Britetro_LoginViewModel(Britetro_LoginRepository loginRepository) {
        super(MainApplication.instance);
        this.loginRepository = loginRepository;
    }

}
