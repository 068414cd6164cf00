package app.britetro.home.callbacks;

import h.a.r.e_2;

/**
 * Stateless no-op, so the single shared INSTANCE serves every use.
 */
public final class EmptyConsumer implements e_2 {

    public static final EmptyConsumer INSTANCE = new EmptyConsumer();

    @Override
    public final void accept(Object obj) {
        // The emitted house detail needs no further handling.
    }
}
