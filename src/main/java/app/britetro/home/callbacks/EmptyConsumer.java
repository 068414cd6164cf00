package app.britetro.home.callbacks;

import io.reactivex.functions.Consumer;

/**
 * Stateless no-op, so the single shared INSTANCE serves every use.
 */
public final class EmptyConsumer implements Consumer {

    public static final EmptyConsumer INSTANCE = new EmptyConsumer();

    @Override
    public final void accept(Object obj) {
        // The emitted house detail needs no further handling.
    }
}
