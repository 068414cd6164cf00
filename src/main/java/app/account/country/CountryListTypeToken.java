/*
 * Gson type token that describes List<CountryEntry> for parsing countries.json.
 */
package app.account.country;

import app.account.country.model.CountryEntry;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class CountryListTypeToken extends TypeToken<List<CountryEntry>> {
    public CountryListTypeToken(CountryRepository repository) {
    }
}
