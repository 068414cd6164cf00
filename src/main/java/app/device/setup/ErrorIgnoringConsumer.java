/*
 * A no-op RxJava consumer that drops every value it accepts.
 */
package app.device.setup;

/**
 * Consumer that ignores errors.
 */
public final class ErrorIgnoringConsumer implements io.reactivex.functions.Consumer {
    /**
     * Shared instance; the class holds no state.
     */
    public static final ErrorIgnoringConsumer INSTANCE = new ErrorIgnoringConsumer();

    @Override
    public final void accept(Object it) {
    }
}
