/*
 * Holds the LiveData state of a device detail screen and runs its network, database and mesh
 * operations. Each operation posts loading to its own LiveData, then success or failure from a
 * callback, and the screen observes these fields. Deleting reads the current `device` value, so
 * that value must be set first. Devices whose node type is "BLE" are removed from the local
 * database only; others are deleted through the device repository, and then a per-type local
 * cleanup runs (mesh commands, Yaokan remote records, event bus notices). The firmware lookups
 * scan whatever versionsResult currently holds, and onCleared disposes the held subscription and
 * detaches the mesh callback.
 */
package ai.solvovex.app.britetro.devices;

import app.home.helper.ByteUtils;

import ai.solvovex.android.mesh.callback.SimpleMeshCallBack;
import ai.solvovex.app.britetro.account.data.Britetro_LoginRepository;
import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;
import ai.solvovex.app.britetro.db.AppDatabase;
import ai.solvovex.app.britetro.events.DeviceUpdateEvent;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeRoomModel;
import ai.solvovex.app.britetro.mvvm.RxBaseViewModel;
import ai.solvovex.app.britetro.react.ReactNativeManager;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;

import app.britetro.listeners.DeviceConsumer;
import app.britetro.listeners.DeviceDetailCreateObservable;
import app.britetro.listeners.DeviceFindOnSubscribe;
import app.britetro.listeners.ExportInfoCallback;
import app.britetro.listeners.IgnoreErrorConsumer;
import app.device.api.ActionResultCallback;
import app.device.api.ApiCallbacks;
import app.device.api.CallbackObserver;
import app.device.api.DeviceRepository;
import app.device.api.DeviceRepository2;
import app.device.api.HouseApiSession;
import app.device.api.HouseManager;
import app.device.api.UpgradeStatusCallback;
import app.device.holder.DeviceState;
import app.mesh.group.MeshController;
import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;
import app.text.TextHelper;

import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.device.ArgDeviceRegistration;
import com.dorrovo.argracesdk.device.ArgDeviceWarnProperty;
import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.device.entity.DeviceRelativeFunctionInfo;
import com.dorrovo.argracesdk.device.entity.upgrade.ArgDeviceUpgradeStatus;
import com.dorrovo.argracesdk.device.entity.upgrade.ArgDeviceVersion;
import com.dorrovo.argracesdk.network.ArgHTTPClient;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorlavex.yaokansdk.manager.Yaokan;
import com.dorlavex.yaokansdk.model.RemoteCtrl;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Inherits the `disposables` container that loadHomeRooms adds to; onCleared calls super before
 * releasing the separately held `disposable` field and the mesh callback.
 */
public class Britetro_DeviceDetailViewModel extends RxBaseViewModel {
    // 当前详情页展示的设备
    public MutableLiveData<ArgDevice> device = new MutableLiveData<>();
    /**
     * Only markIdle writes this field in this class, and it posts loading.
     */
    public MutableLiveData<Result2<Object>> loadState = new MutableLiveData<>();
    /**
     * Receives deleteDevice2's outcome: loading first, then a -1 failure when no device is set, a
     * database-based result for BLE nodes, or the server result for the others.
     */
    public MutableLiveData<Result2<Object>> deleteResult = new MutableLiveData<>();
    public MutableLiveData<Result2<List<Britetro_HomeRoomModel>>> roomsResult = new MutableLiveData<>();

    /**
     * Read by findBleFirmware and findWifiFirmware through getValue; nothing in this class posts
     * to it.
     */
    public MutableLiveData<Result2<List<ArgDeviceVersion>>> versionsResult = new MutableLiveData<>();
    /**
     * Written only by checkUpgradeProgress: loading, then the status or a failure code and
     * message.
     */
    public MutableLiveData<Result2<ArgDeviceUpgradeStatus>> upgradeStatus = new MutableLiveData<>();
    public MutableLiveData<ArgDeviceVersion> selectedVersion = new MutableLiveData<>();

