/*
 * Turns a stream error into a Result2 value, and the stateless INSTANCE is shared by all callers.
 */
package app.device.guide;

import ai.solvovex.app.britetro.mvvm.SourceError;

import app.mvvm.result.Result2;

import io.reactivex.functions.Function;

public final class ErrorMapper implements Function {

    public static final ErrorMapper INSTANCE = new ErrorMapper();

    @Override
    public final Object apply(Object o) {
        Throwable t = (Throwable) o;
        // A SourceError keeps its code and message as a failure, and any other Throwable is
        // wrapped by Result2.error.
        if (t instanceof SourceError) {
            SourceError se = (SourceError) t;
            return Result2.failure(se.getCode(), se.getMessage());
        }
        return Result2.error(t);
    }
}
