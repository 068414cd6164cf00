package ai.solvovex.app.britetro.receiver;

import ai.solvovex.app.britetro.me.data.model.Britetro_LangModel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;

import app.britetro.callbacks.AppUtils;

import com.blankj.utilcode.util.SPUtils;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.ArgSystemSettings;

import java.util.Locale;

/**
 * When the system language changes and the user follows the system (no language stored, or
 * "VALUE_FOLLOW_SYSTEM"), the SDK's language type follows it: an exact locale match wins, else the
 * last language-only match; with neither the type is left as it was.
 */
public class LocaleReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_LOCALE_CHANGED.equals(intent.getAction())) {
            return;
        }
        String languageTag = SPUtils.getInstance("Utils").getString("KEY_LOCALE", "");
        if (!TextUtils.isEmpty(languageTag) && !"VALUE_FOLLOW_SYSTEM".equals(languageTag)) {
            return;
        }
        ArgSystemSettings systemSettings = ArgSessionManager.sharedInstance().getSystemSettings();
        if (systemSettings == null) {
            return;
        }
        Locale locale = Resources.getSystem().getConfiguration().locale;
        ArgSystemSettings.ArgLanguageType languageType = null;
        for (Britetro_LangModel model : AppUtils.getLanguageList()) {
            if (model.getLocale() == null) {
                continue;
            }
            if (AppUtils.isSameLocale(model.getLocale(), locale)) {
                languageType = model.getLanguageType();
                break;
            }
            if (AppUtils.isSameLanguage(model.getLocale(), locale)) {
                languageType = model.getLanguageType();
            }
        }
        if (languageType != null) {
            systemSettings.languageType = languageType;
        }
    }
}