    /**
     * Its currentHouseId is the house sent by fetchRelatedFunction; deleteDevice2 reads
     * currentHouseId through HouseManager.getInstance() instead of this field.
     */
    public HouseManager houseInfo = HouseManager.initInstance(new HouseApiSession());

    public MutableLiveData<Result2<Object>> resetResult = new MutableLiveData<>();

    /**
     * The success value pairs the caller's type argument with the returned info, so an observer
     * can tell which request answered; for example, type 2 yields Pair(2, info).
     */
    public MutableLiveData<Result2<Pair<Integer, DeviceRelativeFunctionInfo>>> relatedFunctionResult = new MutableLiveData<>();

    public MutableLiveData<String> tipMessage = new MutableLiveData<>();
    public MutableLiveData<Boolean> busyFlag = new MutableLiveData<>();
    public MutableLiveData<Boolean> loadingFlag = new MutableLiveData<>();
    /** Whether the device is a remote control with its key set; handed to the modify screen. */
    public MutableLiveData<Boolean> remoteControlKeySet = new MutableLiveData<>();

    public int retryCount = 0;
    public int pendingRequests = 0;
    /**
     * onCleared disposes it only when it is non-null and not yet disposed.
     */
    public Disposable disposable;
    public HouseManager userInfo = HouseManager.getInstance();
    /**
     * Supplies `requester`, the DeviceRepository that every request here goes through, and the
     * device list that deleteDevice2 searches for a gateway parent.
     */
    public DeviceRepository2 serviceRepo = DeviceRepository2.getInstance();
    public Britetro_LoginRepository loginRepository = Britetro_LoginRepository.getInstance();

    /**
     * Used here only to upload the exported Yaokan device and remote data after a Yaokan
     * sub-device is deleted.
     */
    public ArgDeviceRegistration deviceRegistration = new ArgDeviceRegistration();
    public MutableLiveData<Result2<Object>> operationResult = new MutableLiveData<>();
    public ReactNativeManager reactNativeManager;
    /**
     * When set, it is removed from MeshController's shared callbacks list in onCleared.
     */
    public SimpleMeshCallBack meshCallback;

    // 设备告警属性列表
    public MutableLiveData<Result2<List<ArgDeviceWarnProperty>>> warnProperties = new MutableLiveData<>();

    public Britetro_DeviceDetailViewModel(@NonNull Application application) {
        super(application);
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        reactNativeManager = ReactNativeManager.create(application);
    }

    // 检查设备固件升级的进度
    public void checkUpgradeProgress(String deviceId, String token) {
        // Loading is posted before the request starts, so the screen shows progress until a
        // callback replaces it.
        upgradeStatus.postValue(Result2.loading());
        SimpleResultCallback callback = new SimpleResultCallback() {
            @Override
            public void onSuccess(Object data) {
                // The callback delivers an untyped Object that is cast here; any other type would
                // throw ClassCastException on the callback's thread.
                upgradeStatus.postValue(Result2.success((ArgDeviceUpgradeStatus) data));
            }

            @Override
            public void onFailure(int code, String msg) {
                upgradeStatus.postValue(Result2.failure(code, msg));
            }
        };
        DeviceRepository repository = serviceRepo.requester;
        // A device handle is built from the id and queried with the token; UpgradeStatusCallback
        // wraps the result callback together with the repository and a false flag.
        repository.createDeviceWithId(deviceId).checkDeviceUpgradeProgress(token,
                new UpgradeStatusCallback(repository, false, callback));
    }

    /**
     * 查找蓝牙固件版本
     *
     * @return firmware
     */
    public ArgDeviceVersion findBleFirmware() {
        // Returns null until versionsResult has a value; otherwise returns the first version in
        // list order that is flagged as BLE firmware, or null if none is.
        if (versionsResult.getValue() != null) {
            for (ArgDeviceVersion version : versionsResult.getValue().data) {
                if (version.isBleFirmware()) {
                    return version;
                }
            }
        }
        return null;
    }

