/*
 * Reacts to soft keyboard changes: when the reported keyboard height is positive,
 * WifiScrollRunnable is scheduled on the UI thread after 100 ms.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_WifiActivity;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.util.Objects;

public final class WifiScanResultListener implements KeyboardUtils.OnSoftInputChangedListener {
    public final Britetro_WifiActivity activity;

    public WifiScanResultListener(Britetro_WifiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSoftInputChanged(int i) {
        Objects.requireNonNull(activity);
        // A height of 0 means the keyboard is hidden, and then nothing is scheduled.
        if (i > 0) {
            ThreadUtils.runOnUiThreadDelayed(new WifiScrollRunnable(activity), 100L);
        }
    }
}
