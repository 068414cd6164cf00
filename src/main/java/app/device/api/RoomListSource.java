package app.device.api;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Objects;

/** Source that loads data for the given id through the device cache manager. */
public final class RoomListSource implements ObservableOnSubscribe {
    public final HouseManager repository;
    public final String homeId;

    public RoomListSource(HouseManager repository, String homeId) {
        this.repository = repository;
        this.homeId = homeId;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        HouseManager repository = this.repository;
        String homeId = this.homeId;
        // A null manager fails here, before the load is registered.
        Objects.requireNonNull(repository);
        // The load is keyed by homeId, and results reach the emitter through RoomSubscriber.
        DeviceRepository2.getInstance().load(homeId, new RoomSubscriber(repository, emitter));
    }
}
