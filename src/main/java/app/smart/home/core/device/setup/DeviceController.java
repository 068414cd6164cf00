/*
 * Copies one device's configuration onto another mesh device and reports progress to a
 * CopyListener. startCopy provisions the target if it has no mesh address; otherwise it makes sure
 * a proxy login or a direct GATT link exists. It then walks the stage counter through a version
 * query, base parameters, group addresses and local scenes. Each of those is written to the OTA
 * characteristic and moved on by acknowledgement opcodes that arrive in gattDataCallback. After
 * the scene stage, the remote copy request runs and its success sets the final stage. The send
 * path and the GATT callbacks share step, stage, lastMessage and lastData, so calls are expected
 * one at a time; release undoes the registrations and resets that state.
 */
package app.smart.home.core.device.setup;

import app.device.api.ApiCallbacks;

import app.device.mesh.setup.DeviceInfoCallback;
import app.device.mesh.setup.DeviceRegisterCallback;
import app.device.mesh.setup.FullStatusSubscriber;
import app.device.mesh.setup.RetryErrorMapper;

import ai.solvovex.android.mesh.BleMeshController;
import ai.solvovex.android.mesh.ble.GattRequest;
import ai.solvovex.android.mesh.ble.UUIDConstants;
import ai.solvovex.android.mesh.callback.SimpleMeshCallBack;
import ai.solvovex.android.mesh.controller.GattDataController;
import ai.solvovex.android.mesh.data.Subpackage;
import ai.solvovex.android.mesh.data.gatt.GattCopyBaseParamsSetMessage;
import ai.solvovex.android.mesh.data.gatt.GattCopyDeviceLinkDataMessage;
import ai.solvovex.android.mesh.data.gatt.GattCopyGroupSetMessage;
import ai.solvovex.android.mesh.data.gatt.GattCopySceneSetMessage;
import ai.solvovex.android.mesh.data.gatt.GattMessage;
import ai.solvovex.android.mesh.params.ConnectionFilter;
import ai.solvovex.android.mesh.params.GattConnectionParameters;
import ai.solvovex.android.mesh.utils.MeshParserUtils;
import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import ai.solvovex.app.britetro.configuration.data.model.CopySceneActionInfo;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_MeshGroupModel;
import ai.solvovex.app.britetro.networksdk.protocol.bean.DeviceResultModel;
import ai.star.oem.R;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.device.ArgDeviceRegistration;
import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.device.entity.ArgSubDevice;
import com.dorrovo.argracesdk.device.entity.DeviceRelativeFunctionInfo;
import com.dorrovo.argracesdk.mesh.entity.ArgMeshGroup;
import com.dorrovo.argracesdk.mesh.entity.ArgRoomGroup;
import com.dorrovo.argracesdk.mesh.entity.SwitchKeyRelevanceInfo;
import com.dorrovo.argracesdk.network.ArgHTTPClient;
import com.dorrovo.argracesdk.scene.entity.ArgMeshSceneInfo;
import com.dorrovo.argracesdk.scene.entity.ArgSceneAction;
import com.dorrovo.argracesdk.scene.entity.ArgSceneInfoActions;
import com.dorrovo.argracesdk.scene.entity.ArgSceneLinkage;
import com.dorrovo.argracesdk.utils.LogUtil;

import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.internal.operators.observable.ObservableRetryPredicate;

import app.device.api.DeviceCallback;
import app.device.mesh.setup.MeshStatusCallback;
import app.device.api.DeviceRepository;
import app.device.api.DeviceRepository2;
import app.device.api.HouseManager;
import app.mesh.provision.BatchProvisioner;
import app.mesh.group.MeshController;
import app.scene.cache.SceneCache;
import app.mvvm.result.SimpleResultCallback;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds the state of one copy run. Because stage decides where startCopy resumes, call reset or
 * release before driving another device with the same instance.
 */
public class DeviceController {
    /**
     * Every write goes to this service and characteristic, and only notifications on this
     * characteristic are parsed as acknowledgements.
     */
    public static final UUID otaCharacteristicUuid = UUIDConstants.CHARACTERISTIC_UUID_OTA;
    public static final UUID otaServiceUuid = UUIDConstants.SERVICE_UUID_OTA;

    public final ArgDeviceRegistration registration = new ArgDeviceRegistration();

    /**
     * Set only while an unprovisioned target is being provisioned, so that cancelMeshRequest can
     * stop it and drop the reference.
     */
    public BatchProvisioner pendingRequest;
    public Context context;
    /**
     * Step last announced through notifyStep: 1 provisioning, 2 connect or version query, 3 base
     * params, 4 groups, 5 scenes, 6 link data or switch info, 7 remote copy. reportError also puts
     * it in the log line and in onError.
     */
    public int step;
    /**
     * Last finished phase, used by startCopy to resume. Below 2 it queries the version again, 2 to
     * 4 continue with sendNextStep, and 5 or more go straight to the remote copy. It becomes 7
     * after the remote API succeeds.
     */
    public int stage;// 记录拷贝的步骤
    public SimpleMeshCallBack statusCallback;
    /**
     * Message currently in flight. The failure and timeout callbacks compare its tag, and the
     * acknowledgement handlers advance its subpackages.
     */
    public GattMessage lastMessage;
    /**
     * Placeholder id of the source device. It is matched against scene linkages, scene actions,
     * group members and the gateway lookup.
     */
    public String placeHolderId;//复制的设备
    /**
     * Hex of the last notification seen, so an identical repeat is dropped. sendMessage clears it
     * so that the first reply to a new write is handled even if its bytes equal the previous
     * acknowledgement.
     */
    public String lastData;
    /**
     * Target device: its MAC selects the GATT link, its primary address is used for online checks
     * and room-group packets, and its model ids choose the curtain and switch branches.
     */
    public BleDeviceModel bleDevice;
    public DeviceResultModel deviceResult;
    /**
     * Groups, room groups, scenes, shadow config and key relevance of the source device. Each
     * stage of sendNextStep reads it without a null check, so it must be set before copying
     * reaches stage 2.
     */
    public DeviceRelativeFunctionInfo relativeFunctionInfo;
    public CopyListener listener;
    /**
     * Subscription of the version query. cancelRetry disposes it at the start of every send, in
     * reset and on error.
     */
    public io.reactivex.disposables.Disposable retryDisposable;
    /**
     * Filled by the switch path of sendNextStep; sendDeviceLinkData reads its sub-device loads.
     */
    public ArgDevice gatewayDevice;
    /**
     * Set by updateCurtainMode. When true, every scene action is encoded; when false, only the
     * last action's properties are encoded.
     */
    public boolean curtainMode;

    public boolean enabled = true;

    public final HashMap<String, String> cache = new HashMap<>();
    public SubscribeConsumer disposableCallback;
    public final HouseManager meshState = HouseManager.getInstance();
    public Map<String, ArgDevice> devicesByKey = new HashMap<>();

    /**
     * Counts GATT connection failures in connectGattWithRetry; startCopy sets it to zero before
     * each connection cycle, and reset does the same.
     */
    public final AtomicInteger retryCount = new AtomicInteger(0);

    /**
     * Error handler for an RxJava retry: it receives the Observable of errors and maps each error
     * through RetryErrorMapper, which gets this instance. The weak reference means holding the
     * function does not keep the controller reachable.
     */
    public static class RetryWhenFunction implements io.reactivex.functions.Function {

        public long timeoutMillis = 0L;
        public long startTime = 0L;
        public WeakReference<DeviceController> ownerRef;

        public RetryWhenFunction(DeviceController owner) {
            this.ownerRef = new WeakReference<>(owner);
            startTime = System.currentTimeMillis();
            // Both values are set once here, a 90 000 ms window measured from construction, and
            // nothing in this class resets them between errors.
            timeoutMillis = 90 * 1000;
        }

        @Override
        public Object apply(Object throwable) throws Exception {

            // delayErrors is false and concurrency is Integer.MAX_VALUE, so no error notification
            // waits behind another.
            return ((io.reactivex.Observable) throwable).flatMap(new RetryErrorMapper(RetryWhenFunction.this), false, Integer.MAX_VALUE);
        }
    }


