/*
 * Handles a download stream error by cancelling the stored task if there is one. It then resets
 * the progress marker to -1 and posts -1, in place of a percentage, to the progress live data.
 */
package app.main;

import ai.solvovex.app.britetro.main.MainViewModal;

import io.reactivex.functions.Consumer;

public final class DownloadErrorConsumer implements Consumer {

  public final MainViewModal viewModel;

  @Override
  public final void accept(Object throwable) {
    if (viewModel.downloadRequest != null) viewModel.downloadRequest.cancel();
    viewModel.currentState = -1;
    viewModel.progressLiveData.postValue(-1);
  }

  public DownloadErrorConsumer(MainViewModal viewModel) {
    this.viewModel = viewModel;
  }
}
