/*
 * Rx error consumer that passes each Throwable to TextHelper.postErrorResult with code -1 and the
 * view model's errorLiveData; any other value type throws on the cast.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;

public final class ErrorToastConsumer implements io.reactivex.functions.Consumer {
    public final Britetro_HomeViewModel viewModel;

    public ErrorToastConsumer(Britetro_HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        app.text.TextHelper.postErrorResult((Throwable) obj, -1, viewModel.errorLiveData);
    }
}
