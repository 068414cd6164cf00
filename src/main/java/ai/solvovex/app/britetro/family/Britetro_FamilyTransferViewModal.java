/*
 * Sends two user-service requests for the handover flow. Each runs on RxJava's computation
 * scheduler and posts its outcome into its own LiveData through a callback. loadHouseInfo asks for
 * a deliver code for a username, and its result goes to deliverCodeLiveData. createHouse posts the
 * house id, target user and verification to the delivery-admin path, and its result goes to
 * adminLiveData. The FamilyRepository getters expose these streams: getTransferResult returns
 * deliverCodeLiveData and getInviteResult returns adminLiveData.
 */
package ai.solvovex.app.britetro.family;


import ai.solvovex.app.akeetabone.mvvm.BoneViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.device.api.HouseApiSession;
import app.device.api.HouseManager;
import app.device.api.ListenerRelayObserver;
import app.device.api.ProxyListenerObserver;
import app.britetro.family.callback.FamilyRepository;
import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.network.ArgHTTPClient;

import java.util.HashMap;

public class Britetro_FamilyTransferViewModal extends BoneViewModel implements FamilyRepository {
    public MutableLiveData<Result2<Object>> transferLiveData = new MutableLiveData<>();
    public MutableLiveData<Result2<Object>> deliverCodeLiveData = new MutableLiveData<>();
    public MutableLiveData<Result2<Object>> adminLiveData = new MutableLiveData<>();
    public HouseManager repository = HouseManager.initInstance(new HouseApiSession());

    public Britetro_FamilyTransferViewModal(@NonNull Application application) {
        super(application);
    }

    /**
     * Despite the interface method's name, this returns the stream filled by loadHouseInfo.
     */
    @Override
    public MutableLiveData<Result2<Object>> getTransferResult() {
        return deliverCodeLiveData;
    }

    @Override
    public void loadHouseInfo(String username) {
        HouseManager repository = this.repository;
        SimpleResultCallback callback = new SimpleResultCallback<Object>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // postValue is used because the callback may run on a background thread.
                deliverCodeLiveData.postValue(Result2.failure(errorCode, errorMsg));
            }

            @Override
            public void onSuccess(Object data) {
                deliverCodeLiveData.postValue(Result2.success(data));
            }
        };
        // The request body has a single key, "username".
        HashMap map = new HashMap();
        map.put("username", username);
        ArgHTTPClient.userServiceClient().getCommonService().getDeliverCode("/api/user/deliver/code", map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation()).subscribe(new ListenerRelayObserver(repository, callback));
    }

    /**
     * Returns the stream filled by createHouse.
     */
    @Override
    public MutableLiveData<Result2<Object>> getInviteResult() {
        return adminLiveData;
    }

    @Override
    public void createHouse(String houseId, String userId, String verifyType, String verifyCode) {
        HouseManager repository = this.repository;
        SimpleResultCallback callback = new SimpleResultCallback<Object>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                adminLiveData.postValue(Result2.failure(errorCode, errorMsg));
            }

            @Override
            public void onSuccess(Object data) {
                adminLiveData.postValue(Result2.success(data));
            }
        };
        // Keys sent: houseId, targetUserId, verifyType and verifyCode. Values are passed through
        // as given, nulls included.
        HashMap map = new HashMap();
        map.put("houseId", houseId);
        map.put("targetUserId", userId);
        map.put("verifyType", verifyType);
        map.put("verifyCode", verifyCode);
        // Unlike loadHouseInfo, the result is relayed through ProxyListenerObserver with the same
        // repository and callback.
        ArgHTTPClient.userServiceClient().getCommonService().deliveryAdmin("/api/space/house/delivery/admin", map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation()).subscribe(new ProxyListenerObserver(repository, callback));
    }
}
