package app.britetro.login.listener;

import ai.solvovex.app.britetro.account.ui.login.Britetro_ChooseCountryActivity;
import ai.star.oem.R;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

import java.util.List;

/**
 * Feeds a loaded country list into the adapter. Results whose status is not 2 are ignored.
 */
public final class CountryListObserver implements Observer<Result2> {

  public final Britetro_ChooseCountryActivity activity;

  public CountryListObserver(Britetro_ChooseCountryActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Result2 result) {
    if (result.code == 2) {
      Object data = result.data;
      // A null or empty list resets the adapter and sets the empty layout before setList receives
      // the data.
      if (data == null || ((List) data).size() == 0) {
        activity.countryAdapter.removeEmptyView();
        activity.countryAdapter.setEmptyView(R.layout.layout_country_empty);
      }
      activity.countryAdapter.setList((List) result.data);
    }
  }
}
