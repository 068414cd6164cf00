/*
 * One country record parsed from countries.json, holding a name for each supported language plus
 * codes, and two fields that CountryListLoader fills after parsing. getLocalizedName reads the
 * saved app locale on each call and returns the matching name field, so the result changes if the
 * saved locale changes between calls.
 */
package app.account.country.model;

import ai.solvovex.app.britetro.MainApplication;

import android.text.TextUtils;

import app.britetro.callbacks.AppUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class CountryEntry {
    @SerializedName("country_code")
    public String countryCode;
    @SerializedName("chinese_tw_name")
    public String chineseTwName;
    @SerializedName("chinese_name")
    public String chineseName;
    @SerializedName("english_name")
    public String englishName;
    @SerializedName("french_name")
    public String frenchName;
    @SerializedName("spanish_name")
    public String spanishName;
    @SerializedName("german_name")
    public String germanName;
    @SerializedName("italy_name")
    public String italyName;
    @SerializedName("region_code")
    public String regionCode;
    @SerializedName("server_type")
    public String serverType;
    @SerializedName("phone_code")
    public String phoneCode;
    /**
     * Set by CountryListLoader to the pinyin form of the localized name; CountryNameComparator
     * orders by it.
     */
    public String displayName;
    /**
     * Set by CountryListLoader to the plain localized name; the search filter matches against it.
     */
    public String sortKey = "";

    public String getLocalizedName() {
        Locale locale = AppUtils.getSavedLocale(MainApplication.instance);
        // Any Chinese locale goes to the first branch, then the country picks the script: zh_CN
        // gives chineseName, while zh_TW or zh_HK gives chineseTwName.
        boolean isEquleLanguage = TextUtils.equals(locale.getLanguage(), Locale.SIMPLIFIED_CHINESE.getLanguage());
        // Other languages are matched by language code alone, so en_US picks englishName through
        // the UK check, and any unmatched language, such as Japanese, falls back to chineseName.
        return isEquleLanguage ?
                TextUtils.equals(locale.getCountry(), Locale.SIMPLIFIED_CHINESE.getCountry()) ? chineseName : chineseTwName :
                TextUtils.equals(locale.getLanguage(), Locale.FRANCE.getLanguage()) ? frenchName :
                        TextUtils.equals(locale.getLanguage(), Locale.GERMANY.getLanguage()) ? germanName :
                                TextUtils.equals(locale.getLanguage(), Locale.ITALY.getLanguage()) ? italyName :
                                        TextUtils.equals(locale.getLanguage(), Locale.UK.getLanguage()) ? englishName :
                                                TextUtils.equals(locale.getLanguage(), new Locale("es").getLanguage()) ? spanishName :
                                                        chineseName;
    }

}
