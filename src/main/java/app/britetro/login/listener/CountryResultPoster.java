/*
 * Forwards each Result2 from an Rx stream into the view model's countries LiveData, whose
 * observers then receive it.
 */
package app.britetro.login.listener;

import ai.solvovex.app.britetro.account.ui.login.Britetro_ChooseCountryViewModel;

import app.mvvm.result.Result2;

import io.reactivex.functions.Consumer;

public final class CountryResultPoster implements Consumer<Result2> {

  public final Britetro_ChooseCountryViewModel viewModel;

  public CountryResultPoster(Britetro_ChooseCountryViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void accept(Result2 result) {
    // postValue may be called from any thread. If several values arrive before the main thread
    // runs, only the last one is delivered.
    this.viewModel.countries.postValue(result);
  }
}
