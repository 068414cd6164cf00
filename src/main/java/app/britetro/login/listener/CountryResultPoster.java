package app.britetro.login.listener;

import ai.solvovex.app.britetro.account.ui.login.Britetro_ChooseCountryViewModel;

import app.britetro.base.bone.result.Result;

import io.reactivex.functions.Consumer;

/**
 * Pushes each country result into the view model's LiveData.
 */
public final class CountryResultPoster implements Consumer<Result> {

  public final Britetro_ChooseCountryViewModel viewModel;

  public CountryResultPoster(Britetro_ChooseCountryViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void accept(Result result) {
    this.viewModel.countries.postValue(result);
  }
}
