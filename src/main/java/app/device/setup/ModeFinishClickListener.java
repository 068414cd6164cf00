/*
 * Click listener that closes the device mode activity on any click; the listener holds a strong
 * reference to the activity for as long as it exists.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_DeviceModeActivity;

import android.view.View;

/**
 * Mode Finish click listener.
 */
public final class ModeFinishClickListener implements View.OnClickListener {
    public final Britetro_DeviceModeActivity activity;

    public ModeFinishClickListener(Britetro_DeviceModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
