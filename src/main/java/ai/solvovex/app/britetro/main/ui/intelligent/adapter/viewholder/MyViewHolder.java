/*
 * Base RecyclerView view holder for intelligent page items, extended by other holders; its
 * protected constructor limits creation to subclasses.
 */
package ai.solvovex.app.britetro.main.ui.intelligent.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 智能页面各个item的viewholder
 */
public class MyViewHolder extends RecyclerView.ViewHolder {
    protected MyViewHolder() {
        super((View) null);
    }
}
