/*
 * Handles a failed home group load. A SourceError is posted with its own code to
 * commandResultLiveData. Any other error is not reported and instead switches to the one-key
 * devices for the same group and refresh flag.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;
import ai.solvovex.app.britetro.mvvm.SourceError;

import androidx.lifecycle.MutableLiveData;

import app.mvvm.result.Result2;
import app.text.TextHelper;

import io.reactivex.functions.Consumer;

import java.util.Objects;

/** Handles errors from loading a home group. */
public final class HomeLoadErrorHandler implements Consumer {
    public final Britetro_HomeViewModel viewModel;
    public final String groupId;
    public final boolean forceRefresh;

    public HomeLoadErrorHandler(Britetro_HomeViewModel viewModel, String groupId, boolean forceRefresh) {
        this.viewModel = viewModel;
        this.groupId = groupId;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final void accept(Object obj) {
        Throwable error = (Throwable) obj;

        Objects.requireNonNull(viewModel);
        // Example: a SourceError carrying code 5 posts a failure with code 5; an IOException
        // instead calls switchOneKeyDevices.
        if (error instanceof SourceError) {
            MutableLiveData<Result2<Object>> liveData = viewModel.commandResultLiveData;
            TextHelper.postErrorResult(error, ((SourceError) error).getCode(), liveData);
        } else {
            viewModel.switchOneKeyDevices(groupId, forceRefresh);
        }
    }
}
