package ai.solvovex.app.britetro.room.callback;

import a.f.a.b.k_2;

import io.reactivex.functions.Consumer;

/**
 * Passes every error to k_2.a and does not rethrow it.
 */
public final class DefaultErrorConsumer implements Consumer<Throwable> {

    @Override
    public final void accept(Throwable th) {
        k_2.a(th);
    }

    public static final DefaultErrorConsumer INSTANCE = new DefaultErrorConsumer();
}
