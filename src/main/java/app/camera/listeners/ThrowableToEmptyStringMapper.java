/*
 * Error-mapping function that turns any throwable into an empty string, the same value the QR
 * mapper uses when it finds nothing; one shared static instance.
 */
package app.camera.listeners;


import io.reactivex.functions.Function;

public final class ThrowableToEmptyStringMapper implements Function<Throwable, String> {
    public static final ThrowableToEmptyStringMapper instance;

    public ThrowableToEmptyStringMapper() {
    }

    static {
        instance = new ThrowableToEmptyStringMapper();
    }

    @Override
    public final String apply(Throwable t) {
        return "";
    }
}
