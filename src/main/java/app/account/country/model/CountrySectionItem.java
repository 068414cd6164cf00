/*
 * Adapts CountryEntry to the BritetroSectionEntity list item type, either by wrapping one entry or
 * by forwarding a flag and a string.
 */
package app.account.country.model;

import ai.solvovex.app.britetro.data.model.BritetroSectionEntity;

public class CountrySectionItem extends BritetroSectionEntity<CountryEntry> {
    public CountrySectionItem(CountryEntry countryEntry) {
        super(countryEntry);
    }

    public CountrySectionItem(boolean z, String str) {
        super(z, str);
    }
}
