/*
 * Turns a house info list callback into a stream: the list is stored on the repository, each house
 * is emitted in turn, and then the stream completes; failure errors the stream with the message.
 */
package app.device.api;

import app.mvvm.result.SimpleResultCallback;
import com.dorrovo.argracesdk.family.entity.ArgHouseInfo;
import io.reactivex.ObservableEmitter;

import java.util.List;

public class HouseInfoListCallback implements SimpleResultCallback {
    public final HouseManager repository;
    public final ObservableEmitter emitter;

    public HouseInfoListCallback(HouseManager store, ObservableEmitter emitter) {
        this.repository = store;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(Object obj) {
        List<ArgHouseInfo> houses = (List) obj;
        // Assigned before the null check, so a null result clears the repository's list and still
        // completes the stream with no items.
        this.repository.houseInfos = houses;
        if (houses != null) {
            for (ArgHouseInfo info : houses) {
                this.emitter.onNext(info);
            }
        }
        this.emitter.onComplete();
    }

    @Override
    public void onFailure(int code, String msg) {
        this.emitter.onError(new Throwable(msg));
    }
}