    // 查找wifi固件版本
    public ArgDeviceVersion findWifiFirmware() {
        // Same scan as findBleFirmware, but it matches the first version flagged as Wi-Fi
        // firmware.
        if (versionsResult.getValue() != null) {
            for (ArgDeviceVersion version : versionsResult.getValue().data) {
                if (version.isWifiFirmware()) {
                    return version;
                }
            }
        }
        return null;
    }


    public void loadHomeRooms(final String houseId) {
        // DeviceFindOnSubscribe emits for the given house; concatMap maps each emission in order
        // through DeviceDetailCreateObservable; DeviceConsumer receives the results;
        // IgnoreErrorConsumer takes errors; completion and subscription get no-op handlers.
        Disposable subscription = new ObservableCreate<>(new DeviceFindOnSubscribe(this, houseId))
                .concatMap(new DeviceDetailCreateObservable(this))
                .subscribe(new DeviceConsumer(this),
                        IgnoreErrorConsumer.INSTANCE,
                        Functions.EMPTY_ACTION, Functions.emptyConsumer());
        // Kept in the inherited disposables container, not in the `disposable` field that
        // onCleared checks.
        disposables.add(subscription);
    }


    // 获取设备的关联功能信息
    public void fetchRelatedFunction(final String deviceId, final String productKey, final int type) {
        // The house id is read once, at call time, so a later house switch does not change an
        // in-flight request.
        String houseId = houseInfo.currentHouseId;
        relatedFunctionResult.postValue(Result2.loading());
        SimpleResultCallback callback = new SimpleResultCallback() {
            @Override
            public void onSuccess(Object data) {
                // The type is captured from the method argument by the anonymous callback and
                // attached to the success result.
                relatedFunctionResult.postValue(Result2.success(Pair.create(type, (DeviceRelativeFunctionInfo) data)));
            }

            @Override
            public void onFailure(int code, String message) {
                relatedFunctionResult.postValue(Result2.failure(code, message));
            }
        };
        DeviceRepository repository = serviceRepo.requester;
        ApiCallbacks.ListenerCallback listener = new ApiCallbacks.ListenerCallback<>(callback);
        // The request map carries three keys: TextHelper builds houseId and productKey, and
        // deviceId is added on the next line.
        HashMap map = TextHelper.newTwoEntryMap("houseId", houseId, "productKey", productKey);
        map.put("deviceId", deviceId);
        // Posts to the device-relate-info endpoint on the computation scheduler; CallbackObserver
        // passes the response through the repository to the listener, and so to
        // relatedFunctionResult.
        ArgHTTPClient.userServiceClient().sServerInstance
                .fetchDeviceRelativeFunctionInfo("/api/device/get-device-relate-info", map).subscribeOn(Schedulers.computation())
                .subscribe(new CallbackObserver(repository, listener));
    }

