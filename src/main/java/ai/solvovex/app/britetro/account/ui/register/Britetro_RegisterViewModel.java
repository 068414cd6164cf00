/*
 * Holds the state of the registration flow in one instance shared by the register activity and its
 * fragments. Screens read results from LiveData fields: formState for input checks, stepState for
 * the current step or a pending request, verificationResult for resending a code, inputError for
 * per-field checks, and errorMessage, which the activity observes. Requests go through the
 * singleton Britetro_RegisterRepository. Account, verificationCode and password are kept between
 * steps and copied into each RegisterResponse built for a step.
 */
package ai.solvovex.app.britetro.account.ui.register;

import ai.solvovex.app.britetro.account.data.Britetro_RegisterRepository;
import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;
import ai.solvovex.app.akeetabone.mvvm.BoneViewModel;
import ai.star.oem.R;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.account.authorize.AuthorizeTipView;
import app.account.authorize.AuthorizeView;
import app.account.register.CodeSentCallback;
import app.account.register.InputValidationState;
import app.account.register.RegisterResponse;
import app.account.register.ViewModelStatusCallback;
import app.device.api.HouseManager;
import app.britetro.callbacks.AppUtils;
import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

public class Britetro_RegisterViewModel extends BoneViewModel implements AuthorizeView, AuthorizeTipView {
    /**
     * Written with setValue, so validateInput must be called on the main thread.
     */
    public MutableLiveData<InputValidationState> formState = new MutableLiveData<>();
    public MutableLiveData<Result2<RegisterResponse>> stepState = new MutableLiveData<>();
    /**
     * null means the checked text is empty, 0 means it passes, and -1 or a string resource id
     * marks a failure.
     */
    public MutableLiveData<Integer> inputError = new MutableLiveData<>(null);
    public MutableLiveData<Result2<Britetro_ActionResultModel>> verificationResult = new MutableLiveData<>();
    public MutableLiveData<Result2<String>> errorMessage = new MutableLiveData<>();
    public Britetro_RegisterRepository repository;
    /**
     * Current step number; starts at 1, and goBack in the activity decrements it.
     */
    public int step = 1;
    public String account;
    public String verificationCode;
    public String password;
    public String countryCode;


    public Britetro_RegisterViewModel(@NonNull Application application) {
        super(application);
        new MutableLiveData<>();
        repository = Britetro_RegisterRepository.getInstance();
        HouseManager.getInstance();
    }

    /**
     * Sends the stored account and the given code to repository.checkCode; CodeSentCallback
     * handles the result and also receives the code.
     */
    @Override
    public void setAccount(String verificationCode) {
        repository.checkCode(account, verificationCode, null, new CodeSentCallback(this, verificationCode));
    }


    @Override
    public void reset() {
        // Nothing is requested without an account. Otherwise loading is posted first, followed by
        // success with the Britetro_ActionResultModel or failure with code and message.
        if (TextUtils.isEmpty(account)) return;
        verificationResult.postValue(Result2.loading());
        repository.requestVerificationOfRegister(account, new SimpleResultCallback() {
            @Override
            public void onFailure(int code, String message) {
                verificationResult.postValue(Result2.failure(code, message));
            }

            @Override
            public void onSuccess(Object value) {
                // The repository result is cast here; any other type throws ClassCastException.
                Britetro_ActionResultModel model = (Britetro_ActionResultModel) value;
                verificationResult.postValue(Result2.success(model));
            }
        });
    }

    @Override
    public void showTitle(CharSequence content) {
        if (TextUtils.isEmpty(content)) {
            inputError.postValue(null);
            return;
        }
        // A non-empty text of exactly 6 characters passes; for example, "12345" posts -1 and
        // "123456" posts 0.
        inputError.postValue(content.length() == 6 ? 0 : -1);
    }

    @Override
    public void showTip(CharSequence content) {
        if (TextUtils.isEmpty(content)) {
            inputError.postValue(null);
            return;
        }
        // A password failing AppUtils.isValidPassword posts the rule text resource id instead of
        // -1.
        inputError.postValue(AppUtils.isValidPassword(content) ? 0 : R.string.forget_pwd_label_pwd_content_rule);
    }

    /**
     * Gives the same result as buildStep for the given model; both copy account and password at
     * call time, so later changes to the model are not reflected.
     */
    public static RegisterResponse createStep(Britetro_RegisterViewModel model, int newStep) {
        RegisterResponse result = new RegisterResponse(newStep);
        result.accountName = model.account;
        result.password = model.password;
        return result;
    }

    public final RegisterResponse buildStep(int newStep) {
        RegisterResponse result = new RegisterResponse(newStep);
        result.accountName = account;
        result.password = password;
        return result;
    }

    /**
     * Each error code is -1 for an empty account or an unchecked box, a string resource id for a
     * malformed account, and 0 for a pass. With "+86" the account is checked as a phone number,
     * and with any other code as an email. The form is valid only when both codes are 0; otherwise
     * only resource ids are passed on, and -1 becomes null. Example: "+1", "abc", checked gives
     * invalid_username for the account and null for privacy.
     */
    public void validateInput(String phoneCode, String accountName, String password, boolean privacyChecked) {
        boolean accountEmpty = TextUtils.isEmpty(accountName);
        TextUtils.isEmpty(password);
        int privacyError = -1;
        int accountError;
        if (!accountEmpty) {
            boolean isPhone = TextUtils.equals("+86", phoneCode);
            accountError = R.string.invalid_username;
            if (isPhone ? AppUtils.isValidPhoneNumber(accountName) : AppUtils.isEmailAddress(accountName)) {
                accountError = 0;
            }
        } else {
            accountError = -1;
        }
        if (privacyChecked) {
            privacyError = 0;
        }
        if (accountError == 0 && privacyError == 0) {
            formState.setValue(new InputValidationState(true));
        } else {
            formState.setValue(new InputValidationState(accountError <= 0 ? null : Integer.valueOf(accountError), null, privacyError <= 0 ? null : Integer.valueOf(privacyError)));
        }
    }

    @Override
    public LiveData<Result2<Britetro_ActionResultModel>> getActionResult() {
        return verificationResult;
    }

    @Override
    public void showError(int error) {

    }

    @Override
    public LiveData<Integer> getProgress() {
        return inputError;
    }

    @Override
    public void sendCode(String newPassword) {
        // The password is saved before the request, so steps built afterwards carry it; the code
        // comes from the verificationCode stored earlier.
        password = newPassword;

        String code = verificationCode;
        stepState.postValue(Result2.loading());
        repository.registerNewAccount(account, password, code, new ViewModelStatusCallback(this));
    }
}
