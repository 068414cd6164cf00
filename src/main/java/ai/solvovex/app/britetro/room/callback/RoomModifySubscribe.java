package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.room.Britetro_RoomSettingsViewModal;
import app.device.api.DeviceRepository;
import app.device.api.DeviceRepository2;
import app.device.api.SuccessActionCallback;
import app.device.api.ApiCallbacks;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

//Lambda ObservableOnSubscribe
public final class RoomModifySubscribe implements ObservableOnSubscribe {
    public final Britetro_RoomSettingsViewModal viewModel;
    public final String deviceId;
    public final String roomId;

    public RoomModifySubscribe(Britetro_RoomSettingsViewModal viewModel, String deviceId, String roomId) {
        this.viewModel = viewModel;
        this.deviceId = deviceId;
        this.roomId = roomId;
    }

    /**
     * Runs when subscribed. It asks the device API to move deviceId into roomId using the current
     * group mode. The emitter goes only to ActionResultCallback, so the result is delivered through
     * that callback.
     */
    @Override
    public final void subscribe(ObservableEmitter emitter) {
        DeviceRepository2 repository = DeviceRepository2.getInstance();
        // Group mode is read at subscribe time, not at construction, so a setting change in
        // between is honoured.
        boolean groupMode = viewModel.familyManager.isRoomGroupSupported();
        ActionResultCallback callback = new ActionResultCallback(viewModel, emitter);
        DeviceRepository deviceApi = repository.requester;
        SuccessActionCallback actionCallback = new SuccessActionCallback(repository, callback);
        deviceApi.createDeviceWithId(deviceId).modifyDeviceRoom(roomId, groupMode, new ApiCallbacks.ListenerCallback<>(actionCallback));
    }
}
