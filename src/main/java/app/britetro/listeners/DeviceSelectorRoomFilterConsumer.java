/*
 * Filters room models for the device selector and posts the result as a successful Result2 to
 * roomsLiveData. A room is kept if it has no ID, has ID "99", or is on the repository's current
 * floor. Each kept room is rebuilt with its ID and display name, holding only the devices that
 * pass the view model's filters.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceSelectorViewModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeRoomModel;

import android.text.TextUtils;

import app.mvvm.result.Result2;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public final class DeviceSelectorRoomFilterConsumer implements Consumer<List<Britetro_HomeRoomModel>> {
    public final Britetro_DeviceSelectorViewModel viewModel;

    public DeviceSelectorRoomFilterConsumer(Britetro_DeviceSelectorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(List<Britetro_HomeRoomModel> roomList) {
        List<Britetro_HomeRoomModel> filteredRooms = new ArrayList<>();
        // currentFloor is read once, so every room in this pass is compared against the same
        // floor.
        int targetFloor = viewModel.meshRepository.currentFloor;
        for (Britetro_HomeRoomModel room : roomList) {
            if (TextUtils.isEmpty(room.getRoomID())
                    || TextUtils.equals(room.getRoomID(), "99")
                    || room.getFloor() == targetFloor) {
                // Matching rooms are rebuilt as new objects, and their filtered device lists are
                // set on those copies.
                Britetro_HomeRoomModel newRoom = new Britetro_HomeRoomModel(
                        room.getRoomID(), room.getShowRoomName()
                );
                List<Britetro_HomeDeviceModel> deviceList = new ArrayList<>();
                // A kept room with a null device list gets an empty list.
                if (room.getDeviceModels() != null) {
                    for (Britetro_HomeDeviceModel device : room.getDeviceModels()) {
                        // A device is skipped if a model filter is set and its model differs, or
                        // if it is the excluded device. It is also skipped if it is a switch with
                        // fewer mesh addresses than switchCount; for example, switchCount 3 drops
                        // a switch with 2 addresses. Empty filter strings turn off the first two
                        // checks.
                        if ((!TextUtils.isEmpty(viewModel.filterModelId)
                                && !TextUtils.equals(device.getModelId(), viewModel.filterModelId))
                                || (!TextUtils.isEmpty(viewModel.excludeDeviceId)
                                && TextUtils.equals(device.getDeviceID(), viewModel.excludeDeviceId))
                                || (device.isSwitch()
                                && device.getMeshAddressList() != null
                                && device.getMeshAddressList().size() < viewModel.switchCount)) {
                            continue;
                        }
                        deviceList.add(device);
                    }
                }
                newRoom.setDeviceModels(deviceList);
                filteredRooms.add(newRoom);
            }
        }
        // postValue allows this to run off the main thread.
        viewModel.roomsLiveData.postValue(Result2.success(filteredRooms));
    }
}
