package app.account.country;

import android.text.TextUtils;

import app.account.country.model.CountryEntry;
import app.account.country.model.CountrySectionItem;
import app.mvvm.result.Result2;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the flat adapter list from the sorted entries and wraps it in a success Result.
 */
public final class CountryIndexer implements Function {
    public final String query;

    @Override
    public final Object apply(Object obj) {
        List<CountryEntry> list = (List) obj;
        ArrayList<CountrySectionItem> arrayList = new ArrayList<>();
        // Starts at '#', so the first entry always gets a header unless its name begins with '#'.
        char c = '#';
        for (CountryEntry countryEntry : list) {
            // An empty displayName throws here, and the error comes back as the failure Result.
            char c2 = countryEntry.displayName.toCharArray()[0];
            // Section headers are only added when no search query is set
            if (c2 != c && TextUtils.isEmpty(query)) {
                // Relies on sorted input: "Albania", "Algeria", "Brazil" gives A, Albania,
                // Algeria, B, Brazil.
                arrayList.add(new CountrySectionItem(true, String.valueOf(c2).toUpperCase()));
                c = c2;
            }
            arrayList.add(new CountrySectionItem(countryEntry));
        }
        return Result2.success(arrayList);
    }

    public CountryIndexer(String str) {
        this.query = str;
    }
}
