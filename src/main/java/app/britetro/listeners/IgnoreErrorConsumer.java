/*
 * Error consumer that discards every throwable; the shared INSTANCE can be passed wherever a
 * stream's errors should be dropped without a new object.
 */
package app.britetro.listeners;

import io.reactivex.functions.Consumer;

public final class IgnoreErrorConsumer
        implements Consumer<Throwable> {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    public IgnoreErrorConsumer() {
    }

    @Override
    public final void accept(Throwable throwable) {
    }
}
