/*
 * RxJava consumer that posts each received Result2 to the view model's userLiveData. Because it
 * uses postValue, it can be called from a background thread, and LiveData delivers the value on
 * the main thread.
 */
package app.me.ui.listener;

import ai.solvovex.app.britetro.main.ui.me.Britetro_MeViewModel;

import app.mvvm.result.Result2;
import io.reactivex.functions.Consumer;

public final class MeViewModelConsumer implements Consumer {
    public final Britetro_MeViewModel viewModel;

    public MeViewModelConsumer(Britetro_MeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object t) {
        viewModel.userLiveData.postValue((Result2) t);
    }
}
