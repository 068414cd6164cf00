package app.device.api;

import io.reactivex.functions.Function;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/** Wraps the string in a one-item source that is delayed by one second. */
public final class TimedStringMapper implements Function {
    public static final TimedStringMapper instance = new TimedStringMapper();

    @Override
    public final Object apply(Object obj) {
        String item = (String) obj;
        // A null item fails here with a NullPointerException, before any delayed source is built.
        Objects.requireNonNull(item, "item is null");
        return new io.reactivex.internal.operators.observable.ObservableJust<>(item).delay(1L, TimeUnit.SECONDS);
    }
}
