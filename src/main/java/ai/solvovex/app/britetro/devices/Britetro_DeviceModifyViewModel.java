/*
 * View model shared by the modify and name screens. It reports each update through
 * deviceUpdateLiveData, usually posting loading first and then success or failure. It offers three
 * paths. changeRoom hands the move to a lazily created RoomGroupController. subscribeRoomData runs
 * a DeviceRenameSource as an Rx stream on a single background thread. updateDeviceNameAndRoom
 * calls bindPad on the login repository for the current house. onCleared detaches this model from
 * the room controller so late callbacks no longer reach it.
 */
package ai.solvovex.app.britetro.devices;

import ai.solvovex.app.britetro.account.data.Britetro_LoginRepository;
import ai.solvovex.app.britetro.data.model.Britetro_SimpleRoomModel;
import ai.solvovex.app.britetro.events.DeviceUpdateEvent;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeRoomModel;
import ai.solvovex.app.britetro.main.ui.intelligent.data.Britetro_IntelligentDataSource;
import ai.solvovex.app.britetro.main.ui.intelligent.data.Britetro_IntelligentRepository;
import ai.solvovex.app.britetro.mvvm.RxBaseViewModel;

import android.app.Application;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.mesh.group.MeshController;
import app.device.mesh.setup.RoomGroupController;
import app.britetro.listeners.DeviceRenameSource;
import app.device.api.DeviceRepository2;
import app.device.api.HouseManager;
import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;
import ai.solvovex.app.britetro.room.callback.HeaderItem;

import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.utils.LogUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import io.reactivex.internal.operators.observable.ObservableCreate;

import java.util.List;
import java.util.concurrent.TimeoutException;

public class Britetro_DeviceModifyViewModel extends RxBaseViewModel {

    public MutableLiveData<Integer> errorCodeLiveData;
    public MutableLiveData<Boolean> enabledLiveData;
    public MutableLiveData<Result2<DeviceUpdateEvent>> deviceUpdateLiveData;
    public MutableLiveData<Result2<List<Britetro_HomeRoomModel>>> roomListLiveData;
    public MutableLiveData<List<String>> roomNamesLiveData;
    public MutableLiveData<Result2<List<HeaderItem<Britetro_SimpleRoomModel>>>> simpleRoomsLiveData;
    public MutableLiveData<Pair<Boolean, String>> roomChangeResultLiveData;
    public MutableLiveData<Pair<String, String>> deviceRoomPairLiveData;
    public MutableLiveData<ArgDevice> deviceLiveData;
    public HouseManager sessionInfo;
    public DeviceRepository2 deviceManager;
    public RoomGroupController roomChangeManager;
    public Britetro_LoginRepository loginRepository;
    public boolean autoUpdate = true;

    public Britetro_DeviceModifyViewModel(@NonNull Application application) {
        super(application);
        errorCodeLiveData = new MutableLiveData<>();
        enabledLiveData = new MutableLiveData<>();
        deviceUpdateLiveData = new MutableLiveData<>();
        roomListLiveData = new MutableLiveData<>();
        roomNamesLiveData = new MutableLiveData<>();
        simpleRoomsLiveData = new MutableLiveData<>();
        roomChangeResultLiveData = new MutableLiveData<>();
        deviceRoomPairLiveData = new MutableLiveData<>();
        deviceLiveData = new MutableLiveData<>();
        sessionInfo = HouseManager.getInstance();
        deviceManager = DeviceRepository2.getInstance();
        loginRepository = Britetro_LoginRepository.getInstance();
        // The enabled flag starts as false.
        enabledLiveData.postValue(false);
        Britetro_IntelligentRepository.getInstance(new Britetro_IntelligentDataSource());
    }

