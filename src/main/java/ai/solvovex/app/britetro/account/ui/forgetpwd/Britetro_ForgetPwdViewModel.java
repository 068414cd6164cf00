/*
 * Keeps forgot-password state and the validation and request methods that views reach through
 * AuthorizeView and AuthorizeTipView. Validation methods post to errorCode: null for empty input,
 * 0 when valid, and otherwise a string resource id or -1. reset requests a verification code and
 * posts loading, then success or failure, to actionResult. setAccount stores and validates the
 * entered code, and sendCode posts loading to stepResult and requests the password reset. Each of
 * the three returns silently unless account is non-empty.
 */
package ai.solvovex.app.britetro.account.ui.forgetpwd;

import ai.solvovex.app.britetro.account.data.Britetro_RegisterRepository;
import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;
import ai.solvovex.app.akeetabone.mvvm.BoneViewModel;
import ai.star.oem.R;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;
import app.account.authorize.AuthorizeTipView;
import app.account.authorize.AuthorizeView;
import account.forgetpwd.listener.ForgetPwdResult;
import account.forgetpwd.listener.ResetPasswordCallback;
import account.forgetpwd.listener.ValidateCodeCallback;
import app.britetro.callbacks.AppUtils;

public class Britetro_ForgetPwdViewModel extends BoneViewModel implements AuthorizeView, AuthorizeTipView {
    public MutableLiveData<Result2<ForgetPwdResult>> stepResult = new MutableLiveData<>();
    public MutableLiveData<Integer> errorCode = new MutableLiveData<>(null);
    public MutableLiveData<Result2<Britetro_ActionResultModel>> actionResult = new MutableLiveData<>();

    /**
     * Current step, starting at 1; the activity's goBack decrements it except at steps 1 and 4.
     */
    public int step = 1;
    public String account;
    public String authCode;
    public String region;
    public String verifyToken;

    public Britetro_RegisterRepository repository = Britetro_RegisterRepository.getInstance();

    public Britetro_ForgetPwdViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Copies account, region and authCode into the new result's accountName, password and
     * verificationCode fields for the given step.
     */
    public static ForgetPwdResult buildStepData(Britetro_ForgetPwdViewModel viewModel, int step) {
        ForgetPwdResult data = new ForgetPwdResult(step);
        data.accountName = viewModel.account;
        data.password = viewModel.region;
        data.verificationCode = viewModel.authCode;
        return data;
    }

    public void validatePhone(String mailCode, CharSequence userName) {
        // Empty input posts null, which clears any earlier error rather than reporting one.
        if (TextUtils.isEmpty(userName)) {
            errorCode.postValue(null);
            return;
        }
        int code = 0;
        if (TextUtils.equals("+86", mailCode)) {
            if (!AppUtils.isValidPhoneNumber(userName)) {
                code = R.string.invalid_username;
            }
        } else {
            if (!AppUtils.isEmailAddress(userName)) {
                code = R.string.invalid_username;
            }
        }
        errorCode.postValue(code);
    }

    @Override
    public void showTitle(CharSequence code) {
        if (TextUtils.isEmpty(code)) {
            errorCode.postValue(null);
            return;
        }
        int error = 0;
        // Codes must be exactly 6 characters: "12345" posts -1, "123456" posts 0.
        if (code.length() != 6) {
            error = -1;
        }
        errorCode.postValue(error);
    }

    /**
     * LiveData of the action result
     */
    @Override
    public LiveData<Result2<Britetro_ActionResultModel>> getActionResult() {
        return actionResult;
    }

    /**
     * LiveData of the validation error code
     */
    @Override
    public LiveData<Integer> getProgress() {
        return errorCode;
    }

    @Override
    public void reset() {
        if (TextUtils.isEmpty(account)) {
            return;
        }
        // Loading is posted first, so observers see the request start before its result.
        actionResult.postValue(Result2.loading());
        repository.requestVerificationOfForget(account, new SimpleResultCallback() {
            @Override
            public void onFailure(int code, String message) {
                actionResult.postValue(Result2.failure(code, message));
            }

            @Override
            public void onSuccess(Object o) {
                final Britetro_ActionResultModel action = (Britetro_ActionResultModel) o;
                actionResult.postValue(Result2.success(action));
            }
        });
    }

    @Override
    public void setAccount(String data) {
        if (TextUtils.isEmpty(account)) {
            return;
        }
        // authCode is stored before the request goes out; sendCode later requires it to be
        // non-empty.
        authCode = data;
        repository.validateAuthCode(account, data, new ValidateCodeCallback(this));
    }

    @Override
    public void sendCode(String data) {
        // Both account and a previously entered code are required; otherwise no reset request is
        // made.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(authCode)) {
            return;
        }
        stepResult.postValue(Result2.loading());
        repository.resetPassword(account, verifyToken, data, new ResetPasswordCallback(this,data));
    }

    @Override
    public void showError(int code) {

    }

    @Override
    public void showTip(CharSequence newPwd) {
        // Empty input gives null, a password AppUtils accepts gives 0, and anything else gives the
        // password-rule message id.
        Integer code = TextUtils.isEmpty(newPwd) ? null : AppUtils.isValidPassword(newPwd) ? 0 : R.string.forget_pwd_label_pwd_content_rule;
        errorCode.postValue(code);
    }
}
