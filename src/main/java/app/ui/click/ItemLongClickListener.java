/*
 * Forwards a long press to the adapter's item listener with the position captured at construction.
 */
package app.ui.click;

import ai.solvovex.app.akeetabone.base.QuickAdapter;

import android.view.View;

public class ItemLongClickListener implements View.OnLongClickListener {
    public final QuickAdapter adapter;
    public final int position;

    public ItemLongClickListener(QuickAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        if (adapter.itemListener != null) {
            adapter.itemListener.onItemLongClick(v, position);
        }
        // Returning true consumes the long press even when no listener is set, so no normal click
        // follows.
        return true;
    }
}
