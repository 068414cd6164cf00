/*
 * Wraps the cloud endpoints used to authorize, bind, register and connect devices and gateways.
 * Each request method returns at once when its callback is null. Otherwise it builds a parameter
 * map and calls one path through ArgHTTPClient.userServiceClient(), subscribing on the RxJava
 * computation scheduler and forwarding the observer's success or failure to the caller's
 * ArgHttpCallback. The reigsterDevice and bindYaokanDevice success paths first add the returned
 * ArgDevice to the session's device manager. Three polling overloads wrap the one-shot connect and
 * candidate-list calls and retry each failure after one second until a limit in seconds passes or
 * a volatile flag is cleared by the matching cancel method.
 */
package com.dorrovo.argracesdk.device;

import app.log.AppLogger;

import android.text.TextUtils;

import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.device.entity.ArgCreateDevice;
import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.device.entity.ArgGateWayCandidateNode;
import com.dorrovo.argracesdk.device.entity.ArgRegistrationCandidate;
import com.dorrovo.argracesdk.device.entity.ArgSingleCreateDeviceInfo;
import com.dorrovo.argracesdk.device.entity.YKInfoModel;
import com.dorrovo.argracesdk.network.ArgHTTPClient;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;
import com.dorrovo.argracesdk.network.BaseObserver2;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import io.reactivex.schedulers.Schedulers;

/**
 * 设备注册注删
 */
public class ArgDeviceRegistration {

    /**
     * Retry flag for the polling fetchCandidateList overload, set when polling starts and cleared
     * by cancelFetchCandidateList. It is volatile so a clear written on one thread is seen by the
     * retry check running on another.
     */
    private volatile boolean isLooperCheckFetchCandidateList = false;

