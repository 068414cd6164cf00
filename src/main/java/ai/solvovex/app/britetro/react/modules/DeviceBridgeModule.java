/*
 * Bridges device, timer, scene, room, key and Bluetooth LE operations to React Native JavaScript,
 * and pushes device and adapter state changes back to JS as emitted events. Most bridge methods
 * look up an ArgDevice in DeviceRepository2 or read HouseManager's current house id, call an SDK
 * or repository method, and pass the result to a JS success callback as a JSON string from
 * JsonUtils, or pass a code and message to an error callback. A BLE link starts in scanBleDevice,
 * which matches advertisements to the requested id and records an ApplyBleDevice in
 * mConnectDevices; connectBleDevice then connects and starts notifications. mConnectDevices is
 * shared by bridge calls, scan, connect and receiver callbacks, and is guarded by synchronizing on
 * the map itself. Drops reported by the Bluetooth receiver schedule rescans on ReconnectHandler,
 * and events reach JS only while an activity is current.
 */
package ai.solvovex.app.britetro.react.modules;

import app.text.TextHelper;
import lib.json.core.util.JsonUtils;
import app.log.AppLogger;

import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;
import ai.solvovex.app.britetro.data.model.argex.ExArgHouseDetail;
import ai.solvovex.app.britetro.events.DeviceUpdateEvent;
import ai.solvovex.app.britetro.events.NotifyRNEvent;
import ai.solvovex.app.britetro.events.VirtualDeviceUpdateEvent;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeFloorModel;
import ai.solvovex.app.britetro.networksdk.ble.bluetooth.BleBluetooth;
import ai.solvovex.app.britetro.networksdk.ble.data.BleDevice;
import ai.solvovex.app.britetro.networksdk.ble.exception.BleException;
import ai.solvovex.app.britetro.react.modules.bluetooth.ApplyBleDevice;
import ai.solvovex.app.britetro.receiver.BluetoothMonitorReceiver;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;

import app.scene.cache.SceneCache;
import app.home.helper.MmkvStore;
import app.home.helper.ScanRecord;
import app.britetro.callbacks.AppUtils;
import app.device.api.ApiCallbacks;
import app.device.api.CachedRepository;
import app.device.api.HouseManager;
import app.device.api.ActionSuccessCallback;
import app.device.api.ActionCompleteCallback;
import app.device.api.ProductKeyFinder;
import app.device.api.DeviceRepository2;
import app.device.api.VirtualDeviceLoader;
import app.mesh.provision.BleManagerHolder;
import ble.callback.BleConnectCallback;
import ble.callback.BleScanCallback2;
import base.app.common.core.bluetooth.manager.connection.BleCallbackManager;
import app.core.lib.main.network.ble.scan.BleScanStopper;
import app.react.bridge.async.ErrorCallback;
import app.react.bridge.async.SuccessCallback;
import app.mvvm.result.SimpleResultCallback;

import app.util.ActivityStack;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dorrovo.argracesdk.device.ArgDeviceManager;
import com.dorrovo.argracesdk.device.entity.ArgAuthorizedLoginDevice;
import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.device.entity.timer.ArgSchedule;
import com.dorrovo.argracesdk.device.entity.timer.ArgScheduleDetail;
import com.dorrovo.argracesdk.device.entity.timer.ArgScheduleTimer;
import com.dorrovo.argracesdk.family.ArgRoomManager;
import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;
import com.dorrovo.argracesdk.mesh.entity.ArgMeshGroup;
import com.dorrovo.argracesdk.scene.ArgScene;
import com.dorrovo.argracesdk.scene.entity.ArgMeshSceneInfo;
import com.dorrovo.argracesdk.scene.entity.ArgSceneInfo;
import com.dorrovo.argracesdk.scene.entity.ArgSceneResult;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The module listens to host lifecycle, to activity results (for the Bluetooth enable request) and
 * to the Bluetooth monitor receiver, which reports adapter changes to onStateChange and link
 * changes to onDeviceStateChange. React Native finds the module by the name returned from getName,
 * and only methods annotated with ReactMethod are callable from JS.
 */
@SuppressWarnings("all")
public class DeviceBridgeModule extends ReactContextBaseJavaModule implements LifecycleEventListener, ActivityEventListener, BluetoothMonitorReceiver.BluetoothStateListener {
    // Rescans for a dropped BLE device every second, giving up after five minutes.
    public static class ReconnectHandler extends Handler {

        /**
         * Held weakly so that messages queued on the main looper do not keep a destroyed module
         * alive; handleMessage drops the message once the module has been collected.
         */
        private WeakReference<DeviceBridgeModule> mReference;
        /**
         * Length of one reconnect window in milliseconds, measured from mStartTimes.
         */
        private final long mTotalTimes;
        /**
         * Start of the current reconnect window; 0 means no window is open. onDeviceStateChange
         * resets it to 0 on each new drop, so every drop gets a fresh five-minute window.
         */
        private long mStartTimes = 0;

