/*
 * Serves as an RxJava error-resume function for home-detail loading. When the error is a
 * SourceError whose code equals ONEKEY_GROUP_NOT_EXISTS, it falls back to
 * viewModel.buildHomeDetailObservable(roomId). Any other error becomes an ObservableError built
 * from TextHelper.newWrappedError.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;
import ai.solvovex.app.britetro.mvvm.SourceError;

import app.text.TextHelper;

import com.dorrovo.argracesdk.network.ArgHTTPError;

public final class ErrorFallbackFunction implements io.reactivex.functions.Function {

    public final Britetro_HomeViewModel viewModel;
    public final String roomId;

    public ErrorFallbackFunction(Britetro_HomeViewModel viewModel, String roomId) {
        this.viewModel = viewModel;
        this.roomId = roomId;
    }

    @Override
    public final Object apply(Object obj) {
        Throwable error = (Throwable) obj;
        // Both conditions must hold for the fallback: the error must be a SourceError, and its
        // code must match exactly. Every other Throwable takes the error branch.
        if (!(error instanceof SourceError) || ((SourceError) error).getCode() != ArgHTTPError.ErrorType.ONEKEY_GROUP_NOT_EXISTS.getErrorCode()) {
            java.util.concurrent.Callable wrapped = TextHelper.newWrappedError(error, "exception is null", error);
            return new io.reactivex.internal.operators.observable.ObservableError<>(wrapped);
        }
        return viewModel.buildHomeDetailObservable(roomId);
    }
}
