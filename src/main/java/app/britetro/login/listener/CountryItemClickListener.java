/*
 * Handles a tap on a country row. It saves the country's phone code, its JSON form and its server
 * type, points the shared session settings at a service location, and returns the country's sort
 * key and phone code to the caller before closing the picker.
 */
package app.britetro.login.listener;

import ai.solvovex.app.britetro.account.ui.login.Britetro_ChooseCountryActivity;
import ai.solvovex.app.britetro.data.model.BritetroSectionEntity;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.blankj.utilcode.util.GsonUtils;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.account.country.model.CountryEntry;
import app.britetro.callbacks.AppUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.ArgSystemSettings;

public final class CountryItemClickListener implements OnItemClickListener {

  public final Britetro_ChooseCountryActivity activity;

  public CountryItemClickListener(Britetro_ChooseCountryActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
    // The position indexes straight into the adapter's current data list, so it must be inside
    // that list's bounds.
    BritetroSectionEntity clickData = activity.countryAdapter.getData().get(position);
    // Taps on a null row or on a row whose t is null do nothing, and the picker stays open.
    if (clickData != null && clickData.t != null) {
      CountryEntry entry = (CountryEntry) clickData.t;
      AppUtils.saveUserCountryCode(entry.phoneCode);
      AppUtils.saveUserCountry(GsonUtils.toJson(entry));
      AppUtils.saveServiceLocation(entry.serverType);
      ArgSystemSettings.ServiceLocation location;
      // Only "CN" and "EUR" are mapped by name, so "EUR" becomes DE and any other string, such as
      // "JP", falls to US. A null serverType makes this String switch throw NullPointerException.
      switch (entry.serverType) {
        case "CN":
          location = ArgSystemSettings.ServiceLocation.CN;
          break;
        case "EUR":
          location = ArgSystemSettings.ServiceLocation.DE;
          break;
        default:
          location = ArgSystemSettings.ServiceLocation.US;
          break;
      }
      ArgSessionManager.sharedInstance().getSystemSettings().serviceLocation = location;
      ArgSessionManager.sharedInstance().getSystemSettings().appKey =
          "YOUR_APP_KEY";
      ArgSessionManager.sharedInstance().getSystemSettings().appSecret =
          "YOUR_APP_SECRET";
      // The caller receives RESULT_OK with "country" set to sortKey and "phoneCode" set to
      // phoneCode.
      activity.setResult(Activity.RESULT_OK, new Intent()
          .putExtra("country", entry.sortKey)
          .putExtra("phoneCode", entry.phoneCode)
      );
      activity.finish();
    }
  }
}
