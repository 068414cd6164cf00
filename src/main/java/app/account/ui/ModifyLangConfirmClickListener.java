/*
 * Applies the language chosen in the adapter. It sets the language type on the shared session
 * settings and saves the choice under KEY_LOCALE in the "Utils" preferences. It then updates the
 * app context language and relaunches the app from the update callback. A null locale on the item
 * means "follow the system", which is stored as VALUE_FOLLOW_SYSTEM.
 */
package app.account.ui;

import ai.solvovex.app.britetro.me.Britetro_ModifyLangActivity;
import ai.solvovex.app.britetro.me.data.model.Britetro_LangModel;

import android.content.res.Resources;
import android.view.View;

import app.text.TextHelper;

import com.dorrovo.argracesdk.ArgSessionManager;

import java.util.Locale;

public final class ModifyLangConfirmClickListener implements View.OnClickListener {
    public final Britetro_ModifyLangActivity activity;

    public ModifyLangConfirmClickListener(Britetro_ModifyLangActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Uses the row that ModifyLangListObserver or the user last selected.
        int index = activity.adapter.selectedPosition;
        Britetro_LangModel item = (Britetro_LangModel) activity.adapter.getItem(index);
        Locale locale = item.getLocale();

        ArgSessionManager.sharedInstance().getSystemSettings().languageType = item.getLanguageType();
        if (locale == null) {
            // The true flag asks SPUtils to commit synchronously, so the value is written before
            // the relaunch below.
            com.blankj.utilcode.util.SPUtils.getInstance("Utils").put("KEY_LOCALE", "VALUE_FOLLOW_SYSTEM", true);
        } else {
            // Stores the language and the country together in one string, with "$" between them.
            com.blankj.utilcode.util.SPUtils.getInstance("Utils").put(
                    "KEY_LOCALE",
                    TextHelper.concatThreeStrings(locale.getLanguage(), "$", locale.getCountry()),
                    true
            );
        }
        // Without an explicit locale, follow the system configuration
        Locale targetLocale = locale == null ? com.blankj.utilcode.util.LanguageUtils.getSystemLanguage() : locale;
        com.blankj.utilcode.util.LanguageUtils.updateAppContextLanguage(targetLocale, success -> com.blankj.utilcode.util.AppUtils.relaunchApp());
        // Finishes right away; the relaunch happens later, in the language update callback.
        activity.finish();
    }
}
