/*
 * Turns the time left on a countdown into a percentage of a fixed 30-second span and reports it,
 * capped at 90, for the adapter's selected row.
 */
package app.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.adapter.ProvisionFailedAdapter;

import android.os.CountDownTimer;

public class ProvisionProgressTimer extends CountDownTimer {
    public final ProvisionFailedAdapter adapter;

    public ProvisionProgressTimer(ProvisionFailedAdapter adapter, long totalDuration, long interval, double unused) {
        super(totalDuration, interval);
        this.adapter = adapter;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // For example, 12000 ms left gives (30000 - 12000) / 30000 * 100 = 60.
        int percent = (int) ((30000.0 - millisUntilFinished) / 30000.0 * 100.0);
        adapter.updateProgress(Math.min(percent, 90), adapter.selectedPosition);
    }

    @Override
    public void onFinish() {

    }
}
