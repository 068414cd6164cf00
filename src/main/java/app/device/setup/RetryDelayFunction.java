/*
 * Maps each error from a retryWhen stream to a retry signal. A SourceError triggers a retry after
 * a one-second timer. Any other error is re-emitted, so the stream ends with that error.
 */
package app.device.setup;

import ai.solvovex.app.britetro.mvvm.SourceError;

import java.util.concurrent.TimeUnit;

/**
 * Retry delay function.
 */
public final class RetryDelayFunction implements io.reactivex.functions.Function {
    public static final RetryDelayFunction INSTANCE = new RetryDelayFunction();

    @Override
    public final Object apply(Object error) {
        Throwable e = (Throwable) error;
        // The message is logged for every error, whichever branch follows.
        com.blankj.utilcode.util.LogUtils.a("retryWhen", e.getMessage());
        io.reactivex.Observable<Long> retrySignal;
        if (e instanceof SourceError) {
            retrySignal = io.reactivex.Observable.timer(1000L, TimeUnit.MILLISECONDS);
        } else {
            java.util.concurrent.Callable errorSupplier = io.reactivex.internal.functions.Functions.justCallable(e);
            retrySignal = new io.reactivex.internal.operators.observable.ObservableError<>(errorSupplier);
        }
        return retrySignal;
    }
}