    /**
     * Receives a Disposable so that whoever holds it can cancel the subscription later.
     */
    public interface SubscribeConsumer {
        void accept(io.reactivex.disposables.Disposable response);
    }

    /**
     * onStep gets the step numbers from notifyStep. onProgress gets the stage number from
     * notifyStage, 5 after the scenes and 7 after the remote copy, not a percentage computed here.
     * onError gets the current step, a code (-1 for send or query failures, 144 for offline) and
     * the message.
     */
    public interface CopyListener {
        void onStep(int step);

        void onProgress(int percent);

        void onError(int step, int errCode, String message);
    }

    /**
     * Shared by both link paths: sendMessage registers it on each connected accessor,
     * connectGattWithRetry registers it on BleMeshController, and release unregisters it.
     */
    public GattDataController.GattDataCallback gattDataCallback = new GattDataController.GattDataCallback() {
        @Override
        public void onConnected() {
            logMessage("设备连接了，要发数据吗？？？");
        }

        @Override
        public void onConnectFailed(String macAddress) {

        }

        @Override
        public void onSendSuccess(GattRequest request, Object data) {
        }

        @Override
        public void onSendFailed(GattRequest request) {
            // The tag of lastMessage is recomputed now. A request carrying another tag, from an
            // older message, a different subpackage or a different retry count, is ignored.
            // Example: the in-flight message was sent as 0x120302, then retried so its count
            // changed; a late failure for 0x120302 no longer triggers a second resend.
            if (buildRequestTag(DeviceController.this, DeviceController.this.lastMessage) == ((Integer) request.tag)) {
                retryOrFail(DeviceController.this, DeviceController.this.lastMessage);
            }
        }

        @Override
        public void onSendTimeout(GattRequest request) {
            if (buildRequestTag(DeviceController.this, DeviceController.this.lastMessage) == ((Integer) request.tag)) {
                retryOrFail(DeviceController.this, DeviceController.this.lastMessage);
            }
        }

        @Override
        public void onReceivedData(UUID characteristicUuid, byte[] data) {

            String hex = MeshParserUtils.bytesToHex(data);
            // 添加去重条件判断（避免多次读取回调）
            if (TextUtils.equals(lastData, hex)) {
                return;
            }
            // The duplicate check runs before the UUID filter, so a notification on any
            // characteristic also replaces lastData.
            lastData = hex;
            if (otaCharacteristicUuid.equals(characteristicUuid)) {
                if (data == null || data.length < 2) {
                    return;
                }
                // Little-endian: data[0] is the low byte. Example: bytes 0x80, 0xFF give 0xFF80 =
                // 65408, the scene acknowledgement.
                int opCode = MeshParserUtils.getIntWith2BytesLittle(data[0], data[1]);
                switch (opCode) {
                    case 65408:
                        // Scene acknowledgement: onSceneInfoSent sends the next subpackage or
                        // finishes the GATT part.
                        onSceneInfoSent();
                        break;
                    case 65409:
                        // Group acknowledgement: onGroupInfoSent sends the next subpackage or
                        // moves to the scene stage.
                        onGroupInfoSent();
                        break;
                    case 65410:
                        logMessage("send base params success");
                        // 发送成功，准备处理下一步

                        stage = 3;
                        // The base-params message is treated as done after one acknowledgement,
                        // with no subpackage check, before the group stage starts.
                        sendNextStep();
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * Asks the server to copy the source's functions to the target. The product key and device id
     * come from the source, the target product key and mesh UUID from the new device, and the
     * result callback is wrapped in ApiCallbacks.ListenerCallback.
     */
    public void requestCopyDevice(String houseId, String fromProductKey, String fromDeviceId,
                                  String toProductKey, String meshUuid, SimpleResultCallback<Boolean> callback) {
        DeviceRepository2.getInstance().requester.replaceDevice(houseId, fromProductKey, fromDeviceId, toProductKey,
                meshUuid, null, "/api/device/copy-device", new ApiCallbacks.ListenerCallback<>(callback));
    }

    // 高 16 位为 model 属性，分包序号占 8~15 位，低 8 位为重试次数
    public static int buildRequestTag(DeviceController controller, GattMessage message) {
        // Example: model attribute 0x12, subpackage index 3 and retry 2 give 0x120000 | 0x0300 |
        // 0x02 = 0x120302. The index and retry are each masked to 8 bits, and the controller
        // argument is not read.
        int value = (message.getModelAttr()) << 16;
        if (message instanceof Subpackage) {
            value |= (((Subpackage) message).getCurrentIndex() << 8) & 0xFF00;
        }
        value |= (message.getRetry()) & 0xFF;
        return value;
    }

    public void logMessage(String str) {
        LogUtil.d("【mesh】【copy-device】" + str);


    }

    /**
     * Resends the same message instance through sendMessage, which reconnects, while
     * message.retry() returns true. Each message gets resetRetry(2) before its first send.
     * Otherwise the copy stops with error -1.
     */
    public static void retryOrFail(DeviceController controller, GattMessage message) {
        if (message.retry()) {
            controller.sendMessage(message);
        } else {
            controller.reportError(-1, "send cmd failed.");
        }
    }

    /**
     * Entry point, and also the re-entry point after a GATT connection is made. The status
     * callback is created once but registered on every call.
     */
    public void startCopy() {

        if (this.statusCallback == null) {
            this.statusCallback = new MeshStatusCallback(this);
        }
        BleMeshController.getInstance().registerStatusCallback(statusCallback);
        // 设备还未配网
        if (bleDevice.getMeshPrimaryAddress() == 0) {
            BleDeviceModel meshDevice = this.bleDevice;
            step = 1;
            notifyStep(step);

            // Provisions only this one device, passing two empty strings. DeviceRegisterCallback
            // gets the controller and the device so it can continue the copy.
            pendingRequest = new BatchProvisioner();
            pendingRequest.start2(Collections.singletonList(meshDevice),
                    "", "",
                    new DeviceRegisterCallback(this, meshDevice));

        } else {
            // connect device and send message
            if (stage == 0) {
                // Only the first connected pass sets these, so a later re-entry never lowers a
                // stage that has already advanced.
                stage = 1;
                step = 2;
                notifyStep(step);
            }
            MeshController meshController = MeshController.InstanceHolder.instance;
            // 在mesh与代理设备的透传信道建立就绪
            if (meshController.isProxyLogin2()) {
                // 判断远程设备是否是在线的
                boolean online = meshController.isOnline(bleDevice.getMeshPrimaryAddress());
                if (online) {
                    // 发送远程消息
                    if (stage < 2) {
                        // Resume point depends on stage: the version query, then the parameter,
                        // group and scene writes, then the remote copy alone.
                        requestFullVersion(bleDevice.getMeshPrimaryAddress());
                    } else if (stage < 5) {
                        sendNextStep();
                    } else {
                        copyRelativeInfo(bleDevice);
                    }
                } else {
                    // Code 144 with the offline string is the same error connectGattWithRetry
                    // gives after its last failed attempt.
                    reportError(144, context.getString(R.string.error_device_offline));
                }
            } else {
                notifyStep(step);
                Runnable runnable = this::startCopy;
                // Each cycle starts from zero, so every startCopy gets three connection attempts
                // before reporting offline.
                retryCount.set(0);
                connectGattWithRetry(runnable);
            }
        }
    }

    public void onRemoteApiSuccess() {
        logMessage("call remote api to copy device relative function info success");

        // Last progress value; no step follows it in this class.
        stage = 7;
        notifyStage(stage);

    }

    /**
     * Example log: step 2 with code 144 gives "error(2-144): <message>". It stops provisioning and
     * the version query but keeps step and stage, so a later startCopy resumes where it stopped.
     */
    public final void reportError(int error, String message) {
        StringBuilder s = new StringBuilder();
        s.append("error(");
        s.append(step).append("-");
        s.append(error).append(")");
        s.append(": ");
        s.append(message);
        logMessage(s.toString());

        cancelMeshRequest();
        cancelRetry();
        if (listener != null) {
            this.listener.onError(step, error, message);
        }
    }

    public final void notifyStep(int step) {
        if (listener != null) {
            this.listener.onStep(step);
        }
    }

    public final void notifyStage(int stage) {
        if (listener != null) {
            this.listener.onProgress(stage);
        }
    }

    /**
     * relativeAddress is the target's primary mesh address. Once stage is 2 or more, or for
     * switches, the query is skipped and stage is forced to 2 before moving on.
     */
    public final void requestFullVersion(int relativeAddress) {
        step = 2;
        cancelRetry();

        if (stage >= 2 || ArgDevice.isSwitch(bleDevice.getDeviceRealType())) {
            stage = 2;
            sendNextStep();
            return;
        } else {
            // 触发获取全版本号的状态
            notifyStep(step);
        }
        // 发送获取版本号指令，超时 2s，失败后重试 2 次
        logMessage("发送指令获取到全版本号 ==== " + relativeAddress);
        FullStatusSubscriber subscriber = new FullStatusSubscriber(this, relativeAddress);
        io.reactivex.Observable observable = new ObservableCreate<>(subscriber)
                .timeout(2000L, TimeUnit.MILLISECONDS);
        // 缓存 Disposable，便于取消
        retryDisposable = new ObservableRetryPredicate<>(observable, 2L,
                io.reactivex.internal.functions.Functions.alwaysTrue())
                .subscribe(io.reactivex.internal.functions.Functions.emptyConsumer(),
                        throwable -> reportError(-1, "query version failed."));
    }

    /**
     * Does nothing when there is no subscription or it is already disposed, so it can be called
     * repeatedly.
     */
    public final void cancelRetry() {
        io.reactivex.disposables.Disposable disposable = retryDisposable;
        if (disposable != null && !disposable.isDisposed()) {

            retryDisposable.dispose();
        }
    }

    /**
     * Any pending version query is cancelled first, so a query failure cannot report an error
     * while a write is under way. lastMessage is recorded before connecting because the callbacks
     * use it for tags and subpackages.
     */
    public final void sendMessage(GattMessage message) {
        cancelRetry();
        this.lastMessage = message;


        logMessage("latest-success-step - " + stage + "-" + step + " sendMessage : " + com.blankj.utilcode.util.ConvertUtils.bytes2HexString(message.getMessageData()));
        // send message

        BleMeshController.getInstance().startGattForSendData(new GattConnectionParameters(new ConnectionFilter(1, bleDevice.getMac())), new BleMeshController.GattConnectCallbackForData() {
            @Override
            public void onGattConnectSuccess(GattDataController gattDataAccessor) {
                logMessage("设备连接成功了，开始发送数据 ====== " + com.blankj.utilcode.util.ConvertUtils.bytes2HexString(message.getMessageData()));
                // Detaches this connect callback once it has fired, so later connection events no
                // longer reach it.
                BleMeshController.getInstance().setGattConnectCallbackForData(null);

                gattDataAccessor.registerCallback(gattDataCallback);

                // Cleared just before writing so that the reply cannot be mistaken for a repeat of
                // the previous acknowledgement.
                lastData = null;
                // Written without response; success shows up only as a notification in
                // onReceivedData. The tag lets onSendFailed and onSendTimeout find out whether
                // this write is still current.
                gattDataAccessor.send(otaCharacteristicUuid, otaServiceUuid, message.getMessageData(),
                        buildRequestTag(DeviceController.this, message), GattRequest.RequestType.WRITE_NO_RESPONSE);
            }

            @Override
            public void onGattConnectFailed(String macAddress) {
                BleMeshController.getInstance().setGattConnectCallbackForData(null);
                retryOrFail(DeviceController.this, message);
            }
        });
    }

    /**
     * Each stage either sends one message and waits for its acknowledgement, or, when there is
     * nothing to send, advances stage and carries on at once. With no data at all, one call runs
     * through to copyRelativeInfo.
     */
    public final void sendNextStep() {
        // Switches get no GATT writes here. Before stage 3 the gateway found by placeholder id has
        // its info fetched over HTTP on the computation scheduler, and step 6 is announced even
        // when no gateway is found.
        if (ArgDevice.isSwitch(this.bleDevice.getDeviceRealType())) {
            if (stage < 3) {
                gatewayDevice = ArgSessionManager.sharedInstance().queryDeviceByPlaceHolderId(placeHolderId);
                if (gatewayDevice != null) {
                    DeviceRepository2 deviceRepository2 = DeviceRepository2.getInstance();
                    String deviceId = gatewayDevice.getDeviceId();
                    DeviceInfoCallback callback = new DeviceInfoCallback(this);
                    DeviceRepository repository = deviceRepository2.requester;
                    ArgHTTPClient client = ArgHTTPClient.userServiceClient();
                    HashMap params = new HashMap<>();
                    params.put("deviceId", deviceId);
                    client.sServerInstance.fetchDeviceInfo("/api/oem_app/show/device/info/list", params)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                            .subscribe(new DeviceCallback(repository, callback));
                }
                notifyStep(6);
            } else {
                notifyStep(2);
            }
            return;
        }
        if (stage < 3) {
            DeviceRelativeFunctionInfo copiedInfo = this.relativeFunctionInfo;
            // 发送基本参数
            GattMessage message = null;
            step = 3;
            // 触发发送基本参数的状态
            notifyStep(step);
            // Curtains, and sources without a shadow, skip base parameters.
            if (copiedInfo.getShadow() != null && !ArgDevice.isCurtain(this.bleDevice.getModelId())) {
                DeviceRelativeFunctionInfo.DeviceShadow shadowCopy = copiedInfo.getShadow();
                try {
                    // Each key in the shadow is an object with a "value" read by getIntFromJson.
                    // The defaults are Speed 1, ChangeTime 3000 and OffSpeed equal to Speed; the
                    // off time is fixed at 1000. A flag is true only when its value is exactly 1.
                    Map<String, Object> baseParams = com.blankj.utilcode.util.GsonUtils.fromJson(shadowCopy.getConfigJson(), com.blankj.utilcode.util.GsonUtils.getMapType(String.class, Object.class));
                    int doNotDisturb = this.getIntFromJson(baseParams, "DoNotDisturb", 0);
                    int tiaose = this.getIntFromJson(baseParams, "SwitchColortemp", 0);
                    int turnOnAnimation = this.getIntFromJson(baseParams, "Speed", 1);
                    int turnOnAnimationNum = this.getIntFromJson(baseParams, "ChangeTime", 3000);
                    int turnOffAnimation = this.getIntFromJson(baseParams, "OffSpeed", turnOnAnimation);
                    int turnOffAnimationNum = 1000;

                    message = new GattCopyBaseParamsSetMessage(turnOffAnimationNum, doNotDisturb == 1, tiaose == 1, turnOnAnimation, turnOnAnimationNum, turnOffAnimation);
                } catch (Exception e) {
                }
            }

            // With no message, because it was skipped or the JSON failed and the catch swallowed
            // it, the stage counts as acknowledged and the group stage starts.
            if (message == null) {
                logMessage("send base params success");
                stage = 3;
                sendNextStep();
            } else {
                message.resetRetry(2);
                sendMessage(message);
                this.notifyStep(stage);
            }
        } else if (stage < 4) {
            DeviceRelativeFunctionInfo relativeInfo = this.relativeFunctionInfo;
            // 发送组参数
            GattMessage message = null;
            step = 4;
            // 触发发送组的状态
            notifyStep(step);

            // With room groups supported, only room groups of type "1" are kept; without support,
            // all of them are. A mesh group is skipped only when room groups are supported, its
            // scope is 2, its relativeId is above 0 and its type is 1 or 9.
            boolean roomGroupSupported = HouseManager.getInstance().isRoomGroupSupported();
            List<ArgRoomGroup> argRoomGroupList = relativeInfo.getRoomGroupList();
            List<ArgMeshGroup> copyGroupList = relativeInfo.getGroupList();
            ArrayList<Integer> gpList = new ArrayList<>();
            if (argRoomGroupList != null) {
                for (ArgRoomGroup group : argRoomGroupList) {
                    if (!roomGroupSupported || TextUtils.equals(group.getType(), "1")) {
                        gpList.add(group.getGroupAddress());
                        logMessage("添加空间组 ==== " + group.getGroupAddress());
                    }
                }
            }
            if (copyGroupList != null) {


                for (ArgMeshGroup group : copyGroupList) {
                    if (roomGroupSupported) {
                        if (group.getScope() == 2 && group.getRelativeId() > 0) {
                            if (group.getType() == 1 || group.getType() == 9) {
                                continue;
                            }
                        }
                        gpList.add(group.getGroupAddress());
                    } else {
                        gpList.add(group.getGroupAddress());
                    }
                }
            }
            if (!gpList.isEmpty()) {
                message = new GattCopyGroupSetMessage(gpList);
            }
            // An empty address list sends nothing and goes through onGroupInfoSent as if
            // acknowledged.
            if (message == null) {
                onGroupInfoSent();// 直接进行下一步
            } else {
                message.resetRetry(2);
                sendMessage(message);
                this.notifyStep(stage);
            }
        } else if (stage < 5) {
            DeviceRelativeFunctionInfo relativeInfo = this.relativeFunctionInfo;
            // 发送场景参数
            GattMessage message = null;
            step = 5;
            // 触发发送场景的状态
            notifyStep(step);
            List<ArgMeshSceneInfo> allScenes = relativeInfo.getSceneList();
            ArrayList<ArgMeshSceneInfo> localScenes = new ArrayList<>();
            // Only local scenes with a non-empty local id take part.
            for (int i = 0; i < allScenes.size(); i++) {
                ArgMeshSceneInfo scene = allScenes.get(i);
                if (scene.isLocalScene() && !TextUtils.isEmpty(scene.getLocalSceneId())) {
                    localScenes.add(scene);
                }
            }
            if (!localScenes.isEmpty()) {
                if (relativeInfo.getShadow() != null) {
                    DeviceRelativeFunctionInfo.DeviceShadow shadowCopy = relativeInfo.getShadow();
                    shadowCopy.getConfigJson();
                }
                List<GattCopySceneSetMessage.SceneData> scenes = new ArrayList<>();
                for (ArgMeshSceneInfo meshScene : localScenes) {
                    List<GattCopySceneSetMessage.SceneData> sceneActions = null;
                    GattCopySceneSetMessage.SceneData correspondingCondition = null;
                    try {
                        // The local id is hexadecimal, e.g. "1A" gives 26. A non-hex id throws and
                        // the catch leaves this scene without a condition.
                        int sceneAddress = Integer.parseInt(meshScene.getLocalSceneId(), 16);
                        HashMap<String, String> conditions = new HashMap<>();
                        List<ArgSceneLinkage> linkages = meshScene.getSceneLinkageList();
                        // Only DEVICE linkages of the source placeholder with both a device key
                        // and an alarm count, stored as key to alarm. A later duplicate key
                        // overwrites the earlier one.
                        for (ArgSceneLinkage linkage : linkages) {
                            if (TextUtils.equals(linkage.getLinkType(), ArgSceneLinkage.LinkType.DEVICE.getValue())) {
                                if (TextUtils.equals(linkage.getDeviceHolderId(), placeHolderId)) {
                                    if (!TextUtils.isEmpty(linkage.getDeviceKey()) && !TextUtils.isEmpty(linkage.getAlarm())) {
                                        conditions.put(linkage.getDeviceKey(), linkage.getAlarm());
                                    }
                                }
                            }
                        }
                        // A condition is taken instead of the scene's actions: a curtain position
                        // for curtains, otherwise an on flag where Switch "1" means on.
                        if (!conditions.isEmpty()) {
                            if (ArgDevice.isCurtain(bleDevice.getModelId())) {
                                int percent = this.getIntProperty(conditions, "CurtainPosition", 0);
                                correspondingCondition = GattCopySceneSetMessage.SceneData.createCurtainCondition(sceneAddress, percent);
                            } else {
                                int on = this.getIntProperty(conditions, "Switch", 0);
                                correspondingCondition = GattCopySceneSetMessage.SceneData.createSceneCondition(sceneAddress, 1 == on, curtainMode);
                            }
                        }
                    } catch (Exception e) {
                    }
                    if (correspondingCondition != null) {
                        scenes.add(correspondingCondition);
                        continue;
                    }

                    List<ArgMeshGroup> groupList = relativeInfo.getGroupList();

                    try {
                        int sceneAddress = Integer.parseInt(meshScene.getLocalSceneId(), 16);

                        List<CopySceneActionInfo> copySceneActionInfos = this.collectSceneActions(meshScene, groupList);

                        // In curtain mode every collected action is encoded. Otherwise only the
                        // last action's properties are. An empty action list throws on get(-1),
                        // and the catch drops the scene.
                        if (curtainMode) {
                            sceneActions = createSceneActions(sceneAddress, copySceneActionInfos);
                        } else {
                            Map<String, String> properties = copySceneActionInfos.get(copySceneActionInfos.size() - 1).getActionProperties();
                            if (!properties.isEmpty()) {
                                int turnOnOff = this.getIntProperty(properties, "Switch", 0);
                                GattCopySceneSetMessage.SceneData action;
                                // A single property, usually Switch, gives a plain on/off action.
                                // More properties go through createSceneAction, which may return
                                // null and then add nothing.
                                if (1 == properties.size()) {
                                    action = GattCopySceneSetMessage.SceneData.createTurnOnOffLightSceneAction(sceneAddress, 1 == turnOnOff);
                                } else {
                                    action = createSceneAction(sceneAddress, 1 == turnOnOff, properties);
                                }
                                if (action != null) {
                                    sceneActions = Collections.singletonList(action);
                                }
                            }
                        }
                    } catch (Exception exc) {
                    }

                    if (sceneActions != null) {
                        scenes.addAll(sceneActions);
                    }
                }
                // Built whenever local scenes exist, even if none of them produced data.
                message = new GattCopySceneSetMessage(scenes, curtainMode);
            }
            // Without local scenes, the stage finishes through onSceneInfoSent with no write.
            if (message == null) {
                onSceneInfoSent();
                return;
            } else {
                message.resetRetry(2);
                sendMessage(message);
            }
            notifyStep(stage);
        }
    }

    /**
     * Returns to the first stage and cancels the version query. lastMessage and lastData are kept.
     */
    public void reset() {
        step = 0;
        stage = 0;
        retryCount.set(0);
        cancelRetry();
        BleMeshController.getInstance().idle(false);
    }

    public final void cancelMeshRequest() {

        BatchProvisioner batchProvisioner = pendingRequest;
        if (batchProvisioner != null) {
            batchProvisioner.stop();
            pendingRequest = null;
        }
    }

    /**
     * retryCount.getAndIncrement reads 0 and 1 on the first two failures, which reconnect, and 2
     * on the third, which reports offline. That makes three attempts after a reset. On success the
     * data callback is registered on BleMeshController before the runnable, usually startCopy,
     * runs again.
     */
    public final void connectGattWithRetry(Runnable runnable) {
        BleMeshController.getInstance().startGattForSendData(new GattConnectionParameters(new ConnectionFilter(1, bleDevice.getMac())), new BleMeshController.GattConnectCallbackForData() {
            @Override
            public void onGattConnectSuccess(GattDataController gattDataAccessor) {
                BleMeshController.getInstance().setGattConnectCallbackForData(null);
                BleMeshController.getInstance().registerGattDataCallback(gattDataCallback);
                if (runnable != null) {
                    runnable.run();
                }

            }

            @Override
            public void onGattConnectFailed(String macAddress) {
                BleMeshController.getInstance().setGattConnectCallbackForData(null);
                if (retryCount.getAndIncrement() < 2) {
                    connectGattWithRetry(runnable);
                } else {
                    reportError(144, context.getString(R.string.error_device_offline));
                }
            }
        });
    }

    public final void onGroupInfoSent() {
        logMessage("send group info success");
        // A multi-part message is advanced in place and resent. Its tag changes with the
        // subpackage index, so callbacks for the earlier part stop matching.
        GattMessage message = lastMessage;
        if (message instanceof Subpackage) {
            Subpackage dataMessage = ((Subpackage) message);
            if (dataMessage.hasNext()) {
                dataMessage.moveToNext();
                sendMessage(lastMessage);
                return;
            }
        }

        stage = 4;
        sendNextStep();


    }

    public final void onSceneInfoSent() {
        logMessage("send scene info success");

        GattMessage message = lastMessage;
        if (message instanceof Subpackage) {
            Subpackage dataMessage = (Subpackage) message;
            if (dataMessage.hasNext()) {
                dataMessage.moveToNext();
                sendMessage(lastMessage);
                return;
            }
        }

        // Once the last scene part is acknowledged, the mesh controller goes idle and the connect
        // callback is detached before the remote copy starts.
        BleMeshController.getInstance().idle(false);
        BleMeshController.getInstance().setGattConnectCallbackForData(null);
        stage = 5;
        notifyStage(stage);

        copyRelativeInfo(bleDevice);
    }

    /**
     * Compares the last four characters as text: a version ending "1625" is at least "1620" and
     * gives true, one ending "1608" gives false unless the device is a curtain. A configVersion
     * shorter than four characters makes substring throw.
     */
    public final void updateCurtainMode(String configVersion) {
        curtainMode = ArgDevice.isCurtain(bleDevice.getModelId())
                || "1620".compareTo(configVersion.substring(configVersion.length() - 4)) <= 0;
    }

    /**
     * The threshold depends on the type: "0130" for switches, "1306" for curtains, "1608"
     * otherwise. It is compared as text with the last four characters, e.g. a light version ending
     * "1610" returns true and one ending "1600" false. Null or shorter input returns false.
     */
    public final boolean isVersionAtLeast(String targetVersion) {
        if (targetVersion != null && targetVersion.length() >= 4) {
            String newVer = ArgDevice.isSwitch(bleDevice.getDeviceRealType()) ? "0130"
                    : ArgDevice.isCurtain(bleDevice.getModelId()) ? "1306" : "1608";
            return newVer.compareTo(targetVersion.substring(targetVersion.length() - 4)) <= 0;
        } else {
            return false;
        }
    }

    /**
     * Used outside curtain mode for multi-property actions. Off gives a plain off action; on picks
     * white, colour, scene or rhythm encoding from WorkMode, and an unknown mode returns null.
     */
    public final GattCopySceneSetMessage.SceneData createSceneAction(int address, boolean isOn, Map<String, String> properties) {
        if (isOn) {
            int mode = this.getIntProperty(properties, "WorkMode", 0);
            if (mode == 0) { // 白光模式
                return GattCopySceneSetMessage.SceneData.createWhiteLightActionSceneAction(address, true,
                        mode, getIntProperty(properties, "Luminance", 0), getIntProperty(properties, "ColorTemperature", 0));
            } else if (mode == 1) { // 彩光模式
                return GattCopySceneSetMessage.SceneData.createColorLightActionSceneAction(address, true,
                        mode, getIntProperty(properties, "Hue", 0),
                        getIntProperty(properties, "Saturation", 0), getIntProperty(properties, "Brightness", 0));
            } else if (mode == 2) { // 场景模式
                return GattCopySceneSetMessage.SceneData.createSceneLightActionSceneAction(address, true,
                        mode, getIntProperty(properties, "LightScene", 0), 0);
            } else if (mode == 6) { // 音乐律动
                int lightScene;
                int sensitivity = 0;
                // CWScene is preferred and then sensitivity stays 0. Otherwise RGBScene is used
                // and Sensitivity is read as a number or as a JSON map keyed by scene number:
                // {"3":"70"} with RGBScene 3 gives 70. It stays 0 if neither is found.
                lightScene = this.getIntProperty(properties, "CWScene", -1);
                if (-1 == lightScene) {
                    lightScene = this.getIntProperty(properties, "RGBScene", 0);
                    int value = this.getIntProperty(properties, "Sensitivity", -1);
                    if (-1 == value) {
                        try {
                            Map sensitivityMap = com.blankj.utilcode.util.GsonUtils.fromJson(properties.get("Sensitivity"), com.blankj.utilcode.util.GsonUtils.getMapType(String.class, String.class));
                            value = this.getIntProperty(sensitivityMap, String.valueOf(lightScene), -1);
                        } catch (Exception e) {
                        }
                    }
                    if (-1 != value) {
                        sensitivity = value;
                    }
                }

                return GattCopySceneSetMessage.SceneData.createSceneLightActionSceneAction(address, true, mode, lightScene, sensitivity);
            } else {
                return null;
            }
        } else {
            return GattCopySceneSetMessage.SceneData.createTurnOnOffLightSceneAction(address, false);
        }
    }

    /**
     * One SceneData per action, each keeping its own action number and delay. Curtains ignore
     * Switch and encode only the position; a null action is dropped.
     */
    public final List<GattCopySceneSetMessage.SceneData> createSceneActions(int address, List<CopySceneActionInfo> actions) {
        List<GattCopySceneSetMessage.SceneData> scenes = new ArrayList<>();
        boolean isCurtain = ArgDevice.isCurtain(bleDevice.getModelId());
        for (CopySceneActionInfo info : actions) {
            Map<String, String> properties = info.getActionProperties();
            GattCopySceneSetMessage.SceneData action;
            if (isCurtain) {
                action = GattCopySceneSetMessage.SceneData.createCurtainAction(address, info.getActionNumber(),
                        info.getDeviceDelay(), getIntProperty(properties, "CurtainPosition", 0));
            } else {
                int turnOnOff = this.getIntProperty(properties, "Switch", 0);
                boolean isOn = 1 == turnOnOff;
                int actionNumber = info.getActionNumber();
                long delay = info.getDeviceDelay();
                if (isOn) {
                    int mode = this.getIntProperty(properties, "WorkMode", 0);
                    if (mode == 0) { // 白光模式
                        // White mode without both Luminance and ColorTemperature becomes a plain
                        // "on" with the same number and delay.
                        if (properties.containsKey("Luminance") && properties.containsKey("ColorTemperature")) {
                            action = GattCopySceneSetMessage.SceneData.createWhiteLightActionSceneAction(address, actionNumber, delay, true,
                                    getIntProperty(properties, "Luminance", 0), getIntProperty(properties, "ColorTemperature", 0));
                        } else {
                            action = GattCopySceneSetMessage.SceneData.createTurnOnOffLightSceneAction(address, true, actionNumber, delay);
                        }
                    } else if (mode == 1) { // 彩光模式
                        action = GattCopySceneSetMessage.SceneData.createColorLightActionSceneAction(address, actionNumber, delay, true,
                                getIntProperty(properties, "Hue", 0), getIntProperty(properties, "Saturation", 0), getIntProperty(properties, "Brightness", 0));
                    } else if (mode == 2) { // 场景模式
                        action = GattCopySceneSetMessage.SceneData.createSceneLightActionSceneAction(address, actionNumber, delay, true, getIntProperty(properties, "LightScene", 0));
                    } else if (mode == 6) { // 音乐律动
                        int lightScene;
                        int sensitivity;
                        lightScene = this.getIntProperty(properties, "CWScene", -1);
                        if (-1 == lightScene) {
                            lightScene = this.getIntProperty(properties, "RGBScene", 0);
                            sensitivity = this.getIntProperty(properties, "Sensitivity", -1);
                            if (-1 == sensitivity) {
                                try {
                                    Map sensitivityMap = com.blankj.utilcode.util.GsonUtils.fromJson(properties.get("Sensitivity"), com.blankj.utilcode.util.GsonUtils.getMapType(String.class, String.class));
                                    sensitivity = this.getIntProperty(sensitivityMap, String.valueOf(lightScene), -1);
                                } catch (Exception e) {
                                }
                            }
                            // The RGB rhythm defaults to sensitivity 100, and the CW branch always
                            // uses 80, unlike the 0 used by createSceneAction.
                            if (-1 == sensitivity) {
                                sensitivity = 100;
                            }
                        } else {
                            sensitivity = 80;
                        }
                        action = GattCopySceneSetMessage.SceneData.createDynamicSceneLightActionSceneAction(address, actionNumber, delay, true, lightScene, sensitivity);
                    } else {
                        action = null;
                    }
                } else {
                    action = GattCopySceneSetMessage.SceneData.createTurnOnOffLightSceneAction(address, false, actionNumber, delay);
                }
            }
            if (action != null) {
                scenes.add(action);
            }
        }
        return scenes;
    }

    /**
     * Parses as a double, then truncates: "3.7" gives 3 and "-1.5" gives -1. A missing key or
     * non-numeric text falls back to defValue, and values beyond the int range saturate on the
     * cast.
     */
    public final int getIntProperty(Map<String, String> properties, String key, int defValue) {
        double value;
        try {
            value = Double.parseDouble(properties.get(key));
        } catch (Exception exc) {
            return defValue;
        }
        return (int) value;
    }

    /**
     * Expects each entry to be an object holding "value", e.g. {"Speed":{"value":2}} gives 2. A
     * missing key serialises as null and returns defValue; a plain number is not a map, so Gson
     * throws and defValue is returned.
     */
    public final int getIntFromJson(Map<String, Object> json, String key, int defValue) {
        try {
            Map<String, String> params = com.blankj.utilcode.util.GsonUtils.fromJson(com.blankj.utilcode.util.GsonUtils.toJson(json.get(key)), com.blankj.utilcode.util.GsonUtils.getMapType(String.class, String.class));
            if (params != null) {
                return this.getIntProperty(params, "value", defValue);
            }
        } catch (Exception exc) {
            return defValue;
        }
        return defValue;
    }

    /**
     * 7 bytes, little-endian: 6, then 0x8002, then the second argument, then the first. Example:
     * buildAddressPacket(0xC001, 5) gives 06 02 80 05 00 01 C0. Callers pass the group address
     * first, so it lands last.
     */
    public final byte[] buildAddressPacket(int sourceAddress, int targetAddress) {
        return ByteBuffer.allocate(1 + 2 + 2 + 2).order(ByteOrder.LITTLE_ENDIAN)
                .put((byte) 6)
                .putShort((short) 0x8002)
                .putShort((short) targetAddress)
                .putShort((short) sourceAddress)
                .array();
    }

    /**
     * Three kinds of action are collected. A merged group command parses the JSON property map, a
     * group command uses its single name and value, and both add one entry for each matching
     * group. A device action is kept only when it matches the source placeholder. The nested loops
     * end after one pass, keep the action order, and skip an action whose JSON fails.
     */
    public final List<CopySceneActionInfo> collectSceneActions(ArgMeshSceneInfo scene, List<ArgMeshGroup> groups) {
        ArrayList<CopySceneActionInfo> list = new ArrayList<>();
        ArgSceneInfoActions actions = scene.getActions();
        if (actions != null && actions.getAction() != null && !actions.getAction().isEmpty()) {
            Iterator<ArgSceneAction> actionIterator = actions.getAction().iterator();
            while (true) {
                while (true) {
                    while (actionIterator.hasNext()) {
                        ArgSceneAction sceneAction = actionIterator.next();

                        try {
                            if (sceneAction.isMergeCMDGroup()) {
                                if (groups != null) {
                                    Iterator<ArgMeshGroup> groupIterator = groups.iterator();

                                    while (groupIterator.hasNext()) {
                                        ArgMeshGroup meshGroup = groupIterator.next();
                                        if (sceneAction.isMatchGroupAddress(String.valueOf(meshGroup.getGroupAddress()))) {
                                            Map<String, String> properties = com.blankj.utilcode.util.GsonUtils.fromJson(sceneAction.getPropertyValue(), com.blankj.utilcode.util.GsonUtils.getMapType(String.class, String.class));
                                            CopySceneActionInfo info = new CopySceneActionInfo(sceneAction.getActionNumber(), sceneAction.getDeviceDelay(), properties);
                                            list.add(info);
                                        }
                                    }
                                }
                            } else if (sceneAction.isCMDGroup()) {
                                if (groups != null) {
                                    Iterator<ArgMeshGroup> groupIterator = groups.iterator();

                                    while (groupIterator.hasNext()) {
                                        ArgMeshGroup meshGroup = groupIterator.next();
                                        if (sceneAction.isMatchGroupAddress(String.valueOf(meshGroup.getGroupAddress()))) {
                                            HashMap<String, String> properties = new HashMap<>();
                                            properties.put(sceneAction.getPropertyName(), sceneAction.getPropertyValue());
                                            CopySceneActionInfo info = new CopySceneActionInfo(sceneAction.getActionNumber(), sceneAction.getDeviceDelay(), properties);
                                            list.add(info);
                                        }
                                    }
                                }
                            } else if (sceneAction.isMatchDeviceId(this.placeHolderId)) {
                                if (sceneAction.isMergeCMDDevice()) {
                                    Map<String, String> properties = com.blankj.utilcode.util.GsonUtils.fromJson(sceneAction.getPropertyValue(), com.blankj.utilcode.util.GsonUtils.getMapType(String.class, String.class));
                                    CopySceneActionInfo info = new CopySceneActionInfo(sceneAction.getActionNumber(), sceneAction.getDeviceDelay(), properties);
                                    list.add(info);
                                } else {
                                    HashMap<String, String> properties = new HashMap<>();
                                    properties.put(sceneAction.getPropertyName(), sceneAction.getPropertyValue());
                                    CopySceneActionInfo info = new CopySceneActionInfo(sceneAction.getActionNumber(), sceneAction.getDeviceDelay(), properties);
                                    list.add(info);
                                }
                            }
                        } catch (Exception e) {
                        }
                    }

                    return list;
                }
            }
        } else {
            return list;
        }
    }

    /**
     * Announces step 6 and builds raw packets in three lists: group membership, scene actions,
     * then key binding. All of them go out as one multi-part message with two retries.
     */
    public static void sendDeviceLinkData(DeviceController controller, DeviceRelativeFunctionInfo relativeInfo) {
        controller.step = 6;
        controller.notifyStep(controller.step);
        List<byte[]> messages = new ArrayList<>();
        // 分组解析
        List<ArgMeshGroup> argMeshGroupList = relativeInfo.getGroupList();
        List<ArgRoomGroup> argRoomGroupList = relativeInfo.getRoomGroupList();
        ArrayList<byte[]> groupInfo = new ArrayList<>();

        boolean roomGroupSupported = HouseManager.getInstance().isRoomGroupSupported();


        if (argMeshGroupList != null) {
            for (ArgMeshGroup group : argMeshGroupList) {
                // Same skip rule as the group stage of sendNextStep.
                boolean seekRelative = roomGroupSupported && group.getScope() == 2 &&
                        group.getRelativeId() > 0 && (group.getType() == 1 || group.getType() == 9);

                if (seekRelative) {
                    continue;
                }
                List<ArgMeshGroup.MeshGroupDevice> devices = group.getBritetroMeshGroupDeviceList();
                if (devices != null) {
                    for (ArgMeshGroup.MeshGroupDevice dev : devices) {
                        ArgDevice argDevice = ArgSessionManager.sharedInstance().queryDeviceByPlaceHolderId(dev.getDeviceId());
                        // Only members that resolve to a device whose placeholder equals the
                        // source placeholder are copied.
                        if (argDevice != null && TextUtils.equals(argDevice.getPlaceHolderId(), controller.placeHolderId)) {
                            int groupAddress = group.getGroupAddress();
                            String deviceId = controller.bleDevice.getDeviceId();
                            String deviceHolderId = dev.getDeviceId();
                            int harvest = -1;
                            //根据placeholder 在 HouseManager.getInstance().deviceModels 寻找设备获取设备的DeviceKey
                            List<Britetro_HomeDeviceModel> deviceModels = HouseManager.getInstance().deviceModels;
                            if (deviceModels != null) {
                                String deviceKey = null;
                                for (Britetro_HomeDeviceModel model : deviceModels) {
                                    // The outer loop does not stop at a match, so if several
                                    // models match, the last one that yields a sub-device key
                                    // wins.
                                    if (TextUtils.equals(model.getDeviceHolderID(), controller.placeHolderId)) {
                                        List<ArgSubDevice> subDevices = model.getSubDevices();
                                        if (subDevices != null) {
                                            for (ArgSubDevice subDevice : subDevices) {
                                                if (TextUtils.equals(deviceHolderId, subDevice.getPlaceHolderId())) {
                                                    deviceKey = subDevice.getDeviceKey();
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                                if (!TextUtils.isEmpty(deviceKey)) {
                                    //根据新设备的 deviceId 找到对应 DeviceKey 的子设备,进而获取到Address
                                    ArgDevice argDevice1 = ArgSessionManager.sharedInstance().queryDeviceByPlaceHolderId(deviceId);
                                    if (argDevice1 != null) {
                                        List<ArgSubDevice> subDeviceList = argDevice1.getSubDeviceList();
                                        if (subDeviceList != null) {
                                            for (ArgSubDevice subDevice : subDeviceList) {
                                                if (TextUtils.equals(deviceKey, subDevice.getDeviceKey())) {
                                                    harvest = subDevice.getMeshAddress();
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // A group packet is added only when a positive mesh address was found
                            // for the matching sub-device of the new device.
                            if (harvest > 0) {
                                groupInfo.add(controller.buildAddressPacket(groupAddress, harvest));
                            } else
                                controller.logMessage("找不到地址");
                        }
                    }
                }
            }
        }
        if (null != argRoomGroupList) {
            for (ArgRoomGroup group : argRoomGroupList) {
                // Same room-group rule as before; each kept group is paired with the target's
                // primary address.
                if (roomGroupSupported == true) {
                    if (!TextUtils.equals(group.getType(), "1")) {
                        continue;
                    }
                }

                groupInfo.add(controller.buildAddressPacket(group.getGroupAddress(), controller.bleDevice.getMeshPrimaryAddress()));
                controller.logMessage("添加空间组111 ==== " + group.getGroupAddress());
            }
        }
        List<ArgMeshSceneInfo> sceneList = relativeInfo.getSceneList();

        List<ArgMeshGroup> groupList = relativeInfo.getGroupList();
        ArrayList<byte[]> sceneInfo = new ArrayList<>();
        if (sceneList != null) {
            for (ArgMeshSceneInfo scene : sceneList) {
                if (!scene.isLocalScene() || TextUtils.isEmpty(scene.getLocalSceneId())) {
                    continue;
                }
                int address = Integer.parseInt(scene.getLocalSceneId(), 16);
                List<CopySceneActionInfo> sceneActions = controller.collectSceneActions(scene, groupList);
                // Actions with the same number are merged: later properties overwrite earlier keys
                // in the first action's map, which is changed in place. HashMap iteration leaves
                // the order between different action numbers unspecified.
                HashMap<Integer, CopySceneActionInfo> merged = new HashMap<>();

                for (CopySceneActionInfo actionInfo : sceneActions) {
                    if (merged.containsKey(actionInfo.getActionNumber())) {
                        CopySceneActionInfo info = merged.get(actionInfo.getActionNumber());
                        if (info != null) {
                            info.getActionProperties().putAll(actionInfo.getActionProperties());
                        }
                    } else {
                        merged.put(actionInfo.getActionNumber(), actionInfo);
                    }
                }

                for (Map.Entry<Integer, CopySceneActionInfo> entry : merged.entrySet()) {
                    CopySceneActionInfo actionInfo = entry.getValue();
                    Map<String, String> properties = actionInfo.getActionProperties();
                    int actionNumber = actionInfo.getActionNumber();
                    // The delay is counted in units of 100. Example: 2500 gives 25, then (9 << 4)
                    // | 3 = 0x93, 25 >> 4 = 0x01 and 25 >> 12 = 0x00.
                    int delay = (int) (actionInfo.getDeviceDelay() / 100);
                    ArrayList<byte[]> actionPackets = new ArrayList<>();
                    byte[] packet = ByteBuffer.allocate(1 + 1 + 2 + 1 + 1 + 1 + 1).order(ByteOrder.LITTLE_ENDIAN)
                            .put((byte) 7)
                            .put((byte) 0xe1)
                            .putShort((short) address)
                            .put((byte) (actionNumber & 0xFF))
                            .put((byte) (((delay & 0xF) << 4) | 3))
                            .put((byte) ((delay >> 4) & 0xFF))
                            .put((byte) ((delay >> 12) & 0xFF))
                            .array();
                    ByteBuffer buffer = ByteBuffer.allocate(1 + 1 + 2 + 1 + 1 + 1 + 1)
                            .order(ByteOrder.LITTLE_ENDIAN)
                            .put((byte) 7)
                            .put((byte) 0xe2)
                            .putShort((short) address)
                            .put((byte) (actionNumber & 0xFF));
                    int affect1 = 0;
                    int affect2 = 0;
                    // Two bits per key, keys 1 to 4 in the first byte and 5 to 8 in the second,
                    // with 0 stored as 2. Example: Switch_1 = 1 and Switch_2 = 0 give 0x01 | (0x02
                    // << 2) = 0x09; Switch_5 = 1 gives 0x01 in the second byte.
                    for (int i = 1; i <= 8; i++) {
                        String property = String.format("Switch_%d", i);
                        if (!properties.containsKey(property)) {
                            continue;
                        }
                        int affect = controller.getIntProperty(properties, property, 0);
                        if (affect == 0) {
                            affect = 0x02;
                        }
                        affect = affect << (((i - 1) % 4) * 2);
                        if (i <= 4) {
                            affect1 |= affect;
                        } else {
                            affect2 |= affect;
                        }
                    }
                    // 设置联动配置标记
                    buffer.put((byte) (affect1 & 0xFF));
                    buffer.put((byte) (affect2 & 0xFF));
                    buffer.put((byte) 0x7e);
                    actionPackets.add(packet);
                    actionPackets.add(buffer.array());

                    sceneInfo.addAll(actionPackets);
                }
            }
        }
        // 绑定配置
        List<SwitchKeyRelevanceInfo> devRelevanceList = relativeInfo.getDevRelevanceList();
        // The shadow is dereferenced without a check, so it must exist by the time this runs.
        String shadow = relativeInfo.getShadow().getConfigJson();

        ArrayList<byte[]> sceneGroupInfo = new ArrayList<>(); // 按键的关联
        JSONObject jsonObject = JSON.parseObject(shadow);

        // The binding packets are built only when a relevance list exists.
        if (null != devRelevanceList) {
            int affect2 = 0;
            int affect1 = 0;
            // Same two-bit layout: SceneKeyValue_2 = 1 gives 1 << 2 = 0x04 in the first byte, and
            // SceneKeyValue_6 = 3 gives 3 << 2 = 0x0C in the second.
            for (int i = 1; i <= 8; i++) {
                String key = String.format("SceneKeyValue_%d", i);
                if (jsonObject.containsKey(key)) {
                    JSONObject b = jsonObject.getJSONObject(key);
                    int value = b.getIntValue("value");
                    if (i <= 4) {
                        affect1 |= value << ((i - 1) * 2);
                    } else {
                        affect2 |= value << ((i - 5) * 2);
                    }
                }
            }


            // PowerMemory sync，不过映射需要调换一下
            int powerMemory = 0;
            String key = "PowerMemory";
            if (jsonObject.containsKey(key)) {
                JSONObject b = jsonObject.getJSONObject(key);
                int value = b.getIntValue("value");
                // Example: value 1 becomes 2, so the byte is 0x0F | 0x20 = 0x2F. Values other than
                // 1 and 2 pass unchanged.
                powerMemory = value == 1 ? 2 : value == 2 ? 1 : value;
            }
            sceneGroupInfo.add(ByteBuffer.allocate(8)
                    .order(ByteOrder.LITTLE_ENDIAN)
                    .put((byte) 7)
                    .putShort((short) 0x3003)
                    .put((byte) (affect1 & 0xFF))
                    .put((byte) (affect2 & 0xFF))
                    .put((byte) (0x0F | ((powerMemory << 4) & 0xF0)))
                    .put((byte) (0xFF))
                    .array());

            // 关联
            for (SwitchKeyRelevanceInfo info : devRelevanceList) {
                // A scene binding needs the manual scene whose id equals the relative id in
                // SceneCache. Without it, nothing is added; with it, the packet carries its hex
                // local id and the press key.
                if (info.getType() == 3) {// 场景
                    long sceneId = info.getRelativeId();
                    // 通过开关的 RelativeId 找到创建的场景的 LocalSceneId
                    SceneCache sceneCache = SceneCache.Holder.instance;
                    String sceneKey = String.valueOf(sceneId);
                    List<ArgMeshSceneInfo> manualScenes = sceneCache.manualScenes;
                    ArgMeshSceneInfo meshSceneInfo = null;
                    if (manualScenes != null) {
                        for (ArgMeshSceneInfo candidate : manualScenes) {
                            if (TextUtils.equals(candidate.getSceneId(), sceneKey)) {
                                meshSceneInfo = candidate;
                                break;
                            }
                        }
                    }
                    if (meshSceneInfo != null) {
                        int sceneId1 = Integer.parseInt(meshSceneInfo.getLocalSceneId(), 16);
                        int keyValue = info.getPressKey();
                        sceneGroupInfo.add(ByteBuffer.allocate(1 + 1 + 2 + 1 + 1 + 1)
                                .order(ByteOrder.LITTLE_ENDIAN)
                                .put((byte) 6)
                                .put((byte) 0xFE)
                                .putShort((short) sceneId1)
                                .put((byte) 0)
                                .put((byte) keyValue)
                                .put((byte) 1)
                                .array());
                    }
                } else if (info.getType() == 1 || info.getType() == 2) {// type : 2 设备，1 组
                    long targetId = info.getRelativeId();
                    int button = info.getPressKey();

                    int code = 0;
                    // Example: button 6 without KeyValue_6 falls back to KeyValue_2.
                    key = String.format("KeyValue_%d", button);
                    if (jsonObject.containsKey(key)) {
                        code = jsonObject.getJSONObject(key).getIntValue("value");
                    } else {
                        key = String.format("KeyValue_%d", button - 4);
                        if (jsonObject.containsKey(key)) {
                            code = jsonObject.getJSONObject(key).getIntValue("value");
                        }
                    }

                    if (code <= 0) {
                        controller.logMessage("复制按键关联群组/设备信息：从物模型中找不到对应的值");
                        continue;
                    }

                    int targetAddress = 0;

                    // Device targets use the primary address and group targets the group address.
                    // A target that is not found leaves 0, and the packet is still added.
                    if (info.getType() == 2) {
                        ArgDevice device = ArgSessionManager.sharedInstance().queryDeviceByPlaceHolderId(String.valueOf(targetId));
                        if (device != null) {
                            targetAddress = device.getMeshPrimaryAddress();
                        }
                    } else {
                        Britetro_MeshGroupModel groupModel = MeshController.InstanceHolder.instance.findGroupById((int) targetId);
                        if (groupModel != null) {
                            targetAddress = groupModel.getGroupAddress();
                        }
                    }
                    controller.logMessage("复制按键关联群组/设备信息 === targetAddress = " + targetAddress + "   类型是 = " + info.getType());

                    // Model "331" maps 1 to 255, 2 to 0xFC, 3 to 0xFB and others to 255. Other
                    // models map 2 to 0xFE, 3 to 0xFD, 4 to 0xFC, 5 to 0xFB and others to 0xFF.
                    if (TextUtils.equals(controller.bleDevice.getModelId(), "331")) {
                        if (code == 1) {
                            code = 255;
                        } else if (code == 2) {
                            code = 0xFC;
                        } else if (code == 3) {
                            code = 0xFB;
                        } else {
                            code = 255;
                        }
                    } else {
                        if (code == 2) {
                            code = 0xFE;
                        } else if (code == 3) {
                            code = 0xFD;
                        } else if (code == 4) {
                            code = 0xFC;
                        } else if (code == 5) {
                            code = 0xFB;
                        } else {
                            code = 0xFF;
                        }
                    }


                    // Layout: 7, then 0x1012, then the press key, the target address, 9 and the
                    // mapped code.
                    sceneGroupInfo.add(ByteBuffer.allocate(1 + 2 + 1 + 2 + 1 + 1)
                            .order(ByteOrder.LITTLE_ENDIAN)
                            .put((byte) 7)
                            .putShort((short) 0x1012)
                            .put((byte) info.getPressKey())
                            .putShort((short) targetAddress)
                            .put((byte) 9)
                            .put((byte) code)
                            .array());
                }
            }
            // 负载类型复制
            ArgDevice device = controller.gatewayDevice;
            // 7 bytes: 6, then 0x3004, then loads. With several sub-devices the first is skipped;
            // with exactly one, that one is used. Unfilled bytes stay zero.
            if (null != device) {
                List<ArgSubDevice> subDevices = device.getSubDeviceList();
                ByteBuffer buffer = ByteBuffer.allocate(7).order(ByteOrder.LITTLE_ENDIAN)
                        .put((byte) 6).putShort((short) 0x3004);
                if (subDevices != null) {
                    if (subDevices.size() > 1) {
                        for (int i = 1; i < subDevices.size(); i++) {
                            buffer.put((byte) subDevices.get(i).getDeviceLoad());
                        }
                    } else if (subDevices.size() == 1) {
                        buffer.put((byte) subDevices.get(0).getDeviceLoad());
                    }
                }
                byte[] loads = buffer.array();
                controller.logMessage("复制负载类型 ======= " + MeshParserUtils.bytesToHex(loads));
                sceneGroupInfo.add(loads);
            }
        }
        // Group packets go first, then scene packets, then the binding packets.
        messages.addAll(groupInfo);
        messages.addAll(sceneInfo);
        messages.addAll(sceneGroupInfo);

        GattMessage message = new GattCopyDeviceLinkDataMessage(messages);
        message.resetRetry(2);
        controller.sendMessage(message);

    }

    /**
     * Final step: asks the server to copy the source's functions to this device. On success, stage
     * 7 is reported; on failure, the server's code and message go to reportError.
     */
    public void copyRelativeInfo(BleDeviceModel device) {
        step = 7;
        notifyStep(step);
        String houseId = HouseManager.getInstance().currentHouseId;

        SimpleResultCallback<Boolean> callback = new SimpleResultCallback<Boolean>() {
            @Override
            public void onFailure(int errorCode, String errorMessage) {
                reportError(errorCode, errorMessage);
            }

            @Override
            public void onSuccess(Boolean data) {

                onRemoteApiSuccess();

            }
        };

        requestCopyDevice(houseId, relativeFunctionInfo.getProductKey(), relativeFunctionInfo.getDeviceId(),
                device.getProductKey(), device.getMeshUUID(), callback);
    }

    /**
     * Unregisters the data callback, stops provisioning, resets the counters and cache, then
     * unregisters the status callback added by startCopy.
     */
    public void release() {
        BleMeshController.getInstance().unregisterGattDataCallback(gattDataCallback);

        // cancel request
        cancelMeshRequest();

        reset();
        cache.clear();
        if (statusCallback != null) {
            BleMeshController.getInstance().unregisterStatusCallback(statusCallback);
        }
    }
}
