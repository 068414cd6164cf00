package app.device.api;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Objects;

/** Source of the device version map of a house, loaded through the device repository. */
public final class RoomListSource implements ObservableOnSubscribe {
    public final HouseManager repository;
    public final String homeId;

    public RoomListSource(HouseManager repository, String homeId) {
        this.repository = repository;
        this.homeId = homeId;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // A null manager fails here, before the load is registered.
        Objects.requireNonNull(repository);
        // The version map of homeId's devices reaches the emitter through DeviceVersionMapListener.
        DeviceRepository2.getInstance().fetchDeviceVersionsByHouse(homeId, new DeviceVersionMapListener(repository, emitter));
    }
}