        public ReconnectHandler(DeviceBridgeModule module) {
            // Bound to the main looper, so handleMessage and the rescans it starts are always
            // begun on the main thread, whichever thread posted the message.
            super(Looper.getMainLooper());
            mTotalTimes = 5 * 60 * 1000;
            mReference = new WeakReference<>(module);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            DeviceBridgeModule module = mReference.get();
            if (module == null) return;
            // The window starts at the first attempt and is cleared on success, timeout or a new drop. With
            // mTotalTimes = 5 * 60 * 1000 = 300000 ms and a 1000 ms delay, at most about 300
            // rescans are made, plus scan durations.
            if (mStartTimes == 0) {
                mStartTimes = System.currentTimeMillis();
            }
            // The message object is the key under which the device was stored in mConnectDevices,
            // which is the id that scanBleDevice compares against the advertised address.
            String deviceId = (String) msg.obj;
            // Only devices still present in mConnectDevices are retried. If disconnectBleDevice or
            // a connect failure removed the entry, no rescan starts and no further message is
            // posted, so the retry chain ends here.
            ApplyBleDevice applyBleDevice = TextUtils.isEmpty(deviceId) ? null : module.getConnectDevice(deviceId);
            if (applyBleDevice != null) {
                AppLogger.log("开始重连");
                // No promise is passed, so a rescan never resolves anything in JS; the consumer
                // alone decides whether another attempt is queued.
                module.scanBleDevice(deviceId, applyBleDevice.getServiceUUID(), applyBleDevice.getNotifyCharacteristicUUID(), null, new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        // The scan result is autoboxed, so it is one of the cached Boolean
                        // instances and the identity comparison works. Example: a window opened at
                        // 0 ms and a failed scan ending at 120000 ms is under 300000 ms, so
                        // another attempt is queued 1000 ms later; a failure after 300000 ms, or
                        // any success, logs and closes the window.
                        if (aBoolean == Boolean.FALSE && System.currentTimeMillis() - mStartTimes < mTotalTimes) {
                            module.mReconnectHandler.sendMessageDelayed(module.mReconnectHandler.obtainMessage(0, deviceId), 1000);
                        } else {
                            AppLogger.log(aBoolean == Boolean.TRUE ? "重连成功" : "重连超时");
                            mStartTimes = 0;
                        }
                    }
                });
            }
        }
    }

    /**
     * Event carrying a JSON map with action "deviceStatusChange" and the serialized ArgDevice
     * whenever a BLE device goes online or offline.
     */
    public static final String EVENT_NAME_NOTIFICATION = "Notification_Device_Native";
    public static final String EVENT_NAME_NOTIFICATION_PROPERTY = "Notification_Device_Property_Native";
    /**
     * Event for the Bluetooth adapter: either an action "bleStateChanged" map with code and msg
     * from onStateChange, or a map with a boolean "state" from onActivityResult.
     */
    public static final String EVENT_NAME_NOTIFICATION_BLE_STATE = "Notification_Device_Ble_State";
    /**
     * Request code passed to the enable request and matched again in onActivityResult to recognise
     * its result.
     */
    private static final int ENABLE_REQUEST = 0x10;
    /**
     * Created on first use by addDisposable and disposed in onHostDestroy.
     */
    private List<Disposable> mDisposables;

    /**
     * Promise from openBlePermission, kept until onActivityResult resolves it. Only one is held at
     * a time, so a second call before the result arrives replaces the first.
     */
    private Promise mBleEnablePromise;

    private VirtualDeviceLoader mVirtualRepository;

    private ReconnectHandler mReconnectHandler;
    /**
     * Maps the id that JS asked to connect to the ApplyBleDevice for that link. Every read and
     * write locks on this map; iteration goes through copyConnectDevices so the lock is not held
     * while callbacks run.
     */
    private ArrayMap<String, ApplyBleDevice> mConnectDevices = new ArrayMap<>();
    private BluetoothMonitorReceiver mBluetoothMonitorReceiver;

    /**
     * Last adapter state that was reported to JS. It starts at 0, which matches neither STATE_ON
     * nor STATE_OFF, so the first on or off report is always forwarded.
     */
    private volatile int mBleState;

    /**
     * Registers the Bluetooth receiver for adapter state changes and ACL connect and disconnect
     * broadcasts; onHostDestroy unregisters it.
     */
    public DeviceBridgeModule(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
        mBluetoothMonitorReceiver = new BluetoothMonitorReceiver(this);
        mReconnectHandler = new ReconnectHandler(this);
        mBleState = 0;
        initBle();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        reactContext.registerReceiver(mBluetoothMonitorReceiver, intentFilter);
        reactContext.addLifecycleEventListener(this);
        reactContext.addActivityEventListener(this);
    }

    /**
     * Builds a schedule from the JS params map, with defaults for missing keys: "countdown" for
     * both name and type, "1" for enable, and an empty string for each timer field. Each entry of
     * the optional "cmd" map becomes a string through toString, so non-string values are sent in
     * Java's text form.
     */
    private ArgSchedule getArgSchedule(ReadableMap params) {
        ArgSchedule schedule = new ArgSchedule();
        schedule.setName(params.hasKey("type") ? params.getString("type") : "countdown");
        schedule.setType(params.hasKey("type") ? params.getString("type") : "countdown");
        schedule.setEnable(params.hasKey("enable") ? params.getString("enable") : "1");
        ArgScheduleTimer scheduleTimer = new ArgScheduleTimer();
        scheduleTimer.setDate(params.hasKey("date") ? params.getString("date") : "");
        scheduleTimer.setHour(params.hasKey("hour") ? params.getString("hour") : "");
        scheduleTimer.setMinute(params.hasKey("minute") ? params.getString("minute") : "");
        scheduleTimer.setSecond(params.hasKey("second") ? params.getString("second") : "");
        scheduleTimer.setWeek(params.hasKey("week") ? params.getString("week") : "");
        ArrayMap<String, String> cmdMap = new ArrayMap<>();
        if (params.hasKey("cmd")) {
            ReadableMap cmd = params.getMap("cmd");
            if (cmd != null) {
                Iterator<Map.Entry<String, Object>> iterator = cmd.getEntryIterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, Object> next = iterator.next();
                    cmdMap.put(next.getKey(), next.getValue().toString());
                }
            }
        }
        // The timer and cmd map are attached after being filled; an absent or null "cmd" leaves an
        // empty map rather than null.
        schedule.setTimer(scheduleTimer);
        schedule.setCmd(cmdMap);
        return schedule;
    }

    /**
     * Reads the cached manual scenes for the current house; getSceneList fills this cache after a
     * successful fetch, and getCacheDataWithKey treats a null result as an invalid cache.
     */
    private List<ArgMeshSceneInfo> getSceneListCache() {
        String houseId = HouseManager.getInstance().currentHouseId;
        return SceneCache.Holder.instance.loadSceneList(houseId, ArgSceneInfo.ArgSceneType.Manual.getType());
    }

    /**
     * Created lazily on first use from the current activity's Application and then reused for the
     * life of the module, so the first call needs an activity.
     */
    private VirtualDeviceLoader getVirtualRepository() {
        if (mVirtualRepository == null) {
            mVirtualRepository = new VirtualDeviceLoader(getCurrentActivity().getApplication());
        }
        return mVirtualRepository;
    }

    /**
     * Converts a JS array of strings into a Java list in the same order; a null array gives an
     * empty list rather than null.
     */
    private List<String> readableArrayToList(ReadableArray array) {
        List<String> stringList = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                stringList.add(array.getString(i));
            }
        }
        return stringList;
    }

    /**
     * Locked lookup; returns null when the id was never matched by a scan or has since been
     * removed.
     */
    private ApplyBleDevice getConnectDevice(String deviceId) {
        synchronized (mConnectDevices) {
            return mConnectDevices.get(deviceId);
        }
    }

    /**
     * Returns a snapshot taken under the lock, so callers can iterate, and call out to repository
     * and event code, without holding the lock or racing concurrent puts and removes.
     */
    private ArrayMap<String, ApplyBleDevice> copyConnectDevices() {
        synchronized (mConnectDevices) {
            return new ArrayMap<>(mConnectDevices);
        }
    }

    private void addDisposable(Disposable disposable) {
        if (mDisposables == null) {
            mDisposables = new ArrayList<>();
        }
        mDisposables.add(disposable);
    }

    /**
     * Connects to a scanned device and wires up three outcomes: a failure removes the entry and
     * resolves the promise with 400; a success starts notifications and reports the device online;
     * a disconnect reports the matching device offline. The promise may be null when called from a
     * reconnect.
     */
    private void connectBleDevice(final String deviceId, BleDevice bleDevice, final String serviceUUID, final String characteristicId, final Promise promise) {
        BleManagerHolder.Holder.INSTANCE.connect(bleDevice, new BleConnectCallback() {
            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                synchronized (mConnectDevices) {
                    // Removing the entry makes bleDeviceIsConnected report 400 and stops any
                    // reconnect chain for this id.
                    mConnectDevices.remove(deviceId);
                }
                if (promise != null) {
                    promise.resolve(createResult(400, exception.getDescription()));
                }
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // The entry can disappear between scan and connect (for example through
                // disconnectBleDevice), in which case the promise resolves with 400 "not find".
                final ApplyBleDevice applyBleDevice = getConnectDevice(deviceId);
                if (applyBleDevice != null) {
                    final ArgDevice argDevice = DeviceRepository2.getInstance().findDevice(getReactApplicationContext(), deviceId);
                    // The link is only used when DeviceRepository2 knows the device, because the
                    // online event needs the ArgDevice to serialize.
                    if (argDevice == null) {
                        if (promise != null) {
                            promise.resolve(DeviceBridgeModule.createResult(400, "not find"));
                        }
                        return;
                    }
                    // The promise goes to startNotify, which settles it on this path; the consumer
                    // only learns whether notifications started.
                    applyBleDevice.startNotify(serviceUUID, characteristicId, promise, new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) {
                            // Notifications that fail to start leave no usable link, so the entry
                            // is dropped just as on a connect failure.
                            if (aBoolean == Boolean.FALSE) {
                                synchronized (mConnectDevices) {
                                    mConnectDevices.remove(deviceId);
                                }
                                return;
                            }
                            // Marks the device online both on the ArgDevice that is sent to JS and
                            // in the repository, then emits the status map to JS.
                            argDevice.setOnlineState("1");
                            ArrayMap<String, Object> map = new ArrayMap<>();
                            map.put("action", "deviceStatusChange");
                            map.put("device", argDevice);
                            DeviceRepository2.getInstance().updateOnlineState(getReactApplicationContext(), argDevice.getDeviceId(), true);
                            sendEvent(EVENT_NAME_NOTIFICATION, JsonUtils.toJson(map));
                        }
                    });
                } else if (promise != null) {
                    promise.resolve(DeviceBridgeModule.createResult(400, "not find"));
                }
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, final BleDevice device, BluetoothGatt gatt, int status) {
                // This unlocked emptiness test only gives an early exit; the loop below works on a
                // locked snapshot.
                if (mConnectDevices == null || mConnectDevices.isEmpty()) {
                    return;
                }
                for (Map.Entry<String, ApplyBleDevice> entry : copyConnectDevices().entrySet()) {
                    if (entry.getValue() != null
                            && entry.getValue().getDevice() != null
                            && TextUtils.equals(entry.getValue().getDevice().getAddress(), device.getAddress())) {
                        ArgDevice argDevice = DeviceRepository2.getInstance().findDevice(getReactApplicationContext(), entry.getKey());
                        // A device unknown to the repository ends the search without emitting an
                        // event.
                        if (argDevice == null) return;
                        argDevice.setOnlineState("0");
                        ArrayMap<String, Object> map = new ArrayMap<>();
                        map.put("action", "deviceStatusChange");
                        map.put("device", argDevice);
                        DeviceRepository2.getInstance().updateOnlineState(getReactApplicationContext(), argDevice.getDeviceId(), false);
                        sendEvent(EVENT_NAME_NOTIFICATION, JsonUtils.toJson(map));
                        return;
                    }
                }
            }

            @Override
            public void onStartConnect() {
            }
        });
    }

    /**
     * Converts bytes to JS numbers in the range 0 to 255 by masking the sign bit; for example byte
     * -1 becomes 255 and byte 127 stays 127.
     */
    public static WritableArray bytesToWritableArray(byte[] bytes) {
        WritableArray array = Arguments.createArray();
        for (byte aByte : bytes) array.pushInt((int) aByte & 0xFF);
        return array;
    }

    /**
     * Builds the {code, msg} map returned through promises. Codes used in this module: 200 for
     * success, 300 for no current activity, 400 for failure or unknown device, and 500 when a scan
     * ends without a connected match.
     */
    public static WritableMap createResult(int code, String msg) {
        WritableMap map = Arguments.createMap();
        map.putInt("code", code);
        map.putString("msg", msg);
        return map;
    }

    /**
     * Removes a device relation by id and passes the SDK result to success as JSON, or the failure
     * code and message to error. A React Native Callback may be invoked only once, so each path
     * calls exactly one of the two.
     */
    @ReactMethod
    public static void deleteDeviceRelevance(String deviceId, final Callback success, final Callback error) {
        ArgDevice.deleteDeviceRelevance(deviceId, new ApiCallbacks.ListenerCallback<Object>(new SimpleResultCallback<Object>() {
            @Override
            public void onSuccess(Object baseModel) {
                success.invoke(JsonUtils.toJson(baseModel));
            }

            @Override
            public void onFailure(int i, String s) {
                error.invoke(i, s);
            }
        }));
    }

    /**
     * Moves or edits a relation; the operate type and both old and new ids go straight to the SDK,
     * and the outcome is relayed as in deleteDeviceRelevance.
     */
    @ReactMethod
    public static void editDeviceRelevance(String oldPickedId, int operateType, String pickedId, String oldHouseId, final Callback success, final Callback error) {
        ArgDevice.editDeviceRelevance(oldPickedId, operateType, pickedId, oldHouseId, new ApiCallbacks.ListenerCallback<>(new SimpleResultCallback<Object>() {
            @Override
            public void onSuccess(Object baseModel) {
                success.invoke(JsonUtils.toJson(baseModel));
            }

            @Override
            public void onFailure(int i, String s) {
                error.invoke(i, s);
            }
        }));
    }

    /**
     * Requests deletion of a panel's scene binding by its id and relays the SDK result.
     */
    @ReactMethod
    public static void getPanelSceneDel(String pickId, final Callback success, final Callback error) {
        ArgDevice.getPanelSceneDel(pickId, new ApiCallbacks.ListenerCallback<Object>(new SimpleResultCallback<Object>() {
            @Override
            public void onSuccess(Object baseModel) {
                success.invoke(JsonUtils.toJson(baseModel));
            }

            @Override
            public void onFailure(int code, String msg) {
                error.invoke(code, msg);
            }
        }));
    }

    /**
     * Fetches the scene list bound to a panel device and passes it to success as JSON.
     */
    @ReactMethod
    public static void getPanelSceneList(String deviceId, final Callback success, final Callback error) {
        ArgDevice.getPanelSceneList(deviceId, new ApiCallbacks.ListenerCallback<Object>(new SimpleResultCallback<Object>() {
            @Override
            public void onSuccess(Object baseModel) {
                success.invoke(JsonUtils.toJson(baseModel));
            }

            @Override
            public void onFailure(int code, String msg) {
                error.invoke(code, msg);
            }
        }));
    }

    /**
     * Sends the key, panel, container, placeholder and style ids for one panel key to the SDK and
     * relays the result.
     */
    @ReactMethod
    public static void getPanelSceneSetting(String keySerial, String panelSerial, String containerSerial, String devicePlaceholderId, String keyStyleImageId, final Callback success, final Callback error) {
        ArgDevice.getPanelSceneSetting(keySerial, panelSerial, containerSerial, devicePlaceholderId, keyStyleImageId, new ApiCallbacks.ListenerCallback<Object>(new SimpleResultCallback<Object>() {
            @Override
            public void onSuccess(Object baseModel) {
                success.invoke(JsonUtils.toJson(baseModel));
            }

            @Override
            public void onFailure(int code, String msg) {
                error.invoke(code, msg);
            }
        }));
    }

    /**
     * Executes a BLE mesh scene through a new ArgScene and returns the list of per-device results
     * as a JSON array.
     */
    @ReactMethod
    public static void getSceneExecute(String sceneId, final Callback success, final Callback error) {
        new ArgScene().executeBleMeshScene(sceneId, new ApiCallbacks.ListenerCallback<List<ArgSceneResult>>(new SimpleResultCallback<List<ArgSceneResult>>() {
            @Override
            public void onSuccess(List<ArgSceneResult> result) {
                success.invoke(JsonUtils.toJson(result));
            }

            @Override
            public void onFailure(int code, String msg) {
                error.invoke(code, msg);
            }
        }));
    }

    /**
     * Queries the relations of a device by id and relays the result.
     */
    @ReactMethod
    public static void queryDeviceRelevance(String deviceId, final Callback success, final Callback error) {
        ArgDevice.queryDeviceRelevance(deviceId, new ApiCallbacks.ListenerCallback<Object>(new SimpleResultCallback<Object>() {
            @Override
            public void onSuccess(Object baseModel) {
                success.invoke(JsonUtils.toJson(baseModel));
            }

            @Override
            public void onFailure(int i, String s) {
                error.invoke(i, s);
            }
        }));
    }

    /**
     * Adds a relation for the picked id with the given relation type and name, and relays the
     * result.
     */
    @ReactMethod
    public void addDeviceRelevance(String pickId, int relate, String deviceName, final Callback success, final Callback error) {
        ArgDevice.addDeviceRelevance(pickId, relate, deviceName, new ApiCallbacks.ListenerCallback<Object>(new SimpleResultCallback<Object>() {
            @Override
            public void onSuccess(Object baseModel) {
                success.invoke(JsonUtils.toJson(baseModel));
            }

            @Override
            public void onFailure(int i, String s) {
                error.invoke(i, s);
            }
        }));
    }

    /**
     * Creates a one-key group in the current house; the JS array of config entries is converted to
     * a string list before the call.
     */
    @ReactMethod
    public void addOneKeyDevice(String oneKeyGroupId, String oneKeyName, ReadableArray oneKeyConfigList, final Callback success, final Callback error) {
        String family_id = HouseManager.getInstance().currentHouseId;
        List<String> oneKeyConfigListData = readableArrayToList(oneKeyConfigList);
        ApiCallbacks.ListenerCallback<Object> listener = new ApiCallbacks.ListenerCallback<Object>(new SimpleResultCallback<Object>() {
            @Override
            public void onSuccess(Object baseModel) {
                success.invoke(JsonUtils.toJson(baseModel));
            }

            @Override
            public void onFailure(int i, String s) {
                error.invoke(i, s);
            }
        });
        ArgRoomManager.initialize().addOneKeyDevice(family_id, oneKeyGroupId, oneKeyName, oneKeyConfigListData, listener);
    }

    @ReactMethod
    public void addTemporaryKey(String sceneId, String uid, String nickname, String ext, String deviceNodeIds, String fsid, String rsid, String begin, String end, String keyOrderId, String placeholderId, final Callback success, final Callback error) {
        // The device is looked up by the scene id through getDevice2; when it is not found, error
        // receives -1 and "not data" and no request is made.
        ArgDevice device = DeviceRepository2.getInstance().getDevice2(sceneId);
        if (device == null) {
            error.invoke(-1, "not data");
            return;
        }
        device.addTemporaryKey(sceneId, uid, nickname, ext, deviceNodeIds, fsid, rsid, begin, end, keyOrderId, placeholderId, new ApiCallbacks.ListenerCallback<Object>(new SimpleResultCallback<Object>() {
            @Override
            public void onSuccess(Object baseModel) {
                success.invoke(JsonUtils.toJson(baseModel));
            }

            @Override
            public void onFailure(int i, String s) {
                error.invoke(i, s);
            }
        }));
    }

    /**
     * Reports 200 while an entry exists for the id, including after a drop, because
     * onDeviceStateChange only marks an entry as disconnected and keeps it while reconnecting.
     */
    @ReactMethod
    public void bleDeviceIsConnected(String deviceId, Promise promise) {
        if (getConnectDevice(deviceId) != null) {
            promise.resolve(createResult(200, "success"));
            return;
        }
        promise.resolve(createResult(400, "not find ble device"));
    }

    /**
     * Writes raw bytes to a connected device's characteristic. Settling the promise after the
     * write is left to ApplyBleDevice.write; an unknown id rejects with code "500".
     */
    @ReactMethod
    public void bleDeviceWriteData(String bleDeviceId, String serviceId, String characterId, ReadableArray data, Promise promise) {
        ApplyBleDevice applyBleDevice = getConnectDevice(bleDeviceId);
        if (applyBleDevice == null) {
            promise.reject("500", "No connection nothing device!");
            return;
        }
        byte[] bytes = new byte[data.size()];
        for (int i = 0; i < data.size(); i++) {
            // Each JS number keeps only its low eight bits: 255 becomes byte -1 (0xFF), 256
            // becomes 0 and 257 becomes 1.
            bytes[i] = ((Integer) data.getInt(i)).byteValue();
        }
        applyBleDevice.write(serviceId, characterId, bytes, promise);
    }

    @ReactMethod
    public void connectBleDevice(String deviceId, String bleDeviceMacAddress, String serviceId, String characterId, final Promise promise) {
        // Cancels any pending reconnect before scanning, so an explicit connect from JS is not
        // followed by a stray retry. Matching is done on deviceId against the advertised address.
        mReconnectHandler.removeCallbacksAndMessages(null);
        scanBleDevice(deviceId, serviceId, characterId, promise, null);
    }

    /**
     * Adds a countdown schedule through getArgSchedule. Without a current activity it returns
     * without calling either callback; an unknown device gets error code -1 with a message naming
     * the id.
     */
    @ReactMethod
    public void createCountDown(String deviceId, ReadableMap params, final Callback callBack, final Callback errCallBack) {
        if (getCurrentActivity() == null) return;
        ArgDevice device = DeviceRepository2.getInstance().findDevice(getReactApplicationContext(), deviceId);
        if (device == null) {
            errCallBack.invoke(-1, TextHelper.concatTwoStrings("not find device by ", deviceId));
            return;
        }
        device.addSchedule(getArgSchedule(params), new ApiCallbacks.ListenerCallback<ArgScheduleDetail>(new SimpleResultCallback<ArgScheduleDetail>() {
            @Override
            public void onSuccess(ArgScheduleDetail argScheduleDetail) {
                callBack.invoke(JsonUtils.toJson(argScheduleDetail));
            }

            @Override
            public void onFailure(int code, String msg) {
                errCallBack.invoke(code, msg);
            }
        }));
    }

    @ReactMethod
    public void createTimer(String deviceId, ReadableMap params, final Callback callBack, final Callback errCallBack) {
        // "forwardRequest" set to true creates the schedule directly, as createCountDown does;
        // otherwise the native timer list screen opens and neither callback is called.
        boolean forwardRequest = params.hasKey("forwardRequest") && params.getBoolean("forwardRequest");
        if (forwardRequest) {
            if (getCurrentActivity() == null) return;
            ArgDevice device = DeviceRepository2.getInstance().findDevice(getReactApplicationContext(), deviceId);
            if (device == null) {
                errCallBack.invoke(-1, TextHelper.concatTwoStrings("not find device by ", deviceId));
                return;
            }
            device.addSchedule(getArgSchedule(params), new ApiCallbacks.ListenerCallback<ArgScheduleDetail>(new SimpleResultCallback<ArgScheduleDetail>() {
                @Override
                public void onSuccess(ArgScheduleDetail argScheduleDetail) {
                    callBack.invoke(JsonUtils.toJson(argScheduleDetail));
                }

                @Override
                public void onFailure(int code, String msg) {
                    errCallBack.invoke(code, msg);
                }
            }));
        } else {
            // Opens the "/timer/list" route with the device id, the switch key and the switch
            // length, which defaults to 0 when absent.
            ARouter.getInstance().build("/timer/list")
                    .withString("deviceId", deviceId)
                    .withString("switchKey", params.getString("switchKey"))
                    .withInt("switchLen", params.hasKey("switchLen") ? params.getInt("switchLen") : 0)
                    .navigation();
        }
    }

    @ReactMethod
    public void deleteKeyOrder(String placeholderId, String keyOrderId, String containerId, String deviceNodeId, final Callback success, final Callback error) {
        // The device is looked up by the placeholder id; an unknown id ends with -1 and "not
        // data".
        ArgDevice device = DeviceRepository2.getInstance().getDevice2(placeholderId);
        if (device == null) {
            error.invoke(-1, "not data");
            return;
        }
        device.deleteKeyOrder(placeholderId, keyOrderId, containerId, deviceNodeId, new ApiCallbacks.ListenerCallback<Object>(new SimpleResultCallback<Object>() {
            @Override
            public void onSuccess(Object baseModel) {
                success.invoke(JsonUtils.toJson(baseModel));
            }

            @Override
            public void onFailure(int code, String msg) {
                error.invoke(code, msg);
            }
        }));
    }

    /**
     * Removes devices from a one-key group in the current house; the JS list of device ids is
     * converted before the call.
     */
    @ReactMethod
    public void deleteOneKeyDevice(String containerSerial, String oneKeySerial, ReadableArray deviceList, final Callback success, final Callback error) {
        String family_id = HouseManager.getInstance().currentHouseId;
        List<String> deviceListData = readableArrayToList(deviceList);
        ApiCallbacks.ListenerCallback<Object> listener = new ApiCallbacks.ListenerCallback<Object>(new SimpleResultCallback<Object>() {
            @Override
            public void onSuccess(Object baseModel) {
                success.invoke(JsonUtils.toJson(baseModel));
            }

            @Override
            public void onFailure(int i, String s) {
                error.invoke(i, s);
            }
        });
        ArgRoomManager.initialize().deleteOneKeyDevice(family_id, containerSerial, oneKeySerial, deviceListData, listener);
    }

    @ReactMethod
    public void deleteTimer(String scheduleID, final Callback callBack, final Callback errCallBack) {
        // Deletion needs only the schedule id, so a bare ArgDevice is used and no repository
        // lookup happens.
        ArgDevice device = new ArgDevice();
        device.deleteSchedule(scheduleID, new ApiCallbacks.ListenerCallback<Object>(new SimpleResultCallback<Object>() {
            @Override
            public void onSuccess(Object baseModel) {
                // A null result is replaced by a plain Object, so success always receives the
                // serialization of a non-null value.
                Object temp = baseModel == null ? new Object() : baseModel;
                callBack.invoke(JsonUtils.toJson(temp));
            }

            @Override
            public void onFailure(int code, String msg) {
                errCallBack.invoke(code, msg);
            }
        }));
    }

    @ReactMethod
    public void deviceUpDateChild(String parentSerial, String specificationsId, String sid, String containerSerial, final Callback success, final Callback error) {
        // After success, JS is called first and then a DeviceUpdateEvent is posted, so native
        // subscribers reload their device data.
        ArgDevice.getChildSceneUpdate(specificationsId, sid, containerSerial, new ApiCallbacks.ListenerCallback<Object>(new SimpleResultCallback<Object>() {
            @Override
            public void onSuccess(Object baseModel) {
                success.invoke(JsonUtils.toJson(baseModel));
                EventBus.getDefault().post(DeviceUpdateEvent.create());
            }

            @Override
            public void onFailure(int code, String msg) {
                error.invoke(code, msg);
            }
        }));
    }

    @ReactMethod
    public void devicePriorityFind(String houseId, final Callback successCallBack, final Callback errCallBack) {
        // Not implemented.
    }

    @ReactMethod
    public void devicePrioritySetting(String prioritySerial, final Callback successCallBack, final Callback errCallBack) {
        // Not implemented.
    }

    /**
     * Marks the device offline in the repository first. A known id disconnects that link, resolves
     * 200 and removes the entry. An unknown id clears every entry and disconnects every connection
     * held by the shared BLE callback manager while holding that manager's lock, then clears its
     * connection map.
     */
    @ReactMethod
    public void disconnectBleDevice(String deviceId, Promise promise) {
        DeviceRepository2.getInstance().updateOnlineState(getReactApplicationContext(), deviceId, false);
        ApplyBleDevice applyBleDevice = getConnectDevice(deviceId);
        if (applyBleDevice != null) {
            applyBleDevice.disconnect();
            promise.resolve(createResult(200, "success"));
            synchronized (mConnectDevices) {
                mConnectDevices.remove(deviceId);
            }
        } else {
            synchronized (mConnectDevices) {
                mConnectDevices.clear();
            }
            BleCallbackManager callbackManager = BleManagerHolder.Holder.INSTANCE.callbackManager;
            if (callbackManager != null) {
                synchronized (callbackManager) {
                    for (Map.Entry<String, BleBluetooth> entry : callbackManager.connections.entrySet()) {
                        entry.getValue().disconnect();
                    }
                    callbackManager.connections.clear();
                }
            }
        }
        // Removing all messages on the handler ends any reconnect that was queued for any device.
        mReconnectHandler.removeCallbacksAndMessages(null);
    }

    @ReactMethod
    public void fetchDevice(String deviceId, final Callback callback) {
        // An unknown id passes the serialization of null to the callback; the callback itself may
        // be absent.
        ArgDevice device = DeviceRepository2.getInstance().findDevice(getReactApplicationContext(), deviceId);
        if (callback != null) {
            callback.invoke(JsonUtils.toJson(device));
        }
    }

    @ReactMethod
    public void fetchDevicePropertyHistoryLog(String deviceSerial, String propertyKey, int startTimestamp, int endTimestamp, final Callback success, final Callback error) {
        ArgDevice device = DeviceRepository2.getInstance().getDevice2(deviceSerial);
        if (device == null) {
            error.invoke(-1, "not data");
            return;
        }
        // Both timestamps are turned into strings by appending an empty string before they reach
        // the SDK.
        device.fetchDevicePropertyHistoryLog(propertyKey, TextHelper.concatIntString(startTimestamp, ""), TextHelper.concatIntString(endTimestamp, ""), new ApiCallbacks.ListenerCallback<Object>(new SimpleResultCallback<Object>() {
            @Override
            public void onSuccess(Object argDeviceHistories) {
                success.invoke(JsonUtils.toJson(argDeviceHistories));
            }

            @Override
            public void onFailure(int code, String msg) {
                error.invoke(code, msg);
            }
        }));
    }

    @ReactMethod
    public void fetchDeviceTemHumHistoryLog(String deviceId, String hourNew, int hour, String start, String end, final Callback callBack, final Callback errCallBack) {
        ArgDevice device = DeviceRepository2.getInstance().getDevice2(deviceId);
        if (device == null) {
            errCallBack.invoke(-1, "not data");
            return;
        }
        // The hour count is passed as a string; a null result is replaced by a plain Object, as in
        // deleteTimer.
        device.fetchDeviceTemHumHistoryLog(hourNew, String.valueOf(hour), start, end, new ApiCallbacks.ListenerCallback<Object>(new SimpleResultCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                Object temp = data == null ? new Object() : data;
                callBack.invoke(JsonUtils.toJson(temp));
            }

            @Override
            public void onFailure(int code, String msg) {
                errCallBack.invoke(code, msg);
            }
        }));
    }

    @ReactMethod
    public void fetchDevices(final Callback callback) {
        // Returns the repository's device list as JSON without any network request.
        List<ArgDevice> list = DeviceRepository2.getInstance().getDevices2();
        if (callback != null) {
            callback.invoke(JsonUtils.toJson(list));
        }
    }

    @ReactMethod
    public void fetchFamilyUsers(final Callback success, final Callback error) {
        // Fetches the members of the current house and relays them as JSON.
        String houseId = HouseManager.getInstance().currentHouseId;
        new ArgDeviceManager().fetchFamilyUsers(houseId, new ApiCallbacks.ListenerCallback<Object>(new SimpleResultCallback<Object>() {
            @Override
            public void onSuccess(Object baseModel) {
                success.invoke(JsonUtils.toJson(baseModel));
            }

            @Override
            public void onFailure(int code, String msg) {
                error.invoke(code, msg);
            }
        }));
    }

    @ReactMethod
    public void fetchFaultMsg(String specificationsCode, String deviceCode, final Callback callBack, final Callback errBack) {
        // Not implemented.
    }

    @ReactMethod
    public void fetchFloorRoomInfo(final Callback success, final Callback error) {
        // Loads the floor and room data of the current house from the SDK and relays it.
        ArgDevice.getFloorHouseData(HouseManager.getInstance().currentHouseId, new ApiCallbacks.ListenerCallback<Object>(new SimpleResultCallback<Object>() {
            @Override
            public void onSuccess(Object baseModel) {
                success.invoke(JsonUtils.toJson(baseModel));
            }

            @Override
            public void onFailure(int i, String s) {
                error.invoke(i, s);
            }
        }));
    }

    @ReactMethod
    public void fetchProperties(String deviceId, final Callback callback, final Callback error) {
        ArgDevice device = DeviceRepository2.getInstance().findDevice(getReactApplicationContext(), deviceId);
        if (device == null) {
            error.invoke(-1, "not data");
            return;
        }
        // Devices whose node type is "BLE" get an empty JSON array at once, without a network
        // call; fetchPropertiesFromCache and fetchTimerList apply the same rule.
        if (TextUtils.equals(device.getNodeType(), "BLE")) {
            callback.invoke(JsonUtils.toJson(Collections.emptyList()));
            return;
        }
        device.fetchDevicePropertys(new ApiCallbacks.ListenerCallback<Object>(new SimpleResultCallback<Object>() {
            @Override
            public void onSuccess(Object argProperties) {
                callback.invoke(JsonUtils.toJson(argProperties));
            }

            @Override
            public void onFailure(int code, String msg) {
                error.invoke(code, msg);
            }
        }));
    }

    @ReactMethod
    public void fetchPropertiesFromCache(String deviceId, final Callback callback, final Callback error) {
        ArgDevice device = DeviceRepository2.getInstance().findDevice(getReactApplicationContext(), deviceId);
        if (device == null) {
            error.invoke(-1, "not data");
            return;
        }
        if (TextUtils.equals(device.getNodeType(), "BLE")) {
            callback.invoke(JsonUtils.toJson(Collections.emptyList()));
            return;
        }
        // Reads the repository's property cache for this id; a missing entry passes the
        // serialization of null.
        Object propertyList = DeviceRepository2.getInstance().cache.get(deviceId);
        callback.invoke(JsonUtils.toJson(propertyList));
    }

    @ReactMethod
    public void fetchRoomInfo(final Callback callback, final Callback error) {
        String mHouseId = HouseManager.getInstance().currentHouseId;
        // Loads the current house detail and returns only its room list, or the serialization of
        // null when no house data came back.
        HouseManager.getInstance().loadHouseDetail(mHouseId, false, false, new SimpleResultCallback<ExArgHouseDetail>() {
            @Override
            public void onSuccess(ExArgHouseDetail exArgHouseDetail) {
                List roomList =
                        (exArgHouseDetail != null && exArgHouseDetail.hasHouseData())
                                ? exArgHouseDetail.getHouseDetail().getRoomList()
                                : null;
                callback.invoke(JsonUtils.toJson(roomList));
            }

            @Override
            public void onFailure(int code, String msg) {
                error.invoke(code, msg);
            }
        });
    }

    @ReactMethod
    public void fetchRoomInfoInCache(final Callback callback, final Callback error) {
        // Reads the room list that HouseManager already holds; a null or empty list yields an
        // empty string instead of JSON.
        List<ArgRoomInfo> roomInfos = HouseManager.getInstance().roomInfos;
        if (roomInfos == null || roomInfos.isEmpty()) {
            callback.invoke("");
            return;
        }
        // Works on a copy so the shared room list keeps all its rooms.
        List<ArgRoomInfo> tempRoomInfos = new ArrayList<>(roomInfos);
        for (ArgRoomInfo roomInfo : tempRoomInfos) {
            if (TextUtils.equals(roomInfo.getRoomId(), "-199")) {
                // The loop stops right after the removal; continuing a for-each loop over a list
                // changed by remove would throw ConcurrentModificationException. Only the first
                // room with that id is removed.
                tempRoomInfos.remove(roomInfo);
                break;
            }
        }
        callback.invoke(JsonUtils.toJson(tempRoomInfos));
    }

    @ReactMethod
    public void fetchTimerList(String deviceId, final String type, final Callback callback, final Callback error) {
        ArgDevice device = DeviceRepository2.getInstance().findDevice(getReactApplicationContext(), deviceId);
        if (device == null) {
            error.invoke(-1, TextHelper.concatTwoStrings("not find device by ", deviceId));
            return;
        }
        if (TextUtils.equals(device.getNodeType(), "BLE")) {
            callback.invoke(JsonUtils.toJson(Collections.emptyList()));
            return;
        }
        // With an empty type the full list is returned; otherwise only schedules whose type equals
        // it are kept. A null list gives an empty array, and schedules with a null type never
        // match.
        device.fetchScheduleList(new ApiCallbacks.ListenerCallback<List<ArgScheduleDetail>>(new SimpleResultCallback<List<ArgScheduleDetail>>() {
            @Override
            public void onSuccess(List<ArgScheduleDetail> list) {
                if (TextUtils.isEmpty(type)) {
                    callback.invoke(JsonUtils.toJson(list));
                } else {
                    List<ArgScheduleDetail> tempList = new ArrayList<>();
                    if (list != null && !list.isEmpty()) {
                        for (ArgScheduleDetail scheduleDetail : list) {
                            if (type.equals(scheduleDetail.getType())) {
                                tempList.add(scheduleDetail);
                            }
                        }
                    }
                    callback.invoke(JsonUtils.toJson(tempList));
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                error.invoke(code, msg);
            }
        }));
    }

    @ReactMethod
    public void fetchVirtualDeviceInfo(String cid, final Callback successCallBack, final Callback errCallBack) {
        // Loads virtual devices on the IO scheduler, maps them with a ProductKeyFinder for the
        // given id, and delivers success or error on the main thread.
        Disposable disposable = getVirtualRepository().loadVirtualDevices()
                .map(new ProductKeyFinder(cid))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SuccessCallback(successCallBack), new ErrorCallback(errCallBack), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
        // Kept so onHostDestroy can dispose it if the load is still running.
        addDisposable(disposable);
    }

    @Nullable
    @Override
    public Map<String, Object> getConstants() {
        return super.getConstants();
    }

    /**
     * Returns cached data chosen by key: "pad" for authorized login devices, "group" for mesh
     * groups, "scene" for scenes, "floor" for floors and "versionMap" for the device version list.
     * A missing or unparsable cache gives -1 and "Invalid cache!", and any other key gives -1 and
     * "Invalid key!".
     */
    @ReactMethod
    public void getCacheDataWithKey(String key, Callback successCallBack, Callback errCallBack) {
        if (ActivityStack.isKeyMatch("pad", key)) {
            String houseId = HouseManager.getInstance().currentHouseId;
            List<ArgAuthorizedLoginDevice> deviceList = null;
            try {
                // The cache key combines the last login account and the house id; a parse failure
                // is swallowed and leaves the list null, so it is reported as an invalid cache.
                String cacheJson = MmkvStore.getHouseStore().getString(String.format("authorized_login_device_list_%s_%s", AppUtils.getLastLoginAccount(), houseId));
                if (!TextUtils.isEmpty(cacheJson)) {
                    deviceList = (List<ArgAuthorizedLoginDevice>) JsonUtils.fromJson(cacheJson, JsonUtils.getListType(ArgAuthorizedLoginDevice.class));
                }
            } catch (Exception ignored) { }
            if (deviceList != null) {
                if (successCallBack != null) {
                    successCallBack.invoke(JsonUtils.toJson(deviceList));
                }
            } else if (errCallBack != null) {
                errCallBack.invoke(-1, "Invalid cache!");
            }
        } else if (ActivityStack.isKeyMatch("group", key)) {
            String houseId = HouseManager.getInstance().currentHouseId;
            List<ArgMeshGroup> groupList = null;
            // Same key scheme as the authorized device list, with a different prefix; only the
            // parsing step is inside the try block here.
            String cacheJson = MmkvStore.getHouseStore().getString(String.format("GROUP_list_%s_%s", AppUtils.getLastLoginAccount(), houseId));
            try {
                if (!TextUtils.isEmpty(cacheJson)) {
                    groupList = (List<ArgMeshGroup>) JsonUtils.fromJson(cacheJson, JsonUtils.getListType(ArgMeshGroup.class));
                }
            } catch (Exception ignored) { }
            if (groupList != null) {
                if (successCallBack != null) {
                    successCallBack.invoke(JsonUtils.toJson(groupList));
                }
            } else if (errCallBack != null) {
                errCallBack.invoke(-1, "Invalid cache!");
            }
        } else if (ActivityStack.isKeyMatch("scene", key)) {
            // Uses the scene cache that getSceneList fills, so this reports an invalid cache until
            // a scene fetch has succeeded for the current house.
            List<ArgMeshSceneInfo> loadSceneList = getSceneListCache();
            if (loadSceneList != null) {
                if (successCallBack != null) {
                    successCallBack.invoke(JsonUtils.toJson(loadSceneList));
                }
            } else if (errCallBack != null) {
                errCallBack.invoke(-1, "Invalid cache!");
            }
        } else if (ActivityStack.isKeyMatch("floor", key)) {
            List<Britetro_HomeFloorModel> data = HouseManager.getInstance().loadFloorList(HouseManager.getInstance().currentHouseId);
            if (data != null) {
                if (successCallBack != null) {
                    successCallBack.invoke(JsonUtils.toJson(data));
                }
            } else if (errCallBack != null) {
                errCallBack.invoke(-1, "Invalid cache!");
            }
        } else if (ActivityStack.isKeyMatch("versionMap", key)) {
            CachedRepository cachedRepository = HouseManager.getInstance();
            MmkvStore cacheStorage = MmkvStore.getHouseStore();
            // The key for the version list comes from HouseManager as a CachedRepository, and its
            // stored string goes to JS as it is, without parsing.
            String keyOfCacheItem = cachedRepository.getKeyOfCacheItem("DeviceVersionList");
            cacheStorage.getString(keyOfCacheItem);
            String data = cacheStorage.getString(keyOfCacheItem);
            AppLogger.log(TextHelper.concatTwoStrings(" ====== cache device version list === ", data));
            if (data != null) {
                if (successCallBack != null) {
                    successCallBack.invoke(data);
                }
            } else if (errCallBack != null) {
                errCallBack.invoke(-1, "Invalid cache!");
            }
        } else {
            errCallBack.invoke(-1, "Invalid key!");
        }
    }

    @ReactMethod
    public void getKeyLists(String deviceNodeID, final Callback success, final Callback error) {
        ArgDevice device = DeviceRepository2.getInstance().getDevice2(deviceNodeID);
        if (device == null) {
            error.invoke(-1, "not data");
            return;
        }
        device.getKeyLists(deviceNodeID, new ApiCallbacks.ListenerCallback<Object>(new SimpleResultCallback<Object>() {
            @Override
            public void onSuccess(Object baseModel) {
                success.invoke(JsonUtils.toJson(baseModel));
            }

            @Override
            public void onFailure(int code, String msg) {
                error.invoke(code, msg);
            }
        }));
    }

    @Override
    @NonNull
    public String getName() {
        return "DeviceBridgeModule";
    }

    @ReactMethod
    public void getSceneList(final Callback successCallBack, final Callback errCallBack) {
        // The house id is captured once, so the result is saved under the house that was current
        // when the fetch began.
        final String houseId = HouseManager.getInstance().currentHouseId;
        SceneCache sceneCache = SceneCache.Holder.instance;
        int type = ArgSceneInfo.ArgSceneType.Manual.getType();
        ApiCallbacks.ListenerCallback<List<ArgMeshSceneInfo>> listener = new ApiCallbacks.ListenerCallback<List<ArgMeshSceneInfo>>(new SimpleResultCallback<List<ArgMeshSceneInfo>>() {
            @Override
            public void onSuccess(List<ArgMeshSceneInfo> argMeshSceneInfoList) {
                // Saving before answering JS means a later getCacheDataWithKey("scene") sees the
                // same list.
                SceneCache.Holder.instance.saveSceneList(houseId, ArgSceneInfo.ArgSceneType.Manual.getType(), argMeshSceneInfoList);
                successCallBack.invoke(JsonUtils.toJson(argMeshSceneInfoList));
            }

            @Override
            public void onFailure(int code, String msg) {
                errCallBack.invoke(code, msg);
            }
        });
        sceneCache.scene.fetchBleMeshSceneList(houseId, type, false, listener);
    }

    /**
     * Registers with EventBus so onEvent receives NotifyRNEvent; onCatalystInstanceDestroy
     * unregisters it. The listener additions repeat those made in the constructor.
     */
    @Override
    public void initialize() {
        super.initialize();
        this.getReactApplicationContext().addLifecycleEventListener(this);
        this.getReactApplicationContext().addActivityEventListener(this);
        EventBus.getDefault().register(this);
    }

    private void initBle() {
    }

    @ReactMethod
    public void isOpenBlePermission(Promise promise) {
        // Answers 200 when the adapter is enabled and 400 when it is not; no prompt is shown.
        final boolean enabled = BleManagerHolder.Holder.INSTANCE.isBluetoothEnabled();
        promise.resolve(createResult(enabled ? 200 : 400, enabled ? "success" : "failed"));
    }

    @ReactMethod
    public void isOwner(String sceneId, final Callback success, final Callback error) {
        // The device is looked up by the scene id; the owner check itself is done by the SDK.
        ArgDevice device = DeviceRepository2.getInstance().getDevice2(sceneId);
        if (device == null) {
            error.invoke(-1, "not data");
            return;
        }
        device.isOwner(sceneId, new ApiCallbacks.ListenerCallback<Object>(new SimpleResultCallback<Object>() {
            @Override
            public void onSuccess(Object baseModel) {
                success.invoke(JsonUtils.toJson(baseModel));
            }

            @Override
            public void onFailure(int code, String msg) {
                error.invoke(code, msg);
            }
        }));
    }

    /**
     * The params string goes to the SDK unchanged, and the reply is serialized back to JSON for
     * JS.
     */
    @ReactMethod
    public void modifyDevicePropertysRrpc(String deviceId, String params, final Callback callback, final Callback error) {
        ArgDevice device = DeviceRepository2.getInstance().findDevice(getReactApplicationContext(), deviceId);
        if (device == null) {
            error.invoke(-1, "not data");
            return;
        }
        device.modifyDevicePropertysRrpc(params, new ApiCallbacks.ListenerCallback<Object>(new SimpleResultCallback<Object>() {
            @Override
            public void onSuccess(Object resultStr) {
                callback.invoke(JsonUtils.toJson(resultStr));
            }

            @Override
            public void onFailure(int code, String msg) {
                error.invoke(code, msg);
            }
        }));
    }

    @ReactMethod
    public void modifyProperties(String deviceId, String properties, final Callback callback, final Callback error) {
        // The properties argument is a string passed through as is; an unknown device ends with -1
        // and "not data".
        ArgDevice device = DeviceRepository2.getInstance().findDevice(getReactApplicationContext(), deviceId);
        if (device == null) {
            error.invoke(-1, "not data");
            return;
        }
        device.modifyDevicePropertys(properties, new ApiCallbacks.ListenerCallback<Object>(new SimpleResultCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                callback.invoke(JsonUtils.toJson(data));
            }

            @Override
            public void onFailure(int code, String msg) {
                error.invoke(code, msg);
            }
        }));
    }

    /**
     * The ArgDevice is built locally and carries only the placeholder id. Here the service UUID
     * goes in the second argument of modifySubDeviceInfo, while modifySubDeviceRoom puts it in the
     * first; the result passes through an ActionSuccessCallback built with the repository.
     */
    @ReactMethod
    public void modifySubDeviceName(String placeHolderId, String serviceUUID, final Callback success, final Callback error) {
        DeviceRepository2 repository = DeviceRepository2.getInstance();
        SimpleResultCallback<Britetro_ActionResultModel> resultCallback = new SimpleResultCallback<Britetro_ActionResultModel>() {
            @Override
            public void onSuccess(Britetro_ActionResultModel model) {
                success.invoke(JsonUtils.toJson(model));
                // Posted after JS has been answered, so native device lists reload after the
                // rename.
                EventBus.getDefault().post(DeviceUpdateEvent.create());
            }

            @Override
            public void onFailure(int code, String msg) {
                error.invoke(code, msg);
            }
        };
        ActionSuccessCallback actionCallback = new ActionSuccessCallback(repository, resultCallback);
        ArgDevice device = new ArgDevice();
        device.setPlaceHolderId(placeHolderId);
        device.modifySubDeviceInfo("", serviceUUID, new ApiCallbacks.ListenerCallback<>(actionCallback));
    }

    @ReactMethod
    public void modifySubDeviceRoom(String placeHolderId, String serviceUUID, final Callback success, final Callback error) {
        DeviceRepository2 repository = DeviceRepository2.getInstance();
        SimpleResultCallback<Britetro_ActionResultModel> resultCallback = new SimpleResultCallback<Britetro_ActionResultModel>() {
            @Override
            public void onSuccess(Britetro_ActionResultModel model) {
                success.invoke(JsonUtils.toJson(model));
                EventBus.getDefault().post(DeviceUpdateEvent.create());
            }

            @Override
            public void onFailure(int code, String msg) {
                error.invoke(code, msg);
            }
        };
        // Same flow as modifySubDeviceName, but the result goes through an ActionCompleteCallback
        // and the service UUID is the first argument.
        ActionCompleteCallback actionCallback = new ActionCompleteCallback(repository, resultCallback);
        ArgDevice device = new ArgDevice();
        device.setPlaceHolderId(placeHolderId);
        device.modifySubDeviceInfo(serviceUUID, "", new ApiCallbacks.ListenerCallback<>(actionCallback));
    }

    @ReactMethod
    public void modifyTimer(String deviceId, ReadableMap params, final Callback callBack, final Callback errCallBack) {
        ArgDevice device = DeviceRepository2.getInstance().findDevice(getReactApplicationContext(), deviceId);
        if (device == null) {
            errCallBack.invoke(-1, TextHelper.concatTwoStrings("not find device by ", deviceId));
            return;
        }
        // The schedule to update is named by the "id" entry of params; the new content is rebuilt
        // from the same map by getArgSchedule.
        device.updateSchedule(params.getString("id"), getArgSchedule(params), new ApiCallbacks.ListenerCallback<ArgScheduleDetail>(new SimpleResultCallback<ArgScheduleDetail>() {
            @Override
            public void onSuccess(ArgScheduleDetail argScheduleDetail) {
                callBack.invoke(JsonUtils.toJson(argScheduleDetail));
            }

            @Override
            public void onFailure(int code, String msg) {
                errCallBack.invoke(code, msg);
            }
        }));
    }

    @ReactMethod
    public void notifySwitchChanged(int code, int msg, int device) {
        // Not implemented.
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Acts only on the enable request while a promise is waiting. The event's state is true
        // only for RESULT_OK, but the promise always resolves 200, so JS learns the user's choice
        // from the event.
        if (requestCode == ENABLE_REQUEST && mBleEnablePromise != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("state", resultCode == Activity.RESULT_OK);
            sendEvent(EVENT_NAME_NOTIFICATION_BLE_STATE, JsonUtils.toJson(map));
            if (mBleEnablePromise != null) {
                mBleEnablePromise.resolve(createResult(200, "success"));
                mBleEnablePromise = null;
            }
        }
    }

    /**
     * On bridge teardown every tracked link is disconnected from a snapshot, the map is cleared,
     * and the listeners and the EventBus registration are removed.
     */
    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        if (mConnectDevices != null && !mConnectDevices.isEmpty()) {
            ArrayMap<String, ApplyBleDevice> devices = copyConnectDevices();
            for (String key : devices.keySet()) {
                ApplyBleDevice applyBleDevice = devices.get(key);
                if (applyBleDevice != null) applyBleDevice.disconnect();
            }
            synchronized (mConnectDevices) {
                mConnectDevices.clear();
            }
        }
        this.getReactApplicationContext().removeLifecycleEventListener(this);
        this.getReactApplicationContext().removeActivityEventListener(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDeviceStateChange(BluetoothDevice device, boolean isOnline) {
        // A null device or any online report cancels all pending reconnect messages, for every
        // device.
        if (device == null || isOnline) {
            mReconnectHandler.removeCallbacksAndMessages(null);
            return;
        }
        AppLogger.log(device.getName(), isOnline);
        if (mConnectDevices.isEmpty()) return;
        // Finds the dropped link by hardware address, marks the entry as disconnected but keeps
        // it, reports the device offline to the repository and to JS, and starts a new reconnect
        // window.
        for (Map.Entry<String, ApplyBleDevice> entry : copyConnectDevices().entrySet()) {
            if (entry.getValue() != null
                    && entry.getValue().getDevice() != null
                    && TextUtils.equals(entry.getValue().getDevice().getAddress(), device.getAddress())) {
                entry.getValue().setConnect(false);
                ArgDevice argDevice = DeviceRepository2.getInstance().findDevice(getReactApplicationContext(), entry.getKey());
                // A device unknown to the repository ends the handling here, so no reconnect is
                // scheduled for it.
                if (argDevice == null) return;
                argDevice.setOnlineState("0");
                ArrayMap<String, Object> map = new ArrayMap<>();
                map.put("action", "deviceStatusChange");
                map.put("device", argDevice);
                DeviceRepository2.getInstance().updateOnlineState(getReactApplicationContext(), argDevice.getDeviceId(), false);
                sendEvent(EVENT_NAME_NOTIFICATION, JsonUtils.toJson(map));
                // Only one reconnect chain runs at a time: a pending retry is replaced and the
                // window restarts at 0.
                if (mReconnectHandler.hasMessages(0)) {
                    mReconnectHandler.removeMessages(0);
                }
                mReconnectHandler.mStartTimes = 0;
                // The first retry comes 1000 ms after the drop. The message carries the ArgDevice
                // id, which handleMessage looks up in mConnectDevices, so the retry proceeds only
                // when that id equals the map key.
                mReconnectHandler.sendMessageDelayed(mReconnectHandler.obtainMessage(0, argDevice.getDeviceId()), 1000);
                return;
            }
        }
    }

    @Override
    public void onHostPause() {
    }

    @Override
    public void onHostResume() {
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Subscribe
    public void onEvent(NotifyRNEvent event) {
        // Forwards any NotifyRNEvent posted on EventBus to JS, using its key as the event name and
        // its value as the payload.
        sendEvent(event.getKey(), event.getValue());
    }

    @Override
    public void onHostDestroy() {
        // Unregisters the receiver that the constructor registered. Running disposables are then
        // disposed, but the list itself is kept.
        this.getReactApplicationContext().unregisterReceiver(mBluetoothMonitorReceiver);
        if (mDisposables != null) {
            for (Disposable disposable : mDisposables) {
                if (!disposable.isDisposed()) disposable.dispose();
            }
        }
        this.getReactApplicationContext().removeLifecycleEventListener(this);
        this.getReactApplicationContext().removeActivityEventListener(this);
    }

    @Override
    public void onStateChange(int state) {
        // Transitional states such as turning on or off are ignored, and repeats are dropped.
        // Example: OFF, then TURNING_ON, then ON emits code 400 and then code 200; a second ON
        // report emits nothing.
        if ((state == BluetoothAdapter.STATE_ON || state == BluetoothAdapter.STATE_OFF) && mBleState != state) {
            mBleState = state;
            boolean openOrClose = mBleState == BluetoothAdapter.STATE_ON;
            Map<String, Object> stateMap = new HashMap<>();
            stateMap.put("action", "bleStateChanged");
            stateMap.put("code", openOrClose ? 200 : 400);
            stateMap.put("msg", openOrClose ? "success" : "failed");
            sendEvent(EVENT_NAME_NOTIFICATION_BLE_STATE, JsonUtils.toJson(stateMap));
        }
    }

    @ReactMethod
    public void openBlePermission(Promise promise) {
        // Without a current activity the enable request cannot be shown, so the promise resolves
        // with code 300 instead.
        if (getCurrentActivity() == null) {
            promise.resolve(createResult(300, "Current activity not available"));
            return;
        }
        mBleEnablePromise = promise;
        // The promise stays pending until onActivityResult sees ENABLE_REQUEST.
        BleManagerHolder.requestEnable(getCurrentActivity(), ENABLE_REQUEST);
    }

    @ReactMethod
    public void queryOneKeyDeviceList(String containerSerial, String oneKeySerial, final Callback success, final Callback error) {
        String family_id = HouseManager.getInstance().currentHouseId;
        // Queries the devices of a one-key group in the current house through HouseManager,
        // without an ArgDevice lookup.
        HouseManager.getInstance().queryOneKeyDevices(family_id, containerSerial, oneKeySerial, new SimpleResultCallback<Object>() {
            @Override
            public void onSuccess(Object baseModel) {
                success.invoke(JsonUtils.toJson(baseModel));
            }

            @Override
            public void onFailure(int code, String msg) {
                error.invoke(code, msg);
            }
        });
    }

    public void sendEvent(String eventName, @Nullable String params) {
        // Events are dropped while no activity is current.
        // getReactApplicationContextIfActiveOrWarn returns null when the JS runtime is not active,
        // and the event is dropped then too.
        if (getCurrentActivity() == null) return;
        ReactContext react = getReactApplicationContextIfActiveOrWarn();
        if (react != null) {
            react.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(eventName, params);
        }
    }

    @ReactMethod
    public void unbindKeyAndUser(String deviceId, String bizKey, final Callback success, final Callback error) {
        ArgDevice device = DeviceRepository2.getInstance().getDevice2(deviceId);
        if (device == null) {
            error.invoke(-1, "not data");
            return;
        }
        // An empty binding key is rejected with the same -1 and "not data" as an unknown device,
        // before any request.
        if (TextUtils.isEmpty(bizKey)) {
            error.invoke(-1, "not data");
            return;
        }
        device.unbindKeyAndUser(deviceId, bizKey, new ApiCallbacks.ListenerCallback<Object>(new SimpleResultCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                success.invoke(JsonUtils.toJson(data));
            }

            @Override
            public void onFailure(int code, String msg) {
                error.invoke(code, msg);
            }
        }));
    }

    @ReactMethod
    public void updateDeviceList() {
        // Lets JS ask native code to reload devices through the same DeviceUpdateEvent that
        // successful edits post.
        EventBus.getDefault().post(DeviceUpdateEvent.create());
    }

    @ReactMethod
    public void updateKeyInfo(String deviceId, String placeholderId, String keyOrderId, String keyName, String keyStyle, String containerSerial, String shardingId, String placement, String keyId, final Callback success, final Callback error) {
        ArgDevice device = DeviceRepository2.getInstance().getDevice2(deviceId);
        if (device == null) {
            error.invoke(-1, "not data");
            return;
        }
        // The device id is used both for the lookup and as the first argument of the SDK call.
        device.updateKeyInfo(deviceId, placeholderId, keyOrderId, keyName, keyStyle, containerSerial, shardingId, placement, keyId, new ApiCallbacks.ListenerCallback<Object>(new SimpleResultCallback<Object>() {
            @Override
            public void onSuccess(Object list) {
                success.invoke(JsonUtils.toJson(list));
            }

            @Override
            public void onFailure(int code, String msg) {
                error.invoke(code, msg);
            }
        }));
    }

    @ReactMethod
    public void updateKeyOrder(String placeholderId, String keyOrderId, String keyType, String keyConfig, String functionSerial, String borrowerAvatar, String borrowerId, String borrowerName, String namePlain, String adminAvatar, String adminId, String adminName, String houseId, final Callback success, final Callback error) {
        ArgDevice device = DeviceRepository2.getInstance().getDevice2(placeholderId);
        if (device == null) {
            error.invoke(-1, "not data");
            return;
        }
        // The SDK call takes houseId ahead of adminId and adminName, unlike this method's
        // parameter order; keep the two orders matched when changing either.
        device.updateKeyOrder(placeholderId, keyOrderId, keyType, keyConfig, functionSerial, borrowerAvatar, borrowerId, borrowerName, namePlain, adminAvatar, houseId, adminId, adminName, new ApiCallbacks.ListenerCallback<Object>(new SimpleResultCallback<Object>() {
            @Override
            public void onSuccess(Object list) {
                success.invoke(JsonUtils.toJson(list));
            }

            @Override
            public void onFailure(int code, String msg) {
                error.invoke(code, msg);
            }
        }));
    }

    @ReactMethod
    public void updateVirtualDeviceStatus(ReadableMap params) {
        // Reads "deviceId" and "switchValue" from params and posts them in a
        // VirtualDeviceUpdateEvent for native subscribers.
        String cid = params.getString("deviceId");
        boolean switchValue = params.getBoolean("switchValue");
        EventBus.getDefault().post(new VirtualDeviceUpdateEvent(cid, switchValue));
    }

    /**
     * Scans for an advertisement whose decoded address equals the target id. A match records or
     * refreshes the entry and hands off to connectBleDevice; the promise (from JS) and the
     * consumer (from ReconnectHandler) are each optional.
     */
    private void scanBleDevice(final String targetEncodeMacAddress, final String serviceUUID, final String characteristicId, final Promise promise, final Consumer<Boolean> bleConnStateConsumer) {
        BleManagerHolder.Holder.INSTANCE.startScan(new BleScanCallback2() {
            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                try {
                    // A missing or disconnected entry at scan end means no advertisement matched.
                    // A match leaves the promise to the connect callbacks, so the promise is
                    // settled once on either path.
                    ApplyBleDevice applyBleDevice = getConnectDevice(targetEncodeMacAddress);
                    if (applyBleDevice == null || !applyBleDevice.isConnect()) {
                        if (promise != null) {
                            promise.resolve(DeviceBridgeModule.createResult(500, "not find ble device"));
                        }
                    }
                    if (bleConnStateConsumer != null) {
                        // The consumer gets true only when an entry exists and is marked connected
                        // when the scan ends; ReconnectHandler uses this to decide whether to
                        // retry.
                        bleConnStateConsumer.accept(applyBleDevice != null && applyBleDevice.isConnect());
                    }
                } catch (Exception ignored) { }
            }

            @Override
            public void onScanStarted(boolean res) {
                AppLogger.log("开始扫描");
            }

            @Override
            public void onScanning(BleDevice result) {
                ScanRecord scanRecord = ScanRecord.parse(result.scanRecord);
                // Advertisements without a parsable scan record, manufacturer data or vendor tag
                // parts are skipped.
                if (scanRecord == null || scanRecord.manufacturerData == null) return;
                String[] parts = scanRecord.getVendorTagParts();
                if (parts == null) return;
                // When the vendor tag has a second part, that part is hex-encoded through
                // toUtf8Hex and used as the address; otherwise the hardware address of the
                // advertisement is used.
                String mac = parts.length > 1 ? AppUtils.toUtf8Hex(parts[1]) : result.getAddress();
                if (TextUtils.equals(targetEncodeMacAddress, mac)) {
                    synchronized (mConnectDevices) {
                        // The service and notify UUIDs are stored only when the entry is first
                        // created; later matches only set the connect flag, so ReconnectHandler
                        // keeps reusing the UUIDs from the first scan.
                        if (!mConnectDevices.containsKey(targetEncodeMacAddress)) {
                            mConnectDevices.put(targetEncodeMacAddress, new ApplyBleDevice(result, targetEncodeMacAddress).setServiceUUID(serviceUUID).setNotifyCharacteristicUUID(characteristicId).setConnect(true));
                        } else {
                            mConnectDevices.get(targetEncodeMacAddress).setConnect(true);
                        }
                    }
                    // Scanning stops once the target is found, before the connect starts; the
                    // promise is passed on, so it is settled by the connect callbacks.
                    BleScanStopper.Holder.INSTANCE.stop();
                    connectBleDevice(targetEncodeMacAddress, result, serviceUUID, characteristicId, promise);
                }
            }
        });
    }
}