    public void deleteDevice2() {
        // The value is read once and captured by the callback below, so a later change to `device`
        // does not affect this delete.
        final ArgDevice devModel = device.getValue();
        if (devModel == null) {
            deleteResult.postValue(Result2.failure(-1, "device is null"));
            return;
        }
        deleteResult.postValue(Result2.loading());

        // 蓝牙设备只保存在本地数据库中
        if (TextUtils.equals(devModel.getNodeType(), "BLE")) {
            try {
                // The row is matched on device id, the signed-in user's name and the current house
                // id, so all three must match for the delete to take effect.
                String uid = ArgSessionManager.sharedInstance().getAuthorization().getUserName();
                int result = AppDatabase.getInstance(getApplication()).deviceDao()
                        .deleteDevice(devModel.getDeviceId(), uid, HouseManager.getInstance().currentHouseId);
                // deleteDevice returns the number of rows removed; 0 means no row matched and is
                // reported as DATA_ERROR.
                if (result > 0) {
                    deleteResult.postValue(Result2.success(Britetro_ActionResultModel.ofSuccessful()));
                } else {
                    ArgHTTPError.ErrorType errorType = ArgHTTPError.ErrorType.DATA_ERROR;
                    deleteResult.postValue(Result2.failure(errorType.getErrorCode(),
                            errorType.getErrorMsg()));
                }
            } catch (Exception e) {
                // Any exception from the session lookup or the database is posted as an error
                // result instead of propagating.
                deleteResult.postValue(Result2.error(e));
            }
            // Returning here keeps BLE-node devices away from the server delete below.
            return;
        }
        String deviceId = devModel.getDeviceId();
        SimpleResultCallback callback = new SimpleResultCallback() {
            @Override
            public void onSuccess(Object data) {
                Britetro_ActionResultModel result = (Britetro_ActionResultModel) data;
                // The branches are tried in order and at most one runs; whichever runs, or if none
                // does, the server result is posted as success at the end.
                if (devModel.isACGatewaySubDevice()) {
                    ArgDevice argDevice = null;
                    // The parent gateway is the cached device whose placeholder id equals this
                    // record id as a string; for example, record id 17 matches placeholder "17".
                    // With no match, nothing is sent and no remove event is posted.
                    int recordId = devModel.getParentDeviceRecordId();
                    List<ArgDevice> models = serviceRepo.getDevices2();
                    if (models != null) {
                        for (ArgDevice model : models) {
                            if (TextUtils.equals(model.getPlaceHolderId(), String.valueOf(recordId))) {
                                argDevice = model;
                                break;
                            }
                        }
                    }
                    if (argDevice != null) {
                        int address = argDevice.getMeshPrimaryAddress();
                        MeshController meshController = MeshController.InstanceHolder.instance;
                        // The last send argument is true when MeshController reports no proxy
                        // login.
                        boolean notProxyLogin = !meshController.isProxyLogin2();
                        // The sub-device's mesh address is packed big-endian into two bytes, so
                        // address 0x0105 gives {0x01, 0x05}; their hex string is sent to the
                        // gateway's address with code 4170.
                        byte[] srcData = {(byte) (devModel.getMeshPrimaryAddress() >> 8 & 0xFF),
                                (byte) (devModel.getMeshPrimaryAddress() & 0xFF)};
                        String data1 = ByteUtils.bytesToHex(srcData);
                        meshController.send(address, 4170, data1, notProxyLogin);
                        EventBus.getDefault().post(DeviceUpdateEvent.deviceRemove(devModel.getDeviceId()));
                    }
                } else if (devModel.isMeshDevice() && !devModel.isNotepaper()) {
                    int address = devModel.getMeshPrimaryAddress();
                    MeshController meshController = MeshController.InstanceHolder.instance;
                    // Sends code 32769 with an empty payload directly to the device's own mesh
                    // address.
                    meshController.send(address, 32769, "", !meshController.isProxyLogin2());
                    EventBus.getDefault().post(DeviceUpdateEvent.deviceRemove(devModel.getDeviceId()));
                } else if (TextUtils.equals(devModel.getModel(), "AIS_P5")) {
                    // Model AIS_P5 posts a DeviceState with selected set to true instead of a
                    // remove event.
                    DeviceState deviceState = new DeviceState();
                    deviceState.selected = true;
                    EventBus.getDefault().post(deviceState);
                } else if (devModel.isYaokan()) {
                    Yaokan.instance().apReset(devModel.getMac(), devModel.getDeviceId());
                    EventBus.getDefault().post(DeviceUpdateEvent.deviceRemove(devModel.getDeviceId()));

                } else if (devModel.isYaokanSubDevice()) {
                    // The sub-device id is split on "_": the part before the first underscore is
                    // the parent id and the next part is the rid. For example, "abc_12" gives
                    // parent "abc" and rid "12", and any further parts are ignored.
                    String parentId = devModel.getDeviceId().split("_")[0];
                    String rid = devModel.getDeviceId().split("_")[1];
                    List<RemoteCtrl> ctrlList = Yaokan.instance().getRcList();
                    if (ctrlList != null) {
                        // Every local remote of this parent with this rid is removed before the
                        // device-level remote is deleted.
                        for (RemoteCtrl rc : ctrlList) {
                            // Both comparisons ignore case.
                            if (rc.getRid().equalsIgnoreCase(rid) && parentId.equalsIgnoreCase(rc.getDevice_id())) {
                                Yaokan.instance().deleteRcByUUID(rc.getUuid());
                            }
                        }
                    }
                    Yaokan.instance().deleteDeviceRc(parentId, rid);
                    // 清理没有 mac 或重复的遥控器
                    List<RemoteCtrl> newCtrlList = Yaokan.instance().getRcList();
                    // Remotes with an empty mac are deleted and skipped. validCtrlList keeps the
                    // first remote seen for each (mac, rid) pair, and later duplicates are deleted
                    // by uuid; for example, two remotes with mac M and rid 5 keep the first and
                    // delete the second.
                    List<RemoteCtrl> validCtrlList = new ArrayList<>();
                    if (newCtrlList != null) {
                        for (RemoteCtrl remoteCtrl : newCtrlList) {
                            boolean isValid = false;
                            if (TextUtils.isEmpty(remoteCtrl.getMac())) {
                                Yaokan.instance().deleteRcByUUID(remoteCtrl.getUuid());
                                continue;
                            }
                            for (RemoteCtrl ctrl : validCtrlList) {
                                if (TextUtils.equals(ctrl.getMac(), remoteCtrl.getMac()) &&
                                        TextUtils.equals(ctrl.getRid(), remoteCtrl.getRid())) {
                                    isValid = true;
                                    break;
                                }
                            }
                            if (!isValid) {
                                validCtrlList.add(remoteCtrl);
                            } else {
                                Yaokan.instance().deleteRcByUUID(remoteCtrl.getUuid());
                            }
                        }
                    }
                    // The export runs after the cleanup, so the uploaded data reflects the pruned
                    // local records. ExportInfoCallback handles the upload result, while the
                    // remove event and success are posted without waiting for it.
                    String devicesJson = Yaokan.instance().exportDeviceListStringFromDB();
                    String irJson = Yaokan.instance().exportRcString();
                    String houseId = HouseManager.getInstance().currentHouseId;
                    deviceRegistration.exportYKInfoToCloud(houseId, devicesJson, irJson,
                            new ApiCallbacks.ListenerCallback<>(new ExportInfoCallback(Britetro_DeviceDetailViewModel.this)));
                    EventBus.getDefault().post(DeviceUpdateEvent.deviceRemove(devModel.getDeviceId()));

                }
                deleteResult.postValue(Result2.success(result));
            }

            @Override
            public void onFailure(int code, String msg) {
                deleteResult.postValue(Result2.failure(code, msg));
            }
        };
        DeviceRepository repository = serviceRepo.requester;
        // ActionResultCallback wraps the callback with serviceRepo; onSuccess then receives a
        // Britetro_ActionResultModel.
        ActionResultCallback resultCallback = new ActionResultCallback(serviceRepo, callback);
        repository.createDeviceWithId(deviceId).deleteDevice(new ApiCallbacks.ListenerCallback<>(resultCallback));
    }

    public void markIdle() {
        loadState.postValue(Result2.loading());
    }

    @Override
    public void onCleared() {
        super.onCleared();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (meshCallback != null) {
            // Detaches the callback from the shared controller's list so the controller stops
            // holding it after this view model is cleared.
            MeshController.InstanceHolder.instance.callbacks.remove(meshCallback);
        }
    }
}
