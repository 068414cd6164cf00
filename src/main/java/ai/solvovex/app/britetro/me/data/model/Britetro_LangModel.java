/*
 * Immutable language option pairing a display name and summary with a Locale and the SDK language
 * type. All four values are set only by the constructor and read through getters, with no setters.
 */
package ai.solvovex.app.britetro.me.data.model;

import com.dorrovo.argracesdk.ArgSystemSettings;

import java.util.Locale;

/**
 * 语言信息
 */
public class Britetro_LangModel {

    private String name;
    private String summary;
    private Locale locale;
    /**
     * Language value from the SDK's ArgSystemSettings enum, kept alongside the Java Locale.
     */
    private ArgSystemSettings.ArgLanguageType languageType;

    public Britetro_LangModel(String name, String summary, Locale locale, ArgSystemSettings.ArgLanguageType languageType) {
        this.name = name;
        this.summary = summary;
        this.locale = locale;
        this.languageType = languageType;
    }

    public ArgSystemSettings.ArgLanguageType getLanguageType() {
        return languageType;
    }

    public Locale getLocale() {
        return locale;
    }

    public String getName() {
        return name;
    }

    public String getSummary() {
        return summary;
    }
}
