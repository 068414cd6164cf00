/*
 * Holds the floor-editing state as LiveData channels that EditFloorActivity observes. loadFloors
 * asks HouseManager for every floor of houseId, converts the reply into floor models and posts the
 * one whose floor id matches, with its rooms sorted. The other result channels are written outside
 * this class, for example the activity posting loading to floorNameResult. houseId must be set
 * before loadFloors is called.
 */
package ai.solvovex.app.britetro.room;

import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;
import ai.solvovex.app.britetro.data.model.Britetro_FloorModel;
import ai.solvovex.app.britetro.data.model.Britetro_SimpleRoomModel;
import ai.solvovex.app.akeetabone.mvvm.BoneViewModel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;
import app.device.api.HouseManager;
import ai.solvovex.app.britetro.room.callback.RoomSortComparator;

import com.alibaba.fastjson.JSON;

import java.util.Collections;
import java.util.List;

public class EditFloorViewModel extends BoneViewModel {
    public static final int DEFAULT_ORDER = 0;
    public MutableLiveData<Britetro_FloorModel> floorLiveData = new MutableLiveData<>();
    public MutableLiveData<Result2<Object>> floorSaveResult = new MutableLiveData<>();
    public MutableLiveData<Result2<Britetro_SimpleRoomModel>> roomResult = new MutableLiveData<>();
    public MutableLiveData<Result2<Britetro_ActionResultModel>> actionResult = new MutableLiveData<>();
    public MutableLiveData<Result2<Object>> floorDeleteResult = new MutableLiveData<>();
    public MutableLiveData<Result2<Object>> floorNameResult = new MutableLiveData<>();

    public HouseManager floorRepository = HouseManager.getInstance();
    /**
     * Set by the activity in initData; loadFloors passes it on as it is.
     */
    public String houseId;

    public EditFloorViewModel(@NonNull Application application) {
        super(application);
    }


    public void loadFloors(final String floor, boolean local) {
        floorRepository.loadFloorRooms(houseId, local, new SimpleResultCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                // Round-trips the untyped reply through a JSON string to get typed
                // Britetro_FloorModel objects, whatever concrete type the repository returned.
                List<Britetro_FloorModel> floorList =
                        JSON.parseArray(JSON.toJSONString(data), Britetro_FloorModel.class);
                if (null != floorList) {
                    for (Britetro_FloorModel floorModel : floorList) {
                        if (TextUtils.equals(floorModel.getFloor(), floor)) {
                            if (null != floorModel.getRoomList()) {
                                // Sorts in place, so the posted model carries the rooms in
                                // RoomSortComparator order.
                                Collections.sort(
                                        floorModel.getRoomList(), RoomSortComparator.INSTANCE
                                );
                            }
                            // postValue works from any thread. Only the first match is posted, and
                            // if no floor matches nothing is posted, so observers keep their
                            // previous list.
                            floorLiveData.postValue(floorModel);
                            break;
                        }
                    }
                }
            }

            // A failed load posts nothing, so observers keep the last list they received.
            @Override
            public void onFailure(int errorCode, String msg) {
            }
        });
    }


}
