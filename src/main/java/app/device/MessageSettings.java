package app.device;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Unread message counts per message-centre tab (0 device, 1 system), kept in preferences; the
 * centre shows a tab's red dot while its count is above zero.
 */
public class MessageSettings {
    private static MessageSettings instance;
    private final SharedPreferences preferences;

    private MessageSettings(Application application) {
        preferences = application.getSharedPreferences("message_settings", Context.MODE_PRIVATE);
    }

    public static synchronized MessageSettings getInstance(Application application) {
        if (instance == null) {
            instance = new MessageSettings(application);
        }
        return instance;
    }

    public int getCount(int type) {
        return preferences.getInt("count_" + type, 0);
    }

    public void saveCount(int type, int count) {
        preferences.edit().putInt("count_" + type, count).apply();
    }
}
