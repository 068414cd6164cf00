/*
 * Bridges React Native JavaScript to the Bluetooth mesh stack, in both directions. JS calls either
 * build vendor or switch messages with the current application key and hand them to
 * MeshController, BleMeshController or UdpManager, or forward group and property requests to
 * MeshController's meshRequest. Those requests answer asynchronously: results are serialized with
 * JsonUtils into the success callback, and failures go to the error callback as (code, message).
 * Statuses flow back once registerStatusCallback has added mySimpleMeshCallBack to MeshController.
 * It turns them into JSON events, filters them by the addresses in registerAddresses, and emits
 * them through DeviceEventEmitter. EventBus push messages are forwarded to JS as well, for as long
 * as the module is initialized.
 */
package ai.solvovex.app.britetro.react.modules;

import app.text.TextHelper;
import app.home.helper.ByteUtils;
import lib.json.core.util.JsonUtils;
import app.log.AppLogger;

import ai.solvovex.android.mesh.ApplicationKey;
import ai.solvovex.android.mesh.BleMeshController;
import ai.solvovex.android.mesh.callback.SimpleMeshCallBack;
import ai.solvovex.android.mesh.params.AutoConnectParameters;
import ai.solvovex.android.mesh.transport.ApplicationStatusMessage;
import ai.solvovex.android.mesh.transport.GenericOnOffStatus;
import ai.solvovex.android.mesh.transport.VendorGroupStatusMessage;
import ai.solvovex.android.mesh.transport.VendorGroupZigbeeStatusMessage;
import ai.solvovex.android.mesh.transport.VendorStatusMessage;
import ai.solvovex.android.mesh.vendor.VendorChangeLightRateStatusMessage;
import ai.solvovex.android.mesh.vendor.VendorGetMeshMessage;
import ai.solvovex.android.mesh.vendor.VendorMatchStatusMessage;
import ai.solvovex.android.mesh.vendor.VendorOnOffSetMessage;
import ai.solvovex.android.mesh.vendor.VendorSetMeshMessage;
import ai.solvovex.android.mesh.vendor.VendorSilentHeartBeatMessage;
import ai.solvovex.app.britetro.events.OnNewPushMessageEvent;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_MeshGroupModel;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.device.api.ApiCallbacks;
import app.device.api.HouseManager;
import app.mesh.setup.MeshHeartbeatScheduler;
import app.mesh.group.MeshController;
import app.mvvm.result.SimpleResultCallback;
import app.udp.UdpManager;
import app.device.gateway.property.GatewayPropertyCommand;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dorrovo.argracesdk.mesh.entity.ArgMeshGroup;
import com.dorrovo.argracesdk.mesh.entity.ArgMeshGroupDevice;
import com.dorrovo.argracesdk.mesh.entity.ArgMeshGroupInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A React Native Callback may be invoked only once, so each response handler below calls just one
 * of its two callbacks, and checkRssiCallback is cleared after its single use.
 */
public class MeshBridgeModule extends ReactContextBaseJavaModule {
    /**
     * Event key used for cross-network messages; both the mesh callback and the EventBus handler
     * emit under this same string.
     */
    private static final String EVENT_NAME_NOTIFICATION_DEVICE_MESH_REMOTE_MESSAGE = "Notification_Device_Mesh_Remote_Message";
    /**
     * Event key for every JSON status event built by the send*2RN helpers; these go through the
     * activity-gated sendMeshEvent(String).
     */
    private static final String EVENT_NAME_NOTIFICATION_MESH_MESSAGE = "Notification_Device_Mesh_Message";
    /**
     * Addresses JS asked to hear about, as returned by ReadableArray.toArrayList, so numbers
     * arrive as Double; null until registerStatusCallback first runs.
     */
    private ArrayList<Object> registerAddresses;
    /**
     * Pending JS callback from a weak-signal check; it is resolved by onConnectChanged when
     * address 0 reports a connection, then reset to null.
     */
    private Callback checkRssiCallback;

