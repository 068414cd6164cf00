/*
 * RxJava mapping function that turns each room name into a cold Observable. When subscribed, that
 * Observable creates the room in the fixed house through CreateRoomOnSubscribe.
 */
package app.device.api;

import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableCreate;

import java.util.Objects;

public final class CreateRoomMapper implements Function {
    public final HouseManager repository;
    public final String houseId;

    @Override
    public final Object apply(Object value) {
        String roomName = (String) value;
        HouseApiSession session = repository.sdk;
        // Fails fast with NullPointerException when the manager has no session, before any
        // Observable is built.
        Objects.requireNonNull(session);
        CreateRoomOnSubscribe source = new CreateRoomOnSubscribe(session, houseId, roomName);
        return new ObservableCreate<>(source);
    }

    public CreateRoomMapper(HouseManager repository, String houseId) {
        this.repository = repository;
        this.houseId = houseId;
    }
}
