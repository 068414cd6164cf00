/*
 * Loads a new list of languages into the adapter and selects the row that best matches the
 * activity's current locale.
 */
package app.account.ui;

import ai.solvovex.app.britetro.me.Britetro_ModifyLangActivity;
import ai.solvovex.app.britetro.me.Britetro_ModifyLangAdapter;
import ai.solvovex.app.britetro.me.data.model.Britetro_LangModel;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import java.util.List;
import java.util.Locale;

public final class ModifyLangListObserver implements Observer {
    public final Britetro_ModifyLangActivity activity;

    public ModifyLangListObserver(Britetro_ModifyLangActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        List<Britetro_LangModel> list = (List) obj;
        // The list is set first so the loop below scans the new items.
        activity.adapter.setItems(list);
        Britetro_ModifyLangAdapter adapter = activity.adapter;
        Locale currentLocale = activity.currentLocale;
        int position = -1;
        // An exact locale match wins; otherwise the last item with the same language is selected
        for (int idx = 0; idx < adapter.getItemCount(); idx++) {
            Locale itemLocale = ((Britetro_LangModel) adapter.getItem(idx)).getLocale();
            // Example: for current en_GB with items en_US, zh_CN, en_AU there is no exact match,
            // so the language test sets position 0 and then 2, and row 2 is selected; for en_US,
            // en_GB the loop breaks at 1.
            if (adapter.isSameLocale(currentLocale, itemLocale)) {
                position = idx;
                break;
            }
            if (TextUtils.equals(currentLocale.getLanguage(), itemLocale.getLanguage())) {
                position = idx;
            }
        }
        // If nothing matches, the position stays -1 and is passed to selectItem as is.
        adapter.selectItem(position);
    }
}
