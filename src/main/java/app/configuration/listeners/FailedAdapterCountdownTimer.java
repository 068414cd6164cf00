/*
 * On each tick, adds one to every non-negative progress value in the failed-device adapter, capped
 * at 90, then redraws the rows with a payload.
 */
package app.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.adapter.BleConfigFailedAdapter;

import android.os.CountDownTimer;

public class FailedAdapterCountdownTimer extends CountDownTimer {
    public final BleConfigFailedAdapter adapter;
    public FailedAdapterCountdownTimer(BleConfigFailedAdapter adapter, long totalDuration
            , long interval) {
        super(totalDuration, interval);
        this.adapter = adapter;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        for (int i = 0; i < adapter.progressValues.size(); i++) {
            // Negative entries stay as they are. For example, 89 becomes 90, and 90 stays 90.
            if (adapter.progressValues.get(i) >= 0) {
                adapter.progressValues.set(i, Math.min(adapter.progressValues.get(i) + 1, 90));
            }
        }
        // The range starts at 1 and covers getItemCount() - 1 rows, so row 0 is not redrawn.
        adapter.notifyItemRangeChanged(1, adapter.getItemCount() - 1, "aaa");
    }

    @Override
    public void onFinish() {
    }
}
