/*
 * Wraps the house endpoints of the user service client as callback-style methods. Each method
 * turns its arguments into a string map and sends it to a fixed path through
 * ArgHTTPClient.userServiceClient().getCommonService(). The subscription runs on the RxJava io
 * scheduler, and the BaseObserver onSuccess value or ArgHTTPError is forwarded to the caller's
 * ArgHttpCallback. The class has no fields, so instances share no state and calls can be made in
 * any order. Results arrive asynchronously, after the method has returned.
 */
package com.dorrovo.argracesdk.family;

import android.text.TextUtils;

import com.dorrovo.argracesdk.family.entity.ArgFrequentDevice;
import com.dorrovo.argracesdk.family.entity.ArgHouseDetail;
import com.dorrovo.argracesdk.family.entity.ArgHouseInfo;
import com.dorrovo.argracesdk.family.entity.ArgHouseListInfo;
import com.dorrovo.argracesdk.family.entity.HouseParams;
import com.dorrovo.argracesdk.network.ArgHTTPClient;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class ArgHouseManager {

    /**
     * Returns a new instance on every call rather than a shared one; since the class has no
     * fields, separate instances behave the same.
     */
    public static ArgHouseManager initialize(){
        return new ArgHouseManager();
    }

    /**
     * 新建房屋
     *
     * @param houseParams 房屋请求参数实体类，详见 {@link HouseParams} 说明。
     * @param argHttpCallback 请求结果回调，详见 {@link ArgHttpCallback} 说明。
     */
    public void createNewHouse(HouseParams houseParams, final ArgHttpCallback<ArgHouseInfo> argHttpCallback) {
        // A null callback ends the method before any request is built, so nothing reaches the
        // server. houseParams, by contrast, must be non-null, because its getters are called
        // directly below.
        if (argHttpCallback == null) return;

        HashMap<String, String> paramsMap = new HashMap<>();
        // houseName is always sent, even when it is null or empty, while the location fields below
        // are sent only when they are non-empty.
        paramsMap.put("houseName", houseParams.getHouseName());
        // TextUtils.isEmpty is true for both null and "", so either one leaves the key out of the
        // map entirely; for example, country "" with city "A" sends only houseName and city.
        if(!TextUtils.isEmpty(houseParams.getCountry())){
            paramsMap.put("country", houseParams.getCountry());
        }
        if(!TextUtils.isEmpty(houseParams.getProvince())){
            paramsMap.put("province", houseParams.getProvince());
        }
        if(!TextUtils.isEmpty(houseParams.getCity())){
            paramsMap.put("city", houseParams.getCity());
        }
        if(!TextUtils.isEmpty(houseParams.getCounty())){
            paramsMap.put("county", houseParams.getCounty());
        }
        if(!TextUtils.isEmpty(houseParams.getAddress())){
            paramsMap.put("address", houseParams.getAddress());
        }
        if(!TextUtils.isEmpty(houseParams.getCityCode())){
            paramsMap.put("cityCode", houseParams.getCityCode());
        }

        // subscribeOn moves the network subscription onto the io scheduler and no observeOn
        // follows, so the callback is not switched back to the calling thread. UI work inside the
        // callback needs its own switch to the main thread.
        ArgHTTPClient.userServiceClient()
                .getCommonService()
                .createNewHouse("/api/oem_app/house/create", paramsMap)
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<ArgHouseInfo>() {
                    @Override
                    public void onSuccess(ArgHouseInfo argHouseInfo) {
                        // Hands the deserialized ArgHouseInfo to the caller unchanged.
                        argHttpCallback.argHttpSuccessCallback(argHouseInfo);
                    }

                    @Override
                    public void onFailure(ArgHTTPError error) {
                        // Each failure that BaseObserver reports is passed through as the same
                        // ArgHTTPError; there is no retry here.
                        argHttpCallback.argHttpFailureCallbak(error);
                    }
                });
    }

    /**
     * 删除房屋
     *
     * @param houseId 房屋唯一标识
     * @param argHttpCallback 请求结果回调，详见 {@link ArgHttpCallback} 说明。
     */
    public void deleteHouse(String houseId, final ArgHttpCallback<Object> argHttpCallback) {
        // Same early exit as the other methods: without a callback, the delete request is never
        // sent.
        if (argHttpCallback == null) return;

        HashMap<String, String> params = new HashMap<>();
        // houseId is put in the map as given; it is not checked for null or empty before sending.
        params.put("houseId", houseId);

        ArgHTTPClient.userServiceClient()
                .getCommonService()
                .deleteHouse("/api/oem_app/house/delete", params)
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object argResponseModel) {
                        argHttpCallback.argHttpSuccessCallback(argResponseModel);
                    }

                    @Override
                    public void onFailure(ArgHTTPError error) {
                        argHttpCallback.argHttpFailureCallbak(error);
                    }
                });
    }

    /**
     * 房屋详情
     *
     * @param houseId 房屋唯一标识
     * @param argHttpCallback 请求结果回调，详见 {@link ArgHttpCallback} 说明。
     */
    public void fetchHouseDetailInfo(String houseId, final ArgHttpCallback<ArgHouseDetail> argHttpCallback) {
        // No request is made without a callback, so this method is only useful for its
        // asynchronous result.
        if (argHttpCallback == null) return;
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("houseId", houseId);
        ArgHTTPClient.userServiceClient()
                .getCommonService()
                .fetchHouseDetailInfo("/api/oem_app/house/get_house_info", paramMap)
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<ArgHouseDetail>() {
                    @Override
                    public void onSuccess(ArgHouseDetail argHouseDetail) {
                        argHttpCallback.argHttpSuccessCallback(argHouseDetail);
                    }

                    @Override
                    public void onFailure(ArgHTTPError error) {
                        argHttpCallback.argHttpFailureCallbak(error);
                    }
                });
    }

    /**
     * 房屋列表
     *
     * @param argHttpCallback 请求结果回调，详见 {@link ArgHttpCallback} 说明。
     */
    public void fetchHouseList(final ArgHttpCallback<List<ArgHouseInfo>> argHttpCallback){
        if (argHttpCallback == null) return;

        HashMap<String, String> paramMap = new HashMap<>();
        // Sends an empty parameter map, so nothing from the caller narrows the list. The path is
        // under /api/v1 rather than /api/oem_app, and the response type is the wrapper
        // ArgHouseListInfo rather than a bare list.
        ArgHTTPClient.userServiceClient()
                .getCommonService()
                .fetchHouseList("/api/v1/house/list", paramMap)
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<ArgHouseListInfo>() {
                    @Override
                    public void onSuccess(ArgHouseListInfo argHouseListInfo) {
                        // The wrapper is unwrapped here, so the callback receives
                        // List<ArgHouseInfo>, the same shape fetchSimpleHouseList delivers; this
                        // line expects a non-null wrapper.
                        argHttpCallback.argHttpSuccessCallback(argHouseListInfo.getHouseList());
                    }

                    @Override
                    public void onFailure(ArgHTTPError error) {
                        argHttpCallback.argHttpFailureCallbak(error);
                    }
                });
    }

    /**
     * 简单房屋列表信息
     *
     * @param argHttpCallback 请求结果回调，详见 {@link ArgHttpCallback} 说明。
     */
    public void fetchSimpleHouseList(final ArgHttpCallback<List<ArgHouseInfo>> argHttpCallback){
        if (argHttpCallback == null) return;

        HashMap<String, String> paramMap = new HashMap<>();
        // Also sends no parameters, but uses a different path whose response is already a
        // List<ArgHouseInfo>, so the list is forwarded without unwrapping.
        ArgHTTPClient.userServiceClient()
                .getCommonService()
                .fetchSimpleHouseList("/api/space/house/house-list", paramMap)
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<List<ArgHouseInfo>>() {
                    @Override
                    public void onSuccess(List<ArgHouseInfo> houseInfoList) {
                        argHttpCallback.argHttpSuccessCallback(houseInfoList);
                    }

                    @Override
                    public void onFailure(ArgHTTPError error) {
                        argHttpCallback.argHttpFailureCallbak(error);
                    }
                });
    }

    /**
     * 初始化房屋
     *
     * @param mobile 手机id
     * @param argHttpCallback 请求结果回调，详见 {@link ArgHttpCallback} 说明。
     */
    public void initNewHouse(String mobile, final ArgHttpCallback<Object> argHttpCallback) {
        if (argHttpCallback == null) return;

        HashMap<String, String> params = new HashMap<>();
        // mobile is the only parameter and is sent as given, with no check for empty.
        params.put("mobile", mobile);

        ArgHTTPClient.userServiceClient()
                .getCommonService()
                .initNewHouse("/api/oem_app/house/init", params)
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object argResponseModel) {
                        argHttpCallback.argHttpSuccessCallback(argResponseModel);
                    }

                    @Override
                    public void onFailure(ArgHTTPError error) {
                        argHttpCallback.argHttpFailureCallbak(error);
                    }
                });
    }

    /**
     * 修改房屋名称
     *
     * @param params 房屋请求参数
     * @param houseId 房屋唯一标识
     * @param argHttpCallback 请求结果回调，详见 {@link ArgHttpCallback} 说明。
     */
    public void modifyHouseName(HouseParams params, String houseId, final ArgHttpCallback argHttpCallback) {
        // Takes a raw ArgHttpCallback, so the success value reaches the caller as an untyped
        // Object.
        if (argHttpCallback == null) return;

        HashMap<String, String> paramsMap = new HashMap<>();
        // houseId selects the house to edit. The remaining keys mirror createNewHouse, so this
        // request can carry the location fields as well as the name.
        paramsMap.put("houseId", houseId);
        paramsMap.put("houseName", params.getHouseName());

        // As in createNewHouse, an empty field is left out rather than sent blank, so passing ""
        // cannot send a blank value through this method.
        if(!TextUtils.isEmpty(params.getCountry())){
            paramsMap.put("country", params.getCountry());
        }
        if(!TextUtils.isEmpty(params.getProvince())){
            paramsMap.put("province", params.getProvince());
        }
        if(!TextUtils.isEmpty(params.getCity())){
            paramsMap.put("city", params.getCity());
        }
        if(!TextUtils.isEmpty(params.getCounty())){
            paramsMap.put("county", params.getCounty());
        }
        if(!TextUtils.isEmpty(params.getAddress())){
            paramsMap.put("address", params.getAddress());
        }
        if(!TextUtils.isEmpty(params.getCityCode())){
            paramsMap.put("cityCode", params.getCityCode());
        }
        ArgHTTPClient.userServiceClient()
                .getCommonService()
                .modifyHouseName("/api/oem_app/house/edit", paramsMap)
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object argResponseModel) {
                        argHttpCallback.argHttpSuccessCallback(argResponseModel);
                    }

                    @Override
                    public void onFailure(ArgHTTPError error) {
                        argHttpCallback.argHttpFailureCallbak(error);
                    }
                });
    }

    /**
     * 获取常用设备
     *
     * @param houseId 房屋唯一标识
     * @param argHttpCallback 请求结果回调，详见 {@link ArgHttpCallback} 说明。
     */
    public void getFrequentlyUsedDevice(String houseId, final ArgHttpCallback<List<ArgFrequentDevice>> argHttpCallback) {
        if (argHttpCallback == null) return;

        HashMap<String, String> params = new HashMap<>();
        // houseId is the only parameter, and the resulting device list is forwarded to the
        // callback exactly as received.
        params.put("houseId", houseId);

        ArgHTTPClient.userServiceClient()
                .getCommonService()
                .frequentlyUsedDevice("/api/oem_app/show/frequentlyUsedDevice/list", params)
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<List<ArgFrequentDevice>>() {
                    @Override
                    public void onSuccess(List<ArgFrequentDevice> argFrequentDeviceList) {
                        argHttpCallback.argHttpSuccessCallback(argFrequentDeviceList);
                    }

                    @Override
                    public void onFailure(ArgHTTPError error) {
                        argHttpCallback.argHttpFailureCallbak(error);
                    }
                });
    }
}
