/*
 * Switch listener on a timer row that saves a changed enabled state through the list activity's
 * view model. The adapter's item-click listener must be a TimerListToggleListener, because it is
 * cast to that type to reach the activity.
 */
package app.timer.listeners;

import ai.solvovex.app.britetro.scene.timer.Britetro_TimerListActivity;
import ai.solvovex.app.britetro.scene.timer.TimerBean;
import ai.solvovex.app.britetro.scene.timer.TimerListAdapter;

import android.widget.CompoundButton;

import java.util.Objects;

public class TimerSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final TimerListAdapter adapter;
    public final TimerBean bean;

    public TimerSwitchListener(TimerListAdapter timerListAdapter, TimerBean timerBean) {
        this.adapter = timerListAdapter;
        this.bean = timerBean;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        TimerListAdapter.ItemClickListener itemClickListener = this.adapter.itemClickListener;
        if (itemClickListener == null) {
            return;
        }
        // Calls where the switch already matches the bean are ignored, so setting the same value
        // again sends no update.
        if (this.bean.enabled != isChecked) {
            Britetro_TimerListActivity britetro_TimerListActivity = ((TimerListToggleListener) itemClickListener).listActivity;
            Objects.requireNonNull(britetro_TimerListActivity);
            this.bean.enabled = isChecked;
            // A bean with no command map gets the list's switch key as its device key before the
            // update is sent.
            if (this.bean.cmd == null) {
                this.bean.deviceKey = britetro_TimerListActivity.switchKey;
            }
            britetro_TimerListActivity.viewModel.updateTimer(britetro_TimerListActivity.deviceId, this.bean);
        }
    }
}
