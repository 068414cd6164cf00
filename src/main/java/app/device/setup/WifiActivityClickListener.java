/*
 * Click handler that has the activity's Wi-Fi scanner publish its current Wi-Fi information; every
 * click publishes again.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_WifiActivity;

import android.view.View;

public final class WifiActivityClickListener implements View.OnClickListener {
    public final Britetro_WifiActivity activity;

    public WifiActivityClickListener(Britetro_WifiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.wifiScanner.publishWifiInfo();
    }
}
