/*
 * On success, inserts the returned room at the front of the room list of every device model in the
 * view model, then posts true to booleanResultLiveData. On failure, posts the code and message
 * there instead.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;
import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeRoomModel;

import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;

public class RoomListCallback implements SimpleResultCallback {
    public final Britetro_BleDeviceViewModel viewModel;

    public RoomListCallback(Britetro_BleDeviceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object data) {
        ArgRoomInfo roomInfo = (ArgRoomInfo) data;
        for (BleDeviceModel device : viewModel.argDeviceModels) {
            // A separate room model is built for each device, so changing one device's room model
            // does not change the others.
            Britetro_HomeRoomModel roomModel = new Britetro_HomeRoomModel(roomInfo.getRoomId(),
                    roomInfo.getName());
            roomModel.setOffGroupInfo(roomInfo.getOffGroupInfo());
            roomModel.setOnGroupInfo(roomInfo.getOnGroupInfo());
            roomModel.setRoomGroupInfo(roomInfo.getRoomGroupInfo());
            roomModel.setCategoryGroupInfo(roomInfo.getCategoryGroupInfo());
            // Index 0 puts the new room first, so [A, B] becomes [new, A, B]; a second call adds
            // the room a second time.
            device.getHomeRoomModelList().add(0, roomModel);
        }
        viewModel.booleanResultLiveData.postValue(Result2.success(true));
    }

    @Override
    public void onFailure(int code, String msg) {
        viewModel.booleanResultLiveData.postValue(Result2.failure(code, msg));
    }
}