    /**
     * 授权校验
     */
    public void bindYSAuthCheck(final ArgHttpCallback calback) {
        // With no callback there is nowhere to deliver the result, so no request is sent; the
        // other request methods follow the same rule.
        if (calback == null) {
            return;
        }
        // The auth check carries no parameters beyond its path.
        HashMap<String, String> params = new HashMap<>();
        // subscribeOn moves the request onto the computation scheduler, so this method returns
        // before any response and the callback fires later, off the calling thread's flow.
        ArgHTTPClient.userServiceClient()
                .getCommonService()
                .YSAutoCheck("/api/user/ilifesmart/auth/check", params)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError error) {
                        calback.argHttpFailureCallbak(error);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        calback.argHttpSuccessCallback(data);
                    }
                });
    }

    /**
     * 绑定萤石设备
     */
    public void bindYSCamera(String deviceId, String extend, String houseId,
                             String productKey,
                             String roomId, String name,
                             final ArgHttpCallback callback) {
        if (callback == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceId", deviceId);
        params.put("productKey", productKey);
        params.put("houseId", houseId);
        // extend and roomId are left out entirely when null or empty, rather than being sent as
        // empty values.
        if (!TextUtils.isEmpty(extend)) {
            params.put("extend", extend);
        }
        if (!TextUtils.isEmpty(roomId)) {
            params.put("roomId", roomId);
        }
        // The name falls back to the device id, e.g. a null name with deviceId "abc" sends name
        // "abc".
        params.put("name", !TextUtils.isEmpty(name) ? name : deviceId);
        ArgHTTPClient.userServiceClient()
                .getCommonService()
                .reigsterDevice("/api/device/third/cloud/bind", params)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<ArgDevice>() {
                    @Override
                    public void onFailure(ArgHTTPError error) {
                        callback.argHttpFailureCallbak(error);
                    }

                    @Override
                    public void onSuccess(ArgDevice data) {
                        callback.argHttpSuccessCallback(data);
                    }
                });
    }


    /**
     * 上传一体机
     */
    public void exportYKInfoToCloud(String houseId, String deviceInfo, String remoteInfo, final ArgHttpCallback callback) {
        if (callback == null) {
            return;
        }

        // The converted JSON replaces remoteInfo only after the whole array has been rewritten and
        // serialized; until then this still holds the caller's text.
        String realyRemoteInfo = remoteInfo;
        if (realyRemoteInfo != null) {
            try {
                //字段名转换 study_id -> study_Id
                JSONArray array = new JSONArray(realyRemoteInfo);
                // Each entry is expected to be a JSON object. optJSONObject yields null for any
                // other entry, and the exception from item.has then lands in the catch, so the
                // original unconverted string is sent.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.optJSONObject(i);
                    // Renames the key in place, e.g. {"study_id":7} becomes {"study_Id":"7"};
                    // optString also turns a numeric value into its string form.
                    if (item.has("study_id")) {
                        item.put("study_Id", item.optString("study_id"));
                        item.remove("study_id");
                    }
                }
                // Assigned only after every entry is rewritten, so a parse error keeps the input
                // text unchanged.
                realyRemoteInfo = array.toString();
                AppLogger.log("==== push rc data to cloud === length : " + array.length());
            } catch (Exception e) {
                // A failure here is only printed; the request below still goes out with whichever
                // string realyRemoteInfo holds.
                e.printStackTrace();
            }
        }
        HashMap params = new HashMap<>();
        params.put("houseId", houseId);
        params.put("deviceInfo", deviceInfo);
        // When remoteInfo is null or empty the key is omitted, and only houseId and deviceInfo are
        // sent.
        if (!TextUtils.isEmpty(realyRemoteInfo)) {
            params.put("remoteInfo", realyRemoteInfo);
        }
        ArgHTTPClient.userServiceClient()
                .getCommonService()
                .exportYKInfoToCloud("/api/device/third/cloud/yaokan/import", params)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError error) {
                        callback.argHttpFailureCallbak(error);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        callback.argHttpSuccessCallback(data);
                    }
                });

    }

    /**
     * 导入一体机
     */
    public void importYKInfoFromCloud(String houseId, final ArgHttpCallback<YKInfoModel> callback) {
        if (callback == null) {
            return;
        }

        // Only the house id is sent. The observer parses the reply as YKInfoModel, the same type
        // the callback is declared with.
        HashMap params = new HashMap<>();
        params.put("houseId", houseId);
        ArgHTTPClient.userServiceClient()
                .getCommonService()
                .importYKInfoFromCloud("/api/device/third/cloud/yaokan/info", params)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<YKInfoModel>() {
                    @Override
                    public void onFailure(ArgHTTPError error) {
                        callback.argHttpFailureCallbak(error);
                    }

                    @Override
                    public void onSuccess(YKInfoModel data) {
                        callback.argHttpSuccessCallback(data);
                    }
                });

    }

    /**
     * 设置定时器时区
     */
    public void deviceTimerZoneSetting(String deviceId, String timeZone, final ArgHttpCallback callback) {

        if (callback == null) {
            return;
        }

        HashMap params = new HashMap<>();
        params.put("deviceId", deviceId);
        params.put("timeZone", timeZone);
        // This call goes through the client's sServerInstance rather than getCommonService().
        ArgHTTPClient.userServiceClient()
                .sServerInstance
                .deviceTimerZoneSetting("/api/oem_app/device/timer/time_zone/update", params)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError error) {
                        callback.argHttpFailureCallbak(error);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        callback.argHttpSuccessCallback(data);
                    }
                });

    }

    /**
     * 获取远端pro属性。
     */
    public void getPropertyContent(String deviceId, String properyKey, final ArgHttpCallback callback) {
        if (callback == null) {
            return;
        }

        HashMap params = new HashMap<>();
        params.put("deviceId", deviceId);
        // The requested property name travels under the key "property".
        params.put("property", properyKey);
        ArgHTTPClient
                .userServiceClient()
                .getCommonService()
                .fetchDevicePropertys("/api/device/third/cloud/property/get", params)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError error) {
                        callback.argHttpFailureCallbak(error);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        callback.argHttpSuccessCallback(data);
                    }
                });
    }

    /**
     * 控制远端pro属性。
     */
    public void controlPropertyContent(String deviceId, String jsonValue, final ArgHttpCallback callback) {
        if (callback == null) {
            return;
        }

        // Reuses the fetchDevicePropertys service method with the control path. The JSON value
        // goes under the same "property" key that getPropertyContent uses for a property name.
        HashMap params = new HashMap<>();
        params.put("deviceId", deviceId);
        params.put("property", jsonValue);
        ArgHTTPClient
                .userServiceClient()
                .getCommonService()
                .fetchDevicePropertys("/api/device/third/cloud/property/control", params)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError error) {
                        callback.argHttpFailureCallbak(error);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        callback.argHttpSuccessCallback(data);
                    }
                });
    }

    /**
     * 注册网关设备
     */
    public void registerGateWayDevice(ArgCreateDevice gatewayDevice, final ArgHttpCallback callback) {

        // A null device also returns silently, so the callback is never told of the missing input.
        if (callback == null || gatewayDevice == null) {
            return;
        }

        HashMap params = new HashMap<>();
        if (!TextUtils.isEmpty(gatewayDevice.getDeviceId())) {
            params.put("deviceId", gatewayDevice.getDeviceId());
        }
        if (!TextUtils.isEmpty(gatewayDevice.getRoomId())) {
            params.put("roomId", gatewayDevice.getRoomId());
        }
        // houseId, name and nodeType are always sent, even when null. deviceId, roomId and token
        // are added only when non-empty.
        params.put("houseId", gatewayDevice.getHouseId());
        params.put("name", gatewayDevice.getName());
        params.put("nodeType", gatewayDevice.getNodeType());
        if (!TextUtils.isEmpty(gatewayDevice.getToken())) {
            params.put("token", gatewayDevice.getToken());
        }
        // String concatenation sends the flag as "true" or "false", unlike reigsterDevice, which
        // sends "1" or "0" under the same key.
        params.put("isCommonDevice", "" + gatewayDevice.isCommonDevice());
        ArgHTTPClient.userServiceClient()
                .getCommonService()
                .reigsterGatewayDevice("/api/oem_app/gateway/create", params)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError error) {
                        callback.argHttpFailureCallbak(error);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        callback.argHttpSuccessCallback(data);
                    }
                });
    }

    /**
     * 启动网关绑定
     */
    public void startGateWayDeviceBinding(String deviceId, String gatewayId, String productKey, String timeOut, String token, final ArgHttpCallback callback) {

        if (callback == null) return;

        // productKey is optional. timeOut and token are put into the map as given, even when null.
        HashMap params = new HashMap<>();
        params.put("deviceId", deviceId);
        params.put("gatewayId", gatewayId);
        if (!TextUtils.isEmpty(productKey)) {
            params.put("productKey", productKey);
        }
        params.put("timeOut", timeOut);
        params.put("token", token);
        ArgHTTPClient.userServiceClient()
                .getCommonService()
                .startGateWayDeviceBinding("/api/v1/sds/bindingService", params)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError error) {
                        callback.argHttpFailureCallbak(error);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        callback.argHttpSuccessCallback(data);
                    }
                });
    }

    /**
     * 获取配网中的设备列表
     */
    public void fetchCandidateList(String gatewayId, final ArgHttpCallback callback) {
        if (callback == null) {
            return;
        }

        HashMap params = new HashMap<>();
        // The gateway id goes under the key "gwDeviceId". The single-shot call reports a failure
        // once, without retrying; the polling overload further down adds the retries.
        params.put("gwDeviceId", gatewayId);
        ArgHTTPClient.userServiceClient()
                .getCommonService()
                .fetchCandidateList("/api/oem_app/device/gateway_create_device/list", params)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<List<ArgGateWayCandidateNode>>() {
                    @Override
                    public void onSuccess(List<ArgGateWayCandidateNode> data) {
                        callback.argHttpSuccessCallback(data);
                    }

                    @Override
                    public void onFailure(ArgHTTPError error) {
                        callback.argHttpFailureCallbak(error);
                    }
                });
    }
    /**
     * 获取配网中的设备列表（带token）
     */
    public void fetchCandidateList1(String gatewayId, String token, final ArgHttpCallback callback) {
        if (callback == null) {
            return;
        }
        HashMap params = new HashMap<>();
        params.put("gwDeviceId", gatewayId);
        // Same request shape as fetchCandidateList plus a token, sent to the token-based
        // sub-device list path.
        params.put("token", token);
        ArgHTTPClient.userServiceClient()
                .getCommonService()
                .getsubDeviceList("/api/v3/gateway/token/bind_sub_device/list", params)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<List<ArgGateWayCandidateNode>>() {
                    @Override
                    public void onSuccess(List<ArgGateWayCandidateNode> data) {
                        callback.argHttpSuccessCallback(data);
                    }

                    @Override
                    public void onFailure(ArgHTTPError error) {
                        callback.argHttpFailureCallbak(error);
                    }
                });
    }

    /**
     * 注册普通设备
     */
    public void reigsterDevice(ArgCreateDevice device, final ArgHttpCallback callback) {
        if (callback == null || device == null) {
            return;
        }
        // Optional fields are added only when present, so the server receives a key only for
        // values the device actually has.
        HashMap<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(device.getDeviceId())) {
            params.put("deviceId", device.getDeviceId());
        }
        if (!TextUtils.isEmpty(device.getRoomId())) {
            params.put("roomId", device.getRoomId());
        }
        params.put("houseId", device.getHouseId());
        params.put("name", device.getName());
        params.put("nodeType", device.getNodeType());
        if (!TextUtils.isEmpty(device.getToken())) {
            params.put("token", device.getToken());
        }
        // The boolean is encoded as "1" or "0" for this endpoint.
        params.put("isCommonDevice", device.isCommonDevice() ? "1" : "0");
        if (!TextUtils.isEmpty(device.getMeshDevKey())) {
            params.put("meshDevKey", device.getMeshDevKey());
        }
        if (!TextUtils.isEmpty(device.getMac())) {
            params.put("mac", device.getMac());
        }
        if (!TextUtils.isEmpty(device.getMeshAddress())) {
            params.put("meshAddress", device.getMeshAddress());
        }
        if (!TextUtils.isEmpty(device.getVersion())) {
            params.put("version", device.getVersion());
        }
        // A non-empty protocolTypeStr wins. Otherwise the type string of getProtocolType() is
        // used, and when neither is set protocolType is not sent.
        if (!TextUtils.isEmpty(device.getProtocolTypeStr())) {
            params.put("protocolType", device.getProtocolTypeStr());
        } else if (device.getProtocolType() != null && !TextUtils.isEmpty(device.getProtocolType().getType())) {
            params.put("protocolType", device.getProtocolType().getType());
        }
        if (!TextUtils.isEmpty(device.getNetKey())) {
            params.put("netKey", device.getNetKey());
        }
        // Only a positive netId is sent, so 0 or a negative value is treated as not set.
        if (device.getNetId() > 0) {
            params.put("netId", device.getNetId());
        }
        ArgHTTPClient.userServiceClient()
                .getCommonService()
                .reigsterDevice("/api/oem_app/show/device/bind", params)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<ArgDevice>() {
                    // The device is cached before the caller is notified, so code in the callback
                    // already finds it in the session's device manager.
                    @Override
                    public void onSuccess(ArgDevice data) {
                        //加入缓存
                        ArgSessionManager.sharedInstance()
                                .getArgDeviceManager()
                                .addDevice(data);
                        callback.argHttpSuccessCallback(data);
                    }

                    @Override
                    public void onFailure(ArgHTTPError error) {
                        callback.argHttpFailureCallbak(error);
                    }
                });

    }

    /**
     * 更新遥控学习信息至云端
     */
    public void updateRemoteControlStudyInfoToCloud(String houseId, String localDeviceId, String studyInfo, final ArgHttpCallback callback) {

        if (callback == null) {
            return;
        }

        // The cloud id joins house and local id with an underscore, e.g. "h1" and "d2" give
        // "h1_d2". A null part is written as "null" by String.format.
        String deviceId = String.format("%s_%s", houseId, localDeviceId);
        HashMap params = new HashMap<>();
        params.put("deviceId", deviceId);
        // The study info is sent under the key "studyId". The request goes through the
        // exportYKInfoToCloud service method with this path.
        params.put("studyId", studyInfo);
        ArgHTTPClient.userServiceClient()
                .getCommonService()
                .exportYKInfoToCloud("/api/device/third/cloud/remoteControl/setStudyId", params)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError error) {
                        callback.argHttpFailureCallbak(error);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        callback.argHttpSuccessCallback(data);
                    }
                });
    }

    /**
     * 绑定第三方云设备
     */
    public void bindYaokanDevice(String deviceId, String mac, String houseId,
                                 String productKey, String roomId, String name,
                                 String extend, int type, final ArgHttpCallback callback) {
        if (callback == null) return;
        // Same bind path and parameter rules as bindYSCamera, except that mac is sent in place of
        // extend and the returned device is cached before the callback.
        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceId", deviceId);
        params.put("productKey", productKey);
        params.put("houseId", houseId);
        if (!TextUtils.isEmpty(mac)) {
            params.put("mac", mac);
        }
        if (!TextUtils.isEmpty(roomId)) {
            params.put("roomId", roomId);
        }
        params.put("name", !TextUtils.isEmpty(name) ? name : deviceId);
        ArgHTTPClient.userServiceClient()
                .getCommonService()
                .reigsterDevice("/api/device/third/cloud/bind", params)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<ArgDevice>() {
                    @Override
                    public void onFailure(ArgHTTPError error) {
                        callback.argHttpFailureCallbak(error);
                    }

                    @Override
                    public void onSuccess(ArgDevice data) {
                        //添加本地缓存
                        ArgSessionManager.sharedInstance().getArgDeviceManager().addDevice(data);
                        callback.argHttpSuccessCallback(data);
                    }
                });
    }

    /**
     * 连接网关设备至云端
     */
    public void connectDeviceToService(ArgRegistrationCandidate gateWayCandidateNode, final ArgHttpCallback callback) {
        if (callback == null) {
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        // gateWayCandidateNode must be non-null; only its device id is sent.
        params.put("deviceId", gateWayCandidateNode.getDeviceId());
        ArgHTTPClient
                .userServiceClient()
                .getCommonService()
                .connectDeviceToService("/api/oem_app/device/user/bind", params)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        callback.argHttpSuccessCallback(data);
                    }

                    @Override
                    public void onFailure(ArgHTTPError error) {
                        callback.argHttpFailureCallbak(error);
                    }
                });
    }

    /**
     * 单设备直连上报
     */
    public void connectSingleDeviceToService(ArgRegistrationCandidate gateWayCandidateNode, final ArgHttpCallback callback) {
        if (callback == null) {
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        // Sends the candidate's device id, product key, MAC and version. The reply is parsed by
        // BaseObserver2 as ArgSingleCreateDeviceInfo.
        params.put("deviceId", gateWayCandidateNode.getDeviceId());
        params.put("productKey", gateWayCandidateNode.getProductKey());
        params.put("mac", gateWayCandidateNode.getMac());
        params.put("version", gateWayCandidateNode.getVersion());
        ArgHTTPClient
                .userServiceClient()
                .getCommonService()
                .connectSingleDeviceToService("/api/v2/gateway/device/create_single_device", params)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver2<ArgSingleCreateDeviceInfo>() {
                    @Override
                    public void onSuccess(ArgSingleCreateDeviceInfo data) {
                        callback.argHttpSuccessCallback(data);
                    }

                    @Override
                    public void onFailure(ArgHTTPError error) {
                        callback.argHttpFailureCallbak(error);
                    }
                });

    }

    /**
     * 连接设备至云端的轮询标志
     */
    private volatile boolean isLooperCheckConnDeviceToService = false;

    /**
     * Clearing the flag does not abort a request already in flight. It only makes the next failure
     * go straight to the caller's callback instead of being retried, and a success still comes
     * through normally.
     */
    public void cancelConnectDevice() {
        isLooperCheckConnDeviceToService = false;
    }

    /**
     * 单设备直连上报的轮询标志
     */
    private volatile boolean isLooperCheckConnectSingleDeviceToService = false;

    /**
     * Same effect as cancelConnectDevice, for the single-device polling overload.
     */
    public void cancelConnectSingleDevice() {
        isLooperCheckConnectSingleDeviceToService = false;
    }

    /**
     * 连接网关设备至云端(轮询等待)
     */
    public void connectDeviceToService(final ArgRegistrationCandidate gateWayCandidateNode, final int timeOut, final ArgHttpCallback callback) {
        // Polling differs from the one-shot overload only by the extra timeOut argument, given in
        // seconds; any success ends the loop at once.
        if (callback == null) {
            return;
        }

        // startTime is captured once, so the deadline counts from the first attempt, not from each
        // retry.
        final long startTime = System.currentTimeMillis();
        // The flag is set before the first request so that a cancel issued after this call stops
        // retrying. It is shared state, so starting a new poll also re-enables an older poll on
        // this instance that was cancelled but has not yet seen its next failure.
        isLooperCheckConnDeviceToService = true;
        connectDeviceToService(gateWayCandidateNode, new ArgHttpCallback<Object>() {
            @Override
            public void argHttpSuccessCallback(Object data) {
                callback.argHttpSuccessCallback(data);
            }

            @Override
            public void argHttpFailureCallbak(ArgHTTPError error) {
                long time = System.currentTimeMillis() - startTime;
                // The elapsed seconds come from integer division. With timeOut 10, a failure at
                // 9,999 ms counts as 9 and retries, while one at 10,200 ms counts as 10 and is
                // reported. A timeOut of 0 or less reports the first failure.
                if (time / 1000 < timeOut && isLooperCheckConnDeviceToService) {
                    try {
                        // The one-second pause blocks whichever thread delivered the failure. An
                        // interrupt is only printed, and the retry still happens.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Passing this reuses the same callback, so every retry shares the first
                    // startTime and the caller's callback.
                    connectDeviceToService(gateWayCandidateNode, this);
                } else {
                    callback.argHttpFailureCallbak(error);
                }
            }
        });
    }

    /**
     * 单设备直连上报(轮询等待)
     */
    public void connectSingleDeviceToService(final ArgRegistrationCandidate gateWayCandidateNode, final int timeOut, final ArgHttpCallback callback) {
        if (callback == null) {
            return;
        }

        final long startTime = System.currentTimeMillis();
        // Same deadline, flag and one-second retry rules as the polling connectDeviceToService
        // above, but guarded by the single-device flag.
        isLooperCheckConnectSingleDeviceToService = true;
        connectSingleDeviceToService(gateWayCandidateNode, new ArgHttpCallback<Object>() {
            @Override
            public void argHttpSuccessCallback(Object data) {
                callback.argHttpSuccessCallback(data);
            }

            @Override
            public void argHttpFailureCallbak(ArgHTTPError error) {
                long time = System.currentTimeMillis() - startTime;
                // With timeOut 5, failures keep retrying until the integer elapsed seconds reach
                // 5, about five seconds after the first call.
                if (time / 1000 < timeOut && isLooperCheckConnectSingleDeviceToService) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    connectSingleDeviceToService(gateWayCandidateNode, this);
                } else {
                    callback.argHttpFailureCallbak(error);
                }
            }
        });
    }

    /**
     * 取消轮询法获取配网待连接的设备接口
     */
    public void cancelFetchCandidateList() {
        // Only the next retry decision sees this. The pending request's failure is then handed to
        // the caller, and a success is still delivered.
        isLooperCheckFetchCandidateList = false;
    }

    /**
     * 轮询法获取配网待连接的设备接口
     */
    public void fetchCandidateList(final String gateWayDeviceId, final int checkTime, final ArgHttpCallback callback) {
        // Unlike the connect polls, the flag is set before the null check would matter only for
        // non-null callbacks; a null callback returns without touching the flag.
        if (callback == null) return;
        isLooperCheckFetchCandidateList = true;
        final long startTime = System.currentTimeMillis();
        // Only failures are retried. A successful reply ends polling even when the returned
        // candidate list is empty.
        fetchCandidateList(gateWayDeviceId, new ArgHttpCallback<Object>() {
            @Override
            public void argHttpSuccessCallback(Object data) {
                callback.argHttpSuccessCallback(data);
            }

            @Override
            public void argHttpFailureCallbak(ArgHTTPError error) {
                long time = System.currentTimeMillis() - startTime;
                // checkTime is in seconds and uses the same truncating comparison as the connect
                // polls, e.g. checkTime 30 stops once 30,000 ms have passed.
                if (time / 1000 < checkTime && isLooperCheckFetchCandidateList) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Retries reuse this callback, so startTime and the caller's callback stay
                    // fixed across attempts.
                    fetchCandidateList(gateWayDeviceId, this);
                } else {
                    callback.argHttpFailureCallbak(error);
                }
            }
        });

    }

}
