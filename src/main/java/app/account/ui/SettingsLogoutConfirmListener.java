/*
 * Runs when the logout dialog is confirmed. It ignores the result value and calls the settings
 * activity's static logout routine with this activity.
 */
package app.account.ui;

import ai.solvovex.app.britetro.me.Britetro_SettingsActivity;
import ai.solvovex.app.britetro.widget.CommonDialog;

public final class SettingsLogoutConfirmListener implements CommonDialog.ResultCallback {
    public final Britetro_SettingsActivity activity;

    public SettingsLogoutConfirmListener(Britetro_SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object obj) {
        Britetro_SettingsActivity.logoutAndClearSession(activity);
    }
}
