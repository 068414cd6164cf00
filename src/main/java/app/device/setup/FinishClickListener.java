/*
 * Click listener that closes the Wi-Fi activity by calling finish on any click of its view.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_WifiActivity;

import android.view.View;

/**
 * Finish click listener.
 */
public final class FinishClickListener implements View.OnClickListener {
    public final Britetro_WifiActivity activity;

    public FinishClickListener(Britetro_WifiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
