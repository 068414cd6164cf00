/*
 * Bridges an HTTP callback into an RxJava emitter. Failure calls onError with the HTTP error.
 * Success discards the response, emits one fixed String item and completes, so downstream sees
 * exactly one item per request.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;

import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;

import io.reactivex.ObservableEmitter;

/** HTTP callback that forwards result to RxJava Emitter. */
public class HttpEmitterCallback implements ArgHttpCallback<Object> {
    public final ObservableEmitter emitter;

    public HttpEmitterCallback(Britetro_HomeViewModel viewModel, ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void argHttpFailureCallbak(ArgHTTPError error) {
        emitter.onError(error);
    }

    @Override
    public void argHttpSuccessCallback(Object result) {
        // onNext must come before onComplete; after completion the emitter drops further items.
        emitter.onNext("");
        emitter.onComplete();
    }
}
