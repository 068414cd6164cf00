/*
 * Row click handler that forwards the clicked view and its bound position to the adapter's item
 * listener, and does nothing when no listener is set.
 */
package app.timer.listeners;

import ai.solvovex.app.britetro.scene.timer.TimerListAdapter;
import ai.solvovex.app.akeetabone.base.QuickAdapter;

import android.view.View;

public class TimerItemClickListener implements View.OnClickListener {
    public final TimerListAdapter adapter;
    public final int position;

    public TimerItemClickListener(TimerListAdapter timerListAdapter, int i) {
        this.adapter = timerListAdapter;
        // The position is fixed when the listener is created, not looked up at click time.
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        QuickAdapter.ItemListener itemListener = this.adapter.itemListener;
        if (itemListener != null) {
            itemListener.onItemClick(view, this.position);
        }
    }
}
