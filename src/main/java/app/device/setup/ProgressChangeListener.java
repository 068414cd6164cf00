/*
 * Forwards progress bar changes to the connect progress activity by calling updateProgressText
 * with the first int value of each change, so the text follows the bar.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_DeviceConnectProgressActivity;
import ai.solvovex.app.akeetabone.YGProgressBar;

public final class ProgressChangeListener implements YGProgressBar.ProgressChangeListener {
    public final Britetro_DeviceConnectProgressActivity activity;

    @Override
    public final void onProgressChanged(YGProgressBar yGProgressBar, int i, int i2) {
        this.activity.updateProgressText(i);
    }

    public ProgressChangeListener(Britetro_DeviceConnectProgressActivity britetro_DeviceConnectProgressActivity) {
        this.activity = britetro_DeviceConnectProgressActivity;
    }
}
