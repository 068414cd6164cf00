/*
 * For each subscription, requests the simple house list from the SDK house manager.
 * HouseInfoListCallback, which holds the emitter, decides what the Observable emits. A null sdk on
 * the repository aborts the subscription with NullPointerException before the request is sent.
 */
package app.device.api;

import com.dorrovo.argracesdk.family.ArgHouseManager;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Objects;

public final class HouseListOnSubscribe implements ObservableOnSubscribe {
    public final HouseManager repository;

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        HouseInfoListCallback callback = new HouseInfoListCallback(repository, emitter);
        Objects.requireNonNull(repository.sdk);
        ArgHouseManager.initialize()
                .fetchSimpleHouseList(new ApiCallbacks.ListenerCallback<>(callback));
    }

    public HouseListOnSubscribe(HouseManager repository) {
        this.repository = repository;
    }
}
