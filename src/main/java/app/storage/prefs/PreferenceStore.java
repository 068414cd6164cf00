/*
 * Reads and writes one named private SharedPreferences file through a single shared editor;
 * doubles are read from string entries and parsed.
 */
package app.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
    public SharedPreferences.Editor editor;
    public SharedPreferences preferences;

    public PreferenceStore(Context context, String name) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        this.editor = this.preferences.edit();
        this.editor.apply();
    }

    public static PreferenceStore getInstance(Context context) {
        // Each call builds a new store, but all of them open the same named file.
        return new PreferenceStore(context, "Solvovex_SP");
    }

    public boolean putString(String key, String value) {
        this.editor.putString(key, value);
        // commit writes synchronously and reports whether the write succeeded.
        return this.editor.commit();
    }

    public String getString(String key) {
        return this.preferences.getString(key, null);
    }

    public int getInt(String key) {
        return this.preferences.getInt(key, 0);
    }

    public double getDouble(String key) {
        String dString = this.preferences.getString(key, "0");
        if (dString == null) {
            return 0;
        }
        try {
            // Example: " 2.5 " trims to 2.5; a missing key reads "0" and gives 0.0, and
            // unparseable text such as "abc" also gives 0.
            return Double.parseDouble(dString.trim());
        } catch (Exception exception) {
            return 0;
        }
    }

    public String getStringOrDefault(String key, String defaultValue) {
        return this.preferences.getString(key, defaultValue);
    }
}
