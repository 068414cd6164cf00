/*
 * Bridges the SDK's callback-based room creation into an RxJava emitter. Each subscription sends
 * one create request for the house and room name. The result comes back either as one onNext
 * followed by onComplete, or as an onError that carries the failure message.
 */
package app.device.api;

import com.dorrovo.argracesdk.family.ArgRoomManager;
import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;

import app.mvvm.result.SimpleResultCallback;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Objects;

public class CreateRoomOnSubscribe implements ObservableOnSubscribe<ArgRoomInfo> {
    public final HouseApiSession repository;
    public final String houseId;
    public final String roomName;

    @Override
    public void subscribe(final ObservableEmitter<ArgRoomInfo> emitter) throws Exception {
        SimpleResultCallback callback = new SimpleResultCallback() {
            @Override
            public void onFailure(int errorCode, String errorInfo) {
                // Only the message is kept and the numeric error code is dropped; a null message
                // gives a Throwable with a null message.
                emitter.onError(new Throwable(errorInfo));
            }

            @Override
            public void onSuccess(Object result) {
                ArgRoomInfo room = (ArgRoomInfo) result;
                emitter.onNext(room);
                emitter.onComplete();
            }
        };
        Objects.requireNonNull(repository);
        // The request goes through ListenerCallback, so ApiCallbacks' token and network-failure
        // handling runs before this callback sees a failure.
        ArgRoomManager.initialize().createNewRoom(houseId, roomName, "1",
                new ApiCallbacks.ListenerCallback<>(callback));
    }

    public CreateRoomOnSubscribe(HouseApiSession repository, String houseId, String roomName) {
        this.repository = repository;
        this.houseId = houseId;
        this.roomName = roomName;
    }
}
