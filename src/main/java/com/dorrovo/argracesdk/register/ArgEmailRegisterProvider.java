/*
 * Registers an account by email in two steps: fetchEmailRegisterAuthCode asks the user service to
 * send a code, then confirmAccount submits the email, user name, password and that code. Each
 * method builds a parameter map whose keys are the server's field names and posts it to a fixed
 * path through the user-service client. Each subscribes on RxJava's computation scheduler and
 * passes the result or the ArgHTTPError to the caller's callback. No observeOn is applied here, so
 * the callback's thread is set by the observer, not by this class.
 */
package com.dorrovo.argracesdk.register;

import com.dorrovo.argracesdk.network.ArgHTTPClient;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;

import java.util.HashMap;
import io.reactivex.schedulers.Schedulers;

public class ArgEmailRegisterProvider extends ArgBaseRegisterProvider {

    @Override
    public void confirmAccount(String email, String userName, String password, String authCode, final ArgHttpCallback<Object> argHttpCallback) {
        super.confirmAccount(email, userName, password, authCode, argHttpCallback);

        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap parameters = new HashMap();
        parameters.put("email", email);
        parameters.put("userName", userName);

        parameters.put("password", password);
        parameters.put("code", authCode);
        // The request starts only at subscribe(); subscribeOn moves that work off the calling
        // thread, so this method returns before any response arrives.
        client.getCommonService()
                .userEmailRegister("/api/oem_app/user/register_email", parameters)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String response) {
                        argHttpCallback.argHttpSuccessCallback(response);
                    }

                    @Override
                    public void onFailure(ArgHTTPError error) {
                        argHttpCallback.argHttpFailureCallbak(error);
                    }
                });
    }

    @Override
    public void fetchEmailRegisterAuthCode(String email, final ArgHttpCallback<Object> argHttpCallback) {
        super.fetchEmailRegisterAuthCode(email, argHttpCallback);

        // A null callback returns before any request is built, so no code is sent.
        if (argHttpCallback == null) {
            return;
        }

        HashMap parameters = new HashMap();
        parameters.put("email", email);

        ArgHTTPClient.userServiceClient().getCommonService()
                .fetchEmailAuthCode("/api/oem_app/user/email/get_registe_auth_code", parameters)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean response) {
                        argHttpCallback.argHttpSuccessCallback(response);
                    }

                    @Override
                    public void onFailure(ArgHTTPError error) {
                        argHttpCallback.argHttpFailureCallbak(error);
                    }
                });
    }
}
