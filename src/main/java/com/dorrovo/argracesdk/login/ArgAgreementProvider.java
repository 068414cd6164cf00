/*
 * Wraps two agreement calls on the user-service HTTP client: fetching the latest agreement version
 * and confirming one by its version string. Each call builds a parameter map and asks the common
 * service for an observable at a fixed path. It then subscribes on RxJava's computation scheduler
 * and relays BaseObserver success or failure to the caller's callback. No observeOn is set here,
 * so this code does not move callbacks onto the main thread.
 */
package com.dorrovo.argracesdk.login;

import com.dorrovo.argracesdk.login.entity.AgreementVersion;
import com.dorrovo.argracesdk.network.ArgHTTPClient;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;

import java.util.HashMap;
import io.reactivex.schedulers.Schedulers;

/**
 * 说明：协议服务
 */
public class ArgAgreementProvider {


    public void queryAgreementVersion(final ArgHttpCallback<AgreementVersion> argHttpCallback){
        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap<String,Object> params = new HashMap<>();
        // The query sends an empty map; subscribeOn only chooses where subscription happens, and
        // the returned disposable is not kept, so the call cannot be cancelled from here.
        client.getCommonService().queryAgreementVersion("/api/system/agreement/latest", params).subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<AgreementVersion>() {
                    @Override
                    public void onFailure(ArgHTTPError error) {
                        // The null check lets callers fire and forget; with no callback, the
                        // result or error is dropped.
                        if(argHttpCallback != null){
                            argHttpCallback.argHttpFailureCallbak(error);
                        }
                    }

                    @Override
                    public void onSuccess(AgreementVersion response) {
                        if(argHttpCallback != null){
                            argHttpCallback.argHttpSuccessCallback(response);
                        }
                    }
                });
    }

    public void confirmAgreement(String agreementVersion, final ArgHttpCallback<Object> argHttpCallback){
        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap<String, Object> params = new HashMap<>();
        // The version goes into the map exactly as given, with no null or empty check before
        // sending.
        params.put("agreementVersion", agreementVersion);
        client.getCommonService().confirmAgreement("/api/system/agreement/confirm", params).subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError error) {
                        if(argHttpCallback != null){
                            argHttpCallback.argHttpFailureCallbak(error);
                        }
                    }

                    @Override
                    public void onSuccess(Object response) {
                        if(argHttpCallback != null){
                            argHttpCallback.argHttpSuccessCallback(response);
                        }
                    }
                });
    }


}
