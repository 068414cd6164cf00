/*
 * Sends house-sharing user changes to the user service and reports the outcome through a
 * caller-supplied callback. The add and remove methods each build a string parameter map, post it
 * to a fixed path through ArgHTTPClient's common service, and subscribe on the RxJava io
 * scheduler. Each HTTP result is passed to the callback: the response object to the success method
 * and the ArgHTTPError to the failure method. Calls return at once; the result arrives later,
 * asynchronously.
 */
package com.dorrovo.argracesdk.share;

import app.text.TextHelper;

import com.dorrovo.argracesdk.network.ArgHTTPClient;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * 分享
 */
public class ArgShareManager {

    /**
     * 分享家庭
     * @param houseId
     * @param argHttpCallback
     */
    public void shareHouse(String houseId, final ArgHttpCallback<Object> argHttpCallback) {

    }

    /**
     * 分享设备到另一个账己下
     * @param deviceKey
     * @param argHttpCallback
     */
    public void shareDevice(String deviceKey, final ArgHttpCallback<Object> argHttpCallback) {

    }

    /**
     * 添加分享用户
     * @param houseId houseId
     * @param phone phone
     * @param name name
     */
    public void createHouseShareQR(String houseId, String name, String phone, final ArgHttpCallback<Object> argHttpCallback) {
        // With no callback the method returns before building parameters, so no request is sent at
        // all.
        if (argHttpCallback == null) {
            return;
        }
        // The map starts with two entries and phone is added next, so the request carries three
        // keys: houseId, name and phone.
        final HashMap<String, String> params = TextHelper.newTwoEntryMap("houseId",
                houseId, "name", name);
        params.put("phone", phone);
        // subscribeOn moves the request onto the io scheduler; this chain adds no observeOn, so
        // callers must not assume the callback runs on the thread that made the call.
        ArgHTTPClient.userServiceClient().getCommonService().addHouseShareUser("/api/oem_app/house/user/add", params)
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        // The response object is handed over as is, with no conversion.
                        argHttpCallback.argHttpSuccessCallback(o);
                    }

                    @Override
                    public void onFailure(ArgHTTPError error) {
                        // The error reaches the caller unchanged; this method neither retries nor
                        // wraps it.
                        argHttpCallback.argHttpFailureCallbak(error);
                    }
                });
    }

    /**
     * 创建家庭分享二维码
     * @param houseId
     * @param argHttpCallback
     */
    public void createHouseShareQR(String houseId,final ArgHttpCallback<Object> argHttpCallback) {

    }

    /**
     * 删除家庭分享用户
     * @param houseId houseId
     * @param phone phone
     */
    public void removeHouseShareUser(String houseId, String phone, final ArgHttpCallback<Object> argHttpCallback) {
        if (argHttpCallback == null) {
            return;
        }
        // Only houseId and phone are sent here: the user is identified by phone within that house.
        final HashMap<String, String> params = TextHelper.newTwoEntryMap("houseId",
                houseId, "phone", phone);
        ArgHTTPClient.userServiceClient().getCommonService().removeHouseShareUser("/api/oem_app/house/user/delete", params)
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        argHttpCallback.argHttpSuccessCallback(o);
                    }

                    @Override
                    public void onFailure(ArgHTTPError error) {
                        argHttpCallback.argHttpFailureCallbak(error);
                    }
                });
    }

}
