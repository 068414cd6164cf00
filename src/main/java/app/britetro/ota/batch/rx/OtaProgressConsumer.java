/*
 * Pairs each progress value with the view model's currentIndex at the moment it arrives and posts
 * the pair to progressLiveData. Rows are therefore addressed by list position, not by device id.
 */
package app.britetro.ota.batch.rx;

import ai.solvovex.app.britetro.main.ui.home.ota.BatchOtaViewModel;

import android.util.Pair;

import app.log.AppLogger;

import io.reactivex.functions.Consumer;

public final class OtaProgressConsumer implements Consumer<Integer> {
    public final BatchOtaViewModel viewModel;

    public OtaProgressConsumer(BatchOtaViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Integer progress) {
        AppLogger.log(new StringBuilder("ota ==== progress update === index = ")
                .append(viewModel.currentIndex).append(" progress = ").append(progress).toString());
        viewModel.progressLiveData.postValue(Pair.create(
                viewModel.currentIndex,
                progress
        ));
    }
}
