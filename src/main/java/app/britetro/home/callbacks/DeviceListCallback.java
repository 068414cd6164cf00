/*
 * Adapts a one-shot result callback onto an RxJava emitter. Success emits the list and completes,
 * while failure ends the stream with an ArgHTTPError holding the code and message.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;

import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.network.ArgHTTPError;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

public class DeviceListCallback implements SimpleResultCallback {
    public final ObservableEmitter emitter;

    public DeviceListCallback(Britetro_HomeViewModel britetro_HomeViewModel, ObservableEmitter observableEmitter) {
        this.emitter = observableEmitter;
    }

    @Override
    public void onFailure(final int i, final String str) {
        this.emitter.onError(new ArgHTTPError(i, str));
    }

    @Override
    public void onSuccess(Object obj) {
        List list = (List) obj;
        // A null result is replaced by an empty mutable list, so subscribers never receive null.
        if (list == null) {
            list = new ArrayList();
        }
        this.emitter.onNext(list);
        this.emitter.onComplete();
    }
}
