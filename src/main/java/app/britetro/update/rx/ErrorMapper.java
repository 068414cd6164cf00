/*
 * Maps an error to a Result2. A SourceError becomes a failure carrying its code and message, and
 * any other throwable is wrapped as an error. The shared instance holds no state.
 */
package app.britetro.update.rx;

import ai.solvovex.app.britetro.mvvm.SourceError;

import app.mvvm.result.Result2;

import io.reactivex.functions.Function;

public final class ErrorMapper implements Function<Throwable, Result2> {
    public static final ErrorMapper instance = new ErrorMapper();

    @Override
    public final Result2 apply(Throwable throwable) {
        if (throwable instanceof SourceError) {
            SourceError sourceError = (SourceError) throwable;
            return Result2.failure(sourceError.getCode(), sourceError.getMessage());
        } else {
            return Result2.error(throwable);
        }
    }
}
