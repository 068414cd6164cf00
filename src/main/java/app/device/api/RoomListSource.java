package app.device.api;

import h.a.h_2;
import h.a.i_2;

import java.util.Objects;

/** Source that loads data for the given id through the device cache manager. */
public final class RoomListSource implements i_2 {
    public final HomeDataManager repository;
    public final String homeId;

    public RoomListSource(HomeDataManager repository, String homeId) {
        this.repository = repository;
        this.homeId = homeId;
    }

    @Override
    public final void subscribe(h_2 emitter) {
        HomeDataManager repository = this.repository;
        String homeId = this.homeId;
        // A null manager fails here, before the load is registered.
        Objects.requireNonNull(repository);
        // The load is keyed by homeId, and results reach the emitter through RoomSubscriber.
        DeviceCacheManager.getInstance().load(homeId, new RoomSubscriber(repository, emitter));
    }
}
