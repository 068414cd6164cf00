/*
 * Bridges a success/failure callback to an RxJava ObservableEmitter. A success emits the list once
 * and completes; a failure goes through TextHelper.emitSourceError.
 */
package app.scene.listeners.rx;

import java.util.ArrayList;
import java.util.List;

import app.mvvm.result.SimpleResultCallback;

public class ListResultCallback implements SimpleResultCallback {

    public final io.reactivex.ObservableEmitter observer;

    public ListResultCallback(SceneResultLoader loader, io.reactivex.ObservableEmitter observer) {
        this.observer = observer;
    }

    @Override
    public void onSuccess(Object data) {
        List result = (List) data;

        // A null list becomes an empty ArrayList, because RxJava 2 does not accept null in onNext.
        if (result == null) {
            result = new ArrayList<>();
        }

        observer.onNext(result);
        observer.onComplete();

    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        app.text.TextHelper.emitSourceError(errCode, errMsg, observer);
    }
}
