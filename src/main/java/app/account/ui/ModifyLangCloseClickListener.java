/*
 * Click listener that finishes the language screen without saving; the language changes only
 * through the confirm listener.
 */
package app.account.ui;

import ai.solvovex.app.britetro.me.Britetro_ModifyLangActivity;

import android.view.View;

public final class ModifyLangCloseClickListener implements View.OnClickListener {
    public final Britetro_ModifyLangActivity activity;

    public ModifyLangCloseClickListener(Britetro_ModifyLangActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
