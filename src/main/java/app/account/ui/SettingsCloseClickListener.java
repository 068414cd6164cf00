/*
 * Click listener that finishes the settings screen's activity and returns to whichever screen
 * started it.
 */
package app.account.ui;

import ai.solvovex.app.britetro.me.Britetro_SettingsActivity;

import android.view.View;

public final class SettingsCloseClickListener implements View.OnClickListener {
    public final Britetro_SettingsActivity activity;

    public SettingsCloseClickListener(Britetro_SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
