/*
 * Reports a failed house load. The value it receives is ignored, and a failure result with code -1
 * and an empty message is posted to the view model's house result LiveData.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;

import app.mvvm.result.Result2;

import io.reactivex.functions.Consumer;

public final class ErrorStatusConsumer implements Consumer {

    public final Britetro_HomeViewModel viewModel;

    public ErrorStatusConsumer(Britetro_HomeViewModel britetro_HomeViewModel) {
        this.viewModel = britetro_HomeViewModel;
    }

    @Override
    public final void accept(Object obj) {
        viewModel.houseResultLiveData.postValue(Result2.failure(-1, ""));
    }
}
