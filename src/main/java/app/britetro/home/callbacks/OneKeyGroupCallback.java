/*
 * Bridges a one-key group request onto an RxJava emitter. Subscribers receive either the success
 * object or, when the group does not exist, an Integer holding that error code, so they must tell
 * the two apart by type.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;

import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.network.ArgHTTPError;

import io.reactivex.ObservableEmitter;

public class OneKeyGroupCallback implements SimpleResultCallback<Object> {
    public final ObservableEmitter emitter;

    public OneKeyGroupCallback(Britetro_HomeViewModel britetro_HomeViewModel, ObservableEmitter observableEmitter) {
        this.emitter = observableEmitter;
    }

    @Override
    public void onFailure(int i, String str) {
        // A missing one-key group is passed on as its error code instead of an error
        if (i == ArgHTTPError.ErrorType.ONEKEY_GROUP_NOT_EXISTS.getErrorCode()) {
            this.emitter.onNext(Integer.valueOf(i));
            this.emitter.onComplete();
            return;
        }
        // Every other failure code ends the stream with an ArgHTTPError that carries the code and
        // message.
        this.emitter.onError(new ArgHTTPError(i, str));
    }

    @Override
    public void onSuccess(Object obj) {
        this.emitter.onNext(obj);
        this.emitter.onComplete();
    }
}