    /**
     * Posts loading only when showLoading is set. A finished move posts a room update carrying
     * just the room id. A timeout while loading is shown posts the device id and target room to
     * deviceRoomPairLiveData. Any other error, or a timeout without loading, posts a false result
     * for that room to roomChangeResultLiveData.
     */
    public void changeRoom(ArgDevice deviceInfo, String roomId, boolean showLoading) {
        if (showLoading)
            deviceUpdateLiveData.postValue(Result2.loading());
        changeRoomAsync(deviceInfo, roomId, new RoomGroupController.GroupCallbackAdapter() {
            @Override
            public void onModifyDone(ArgDevice deviceInfo, String roomId) {
                postRoomUpdate(roomId);
            }

            @Override
            public void onError(Throwable throwable) {
                LogUtil.i( "changeToRoom throwable", throwable);
                if (throwable instanceof TimeoutException && showLoading) {
                    deviceRoomPairLiveData.postValue(Pair.create(deviceInfo.getDeviceId(), roomId));
                } else {
                    LogUtil.i( "changeToRoom throwable", throwable);
                    roomChangeResultLiveData.postValue(Pair.create(false, roomId));
                }
            }
        });
    }

    /**
     * One controller is reused across calls, and its listener is replaced each time, so only the
     * latest call's callbacks are delivered. roomListLiveData must already hold a result with
     * non-null data, or this throws a NullPointerException. The target room and the device's
     * current room are both passed.
     */
    public void changeRoomAsync(ArgDevice deviceInfo, String roomId, RoomGroupController.GroupListener listener) {
        if (roomChangeManager == null)
            roomChangeManager = new RoomGroupController();
        roomChangeManager.listener = listener;
        roomChangeManager.setupDevice(deviceInfo, roomId, deviceInfo.getRoomId(), roomListLiveData.getValue().data);
    }


    /**
     * Loading is posted before subscribing. Each value the source emits is posted as it arrives,
     * on the main thread. Errors go to RxJava's missing-error handler rather than becoming a
     * failure result. The subscription is kept in disposables with the model's other
     * subscriptions.
     */
    public void subscribeRoomData(String deviceId, String deviceName) {
        deviceUpdateLiveData.postValue(Result2.loading());
        DeviceRenameSource deviceRenameSource = new DeviceRenameSource(this, deviceId, deviceName);
        Disposable disposable = new ObservableCreate<Result2<DeviceUpdateEvent>>(deviceRenameSource)
                .subscribeOn(io.reactivex.schedulers.Schedulers.single())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(deviceUpdateLiveData::postValue, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        disposables.add(disposable);
    }


    /**
     * The house id is read when the call starts, so a later house switch does not change this
     * request.
     */
    public void updateDeviceNameAndRoom(String deviceId, String roomId, String roomName, String deviceName) {
        deviceUpdateLiveData.postValue(Result2.loading());
        String houseId = sessionInfo.currentHouseId;
        loginRepository.bindPad(deviceId, houseId, roomId, deviceName, new SimpleResultCallback<Object>() {
            @Override
            public void onFailure(int code, String message) {
                deviceUpdateLiveData.postValue(Result2.failure(code, message));
            }

            @Override
            public void onSuccess(Object data) {
                DeviceUpdateEvent updateEvent;
                // The event type follows which inputs are empty. An empty roomName gives a
                // name-only update, for example deviceName "Lamp" gives updateDeviceName("Lamp").
                // Otherwise an empty deviceName gives a room-only update, and otherwise both
                // change. When both are empty, the result is a name-only update with an empty
                // name.
                if (TextUtils.isEmpty(roomName)) {
                    updateEvent = DeviceUpdateEvent.updateDeviceName(deviceName);
                } else if (TextUtils.isEmpty(deviceName)) {
                    updateEvent = DeviceUpdateEvent.updateRoom(roomId, roomName);
                } else {
                    updateEvent = DeviceUpdateEvent.updateRoomAndDeviceName(deviceName, roomId, roomName);
                }
                deviceUpdateLiveData.postValue(Result2.success(updateEvent));
            }
        });
    }

    @Override
    public void onCleared() {
        super.onCleared();
        MeshController.InstanceHolder.instance.callbacks.remove(null);
        // The listener is cleared before unregistering, so no callback that arrives during
        // teardown is routed back into this model.
        if (roomChangeManager != null)
            roomChangeManager.listener = null;
        if (roomChangeManager != null) {
            roomChangeManager.unregisterGroupListener();
        }
    }

    /**
     * The room name is left empty, so observers get only the room id from this path.
     */
    public void postRoomUpdate(String roomId) {
        deviceUpdateLiveData.postValue(Result2.success(DeviceUpdateEvent.updateRoom(roomId, "")));
    }
}
