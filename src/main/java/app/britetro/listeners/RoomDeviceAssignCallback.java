/*
 * Completes a request for one room's devices. Each device is stamped with the room's ID and
 * display name, the list is attached to the room, and the room is emitted once before the stream
 * completes. On failure the stream ends with an ArgHTTPError.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceSelectorViewModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeRoomModel;

import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.network.ArgHTTPError;

import io.reactivex.ObservableEmitter;

import java.util.List;

public class RoomDeviceAssignCallback implements SimpleResultCallback<List<Britetro_HomeDeviceModel>> {
    public final ObservableEmitter emitter;
    public final Britetro_HomeRoomModel roomModel;

    public RoomDeviceAssignCallback(Britetro_DeviceSelectorViewModel model, Britetro_HomeRoomModel roomModel, ObservableEmitter emitter) {
        this.roomModel = roomModel;
        this.emitter = emitter;
    }

    @Override
    public void onFailure(int code, String desc) {
        emitter.onError(new ArgHTTPError(code, desc));
    }

    @Override
    public void onSuccess(List<Britetro_HomeDeviceModel> devices) {
        // A null list skips the stamping but is still stored on the room and emitted, so consumers
        // can receive a room whose device models are null.
        if (devices != null) {
            for (Britetro_HomeDeviceModel device : devices) {
                device.setRoomID(roomModel.getRoomID());
                device.setRoomName(roomModel.getShowRoomName());
            }
        }
        roomModel.setDeviceModels(devices);
        emitter.onNext(roomModel);
        emitter.onComplete();
    }
}
