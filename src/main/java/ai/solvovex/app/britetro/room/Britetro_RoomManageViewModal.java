/*
 * Holds the LiveData that the room screens observe and starts the repository calls that fill them.
 * deleteRoom2 and loadRooms each post a loading result first, then deliver success or failure into
 * deleteResult or roomItems through chains of callbacks. loadRooms also turns the loaded floors
 * into one flat list of floor items, rooms and trailing entries, shaped by the floor count and the
 * showHeader flag. onCleared disposes whatever is still live in disposables.
 */
package ai.solvovex.app.britetro.room;

import app.device.api.CachedRepository;

import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;
import ai.solvovex.app.britetro.data.model.Britetro_FloorModel;
import ai.solvovex.app.britetro.data.model.Britetro_SimpleRoomModel;
import ai.solvovex.app.akeetabone.mvvm.BoneViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.device.api.ApiCallbacks;
import app.device.api.HouseManager;
import app.home.helper.RoomListBuilder;
import ai.solvovex.app.britetro.room.callback.HeaderItem;
import ai.solvovex.app.britetro.room.callback.RoomManageConsumer;
import ai.solvovex.app.britetro.room.callback.RoomSubscriber;
import app.mvvm.result.LiveDataResultCallback;
import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

import com.alibaba.fastjson.JSON;
import com.dorrovo.argracesdk.family.ArgRoomManager;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class Britetro_RoomManageViewModal extends BoneViewModel {
    /**
     * Disposed in onCleared; entries that are already disposed are skipped.
     */
    public ArrayList<Disposable> disposables = new ArrayList<>();
    /**
     * Set from HouseManager.getInstance() in the constructor; the activity also calls it directly
     * for loading and sorting.
     */
    public HouseManager repository;

    /**
     * roomList, deleteResult and saveResult are observed by the manage activity, and each receives
     * loading before the real result.
     */
    public MutableLiveData<Result2<List<Britetro_SimpleRoomModel>>> roomList = new MutableLiveData<>();
    public MutableLiveData<Result2<Britetro_ActionResultModel>> deleteResult = new MutableLiveData<>();
    public MutableLiveData<Result2<Britetro_ActionResultModel>> saveResult = new MutableLiveData<>();

    public MutableLiveData<Result2<List<HeaderItem<Britetro_SimpleRoomModel>>>> roomItems = new MutableLiveData<>();
    public MutableLiveData<Result2<List<Britetro_FloorModel>>> floors = new MutableLiveData<>();
    public MutableLiveData<Result2<Object>> operation = new MutableLiveData<>();


    public Britetro_RoomManageViewModal(@NonNull Application application) {
        super(application);
        repository = HouseManager.getInstance();
    }

    /**
     * 删除房间
     *
     * @param roomID 房间ID
     */
    public void deleteRoom2(String roomID) {
        deleteResult.postValue(Result2.loading());
        // The result travels from ArgRoomManager to a ListenerCallback, then to
        // ActionResultCallback, then to a LiveDataResultCallback. That last callback posts into
        // deleteResult and also hands the outcome to RoomManageConsumer.
        LiveDataResultCallback callback = new LiveDataResultCallback<>(deleteResult, new RoomManageConsumer(this));
        CachedRepository.ActionResultCallback forwarder = new CachedRepository.ActionResultCallback(callback);
        ArgRoomManager.initialize().deleteRoom(roomID, new ApiCallbacks.ListenerCallback<>(forwarder));
    }

    /**
     * 加载房间列表
     *
     * @param houseId    住宅ID
     */
    public void loadRooms(String houseId, boolean refresh, boolean showHeader) {
        roomItems.postValue(Result2.loading());
        // Failure posts its code and message to roomItems; success builds the list below.
        repository.loadFloorRooms(houseId, refresh, new SimpleResultCallback<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                roomItems.postValue(Result2.failure(code, msg));
            }

            @Override
            public void onSuccess(Object data) {
                // Round-trips the untyped data through JSON text to get typed floor models. A null
                // result skips both branches and posts an empty list.
                List<Britetro_FloorModel> floorList = JSON.parseArray(JSON.toJSONString(data), Britetro_FloorModel.class);
                ArrayList<HeaderItem<Britetro_SimpleRoomModel>> roomItemsSrc = new ArrayList<>();
                // With one floor, its rooms are added only if there are any, led by a floor item
                // when showHeader is set. The trailing entry built with 3 and 101 is added
                // whenever showHeader is set, even if the floor has no rooms.
                if (floorList != null && floorList.size() == 1) {
                    // 只有一个楼层
                    Britetro_FloorModel floor = floorList.get(0);
                    if (floor.getRoomList() != null && floor.getRoomList().size() > 0) {
                        if (showHeader) {
                            roomItemsSrc.add(RoomListBuilder.buildFloorItem(floor, 1, true, true));
                        }
                        RoomListBuilder.addFloorRoomsWithHeader(floor, roomItemsSrc, showHeader, false);
                    }
                    if (showHeader) {
                        roomItemsSrc.add(RoomListBuilder.buildFloorHeaderWithType(floor, 3, 101));
                    }
                } else if (floorList != null) {
                    // With zero floors nothing is added. Otherwise each floor gets a floor item,
                    // and a floor whose room list exists but is empty also gets an entry built
                    // with 3 and either 101 (showHeader) or 104. For example, with two floors,
                    // where the second is empty and showHeader is false, the list is floor item,
                    // rooms, floor item, then the 104 entry.
                    for (Britetro_FloorModel floor : floorList) {
                        if (floor.getRoomList() != null && floor.getRoomList().size() < 1) {
                            roomItemsSrc.add(RoomListBuilder.buildFloorItem(floor, 1, true, showHeader));
                            roomItemsSrc.add(RoomListBuilder.buildFloorHeaderWithType(floor, 3, showHeader ? 101 : 104));
                            continue;
                        }
                        roomItemsSrc.add(RoomListBuilder.buildFloorItem(floor, 1, true, showHeader));
                        if (floor.getRoomList() != null && floor.getRoomList().size() > 0) {
                            RoomListBuilder.addFloorRoomsWithHeader(floor, roomItemsSrc, showHeader, true);
                        }
                        if (showHeader) {
                            roomItemsSrc.add(RoomListBuilder.buildFloorHeaderWithType(floor, 3, 101));
                        }
                    }
                }
                roomItems.postValue(Result2.success(roomItemsSrc));

                // After posting, requests the house list and lets RoomSubscriber, given this view
                // model, handle the answer.
                repository.loadHouseList(new RoomSubscriber(Britetro_RoomManageViewModal.this));
            }
        });
    }

    @Override
    public void onCleared() {
        // Runs the base cleanup first, then disposes each subscription that is still live.
        super.onCleared();
        for (Disposable disposable : disposables) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }
}
