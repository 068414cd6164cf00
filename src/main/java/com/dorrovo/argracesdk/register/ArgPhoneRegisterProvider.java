/*
 * Registers an account by mobile number: fetchRegisterCode requests a code for the phone, and
 * registerNewer sends the phone, that code and the password. The class keeps no state between the
 * two calls, so the caller must pass the received code back in. Each call posts a parameter map to
 * a fixed path on the user-service client and runs on RxJava's computation scheduler.
 */
package com.dorrovo.argracesdk.register;

import com.dorrovo.argracesdk.network.ArgHTTPClient;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;

import java.util.HashMap;
import io.reactivex.schedulers.Schedulers;

public class ArgPhoneRegisterProvider extends ArgBaseRegisterProvider {

    @Override
    public void fetchRegisterCode(String phone, final ArgHttpCallback<Object> argHttpCallback) {
        // With no callback the result could not be delivered, so the method returns without
        // sending a request.
        if (argHttpCallback == null) {
            return;
        }
        HashMap parameters = new HashMap();
        parameters.put("mobile", phone);

        // On success the callback receives the Boolean response; on failure it receives the
        // ArgHTTPError from BaseObserver.
        ArgHTTPClient.userServiceClient().getCommonService()
                .registerAuthCode("/api/v1/auth/user/get_registe_auth_code", parameters)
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

    @Override
    public void registerNewer(String code, String phone, String psw, final ArgHttpCallback<Object> argHttpCallback) {
        if (argHttpCallback == null) {
            return;
        }
        // The code goes under "authCode" here, while the email flow sends its code under "code".
        HashMap parameters = new HashMap();
        parameters.put("mobile", phone);
        parameters.put("authCode", code);
        parameters.put("password", psw);

        ArgHTTPClient
                .userServiceClient()
                .getCommonService()
                .userRegister("/api/oem_app/user/register", parameters)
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
}
