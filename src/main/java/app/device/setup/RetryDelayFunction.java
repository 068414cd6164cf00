package app.device.setup;

import ai.solvovex.app.britetro.mvvm.SourceError;

import java.util.concurrent.TimeUnit;

/**
 * Retry delay function.
 */
public final class RetryDelayFunction implements h.a.r.f_2 {
    public static final RetryDelayFunction INSTANCE = new RetryDelayFunction();

    @Override
    public final Object apply(Object error) {
        Throwable e = (Throwable) error;
        a.f.a.b.k_2.a("retryWhen", e.getMessage());
        h.a.g_2<Long> retrySignal;
        // Only a SourceError gets a retry signal built from 1000 ms. Any other throwable goes into
        // a signal built around that same error.
        if (e instanceof SourceError) {
            retrySignal = h.a.g_2.A(1000L, TimeUnit.MILLISECONDS);
        } else {
            h.a.s.b.a_2.h_2 errorSupplier = new h.a.s.b.a_2.h_2<>(e);
            retrySignal = new h.a.s.e.b.l_2<>(errorSupplier);
        }
        return retrySignal;
    }
}
