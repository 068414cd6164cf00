/*
 * Shared singleton consumer that accepts any Boolean, null included, and discards it.
 */
package app.britetro.listeners;

import io.reactivex.functions.Consumer;

public final class NoOpBooleanConsumer implements Consumer<Boolean> {

    public static final NoOpBooleanConsumer INSTANCE = new NoOpBooleanConsumer();

    @Override
    public void accept(Boolean connected) {
        // Nothing to do.
    }
}
