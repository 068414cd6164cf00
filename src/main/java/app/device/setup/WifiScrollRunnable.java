/*
 * Runnable that scrolls the Wi-Fi setup screen's ScrollView to its bottom through the activity's
 * view binding.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_WifiActivity;
import ai.solvovex.app.britetro.databinding.ActivityWifiBinding;

import android.view.View;

/**
 * wifi设备配网页面滚动到底部
 */
public final class WifiScrollRunnable implements Runnable {
    /**
     * The activity's binding is read only when run is called, so it must be set by then.
     */
    public final Britetro_WifiActivity activity;

    public WifiScrollRunnable(Britetro_WifiActivity activity) {
        this.activity = activity;
    }

    /**
     * FOCUS_DOWN scrolls the ScrollView to its bottom.
     */
    @Override
    public final void run() {
        // 向下滚动ScrollView  
        activity.binding.scrollView.fullScroll(View.FOCUS_DOWN);
    }
}
