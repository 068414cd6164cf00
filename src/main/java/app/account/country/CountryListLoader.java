/*
 * Builds the country list for one search: reads countries.json from the app assets, parses it into
 * CountryEntry objects, gives each entry its locale-specific name and a pinyin form, drops entries
 * whose name lacks the search text, and sorts the rest with CountryNameComparator. It is the first
 * map step of CountryRepository.searchCountries, so it runs on the io scheduler, and any exception
 * it throws becomes a failure result through LoadErrorHandler.
 */
package app.account.country;

import android.text.TextUtils;

import app.account.country.model.CountryEntry;
import app.britetro.callbacks.AppUtils;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.github.promeg.pinyinhelper.Pinyin;

import io.reactivex.functions.Function;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class CountryListLoader implements Function {
    public final CountryRepository repository;

    @Override
    public final Object apply(Object obj) throws IOException {
        // The emitted item is the search text; an empty string means no filtering.
        String filter = (String) obj;
        InputStream openRawResource = repository.application.getResources().getAssets().open("countries.json");
        // The type token keeps the generic element type, so Gson builds CountryEntry objects
        // rather than plain maps.
        List<CountryEntry> list = (List) GsonUtils.fromJson(ConvertUtils.inputStream2String(openRawResource, "utf-8"), new CountryListTypeToken(repository).getType());
        AppUtils.getSavedLocale(repository.application);
        for (CountryEntry entry2 : list) {
            String localizedName = entry2.getLocalizedName();
            // sortKey keeps the plain localized name for matching, while displayName receives the
            // pinyin form used for ordering.
            entry2.sortKey = localizedName;
            if (localizedName != null && localizedName.length() != 0) {
                // Convert the localized name to pinyin, character by character
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < localizedName.length(); i++) {
                    // Each character is converted on its own, and the results are joined in order.
                    stringBuffer.append(Pinyin.toPinyin(localizedName.charAt(i)));
                    if (i != localizedName.length() - 1) {
                        stringBuffer.append("");
                    }
                }
                localizedName = stringBuffer.toString();
            }
            entry2.displayName = localizedName;
        }
        if (!TextUtils.isEmpty(filter)) {
            Iterator<CountryEntry> it = list.iterator();
            while (it.hasNext()) {
                // Case-insensitive substring match on the trimmed text: the filter " fr " keeps
                // "France" because "france" contains "fr".
                if (!it.next().sortKey.toLowerCase().contains(filter.trim().toLowerCase())) {
                    it.remove();
                }
            }
        }
        // Sorting runs after filtering, so only the kept entries are ordered.
        Collections.sort(list, new CountryNameComparator(repository));
        return list;
    }

    public CountryListLoader(CountryRepository countryRepository) {
        this.repository = countryRepository;
    }
}
