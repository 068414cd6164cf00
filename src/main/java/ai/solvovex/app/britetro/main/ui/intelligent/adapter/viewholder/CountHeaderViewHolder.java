/*
 * A RecyclerView view holder type whose protected no-argument constructor allows creation only
 * from subclasses or this package.
 */
package ai.solvovex.app.britetro.main.ui.intelligent.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 用于展示情景列表头
 */
public class CountHeaderViewHolder extends RecyclerView.ViewHolder {
    protected CountHeaderViewHolder() {
        super((View) null);
    }
}