    public MeshBridgeModule(@NonNull  ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void acGatewayAddSubDeviceStatus(boolean acGatewayAddSubDeviceStatus,String deviceId){
        ///暂无
    }

    /**
     * 检测信号强度，如果信号弱，断连重连
     * @param callback
     */
    @ReactMethod
    public void checkSignalAndReconnect(Callback callback){
        // The RSSI is read asynchronously, so the callback is answered from inside onReadRssi
        // rather than from this method.
        BleMeshController.getInstance().checkProxyRssi(new BleMeshController.ReadRssiCallback(){
            @Override
            public void onReadRssi(int rssi) {
                AppLogger.log("当前信号强度 ==== " +rssi);
                // Values of -60 dBm and above count as strong enough: for example, -55 answers
                // "success" at once, while -72 takes the reconnect path.
                if(rssi >= -60){
                    callback.invoke("success");
                } else {
                    // Stored rather than answered here; a later weak-signal call replaces it, and
                    // it only fires if mySimpleMeshCallBack is registered so that onConnectChanged
                    // can reach it.
                    checkRssiCallback = callback;
                    // The controller is put into idle before autoConnect starts, so the new
                    // connection begins from a dropped proxy link.
                    BleMeshController.getInstance().idle(true);
                    BleMeshController.getInstance().autoConnect(new AutoConnectParameters());
                }
            }
        });
    }

    /**
     * 配置设备安静时间
     * @param silentParam
     * @param deviceAddresses
     * @param netKeyIndex
     */
    @ReactMethod
    public void configDeviceBeSilent(ReadableMap silentParam, String deviceAddresses, int netKeyIndex) {
        // Both keys are read before the key check, so silentParam must carry "type" and
        // "silentTime" as integers even when nothing is sent.
        int type = silentParam.getInt("type");
        int time = silentParam.getInt("silentTime");

        // Without an application key the method returns early: no message is sent and the
        // heartbeat scheduler is not touched.
        ApplicationKey appKey = BleMeshController.getInstance().getApplicationKey();
        if (appKey == null){
            return;
        }
        VendorSilentHeartBeatMessage meshMessage =
                new VendorSilentHeartBeatMessage( appKey, netKeyIndex ,type,time);
        // deviceAddresses is passed as a single string and split by MeshController, not here; an
        // empty string and a null final argument are passed along with it.
        MeshController.InstanceHolder.instance.sendMessage(deviceAddresses, netKeyIndex, meshMessage , "",null);
        // Local silence tracking starts right after the send with the same time value, whether or
        // not the devices answer.
        MeshHeartbeatScheduler.InstanceHolder.instance.startSilent(time);
    }

    /**
     * create mesh group
     * @param name
     * @param remark
     * @param callback callback.invoke(data)
     * @param errorCallback
     */
    @ReactMethod
    public void createMeshGroup(String name, String remark, String ially, String groupType, Callback callback, Callback errorCallback){
        // The JS-facing variant has no parent group, and passes -1 as the group class; the created
        // group comes back to JS as JSON.
        MeshController.InstanceHolder.instance.createMeshGroup(
                name, remark, ially,  groupType, null, -1,
                new ApiCallbacks.ListenerCallback<>(new SimpleResultCallback<ArgMeshGroup>() {
                    @Override
                    public void onSuccess(ArgMeshGroup data) {
                        callback.invoke(JsonUtils.toJson(data));
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        errorCallback.invoke(errorCode,errorMsg);
                    }
                })
        );
    }

    public void createMeshGroup(String name, String remark, String ially, String type, String parentGroupId, int groupClass, Callback callback, Callback errorCallback){
        MeshController.InstanceHolder.instance.createMeshGroup(
                name, remark, ially,  type, parentGroupId,groupClass,
                new ApiCallbacks.ListenerCallback<>(new SimpleResultCallback<ArgMeshGroup>() {
                    @Override
                    public void onSuccess(ArgMeshGroup data) {
                        callback.invoke(JsonUtils.toJson(data));
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        errorCallback.invoke(errorCode,errorMsg);
                    }
                })
        );
    }

    /**
     * create mesh group , default type is normal
     * @param name
     * @param remark
     * @param callback callback.invoke(data)
     * @param errorCallback
     */
    public void createMeshGroup(String name, String remark, String ially,  Callback callback, Callback errorCallback){
        // Resolves to the four-string @ReactMethod overload with type "1", and so also gets a null
        // parent and class -1.
        this.createMeshGroup(name, remark, ially, "1", callback, errorCallback);
    }

    /**
     * 转发vendor get message 到设备
     * @param deviceAddress
     * @param modelAttr
     * @param data
     * @param reliable
     */
    @ReactMethod
    public void forwardVendorGetMessageToDevice(int deviceAddress, int modelAttr, String data, boolean reliable){
        // A missing application key makes the request a silent no-op; JS gets no signal back from
        // this method.
        ApplicationKey appKey = BleMeshController.getInstance().getApplicationKey();
        if (appKey == null){
            return;
        }
        VendorGetMeshMessage meshMessage = new VendorGetMeshMessage(appKey, deviceAddress, modelAttr, data);
        // The device address serves both as the message's own field and as the target handed to
        // sendMessage.
        MeshController.InstanceHolder.instance.sendMessage(deviceAddress, meshMessage, reliable);
    }

    /**
     * 转发vendor set message 到设备
     * @param deviceAddress
     * @param data
     * @param reliable
     */
    @ReactMethod
    public void forwardVendorSetMessageToDevice(int deviceAddress, int modelAttr, String data, boolean reliable){
        // Same early return as the get variant when no application key is available.
        ApplicationKey appKey = BleMeshController.getInstance().getApplicationKey();
        if (appKey == null){
            return;
        }
        // modelAttr and the data string go into the message unchanged; parsing data is left to
        // VendorSetMeshMessage.
        VendorSetMeshMessage meshMessage = new VendorSetMeshMessage(appKey, deviceAddress, modelAttr, data);
        MeshController.InstanceHolder.instance.sendMessage(deviceAddress, meshMessage, reliable);
    }

    /**
     * 获取 1007 状态
     * @param areas
     * @param callback
     */
    @ReactMethod
    public void get1007Status(ReadableArray areas, Callback callback){
        // Keyed by mesh address; an address missing from deviceTypeNames still gets a key, with a
        // null name.
        Map<Integer, String> deviceMap = new HashMap();
        if (areas != null){
            // A null array skips the loop, so the callback still fires once, with an empty map
            // serialized.
            for (int i = 0; i < areas.size(); i++) {
                int address = areas.getInt(i);
                String name = MeshController.InstanceHolder.instance.deviceTypeNames.get(address);
                deviceMap.put(address, name);
            }
        }

        // Answered synchronously from the cached deviceTypeNames, with no mesh traffic.
        callback.invoke(JsonUtils.toJson(deviceMap));
    }

    /**
     * modifyGroupInfo
     * @param groupId
     * @param groupName
     * @param resultCallback
     */
    @ReactMethod
    public void modifyGroupName(int groupId, String groupName, Callback resultCallback, Callback errorCallback){
        // Renames only: the remark is null and the group type is 0, both passed straight on to
        // modifyGroupInfo.
        this.modifyGroupInfo( groupId,  groupName, null, 0,resultCallback, errorCallback);
    }

    /**
     * 获取 mesh group info
     * @param groupId
     * @param addresses
     * @param resultCallback
     */
    @ReactMethod
    public void getMeshGroupInfo(String groupId,ReadableArray addresses,Callback resultCallback,Callback errorCallback){
        // The addresses are converted to a list of strings first, so JS must send them as strings;
        // a null array becomes an empty list.
        MeshController.InstanceHolder.instance.meshRequest.getMeshGroupInfo( groupId,  toStringList(addresses), new ApiCallbacks.ListenerCallback<>(new SimpleResultCallback<ArgMeshGroupInfo>() {
            @Override
            public void onSuccess(ArgMeshGroupInfo data) {
                resultCallback.invoke(JsonUtils.toJson(data));
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                errorCallback.invoke(errorCode,errorMsg);
            }
        }));
    }

    /**
     * 获取 mesh group model
     * @param groupId
     * @param resultCallback
     */
    @ReactMethod
    public void getMeshGroupModel(int groupId,Callback resultCallback){
        // Looked up locally by id; if findGroupById finds nothing, whatever JsonUtils makes of
        // null is sent to JS.
        Britetro_MeshGroupModel group=MeshController.InstanceHolder.instance.findGroupById(groupId);
        resultCallback.invoke(JsonUtils.toJson(group));
    }

    /**
     * 获取是否连接mesh
     * @param areas
     * @param callback
     */
    @ReactMethod
    public void isConnectedMeshWithArray(ReadableArray areas, Callback callback){
        // The size check means null and empty input both give an empty map.
        Map<Integer, Boolean> deviceMap = new HashMap();
        if (areas != null && areas.size() > 0){
            for (int i = 0; i < areas.size(); i++) {
                int address = areas.getInt(i);
                // An address counts as connected if it is online or flagged in MeshController; for
                // example, a device that is offline but flagged still reports true.
                boolean isOn = MeshController.InstanceHolder.instance.isOnline(address) || MeshController.InstanceHolder.instance.isFlagged(address);
                deviceMap.put(address, isOn);
            }
        }
        callback.invoke(JsonUtils.toJson(deviceMap));
    }

    /**
     *  join mesh group
     * @param groupId
     * @param deviceIdList
     * @param resultCallback
     */
    @ReactMethod
    public void joinMeshGroup(int groupId, ReadableArray deviceIdList, Callback resultCallback, Callback errorCallback){
        // The device ids are flattened with joinWithComma before the request, so meshRequest
        // receives one string rather than a list.
        MeshController.InstanceHolder.instance.meshRequest.joinMeshGroup(groupId, MeshController.InstanceHolder.instance.joinWithComma(toStringList(deviceIdList)), new ApiCallbacks.ListenerCallback<>(new SimpleResultCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                resultCallback.invoke(JsonUtils.toJson(data));
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                errorCallback.invoke(errorCode,errorMsg);
            }
        }));
    }

    @ReactMethod
    public void joinMeshGroupRemote(int groupId, ReadableArray deviceIdList, Callback resultCallback, Callback errorCallback){
        // Same shape as joinMeshGroup, but routed to meshRequest's remote variant.
        MeshController.InstanceHolder.instance.meshRequest.joinMeshGroupRemote(groupId, MeshController.InstanceHolder.instance.joinWithComma(toStringList(deviceIdList)), new ApiCallbacks.ListenerCallback<>(new SimpleResultCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                resultCallback.invoke(JsonUtils.toJson(data));
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                errorCallback.invoke(errorCode,errorMsg);
            }
        }));
    }

    /**
     * leave mesh group
     * @param groupId
     * @param deviceIdList
     * @param resultCallback
     */
    @ReactMethod
    public void leaveMeshGroup(int groupId,ReadableArray deviceIdList,Callback resultCallback, Callback errorCallback){
        // Mirrors joinMeshGroup: the ids are converted to strings and joined into one string
        // before the request.
        MeshController.InstanceHolder.instance.meshRequest.leaveMeshGroup(groupId, MeshController.InstanceHolder.instance.joinWithComma(toStringList(deviceIdList)), new ApiCallbacks.ListenerCallback<>(new SimpleResultCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                resultCallback.invoke(JsonUtils.toJson(data));
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                errorCallback.invoke(errorCode,errorMsg);
            }
        }));
    }

    @ReactMethod
    public void leaveMeshGroupRemote(int groupId,ReadableArray deviceIdList,Callback resultCallback, Callback errorCallback){
        // Remote counterpart of leaveMeshGroup, with the same conversion of ids and the same
        // callback handling.
        MeshController.InstanceHolder.instance.meshRequest.leaveMeshGroupRemote(groupId, MeshController.InstanceHolder.instance.joinWithComma(toStringList(deviceIdList)), new ApiCallbacks.ListenerCallback<>(new SimpleResultCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                resultCallback.invoke(JsonUtils.toJson(data));
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                errorCallback.invoke(errorCode,errorMsg);
            }
        }));
    }

    /**
     *
     * @param groupId
     * @param groupName
     * @param groupRemark
     * @param groupType
     * @param resultCallback
     */
    @ReactMethod
    public void modifyGroupInfo(int groupId,String groupName,String groupRemark,int groupType,Callback resultCallback, Callback errorCallback){
        // Unlike most requests here, the listener is built with false as its first argument, as it
        // is in reportBatchMeshProps and reportMeshProps.
        MeshController.InstanceHolder.instance.meshRequest.modifyGroupInfo( groupId,  groupName,groupRemark,groupType, new ApiCallbacks.ListenerCallback<>(false, new SimpleResultCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                resultCallback.invoke(JsonUtils.toJson(data));
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                errorCallback.invoke(errorCode,errorMsg);
            }
        }));
    }

    /**
     * modifyMeshDeviceProps
     * @param deviceId
     * @param props
     * @param resultCallback
     */
    @ReactMethod
    public void modifyMeshDeviceProps(String deviceId,String props,Callback resultCallback, Callback errorCallback){
        // props is passed through as a string; this bridge does not validate or parse it.
        MeshController.InstanceHolder.instance.meshRequest.modifyMeshDeviceProps( deviceId,  props, new ApiCallbacks.ListenerCallback<>(new SimpleResultCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                resultCallback.invoke(JsonUtils.toJson(data));
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                errorCallback.invoke(errorCode,errorMsg);
            }
        }));
    }

    /**
     *
     * @param groupId
     * @param props
     * @param resultCallback
     */
    @ReactMethod
    public void modifyMeshGroupProps(int groupId,String props,Callback resultCallback, Callback errorCallback){
        // Goes through MeshController.modifyGroupProps directly rather than through meshRequest,
        // unlike the other group requests.
        MeshController.InstanceHolder.instance.modifyGroupProps( groupId,  props, new ApiCallbacks.ListenerCallback<>(new SimpleResultCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                resultCallback.invoke(JsonUtils.toJson(data));
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                errorCallback.invoke(errorCode,errorMsg);
            }
        }));
    }

    @ReactMethod
    public void modifyMeshGroupPropsAndCommand(int groupId,String propsString,String domain,String commandName,Callback resultCallback, Callback errorCallback){
        // Sends the props together with a domain and a command name in a single meshRequest call.
        MeshController.InstanceHolder.instance.meshRequest.modifyMeshGroupProps( groupId,  propsString, domain,commandName,new ApiCallbacks.ListenerCallback<>(new SimpleResultCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                resultCallback.invoke(JsonUtils.toJson(data));
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                errorCallback.invoke(errorCode,errorMsg);
            }
        }));
    }

    /**
     * query mesh group
     * @param ownerId
     * @param resultCallback
     */
    @ReactMethod
    public void queryMeshGroup(String ownerId,Callback resultCallback, Callback errorCallback){
        // Returns the whole list of groups as a JSON array in one callback.
        MeshController.InstanceHolder.instance.meshRequest.queryMeshGroup(ownerId, new ApiCallbacks.ListenerCallback<>(new SimpleResultCallback<List<ArgMeshGroup>>() {
            @Override
            public void onSuccess(List<ArgMeshGroup> data) {
                resultCallback.invoke(JsonUtils.toJson(data));
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                errorCallback.invoke(errorCode,errorMsg);
            }
        }));
    }

    /**
     * query mesh group device
     * @param groupId
     * @param resultCallback
     */
    @ReactMethod
    public void queryMeshGroupDevice(int groupId,Callback resultCallback, Callback errorCallback){
        // The group's devices come back to JS as a JSON array of ArgMeshGroupDevice.
        MeshController.InstanceHolder.instance.meshRequest.queryMeshGroupDevice(groupId, new ApiCallbacks.ListenerCallback<>(new SimpleResultCallback<List<ArgMeshGroupDevice>>() {
            @Override
            public void onSuccess(List<ArgMeshGroupDevice> data) {
                resultCallback.invoke(JsonUtils.toJson(data));
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                errorCallback.invoke(errorCode,errorMsg);
            }
        }));
    }

    /**
     * 注册状态回调
     * @param addresses
     */
    @ReactMethod
    public void registerStatusCallback(ReadableArray addresses){
        // Each call replaces the filter list; passing null gives an empty list, which isAddressIn
        // treats as letting everything through.
        if (addresses != null){
            registerAddresses = addresses.toArrayList();
        } else {
            registerAddresses = new ArrayList<>();
        }
        // The same final callback instance is added on every call, which is what lets
        // unregisterStatusCallback remove it by identity.
        MeshController.InstanceHolder.instance.addCallback(mySimpleMeshCallBack);
    }

    /**
     * 移除mesh组
     * @param groupId
     * @param resultCallback
     */
    @ReactMethod
    public void removeMeshGroup(int groupId,Callback resultCallback, Callback errorCallback){
        // Deletes the group through meshRequest; the response is serialized as-is for JS.
        MeshController.InstanceHolder.instance.meshRequest.removeMeshGroup(groupId, new ApiCallbacks.ListenerCallback<>(new SimpleResultCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                resultCallback.invoke(JsonUtils.toJson(data));
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                errorCallback.invoke(errorCode,errorMsg);
            }
        }));
    }

    /**
     * reportBatchMeshProps
     * @param deviceIdList
     * @param props
     * @param resultCallback
     */
    @ReactMethod
    public void reportBatchMeshProps(ReadableArray deviceIdList, String props,Callback resultCallback, Callback errorCallback){
        // The id strings are passed as a list here, not comma-joined as in the join and leave
        // requests.
        MeshController.InstanceHolder.instance.meshRequest.reportBatchMeshProps( toStringList(deviceIdList), props, new ApiCallbacks.ListenerCallback<>(false, new SimpleResultCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                resultCallback.invoke(JsonUtils.toJson(data));
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                errorCallback.invoke(errorCode,errorMsg);
            }
        }));
    }

    /**
     * reportMeshGroupProps
     * @param groupId
     * @param props
     * @param resultCallback
     */
    @ReactMethod
    public void reportMeshGroupProps(int groupId, String props,Callback resultCallback, Callback errorCallback){
        // Reports props for a group id; the response object is passed to JS as JSON.
        MeshController.InstanceHolder.instance.meshRequest.reportMeshGroupProps( groupId, props, new ApiCallbacks.ListenerCallback<>(new SimpleResultCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                resultCallback.invoke(JsonUtils.toJson(data));
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                errorCallback.invoke(errorCode,errorMsg);
            }
        }));
    }

    /**
     * reportMeshProps
     * @param deviceId
     * @param props
     * @param resultCallback
     */
    @ReactMethod
    public void reportMeshProps(String deviceId, String props,Callback resultCallback, Callback errorCallback){
        // Goes through MeshController.reportProps rather than meshRequest, with the listener built
        // with false.
        MeshController.InstanceHolder.instance.reportProps(deviceId, props, new ApiCallbacks.ListenerCallback<>(false, new SimpleResultCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                resultCallback.invoke(JsonUtils.toJson(data));
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                errorCallback.invoke(errorCode,errorMsg);
            }
        }));
    }

    /**
     * to rn event
     * @param key
     * @param data
     */
    public void sendMeshEvent(String key,String data)
    {
        // Emits on the device event emitter no matter whether an activity is present; only the
        // one-argument overload checks that.
        getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(key,data);
    }

    /**
     * 只在有当前 activity 时发送 mesh 消息事件
     * @param data
     */
    public void sendMeshEvent(String data) {
        // When no activity is in front, the event is dropped rather than queued, so JS can miss
        // connection and status changes that happen while in the background.
        if (getCurrentActivity() == null) {
            return;
        }
        sendMeshEvent(EVENT_NAME_NOTIFICATION_MESH_MESSAGE, data);
    }

    /**
     * 发送 group set 消息
     * @param groupAddress
     * @param modelAttr
     * @param op
     * @param reliable
     */
    @ReactMethod
    public void sendSetGroupMessage(int groupAddress, int modelAttr, int op,  boolean reliable){
        ArgMeshGroup group = null;
        // Forwards the group address, attribute, op code and reliable flag to addGroupId, with a
        // null last argument.
        MeshController.InstanceHolder.instance.addGroupId(groupAddress, modelAttr, op, reliable, null);
    }

    @ReactMethod
    public void sendVendorSetMessage2Device(int address, int event, String params, boolean isRetry){
        // Logs the event and params before handing them to MeshController.send with the retry
        // flag.
        AppLogger.log("send mesh message by rn ======= ", event, params);
        MeshController.InstanceHolder.instance.send(address, event, params, isRetry);
    }

    @ReactMethod
    public void sendSigSetMessage2Device(int srcAddress, int opCode, String params, boolean reliable){
        //onoff
        if (33282 == opCode && !TextUtils.isEmpty(params)) {
            // Any non-empty params other than "0" means on; for example, "1" and "255" both switch
            // on.
            boolean isOn = !"0".equals(params);
            // srcAddress is used as the target of the on/off send; other op codes, and empty
            // params, send nothing.
            MeshController.InstanceHolder.instance.send(null, srcAddress, isOn, 0, false);
        }
    }

    @ReactMethod
    public void sendVendorGetMessage2Device(int address, int event, boolean isRetry){
        // Vendor get requests are delegated entirely to MeshController.get.
        MeshController.InstanceHolder.instance.get(address, event, isRetry);
    }

    @ReactMethod
    public void sendVendorSetMessageAuto(String addresses, int address, int event, String params) {
        // The message is built only after the key check; without a key nothing is built or sent.
        ApplicationKey appKey = BleMeshController.getInstance().getApplicationKey();
        if (appKey == null){
            return;
        }
        // The message's own address field is the address argument, while routing uses the separate
        // addresses string.
        VendorSetMeshMessage meshMessage = new VendorSetMeshMessage(appKey, address, event, params);
        // A null or empty addresses string builds the message but sends nothing.
        if (addresses != null && !addresses.isEmpty()){
            String[] targetAddressArray = addresses.split(",");
            // This tests the number of parts. A single address goes through parseInt and
            // routeMessage. Two or more comma-separated addresses are passed unsplit to
            // sendToAddressList.
            if (targetAddressArray.length == 1){
                // String.split drops trailing empty parts, so "12," takes this path as 12; a
                // non-numeric single entry makes parseInt throw NumberFormatException.
                int targetAddress = Integer.parseInt(targetAddressArray[0]);
                MeshController.InstanceHolder.instance.setCallback(targetAddress, address, meshMessage, null, null);
            } else {
                MeshController.InstanceHolder.instance.sendMessage(addresses, address, meshMessage, null,null);
            }
        }
    }

    /**
     * 移除回调监听
     */
    @ReactMethod
    public void unregisterStatusCallback(){
        // The list is cleared rather than set to null, so after unregistering isAddressIn passes
        // every address.
        if (registerAddresses != null){
            registerAddresses.clear();
        }
        // Removes the same instance that registerStatusCallback added, directly from
        // MeshController's callbacks collection.
        MeshController.InstanceHolder.instance.callbacks.remove(mySimpleMeshCallBack);
    }

    /**
     * One instance per module, shared by register and unregister; its handlers turn statuses into
     * JSON events for JS.
     */
    private final SimpleMeshCallBack mySimpleMeshCallBack = new SimpleMeshCallBack() {
        @Override
        public void onDeviceMeshRemoteMessage2Rn(String jsonMessage) {
            // Emitted without the activity check or the address filter.
            sendMeshEvent(EVENT_NAME_NOTIFICATION_DEVICE_MESH_REMOTE_MESSAGE, jsonMessage);
        }

        /**
         * sig状态
         * @param address
         * @param opcode
         * @param message
         */
        @Override
        public void onSigStatusMessage(int address, int opcode, ApplicationStatusMessage message) {
            // Only on/off statuses are forwarded; any other SIG status is dropped here.
            if (message instanceof GenericOnOffStatus) {
                GenericOnOffStatus genericOnOffStatus = (GenericOnOffStatus) message;
                // The boolean state becomes "1" or "0", the same encoding that
                // sendSigSetMessage2Device accepts.
                String statusValue = genericOnOffStatus.getPresentState() ? "1" : "0";
                sendSigStatusMessage2RN(address, opcode, statusValue);
            }
        }

        /**
         * vendor状态
         * @param address
         * @param vendorStatusMessage
         */
        @Override
        public void onVendorStatusMessage(int address, VendorStatusMessage vendorStatusMessage) {
            // Each branch picks which fields go into the event's data string; after the branch
            // chain, the raw bytes are sent again as a second event.
            if (vendorStatusMessage instanceof VendorGroupStatusMessage) {
                VendorGroupStatusMessage message = (VendorGroupStatusMessage) vendorStatusMessage;
                // Filtered by the message's element address rather than by the address the status
                // arrived from.
                int from = message.getElementAddress();
                int groupAddress = message.getGroupAddress();
                sendVendorStatusMessage2RN(from, vendorStatusMessage.getModelAttr(), String.valueOf(groupAddress));
            } else if (vendorStatusMessage instanceof VendorMatchStatusMessage) {
                VendorMatchStatusMessage message = (VendorMatchStatusMessage) vendorStatusMessage;
                // Widths are minimums: for example, key index 3 and group 49154 give "03" and
                // "c002", so the data is "03c002".
                String keyIndex = String.format("%02x", message.getKeyIndex());
                String targetGroup = String.format("%04x", message.getGroupAddress());
                sendVendorStatusMessage2RN(address, vendorStatusMessage.getModelAttr(), keyIndex + targetGroup);
            } else if (vendorStatusMessage instanceof VendorChangeLightRateStatusMessage) {
                VendorChangeLightRateStatusMessage message = (VendorChangeLightRateStatusMessage) vendorStatusMessage;
                // Fields are zero-padded hex (two, two and four digits), so the output grows past
                // those widths only for larger values.
                String byte1 = String.format("%02x", message.getByte1());
                String changeRate = String.format("%02x", message.getChangeRate());
                String changeRange = String.format("%04x", message.getChangeRange());
                sendVendorStatusMessage2RN(address, vendorStatusMessage.getModelAttr(),
                        TextHelper.concatThreeStrings(byte1, changeRate, changeRange));
            } else if (vendorStatusMessage instanceof VendorGroupZigbeeStatusMessage) {
                VendorGroupZigbeeStatusMessage message = (VendorGroupZigbeeStatusMessage) vendorStatusMessage;
                int groupAddress = message.getGroupAddress();
                // The element address here is a String, so the String overload is used, which
                // skips the isAddressIn filter and sends srcAddress as text.
                String elementAddress = message.getElementAddress();
                sendVendorStatusMessage2RN(elementAddress, vendorStatusMessage.getModelAttr(), String.valueOf(groupAddress));
            } else {
                sendVendorStatusMessage2RN(address, vendorStatusMessage.getModelAttr(),
                        ByteUtils.bytesToHex(vendorStatusMessage.getStatusValue()));
            }

            // Sent for every vendor status, so JS can get a decoded event and this raw hex event
            // for the same message, each filtered separately.
            sendOriginVendorStatusMessage2RN(address, vendorStatusMessage.getModelAttr(),
                    ByteUtils.bytesToHex(vendorStatusMessage.getStatusValue()));

        }

        @Override
        public void onConnectChanged(int address, boolean isConnected) {
            sendConnectStatus2RN(address, isConnected);
            // Only a connection at address 0 resolves a pending RSSI check; other addresses just
            // produce the status event.
            if (address == 0 && isConnected && checkRssiCallback != null){
                checkRssiCallback.invoke("success");
                checkRssiCallback =null;
            }
        }
    };

    private void sendConnectStatus2RN(int address, boolean isConnected){
        // Address 0 always passes the filter, so connection events for it reach JS whenever an
        // activity is present.
        if (!isAddressIn(address)){
            return;
        }
        // The event carries action, srcAddress and isConnectedMesh.
        Map<String, Object> map = TextHelper.newSingletonMap("action", "connectMeshChanged");
        map.put("srcAddress", address);
        map.put("isConnectedMesh", isConnected);
        sendMeshEvent(JsonUtils.toJson(map));
    }

    private void sendVendorStatusMessage2RN(String from, int modelAttr, String data){
        // Has no address filter, unlike the int overload; srcAddress goes out as the given string.
        Map<String, Object> map = TextHelper.newTwoEntryMap("action", "vendStatusMessageChanged", "srcAddress", from);
        map.put("modelAttr", modelAttr);
        map.put("data", data);
        sendMeshEvent(JsonUtils.toJson(map));
    }

    /**
     * Filtered by the address passed in, which may be an element address taken from the message.
     */
    private void sendVendorStatusMessage2RN(int address, int modelAttr, String data){
        if (!isAddressIn(address)){
            return;
        }
        Map<String, Object> map = TextHelper.newSingletonMap("action", "vendStatusMessageChanged");
        map.put("srcAddress", address);
        map.put("modelAttr", modelAttr);
        map.put("data", data);
        sendMeshEvent(JsonUtils.toJson(map));
    }

    /**
     * Carries the full status bytes as hex under the action originVendStatusMessageChanged.
     */
    private void sendOriginVendorStatusMessage2RN(int address, int modelAttr, String data){
        if (!isAddressIn(address)){
            return;
        }
        Map<String, Object> map = TextHelper.newSingletonMap("action", "originVendStatusMessageChanged");
        map.put("srcAddress", address);
        map.put("modelAttr", modelAttr);
        map.put("data", data);
        sendMeshEvent(JsonUtils.toJson(map));
    }

    /**
     * Builds the SIG event with opCode and the "1"/"0" data string.
     */
    private void sendSigStatusMessage2RN(int address, int opCode, String data){
        if (!isAddressIn(address)){
            return;
        }
        Map<String, Object> map = TextHelper.newSingletonMap("action", "sigStatusMessageChanged");
        map.put("srcAddress", address);
        map.put("opCode", opCode);
        map.put("data", data);
        sendMeshEvent(JsonUtils.toJson(map));
    }

    /**
     * Decides whether a status for this address goes to JS. Address 0 always passes, and so does
     * every address while registerAddresses is empty, so clearing the list lets everything through
     * instead of blocking it. Before registerStatusCallback has run, the list is null and every
     * address passes as well.
     */
    private boolean isAddressIn(int address){
        if (address == 0){
            return true;
        }
        if (registerAddresses == null){
            return true;
        }
        for (int i = 0; i < registerAddresses.size(); i++) {
            Object obj = registerAddresses.get(i);
            // toArrayList gives numbers as Double, so entries of any other type never match.
            if (obj instanceof Double) {
                double deviceAddress = (double) obj;
                // The cast drops any fraction; for example, 5.0 and 5.7 both match address 5.
                int currentAddress = (int) deviceAddress;
                if (currentAddress == address) {
                    return true;
                }
            }
        }
        // Checked after the loop; reaching it with a non-empty list means no entry matched.
        if (registerAddresses.isEmpty()){
            return true;
        }
        return false;
    }

    @Override
    public void initialize() {
        super.initialize();
        // Registers with EventBus so that onEvent receives push messages; this pairs with the
        // unregister in onCatalystInstanceDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCatalystInstanceDestroy() {
        // Unregisters before super so that no more push events reach a module whose bridge is
        // going away.
        EventBus.getDefault().unregister(this);
        super.onCatalystInstanceDestroy();
    }

    @NonNull
    @Override
    public String getName() {
        // JS looks the module up under this name, so changing it breaks every JS call site.
        return "MeshBridgeModule";
    }

    /**
     * @param gatewayAddress
     * @param callback
     */
    @ReactMethod
    public void getNetworkChannel(int gatewayAddress , Callback callback){

        // Starts at 3; 1 requires a proxy login and a gateway address equal to the floor net id,
        // and otherwise 2 requires the gateway to be online over UDP.
        int currentType = 3;
        // For example, with a proxy logged in, a gateway matching the floor net id yields 1 even
        // if UDP also reports it online.
        if (MeshController.InstanceHolder.instance.isProxyLogin2() && gatewayAddress == HouseManager.getInstance().getFloorNetId()){
            currentType = 1;
        } else {
            if (UdpManager.SingletonHolder.instance.isGatewayOnline(gatewayAddress)){
                currentType = 2;
            }
        }
        JSONObject object = new JSONObject();
        try {
            object.put("channel",currentType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // JS receives a JSON string such as {"channel":2}, never a bare number.
        callback.invoke(object.toString());
    }

    @ReactMethod
    public void getProxyAddress(Callback callback){
        // Passes on the direct device's mesh address as a string.
        String realUUID = String.valueOf(MeshController.InstanceHolder.instance.getDirectDeviceAddress2());
        callback.invoke(realUUID);
    }

    /**
     * send gateway set
     * @param params
     * @param callback
     */
    @ReactMethod
    public void forwardVendorSetMessageByUdp(ReadableMap params , Callback callback){
        // With no application key the method returns before reading params, and the callback is
        // not invoked.
        ApplicationKey appKey = BleMeshController.getInstance().getApplicationKey();
        if (appKey == null){
            return;
        }
        int netId=params.getInt("netId");
        String cmd=params.getString("cmd");
        // The raw cmd string is wrapped in a GatewayPropertyCommand and sent over UDP to netId.
        GatewayPropertyCommand command =new GatewayPropertyCommand(cmd);
        UdpManager.SingletonHolder.instance.sendCommand(netId, command, new SimpleResultCallback<Object>() {
            @Override
            public void onSuccess(Object object) {
                if (callback != null) {
                    callback.invoke(JsonUtils.toJson(object));
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                // Failures are reported through the same callback as successes, as a JSON string
                // with errorCode and errorMsg, so JS must tell the two apart by content.
                JSONObject object = new JSONObject();
                try {
                    object.put("errorCode",errCode);
                    object.put("errorMsg",errMsg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.invoke(object.toString());
                }
            }
        });
    }

    /**
     * Converts each element with getString; null input gives an empty list, so the requests always
     * receive a list.
     */
    private List<String> toStringList(ReadableArray array) {
        List<String> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                list.add(array.getString(i));
            }
        }
        return list;
    }
    //接受到mesh的跨网消息
    @Subscribe
    public void onEvent(OnNewPushMessageEvent event) {
        // Uses the same event string as the cross-network constant, so EventBus pushes and mesh
        // remote messages reach one JS listener.
        sendMeshEvent("Notification_Device_Mesh_Remote_Message",event.message);
    }

    @ReactMethod
    public void onlineMeshDeviceWithArray(ReadableArray addressArray){
        Map<Integer,Boolean > deviceMap = new HashMap();
        if (addressArray != null && addressArray.size() > 0){
            for (int i = 0; i < addressArray.size(); i++) {
                int address = addressArray.getInt(i);
                // Each address is marked true in MeshController's retryMark; nothing is reported
                // back to JS.
                MeshController.InstanceHolder.instance.retryMark.put(address,true);
            }

        }
    }

    //判断是否连接 mesh 网,并通知 RN
    @ReactMethod
    public void isConnectedMesh(int proxyAddress){
        // Reports the proxy's entry in localOnline for the given address through the filtered
        // connection event.
        sendConnectStatus2RN(proxyAddress, MeshController.InstanceHolder.instance.localOnline.get(proxyAddress));
    }
    @ReactMethod
    public void isConnectedMeshWithoutParams(){
        // Address 0 always passes isAddressIn, so this reports the proxy login state even when a
        // filter list is set.
        sendConnectStatus2RN(0, MeshController.InstanceHolder.instance.isProxyLogin2());
    }

    /**
     * 发送 home 开关变化消息
     * @param modelAttr
     * @param from
     * @param customData
     */
    @ReactMethod
    public void notifyHomeSwitchChanged(int modelAttr, int from, int customData){

        // Without an application key, no switch event is posted.
        ApplicationKey appKey = BleMeshController.getInstance().getApplicationKey();
        if (appKey == null){
            return;
        }
        VendorOnOffSetMessage vendorOnOffSetMessage = new VendorOnOffSetMessage(
                 appKey, modelAttr, from, customData);
        // The message is posted as a switch event through MeshController rather than sent to a
        // single address.
        MeshController.InstanceHolder.instance.postSwitchEvent(vendorOnOffSetMessage);
    }



}
