package app.britetro.update.rx;

import ai.solvovex.app.britetro.mvvm.SourceError;

import app.mvvm.result.Result;

import io.reactivex.functions.Function;

public final class ErrorMapper implements Function<Throwable, Result> {
    public static final ErrorMapper instance = new ErrorMapper();

    @Override
    public final Result apply(Throwable throwable) {
        if (throwable instanceof SourceError) {
            SourceError sourceError = (SourceError) throwable;
            return Result.failure(sourceError.getCode(), sourceError.getMessage());
        } else {
            return Result.error(throwable);
        }
    }
}
