/*
 * Holds the state the room settings screen shares: LiveData for the device list, for add and
 * remove outcomes and for room info, plus the house's room list and one reusable
 * RoomGroupController that performs device moves. addDevice points that controller's listener at
 * each new caller. getGroupAddress looks up mesh group addresses in the cached rooms.
 * buildTimedRequest wraps a group change in an 8-second timeout. onCleared detaches the listeners
 * when the view model is discarded.
 */
package ai.solvovex.app.britetro.room;

import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeRoomModel;
import ai.solvovex.app.britetro.mvvm.RxBaseViewModel;

import android.app.Application;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.mvvm.result.Result2;
import app.device.mesh.setup.RoomGroupController;
import app.device.api.DeviceRepository2;
import app.device.api.HouseManager;
import app.mesh.group.MeshController;
import app.mesh.group2.GroupStatusCallback;
import ai.solvovex.app.britetro.room.callback.RoomGroupTimeoutFunction;
import ai.solvovex.app.britetro.room.callback.RoomSettingsChangeRoomSubscribe;
import ai.solvovex.app.britetro.room.callback.RoomSettingsChangedConsumer;

import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;

import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableCreate;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class Britetro_RoomSettingsViewModal extends RxBaseViewModel {
    public MutableLiveData<Result2<List<Britetro_HomeDeviceModel>>> devicesResult = new MutableLiveData<>();
    public MutableLiveData<Result2<Britetro_ActionResultModel>> addResult = new MutableLiveData<>();
    public MutableLiveData<Result2<Britetro_ActionResultModel>> removeResult = new MutableLiveData<>();
    public MutableLiveData<Pair<String, String>> roomInfo;
    /**
     * When null or empty, getGroupAddress returns 0, and addDevice passes the same value on to
     * setupDevice.
     */
    public List<Britetro_HomeRoomModel> rooms;
    public HouseManager familyManager;
    public DeviceRepository2 deviceManager;
    public boolean isProcessing;
    /** False while a device that needs group setup has not left its old room groups. */
    public boolean groupReady;
    /**
     * Removed from MeshController's callbacks in onCleared.
     */
    public GroupStatusCallback deviceStateListener;
    public RoomGroupController addDeviceTask;

    public Britetro_RoomSettingsViewModal(@NonNull Application application) {
        super(application);
        new MutableLiveData<>();
        roomInfo = new MutableLiveData<>();
        familyManager = HouseManager.getInstance();
        deviceManager = DeviceRepository2.getInstance();
    }

    /**
     * The controller is created on first use and kept for later moves. Each call replaces its
     * listener, so a move that is still running reports to the newest callback from then on. The
     * device's current room id is read before the move and passed as the old room.
     */
    public void addDevice(ArgDevice device, String toRoomId, RoomGroupController.GroupListener callback) {
        if (addDeviceTask == null) {
            addDeviceTask = new RoomGroupController();
        }
        addDeviceTask.listener = callback;

        String oldRoomId = device.getRoomId();
        addDeviceTask.setupDevice(device, toRoomId, oldRoomId, rooms);
    }

    /**
     * Picks a group of the room whose id matches roomId: "1" the on group, "0" the off group, "2"
     * the room group, "3" the category group. For example, roomId "r1" with groupType "0" returns
     * r1's off-group address. It returns 0 when rooms is empty, roomId is empty, no room matches,
     * the type is any other value, or the chosen group info is null. If several rooms share the
     * id, the first one with that group set wins.
     */
    public final int getGroupAddress(String roomId, String groupType) {
        List<Britetro_HomeRoomModel> rooms = this.rooms;
        if (rooms == null || rooms.isEmpty()) {
            return 0;
        }
        for (Britetro_HomeRoomModel room : rooms) {
            if (!TextUtils.isEmpty(roomId) && roomId.equals(room.getRoomID())) {
                ArgRoomInfo.GroupInfo onGroupInfo = room.getOnGroupInfo();
                ArgRoomInfo.GroupInfo offGroupInfo = room.getOffGroupInfo();
                ArgRoomInfo.GroupInfo defaultGroupInfo = room.getRoomGroupInfo();
                ArgRoomInfo.GroupInfo customGroupInfo = room.getCategoryGroupInfo();
                if (onGroupInfo != null && "1".equals(groupType)) {
                    return onGroupInfo.getGroupAddress();
                } else if (offGroupInfo != null && "0".equals(groupType)) {
                    return offGroupInfo.getGroupAddress();
                } else if (defaultGroupInfo != null && "2".equals(groupType)) {
                    return defaultGroupInfo.getGroupAddress();
                } else if (customGroupInfo != null && "3".equals(groupType)) {
                    return customGroupInfo.getGroupAddress();
                }
            }
        }
        return 0;
    }

    /**
     * postValue lets this run from a background callback. The HouseManager cache is cleared after
     * the success is posted.
     */
    public void onSuccess() {
        removeResult.postValue(Result2.success(Britetro_ActionResultModel.ofSuccessful()));
        HouseManager.getInstance().clearCache();
    }

    /**
     * Each item the source emits passes through RoomSettingsChangedConsumer. If 8 seconds pass
     * with no item, before the first one or between items, timeout raises an error. That error,
     * like any error from the source, is handed to RoomGroupTimeoutFunction with meshAddress so it
     * can supply a fallback stream.
     */
    public final Observable<Object> buildTimedRequest(final int meshAddress, final int addr) {
        final long timeout = 8L;
        return new ObservableCreate<>(
                        new RoomSettingsChangeRoomSubscribe(this, meshAddress, addr))
                .timeout(timeout, TimeUnit.SECONDS)
                .doOnNext(new RoomSettingsChangedConsumer(this))
                .onErrorResumeNext(new RoomGroupTimeoutFunction(meshAddress));
    }

    /**
     * Removing the mesh callback and clearing the controller's listener stops either one from
     * calling back into the closed screen. The controller is also told to unregister its group
     * listener.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        MeshController.InstanceHolder.instance.callbacks.remove(deviceStateListener);
        if (addDeviceTask != null) {
            addDeviceTask.listener = null;
        }
        if (addDeviceTask != null) {
            addDeviceTask.unregisterGroupListener();
        }
    }
}
