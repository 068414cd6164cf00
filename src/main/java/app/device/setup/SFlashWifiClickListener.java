/*
 * On click, shows the Wi-Fi required prompt if Wi-Fi is not connected. Otherwise it observes the
 * activity's Wi-Fi info, asks the monitor to publish it, and sends message 0 to the activity
 * handler two seconds later.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_DeviceSFlashWifiActivity;

import android.view.View;

import app.home.helper.NetworkUtils2;

public final class SFlashWifiClickListener implements View.OnClickListener {
        public final Britetro_DeviceSFlashWifiActivity activity;

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            if (!NetworkUtils2.isWifiConnected(activity)) {
                NetworkUtils2.showWifiRequired(activity);
                return;
            }
            activity.wifiMonitor.liveWifi.observe(activity, new SflashWifiStatusObserver(activity));
            activity.wifiMonitor.publishWifiInfo();
            // Each click registers another observer and schedules another message.
            activity.handler.sendEmptyMessageDelayed(0, 2000L);
        }

        public SFlashWifiClickListener(Britetro_DeviceSFlashWifiActivity britetro_DeviceSFlashWifiActivity) {
            this.activity = britetro_DeviceSFlashWifiActivity;
        }
    }
