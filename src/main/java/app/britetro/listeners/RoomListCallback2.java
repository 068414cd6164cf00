/*
 * Builds the room picker list from a room list response, in a shape chosen by the action string;
 * any other action posts nothing. Both actions turn the payload into floor models and post the
 * items to simpleRoomsLiveData as a success result. A failure posts a failure result with the code
 * and message. With several floors, MODIFY_DEVICE_CHOOSE_ROOM lists every floor and puts a
 * placeholder under empty ones. ADD_DEVICE_CHOOSE_ROOM drops empty floors unless the view model's
 * autoUpdate flag is set; when it is set, a floor header is appended after each shown floor's
 * rooms.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.data.model.Britetro_FloorModel;
import ai.solvovex.app.britetro.data.model.Britetro_SimpleRoomModel;
import ai.solvovex.app.britetro.devices.Britetro_DeviceModifyViewModel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.home.helper.RoomListBuilder;
import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;
import ai.solvovex.app.britetro.room.callback.HeaderItem;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class RoomListCallback2
        implements SimpleResultCallback<Object> {
    public final Britetro_DeviceModifyViewModel viewModel;
    public final String action;

    public RoomListCallback2(Britetro_DeviceModifyViewModel viewModel, String action) {
        this.viewModel = viewModel;
        this.action = action;
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        viewModel.simpleRoomsLiveData.postValue(Result2.failure(errorCode, errorMessage));
    }

    @Override
    public void onSuccess(Object data) {
        if (TextUtils.equals(this.action, "MODIFY_DEVICE_CHOOSE_ROOM")) {
            MutableLiveData<Result2<List<HeaderItem<Britetro_SimpleRoomModel>>>> roomsLiveData = this.viewModel.simpleRoomsLiveData;
            // Serializing and re-parsing converts any payload that serializes as a floor array
            // into Britetro_FloorModel items.
            List<Britetro_FloorModel> floors = JSON.parseArray(JSON.toJSONString(data), Britetro_FloorModel.class);
            ArrayList<HeaderItem<Britetro_SimpleRoomModel>> items = new ArrayList<>();
            // One floor gets no floor item. More than one room goes through addFloorRooms with
            // false. Exactly one room becomes a single type 103 item with style 2. A missing or
            // empty room list posts an empty list.
            if (floors != null && floors.size() == 1) {
                Britetro_FloorModel floor = floors.get(0);
                if (floor.getRoomList() != null) {
                    if (floor.getRoomList().size() > 1) {
                        RoomListBuilder.addFloorRooms(floor, items, false);
                    } else if (floor.getRoomList().size() == 1) {
                        Britetro_SimpleRoomModel room = floor.getRoomList().get(0);
                        // The lone room is given its floor's number and name here because it is
                        // added without the builder.
                        room.setFloor(floor.getFloor());
                        room.setFloorName(floor.getFloorName());
                        room.setFloorState(true);
                        room.setUiStyle(2);
                        items.add(new HeaderItem<Britetro_SimpleRoomModel>(room, 103));
                    }
                }
            } else if (floors != null) {
                for (Britetro_FloorModel floorModel : floors) {
                    items.add(RoomListBuilder.buildFloorItem(floorModel, 1, true, false));
                    if (floorModel.getRoomList() != null && floorModel.getRoomList().size() > 0) {
                        RoomListBuilder.addFloorRooms(floorModel, items, true);
                    } else {
                        items.add(RoomListBuilder.buildFloorHeaderWithType(floorModel, 3, 104));
                    }
                }
            }
            roomsLiveData.postValue(Result2.success(items));
        } else if (TextUtils.equals(this.action, "ADD_DEVICE_CHOOSE_ROOM")) {
            MutableLiveData<Result2<List<HeaderItem<Britetro_SimpleRoomModel>>>> roomsLiveData = this.viewModel.simpleRoomsLiveData;
            // autoUpdate is read once, so every floor of this response uses the same value.
            boolean isAutoRoomOpen = this.viewModel.autoUpdate;
            List<Britetro_FloorModel> floors = JSON.parseArray(JSON.toJSONString(data), Britetro_FloorModel.class);
            ArrayList<HeaderItem<Britetro_SimpleRoomModel>> items = new ArrayList<>();
            // One floor gets brief room rows, then a trailing floor header when autoUpdate is on;
            // a null room list yields nothing even with it on.
            if (floors != null && floors.size() == 1) {
                Britetro_FloorModel floor = floors.get(0);
                if (floor.getRoomList() != null) {
                    RoomListBuilder.addFloorRoomsBrief(floor, items);
                    if (isAutoRoomOpen) {
                        items.add(RoomListBuilder.buildFloorHeader(floor));
                    }
                }
            } else if (floors != null) {
                // A floor with rooms gets a type 105 header, its brief rows and, with autoUpdate
                // on, a trailing header. An empty floor appears only with autoUpdate on. For
                // example, with autoUpdate off, F1 with one room and empty F2 give just F1 header
                // and F1 room.
                for (Britetro_FloorModel floorModel : floors) {
                    if (floorModel.getRoomList() != null && floorModel.getRoomList().size() > 0) {
                        items.add(RoomListBuilder.buildFloorHeaderWithType(floorModel, 1, 105));
                        RoomListBuilder.addFloorRoomsBrief(floorModel, items);
                        if (isAutoRoomOpen) {
                            items.add(RoomListBuilder.buildFloorHeader(floorModel));
                        }
                    } else if (isAutoRoomOpen) {
                        items.add(RoomListBuilder.buildFloorHeaderWithType(floorModel, 1, 105));
                        items.add(RoomListBuilder.buildFloorHeader(floorModel));
                    }
                }
            }
            roomsLiveData.postValue(Result2.success(items));
        }
    }
}
