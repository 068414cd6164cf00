/*
 * Click listener that closes, with the animated smoothClose, the swipe menu of the row it was
 * built for. holder.itemView must be a SwipeMenuLayout, or the cast throws.
 */
package ai.solvovex.app.britetro.room.callback;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public final class SwipeMenuCloseListener implements View.OnClickListener {
    public final BaseViewHolder holder;

    public SwipeMenuCloseListener(BaseViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        ((SwipeMenuLayout)holder.itemView).smoothClose();
    }
}
