/*
 * Posts each received value to the view model's progress live data. Every value must be an
 * Integer, like the percentages the download callback emits, or the cast throws.
 */
package app.main;

import ai.solvovex.app.britetro.main.MainViewModal;

import io.reactivex.functions.Consumer;

public final class ViewModelDataConsumer implements Consumer {

  public final MainViewModal viewModel;

  @Override
  public final void accept(Object data) {
    viewModel.progressLiveData.postValue((Integer) data);
  }

  public ViewModelDataConsumer(MainViewModal viewModel) {
    this.viewModel = viewModel;
  }
}
