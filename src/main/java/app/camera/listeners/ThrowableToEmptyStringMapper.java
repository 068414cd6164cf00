package app.camera.listeners;

import ai.solvovex.app.britetro.configuration.camera.Britetro_CameraScanActivity;

import io.reactivex.functions.Function;

/**
 * Turns any error into "". That is the same value BitmapToQrTextMapper gives when no code is
 * found, so downstream a failure looks like an empty scan.
 */
public final class ThrowableToEmptyStringMapper implements Function<Throwable, String> {
    public static final ThrowableToEmptyStringMapper instance;

    public ThrowableToEmptyStringMapper() {
    }

    static {
        instance = new ThrowableToEmptyStringMapper();
    }

    @Override
    public final String apply(Throwable t) {
        final int default_VALUE = Britetro_CameraScanActivity.DEFAULT_VALUE;
        return "";
    }
}
