/*
 * Posts the room list result to the modify view model's roomListLiveData, wrapping an error as a
 * Result2 failure and the list as a success.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceModifyViewModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeRoomModel;

import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

import java.util.ArrayList;
import java.util.List;

// 加载房间列表
public class RoomListCallback implements SimpleResultCallback {

    public final Britetro_DeviceModifyViewModel viewModel;
    public final boolean withDefaultRoom;

    public RoomListCallback(Britetro_DeviceModifyViewModel viewModel,
                             boolean withDefaultRoom) {
        this.viewModel = viewModel;
        this.withDefaultRoom = withDefaultRoom;
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        viewModel.roomListLiveData.postValue(Result2.failure(errorCode, errorMsg));
    }

    @Override
    public void onSuccess(Object obj) {
        List<Britetro_HomeRoomModel> list = (List<Britetro_HomeRoomModel>) obj;
        // A null list becomes an empty ArrayList, so a success never carries null and the default
        // room can still be appended.
        if (null == list) list = new ArrayList<>();
        // 追加一个空的默认房间
        if (withDefaultRoom) list.add(new Britetro_HomeRoomModel());
        // With withDefaultRoom true, a list of 3 rooms is posted as 4 with the empty model last.
        // The received list itself is extended; no copy is made.
        viewModel.roomListLiveData.postValue(Result2.success(list));
    }
}
