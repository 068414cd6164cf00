/*
 * Keeps an in-memory cache of devices keyed by device id, turns pushed JSON messages into calls on
 * a single ArgDeviceListener, and wraps several HTTP endpoints. A push string enters through
 * notifyDeviceChange, which passes the raw text to the listener and then hands its "body" field to
 * handlePushMessage. handlePushMessage picks a branch by the "method" field, looks devices up in
 * the cache through getDevice, and reports changes to the listener. Unregister messages also drop
 * the device from the cache. The cache map, which may be injected by configMutableDevices or
 * created on the first addDevice, and the per-device last online time in onlineStateWhen are the
 * shared state. Each HTTP method does nothing when its callback is null; otherwise it builds a
 * parameter map, subscribes on the computation scheduler and forwards failure or success to the
 * callback.
 */
package com.dorrovo.argracesdk.device;

import app.text.TextHelper;
import lib.json.core.util.JsonUtils;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorrovo.argracesdk.ArgDeviceListener;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.device.entity.ArgDeviceAlarm;
import com.dorrovo.argracesdk.device.entity.ArgDeviceChange;
import com.dorrovo.argracesdk.device.entity.ArgSubDevice;
import com.dorrovo.argracesdk.device.entity.GroupStatusChange;
import com.dorrovo.argracesdk.family.entity.Britetro_DeliverData;
import com.dorrovo.argracesdk.mesh.entity.ArgMeshGroupDeviceChange;
import com.dorrovo.argracesdk.network.ArgHTTPClient;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;
import com.dorrovo.argracesdk.network.interceptor.CodeMachine;
import com.dorrovo.argracesdk.push.entity.ArgDeviceUpgradeInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds one listener at a time: addDeviceListener replaces any earlier one, and
 * removeDeviceListener clears it.
 */
public class ArgDeviceManager {
    /**
     * Null until addDevice or configMutableDevices sets it. The map object itself is the lock used
     * by addDevice, removeDevice and getDevices, so replacing it through configMutableDevices also
     * changes which object those blocks lock on.
     */
    private Map<String, ArgDevice> deviceHashMap;

    /**
     * notifyDeviceChange returns before any parsing while this is null, so push messages that
     * arrive that way are only logged.
     */
    public ArgDeviceListener deviceListener;

    /**
     * Each of these strings is compared with the "method" field of a push body in
     * handlePushMessage, and each one selects exactly one branch there.
     */
    public static final String PROPERTY_CHANGE_REPORT = "thing.service.device.property.report";

    public static final String PROPERTY_CHANGE_REPORT2 = "thing.service.single.device.status.report";

    public static final String CYCLE_SCENE_STATUS = "thing.service.cycle.scene.property";

    /**
     * Both unregister names lead to the same branch, which reads the device id from a nested
     * "data" object.
     */
    public static final String UNREGISTER1 = "thing.service.device.unregister.push.app";

    public static final String UNREGISTER2 = "thing.service.single.device.unregister";

    public static final String REGISTER = "thing.service.device.register";

    public static final String PROPERTY_CHANGE_ALARM = "thing.service.device.property.alarm";

    public static final String DEVICE_UPGRADE_REPORT = "thing.service.device.upgrade.report";

    /**
     * The mesh and zigbee add names share one branch, and the two remove names share another; only
     * the add flag and the passed method differ.
     */
    public static final String MESH_GROUP_ADD = "thing.service.ble.gateway.group.add";

    public static final String MESH_GROUP_REMOVE = "thing.service.ble.gateway.group.remove";

    public static final String ZIGBEE_GROUP_ADD = "thing.service.zigbee.gateway.group.add";

    public static final String ZIGBEE_GROUP_REMOVE = "thing.service.zigbee.gateway.group.remove";

    public static final String SCENE_REMOVE = "thing.service.scene.remove";

    public static final String HOUSE_REMOVE = "thing.service.house.delete.app";

    public static final String GROUP_DEVICE_STATUS = "thing.service.group.device.status.report";

    /**
     * Both batch reports carry a "shadow" array, and only entries that hold a "Switch" key are
     * turned into changes.
     */
    public static final String DEVICE_STATUS_BATCH = "thing.service.single.merge.device.status.report";

