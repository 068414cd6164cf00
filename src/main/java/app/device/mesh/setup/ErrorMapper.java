package app.device.mesh.setup;

import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableJust;

/**
 * The throwable is discarded. Every error yields a new ObservableJust built from an empty string.
 */
public final class ErrorMapper implements Function {
    public static final ErrorMapper instance = new ErrorMapper();

    @Override
    public final Object apply(Object o) {
        Throwable throwable = (Throwable) o;
        return new ObservableJust<>("");
    }
}
