/*
 * Forwards a view click to the adapter's item listener with the position fixed when this listener
 * was created.
 */
package app.ui.click;

import ai.solvovex.app.akeetabone.base.QuickAdapter;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {
    public final int position;
    public final QuickAdapter adapter;

    public ItemClickListener(QuickAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so one set later still receives clicks.
        if (adapter.itemListener != null) {
            adapter.itemListener.onItemClick(v, position);
        }
    }
}
