/*
 * Reports errors from the group info stream by passing the throwable and code -1 to
 * TextHelper.postErrorResult, which targets the view model's groupInfoLiveData.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;

import app.text.TextHelper;

import io.reactivex.functions.Consumer;

/** Error consumer for home group info. */
public final class HomeErrorConsumer implements Consumer {
    public final Britetro_HomeViewModel viewModel;

    public HomeErrorConsumer(Britetro_HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        TextHelper.postErrorResult((Throwable) obj, -1, viewModel.groupInfoLiveData);
    }
}
