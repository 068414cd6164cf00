/*
 * Fetches push-message data from the user service. Each fetch method returns at once when no
 * callback is given. When the product of p and c exceeds 100, it reports success with a null
 * result and sends no request. Otherwise it builds a parameter map, calls CommonService through
 * the shared user-service client and passes the BaseObserver outcome to the callback. Requests are
 * subscribed on the RxJava computation scheduler and nothing switches threads back, so callbacks
 * for a finished request arrive off the caller's thread.
 */
package com.dorrovo.argracesdk.message;

import app.text.TextHelper;

import com.dorrovo.argracesdk.message.entity.ArgPushDeviceMessage;
import com.dorrovo.argracesdk.message.entity.ArgPushMessage;
import com.dorrovo.argracesdk.network.ArgHTTPClient;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;

import java.util.HashMap;
import java.util.Map;
import io.reactivex.schedulers.Schedulers;

public class ArgMessageManager {

    /**
     * Created lazily by sharedInstance on its first call and then returned by every later call.
     */
    private static ArgMessageManager argMessageManager ;
    private ArgPushMessage argPushMessage;
    public static ArgMessageManager sharedInstance(){

        if(argMessageManager == null){
            argMessageManager = new ArgMessageManager();
        }
        return argMessageManager;
    }

    public void cleanPushMessage(){
        argPushMessage = null;
    }

    public void fetchPushMessageHostroyLog(int p , int c ,final ArgHttpCallback<ArgPushMessage> argHttpCallback){
        if(argHttpCallback == null){
            return;
        }
        // The product is checked against 100 and also sent as pageSize: p=2, c=10 gives 20 and a
        // request with pageSize 20, while p=6, c=20 gives 120, which ends the call below with a
        // null success.
        int page = p * c;
        if(page> 100){
            argHttpCallback.argHttpSuccessCallback(null);
            return;
        }

        Map<String,String> paramMap = new HashMap<>();
        paramMap.put("pageSize",""+page);
        ArgHTTPClient.userServiceClient().getCommonService().messagePushList("api/v1/messagePush/list",paramMap)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<ArgPushMessage>() {
                    @Override
                    public void onFailure(ArgHTTPError e) {

                        argHttpCallback.argHttpFailureCallbak(e);
                    }

                    @Override
                    public void onSuccess(ArgPushMessage result) {
                            argHttpCallback.argHttpSuccessCallback(result);
                    }

                });
    }

    public void fetchPushMessageDetail(String deviceId, String houseId ,int p , int c ,final  ArgHttpCallback<ArgPushDeviceMessage> argHttpCallback){

        if(argHttpCallback == null){
            return;
        }
        // Here the product only serves the 100 cap, and p and c are sent separately: p=2, c=30
        // gives 60, so the request goes out with pageNum 2 and pageSize 30.
        int page = p*c;
        if(page> 100){
            argHttpCallback.argHttpSuccessCallback(null);
            return;
        }

        // The map from newTwoEntryMap must accept further puts, because both page keys are added
        // to it next.
        Map<String,String> paramMap = TextHelper.newTwoEntryMap("houseId", houseId,"deviceId",deviceId);
        paramMap.put("pageNum",""+p);
        paramMap.put("pageSize",""+c);
        ArgHTTPClient.userServiceClient().getCommonService().messagePushDetail("api/v1/messagePush/device/message_list",paramMap)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<ArgPushDeviceMessage>() {
                    @Override
                    public void onFailure(ArgHTTPError e) {

                        argHttpCallback.argHttpFailureCallbak(e);
                    }

                    @Override
                    public void onSuccess(ArgPushDeviceMessage result) {
                            argHttpCallback.argHttpSuccessCallback(result);
                    }

                });
    }

}
