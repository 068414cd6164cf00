package ai.solvovex.app.britetro.widget.recycleview;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Item animator that skips the cross-fade on in-place changes, so a card whose state is rebound
 * (on/off, online) keeps its view instead of flashing.
 */
public class AKDefaultItemAnimator extends DefaultItemAnimator {

    public AKDefaultItemAnimator() {
        setSupportsChangeAnimations(false);
    }

    @Override
    public boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder viewHolder) {
        return true;
    }
}
