/*
 * Background thread that picks the user's country from the SIM at startup. It loads the country
 * table from the countries.json asset and finds the first entry whose region code matches the SIM
 * country. It saves that entry, its phone code and its server type, and sets the SDK's service
 * location to match.
 */
package app;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;

import ai.solvovex.app.britetro.MainApplication;

import android.telephony.TelephonyManager;

import app.account.country.model.CountryEntry;
import app.britetro.callbacks.AppUtils;

import com.google.gson.reflect.TypeToken;
import com.dorrovo.argracesdk.ArgSessionManager;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.List;

public class CountryInitThread extends Thread {

    public final MainApplication application;

    public CountryInitThread(MainApplication application, String name) {
        super(name);
        this.application = application;
    }


    @Override
    public void run() {
        super.run();
        try {
            // "phone" is Context.TELEPHONY_SERVICE.
            TelephonyManager telephonyService = (TelephonyManager) application.getSystemService("phone");
            // getSimCountryIso returns an empty string when no SIM country is known. No entry then
            // matches, and nothing is saved.
            String countryIso = telephonyService.getSimCountryIso();
            InputStream countriesStream = application.getAssets().open("countries.json");
            String countriesJson = ConvertUtils.inputStream2String(countriesStream, "utf-8");
            Type countryEntryListType = new TypeToken<List<CountryEntry>>() {
            }.getType();
            List<CountryEntry> countryEntryList = (List<CountryEntry>) GsonUtils.fromJson(countriesJson, countryEntryListType);
            for (CountryEntry countryEntry : countryEntryList) {
                // The comparison ignores case, so "us" from the SIM matches a region code stored
                // as "US".
                if (!countryEntry.regionCode.equalsIgnoreCase(countryIso)) {
                    continue;
                }

                // The saved settings are written before the live SDK setting, so both hold the
                // same server type once the loop returns.
                AppUtils.saveUserCountry(GsonUtils.toJson(countryEntry));
                AppUtils.saveUserCountryCode(countryEntry.phoneCode);
                AppUtils.saveServiceLocation(countryEntry.serverType);
                ArgSessionManager.sharedInstance().getSystemSettings().serviceLocation =
                        AppUtils.toServiceLocation(countryEntry.serverType);
                // Stops at the first match, so the later entries with the same region code are
                // never used.
                return;
            }

        } catch (Exception exception) {
            // Any failure, such as a missing asset or bad JSON, is printed and swallowed, and the
            // saved country is left unchanged.
            exception.printStackTrace();
        }
    }
}
