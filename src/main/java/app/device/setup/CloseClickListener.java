/*
 * Finishes the activity it was built with when its view is clicked, closing that screen and
 * returning to the one below it on the back stack.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_DeviceSFlashWifiActivity;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
        public final Britetro_DeviceSFlashWifiActivity activity;

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            this.activity.finish();
        }

        public CloseClickListener(Britetro_DeviceSFlashWifiActivity britetro_DeviceSFlashWifiActivity) {
            this.activity = britetro_DeviceSFlashWifiActivity;
        }
    }
