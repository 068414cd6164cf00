/*
 * Orders country entries by their pinyin displayName, comparing the parts between underscores one
 * by one.
 */
package app.account.country;

import app.account.country.model.CountryEntry;

import java.util.Comparator;

public class CountryNameComparator implements Comparator<CountryEntry> {
    public CountryNameComparator(CountryRepository repository) {
    }

    @Override
    public int compare(CountryEntry countryEntry, CountryEntry countryEntry2) {
        // Both names are split on "_". Tracing "A_B" against "A_B_C": the first two parts are
        // equal, then the first name has no third part, so the result is -1.
        String[] split = countryEntry.displayName.split("_");
        String[] split2 = countryEntry2.displayName.split("_");
        for (int i = 0; i < split2.length; i++) {
            if (split.length <= i) {
                return -1;
            }
            int compareTo = split[i].compareTo(split2[i]);
            if (compareTo != 0) {
                return compareTo;
            }
        }
        // All compared parts were equal; the entry with more parts sorts after the other.
        return Integer.compare(split.length, split2.length);
    }
}
