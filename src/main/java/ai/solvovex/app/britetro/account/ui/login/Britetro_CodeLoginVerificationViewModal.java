/*
 * Holds the state for entering a verification code once an account is known, and implements
 * AuthorizeView so a view can drive it through those callbacks. The mode value, set through
 * showError, picks the work done in setAccount and reset: a code login (3) or a register code
 * check (4) when a code arrives, and a login code or register code request when a resend is asked
 * for. showTitle turns the length of the typed text into a validity flag in codeValidity, which
 * getProgress exposes. Resend results go to actionResult, and verifyResult gets a loading state
 * before each verification call. Both repositories are singletons fetched in the constructor.
 */
package ai.solvovex.app.britetro.account.ui.login;

import ai.solvovex.app.britetro.account.data.Britetro_LoginRepository;
import ai.solvovex.app.britetro.account.data.Britetro_RegisterRepository;
import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;
import ai.solvovex.app.akeetabone.mvvm.BoneViewModel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.account.authorize.AuthorizeView;
import app.britetro.login.listener.CodeLoginUserCallback;
import app.britetro.login.listener.CodeVerificationResultCallback;
import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

public class Britetro_CodeLoginVerificationViewModal extends BoneViewModel implements AuthorizeView {
    /**
     * Only 3 and 4 are acted on in setAccount. reset treats every value other than 3, including
     * the default 0, as registering.
     */
    public int mode;//recordMode
    public String account;
    public String code;//记录验证码

    /**
     * Starts null so observers can tell "nothing typed" apart from a verdict. showTitle posts 0
     * for a six-character entry and -1 otherwise.
     */
    public MutableLiveData<Integer> codeValidity = new MutableLiveData<>(null);
    public MutableLiveData<Result2<Britetro_ActionResultModel>> actionResult = new MutableLiveData<>();

    public MutableLiveData<Result2<String>> verifyResult = new MutableLiveData<>();

    public Britetro_LoginRepository loginRepository;
    public Britetro_RegisterRepository registerRepository;

    public Britetro_CodeLoginVerificationViewModal(@NonNull Application application) {
        super(application);
        loginRepository = Britetro_LoginRepository.getInstance();
        registerRepository = Britetro_RegisterRepository.getInstance();
    }

    @Override
    public LiveData<Result2<Britetro_ActionResultModel>> getActionResult() {
        return actionResult;
    }

    @Override
    public LiveData<Integer> getProgress() {
        return codeValidity;
    }

    @Override
    public void setAccount(String account) {
        // The argument is kept as the code. account must already be set, because both calls below
        // pair this.account with this.code.
        this.code = account;
        if (mode == 3) {
            verifyResult.postValue(Result2.loading());
            // Logs in with a null password and the code as the third argument.
            // CodeLoginUserCallback is given this model to report the outcome.
            loginRepository.login(this.account, null, this.code,
                    new CodeLoginUserCallback(this));
        } else if (mode == 4) {
            verifyResult.postValue(Result2.loading());
            if (mode == 4) {
                registerRepository.checkCode(this.account, this.code,
                        null, new CodeVerificationResultCallback(this));
            }
        }
    }

    @Override
    public void showError(int error) {
        mode = error;
    }

    @Override
    public void showTitle(CharSequence title) {
        // Empty or null text resets validity to null. For example, "12345" posts -1 and "123456"
        // posts 0.
        if (TextUtils.isEmpty(title)) {
            codeValidity.postValue(null);
        } else {
            codeValidity.postValue(title.length() == 6 ? 0 : -1);
        }
    }

    @Override
    public void reset() {

        // With no account there is nothing to send a code to, so no loading state is posted and no
        // request is made.
        if (TextUtils.isEmpty(this.account)) {
            return;
        }

        actionResult.postValue(Result2.loading());
        SimpleResultCallback<Britetro_ActionResultModel> callback = new SimpleResultCallback<Britetro_ActionResultModel>() {
            @Override
            public void onFailure(int error, String message) {
                actionResult.postValue(Result2.failure(error, message));
            }

            @Override
            public void onSuccess(Britetro_ActionResultModel data) {
                actionResult.postValue(Result2.success(data));
            }
        };
        // Both branches report through the same callback, so actionResult goes from loading to
        // success or failure whichever code type was requested.
        boolean isLoginMode = mode == 3;
        if (isLoginMode) {
            loginRepository.fetchLoginCode(account, callback);
        } else {
            loginRepository.fetchRegisterCode(account, callback);
        }
    }
}