    public static final String GROUP_STATUS_BATCH = "thing.service.group.merge.device.status.report";

    /**
     * Returns null when the key is missing or the value can't be read as a string, because
     * JSONObject.getString throws in those cases.
     */
    public static String getString(JSONObject jo, String name) {
        try {
            return jo.getString(name);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns null for null, empty, non-numeric or out-of-int-range input; for example "42" gives
     * 42, while "4.2" and "3000000000" give null.
     */
    public static Integer toInt(String value) {
        Integer result = null;
        try {
            result = Integer.parseInt(value);
        } catch (Exception e) {
        }
        return result;
    }

    public void removeDeviceListener() {
        deviceListener = null;
    }

    public void addDeviceListener(ArgDeviceListener l) {
        deviceListener = l;
    }

    /**
     * A null device is ignored. The map is created lazily as a HashMap, and a device whose id is
     * already present replaces the cached one.
     */
    public void addDevice(ArgDevice device){
        if (device == null){
            return;
        }
        if (null == deviceHashMap){
            deviceHashMap = new HashMap<>();
        }
        synchronized (deviceHashMap) {
            deviceHashMap.put(device.getDeviceId(), device);
        }
    }

    public void removeDevice(String deviceId){
        if (deviceHashMap == null) return;
        // Removes the entry keyed by deviceId and any entry whose device has that id. A null
        // deviceId matches nothing.
        synchronized (deviceHashMap) {
            Iterator<Map.Entry<String, ArgDevice>> it = deviceHashMap.entrySet().iterator();
            while (it.hasNext()){
                Map.Entry<String, ArgDevice> entry = it.next();
                ArgDevice cached = entry.getValue();
                // The second test catches entries stored under a key other than the device's own
                // id.
                if (entry.getKey().equals(deviceId)
                        || (deviceId != null && cached != null && deviceId.equals(cached.getDeviceId()))){
                    it.remove();
                }
            }
        }
    }

    /**
     * Tries a direct key lookup first, then scans every value by getDeviceId, keeping the last
     * match in map iteration order. A null or empty id, or a cache that doesn't exist yet, gives
     * null.
     */
    public ArgDevice getDevice(String deviceId){
        if (deviceHashMap == null || TextUtils.isEmpty(deviceId))
            return null;
        ArgDevice device = deviceHashMap.get(deviceId);
        if (device == null){
            for (Map.Entry<String, ArgDevice> entry: deviceHashMap.entrySet()){
                ArgDevice device1 = entry.getValue();
                if (device1 != null && TextUtils.equals(device1.getDeviceId(), deviceId)){
                    device = device1;
                }
            }
        }
        return device;
    }

    /**
     * Searches a snapshot from getDevices. It returns the first device whose own placeholder id
     * matches, or whose sub-device list holds a matching placeholder id, in which case the parent
     * device is returned. TextUtils.equals treats two nulls as equal, so a null placeholderId
     * matches a device whose placeholder id is null.
     */
    public ArgDevice queryDeviceByPlaceHolderId(String placeHolderId){
        List<ArgDevice> devices = getDevices();
        // No cache yet means no result, because getDevices returns null rather than an empty list.
        if (devices == null) return null;
        for (ArgDevice device:devices){
            if (TextUtils.equals(device.getPlaceHolderId(), placeHolderId)){
                return device;
            }
            List<ArgSubDevice> subDevices = device.getSubDeviceList();
            // Devices without a sub-device list are only checked by their own placeholder id.
            if (subDevices == null) continue;;
            for (ArgSubDevice subDevice:subDevices){
                if (TextUtils.equals(subDevice.getPlaceHolderId(), placeHolderId)){
                    return device;
                }
            }
        }
        return null;
    }

    /**
     * Keeps the caller's map object rather than a copy, so later changes through either reference
     * are seen by both. Passing null puts the manager back in the state where lookups return null.
     */
    public void configMutableDevices(Map<String, ArgDevice> deviceHashMap){
        this.deviceHashMap = deviceHashMap;
    }

    /**
     * Returns null, not an empty list, while no map has been set or created.
     */
    public List<ArgDevice> getDevices() {
        if (deviceHashMap == null)
            return null;
        // Locks on the map while copying, so callers get a snapshot they can iterate freely. The
        // same lock guards addDevice and removeDevice.
        synchronized (deviceHashMap) {
            return new ArrayList<>(deviceHashMap.values());
        }
    }

    public void notifyDeviceChange(String data) {
        // Logging happens before the listener check, so messages are logged even when nothing will
        // handle them.
        Log.d("notifyDeviceChange==",""+data);
        if (deviceListener == null)
            return;
        // The raw string reaches the listener before parsing, so onNewMessage still fires for
        // messages whose body later fails to parse.
        deviceListener.onNewMessage(data);
        try {
            JSONObject jo = new JSONObject(data);
            // optString gives "" for a missing body, and then the parse in handlePushMessage fails
            // and is caught there. A body holding a nested object is passed on as that object's
            // JSON text. For example, {"body":{"method":"thing.service.device.register"}} leads to
            // onDeviceAddChange(null).
            final String msgJson = jo.optString("body");
            handlePushMessage(msgJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Any exception thrown in a branch is caught by the outer catch and printed. Handling stops at
     * that point, but listener calls already made are not undone.
     */
    public void handlePushMessage(String content){
        try {
            final JSONObject jo = new JSONObject(content);
            if (!jo.has("method")) {
                Log.e("Websocket", "msg has no key 'method'!");
                return;
            }
            String method = jo.getString("method");
            String token = jo.has("token") ? jo.getString("token") : "";
            // isbind is set only when the message token equals the session token, and a missing
            // token is compared as "". This bind method matches none of the constants below, so
            // the message also falls through to onDeviceMeshRemoteMessage.
            if (TextUtils.equals(method,"thing.service.device.bind.push.app") && TextUtils.equals(ArgSessionManager.sharedInstance().token, token)){
                ArgSessionManager.sharedInstance().isbind = true;
            }
            // A missing uuid becomes "", for which getDevice returns null, so callbacks then
            // receive a null device.
            String deviceId = jo.has("uuid") ? jo.getString("uuid") : "";
            if (method.equals(PROPERTY_CHANGE_REPORT)) {
                // Every key except uuid, method and source is treated as a property, apart from
                // the online and newRoomId keys handled specially below.
                final Iterator<String> it = jo.keys();
                final List<ArgDeviceChange> changes = new ArrayList<>();
                while (it.hasNext()) {
                    final String key = it.next();
                    if (TextUtils.isEmpty(key)) continue;
                    if (key.equals("uuid")) continue;
                    if (key.equals("method")) continue;
                    if (key.equals("online") || key.equals("onlineState")) {
                        // Either key makes the code read the "onlineState" field, whose JSON holds
                        // "lastTime" and "value".
                        String os = jo.getString("onlineState");
                        final JSONObject joOS = new JSONObject(os);
                        String when1 = joOS.optString("lastTime");
                        // when2 is null for the first online message of a device, so that message
                        // is always accepted. The return below exits the whole handler, so
                        // properties collected earlier in the same message are not reported. The
                        // comparison is on strings: with a stored "120" and an incoming "115",
                        // "120" compares greater and the message is dropped.
                        String when2 = onlineStateWhen.get(deviceId);
                        // drop online states older than the last one seen for this device
                        if (!TextUtils.isEmpty(when2) && when2.compareTo(when1) > 0) return;
                        onlineStateWhen.put(deviceId, when1);
                        // Only the exact value "on" counts as online; any other value is reported
                        // as offline.
                        boolean online = joOS.getString("value").equals("on");
                        deviceListener.onDeviceStatusChange(online, getDevice(deviceId));
                        // The break ends key iteration, so keys that come after the online key in
                        // iteration order are not collected. Changes gathered before it are still
                        // reported below.
                        break;
                    } else if (key.equals("newRoomId")) {
                        // A room move is reported as a general device-list change with a null
                        // argument, and the loop goes on.
                        deviceListener.onDeviceAddChange(null);
                    } else if (key.equals("source")) {
                        // not a property, ignored
                    } else {
                        ArgDeviceChange change = new ArgDeviceChange();
                        change.setDeviceId(deviceId);
                        change.setChangeProperty(key);
                        // Each remaining key must hold a JSON object with "value" and "when". For
                        // example, "brightness":{"value":"80","when":"t"} becomes a change of
                        // brightness to "80" at "t". A value without those fields throws, and the
                        // outer catch drops the rest of the message.
                        String caJson = jo.getString(key);
                        final JSONObject joChange = new JSONObject(caJson);
                        change.setChangePropertyValue(joChange.getString("value"));
                        change.setWhen(joChange.getString("when"));
                        changes.add(change);
                    }
                }
                // All collected properties go out in one call for the device found by uuid.
                if (!changes.isEmpty()) {
                    deviceListener.onDevicePropertyChange(getDevice(deviceId), changes);
                }
            }  else if (method.equals(PROPERTY_CHANGE_REPORT2)) {
                final Iterator<String> it = jo.keys();
                final List<ArgDeviceChange> changes = new ArrayList<>();

                // This format names the device by "deviceName" and holds flat property values. The
                // millisecond timestamp is divided by 1000 and turned into a string, for example
                // 1234567 becomes "1234", and every change in the message shares that time.
                String entityId = jo.getString("deviceName");
                long scale = 1000;
                String when = String.valueOf(jo.getLong("timestamp")/scale);
                while (it.hasNext()) {
                    String key = it.next();
                    // houseId deviceName method timestamp 不解析
                    if (TextUtils.isEmpty(key) || key.equals("houseId") ||key.equals("deviceName"))continue;
                    if (key.equals("method")) continue;
                    if (key.equals("timestamp")) continue;
                    ArgDeviceChange change = new ArgDeviceChange();
                    change.setDeviceId(entityId);
                    change.setChangeProperty(key);
                    // Values are taken as their string form without further parsing.
                    change.setChangePropertyValue(jo.getString(key));
                    change.setWhen(when);
                    changes.add(change);
                }
                if (!changes.isEmpty()) {
                    deviceListener.onDevicePropertyChange(getDevice(entityId), changes);
                }
            } else if (method.equals(CYCLE_SCENE_STATUS)) {
                // All four fields are required; a missing one throws from getString or getInt and
                // no callback is made.
                final String houseId = jo.getString("houseId");
                final String sceneId = jo.getString("sceneId");
                final int sceneExcuteCount = jo.getInt("executeNum");
                final int sceneExcuteStatus = jo.getInt("executeStatus");

                deviceListener.onCycleSceneExecutingStatusChanged(houseId, sceneId, sceneExcuteCount, sceneExcuteStatus);
            } else if (method.equals(REGISTER)) {
                // Registration reports a list change without reading any payload.
                deviceListener.onDeviceAddChange(null);
            } else if (method.equals(UNREGISTER1) || method.equals(UNREGISTER2)) {
                // "data" is a JSON string that holds "deviceId"; when it is empty, nothing is
                // notified or removed.
                final String da = jo.getString("data");
                if (!TextUtils.isEmpty(da)) {
                    final JSONObject joDa = new JSONObject(da);
                    String deviceId1 = joDa.has("deviceId") ? joDa.getString("deviceId") : "";
                    // The listener is called before the cache entry is removed, so it still gets
                    // the cached device; reversing the two lines would hand it null. A missing
                    // deviceId becomes "", which finds no device.
                    deviceListener.onDeviceRemoveChange(getDevice(deviceId1));
                    removeDevice(deviceId1);
                }
            }  else if (method.equals(PROPERTY_CHANGE_ALARM)) {
                final ArgDeviceAlarm deviceAlarm = new ArgDeviceAlarm();
                // Each alarm field falls back to "" when absent. subType is read as an int and
                // stored as text, for example 3 becomes "3".
                deviceAlarm.setHouseName(jo.has("houseName")?jo.getString("houseName"):"");
                deviceAlarm.setAlarmMsg(jo.has("alarmMsg")?jo.getString("alarmMsg"):"");
                deviceAlarm.setSubType(jo.has("subType")?""+jo.getInt("subType"):"");
                deviceAlarm.setTime(jo.has("time")?jo.getString("time"):"");
                deviceAlarm.setTitle(jo.has("title")?jo.getString("title"):"");
                deviceAlarm.setType(jo.has("type")?jo.getString("type"):"");
                deviceAlarm.setRoomName(jo.has("roomName")?jo.getString("roomName"):"");
                deviceListener.onDeviceAlarm(getDevice(deviceId),deviceAlarm);
            } else if (method.equals(DEVICE_UPGRADE_REPORT)) {
                final String data = jo.getString("data");
                if (!TextUtils.isEmpty(data)) {
                    // Gson maps the "data" JSON onto ArgDeviceUpgradeInfo, and a null result
                    // produces no callback.
                    Gson gson=new Gson();
                    ArgDeviceUpgradeInfo argDeviceUpgradeInfo = gson.fromJson(data,ArgDeviceUpgradeInfo.class);
                    if (null != argDeviceUpgradeInfo) {
                        deviceListener.onDeviceUpgradeReport(argDeviceUpgradeInfo);
                    }
                }
            } else if (method.equals(MESH_GROUP_ADD) || (method.equals(ZIGBEE_GROUP_ADD))) {
                // The whole message is re-serialized and parsed again by Gson in
                // onDeviceInMeshGroupChange, with the add flag set to true.
                onDeviceInMeshGroupChange(jo.toString(), true, method);
            } else if (method.equals(MESH_GROUP_REMOVE) || method.equals(ZIGBEE_GROUP_REMOVE)) {
                onDeviceInMeshGroupChange(jo.toString(), false, method);
            } else if (method.equals(SCENE_REMOVE)) {
                final String sceneId = jo.getString("sceneId");
                final String houseId = jo.getString("houseId");
                // The "sceneId" field holds a JSON array of ids as text, which is parsed into a
                // list of strings.
                final List<String> sceneIds = JsonUtils.fromJson(sceneId, new TypeToken<List<String>>(){}.getType());
                deviceListener.onSceneRemoveChange(houseId, sceneIds);
            } else if (method.equals(HOUSE_REMOVE)) {
                final String houseId = jo.getString("houseId");
                deviceListener.onHouseRemoved(houseId);
            } else if (method.equals(GROUP_DEVICE_STATUS)){
                // The group address arrives as text and is parsed to an int, for example "12"
                // becomes 12. The millisecond timestamp is passed on in seconds.
                String groupAddressStr = jo.getString("groupAddress");
                int groupAddress = -1;
                long timeStamp = -1;
                try {
                    groupAddress = Integer.parseInt(groupAddressStr);
                    timeStamp = jo.getLong("timestamp");
                    String houseId = jo.getString("houseId");
                    // The properties map is built from the entire message, so it also holds
                    // method, houseId, groupAddress and timestamp beside the property keys.
                    Map<String, String> properties = JsonUtils.fromJson(jo.toString(), JsonUtils.getMapType(String.class, String.class));
                    deviceListener.onGroupDeviceStatusChange(houseId, groupAddress, properties, timeStamp/1000);
                }catch (Exception e){

                }
            } else if (method.equals(DEVICE_STATUS_BATCH)){
                JSONArray array = jo.optJSONArray("shadow");
                if (array != null && array.length() > 0){
                    List<ArgDeviceChange> changes = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++){
                        JSONObject object = array.optJSONObject(i);
                        if (object.has("Switch")){
                            ArgDeviceChange change = new ArgDeviceChange();
                            // A missing deviceName becomes "", and no time is set on these batch
                            // changes.
                            change.setDeviceId(object.optString("deviceName"));
                            change.setChangeProperty("Switch");
                            change.setChangePropertyValue(object.optString("Switch"));
                            changes.add(change);
                        }
                    }
                    if (changes.size() > 0){
                        deviceListener.onDeviceMergeStatusChange(changes);
                    }
                }
            }  else if (method.equals(GROUP_STATUS_BATCH)){
                JSONArray array = jo.optJSONArray("shadow");
                if (array != null && array.length() > 0){
                    List<GroupStatusChange> changes = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++){
                        JSONObject object = array.optJSONObject(i);
                        if (object.has("Switch")){
                            GroupStatusChange change = new GroupStatusChange();
                            // optInt gives 0 when groupAddress is missing or not numeric.
                            change.setGroupAddress(object.optInt("groupAddress"));
                            change.setChangeProperty("Switch");
                            change.setChangePropertyValue(object.optString("Switch"));
                            changes.add(change);
                        }
                    }
                    if (changes.size() > 0){
                        deviceListener.onGroupMergeStatusChange(changes);
                    }
                }
            } else {
                // Any method not matched above is forwarded as the re-serialized JSON, including
                // the bind message.
                deviceListener.onDeviceMeshRemoteMessage(jo.toString());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Gson reads the full push message into ArgMeshGroupDeviceChange, and the add flag is set from
     * the branch that called it. The method string is passed on so the listener can tell mesh
     * messages from zigbee ones.
     */
    private void onDeviceInMeshGroupChange(String msg, boolean isAdd, String method){
        Gson gson = new Gson();
        ArgMeshGroupDeviceChange info = gson.fromJson(msg, ArgMeshGroupDeviceChange.class);
        info.setAdd(isAdd);
        deviceListener.onDeviceInMeshGroupChange(info, method);
    }

    /**
     * 开启或关闭场景告警项
     *
     * @param sceneId
     * @param argDeviceWarnProperty
     * @param argHttpCallback
     */
    public void OpenOrCloseSeneWarnProperty(String sceneId ,final ArgDeviceWarnProperty argDeviceWarnProperty, final ArgHttpCallback argHttpCallback){
        // With no callback there is no request at all, and the same guard opens every HTTP method
        // below.
        if (argHttpCallback == null) {
            return;
        }
        Map<String, String> params = TextHelper.newSingletonMap("sceneId",sceneId);
        params.put("deviceId",argDeviceWarnProperty.deviceId);
        params.put("property",argDeviceWarnProperty.property);
        // enable is sent as decimal text, for example 1 becomes "1".
        params.put("enable",Integer.toString(argDeviceWarnProperty.enable));
        params.put("type",argDeviceWarnProperty.type);
        // The request is subscribed on the computation scheduler and no observeOn is applied, so
        // this chain does not move the callbacks to another thread.
        ArgHTTPClient.userServiceClient().getCommonService().openOrCloseSeneWarnProperty("/api/app/scene/action/linkage_warn/set", params)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError error) {
                        // Errors and results pass to the callback unchanged.
                        argHttpCallback.argHttpFailureCallbak(error);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        argHttpCallback.argHttpSuccessCallback(o);
                    }
                });
    }
    /**
     * 开启或关闭告警项
     *
     * @param deviceId
     * @param argDeviceWarnProperty
     * @param argHttpCallback
     */
    public void OpenOrCloseWarnProperty(String deviceId ,final ArgDeviceWarnProperty argDeviceWarnProperty, final ArgHttpCallback argHttpCallback) {
        if (argHttpCallback == null) {
            return;
        }
        // The warning item is identified by property name and type, and status is sent as its
        // String.valueOf text.
        Map<String, String> params = TextHelper.newSingletonMap("deviceId",deviceId);
        params.put("propertyName",argDeviceWarnProperty.getPropertyName());
        params.put("type",argDeviceWarnProperty.getType());
        params.put("status",String.valueOf(argDeviceWarnProperty.getStatus()));
        // Unlike the scene variant above, this path has no leading slash.
        ArgHTTPClient.userServiceClient().getCommonService().openOrCloseWarnProperty("api/device/alarm/set", params)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError error) {
                        argHttpCallback.argHttpFailureCallbak(error);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        argHttpCallback.argHttpSuccessCallback(o);
                    }
                });
    }
    /**
     * 获取设备告警属性
     *
     * @param deviceId
     * @param houseId
     * @param argHttpCallback
     */
    public void getWarnPropertyById(String deviceId, String houseId,final ArgHttpCallback<List<ArgDeviceWarnProperty>> argHttpCallback) {
        if (argHttpCallback == null) {
            return;
        }
        // This is the only request here that adds appKey, the access token and a signature by
        // hand.
        Map<String, String> params = TextHelper.newTwoEntryMap("deviceId",deviceId,"houseId",houseId);
        params.put("appKey",ArgSessionManager.sharedInstance().systemSettings.appKey);
        params.put("accessToken",ArgSessionManager.sharedInstance().getAuthorization().getAccessToken());
        // The sign is computed from the map after appKey and accessToken have been added, and it
        // is put in last, so it is not part of its own input. Adding parameters after this line
        // would leave them outside the signature.
        String sign = CodeMachine.signByFormBody(null,params);
        params.put("sign",sign);
        // The response is typed as a list of ArgDeviceWarnProperty and handed to the callback as
        // received.
        ArgHTTPClient.userServiceClient().getCommonService().WarnPropertyList("api/device/alarm/list", params)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<List<ArgDeviceWarnProperty>>() {
                    @Override
                    public void onFailure(ArgHTTPError error) {
                        argHttpCallback.argHttpFailureCallbak(error);
                    }

                    @Override
                    public void onSuccess(List<ArgDeviceWarnProperty> data) {
                        argHttpCallback.argHttpSuccessCallback(data);
                    }
                });

    }
    /**
     * 获取场景设备告警属性
     *
     * @param SceneID
     * @param argHttpCallback
     */
    public void getSeneWarnPropertyById(String SceneID, final ArgHttpCallback<List<ArgDeviceWarnProperty>> argHttpCallback) {
        if (argHttpCallback == null) {
            return;
        }
        // Only the scene id is sent; no signing is done here.
        Map<String, String> params = TextHelper.newSingletonMap("sceneId",SceneID);
        ArgHTTPClient.userServiceClient().getCommonService().WarnSenePropertyList("/api/app/scene/action/linkage_warn/list", params)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<List<ArgDeviceWarnProperty>>() {
                    @Override
                    public void onFailure(ArgHTTPError error) {
                        argHttpCallback.argHttpFailureCallbak(error);
                    }

                    @Override
                    public void onSuccess(List<ArgDeviceWarnProperty> data) {
                        argHttpCallback.argHttpSuccessCallback(data);
                    }
                });
    }

    public void resumeHouse(String houseID, final ArgHttpCallback argHttpCallback){
        if (argHttpCallback == null) {
            return;
        }
        Map<String, String> params = TextHelper.newSingletonMap("houseId",houseID);
        // This call goes through sServerInstance.getObject rather than getCommonService, and the
        // result stays an untyped Object.
        ArgHTTPClient.userServiceClient().sServerInstance.getObject("/api/space/house/resume", params)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError error) {
                        argHttpCallback.argHttpFailureCallbak(error);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        argHttpCallback.argHttpSuccessCallback(data);
                    }
                });

    }
    public void scanQr(String key, final ArgHttpCallback<Britetro_DeliverData> argHttpCallback){
        if (argHttpCallback == null) {
            return;
        }
        // The scanned key is sent as "qrKey", and the reply is parsed as Britetro_DeliverData.
        Map<String, String> params = TextHelper.newSingletonMap("qrKey",key);
        ArgHTTPClient.userServiceClient().getCommonService().getScanQr("/api/system/qr-code/scanqr-key", params)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<Britetro_DeliverData>() {
                    @Override
                    public void onFailure(ArgHTTPError error) {
                        argHttpCallback.argHttpFailureCallbak(error);
                    }

                    @Override
                    public void onSuccess(Britetro_DeliverData data) {
                        argHttpCallback.argHttpSuccessCallback(data);
                    }
                });

    }

    public void fetchFamilyUsers(String houseId, final ArgHttpCallback argHttpCallback){
        if (argHttpCallback == null) {
            return;
        }
        Map<String, String> params = TextHelper.newSingletonMap("houseId",houseId);
        // The reply is passed through as an untyped Object.
        ArgHTTPClient.userServiceClient().getCommonService().fetchFamilyUsers("api/v1/house/get_house_users", params)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError error) {
                        argHttpCallback.argHttpFailureCallbak(error);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        argHttpCallback.argHttpSuccessCallback(data);
                    }
                });

    }
    public void siDeliverHouse(String houseId, String mobile, final ArgHttpCallback argHttpCallback){
        if (argHttpCallback == null) {
            return;
        }
        // Both the house id and the target mobile number are sent in the same form map.
        Map<String, String> params = TextHelper.newTwoEntryMap("houseId",houseId,"mobile",mobile);
        ArgHTTPClient.userServiceClient().getCommonService().getObject("/api/space/house/delivery", params)
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError error) {
                        argHttpCallback.argHttpFailureCallbak(error);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        argHttpCallback.argHttpSuccessCallback(data);
                    }
                });

    }

    /**
     * Maps each uuid to the last accepted "lastTime" string; it is written only in
     * handlePushMessage, and removeDevice does not clear it.
     */
    private final Map<String, String> onlineStateWhen = new ConcurrentHashMap<>();
}
