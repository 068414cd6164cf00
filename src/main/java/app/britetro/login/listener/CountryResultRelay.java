/*
 * Forwards each Result2 it accepts into the view model's countries LiveData, the same way
 * CountryResultPoster does.
 */
package app.britetro.login.listener;

import ai.solvovex.app.britetro.account.ui.login.Britetro_ChooseCountryViewModel;

import app.mvvm.result.Result2;

import io.reactivex.functions.Consumer;

public final class CountryResultRelay implements Consumer<Result2> {

  public final Britetro_ChooseCountryViewModel viewModel;

  public CountryResultRelay(Britetro_ChooseCountryViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void accept(Result2 result) {
    // postValue hands the value to the main thread, so this consumer can run on an Rx background
    // thread.
    this.viewModel.countries.postValue(result);
  }
}
