/*
 * Adapts a one-shot SimpleResultCallback for a list of linked-scene entries onto an RxJava
 * emitter: success emits one list and completes, and failure ends the stream with an error.
 */
package app.device.mesh.setup;

import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.scene.entity.GroupLinkSceneInfoNew;

import io.reactivex.ObservableEmitter;

import java.util.Collections;
import java.util.List;

public class GroupListCallback implements SimpleResultCallback<List<GroupLinkSceneInfoNew>> {
    public final ObservableEmitter callback;

    public GroupListCallback(RoomGroupController outer, ObservableEmitter callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(final List<GroupLinkSceneInfoNew> list) {
        List<GroupLinkSceneInfoNew> result = list;
        // RxJava 2 rejects null items, so a null list is replaced by an immutable empty list.
        if (list == null) {
            result = Collections.emptyList();
        }

        callback.onNext(result);
        callback.onComplete();
    }

    /**
     * Failures are passed on to the stream as an error.
     */
    @Override
    public void onFailure(final int code, final String message) {
        // The code and message are joined into the error text, e.g. code 500 and message busy give
        // 500: busy.
        callback.onError(new RuntimeException(code + ": " + message));
    }
}
