/*
 * RxJava source that emits one room model, possibly after loading its house's devices. A room with
 * no id is emitted and completed at once. Otherwise the house detail for houseId is loaded through
 * the view model's house manager. The emitter is handed to RoomDeviceAssignCallback, wrapped in a
 * HouseDevicesCallback with the room id, and that callback is left to finish the stream.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceSelectorViewModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeRoomModel;

import android.text.TextUtils;

import app.device.api.HouseDevicesCallback;
import app.device.api.HouseManager;

public final class RoomDeviceSubscriber implements io.reactivex.ObservableOnSubscribe {
    public final Britetro_DeviceSelectorViewModel viewModel;
    public final Britetro_HomeRoomModel room;
    public final String houseId;

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter emitter) {
        // TextUtils.isEmpty treats both null and "" as no id. Such rooms skip the load and pass
        // through unchanged.
        if (TextUtils.isEmpty(room.getRoomID())) {
            emitter.onNext(room);
            emitter.onComplete();
        } else {
            HouseManager houseManager = viewModel.meshRepository;
            String roomID = room.getRoomID();
            RoomDeviceAssignCallback callback = new RoomDeviceAssignCallback(viewModel, room, emitter);
            // This subscribe returns right away; the emitter stays open until the callback chain
            // signals it.
            houseManager.loadHouseDetail(houseId, true, true, new HouseDevicesCallback(houseManager, callback, roomID));
        }
    }

    public RoomDeviceSubscriber(Britetro_DeviceSelectorViewModel viewModel, Britetro_HomeRoomModel room, String houseId) {
        this.viewModel = viewModel;
        this.room = room;
        this.houseId = houseId;
    }
}
