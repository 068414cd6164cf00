/*
 * Bridges an HTTP callback into an RxJava ObservableEmitter. A failure becomes onError with the
 * HTTP error. A success becomes one empty-string item followed by completion.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.room.Britetro_RoomDetailViewModal;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;
import io.reactivex.ObservableEmitter;

public class RoomDetailHttpCallback implements ArgHttpCallback<Object> {
    public final ObservableEmitter emitter;

    public RoomDetailHttpCallback(Britetro_RoomDetailViewModal viewModal, ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void argHttpFailureCallbak(ArgHTTPError argHttpError) {
        // The error object is passed to onError unchanged.
        emitter.onError(argHttpError);
    }

    @Override
    public void argHttpSuccessCallback(Object o) {
        // The response body is dropped, so downstream learns only that the call succeeded.
        emitter.onNext("");
        emitter.onComplete();
    }
}
