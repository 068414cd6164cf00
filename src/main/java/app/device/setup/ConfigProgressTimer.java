/*
 * Drives a progress bar for a copy or replace operation. Each tick places progress on a straight
 * line from startProgress toward endProgress over durationMs. When the countdown runs out, the
 * activity renders a failure state and the bar is set to endProgress.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_DeviceCopyOrReplaceProgressActivity;
import ai.solvovex.app.britetro.configuration.data.model.ConfigurationState;
import ai.star.oem.R;

import android.os.CountDownTimer;

public class ConfigProgressTimer extends CountDownTimer {
    public final Britetro_DeviceCopyOrReplaceProgressActivity activity;
    public final int startProgress;
    public final long durationMs;
    public final int endProgress;

    /**
     * The first two longs go to CountDownTimer as total time and tick interval. durationMs is a
     * separate value used only by the progress formula, so the two can differ.
     */
    public ConfigProgressTimer(Britetro_DeviceCopyOrReplaceProgressActivity britetro_DeviceCopyOrReplaceProgressActivity, long j, long j2, int i, long j3, int i2) {
        super(j, j2);
        this.activity = britetro_DeviceCopyOrReplaceProgressActivity;
        this.startProgress = i;
        this.durationMs = j3;
        this.endProgress = i2;
    }

    @Override
    public void onFinish() {
        ConfigurationState configurationState = this.activity.lastState;
        // The failure keeps the index of the last rendered state, or 0 when none was recorded.
        ConfigurationState failure = ConfigurationState.failure(configurationState == null ? 0 : configurationState.getIndex());
        failure.setErrorMessage(this.activity.getString(R.string.connecting_device_failure));
        this.activity.renderState(failure);
        // This runs after renderState, so the bar ends at endProgress, a value onTick never
        // reaches.
        this.activity.binding.progressBar.setProgress(this.endProgress);
    }

    @Override
    public void onTick(long j) {
        // Example: start 20, end 80, duration 10000, 4000 left: 60 * 6000 / 10000 + 20 = 56. The
        // cap keeps ticks at 79 or less.
        // Progress grows linearly from startProgress towards endProgress over the duration, capped below endProgress
        long min = Math.min(((((long) (endProgress - startProgress)) * (durationMs - j)) / durationMs) + ((long) startProgress), (long) (endProgress - 1));
        int[] progressSteps = Britetro_DeviceCopyOrReplaceProgressActivity.progressWeights;
        this.activity.binding.progressBar.setProgress((int) min);
    }
}
