package app.britetro.login.listener;

import ai.solvovex.app.britetro.account.ui.login.Britetro_ChooseCountryActivity;
import ai.star.oem.R;

import androidx.lifecycle.Observer;

import app.britetro.base.bone.result.Result;

import java.util.List;

/**
 * Feeds a loaded country list into the adapter. Results whose status is not 2 are ignored.
 */
public final class CountryListObserver implements Observer<Result> {

  public final Britetro_ChooseCountryActivity activity;

  public CountryListObserver(Britetro_ChooseCountryActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Result result) {
    Britetro_ChooseCountryActivity activity = this.activity;
    if (result.status == 2) {
      Object data = result.data;
      // A null or non-empty list resets the adapter and sets the empty layout before G receives
      // the data.
      if (data == null || ((List) data).size() > 0) {
        activity.countryAdapter.B();
        activity.countryAdapter.C(R.layout.layout_country_empty);
      }
      activity.countryAdapter.G((List) result.data);
    }
  }
}
