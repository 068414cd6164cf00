/*
 * Gives the UI one lazily created repository over a registration data source that it builds
 * itself. Each method forwards to the data source with a ListenerWrapper that overrides only
 * onSuccess, and most of them replace the SDK payload with a plain successful
 * Britetro_ActionResultModel. Failure delivery is left to ListenerWrapper. checkCode is the
 * exception: it goes straight to a CodeLoginProvider with a BaseCallback instead of using the data
 * source.
 */
package ai.solvovex.app.britetro.account.data;

import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;

import app.device.api.ApiCallbacks;
import app.device.api.CachedRepository;
import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.login.CodeLoginProvider;
import com.dorrovo.argracesdk.resetpassword.entity.ValidateAuthCodeResult;

public class Britetro_RegisterRepository extends CachedRepository {
    /**
     * Created on the first getInstance call, together with its own data source; not marked
     * volatile.
     */
    private static Britetro_RegisterRepository mInstance;
    private Britetro_RegisterDataSource dataSource;

    private Britetro_RegisterRepository(Britetro_RegisterDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public static Britetro_RegisterRepository getInstance() {
        if (Britetro_RegisterRepository.mInstance == null) {
            Britetro_RegisterRepository.mInstance = new Britetro_RegisterRepository(
                    new Britetro_RegisterDataSource());
        }
        return mInstance;
    }

    public void registerNewAccount(String email, String verifyCode, String password, SimpleResultCallback<Britetro_ActionResultModel> listener) {
        // The registration payload is dropped; callers only learn that registration succeeded.
        dataSource.registerNewAccount(email, verifyCode, password, new ListenerWrapper<Object>(listener) {
            @Override
            public void onSuccess(Object data) {
                if(this.listener!=null)  this.listener.onSuccess(Britetro_ActionResultModel.ofSuccessful());
            }
        });
    }

    public void requestVerificationOfForget(String strUserSetMail, SimpleResultCallback<Britetro_ActionResultModel> listener) {
        dataSource.requestVerificationOfForget(strUserSetMail, new ListenerWrapper<Boolean>(listener) {
            @Override
            public void onSuccess(Boolean bSuccess) {
                if (bSuccess != null) {
                    // A false from the SDK still arrives through onSuccess, as a model with code
                    // -1 and no message, while only a null result is turned into onFailure(-1,
                    // null).
                    if(this.listener!=null) this.listener.onSuccess(bSuccess ? Britetro_ActionResultModel.ofSuccessful(): new Britetro_ActionResultModel(-1, null));
                } else {
                    if(this.listener!=null)  this.listener.onFailure(-1, null);
                }
            }
        });
    }

    public void requestVerificationOfRegister(String strPhoneNumber, SimpleResultCallback<Britetro_ActionResultModel> listener) {
        // The SDK payload is ignored and any success becomes a plain successful model.
        dataSource.requestVerificationOfRegister(strPhoneNumber, new ListenerWrapper<Object>(listener) {
            @Override
            public void onSuccess(Object bSuccess) {
                if(this.listener!=null)  this.listener.onSuccess(Britetro_ActionResultModel.ofSuccessful());
            }
        });
    }

    public void resetPassword(String strPhoneNumber, String strCode, String strNewPwd, SimpleResultCallback<Britetro_ActionResultModel> listener) {

        dataSource.resetPassword(strPhoneNumber, strCode , strNewPwd, new ListenerWrapper<String>(listener) {
            @Override
            public void onSuccess(String data) {
                // The returned string is discarded and only success is reported.
                if(this.listener!=null)
                    this.listener.onSuccess(Britetro_ActionResultModel.ofSuccessful());
            }
        });
    }

    public void validateAuthCode(String strPhoneNumber, String strCode, SimpleResultCallback<ValidateAuthCodeResult> listener) {

        dataSource.validateVerificationCode(strPhoneNumber, strCode , new ListenerWrapper<ValidateAuthCodeResult>(listener) {
            @Override
            public void onSuccess(ValidateAuthCodeResult data) {
                // Unlike the other methods, the SDK's ValidateAuthCodeResult is passed through
                // unchanged.
                if(this.listener!=null)
                    this.listener.onSuccess(data);
            }
        });

    }

    /**
     * Uses a new provider per call. The listener is typed Object but receives an
     * Britetro_ActionResultModel on success.
     */
    public void checkCode(String strLoginAcct, String strCode, String strSOAuthToken, SimpleResultCallback<Object> listener) {

        CodeLoginProvider codeLoginProvider = new CodeLoginProvider();
        // 验证码登录
        codeLoginProvider.checkAuthCode(strLoginAcct, strCode, strSOAuthToken, new ApiCallbacks.BaseCallback<Object>(listener) {
            @Override
            public void argHttpSuccessCallback(Object dataBean) {
                if(this.listener!=null)
                    this.listener.onSuccess(Britetro_ActionResultModel.ofSuccessful());
            }
        });
    }


}
