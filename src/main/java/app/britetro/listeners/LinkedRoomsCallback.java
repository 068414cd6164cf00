/*
 * Turns the server's list of floors linked to a gateway into two view model outputs. The ids of
 * rooms marked checked go to roomNamesLiveData. A flat list of header items for the room picker
 * goes to simpleRoomsLiveData as a success result. A failure posts only a failure result with the
 * error code and message. With one floor, the list holds just that floor's rooms. With several,
 * each floor starts with a header, and an empty floor gets a placeholder row.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.data.model.Britetro_SimpleRoomModel;
import ai.solvovex.app.britetro.devices.Britetro_DeviceModifyViewModel;

import androidx.lifecycle.MutableLiveData;

import app.home.helper.RoomListBuilder;
import app.mvvm.result.Result2;
import ai.solvovex.app.britetro.room.callback.HeaderItem;

import com.dorrovo.argracesdk.device.entity.ArgGatewayLinkedFloor;
import com.dorrovo.argracesdk.device.entity.ArgGatewayLinkedRoom;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;

import java.util.ArrayList;
import java.util.List;

public class LinkedRoomsCallback
        implements ArgHttpCallback {
    public final Britetro_DeviceModifyViewModel viewModel;

    public LinkedRoomsCallback(Britetro_DeviceModifyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void argHttpFailureCallbak(ArgHTTPError error) {
        this.viewModel.simpleRoomsLiveData.postValue(Result2.failure(error.getErrorCode(), error.getErrorMsg()));
    }

    @Override
    public void argHttpSuccessCallback(Object result) {
        // The result is cast to a list of linked floors; a null result posts an empty id list and
        // an empty success list.
        List<ArgGatewayLinkedFloor> floorList = (List) result;

        //更新关联房间ID
        MutableLiveData<List<String>> roomNamesLiveData = this.viewModel.roomNamesLiveData;
        // Ids are gathered across floors in order, skipping floors without a room list. For
        // example, floor A with r1 checked and r2 not, plus floor B with r3 checked, give ["r1",
        // "r3"].
        List<String> roomIDList = new ArrayList<>();
        if (floorList != null) {
            for (ArgGatewayLinkedFloor floor : floorList) {
                if (floor.getRoomList() != null) {
                    for (ArgGatewayLinkedRoom roomModel : floor.getRoomList()) {
                        if (roomModel.isChecked()) {
                            roomIDList.add(roomModel.getRoomId());
                        }
                    }
                }
            }
        }
        roomNamesLiveData.postValue(roomIDList);

        MutableLiveData<Result2<List<HeaderItem<Britetro_SimpleRoomModel>>>> roomsLiveData = this.viewModel.simpleRoomsLiveData;
        ArrayList<HeaderItem<Britetro_SimpleRoomModel>> roomLists = new ArrayList<>();
        if (floorList != null) {
            // A single floor gets no floor header; its rooms are exactly what RoomListBuilder
            // builds for it.
            if (1 == floorList.size()) {
                List<HeaderItem<Britetro_SimpleRoomModel>> roomList = RoomListBuilder.buildFloorRooms(floorList.get(0));
                roomLists.addAll(roomList);
            } else {
                for (ArgGatewayLinkedFloor floor : floorList) {
                    // Floor header row: UI position 1, header style off, floor state on.
                    Britetro_SimpleRoomModel floorModel = new Britetro_SimpleRoomModel();
                    floorModel.setFloor(floor.getFloor());
                    floorModel.setFloorName(floor.getFloorName());
                    floorModel.setHeaderStyle(false);
                    floorModel.setFloorState(true);
                    floorModel.setUiPostion(1);
                    roomLists.add(new HeaderItem<Britetro_SimpleRoomModel>(floorModel));

                    List<HeaderItem<Britetro_SimpleRoomModel>> roomList = RoomListBuilder.buildFloorRooms(floor);
                    // When a floor has more than one room, its first room gets UI style 4; a lone
                    // room keeps the builder's style.
                    if (roomList.size() > 1) {
                        roomList.get(0).data.setUiStyle(4);
                    }
                    // An empty floor gets one placeholder with header style on, UI position 3 and
                    // item type 104. For example, floor X with no rooms and floor Y with two give
                    // X header, X placeholder, Y header, Y room 1 with style 4, then Y room 2.
                    if (roomList.size() == 0) {
                        Britetro_SimpleRoomModel roomModel = new Britetro_SimpleRoomModel();
                        roomModel.setFloor(floor.getFloor());
                        roomModel.setFloorName(floor.getFloorName());
                        roomModel.setHeaderStyle(true);
                        roomModel.setFloorState(true);
                        roomModel.setUiPostion(3);
                        roomList.add(new HeaderItem<Britetro_SimpleRoomModel>(roomModel, 104));
                    }

                    roomLists.addAll(roomList);
                }
            }
        }
        roomsLiveData.postValue(Result2.success(roomLists));
    }
}
