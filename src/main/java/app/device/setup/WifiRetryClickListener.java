/*
 * Sends the user to mode selection on click by calling the activity's navigateToModeSelect with
 * true. The screen shown and what the flag does are decided inside the activity.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_WifiActivity;

import android.view.View;

public final class WifiRetryClickListener implements View.OnClickListener {
    public final Britetro_WifiActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.navigateToModeSelect(true);
    }

    public WifiRetryClickListener(Britetro_WifiActivity britetro_WifiActivity) {
        this.activity = britetro_WifiActivity;
    }
}
